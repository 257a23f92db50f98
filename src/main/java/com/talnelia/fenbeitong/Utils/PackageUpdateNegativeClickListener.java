/*
 * Click listener built via create that keeps a two-button listener and its dialog. On each click
 * it passes both, with the clicked view, to DialogUtil._lambda$buildPackageUpdateDialog$5, which
 * carries out the negative-button handling.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Dialog;
import android.view.View;

final  class PackageUpdateNegativeClickListener implements View.OnClickListener{

	private final DialogUtil.DialogListener2Btn listener;
	private final Dialog dialog;

	private PackageUpdateNegativeClickListener(DialogUtil.DialogListener2Btn listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	public static View.OnClickListener create(DialogUtil.DialogListener2Btn listener, Dialog dialog) {
		return new PackageUpdateNegativeClickListener(listener, dialog);
	}

	@Override
	public void onClick(View view) {
		DialogUtil._lambda$buildPackageUpdateDialog$5(listener, dialog, view);
	}
}
