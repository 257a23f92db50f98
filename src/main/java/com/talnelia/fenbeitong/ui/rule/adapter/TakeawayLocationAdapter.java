/*
 * Shows each takeaway location as a row holding its remark name and address, plus a delete icon.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;

import java.util.List;

public class TakeawayLocationAdapter extends BaseQuickAdapter<TakeawayRule.TakeawayLocationListBean, BaseViewHolder> {
    public TakeawayLocationAdapter(List<TakeawayRule.TakeawayLocationListBean> data) {
        super(R.layout.item_car_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeawayRule.TakeawayLocationListBean item) {
        bindLocationItem(helper, item);
    }

    protected void bindLocationItem(BaseViewHolder helper, TakeawayRule.TakeawayLocationListBean data) {
        // Registering ivDelete as a child click target sends delete taps to the adapter's
        // item-child click listener, where the caller finds the row by position. This adapter
        // removes nothing itself.
        helper.addOnClickListener(R.id.ivDelete).
                setText(R.id.tvRemark, data.getComment_name()).
                setText(R.id.tvLocation, data.getAddress());
    }

}
