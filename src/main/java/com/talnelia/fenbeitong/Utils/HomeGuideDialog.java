/*
 * Shows a guide dialog built from dialog_home_guide, made at least as wide as the default display.
 * builder() creates the Dialog and shows it at once, so it must run before dismiss, show,
 * setCancelable or setCanceledOnTouchOutside, which all use the dialog field. The two listener
 * setters only store callbacks in package-visible fields.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talnelia.fenbeitong.R;

public class HomeGuideDialog {
   private Context context;
   private Dialog dialog;
   private Display display;
   HomeGuideDialog.OnConfirmListener onConfirmListener;
   HomeGuideDialog.OnFinishListener onFinishListener;

   public HomeGuideDialog(Context context) {
      this.context = context;
      this.display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
   }

   /**
    * Returns this, so calls such as setCancelable can be chained after it.
    */
   public HomeGuideDialog builder() {
      View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_home_guide, null);
      view.setMinimumWidth(this.display.getWidth());
      this.dialog = new Dialog(this.context, R.style.ActionSheetDialogStyle);
      this.dialog.setContentView(view);
      Window window = this.dialog.getWindow();
      window.setGravity(23);
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.x = 0;
      attributes.y = 0;
      this.dialog.show();
      // The window attributes, with x and y set to 0, are applied after show().
      window.setAttributes(attributes);
      return this;
   }

   public void dismiss() {
      this.dialog.dismiss();
   }

   public void addClickConfirm(HomeGuideDialog.OnConfirmListener onConfirmListener) {
      this.onConfirmListener = onConfirmListener;
   }

   public void addFinishClickConfirm(HomeGuideDialog.OnFinishListener onFinishListener) {
      this.onFinishListener = onFinishListener;
   }

   public HomeGuideDialog setCancelable(boolean cancelable) {
      this.dialog.setCancelable(cancelable);
      return this;
   }

   public HomeGuideDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
      this.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
      return this;
   }

   public void show() {
      this.dialog.show();
   }

   public interface OnConfirmListener {
      void onClick();
   }

   public interface OnFinishListener {
      void onClick();
   }
}
