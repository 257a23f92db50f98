/*
 * Wires the sixteen widget fields of CarOrderAdapter.ViewHolder to the views of a car order row
 * and clears them again. bind runs from ButterKnife.bind in the holder's constructor, and unbind
 * nulls exactly the fields bind assigned. A field added to the holder needs a matching pair of
 * lines in both methods.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CarOrderAdapter$ViewHolder$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.adapter.CarOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required and each result is cast to the field's declared type. A missing id
    // or a view of another type makes ButterKnife throw, naming the field by the quoted label.
    View view;
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.text_aboard, "field 'textAboard'");
    target.textAboard = finder.castView(view, R.id.text_aboard, "field 'textAboard'");
    view = finder.findRequiredView(source, R.id.text_destination, "field 'textDestination'");
    target.textDestination = finder.castView(view, R.id.text_destination, "field 'textDestination'");
    view = finder.findRequiredView(source, R.id.text_order_tag, "field 'textOrderTag'");
    target.textOrderTag = finder.castView(view, R.id.text_order_tag, "field 'textOrderTag'");
    view = finder.findRequiredView(source, R.id.img_order_status, "field 'imgOrderStatus'");
    target.imgOrderStatus = finder.castView(view, R.id.img_order_status, "field 'imgOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_car_order_type, "field 'tvCarOrderType'");
    target.tvCarOrderType = finder.castView(view, R.id.tv_car_order_type, "field 'tvCarOrderType'");
    view = finder.findRequiredView(source, R.id.tv_car_order_vender_type, "field 'tvCarOrderVenderType'");
    target.tvCarOrderVenderType = finder.castView(view, R.id.tv_car_order_vender_type, "field 'tvCarOrderVenderType'");
    view = finder.findRequiredView(source, R.id.tv_car_order_price, "field 'tvCarOrderPrice'");
    target.tvCarOrderPrice = finder.castView(view, R.id.tv_car_order_price, "field 'tvCarOrderPrice'");
    // viewMiddle is a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    target.viewMiddle = view;
    view = finder.findRequiredView(source, R.id.iv_start, "field 'ivStart'");
    target.ivStart = finder.castView(view, R.id.iv_start, "field 'ivStart'");
    view = finder.findRequiredView(source, R.id.iv_arrive, "field 'ivArrive'");
    target.ivArrive = finder.castView(view, R.id.iv_arrive, "field 'ivArrive'");
    // The last four lookups bind the row container and the passenger and booker views, which
    // CarOrderAdapter.bindItem fills or hides per order.
    view = finder.findRequiredView(source, R.id.ll_order_item, "field 'llOrderItem'");
    target.llOrderItem = finder.castView(view, R.id.ll_order_item, "field 'llOrderItem'");
    view = finder.findRequiredView(source, R.id.tv_passenger_name, "field 'tvPassengerName'");
    target.tvPassengerName = finder.castView(view, R.id.tv_passenger_name, "field 'tvPassengerName'");
    view = finder.findRequiredView(source, R.id.tv_order_booker, "field 'tvOrderBooker'");
    target.tvOrderBooker = finder.castView(view, R.id.tv_order_booker, "field 'tvOrderBooker'");
    view = finder.findRequiredView(source, R.id.ll_order_booker, "field 'llOrderBooker'");
    target.llOrderBooker = finder.castView(view, R.id.ll_order_booker, "field 'llOrderBooker'");
  }

  @Override
  public void unbind(T target) {
    target.textTime = null;
    target.textStatus = null;
    target.textAboard = null;
    target.textDestination = null;
    target.textOrderTag = null;
    target.imgOrderStatus = null;
    target.tvCarOrderType = null;
    target.tvCarOrderVenderType = null;
    target.tvCarOrderPrice = null;
    target.viewMiddle = null;
    target.ivStart = null;
    target.ivArrive = null;
    target.llOrderItem = null;
    target.tvPassengerName = null;
    target.tvOrderBooker = null;
    target.llOrderBooker = null;
  }
}
