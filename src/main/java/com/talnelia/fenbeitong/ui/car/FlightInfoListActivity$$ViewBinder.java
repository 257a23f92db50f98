/*
 * Binds FlightInfoListActivity's tips text and flight ListView to the layout and clears both on
 * unbind; no click handler is attached here because the activity sets its own item listener.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class FlightInfoListActivity$$ViewBinder<T extends FlightInfoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_flight_info_tips, "field 'tvFlightInfoTips'");
    target.tvFlightInfoTips = finder.castView(view, R.id.tv_flight_info_tips, "field 'tvFlightInfoTips'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.tvFlightInfoTips = null;
    target.mListView = null;
  }
}
