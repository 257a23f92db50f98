/*
 * Looks up the five text views of one station row by resource id and stores them in a
 * StationListAdapter.ViewHolder, then clears those same fields on unbind so the holder no longer
 * references the row's views.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class StationListAdapter$ViewHolder$$ViewBinder<T extends StationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with the quoted field description when
   * the id is absent from the row, and castView then converts it to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_index, "field 'textIndex'");
    target.textIndex = finder.castView(view, R.id.text_index, "field 'textIndex'");
    view = finder.findRequiredView(source, R.id.text_station_name, "field 'textStationName'");
    target.textStationName = finder.castView(view, R.id.text_station_name, "field 'textStationName'");
    view = finder.findRequiredView(source, R.id.text_arrival_time, "field 'textArrivalTime'");
    target.textArrivalTime = finder.castView(view, R.id.text_arrival_time, "field 'textArrivalTime'");
    view = finder.findRequiredView(source, R.id.text_leave_time, "field 'textLeaveTime'");
    target.textLeaveTime = finder.castView(view, R.id.text_leave_time, "field 'textLeaveTime'");
    view = finder.findRequiredView(source, R.id.text_stay_duration, "field 'textStayDuration'");
    target.textStayDuration = finder.castView(view, R.id.text_stay_duration, "field 'textStayDuration'");
  }

  /**
   * Releases the five references that bind set.
   */
  @Override public void unbind(T target) {
    target.textIndex = null;
    target.textStationName = null;
    target.textArrivalTime = null;
    target.textLeaveTime = null;
    target.textStayDuration = null;
  }
}
