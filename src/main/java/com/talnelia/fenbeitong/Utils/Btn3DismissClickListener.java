/*
 * Turns a button-3 click into a callback that fires after the dialog is dismissed. onClick
 * installs Btn3DismissListener with the clicked view and dismisses. notifyBtn3Click then forwards
 * the view to onBtn3Click.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final   class Btn3DismissClickListener implements View.OnClickListener{
	final Dialog dialog;
	final DialogUtil.DialogListener3Btn listener;

	Btn3DismissClickListener(Dialog dialog, DialogUtil.DialogListener3Btn listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		// Installed ahead of dismiss() so that this close triggers it. It overwrites any dismiss
		// listener set before.
		dialog.setOnDismissListener(Btn3DismissListener.create(listener, view));
		dialog.dismiss();
	}

	static void notifyBtn3Click(DialogUtil.DialogListener3Btn listener, View view, DialogInterface di) {
		listener.onBtn3Click(view);
	}
}
