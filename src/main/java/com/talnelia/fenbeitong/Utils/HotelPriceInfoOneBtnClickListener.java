/*
 * Click listener, obtained only through create, that binds a HotelPriceInfoDialog to a one-button
 * listener. On every click it forwards the dialog, the listener and the clicked view to
 * DialogUtil._lambda$buildHotelPriceInfoDialog$7, so that method alone decides whether the dialog
 * closes and when the listener is told.
 */
package com.talnelia.fenbeitong.Utils;

import android.view.View;

import com.talnelia.fenbeitong.ui.airline.dialog.HotelPriceInfoDialog;

final  class HotelPriceInfoOneBtnClickListener implements View.OnClickListener{
	private final HotelPriceInfoDialog dialog;
	private final DialogUtil.DialogListener1Btn listener;

	private HotelPriceInfoOneBtnClickListener(HotelPriceInfoDialog dialog,
	                                          DialogUtil.DialogListener1Btn listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	public static View.OnClickListener create(HotelPriceInfoDialog dialog,
	                                          DialogUtil.DialogListener1Btn listener) {
		return new HotelPriceInfoOneBtnClickListener(dialog, listener);
	}

	@Override
	public void onClick(View view) {
		// The clicked view is passed along so the DialogUtil method can hand it to the one-button
		// listener.
		DialogUtil._lambda$buildHotelPriceInfoDialog$7(dialog, listener, view);
	}
}
