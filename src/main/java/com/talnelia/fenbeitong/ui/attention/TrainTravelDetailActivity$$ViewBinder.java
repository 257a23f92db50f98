/*
 * Connects TrainTravelDetailActivity's view fields to the views in its inflated layout, attaches
 * debounced click handlers, and clears those fields again on unbind. bind looks up each id through
 * the Finder, which fails with the given description when a required view is absent, and casts the
 * view to the field's declared type. Both click bindings route into the single onViewClicked
 * method, which tells them apart by view id. unbind runs after bind and nulls the same fields that
 * bind filled.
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

public class TrainTravelDetailActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.attention.TrainTravelDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view variable, so a listener has to be attached right after its
   * own lookup, before the next lookup overwrites the variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only builds the error message used when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    view = finder.findRequiredView(source, R.id.tv_train_city, "field 'tvTrainCity'");
    target.tvTrainCity = finder.castView(view, R.id.tv_train_city, "field 'tvTrainCity'");
    view = finder.findRequiredView(source, R.id.tv_train_no, "field 'tvTrainNo'");
    target.tvTrainNo = finder.castView(view, R.id.tv_train_no, "field 'tvTrainNo'");
    view = finder.findRequiredView(source, R.id.tv_train_start_station, "field 'tvTrainStartStation'");
    target.tvTrainStartStation = finder.castView(view, R.id.tv_train_start_station, "field 'tvTrainStartStation'");
    view = finder.findRequiredView(source, R.id.tv_train_duration, "field 'tvTrainDuration'");
    target.tvTrainDuration = finder.castView(view, R.id.tv_train_duration, "field 'tvTrainDuration'");
    view = finder.findRequiredView(source, R.id.tv_train_arrive_station, "field 'tvTrainArriveStation'");
    target.tvTrainArriveStation = finder.castView(view, R.id.tv_train_arrive_station, "field 'tvTrainArriveStation'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_arrive_time, "field 'tvArriveTime'");
    target.tvArriveTime = finder.castView(view, R.id.tv_arrive_time, "field 'tvArriveTime'");
    view = finder.findRequiredView(source, R.id.tv_train_seat_type, "field 'tvTrainSeatType'");
    target.tvTrainSeatType = finder.castView(view, R.id.tv_train_seat_type, "field 'tvTrainSeatType'");
    view = finder.findRequiredView(source, R.id.tv_tran_seat_num, "field 'tvTranSeatNum'");
    target.tvTranSeatNum = finder.castView(view, R.id.tv_tran_seat_num, "field 'tvTranSeatNum'");
    view = finder.findRequiredView(source, R.id.tv_passenger_info, "field 'tvPassengerInfo'");
    target.tvPassengerInfo = finder.castView(view, R.id.tv_passenger_info, "field 'tvPassengerInfo'");
    view = finder.findRequiredView(source, R.id.tv_booker_info, "field 'tvBookerInfo'");
    target.tvBookerInfo = finder.castView(view, R.id.tv_booker_info, "field 'tvBookerInfo'");
    // This view is both a field and a click source, so its description names both, and the
    // listener below is set on this same looked-up view.
    view = finder.findRequiredView(source, R.id.tv_go2order_detail, "field 'tvGo2orderDetail' and method 'onViewClicked'");
    target.tvGo2orderDetail = finder.castView(view, R.id.tv_go2order_detail, "field 'tvGo2orderDetail'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    // The field is declared as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.view_dash_line, "field 'viewDashLine'");
    target.viewDashLine = view;
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
    target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
    target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
    target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
    // The back button has no field, only a click binding, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the view fields so the target stops holding references to the views; the click listeners
   * stay on the views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.actionbarTitle = null;
    target.relActionbar = null;
    target.tvTrainCity = null;
    target.tvTrainNo = null;
    target.tvTrainStartStation = null;
    target.tvTrainDuration = null;
    target.tvTrainArriveStation = null;
    target.tvStartTime = null;
    target.tvArriveTime = null;
    target.tvTrainSeatType = null;
    target.tvTranSeatNum = null;
    target.tvPassengerInfo = null;
    target.tvBookerInfo = null;
    target.tvGo2orderDetail = null;
    target.swipeRefreshLayout = null;
    target.tvDate = null;
    target.llDetail = null;
    target.viewDashLine = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.linearEmptyview = null;
  }
}
