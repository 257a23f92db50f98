/*
 * Lists department search results, coloring the keyword in each unit name and handling row taps by
 * select type. With NOSELECT, or with DEPARTMENT while whole-unit selection is enabled, a tap
 * returns the tapped unit as an OrgItem under organization_item and finishes the hosting activity.
 * With DEPARTMENT and selection disabled, a tap toggles the row's check mark, updates the shared
 * selected list and posts a DEPARTMENT event on the default EventBus.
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
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.model.SearchOrgResult;
import com.talnelia.fenbeitong.ui.organization.select.OrganizationSelectEvent;

import org.greenrobot.eventbus.EventBus;

/**搜索部门列表adapter
 */
public class SearchOrgDepartmentListAdapter extends BaseOrgListAdapter<SearchOrgResult.ChildOrgUnitBean> {
    /**
     * Passed to highlightKeyword on every bind, so it must be set to a non-null value before the
     * list draws.
     */
    private String keyword;

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private int viewType;

    public SearchOrgDepartmentListAdapter(Context context,int viewType) {
        super(context);
        this.viewType=viewType;
    }




    /**
     * Inflates a row only when no recycled view is given. The holder is kept as the view's tag so
     * reused rows skip the view lookup.
     */
    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_search_org_department_result,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

       bindItem(holder,position);
        return convertView;
    }

    private void bindItem(final ViewHolder holder, int position) {
        final SearchOrgResult.ChildOrgUnitBean bean=list.get(position);
        holder.imgDepartment.setImageResource(R.drawable.icon_structure_dep);
        holder.textDepartmentName.setVisibility(View.GONE);
        // The unit name goes in the staff-name view, and the department-name view is hidden.
        holder.textStaffName.setText(highlightKeyword(keyword,bean.getUnit_name()));

        // The check mark shows only in DEPARTMENT mode with whole-unit selection disabled, which
        // is the only mode where a tap toggles it.
        if (selectType==OrganizationActivity.SelectType.DEPARTMENT&&!isSelectEnabled()){
            holder.ivSelectedOrg.setVisibility(View.VISIBLE);
        }else {
            holder.ivSelectedOrg.setVisibility(View.GONE);
        }
        // Flags the bean when its id is in the selected list. The flag is never cleared here, so
        // otherwise a bean keeps its own select state.
        if (getSelectedItems() != null) {
            for (OrgItem item : getSelectedItems()) {
                if (item.getId().equals(bean.getId()))
                    bean.setSelect(true);
            }
        }

        if (bean.isSelect()){
            holder.ivSelectedOrg.setImageResource(R.drawable.ic_checkcircle_selected);
        }else {
            holder.ivSelectedOrg.setImageResource(R.drawable.ic_checkcircle_nor);
        }
        holder.flContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity here, since it is cast to set the result and
                // finish.
                if (selectType==OrganizationActivity.SelectType.NOSELECT){
                    ((Activity)context).setResult(Activity.RESULT_OK,new Intent().putExtra("organization_item",toOrgItem(bean)));
                    ((Activity)context).finish();
                }else if (selectType==OrganizationActivity.SelectType.DEPARTMENT&&isSelectEnabled()){
                    //整部选择
                    ((Activity)context).setResult(Activity.RESULT_OK,new Intent().putExtra("organization_item",toOrgItem(bean)));
                    ((Activity)context).finish();
                }else if (selectType==OrganizationActivity.SelectType.DEPARTMENT&&!isSelectEnabled()){
                    //选择整部中的部分
                    if (bean.isSelect()){
                        // Always false in this branch. Clearing the bean and removing its id keep
                        // the row and the list in step.
                        bean.setSelect(bean.isSelect()?false:true);
                        removeFromSelected(bean);
                        holder.ivSelectedOrg.setImageResource(R.drawable.ic_checkcircle_nor);
                    }else {
                        bean.setSelect(bean.isSelect()?false:true);
                        holder.ivSelectedOrg.setImageResource(R.drawable.ic_checkcircle_selected);
                        // The new OrgItem is built from the bean, so a later removal matches on id
                        // rather than on identity.
                        getSelectedItems().add(toOrgItem(bean));
                    }
                    // Posted after either toggle so listeners can read the updated selected list.
                    EventBus.getDefault().post(new OrganizationSelectEvent(OrganizationActivity.SelectType.DEPARTMENT));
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
