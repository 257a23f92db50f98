/*
 * Adapts a dialog button click into a call to HotelTravelDetailActivity.onCallDialogClick, passing
 * the dialog and the clicked button index on unchanged; instances come only from the static
 * factory.
 */
package com.talnelia.fenbeitong.ui.attention;

import android.content.DialogInterface;

final class HotelDialogClickListener implements DialogInterface.OnClickListener {
  private final HotelTravelDetailActivity activity;

  private HotelDialogClickListener(HotelTravelDetailActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener newInstance(
      HotelTravelDetailActivity activity) {
    return new HotelDialogClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onCallDialogClick(dialog, which);
  }
}
