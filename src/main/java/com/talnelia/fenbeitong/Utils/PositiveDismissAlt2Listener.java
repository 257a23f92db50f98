/*
 * Dismiss listener, created only through create, that retains the two-button listener and the
 * clicked view. When the dialog is dismissed, onDismiss sends them to
 * PositiveDismissAlt2ClickListener.notifyPositiveClick, which calls onPositiveClick.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.DialogInterface;
import android.view.View;

final   class PositiveDismissAlt2Listener implements DialogInterface.OnDismissListener{
	private final DialogUtil.DialogListener2Btn listener;
	private final View view;

	private PositiveDismissAlt2Listener(DialogUtil.DialogListener2Btn listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	public static DialogInterface.OnDismissListener create(DialogUtil.DialogListener2Btn listener, View view) {
		return new PositiveDismissAlt2Listener(listener, view);
	}

	@Override
	public void onDismiss(DialogInterface di) {
		PositiveDismissAlt2ClickListener.notifyPositiveClick(listener, view, di);
	}
}
