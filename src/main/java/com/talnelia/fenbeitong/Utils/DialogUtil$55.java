package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class DialogUtil$55 implements View.OnClickListener {
   final Dialog val$dialog;
   final DialogUtil.DialogListener2Btn val$listener2Btn;

   DialogUtil$55(Dialog dialog, DialogUtil.DialogListener2Btn listener2Btn) {
      this.val$dialog = dialog;
      this.val$listener2Btn = listener2Btn;
   }

   public void onClick(final View view) {
      // Notify the listener only after the dialog has been dismissed
      this.val$dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialogInterface) {
            DialogUtil$55.this.val$listener2Btn.onNegativeClick(view);
         }
      });
      // The dialog closes first and onNegativeClick fires from onDismiss. The clicked view is
      // passed through unchanged.
      this.val$dialog.dismiss();
   }
}
