/*
 * Receives the list parsed by FilterItemLoader and hands it to onLocalFilterDataLoaded on the
 * search result activity.
 */
package com.talnelia.fenbeitong.ui.hotel;

import com.talnelia.fenbeitong.ui.hotel.filter.FilterItemLoader;

import java.util.List;

final class FilterResultListener implements FilterItemLoader.FilterLoadCallback {
	private final HotelSearchResultActivity activity;

	private FilterResultListener(HotelSearchResultActivity activity) {
		this.activity = activity;
	}

	public static FilterItemLoader.FilterLoadCallback create(HotelSearchResultActivity activity) {
		return new FilterResultListener(activity);
	}

	@Override
	public void onItemsLoaded(List list) {
		activity.onLocalFilterDataLoaded(list);
	}
}
