/*
 * Binds the activity's view fields to the views in its inflated layout and wires click handling to
 * the activity. bind runs once per layout and must finish before the activity reads any field.
 * Each required view is looked up by id, cast to its field type and stored. Four views (station
 * list frame, date text, previous-day and next-day rows) also forward clicks to target.onClick.
 * unbind sets every bound field back to null, so the activity must not touch them afterwards.
 */
package com.talnelia.fenbeitong.ui.train;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.AnimTextView;

/**
 * Works on any TrainDetailActivity subtype through T. The fields it writes are package-private in
 * the activity, which is why this class sits in the same package.
 */
public class TrainDetailActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.train.TrainDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup, so each click listener below attaches to the view
    // found just before it.
    view = (View) finder.findRequiredView(source, R.id.recycler_level_list, "field 'recyclerLevelList'");
    target.recyclerLevelList = (RecyclerView) finder.castView(view, R.id.recycler_level_list, "field 'recyclerLevelList'");
    // This id carries both a field and a click handler, so the found view gets a listener as well
    // as being stored.
    view = (View) finder.findRequiredView(source, R.id.frame_station_list, "field 'frameStationList' and method 'onClick'");
    target.frameStationList = (FrameLayout) finder.castView(view, R.id.frame_station_list, "field 'frameStationList'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so one tap does not call
    // onClick twice. The view passed on is the tapped one, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_depart_station, "field 'textDepartStation'");
    target.textDepartStation = (TextView) finder.castView(view, R.id.text_depart_station, "field 'textDepartStation'");
    view = (View) finder.findRequiredView(source, R.id.text_depart_time, "field 'textDepartTime'");
    target.textDepartTime = (TextView) finder.castView(view, R.id.text_depart_time, "field 'textDepartTime'");
    view = (View) finder.findRequiredView(source, R.id.text_depart_date, "field 'textDepartDate'");
    target.textDepartDate = (TextView) finder.castView(view, R.id.text_depart_date, "field 'textDepartDate'");
    view = (View) finder.findRequiredView(source, R.id.text_train_number, "field 'textTrainNumber'");
    target.textTrainNumber = (TextView) finder.castView(view, R.id.text_train_number, "field 'textTrainNumber'");
    view = (View) finder.findRequiredView(source, R.id.text_duration, "field 'textDuration'");
    target.textDuration = (TextView) finder.castView(view, R.id.text_duration, "field 'textDuration'");
    view = (View) finder.findRequiredView(source, R.id.text_arrival_station, "field 'textArrivalStation'");
    target.textArrivalStation = (TextView) finder.castView(view, R.id.text_arrival_station, "field 'textArrivalStation'");
    view = (View) finder.findRequiredView(source, R.id.text_arrival_time, "field 'textArrivalTime'");
    target.textArrivalTime = (TextView) finder.castView(view, R.id.text_arrival_time, "field 'textArrivalTime'");
    view = (View) finder.findRequiredView(source, R.id.text_arrival_date, "field 'textArrivalDate'");
    target.textArrivalDate = (TextView) finder.castView(view, R.id.text_arrival_date, "field 'textArrivalDate'");
    view = (View) finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = (FrameLayout) finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = (View) finder.findRequiredView(source, R.id.ll_train_recommend, "field 'llTrainRecommend'");
    target.llTrainRecommend = (LinearLayout) finder.castView(view, R.id.ll_train_recommend, "field 'llTrainRecommend'");
    // The date label is both stored and clickable; a tap reaches onClick, which opens the date
    // picker.
    view = (View) finder.findRequiredView(source, R.id.anim_text_view, "field 'animTextView' and method 'onClick'");
    target.animTextView = (AnimTextView) finder.castView(view, R.id.anim_text_view, "field 'animTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
    target.imgEmptyview = (ImageView) finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
    view = (View) finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
    target.textEmptyview = (TextView) finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
    view = (View) finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
    target.linearEmptyview = (LinearLayout) finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
    // Both day-step rows forward to the same onClick, which tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.linear_last_day, "field 'linearLastDay' and method 'onClick'");
    target.linearLastDay = (LinearLayout) finder.castView(view, R.id.linear_last_day, "field 'linearLastDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linear_next_day, "field 'linearNextDay' and method 'onClick'");
    target.linearNextDay = (LinearLayout) finder.castView(view, R.id.linear_next_day, "field 'linearNextDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_last_day, "field 'tvLastDay'");
    target.tvLastDay = (TextView) finder.castView(view, R.id.tv_last_day, "field 'tvLastDay'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.emptyview_tip, "field 'emptyviewTip'");
    target.emptyviewTip = (TextView) finder.castView(view, R.id.emptyview_tip, "field 'emptyviewTip'");
  }

  /**
   * Runs when the activity unbinds. It nulls all 21 fields bound above so the activity holds no
   * views past that point. Code that may run later, such as request callbacks, would see null
   * here.
   */
  @Override
  public void unbind(T target) {
    target.recyclerLevelList = null;
    target.frameStationList = null;
    target.textDepartStation = null;
    target.textDepartTime = null;
    target.textDepartDate = null;
    target.textTrainNumber = null;
    target.textDuration = null;
    target.textArrivalStation = null;
    target.textArrivalTime = null;
    target.textArrivalDate = null;
    target.frameTopNotice = null;
    target.llTrainRecommend = null;
    target.animTextView = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.linearEmptyview = null;
    target.linearLastDay = null;
    target.linearNextDay = null;
    target.tvLastDay = null;
    target.swipeRefreshLayout = null;
    target.emptyviewTip = null;
  }
}
