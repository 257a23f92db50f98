/*
 * Click listener, built only via create, keeping a one-button listener together with its dialog.
 * Each click passes listener, dialog and clicked view to
 * DialogUtil._lambda$build1BtnTitleCenterUnregularDialog$3, where the actual handling lives.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.view.View;

final  class OneBtnTitleCenterUnregularClickListener implements View.OnClickListener{
	private final DialogUtil.DialogListener1Btn listener;
	private final Dialog dialog;

	private OneBtnTitleCenterUnregularClickListener(DialogUtil.DialogListener1Btn listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	public static View.OnClickListener create(DialogUtil.DialogListener1Btn listener, Dialog dialog) {
		return new OneBtnTitleCenterUnregularClickListener(listener, dialog);
	}

	@Override
	public void onClick(View view) {
		DialogUtil._lambda$build1BtnTitleCenterUnregularDialog$3(listener, dialog, view);
	}
}
