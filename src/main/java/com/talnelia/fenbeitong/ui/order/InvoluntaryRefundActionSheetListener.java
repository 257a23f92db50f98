/*
 * Turns a choice in the action sheet into a call to
 * InvoluntaryRefundFlightOrderActivity.access$6600, which gets the captured activity and the
 * chosen index unchanged. Instances come only from create, and each one keeps its activity for as
 * long as it lives.
 */
package com.talnelia.fenbeitong.ui.order;

import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog;

final class InvoluntaryRefundActionSheetListener implements ActionSheetDialog.ActionSheetListener {
  private final InvoluntaryRefundFlightOrderActivity activity;

  private InvoluntaryRefundActionSheetListener(InvoluntaryRefundFlightOrderActivity activity) {
    this.activity = activity;
  }

  public static ActionSheetDialog.ActionSheetListener create(
      InvoluntaryRefundFlightOrderActivity activity) {
    return new InvoluntaryRefundActionSheetListener(activity);
  }

  @Override
  public void onClick(int i) {
    InvoluntaryRefundFlightOrderActivity.access$6600(activity, i);
  }
}
