/*
 * Click listener made through create that keeps a HotelPriceInfoDialog. On each click it passes
 * that dialog and the clicked view to DialogUtil._lambda$buildHotelPriceInfoDialog$6, which
 * decides what happens.
 */
package com.talnelia.fenbeitong.Utils;

import android.view.View;

import com.talnelia.fenbeitong.ui.airline.dialog.HotelPriceInfoDialog;

final  class HotelPriceInfoClickListener implements View.OnClickListener{
	private final HotelPriceInfoDialog dialog;

	private HotelPriceInfoClickListener(HotelPriceInfoDialog dialog) {
		this.dialog = dialog;
	}

	public static View.OnClickListener create(HotelPriceInfoDialog dialog) {
		return new HotelPriceInfoClickListener(dialog);
	}

	@Override
	public void onClick(View view) {
		DialogUtil._lambda$buildHotelPriceInfoDialog$6(dialog, view);
	}
}
