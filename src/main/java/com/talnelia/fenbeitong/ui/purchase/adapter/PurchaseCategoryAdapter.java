/*
 * Backs an ExpandableListView of category filters: group rows are the names in groups, and each
 * group's children are the third-level categories stored under that name in childrenMap. A child
 * row's check mark follows the category's own selected flag, which is also turned on when its code
 * appears in selectedCodes. Tapping a child flips that flag, updates the mark in place and reports
 * the category to the listener, so setListener must be called before any child is tapped.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.purchase.model.PurchaseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseCategoryAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groups;
    private List<PurchaseItem.AggregationBean.CategoriesBean.SubCategoriesBean.ThirdCategoryBean> items = new ArrayList<>();
    private HashMap<String, List<PurchaseItem.AggregationBean.CategoriesBean.SubCategoriesBean.ThirdCategoryBean>> childrenMap;
    /**
     * Codes whose categories are marked selected as their rows bind. It may be null, which skips
     * that pass. The raw constructor argument is stored here as a list of Integer.
     */
    private List<Integer> selectedCodes;

    private OnCategorySelectListener listener;

    public PurchaseCategoryAdapter(List<String> groups, HashMap<String, List<PurchaseItem.AggregationBean.CategoriesBean.SubCategoriesBean.ThirdCategoryBean>> childrenMap, Context context, List selectedCodes) {
        this.childrenMap = childrenMap;
        this.groups = groups;
        this.context = context;
        this.selectedCodes = selectedCodes;
    }


    /**
     * 获取分组的个数
     */
    @Override
    public int getGroupCount() {
        return groups.size();    //返回一级列表的长度
    }

    /**
     * 获取指定分组中的子元素个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group name needs an entry in childrenMap; a missing key returns null, and size()
        // then throws.
        return childrenMap.get(groups.get(groupPosition)).size();
    }

    /**
     * 获取指定的分组数据
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * 获取指定分组中的指定子元素数据
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenMap.get(groups.get(groupPosition)).get(childPosition);
    }

    /**
     * 获取指定分组的ID, 这个ID必须是唯一的, Stable的意思表示如果当对应的ID的数据改变了, 数据绑定的变化
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, so an id follows the slot, not the data, when groups change.
        return groupPosition;
    }

    /**
     * 获取子元素的ID, 必须唯一
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so children at the same index in different groups
        // share an id.
        return childPosition;
    }

    /**
     * 表示组和子元素的ID是否是绑定到他们的数据上面的唯一值, 如果绑定到对应的数据上面,那么
     * 当数据发生变化的时候, ID不会使之改变
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 获取显示指定组的视图对象
     *
     * @param groupPosition 组位置
     * @param isExpanded    该组是展开状态还是伸缩状态
     * @param convertView   重用已有的视图对象
     * @param parent        返回的视图对象始终依附于的视图组
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //取得该组的名称
        String groupName = groups.get(groupPosition);
        // A recycled row is reused as it is, so the arrow and text below are set on every call.
        if (convertView == null) {
            //加载分组布局
            convertView = View.inflate(context, R.layout.item_purchase_rigth_category, null);
        }

        TextView group_name = (TextView) convertView.findViewById(R.id.tv_third_category);
        ImageView iv_is_expandale = (ImageView) convertView.findViewById(R.id.iv_is_expandle);

        // The arrow follows the expanded state the list passes in.
        if (isExpanded) {
            iv_is_expandale.setImageResource(R.drawable.arrow2up);
        } else {
            iv_is_expandale.setImageResource(R.drawable.arrow2bttom);
        }

        group_name.setText(groupName);

        return convertView;


    }

    /**
     * 获取一个视图对象，显示指定组中的指定子元素数据。
     *
     * @param groupPosition 组位置
     * @param childPosition 子元素位置
     * @param isLastChild   子元素是否处于组中的最后一个
     * @param convertView   重用已有的视图(View)对象
     * @param parent        返回的视图(View)对象始终依附于的视图组
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Looked up through getChild, so the same childrenMap rule applies.
        final PurchaseItem.AggregationBean.CategoriesBean.SubCategoriesBean.ThirdCategoryBean category = (PurchaseItem.AggregationBean.CategoriesBean.SubCategoriesBean.ThirdCategoryBean)
                getChild(groupPosition, childPosition);

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_purchase_rigth_category_child, null);
        }

        TextView child_name = (TextView) convertView.findViewById(R.id.tv_third_category);
        final ImageView iv_is_checked = (ImageView) convertView.findViewById(R.id.iv_is_checked);

        child_name.setText(category.getDescribe());

        // A matching code sets the flag on the model itself, not just on the view, so later binds
        // of that category see it selected. This pass only sets the flag and never clears it.
        if (selectedCodes != null) {
            for (int i = 0; i < selectedCodes.size(); i++) {
                if (selectedCodes.get(i) == category.getCategory_code()) {
                    category.setSelected(true);
                    iv_is_checked.setVisibility(View.VISIBLE);
                }
            }
        }

        // Both branches set visibility, which also clears a check left on a recycled view.
        if (category.isSelected()) {
            iv_is_checked.setVisibility(View.VISIBLE);
        } else {
            iv_is_checked.setVisibility(View.GONE);
        }

        // The click listener is replaced on each bind, so a recycled row always acts on the
        // category it now shows. The mark is changed directly, with no notifyDataSetChanged call.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (category.isSelected()) {
                    iv_is_checked.setVisibility(View.GONE);
                    category.setSelected(false);
                } else {
                    iv_is_checked.setVisibility(View.VISIBLE);
                    category.setSelected(true);
                }

                // Called with no null check, so a listener must already be set.
                listener.onCategorySelected(category);
            }
        });

        return convertView;
    }

    /**
     * 返回是否能够被选择
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report selectable, which the list requires before it delivers child clicks.
        return true;
    }


    public void setListener(OnCategorySelectListener listener) {
        this.listener = listener;
    }

    public interface OnCategorySelectListener {
        void onCategorySelected(PurchaseItem.AggregationBean.CategoriesBean.SubCategoriesBean.ThirdCategoryBean category);
    }
}
