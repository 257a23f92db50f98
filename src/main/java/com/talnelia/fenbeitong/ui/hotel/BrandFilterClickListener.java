/*
 * Forwards the brand filter layout's confirm click to the search result activity, which handles it
 * in brandLayoutClickSure.
 */
package com.talnelia.fenbeitong.ui.hotel;

import com.talnelia.fenbeitong.ui.hotel.view.HotelBrandFilterLayout;

final class BrandFilterClickListener implements HotelBrandFilterLayout.SureClickListener {
	private final HotelSearchResultActivity activity;

	private BrandFilterClickListener(HotelSearchResultActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each call returns a new listener bound to the given activity; the constructor is private.
	 */
	public static HotelBrandFilterLayout.SureClickListener create(HotelSearchResultActivity activity) {
		return new BrandFilterClickListener(activity);
	}

	@Override
	public void onClick() {
		activity.brandLayoutClickSure();
	}
}
