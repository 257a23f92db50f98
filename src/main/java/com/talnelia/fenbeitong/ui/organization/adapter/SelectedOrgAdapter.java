/*
 * Lists selected OrgItems with a name, a parent-department name and a toggle icon. The icon's
 * meaning depends on selectType: 1 binds it to the manager flag and 2 to the select flag. For any
 * other value the icon keeps its layout state and a click only triggers the count refresh. Every
 * click changes the item in place and then calls updateTitleCount on the SelectedChargeActivity.
 * In DEPARTMENT mode the row shows a department icon instead of the parent name.
 */
package com.talnelia.fenbeitong.ui.organization.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.SelectedChargeActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

/**
 * 已选择组织
 */

public class SelectedOrgAdapter extends BaseQuickAdapter {
    /**
     * 1 ties the toggle to is_manager and 2 to isSelect. The bind switch and the click switch both
     * use this value, so they stay in step.
     */
    private int selectType;
    /**
     * Must be non-null, because every click on the toggle calls updateTitleCount on it.
     */
    SelectedChargeActivity activity;
    OrganizationActivity.SelectType mode;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (OrgItem) item);
    }

    public SelectedOrgAdapter(int layoutResId, List<OrgItem> data, int selectType, OrganizationActivity.SelectType mode, SelectedChargeActivity selectedChargeActivity) {
        super(layoutResId, data);
        this.selectType = selectType;
        this.mode = mode;
        this.activity = selectedChargeActivity;
    }

    protected void bindItem(BaseViewHolder holder, OrgItem item) {
        holder.setVisible(R.id.iv_selected_org, true);
        holder.setText(R.id.text_staff_name, item.getName());
        // An empty or missing unit name shows a fixed placeholder label instead.
        if (StringUtil.isEmpty(item.getUnit_name())) {
            holder.setText(R.id.text_department_name, "无父部门");
        } else {
            holder.setText(R.id.text_department_name, item.getUnit_name());
        }

        switch (selectType) {
            case 1:
                if (item.is_manager()) {
                    holder.setImageResource(R.id.iv_selected_org, R.drawable.ic_checkcircle_selected);
                } else {
                    holder.setImageResource(R.id.iv_selected_org, R.drawable.ic_checkcircle_nor);
                }
                break;
            case 2:
                if (item.isSelect()) {
                    holder.setImageResource(R.id.iv_selected_org, R.drawable.ic_checkcircle_selected);
                } else {
                    holder.setImageResource(R.id.iv_selected_org, R.drawable.ic_checkcircle_nor);
                }
                break;
        }

        // Only DEPARTMENT mode changes these three views; other modes keep the layout's
        // visibility.
        if (mode == OrganizationActivity.SelectType.DEPARTMENT) {
            holder.setVisible(R.id.text_department_name, false);
            holder.setVisible(R.id.img_department, false);
            holder.setVisible(R.id.iv_dep, true);
        }

        // The click changes the captured item and this row's icon directly, without rebinding.
        // updateTitleCount runs after the flag is changed, so the activity sees the new value.
        holder.setOnClickListener(R.id.iv_selected_org, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case flips the same flag the bind switch reads and sets the matching icon.
                // The row then already shows what a later rebind would show.
                switch (selectType) {
                    case 1:
                        if (item.is_manager()) {
                            holder.setImageResource(R.id.iv_selected_org, R.drawable.ic_checkcircle_nor);
                            item.setIs_manager(false);
                        } else {
                            holder.setImageResource(R.id.iv_selected_org, R.drawable.ic_checkcircle_selected);
                            item.setIs_manager(true);
                        }
                        break;
                    case 2:

                        if (item.isSelect()) {
                            holder.setImageResource(R.id.iv_selected_org, R.drawable.ic_checkcircle_nor);
                            item.setSelect(false);
                        } else {
                            holder.setImageResource(R.id.iv_selected_org, R.drawable.ic_checkcircle_selected);
                            item.setSelect(true);
                        }

                        break;
                }
                activity.updateTitleCount();
            }
        });
    }


}
