/*
 * Base for the organization search list adapters. It holds the selection settings that their row
 * binding and click handling read: the select type, whether whole-unit selection is enabled, a
 * selection cap, and a selected-item list passed in from outside. Subclasses call highlightKeyword
 * to color the search match in row text, and toOrgItem to turn a search result into an OrgItem for
 * results and events. Rows are toggled by adding to and removing from the shared selected list by
 * id, so that list must be set before rows that read it are bound or tapped.
 */
package com.talnelia.fenbeitong.ui.organization.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.model.SearchOrgResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织结构adapter的基类
 */
public abstract class BaseOrgListAdapter<T> extends BaseListAdapter<T> {

    private boolean checkMode;
    /**
     * Stored by reference, so items the subclasses add or remove also change the caller's list.
     */
    private List<OrgItem> selectedItems;
    //选择模式
    OrganizationActivity.SelectType selectType;
    /**
     * Selection cap that the employee adapter checks before it adds a row.
     */
    private int maxSelect;
    //是否可以选择部门整部，还是只能选择部门中的员工
    private boolean selectEnabled = true;

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public List<OrgItem> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(List<OrgItem> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public BaseOrgListAdapter(Context context) {
        super(context);
    }

    public abstract void setKeyword(String keyword);

    public boolean isCheckMode() {
        return checkMode;
    }

    public void setSelectEnabled(boolean selectEnabled) {
        this.selectEnabled = selectEnabled;
    }

    public boolean isSelectEnabled() {
        return selectEnabled;
    }

    public void setSelectType(OrganizationActivity.SelectType selectType) {
        this.selectType = selectType;
    }

    /**
     * 高亮关键字
     */
    protected SpannableString highlightKeyword(String keyword, String allWord) {
        // Only the first occurrence is colored. The keyword must not be null, since String.indexOf
        // throws on null. For keyword 部 in 财务部 the index is 2, so the span covers 2 to 3.
        int keywordIndex = allWord.indexOf(keyword);
        SpannableString spannableString = new SpannableString(allWord);
        if (keywordIndex >= 0) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.c002));
            spannableString.setSpan(colorSpan, keywordIndex, keywordIndex + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 是否启用选择模式，选择状态
     */
    protected void bindCheckState(int position, View selectView) {
        if (isCheckMode()) {
            selectView.setVisibility(View.VISIBLE);
            selectView.setSelected(isRowSelected(position));
        } else {
            selectView.setVisibility(View.GONE);
        }
    }

    protected boolean isRowSelected(int position) {
        // Membership uses equals on the row object against selectedRows, not the id-based
        // selectedItems list.
        return selectedRows.contains(list.get(position));
    }

    private List<T> selectedRows = new ArrayList<>();


    public OrgItem toOrgItem(SearchOrgResult.ChildOrgUnitBean bean) {
        OrgItem item = new OrgItem();
        item.setStaff_count(bean.getStaff_count());
        item.setName(bean.getName());
        // Every converted item is marked as staff, whatever the bean holds.
        item.setStaff(true);
        item.setFatherId(bean.getParent_id());
        item.setId(bean.getId());
        item.setSelect(bean.isSelect());
        item.setUnit_name(bean.getUnit_name());
        item.setRole_id(bean.getRole_id());
        item.setRole_name(bean.getRole_name());
        return item;
    }

    public void removeFromSelected(SearchOrgResult.ChildOrgUnitBean bean){
        // Matches by id and removes only the first match. The break stops the loop right after
        // removal, so the index shift caused by remove is never stepped over, and any duplicates
        // stay in the list.
        for (int i = 0; i < getSelectedItems().size(); i++) {
            if (bean.getId().equals(getSelectedItems().get(i).getId())) {
                getSelectedItems().remove(i);
                break;
            }
        }
    }
}
