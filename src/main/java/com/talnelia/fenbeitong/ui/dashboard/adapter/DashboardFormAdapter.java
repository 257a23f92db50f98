/*
 * Binds each DashboardFormItem into an item_dashboard_form row of a RecyclerView through
 * BaseQuickAdapter, which calls convert once for each row shown.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormItem;

import java.util.List;

public class DashboardFormAdapter extends BaseQuickAdapter<DashboardFormItem, BaseViewHolder> {

    public DashboardFormAdapter(List<DashboardFormItem> data) {
        super(R.layout.item_dashboard_form, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DashboardFormItem item) {
        // Only title and content are put on screen; the item's question fields are not read here.
        helper.setText(R.id.text_title, item.getTitle());
        helper.setText(R.id.text_content, item.getContent());
    }
}
