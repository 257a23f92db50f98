/*
 * Looks up each of the fourteen views that TrainOrderAdapter.ViewHolder keeps for one order row,
 * assigns them to the holder's fields, and clears the same fields on unbind. ButterKnife.bind in
 * the holder's constructor runs bind, so every field is set before the adapter's bindItem reads
 * it. unbind nulls the same fields in the same order that bind sets them.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter T lets the one binder serve the holder class or any subclass of it, since
 * every assignment only needs the declared fields.
 */
public class TrainOrderAdapter$ViewHolder$$ViewBinder<T extends TrainOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; it only carries the found view into the
        // cast that follows it.
        View view;
        // findRequiredView throws if item_train_order has no view with this id, with the quoted
        // text naming the field. A renamed or removed id therefore fails when the first row is
        // inflated, not later as a null field inside bindItem.
        view = finder.findRequiredView(source, R.id.tv_train_date, "field 'tvTrainDate'");
        // castView converts the found view to the field's declared type. If the layout's view is
        // of another type, the cast fails here. For example, view_middle has to be an ImageView
        // because viewMiddle is one.
        target.tvTrainDate = finder.castView(view, R.id.tv_train_date, "field 'tvTrainDate'");
        view = finder.findRequiredView(source, R.id.tv_train_order_status, "field 'tvTrainOrderStatus'");
        target.tvTrainOrderStatus = finder.castView(view, R.id.tv_train_order_status, "field 'tvTrainOrderStatus'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_arrive_time, "field 'tvArriveTime'");
        target.tvArriveTime = finder.castView(view, R.id.tv_arrive_time, "field 'tvArriveTime'");
        view = finder.findRequiredView(source, R.id.tv_train_no, "field 'tvTrainNo'");
        target.tvTrainNo = finder.castView(view, R.id.tv_train_no, "field 'tvTrainNo'");
        view = finder.findRequiredView(source, R.id.tv_train_passenger, "field 'tvTrainPassenger'");
        target.tvTrainPassenger = finder.castView(view, R.id.tv_train_passenger, "field 'tvTrainPassenger'");
        view = finder.findRequiredView(source, R.id.tv_price_total, "field 'tvPriceTotal'");
        target.tvPriceTotal = finder.castView(view, R.id.tv_price_total, "field 'tvPriceTotal'");
        view = finder.findRequiredView(source, R.id.tv_train_start_station, "field 'tvTrainStartStation'");
        target.tvTrainStartStation = finder.castView(view, R.id.tv_train_start_station, "field 'tvTrainStartStation'");
        view = finder.findRequiredView(source, R.id.tv_train_arrival_station, "field 'tvTrainArrivalStation'");
        target.tvTrainArrivalStation = finder.castView(view, R.id.tv_train_arrival_station, "field 'tvTrainArrivalStation'");
        view = finder.findRequiredView(source, R.id.ll_order_item, "field 'llOrderItem'");
        target.llOrderItem = finder.castView(view, R.id.ll_order_item, "field 'llOrderItem'");
        view = finder.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
        target.viewMiddle = finder.castView(view, R.id.view_middle, "field 'viewMiddle'");
        view = finder.findRequiredView(source, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
        target.tvCustomerBooking = finder.castView(view, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
        view = finder.findRequiredView(source, R.id.tv_order_booker, "field 'tvOrderBooker'");
        target.tvOrderBooker = finder.castView(view, R.id.tv_order_booker, "field 'tvOrderBooker'");
        view = finder.findRequiredView(source, R.id.ll_order_booker, "field 'llOrderBooker'");
        target.llOrderBooker = finder.castView(view, R.id.ll_order_booker, "field 'llOrderBooker'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to the row's views. Keep this list
        // matched with the one in bind so that no bound view stays referenced.
        target.tvTrainDate = null;
        target.tvTrainOrderStatus = null;
        target.tvStartTime = null;
        target.tvArriveTime = null;
        target.tvTrainNo = null;
        target.tvTrainPassenger = null;
        target.tvPriceTotal = null;
        target.tvTrainStartStation = null;
        target.tvTrainArrivalStation = null;
        target.llOrderItem = null;
        target.viewMiddle = null;
        target.tvCustomerBooking = null;
        target.tvOrderBooker = null;
        target.llOrderBooker = null;
    }
}
