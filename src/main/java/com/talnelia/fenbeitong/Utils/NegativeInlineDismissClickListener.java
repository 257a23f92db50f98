/*
 * Handles a click on the negative button of a two-button dialog: the dialog is dismissed first,
 * and onNegativeClick gets the clicked view from the dismiss callback.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class NegativeInlineDismissClickListener implements View.OnClickListener {
   final Dialog dialog;
   final DialogUtil.DialogListener2Btn listener2Btn;

   NegativeInlineDismissClickListener(Dialog dialog, DialogUtil.DialogListener2Btn listener2Btn) {
      this.dialog = dialog;
      this.listener2Btn = listener2Btn;
   }

   /**
    * view is final so the dismiss callback can hand it on; any earlier dismiss listener is
    * replaced.
    */
   public void onClick(final View view) {
      // Notify the listener only after the dialog has been dismissed
      this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialogInterface) {
            NegativeInlineDismissClickListener.this.listener2Btn.onNegativeClick(view);
         }
      });
      this.dialog.dismiss();
   }
}
