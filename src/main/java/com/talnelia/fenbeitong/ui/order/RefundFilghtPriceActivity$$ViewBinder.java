/*
 * Wires RefundFilghtPriceActivity's four view fields to the views of its layout and hooks the
 * close icon to the activity's onViewClicked. Every lookup goes through the source views, so bind
 * only works once the content view is in place. unbind clears the same four fields again so the
 * activity stops holding the views.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class RefundFilghtPriceActivity$$ViewBinder<T extends RefundFilghtPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent. castView then
    // casts to the field's declared type, so a layout element of another type fails here rather
    // than later.
    view = finder.findRequiredView(source, R.id.tv_refund_flight_price, "field 'tvRefundFlightPrice'");
    target.tvRefundFlightPrice = finder.castView(view, R.id.tv_refund_flight_price, "field 'tvRefundFlightPrice'");
    view = finder.findRequiredView(source, R.id.recycler_refund_policy, "field 'recyclerRefundPolicy'");
    target.recyclerRefundPolicy = finder.castView(view, R.id.recycler_refund_policy, "field 'recyclerRefundPolicy'");
    view = finder.findRequiredView(source, R.id.tv_air_ticket_price, "field 'tvAirTicketPrice'");
    target.tvAirTicketPrice = finder.castView(view, R.id.tv_air_ticket_price, "field 'tvAirTicketPrice'");
    view = finder.findRequiredView(source, R.id.ic_colse, "field 'icColse' and method 'onViewClicked'");
    target.icColse = finder.castView(view, R.id.ic_colse, "field 'icColse'");
    // The debouncing listener swallows a tap that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvRefundFlightPrice = null;
    target.recyclerRefundPolicy = null;
    target.tvAirTicketPrice = null;
    target.icColse = null;
  }
}
