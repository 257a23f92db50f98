/*
 * Binds seat options to rows. Each row shows the item's value text, and the row's root view takes
 * the item's isSelect flag as its selected state.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

import java.util.List;

public class SeatRuleAdapter extends BaseQuickAdapter<KeyValueResponse, BaseViewHolder> {
    public SeatRuleAdapter(List<KeyValueResponse> data) {
        super(R.layout.item_rule_seat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValueResponse item) {
        bindSeatItem(helper, item);
    }

    protected void bindSeatItem(BaseViewHolder helper, KeyValueResponse data) {
        // setSelected runs on every bind, so a recycled row never keeps the previous item's
        // selection.
        helper.setText(R.id.tvSeat, data.getValue()).getConvertView().setSelected(data.isSelect());
    }

}
