/*
 * Lists payment price lines, each row showing a left text and a right text from a PayPriceInfo;
 * convert casts each raw item and passes it to bindPriceInfo.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.model.PayPriceInfo;

import java.util.List;

/**
 * 付款的价格适配器
 *
 */

public class PayPriceAdapter extends BaseQuickAdapter {

    public PayPriceAdapter(int layoutResId, List<PayPriceInfo> data, int defItemType) {
        super(layoutResId, data);
    }

    /**
     * Both texts are set as given, so the layout passed in must contain tv_left and tv_right.
     */
    protected void bindPriceInfo(BaseViewHolder helper, PayPriceInfo payPriceInfo) {
        helper.setText(R.id.tv_left, payPriceInfo.getLeft_txt());
        helper.setText(R.id.tv_right, payPriceInfo.getRight_txt());
    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        PayPriceInfo payPriceInfo = (PayPriceInfo) object;
        bindPriceInfo(holder, payPriceInfo);
    }
}
