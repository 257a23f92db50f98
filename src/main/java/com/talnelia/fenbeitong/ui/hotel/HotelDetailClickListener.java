/*
 * Forwards view clicks to HotelDetailActivity: create binds one activity to a new listener, and
 * onClick passes that activity and the clicked view to access$11100 with no logic of its own.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

final class HotelDetailClickListener implements View.OnClickListener {
  private final HotelDetailActivity activity;

  private HotelDetailClickListener(HotelDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(HotelDetailActivity activity) {
    return new HotelDetailClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    HotelDetailActivity.access$11100(activity, view);
  }
}
