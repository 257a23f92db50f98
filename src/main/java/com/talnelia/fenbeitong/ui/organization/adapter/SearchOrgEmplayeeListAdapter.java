/*
 * Lists staff search results with the keyword colored in both the name and the unit name, and
 * routes row taps by select type. Before any mode branch, a tap that would add a row while the
 * selection cap is reached only shows a toast. NOSELECT opens the employee detail screen. STAFF
 * with whole-unit selection enabled returns the tapped person and finishes the activity. STAFF
 * with it disabled toggles the row in the shared selected list and posts a STAFF event.
 * TRAVEL_ON_BUSINESS posts an event carrying the person without touching the list.
 */
package com.talnelia.fenbeitong.ui.organization.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.employee.EmployeeDetailActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.model.SearchOrgResult;
import com.talnelia.fenbeitong.ui.organization.select.OrganizationSelectEvent;

import org.greenrobot.eventbus.EventBus;

/**搜索员工列表adapter
 */
public class SearchOrgEmplayeeListAdapter extends BaseOrgListAdapter<SearchOrgResult.ChildOrgUnitBean> {
    /**
     * Must be non-null before rows are drawn, since both text views pass it to highlightKeyword.
     */
    private String keyword;

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private int viewType;

    public SearchOrgEmplayeeListAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }


    /**
     * Reuses the recycled row and its tagged holder, inflating only when none is given.
     */
    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_org_emplayee_result, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(final ViewHolder holder, int position) {
        final SearchOrgResult.ChildOrgUnitBean bean = list.get(position);
        holder.textStaffName.setText(highlightKeyword(keyword, bean.getName()));
        holder.textDepartmentName.setText(highlightKeyword(keyword, bean.getUnit_name()));
        // The visibility chosen here is always overwritten by the select-type check just below.
        bindCheckState(position, holder.ivSelectedOrg);

        if (selectType == OrganizationActivity.SelectType.STAFF && !isSelectEnabled()) {
            holder.ivSelectedOrg.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelectedOrg.setVisibility(View.GONE);
        }

        // There is no null check here, so selected items must be set before binding. Matching ids
        // only ever set the flag.
        for (OrgItem item : getSelectedItems()) {
            if (item.getId().equals(bean.getId()))
                bean.setSelect(true);
        }

        if (bean.isSelect()) {
            holder.ivSelectedOrg.setImageResource(R.drawable.ic_checkcircle_selected);
        } else {
            holder.ivSelectedOrg.setImageResource(R.drawable.ic_checkcircle_nor);
        }
        holder.flContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit check runs before any mode check. Once the list holds maxSelect items,
                // a click that would add an unselected row only shows the toast. For
                // example, with maxSelect 3 and 3 selected, the toast reads "最多可以选择3人". A
                // maxSelect of 0 means no limit.
                if (getMaxSelect() != 0 && getSelectedItems().size() == getMaxSelect() && !bean.isSelect()
                        && selectType != OrganizationActivity.SelectType.NOSELECT
                        && !(selectType == OrganizationActivity.SelectType.STAFF && isSelectEnabled())) {
                    ToastUtil.show(context, "最多可以选择" + getMaxSelect() + "人");
                } else if (selectType == OrganizationActivity.SelectType.NOSELECT) {
                    // Starts the detail screen on top instead of returning a result, so the search
                    // screen stays open.
                    context.startActivity(EmployeeDetailActivity.newIntent(context,
                            bean.getId(), true));
                } else if (selectType == OrganizationActivity.SelectType.STAFF && isSelectEnabled()) {
                    ((Activity)context).setResult(Activity.RESULT_OK,new Intent().putExtra("organization_item",toOrgItem(bean)));
                    ((Activity)context).finish();
                } else if (selectType == OrganizationActivity.SelectType.STAFF && !isSelectEnabled()) {
                    //选择整部中的部分
                    if (bean.isSelect()) {
                        // The flag is true on entry, so this clears it before the id is removed
                        // from the selected list.
                        bean.setSelect(bean.isSelect() ? false : true);
                        removeFromSelected(bean);
                        holder.ivSelectedOrg.setImageResource(R.drawable.ic_checkcircle_nor);
                    } else {
                        bean.setSelect(bean.isSelect() ? false : true);
                        holder.ivSelectedOrg.setImageResource(R.drawable.ic_checkcircle_selected);
                        // Adds a fresh OrgItem copy, which a later removal matches by id.
                        getSelectedItems().add(toOrgItem(bean));
                    }
                    // Sent after either toggle so listeners see the updated selected list.
                    EventBus.getDefault().post(new OrganizationSelectEvent(OrganizationActivity.SelectType.STAFF));
                } else if (selectType == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS) {
                    // Unlike STAFF, this leaves the bean flag, the check image and the selected
                    // list unchanged.
                    EventBus.getDefault().post(new OrganizationSelectEvent(OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS, toOrgItem(bean)));
                }
            }
        });
    }


    /**
     * The binder assigns these fields by name, so renaming one here needs the same change there.
     */
    public class ViewHolder {
        @Bind(R.id.iv_selected_org)
        ImageView ivSelectedOrg;
        @Bind(R.id.img_department)
        ImageView imgDepartment;
        @Bind(R.id.text_staff_name)
        TextView textStaffName;
        @Bind(R.id.text_department_name)
        TextView textDepartmentName;
        @Bind(R.id.fl_content)
        FrameLayout flContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
