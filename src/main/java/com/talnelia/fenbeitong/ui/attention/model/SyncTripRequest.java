/*
 * Carries two lists of strings under the same key names that AttentionTravalList uses for its
 * change lists, where those keys hold TripChildListBean entries instead.
 */
package com.talnelia.fenbeitong.ui.attention.model;

import java.util.List;

public class SyncTripRequest {
	/**
	 * change_trip_list : ["string"]
	 * original_change_trip_list : ["string"]
	 */

	private List<String> change_trip_list;
	/**
	 * Both lists stay null until set.
	 */
	private List<String> original_change_trip_list;

	public List<String> getOriginal_change_trip_list() {
		return original_change_trip_list;
	}

	public void setOriginal_change_trip_list(List<String> original_change_trip_list) {
		this.original_change_trip_list = original_change_trip_list;
	}

	public List<String> getChange_trip_list() {
		return change_trip_list;
	}

	public void setChange_trip_list(List<String> change_trip_list) {
		this.change_trip_list = change_trip_list;
	}

}
