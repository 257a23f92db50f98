/*
 * Adapts a dialog button press into a call on HotelAddressMapActivity: create wraps one activity
 * in a new listener, and onClick passes that activity, the dialog and the pressed button index to
 * access$9500.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.DialogInterface;

final class HotelAddressMapDialogClickListener implements DialogInterface.OnClickListener {
  private final HotelAddressMapActivity activity;

  private HotelAddressMapDialogClickListener(HotelAddressMapActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(HotelAddressMapActivity activity) {
    return new HotelAddressMapDialogClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    HotelAddressMapActivity.access$9500(activity, dialog, which);
  }
}
