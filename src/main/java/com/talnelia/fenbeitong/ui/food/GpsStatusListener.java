/*
 * Passes each GPS status event code unchanged to the static handleGpsStatusChanged of the activity
 * it was created for.
 */
package com.talnelia.fenbeitong.ui.food;

import android.location.GpsStatus;

final class GpsStatusListener
  implements GpsStatus.Listener {
  private final FoodChooseAddressActivity activity;

  private GpsStatusListener(FoodChooseAddressActivity activity) {
    this.activity = activity;
  }

  public static GpsStatus.Listener create(FoodChooseAddressActivity activity) {
    return new GpsStatusListener(activity);
  }

  @Override
  public void onGpsStatusChanged(int event) {
    // The activity is fixed at creation, so every event goes to that same activity.
    FoodChooseAddressActivity.handleGpsStatusChanged(this.activity, event);
  }
}
