/*
 * Looks up the fourteen views of one change-order group card by resource id and stores them in a
 * TrainChangeOrderGroupRecyclerAdapter.ViewHolder. These are the eight route texts (stations,
 * train number, times, dates and duration), the detail layout, the station-list trigger, the
 * nested ticket list, the cancel and confirm buttons, and the status text. unbind sets each of
 * those fields back to null.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TrainChangeOrderGroupRecyclerAdapter$ViewHolder$$ViewBinder<T extends TrainChangeOrderGroupRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a missing id fails at bind time with the quoted
   * field description instead of leaving a null field. castView then converts each view to its
   * field's declared type, which is LinearLayout for rlDetail and RelativeLayout for
   * showStationList.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_station, "field 'tvStartStation'");
    target.tvStartStation = finder.castView(view, R.id.tv_start_station, "field 'tvStartStation'");
    view = finder.findRequiredView(source, R.id.tv_detail_train_no, "field 'tvDetailTrainNo'");
    target.tvDetailTrainNo = finder.castView(view, R.id.tv_detail_train_no, "field 'tvDetailTrainNo'");
    view = finder.findRequiredView(source, R.id.tv_arrive_station, "field 'tvArriveStation'");
    target.tvArriveStation = finder.castView(view, R.id.tv_arrive_station, "field 'tvArriveStation'");
    // The ids of the departure and arrival time texts are camel case, unlike most of the other
    // ids, and must be spelled that way in the layout.
    view = finder.findRequiredView(source, R.id.tvDepartureTime, "field 'tvDepartureTime'");
    target.tvDepartureTime = finder.castView(view, R.id.tvDepartureTime, "field 'tvDepartureTime'");
    view = finder.findRequiredView(source, R.id.tvArriviationTime, "field 'tvArriviationTime'");
    target.tvArriviationTime = finder.castView(view, R.id.tvArriviationTime, "field 'tvArriviationTime'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_duration, "field 'tvTrainDetailDuration'");
    target.tvTrainDetailDuration = finder.castView(view, R.id.tv_train_detail_duration, "field 'tvTrainDetailDuration'");
    view = finder.findRequiredView(source, R.id.tv_arrive_date, "field 'tvArriveDate'");
    target.tvArriveDate = finder.castView(view, R.id.tv_arrive_date, "field 'tvArriveDate'");
    view = finder.findRequiredView(source, R.id.rlDetail, "field 'rlDetail'");
    target.rlDetail = finder.castView(view, R.id.rlDetail, "field 'rlDetail'");
    view = finder.findRequiredView(source, R.id.show_station_list, "field 'showStationList'");
    target.showStationList = finder.castView(view, R.id.show_station_list, "field 'showStationList'");
    // This is the nested list that the adapter later fills with the group's tickets.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.text_group_status, "field 'textGroupStatus'");
    target.textGroupStatus = finder.castView(view, R.id.text_group_status, "field 'textGroupStatus'");
  }

  /**
   * Clearing the fields lets the holder drop its views; the holder must be bound again before it
   * is used.
   */
  @Override public void unbind(T target) {
    target.tvStartStation = null;
    target.tvDetailTrainNo = null;
    target.tvArriveStation = null;
    target.tvDepartureTime = null;
    target.tvArriviationTime = null;
    target.tvStartDate = null;
    target.tvTrainDetailDuration = null;
    target.tvArriveDate = null;
    target.rlDetail = null;
    target.showStationList = null;
    target.recyclerview = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.textGroupStatus = null;
  }
}
