/*
 * Connects each widget field of an AirlineOrderViewHolder to its view in an inflated row through
 * ButterKnife, and releases those references again. bind receives a Finder and a source view, and
 * unbind runs when the holder is done with them. Each field set in bind is cleared in unbind, so
 * both lists must change together when a field is added or removed.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class AirlineOrderViewHolder$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.adapter.AirlineOrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each step looks up a required view by id and then casts it to the field's declared type. The
    // quoted text only labels the field in the error ButterKnife raises when the id is absent from
    // the source or the view has another type, so one missing id stops the whole bind.
    View view;
    view = finder.findRequiredView(source, R.id.tvOrder, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tvOrder, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.tvFlightCity, "field 'tvFlightCity'");
    target.tvFlightCity = finder.castView(view, R.id.tvFlightCity, "field 'tvFlightCity'");
    view = finder.findRequiredView(source, R.id.tvFlightTime, "field 'tvFlightTime'");
    target.tvFlightTime = finder.castView(view, R.id.tvFlightTime, "field 'tvFlightTime'");
    view = finder.findRequiredView(source, R.id.tvPassengerName, "field 'tvPassengerName'");
    target.tvPassengerName = finder.castView(view, R.id.tvPassengerName, "field 'tvPassengerName'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvFlightArriveCity, "field 'tvFlightArriveCity'");
    target.tvFlightArriveCity = finder.castView(view, R.id.tvFlightArriveCity, "field 'tvFlightArriveCity'");
    // The layout id and the field name differ here, as with ll_order_item and llOrderItem. The id
    // passed to both calls must match the @Bind id on the field, while the label names the field.
    view = finder.findRequiredView(source, R.id.ll_order_item, "field 'llOrderItem'");
    target.llOrderItem = finder.castView(view, R.id.ll_order_item, "field 'llOrderItem'");
    view = finder.findRequiredView(source, R.id.iv_wayto, "field 'ivWayto'");
    target.ivWayto = finder.castView(view, R.id.iv_wayto, "field 'ivWayto'");
    view = finder.findRequiredView(source, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
    target.tvCustomerBooking = finder.castView(view, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
    // tv_intl is declared as an ImageView in the holder, so castView expects the view found at
    // this id to be an ImageView.
    view = finder.findRequiredView(source, R.id.tv_intl, "field 'tv_intl'");
    target.tv_intl = finder.castView(view, R.id.tv_intl, "field 'tv_intl'");
    view = finder.findRequiredView(source, R.id.tv_order_booker, "field 'tvOrderBooker'");
    target.tvOrderBooker = finder.castView(view, R.id.tv_order_booker, "field 'tvOrderBooker'");
    view = finder.findRequiredView(source, R.id.ll_order_booker, "field 'llOrderBooker'");
    target.llOrderBooker = finder.castView(view, R.id.ll_order_booker, "field 'llOrderBooker'");
    view = finder.findRequiredView(source, R.id.iv_date_go, "field 'ivDateGo'");
    target.ivDateGo = finder.castView(view, R.id.iv_date_go, "field 'ivDateGo'");
    view = finder.findRequiredView(source, R.id.tv_date_go, "field 'tvDateGo'");
    target.tvDateGo = finder.castView(view, R.id.tv_date_go, "field 'tvDateGo'");
    view = finder.findRequiredView(source, R.id.iv_date_back, "field 'ivDateBack'");
    target.ivDateBack = finder.castView(view, R.id.iv_date_back, "field 'ivDateBack'");
    view = finder.findRequiredView(source, R.id.tv_date_back, "field 'tvDateBack'");
    target.tvDateBack = finder.castView(view, R.id.tv_date_back, "field 'tvDateBack'");
    view = finder.findRequiredView(source, R.id.ll_date_back, "field 'llDateBack'");
    target.llDateBack = finder.castView(view, R.id.ll_date_back, "field 'llDateBack'");
  }

  @Override
  public void unbind(T target) {
    target.tvOrder = null;
    target.tvFlightCity = null;
    target.tvFlightTime = null;
    target.tvPassengerName = null;
    target.tvPrice = null;
    target.tvFlightArriveCity = null;
    target.llOrderItem = null;
    target.ivWayto = null;
    target.tvCustomerBooking = null;
    target.tv_intl = null;
    target.tvOrderBooker = null;
    target.llOrderBooker = null;
    target.ivDateGo = null;
    target.tvDateGo = null;
    target.ivDateBack = null;
    target.tvDateBack = null;
    target.llDateBack = null;
  }
}
