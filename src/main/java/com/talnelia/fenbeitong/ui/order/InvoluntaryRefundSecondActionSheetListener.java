/*
 * Turns a choice in this action sheet into a call to
 * InvoluntaryRefundFlightOrderActivity.access$7300 with the captured activity and the chosen
 * index. It differs from InvoluntaryRefundActionSheetListener only in which static method it
 * calls.
 */
package com.talnelia.fenbeitong.ui.order;

import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog;

final class InvoluntaryRefundSecondActionSheetListener implements ActionSheetDialog.ActionSheetListener {
  private final InvoluntaryRefundFlightOrderActivity activity;

  private InvoluntaryRefundSecondActionSheetListener(InvoluntaryRefundFlightOrderActivity activity) {
    this.activity = activity;
  }

  public static ActionSheetDialog.ActionSheetListener create(
      InvoluntaryRefundFlightOrderActivity activity) {
    return new InvoluntaryRefundSecondActionSheetListener(activity);
  }

  @Override
  public void onClick(int i) {
    InvoluntaryRefundFlightOrderActivity.access$7300(activity, i);
  }
}
