/*
 * Binds each OrgItem of a breadcrumb trail to a row. The first entry shows a fixed label instead
 * of its name and has no arrow; later entries show their names. Colors come from each item's
 * current-level flag.
 */
package com.talnelia.fenbeitong.ui.organization.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import java.util.List;

public class BreadcrumbAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (OrgItem) item);
    }

    public BreadcrumbAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    protected void bindItem(BaseViewHolder holder, OrgItem itemm) {
        // The position comes from indexOf on mData, which compares with equals and scans the list
        // on every bind, so index 0 marks the root of the trail.
        if (mData.indexOf(itemm) == 0) {
            holder.setText(R.id.text_name, "全部");
        } else {
            holder.setText(R.id.text_name, itemm.getName());
        }
        holder.setVisible(R.id.img_arrow, !(mData.indexOf(itemm) == 0));

        if (itemm.isCurrentLevel()) {
            holder.setTextColor(R.id.text_name, mContext.getResources().getColor(R.color.c006));
        } else {
            holder.setTextColor(R.id.text_name, mContext.getResources().getColor(R.color.c002));
            // A trail with one entry uses the c006 color even when the item is not flagged
            // current, so a lone root looks like a current entry.
            if (mData.size() == 1){
                holder.setTextColor(R.id.text_name, mContext.getResources().getColor(R.color.c006));
            }
        }
    }
}
