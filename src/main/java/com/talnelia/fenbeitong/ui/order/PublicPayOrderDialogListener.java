/*
 * Turns the positive click of the one-button dialog into a call to
 * PublicPayOrderActivity.access$10400, which gets the captured activity and the clicked view. The
 * only way to build one is create.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import com.talnelia.fenbeitong.Utils.DialogUtil;

final class PublicPayOrderDialogListener implements DialogUtil.DialogListener1Btn {
  private final PublicPayOrderActivity activity;

  private PublicPayOrderDialogListener(PublicPayOrderActivity activity) {
    this.activity = activity;
  }

  public static DialogUtil.DialogListener1Btn create(PublicPayOrderActivity activity) {
    return new PublicPayOrderDialogListener(activity);
  }

  @Override
  public void onPositiveClick(View view) {
    PublicPayOrderActivity.access$10400(activity, view);
  }
}
