/*
 * Handles a click on the second of three dialog buttons: it closes the dialog, then hands the
 * clicked view to onBtn2Click from the dialog's dismiss callback.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class Btn2InlineDismissClickListener implements View.OnClickListener {
   final Dialog dialog;
   final DialogUtil.DialogListener3Btn listener3Btn;

   Btn2InlineDismissClickListener(Dialog dialog, DialogUtil.DialogListener3Btn listener3Btn) {
      this.dialog = dialog;
      this.listener3Btn = listener3Btn;
   }

   /**
    * A dialog keeps one dismiss listener, so this replaces any set on it before this click.
    */
   public void onClick(final View view) {
      // Notify the listener only after the dialog has been dismissed
      this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialogInterface) {
            Btn2InlineDismissClickListener.this.listener3Btn.onBtn2Click(view);
         }
      });
      this.dialog.dismiss();
   }
}
