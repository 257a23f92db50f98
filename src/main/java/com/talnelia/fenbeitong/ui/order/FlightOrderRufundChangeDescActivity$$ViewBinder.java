/*
 * Binds the refund-and-change rules screen's eleven views from source into target's fields, and
 * unbind nulls those same eleven fields. Each view is required, so a layout lacking any of these
 * ids, or holding a view of a different type than its field, stops the binding with an error
 * naming that field.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talnelia.fenbeitong.R;

public class  FlightOrderRufundChangeDescActivity$$ViewBinder<T extends FlightOrderRufundChangeDescActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_detail_cabin, "field 'tvDetailCabin'");
    target.tvDetailCabin = finder.castView(view, R.id.tv_detail_cabin, "field 'tvDetailCabin'");
    view = finder.findRequiredView(source, R.id.tv_detail_ticket_price, "field 'tvDetailTicketPrice'");
    target.tvDetailTicketPrice = finder.castView(view, R.id.tv_detail_ticket_price, "field 'tvDetailTicketPrice'");
    view = finder.findRequiredView(source, R.id.tv_change_refund_stipulate, "field 'tvChangeRefundStipulate'");
    target.tvChangeRefundStipulate = finder.castView(view, R.id.tv_change_refund_stipulate, "field 'tvChangeRefundStipulate'");
    view = finder.findRequiredView(source, R.id.tv_change_chan_stipulate, "field 'tvChangeChanStipulate'");
    target.tvChangeChanStipulate = finder.castView(view, R.id.tv_change_chan_stipulate, "field 'tvChangeChanStipulate'");
    view = finder.findRequiredView(source, R.id.tv_change_ischangeable, "field 'tvChangeIschangeable'");
    target.tvChangeIschangeable = finder.castView(view, R.id.tv_change_ischangeable, "field 'tvChangeIschangeable'");
    view = finder.findRequiredView(source, R.id.tv_special, "field 'tvSpecial'");
    target.tvSpecial = finder.castView(view, R.id.tv_special, "field 'tvSpecial'");
    // castView casts to each field's declared type, so in the layout linear_order6 and
    // linear_order8 must be RelativeLayouts and linear_order7 a LinearLayout.
    view = finder.findRequiredView(source, R.id.linear_order6, "field 'linear_order6'");
    target.linear_order6 = finder.castView(view, R.id.linear_order6, "field 'linear_order6'");
    view = finder.findRequiredView(source, R.id.linear_order7, "field 'linear_order7'");
    target.linear_order7 = finder.castView(view, R.id.linear_order7, "field 'linear_order7'");
    view = finder.findRequiredView(source, R.id.linear_order8, "field 'linear_order8'");
    target.linear_order8 = finder.castView(view, R.id.linear_order8, "field 'linear_order8'");
    view = finder.findRequiredView(source, R.id.tv_refund1, "field 'tv_refund1'");
    target.tv_refund1 = finder.castView(view, R.id.tv_refund1, "field 'tv_refund1'");
    view = finder.findRequiredView(source, R.id.tv_baggage_content, "field 'tvBaggageContent'");
    target.tvBaggageContent = finder.castView(view, R.id.tv_baggage_content, "field 'tvBaggageContent'");
  }

  /**
   * Clearing every bound field releases target's view references; bind attached nothing else, so
   * nothing else is undone.
   */
  @Override public void unbind(T target) {
    target.tvDetailCabin = null;
    target.tvDetailTicketPrice = null;
    target.tvChangeRefundStipulate = null;
    target.tvChangeChanStipulate = null;
    target.tvChangeIschangeable = null;
    target.tvSpecial = null;
    target.linear_order6 = null;
    target.linear_order7 = null;
    target.linear_order8 = null;
    target.tv_refund1 = null;
    target.tvBaggageContent = null;
  }
}
