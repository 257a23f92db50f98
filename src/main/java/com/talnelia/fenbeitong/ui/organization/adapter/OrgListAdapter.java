/*
 * Binds department and staff OrgItems in an organization list. It sets arrows, checkboxes, edit
 * and setting controls, dividers and a staff count from the item's flags and the adapter's mode.
 * The mode and the hideCheckbox, noEdit and excludeSelf flags are fixed at construction.
 * allSelect, selectedName and currentId can be set later; bindItem reads them on every bind, so a
 * change shows after the rows are rebound. Several views are registered as child-click targets, so
 * the owner handles their clicks through the adapter's item-child-click listener.
 */
package com.talnelia.fenbeitong.ui.organization.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class OrgListAdapter extends BaseQuickAdapter {
    private OrganizationActivity.SelectType mode;
    private boolean hideCheckbox; //隐藏组织内人员选择功能
    private boolean allSelect = false;
    /**
     * Compared with each department's name by equals. In modes other than NOSELECT,
     * TRAVEL_ON_BUSINESS, DEPARTMENT and STAFF, a department shows its staff count only when its
     * name matches. The empty default matches no name unless a name is empty.
     */
    private String selectedName = "";
    /**
     * Must be non-null before a department with a non-empty father id is bound, because equals is
     * called on it there.
     */
    private String currentId;
    /**
     * When true, hides the staff edit icon and the setting link that NOSELECT mode would otherwise
     * show.
     */
    private boolean noEdit = false;
    /**
     * In DEPARTMENT mode, hides the checkbox of the department whose name equals the user's
     * company name from UserPrefs.
     */
    private boolean excludeSelf = false;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (OrgItem) item);
    }

    public boolean getAllSelect() {
        return allSelect;
    }

    public void setAllSelect(boolean allSelect) {
        this.allSelect = allSelect;
    }

    public void setSelectedName(String selected) {
        selectedName = selected;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public OrgListAdapter(int layoutResId, List<OrgItem> data, boolean hideCheckbox, OrganizationActivity.SelectType mode, boolean noEdit, boolean excludeSelf) {
        super(layoutResId, data);
        this.hideCheckbox = hideCheckbox;
        this.mode = mode;
        this.noEdit = noEdit;
        this.excludeSelf = excludeSelf;
    }

    protected void bindItem(BaseViewHolder holder, OrgItem itemm) {
        holder.setText(R.id.text_name, itemm.getName());
        holder.setVisible(R.id.empty_view, itemm.isShowEmpty());
        // This is a first pass only. Arrow visibility is set again further down by item kind, so
        // later steps win.
        if (itemm.isStaff()) {
            holder.setVisible(R.id.img_arrow, false);
            if (mode == OrganizationActivity.SelectType.NOSELECT && !noEdit) {
                holder.setVisible(R.id.iv_edit_user, true);
            } else {
                holder.setVisible(R.id.iv_edit_user, false);
            }
        } else {
            holder.setVisible(R.id.img_arrow, true);
            holder.setVisible(R.id.iv_edit_user, false);
        }

        // The checkbox frame shows on staff rows in STAFF mode and on department rows in
        // DEPARTMENT mode. It is hidden in every other mode and whenever hideCheckbox is set.
        if (mode == OrganizationActivity.SelectType.STAFF && !hideCheckbox) {
            if (itemm.isStaff()) {
                holder.setVisible(R.id.frame_checkbox, true);
            } else {
                holder.setVisible(R.id.frame_checkbox, false);
            }
        } else if (mode == OrganizationActivity.SelectType.DEPARTMENT && !hideCheckbox) {
            if (itemm.isStaff()) {
                holder.setVisible(R.id.frame_checkbox, false);
            } else {
                if (excludeSelf && UserPrefs.getInstance().getUserComName().equals(itemm.getName())) {
                    holder.setVisible(R.id.frame_checkbox, false);
                } else {
                    holder.setVisible(R.id.frame_checkbox, true);
                }
            }
        } else {
            holder.setVisible(R.id.frame_checkbox, false);
        }
        // Every row gets the all-select icon from the adapter-wide flag. The container holding it
        // is shown only on staff rows whose isAllSelectStaff is true.
        if (getAllSelect()) {
            holder.setImageResource(R.id.checkbox_all_select, R.drawable.ic_checkcircle_selected);
        } else {
            holder.setImageResource(R.id.checkbox_all_select, R.drawable.ic_checkcircle_nor);
        }
        if (itemm.isSelect()) {
            holder.setImageResource(R.id.checkbox_select, R.drawable.ic_checkcircle_selected);
        } else {
            holder.setImageResource(R.id.checkbox_select, R.drawable.ic_checkcircle_nor);
        }
        holder.addOnClickListener(R.id.btn_checkbox);
        holder.addOnClickListener(R.id.btn_all_checkbox);
        holder.addOnClickListener(R.id.iv_edit_user);
        holder.setVisible(R.id.view_person_line, itemm.isPersonLineShow());
        holder.setVisible(R.id.rl_select_all, itemm.isAllSelectStaff());
        if (itemm.isStaff()) {
            holder.setVisible(R.id.tv_setting, false);
            holder.setVisible(R.id.img_arrow, false);
            // Only the last row drops its divider. For example, with 5 items the row at adapter
            // position 4 has none.
            if (holder.getAdapterPosition() == mData.size() - 1) {
                holder.setVisible(R.id.view_line, false);
            } else {
                holder.setVisible(R.id.view_line, true);
            }
            holder.setVisible(R.id.linear_next_page, false);
            holder.setVisible(R.id.img_department, false);
            holder.setVisible(R.id.img_user, true);
            holder.setImageResource(R.id.img_user, R.drawable.ic_staff_holder);
            holder.setVisible(R.id.text_tag, itemm.is_manager());
        } else {
            holder.setVisible(R.id.rl_select_all, false);
            holder.setVisible(R.id.img_department, true);
            holder.setVisible(R.id.img_user, false);
            holder.setVisible(R.id.view_person_line, false);
            // In these two modes, a department with a non-empty father id that is not currentId is
            // shown as a child, with an arrow and a divider. Any other department is shown as the
            // header row. Its arrow is INVISIBLE so it keeps its space, its icon and divider are
            // GONE, and the setting link appears only in NOSELECT with editing allowed.
            if (mode == OrganizationActivity.SelectType.NOSELECT || mode == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS) {
                if (!StringUtil.isEmpty(itemm.getFatherId()) && !currentId.equals(itemm.getId())) {
                    holder.setVisible(R.id.img_arrow, true);
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_setting).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.img_arrow).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.img_department).setVisibility(View.GONE);
                    holder.getView(R.id.view_line).setVisibility(View.GONE);

                    if (mode == OrganizationActivity.SelectType.NOSELECT && !noEdit) {
                        holder.getView(R.id.tv_setting).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.tv_setting).setVisibility(View.GONE);
                    }
                }
                holder.setVisible(R.id.linear_next_page, false);
            } else {
                // In other modes, child departments swap the arrow for the next-page control. In
                // DEPARTMENT mode, the header row's check icon follows isRootSelect and overrides
                // the isSelect icon set above.
                if (!StringUtil.isEmpty(itemm.getFatherId()) && !currentId.equals(itemm.getId())) {
                    holder.setVisible(R.id.img_arrow, false);
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.linear_next_page, true);
                } else {
                    holder.getView(R.id.img_arrow).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.img_department).setVisibility(View.GONE);
                    holder.setVisible(R.id.linear_next_page, false);
                    if (mode == OrganizationActivity.SelectType.DEPARTMENT) {
                        if (itemm.isRootSelect()) {
                            holder.setImageResource(R.id.checkbox_select, R.drawable.ic_checkcircle_selected);
                        } else {
                            holder.setImageResource(R.id.checkbox_select, R.drawable.ic_checkcircle_nor);
                        }
                        holder.setChecked(R.id.checkbox_select, itemm.isRootSelect());
                    }
                }
            }

            // A true isShowLine hides the divider, overriding whatever the branches above chose.
            if (itemm.isShowLine()) {
                holder.setVisible(R.id.view_line, false);
            }
            holder.setImageResource(R.id.img_department, R.drawable.icon_structure);
            holder.setVisible(R.id.text_tag, false);

        }
        holder.addOnClickListener(R.id.linear_next_page);
        holder.addOnClickListener(R.id.tv_setting);
        // This last call sets the tag for every row from is_manager, replacing the earlier
        // department setting.
        holder.setVisible(R.id.text_tag, itemm.is_manager());
        // Staff rows never show a count. A department shows "(n人)" in NOSELECT or
        // TRAVEL_ON_BUSINESS. In other modes it shows the count only when its name equals
        // selectedName and the mode is neither DEPARTMENT nor STAFF. For example, in STAFF mode
        // even a matching name stays hidden.
        if ((mode != OrganizationActivity.SelectType.NOSELECT && mode != OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS && !itemm.getName().equals(selectedName)) || itemm.isStaff()) {
            holder.setVisible(R.id.text_staff_count, false);
        } else {

            if (mode == OrganizationActivity.SelectType.DEPARTMENT || mode == OrganizationActivity.SelectType.STAFF) {
                holder.setVisible(R.id.text_staff_count, false);
            } else {
                holder.setVisible(R.id.text_staff_count, true);
                holder.setText(R.id.text_staff_count, "(" + itemm.getStaff_count() + "人)");
            }
        }

        // The bottom view belongs only to NOSELECT mode.
        if (mode == OrganizationActivity.SelectType.NOSELECT) {
            holder.setVisible(R.id.tv_bottom, true);
        } else {
            holder.setVisible(R.id.tv_bottom, false);
        }
    }
}
