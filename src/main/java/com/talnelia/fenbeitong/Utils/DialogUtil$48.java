package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class DialogUtil$48 implements View.OnClickListener {
   final Dialog val$dialog;
   final DialogUtil.DialogListener3Btn val$listener3Btn;

   DialogUtil$48(Dialog dialog, DialogUtil.DialogListener3Btn listener3Btn) {
      this.val$dialog = dialog;
      this.val$listener3Btn = listener3Btn;
   }

   public void onClick(final View view) {
      // Notify the listener only after the dialog has been dismissed
      this.val$dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialogInterface) {
            DialogUtil$48.this.val$listener3Btn.onBtn2Click(view);
         }
      });
      // The clicked view is captured for onBtn2Click. It replaces any dismiss listener set
      // earlier, so a cancel by other means fires it too.
      this.val$dialog.dismiss();
   }
}
