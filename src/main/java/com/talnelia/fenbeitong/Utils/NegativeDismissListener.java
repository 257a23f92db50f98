/*
 * Bridges the click and the dismiss event, and is built only via create. It stores the listener
 * and the clicked view, and on dismissal calls NegativeDismissClickListener.notifyNegativeClick,
 * so onNegativeClick runs after the dialog is gone.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.DialogInterface;
import android.view.View;

final   class NegativeDismissListener implements DialogInterface.OnDismissListener{
	private final DialogUtil.DialogListener2Btn listener;
	private final View view;

	private NegativeDismissListener(DialogUtil.DialogListener2Btn listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	public static DialogInterface.OnDismissListener create(DialogUtil.DialogListener2Btn listener, View view) {
		return new NegativeDismissListener(listener, view);
	}

	@Override
	public void onDismiss(DialogInterface di) {
		NegativeDismissClickListener.notifyNegativeClick(listener, view, di);
	}
}
