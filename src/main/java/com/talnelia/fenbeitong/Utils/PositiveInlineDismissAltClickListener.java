/*
 * Handles a click on the positive button of a two-button dialog by dismissing the dialog and
 * calling onPositiveClick with the clicked view from the dismiss callback.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class PositiveInlineDismissAltClickListener implements View.OnClickListener {
   final Dialog dialog;
   final DialogUtil.DialogListener2Btn listener2Btn;

   PositiveInlineDismissAltClickListener(Dialog dialog, DialogUtil.DialogListener2Btn listener2Btn) {
      this.dialog = dialog;
      this.listener2Btn = listener2Btn;
   }

   /**
    * Setting the dismiss listener replaces any the dialog had, since a dialog holds just one.
    */
   public void onClick(final View view) {
      // Notify the listener only after the dialog has been dismissed
      this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialogInterface) {
            PositiveInlineDismissAltClickListener.this.listener2Btn.onPositiveClick(view);
         }
      });
      this.dialog.dismiss();
   }
}
