package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class DialogUtil$54 implements View.OnClickListener {
   final Dialog val$dialog;
   final DialogUtil.DialogListener2Btn val$listener2Btn;

   DialogUtil$54(Dialog dialog, DialogUtil.DialogListener2Btn listener2Btn) {
      this.val$dialog = dialog;
      this.val$listener2Btn = listener2Btn;
   }

   public void onClick(final View view) {
      // Notify the listener only after the dialog has been dismissed
      this.val$dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialogInterface) {
            DialogUtil$54.this.val$listener2Btn.onPositiveClick(view);
         }
      });
      // The callback is bound to the dialog's dismiss event, not to the click, so the listener
      // sees the dialog already closed.
      this.val$dialog.dismiss();
   }
}
