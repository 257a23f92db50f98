/*
 * Sends the star filter layout's confirm click to starLayoutClickSure on the search result
 * activity.
 */
package com.talnelia.fenbeitong.ui.hotel;

import com.talnelia.fenbeitong.ui.hotel.view.HotelStarFilterLayout;

final class StarFilterClickListener implements HotelStarFilterLayout.OnSureClickListener {
	private final HotelSearchResultActivity activity;

	private StarFilterClickListener(HotelSearchResultActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns a new listener tied to the given activity; the constructor is private.
	 */
	public static HotelStarFilterLayout.OnSureClickListener create(HotelSearchResultActivity activity) {
		return new StarFilterClickListener(activity);
	}

	@Override
	public void onClick() {
		activity.starLayoutClickSure();
	}
}
