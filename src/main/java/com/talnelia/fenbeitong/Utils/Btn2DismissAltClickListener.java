/*
 * Defers the third-party callback for button 2 until the dialog has closed. onClick installs a
 * dismiss listener that holds the clicked view, then dismisses the dialog. notifyBtn2Click later
 * passes that view to onBtn2Click.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final   class Btn2DismissAltClickListener implements View.OnClickListener{
	final Dialog dialog;
	final DialogUtil.DialogListener3Btn listener;

	Btn2DismissAltClickListener(Dialog dialog, DialogUtil.DialogListener3Btn listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		// Dialog keeps a single dismiss listener, so this replaces any earlier one. It must be set
		// before dismiss() for this dismissal to reach the callback.
		dialog.setOnDismissListener(Btn2DismissAltListener.create(listener, view));
		dialog.dismiss();
	}

	static void notifyBtn2Click(DialogUtil.DialogListener3Btn listener, View view, DialogInterface di) {
		listener.onBtn2Click(view);
	}
}
