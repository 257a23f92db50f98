/*
 * Handles a click on the negative button of a two-button dialog by dismissing the dialog and then,
 * from its dismiss callback, passing the clicked view to onNegativeClick.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class NegativeInlineDismissAltClickListener implements View.OnClickListener {
   final Dialog dialog;
   final DialogUtil.DialogListener2Btn listener2Btn;

   NegativeInlineDismissAltClickListener(Dialog dialog, DialogUtil.DialogListener2Btn listener2Btn) {
      this.dialog = dialog;
      this.listener2Btn = listener2Btn;
   }

   public void onClick(final View view) {
      // Notify the listener only after the dialog has been dismissed
      this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialogInterface) {
            NegativeInlineDismissAltClickListener.this.listener2Btn.onNegativeClick(view);
         }
      });
      // Comes after the listener is set, so the dismissal this call starts reaches it.
      this.dialog.dismiss();
   }
}
