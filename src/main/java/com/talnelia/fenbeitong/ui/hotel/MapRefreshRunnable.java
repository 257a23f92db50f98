/*
 * Runnable that calls refreshMap on the map activity each time it runs; create binds it to one
 * activity instance.
 */
package com.talnelia.fenbeitong.ui.hotel;

final class MapRefreshRunnable implements Runnable {
	private final HotelMapActivity activity;

	private MapRefreshRunnable(HotelMapActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(HotelMapActivity activity) {
		return new MapRefreshRunnable(activity);
	}

	@Override
	public void run() {
		activity.refreshMap();
	}
}
