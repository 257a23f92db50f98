/*
 * Runnable that calls reLocate on the map activity when run, so the relocation can be posted or
 * scheduled as a task.
 */
package com.talnelia.fenbeitong.ui.hotel;

final class MapLocateRunnable implements Runnable {
	private final HotelMapActivity activity;

	private MapLocateRunnable(HotelMapActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(HotelMapActivity activity) {
		return new MapLocateRunnable(activity);
	}

	@Override
	public void run() {
		activity.reLocate();
	}
}
