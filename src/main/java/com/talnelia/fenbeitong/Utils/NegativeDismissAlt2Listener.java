package com.talnelia.fenbeitong.Utils;

import android.content.DialogInterface;
import android.view.View;

/**
 * Runs after the dialog closes and, unlike the other dismiss listeners, passes the listener, view
 * and DialogInterface to NegativeDismissAlt2ClickListener.notifyNegativeClick.
 */
final   class NegativeDismissAlt2Listener implements DialogInterface.OnDismissListener{
	private final DialogUtil.DialogListener2Btn listener;
	private final View view;

	private NegativeDismissAlt2Listener(DialogUtil.DialogListener2Btn listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	public static DialogInterface.OnDismissListener create(DialogUtil.DialogListener2Btn listener, View view) {
		return new NegativeDismissAlt2Listener(listener, view);
	}

	@Override
	public void onDismiss(DialogInterface di) {
		NegativeDismissAlt2ClickListener.notifyNegativeClick(listener, view, di);
	}
}
