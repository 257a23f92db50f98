/*
 * Captures an owner object and a list, and when run passes both to the static onPostExecuteResult
 * of HotelSearchActivity$8.
 */
package com.talnelia.fenbeitong.ui.hotel;

import java.util.List;

final class SearchHistoryRunnable implements Runnable {
	private final HotelSearchActivity$8 owner;
	private final List list;

	private SearchHistoryRunnable(HotelSearchActivity$8 owner, List list) {
		this.owner = owner;
		// The list is held by reference, not copied.
		this.list = list;
	}

	public static Runnable create(HotelSearchActivity$8 owner, List list) {
		return new SearchHistoryRunnable(owner, list);
	}

	public void run() {
		HotelSearchActivity$8.onPostExecuteResult(this.owner, this.list);
	}
}
