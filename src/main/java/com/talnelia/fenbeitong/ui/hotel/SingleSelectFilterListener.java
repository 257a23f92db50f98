/*
 * Bridges a single-select filter layout to the search result activity: the item the layout reports
 * as selected goes to onSingleFilterSelected.
 */
package com.talnelia.fenbeitong.ui.hotel;

import com.talnelia.fenbeitong.ui.hotel.model.HotelLocalFilterItem;
import com.talnelia.fenbeitong.ui.hotel.view.HotelSingleSelectFilterLayout;

final class SingleSelectFilterListener implements HotelSingleSelectFilterLayout.OnItemSelectListener {
	private final HotelSearchResultActivity activity;

	private SingleSelectFilterListener(HotelSearchResultActivity activity) {
		this.activity = activity;
	}

	public static HotelSingleSelectFilterLayout.OnItemSelectListener create(HotelSearchResultActivity activity) {
		return new SingleSelectFilterListener(activity);
	}

	@Override
	public void onItemSelected(HotelLocalFilterItem hotelLocalFilterItem) {
		activity.onSingleFilterSelected(hotelLocalFilterItem);
	}
}
