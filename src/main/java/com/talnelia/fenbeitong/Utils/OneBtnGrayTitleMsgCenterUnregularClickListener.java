/*
 * Click listener made through create that holds a one-button listener and its dialog. On each
 * click it forwards both, plus the clicked view, to
 * DialogUtil._lambda$build1BtnGrayTitleMsgCenterUnregularDialog$2, which determines how the dialog
 * and the listener respond.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.view.View;

final  class OneBtnGrayTitleMsgCenterUnregularClickListener implements View.OnClickListener{
	private final DialogUtil.DialogListener1Btn listener;
	private final Dialog dialog;

	private OneBtnGrayTitleMsgCenterUnregularClickListener(DialogUtil.DialogListener1Btn listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	public static View.OnClickListener create(DialogUtil.DialogListener1Btn listener, Dialog dialog) {
		return new OneBtnGrayTitleMsgCenterUnregularClickListener(listener, dialog);
	}

	@Override
	public void onClick(View view) {
		DialogUtil._lambda$build1BtnGrayTitleMsgCenterUnregularDialog$2(listener, dialog, view);
	}
}
