/*
 * Routes a click from the brand filter layout to brandLayoutClickReset on the search result
 * activity. It uses the same SureClickListener interface as the confirm action, so only the
 * activity method differs.
 */
package com.talnelia.fenbeitong.ui.hotel;

import com.talnelia.fenbeitong.ui.hotel.view.HotelBrandFilterLayout;

final class BrandFilterResetListener implements HotelBrandFilterLayout.SureClickListener {
	private final HotelSearchResultActivity activity;

	private BrandFilterResetListener(HotelSearchResultActivity activity) {
		this.activity = activity;
	}

	public static HotelBrandFilterLayout.SureClickListener create(HotelSearchResultActivity activity) {
		return new BrandFilterResetListener(activity);
	}

	@Override
	public void onClick() {
		activity.brandLayoutClickReset();
	}
}
