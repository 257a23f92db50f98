/*
 * Shows order detail pairs as rows of item_bemore_order_info, each with a name label and a content
 * value. BaseQuickAdapter calls convert for each item, which casts it to
 * BemoreOrder.OrderInfosBean and passes it to bindOrderInfo.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.model.BemoreOrder;

import java.util.List;

public class BemoreOrderInfoAdapter extends BaseQuickAdapter {


    public BemoreOrderInfoAdapter(List data) {
        super(R.layout.item_bemore_order_info, data);
    }

    protected void bindOrderInfo(BaseViewHolder helper, BemoreOrder.OrderInfosBean orderInfosBean) {
        helper.setText(R.id.text_key_name, orderInfosBean.getName());
        helper.setText(R.id.text_value, orderInfosBean.getContent());
    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        // The data list is raw, so any element that is not an OrderInfosBean fails this cast.
        BemoreOrder.OrderInfosBean orderInfosBean = (BemoreOrder.OrderInfosBean) object;
        bindOrderInfo(holder, orderInfosBean);
    }
}
