/*
 * Click listener made only through create, storing a one-button listener and its dialog. Each
 * click forwards listener, dialog and clicked view to
 * DialogUtil._lambda$build1BtnTitleUnregularDialog$0, which decides what the click does.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.view.View;

final  class OneBtnTitleUnregularClickListener implements View.OnClickListener{
	private final DialogUtil.DialogListener1Btn listener;
	private final Dialog dialog;

	private OneBtnTitleUnregularClickListener(DialogUtil.DialogListener1Btn listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	public static View.OnClickListener create(DialogUtil.DialogListener1Btn listener, Dialog dialog) {
		return new OneBtnTitleUnregularClickListener(listener, dialog);
	}

	@Override
	public void onClick(View view) {
		DialogUtil._lambda$build1BtnTitleUnregularDialog$0(listener, dialog, view);
	}
}
