/*
 * Shows each OrgItem's name and registers the delete icon as a child-click target. Removal is left
 * to whoever listens for item child clicks; the adapter changes no data itself.
 */
package com.talnelia.fenbeitong.ui.organization.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import java.util.List;

public class RemovableNameAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (OrgItem) item);
    }

    public RemovableNameAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    protected void bindItem(BaseViewHolder holder, OrgItem itemm) {

        holder.setText(R.id.text_name, itemm.getName());
        holder.addOnClickListener(R.id.img_delete);
    }

}
