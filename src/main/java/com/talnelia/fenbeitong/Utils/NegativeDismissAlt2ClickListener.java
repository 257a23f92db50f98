/*
 * Handles a click on the negative button of a two-button dialog: it installs a dismiss listener
 * made by NegativeDismissAlt2Listener.create from the listener and the clicked view, then
 * dismisses the dialog.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class NegativeDismissAlt2ClickListener implements View.OnClickListener {
   final Dialog dialog;
   final DialogUtil.DialogListener2Btn listener2Btn;

   NegativeDismissAlt2ClickListener(Dialog dialog, DialogUtil.DialogListener2Btn listener2Btn) {
      this.dialog = dialog;
      this.listener2Btn = listener2Btn;
   }

   /**
    * Passes view on to onNegativeClick; the dialogInterface argument is not used.
    */
   static void notifyNegativeClick(DialogUtil.DialogListener2Btn listener2Btn, View view, DialogInterface dialogInterface) {
      listener2Btn.onNegativeClick(view);
   }

   public void onClick(View view) {
      this.dialog.setOnDismissListener(NegativeDismissAlt2Listener.create(this.listener2Btn, view));
      this.dialog.dismiss();
   }
}
