/*
 * Links the four fields of CheckRefundInfoViewHolder to the refund name, flight order number, card
 * type and return icon views of a source, and nulls them in unbind.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CheckRefundInfoViewHolder$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.adapter.CheckRefundInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if an id is absent from the source. castView checks each view
    // against its field's type: TextView for the first three and ImageView for the last.
    View view;
    view = finder.findRequiredView(source, R.id.tv_refund_info_name, "field 'tvRefundInfoName'");
    target.tvRefundInfoName = finder.castView(view, R.id.tv_refund_info_name, "field 'tvRefundInfoName'");
    view = finder.findRequiredView(source, R.id.tv_refund_flight_order_num, "field 'tvRefundFlightOrderNum'");
    target.tvRefundFlightOrderNum = finder.castView(view, R.id.tv_refund_flight_order_num, "field 'tvRefundFlightOrderNum'");
    view = finder.findRequiredView(source, R.id.tvCardType, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tvCardType, "field 'tvCardType'");
    // The id iv_return_ ends in an underscore while the field is ivReturn; the id here must stay
    // identical to the one in the field's @Bind.
    view = finder.findRequiredView(source, R.id.iv_return_, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return_, "field 'ivReturn'");
  }

  @Override
  public void unbind(T target) {
    target.tvRefundInfoName = null;
    target.tvRefundFlightOrderNum = null;
    target.tvCardType = null;
    target.ivReturn = null;
  }
}
