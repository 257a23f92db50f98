/*
 * Handles a click on the only button of a one-button dialog: it dismisses the dialog and, once
 * dismissed, passes the clicked view to the listener's onPositiveClick.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class OneBtnPositiveInlineDismissClickListener implements View.OnClickListener {
   final Dialog dialog;
   final DialogUtil.DialogListener1Btn listener;

   OneBtnPositiveInlineDismissClickListener(Dialog dialog, DialogUtil.DialogListener1Btn listener) {
      this.dialog = dialog;
      this.listener = listener;
   }

   public void onClick(final View view) {
      // Notify the listener only after the dialog has been dismissed
      this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialogInterface) {
            OneBtnPositiveInlineDismissClickListener.this.listener.onPositiveClick(view);
         }
      });
      // The dismiss listener is already set here, so this call leads to onPositiveClick.
      this.dialog.dismiss();
   }
}
