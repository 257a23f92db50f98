/*
 * Wires the six text fields of an ExpressOrderAdapter.ViewHolder to the views with matching ids
 * under the source row, and clears them again. bind resolves each id through the Finder, which
 * fails on a missing view or a wrong type and reports the field name in its message. unbind sets
 * the same six fields to null, releasing the holder's references to the row.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ExpressOrderAdapter$ViewHolder$$ViewBinder<T extends ExpressOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each assignment pairs one resource id with one field. The field-name string exists only
        // for the failure message.
        target.tvExpressOrderId = finder.castView(finder.findRequiredView(source, R.id.tv_express_order_id, "field 'tvExpressOrderId'"), R.id.tv_express_order_id, "field 'tvExpressOrderId'");
        target.tvExpressOrderStatus = finder.castView(finder.findRequiredView(source, R.id.tv_express_order_status, "field 'tvExpressOrderStatus'"), R.id.tv_express_order_status, "field 'tvExpressOrderStatus'");
        target.tvSendCity = finder.castView(finder.findRequiredView(source, R.id.tv_send_city, "field 'tvSendCity'"), R.id.tv_send_city, "field 'tvSendCity'");
        target.tvSendInfo = finder.castView(finder.findRequiredView(source, R.id.tv_send_info, "field 'tvSendInfo'"), R.id.tv_send_info, "field 'tvSendInfo'");
        target.tvReceivedCity = finder.castView(finder.findRequiredView(source, R.id.tv_received_city, "field 'tvReceivedCity'"), R.id.tv_received_city, "field 'tvReceivedCity'");
        target.tvReceivedInfo = finder.castView(finder.findRequiredView(source, R.id.tv_received_info, "field 'tvReceivedInfo'"), R.id.tv_received_info, "field 'tvReceivedInfo'");
    }

    @Override
    public void unbind(T target) {
        // Must mirror the fields assigned in bind one for one.
        target.tvExpressOrderId = null;
        target.tvExpressOrderStatus = null;
        target.tvSendCity = null;
        target.tvSendInfo = null;
        target.tvReceivedCity = null;
        target.tvReceivedInfo = null;

    }
}
