/*
 * Wires the flight trip detail screen's layout views into the activity's fields and routes four
 * clickable views to its one onViewClicked handler. bind looks up each id in the source, casts it
 * to the field's type and stores it on the target. For clickable views it also attaches a
 * debounced listener that passes the tapped view along. unbind clears every field that bind set.
 * Each lookup is required, so a layout missing any one of these ids makes bind fail partway, with
 * the earlier fields already set.
 */
package com.talnelia.fenbeitong.ui.attention;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Typed to the activity so bind and unbind can assign its package-visible view fields directly.
 */
public class FlightTravelDetailActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.attention.FlightTravelDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description if the id is absent, so
    // renaming a layout id or a field means updating both sides.
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    // castView converts to the declared field type; a layout that uses a different widget class
    // for this id fails here, with the field name in the message.
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    view = finder.findRequiredView(source, R.id.tv_flight_city, "field 'tvFlightCity'");
    target.tvFlightCity = finder.castView(view, R.id.tv_flight_city, "field 'tvFlightCity'");
    view = finder.findRequiredView(source, R.id.iv_flight_company_icon, "field 'ivFlightCompanyIcon'");
    target.ivFlightCompanyIcon = finder.castView(view, R.id.iv_flight_company_icon, "field 'ivFlightCompanyIcon'");
    view = finder.findRequiredView(source, R.id.tv_flight_desc, "field 'tvFlightDesc'");
    target.tvFlightDesc = finder.castView(view, R.id.tv_flight_desc, "field 'tvFlightDesc'");
    view = finder.findRequiredView(source, R.id.tv_actual_carrier, "field 'tvActualCarrier'");
    target.tvActualCarrier = finder.castView(view, R.id.tv_actual_carrier, "field 'tvActualCarrier'");
    view = finder.findRequiredView(source, R.id.tv_start_station, "field 'tvStartStation'");
    target.tvStartStation = finder.castView(view, R.id.tv_start_station, "field 'tvStartStation'");
    view = finder.findRequiredView(source, R.id.tv_arrive_station, "field 'tvArriveStation'");
    target.tvArriveStation = finder.castView(view, R.id.tv_arrive_station, "field 'tvArriveStation'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_arrive_time, "field 'tvArriveTime'");
    target.tvArriveTime = finder.castView(view, R.id.tv_arrive_time, "field 'tvArriveTime'");
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view = finder.findRequiredView(source, R.id.tv_flight_duration, "field 'tvFlightDuration'");
    target.tvFlightDuration = finder.castView(view, R.id.tv_flight_duration, "field 'tvFlightDuration'");
    view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo'");
    target.tvCarInfo = finder.castView(view, R.id.tv_car_info, "field 'tvCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_passenger_info, "field 'tvPassengerInfo'");
    target.tvPassengerInfo = finder.castView(view, R.id.tv_passenger_info, "field 'tvPassengerInfo'");
    view = finder.findRequiredView(source, R.id.tv_booker_info, "field 'tvBookerInfo'");
    target.tvBookerInfo = finder.castView(view, R.id.tv_booker_info, "field 'tvBookerInfo'");
    // This view gets both a field and the click handler, which the description text reflects for
    // error reporting.
    view = finder.findRequiredView(source, R.id.tv_go2order_detail, "field 'tvGo2orderDetail' and method 'onViewClicked'");
    target.tvGo2orderDetail = finder.castView(view, R.id.tv_go2order_detail, "field 'tvGo2orderDetail'");
    // The debouncing listener drops a click that comes right after another debounced click, so a
    // quick double tap opens at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        // Passing the clicked view lets the shared handler tell the four click sources apart by
        // id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.ll_shuttle, "field 'llShuttle' and method 'onViewClicked'");
    target.llShuttle = finder.castView(view, R.id.ll_shuttle, "field 'llShuttle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_online_check_in, "field 'llOnlineCheckIn' and method 'onViewClicked'");
    target.llOnlineCheckIn = finder.castView(view, R.id.ll_online_check_in, "field 'llOnlineCheckIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_dash_line, "field 'viewDashLine'");
    // Declared as a plain View, so the found view is assigned without a cast.
    target.viewDashLine = view;
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    view = finder.findRequiredView(source, R.id.tv_flight_stop, "field 'tvFlightStop'");
    target.tvFlightStop = finder.castView(view, R.id.tv_flight_stop, "field 'tvFlightStop'");
    // The back button has only a handler and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionbarTitle = null;
    target.relActionbar = null;
    target.tvFlightCity = null;
    target.ivFlightCompanyIcon = null;
    target.tvFlightDesc = null;
    target.tvActualCarrier = null;
    target.tvStartStation = null;
    target.tvArriveStation = null;
    target.tvStartTime = null;
    target.tvArriveTime = null;
    target.textLeft = null;
    target.tvFlightDuration = null;
    target.tvCarInfo = null;
    target.tvPassengerInfo = null;
    target.tvBookerInfo = null;
    target.tvGo2orderDetail = null;
    target.swipeRefreshLayout = null;
    target.tvDate = null;
    target.llDetail = null;
    target.llShuttle = null;
    target.llOnlineCheckIn = null;
    target.viewDashLine = null;
    target.llRight = null;
    target.llService = null;
    target.tvFlightStop = null;
  }
}
