/*
 * Dismiss listener built only through create, holding the two-button listener and the clicked
 * view. On dismissal, onDismiss passes them to PositiveDismissClickListener.notifyPositiveClick,
 * which delivers onPositiveClick after the dialog is gone.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.DialogInterface;
import android.view.View;

final   class PositiveDismissListener implements DialogInterface.OnDismissListener{
	private final DialogUtil.DialogListener2Btn listener;
	private final View view;

	private PositiveDismissListener(DialogUtil.DialogListener2Btn listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	public static DialogInterface.OnDismissListener create(DialogUtil.DialogListener2Btn listener, View view) {
		return new PositiveDismissListener(listener, view);
	}

	@Override
	public void onDismiss(DialogInterface di) {
		PositiveDismissClickListener.notifyPositiveClick(listener, view, di);
	}
}
