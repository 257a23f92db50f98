/*
 * Shows DataBean entries as item_dashboard_rank rows, each with a position number, a name and a
 * count.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormLongItem;

import java.util.List;

public class DashboardRankAdapter extends BaseQuickAdapter<DashboardFormLongItem.DataBean,BaseViewHolder> {

    public DashboardRankAdapter(List<DashboardFormLongItem.DataBean> data) {
        super(R.layout.item_dashboard_rank, data);
    }

    @Override protected void convert(BaseViewHolder helper, DashboardFormLongItem.DataBean item) {
        bindRankItem(helper,item);
    }

    protected void bindRankItem(BaseViewHolder helper, DashboardFormLongItem.DataBean item){
        // The rank is the item's index in mData plus one, so the first entry shows "1". indexOf
        // scans the list with equals, so two equal entries both show the rank of the first.
        helper.setText(R.id.text_value1, mData.indexOf(item) + 1 + "");
        helper.setText(R.id.text_value2, item.getName());
        helper.setText(R.id.text_value3, item.getCount());
    }
}
