/*
 * Shows a staff row with its name and its department names. Departments are found by looking up
 * parents in OrganizationActivity.allItems through OrgItemFinder.findParent. The delete icon is
 * registered for child clicks so the owner handles removal.
 */
package com.talnelia.fenbeitong.ui.organization.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.select.OrgItemFinder;

import java.util.List;

public class StaffDepartmentAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (OrgItem) item);
    }

    public StaffDepartmentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    protected void bindItem(BaseViewHolder holder, OrgItem itemm) {

        holder.setText(R.id.text_staff_name,itemm.getName());
        holder.addOnClickListener(R.id.img_delete);
        OrgItem item;
        // When getSameStaffs is non-empty, the parent of the item and of each listed entry are
        // joined. For example, parents A, B and C give "A;B;C". A null parent is skipped, and a
        // semicolon is added only once the builder holds text, so no leading separator appears.
        if (!ListUtil.isEmpty(itemm.getSameStaffs())){
            StringBuilder builder = new StringBuilder();
            item =OrgItemFinder.findParent(OrganizationActivity.allItems,itemm);
            if (item != null) builder.append(item.getName());
            for (OrgItem one : itemm.getSameStaffs()) {
                item =OrgItemFinder.findParent(OrganizationActivity.allItems,one);
                if (item != null) builder.append(builder.length() > 0 ? ";" : "").append(item.getName());
            }
            holder.setText(R.id.text_department_name,builder.toString());
        }else{
            // Any exception from the lookup, including a null parent, is caught and ignored. The
            // department text is then left unchanged by this bind.
            try {
                item =OrgItemFinder.findParent(OrganizationActivity.allItems,itemm);
                holder.setText(R.id.text_department_name, item.getName());
            }catch (Exception e){

            }
        }
    }

}
