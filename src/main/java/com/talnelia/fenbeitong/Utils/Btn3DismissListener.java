/*
 * Carries the listener and the clicked view from the click into the dismiss event, and is made
 * only via create. onDismiss calls Btn3DismissClickListener.notifyBtn3Click, which delivers
 * onBtn3Click once the dialog has closed.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.DialogInterface;
import android.view.View;

final   class Btn3DismissListener implements DialogInterface.OnDismissListener{
	private final DialogUtil.DialogListener3Btn listener;
	private final View view;

	private Btn3DismissListener(DialogUtil.DialogListener3Btn listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	public static DialogInterface.OnDismissListener create(DialogUtil.DialogListener3Btn listener, View view) {
		return new Btn3DismissListener(listener, view);
	}

	@Override
	public void onDismiss(DialogInterface di) {
		Btn3DismissClickListener.notifyBtn3Click(listener, view, di);
	}
}
