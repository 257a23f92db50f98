/*
 * Holds the listener and the clicked view captured at click time, and is created only via create.
 * onDismiss sends them to Btn2DismissClickListener.notifyBtn2Click, so onBtn2Click runs after the
 * dialog has gone.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.DialogInterface;
import android.view.View;

final   class Btn2DismissListener implements DialogInterface.OnDismissListener{
	private final DialogUtil.DialogListener3Btn listener;
	private final View view;

	private Btn2DismissListener(DialogUtil.DialogListener3Btn listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	public static DialogInterface.OnDismissListener create(DialogUtil.DialogListener3Btn listener, View view) {
		return new Btn2DismissListener(listener, view);
	}

	@Override
	public void onDismiss(DialogInterface di) {
		Btn2DismissClickListener.notifyBtn2Click(listener, view, di);
	}
}
