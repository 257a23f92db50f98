/*
 * Handles a click on the positive button of a two-button dialog: the dialog closes first, then
 * onPositiveClick receives the clicked view through the dismiss callback.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class PositiveInlineDismissClickListener implements View.OnClickListener {
   final Dialog dialog;
   final DialogUtil.DialogListener2Btn listener2Btn;

   PositiveInlineDismissClickListener(Dialog dialog, DialogUtil.DialogListener2Btn listener2Btn) {
      this.dialog = dialog;
      this.listener2Btn = listener2Btn;
   }

   public void onClick(final View view) {
      // Notify the listener only after the dialog has been dismissed
      this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialogInterface) {
            PositiveInlineDismissClickListener.this.listener2Btn.onPositiveClick(view);
         }
      });
      // Must run after setOnDismissListener, or the dismissal would pass without the callback.
      this.dialog.dismiss();
   }
}
