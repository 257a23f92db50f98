/*
 * Binds staff search results: each row shows the person's name and the parent department's name.
 * The parent is looked up in OrganizationActivity.allItems through OrgItemFinder.findParent.
 */
package com.talnelia.fenbeitong.ui.organization.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.select.OrgItemFinder;

import java.util.List;

public class StaffSearchAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (OrgItem) item);
    }

    public StaffSearchAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, OrgItem itemm) {
        holder.setText(R.id.text_staff_name, itemm.getName());
        OrgItem item = OrgItemFinder.findParent(OrganizationActivity.allItems, itemm);
        // When no parent is found, the department text is not set on this bind, so the view keeps
        // whatever text it already held.
        if (item != null) {
            holder.setText(R.id.text_department_name, item.getName());
        }
    }
}
