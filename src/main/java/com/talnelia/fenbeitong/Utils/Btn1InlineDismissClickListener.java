/*
 * Handles a click on the first of three dialog buttons: it closes the dialog and gives the clicked
 * view to onBtn1Click only once the dismissal has taken place.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class Btn1InlineDismissClickListener implements View.OnClickListener {
   final Dialog dialog;
   final DialogUtil.DialogListener3Btn listener3Btn;

   Btn1InlineDismissClickListener(Dialog dialog, DialogUtil.DialogListener3Btn listener3Btn) {
      this.dialog = dialog;
      this.listener3Btn = listener3Btn;
   }

   public void onClick(final View view) {
      // Notify the listener only after the dialog has been dismissed
      this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialogInterface) {
            Btn1InlineDismissClickListener.this.listener3Btn.onBtn1Click(view);
         }
      });
      // Must follow setOnDismissListener, or the dismiss event would pass before the callback is
      // in place.
      this.dialog.dismiss();
   }
}
