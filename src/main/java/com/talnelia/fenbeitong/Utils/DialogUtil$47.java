package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class DialogUtil$47 implements View.OnClickListener {
   final Dialog val$dialog;
   final DialogUtil.DialogListener3Btn val$listener3Btn;

   DialogUtil$47(Dialog dialog, DialogUtil.DialogListener3Btn listener3Btn) {
      this.val$dialog = dialog;
      this.val$listener3Btn = listener3Btn;
   }

   public void onClick(final View view) {
      // Notify the listener only after the dialog has been dismissed
      this.val$dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialogInterface) {
            DialogUtil$47.this.val$listener3Btn.onBtn1Click(view);
         }
      });
      // Dismissing fires the listener just installed. Any dismiss listener set earlier on this
      // dialog has been replaced, so only onBtn1Click runs.
      this.val$dialog.dismiss();
   }
}
