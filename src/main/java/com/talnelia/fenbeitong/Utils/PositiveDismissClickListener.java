/*
 * Routes a positive-button click through the dialog's dismissal. onClick installs
 * PositiveDismissListener carrying the clicked view, then dismisses. notifyPositiveClick
 * afterwards invokes onPositiveClick with that view.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final   class PositiveDismissClickListener implements View.OnClickListener{
	final Dialog dialog;
	final DialogUtil.DialogListener2Btn listener;

	PositiveDismissClickListener(Dialog dialog, DialogUtil.DialogListener2Btn listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		// Set ahead of dismiss() so this close fires it. Any dismiss listener set on the dialog
		// before is replaced.
		dialog.setOnDismissListener(PositiveDismissListener.create(listener, view));
		dialog.dismiss();
	}

	static void notifyPositiveClick(DialogUtil.DialogListener2Btn listener, View view, DialogInterface di) {
		listener.onPositiveClick(view);
	}
}
