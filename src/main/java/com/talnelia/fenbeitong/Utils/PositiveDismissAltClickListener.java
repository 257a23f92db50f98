/*
 * Makes a positive-button click dismiss the dialog first and notify afterwards. onClick sets a
 * dismiss listener holding the clicked view and closes the dialog. notifyPositiveClick then
 * forwards that view to onPositiveClick.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final   class PositiveDismissAltClickListener implements View.OnClickListener{
	final Dialog dialog;
	final DialogUtil.DialogListener2Btn listener;

	PositiveDismissAltClickListener(Dialog dialog, DialogUtil.DialogListener2Btn listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		// Must be registered before dismiss(), otherwise this dismissal would not run it. It
		// overwrites any earlier dismiss listener.
		dialog.setOnDismissListener(PositiveDismissAltListener.create(listener, view));
		dialog.dismiss();
	}

	static void notifyPositiveClick(DialogUtil.DialogListener2Btn listener, View view, DialogInterface di) {
		listener.onPositiveClick(view);
	}
}
