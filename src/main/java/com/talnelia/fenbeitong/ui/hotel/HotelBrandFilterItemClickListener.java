/*
 * Turns an AdapterView row click into a call on HotelBrandFilterActivity: create binds one
 * activity to a new listener, and each onItemClick hands that activity plus the parent, row view,
 * position and row id unchanged to access$3300.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;
import android.widget.AdapterView;

final class HotelBrandFilterItemClickListener implements AdapterView.OnItemClickListener {
  private final HotelBrandFilterActivity activity;

  private HotelBrandFilterItemClickListener(HotelBrandFilterActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(HotelBrandFilterActivity activity) {
    return new HotelBrandFilterItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    HotelBrandFilterActivity.access$3300(activity, parent, view, position, id);
  }
}
