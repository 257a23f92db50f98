package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class DialogUtil$45 implements View.OnClickListener {
   final Dialog val$dialog;
   final DialogUtil.DialogListener2Btn val$listener2Btn;

   DialogUtil$45(Dialog dialog, DialogUtil.DialogListener2Btn listener2Btn) {
      this.val$dialog = dialog;
      this.val$listener2Btn = listener2Btn;
   }

   static void _lambda$onClick$0(DialogUtil.DialogListener2Btn listener2Btn, View view, DialogInterface dialogInterface) {
      listener2Btn.onNegativeClick(view);
   }

   public void onClick(View view) {
      // The dismiss listener replaces any earlier one on this dialog, so onNegativeClick runs once
      // the dialog has closed and receives the clicked button's view.
      this.val$dialog.setOnDismissListener(PositiveDismissThirdListener.create(this.val$listener2Btn, view));
      this.val$dialog.dismiss();
   }
}
