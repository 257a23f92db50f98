/*
 * Binds each DashboardFormItem to a row inflated from item_dashboard_all_top, with the title shown
 * in text_unit and the content shown in text_amount.
 */
package com.talnelia.fenbeitong.ui.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormItem;

import java.util.List;

public class AllTopItemAdapter extends BaseQuickAdapter<DashboardFormItem, BaseViewHolder> {

    public AllTopItemAdapter(List<DashboardFormItem> data) {
        super(R.layout.item_dashboard_all_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DashboardFormItem item) {
        // Both texts are set on every bind, so a reused row never keeps the previous item's
        // values.
        helper.setText(R.id.text_unit, item.getTitle());
        helper.setText(R.id.text_amount, item.getContent());
    }
}
