/*
 * Holds a count plus a flat list of TripChildListBean entries. total_count is stored as given and
 * is not derived from the list.
 */
package com.talnelia.fenbeitong.ui.attention.model;

import java.util.List;

public class HistorialTravel {

	private int total_count;
	private List<TripChildListBean> trip_list;

	public int getTotal_count() {
		return total_count;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public List<TripChildListBean> getTrip_list() {
		return trip_list;
	}

	public void setTrip_list(List<TripChildListBean> trip_list) {
		this.trip_list = trip_list;
	}

}
