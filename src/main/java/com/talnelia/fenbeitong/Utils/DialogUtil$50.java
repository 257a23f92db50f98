package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class DialogUtil$50 implements View.OnClickListener {
   final Dialog val$dialog;
   final DialogUtil.DialogListener1Btn val$listener;

   DialogUtil$50(Dialog dialog, DialogUtil.DialogListener1Btn listener) {
      this.val$dialog = dialog;
      this.val$listener = listener;
   }

   public void onClick(final View view) {
      // Notify the listener only after the dialog has been dismissed
      this.val$dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialogInterface) {
            DialogUtil$50.this.val$listener.onPositiveClick(view);
         }
      });
      // onPositiveClick runs from onDismiss, after the window is gone. A later cancel of this
      // dialog by other means would also trigger it.
      this.val$dialog.dismiss();
   }
}
