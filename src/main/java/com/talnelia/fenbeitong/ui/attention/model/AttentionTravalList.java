/*
 * Holds one trip-list payload: a total count, two flags, a list of message strings, two flat lists
 * of TripChildListBean entries under the change keys, and trip_list, which nests entries by city,
 * then by date, then by trip. Every member is a plain field with a getter and setter, so nothing
 * here is computed, checked or kept in step. For example, total_count is stored as given and need
 * not match the size of any list.
 */
package com.talnelia.fenbeitong.ui.attention.model;

import java.util.List;

public class AttentionTravalList {

	private boolean sync_state_init;
	/**
	 * Defaults to false when never set. It is a separate field from the flag of the same name on
	 * each TripChildListBean.
	 */
	private boolean ransfer;
	private int total_count;
	/**
	 * Getters hand back this same list reference, so a caller that edits the returned list edits
	 * this object. A list that was never set reads as null rather than empty.
	 */
	private List<TripChildListBean> original_change_trip_list;
	private List<TripChildListBean> change_trip_list;
	private List<String> message_list;
	private List<TripListBean> trip_list;

	public boolean isSync_state_init() {
		return sync_state_init;
	}

	public void setSync_state_init(boolean sync_state_init) {
		this.sync_state_init = sync_state_init;
	}

	public List<TripChildListBean> getOriginal_change_trip_list() {
		return original_change_trip_list;
	}

	public void setOriginal_change_trip_list(List<TripChildListBean> original_change_trip_list) {
		this.original_change_trip_list = original_change_trip_list;
	}

	public List<TripChildListBean> getChange_trip_list() {
		return change_trip_list;
	}

	public void setChange_trip_list(List<TripChildListBean> change_trip_list) {
		this.change_trip_list = change_trip_list;
	}

	public boolean isRansfer() {
		return ransfer;
	}

	public void setRansfer(boolean ransfer) {
		this.ransfer = ransfer;
	}

	public List<String> getMessage_list() {
		return message_list;
	}

	public void setMessage_list(List<String> message_list) {
		this.message_list = message_list;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public List<TripListBean> getTrip_list() {
		return trip_list;
	}

	public void setTrip_list(List<TripListBean> trip_list) {
		this.trip_list = trip_list;
	}

	/**
	 * One city group. A TripListBean holds its date groups and each DateListBean holds its
	 * TripChildListBean entries, so an entry is reached as
	 * trip_list[i].date_list[j].trip_child_list[k].
	 */
	public static class TripListBean {

		private String city;
		private List<DateListBean> date_list;

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public List<DateListBean> getDate_list() {
			return date_list;
		}

		public void setDate_list(List<DateListBean> date_list) {
			this.date_list = date_list;
		}

		public static class DateListBean {

			private String weather;
			private String date;
			private List<TripChildListBean> trip_child_list;

			public String getWeather() {
				return weather;
			}

			public void setWeather(String weather) {
				this.weather = weather;
			}

			public String getDate() {
				return date;
			}

			public void setDate(String date) {
				this.date = date;
			}

			public List<TripChildListBean> getTrip_child_list() {
				return trip_child_list;
			}

			public void setTrip_child_list(List<TripChildListBean> trip_child_list) {
				this.trip_child_list = trip_child_list;
			}

		}
	}

}
