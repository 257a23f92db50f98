/*
 * Adapts a one-button dialog to the preview activity: create wraps the activity, and each positive
 * click passes the clicked view straight to the activity's doConfirm.
 */
package com.talnelia.fenbeitong.ui.account;

import android.view.View;

import com.talnelia.fenbeitong.Utils.DialogUtil;

final class ClientGatherDialogListener implements DialogUtil.DialogListener1Btn {
  private final PreviewClientGatherActivity activity;

  private ClientGatherDialogListener(PreviewClientGatherActivity activity) {
    this.activity = activity;
  }

  public static DialogUtil.DialogListener1Btn create(
      PreviewClientGatherActivity activity) {
    return new ClientGatherDialogListener(activity);
  }

  @Override public void onPositiveClick(View view) {
    activity.doConfirm(view);
  }
}
