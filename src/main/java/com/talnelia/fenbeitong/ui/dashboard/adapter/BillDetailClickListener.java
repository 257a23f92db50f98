/*
 * Click handler for a bill row's content area. It forwards the tap, together with the item and
 * order id captured when the row was bound, to BillDetailAdapter.openOrderDetail. The constructor
 * is private, so create is the only way to build an instance.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import android.view.View;

import com.talnelia.fenbeitong.ui.dashboard.model.BillItemV2;

/**
 * 点击账单条目时打开对应的订单详情
 */

final class BillDetailClickListener implements View.OnClickListener {

    private final BillDetailAdapter adapter;
    private final String orderId;
    private final BillItemV2.DetailListBean.DateListBean bean;

    private BillDetailClickListener(BillDetailAdapter adapter, BillItemV2.DetailListBean.DateListBean bean, String orderId) {
        this.adapter = adapter;
        this.bean = bean;
        this.orderId = orderId;
    }

    public static View.OnClickListener create(BillDetailAdapter adapter, BillItemV2.DetailListBean.DateListBean bean, String orderId) {
        return new BillDetailClickListener(adapter, bean,orderId);
    }


    @Override
    public void onClick(View view) {
        adapter.openOrderDetail(bean, orderId);
    }
}
