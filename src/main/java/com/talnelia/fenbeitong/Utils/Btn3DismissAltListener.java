/*
 * Dismiss listener, constructed only through create, keeping the button-3 listener and the clicked
 * view. On dialog dismissal, onDismiss passes them to Btn3DismissAltClickListener.notifyBtn3Click,
 * which invokes onBtn3Click.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.DialogInterface;
import android.view.View;

final   class Btn3DismissAltListener implements DialogInterface.OnDismissListener{
	private final DialogUtil.DialogListener3Btn listener;
	private final View view;

	private Btn3DismissAltListener(DialogUtil.DialogListener3Btn listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	public static DialogInterface.OnDismissListener create(DialogUtil.DialogListener3Btn listener, View view) {
		return new Btn3DismissAltListener(listener, view);
	}

	@Override
	public void onDismiss(DialogInterface di) {
		Btn3DismissAltClickListener.notifyBtn3Click(listener, view, di);
	}
}
