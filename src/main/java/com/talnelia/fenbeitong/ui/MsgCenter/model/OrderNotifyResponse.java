/*
 * Holds one response of order notifications: a count, a total count and a list of OrderNotifyBean
 * entries. Every member is a plain getter and setter with no checks. Until something is set,
 * message_list is null and both counts are 0. Unlike MessageSummaryResponse, neither class here is
 * Parcelable.
 */
package com.talnelia.fenbeitong.ui.MsgCenter.model;

import java.util.List;

public class OrderNotifyResponse {

	private int count;
	private int total_count;
	/**
	 * This list is null by default and is returned as the same reference that was set, so callers
	 * should check for null before iterating.
	 */
	private List<OrderNotifyBean> message_list;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public List<OrderNotifyBean> getMessage_list() {
		return message_list;
	}

	public void setMessage_list(List<OrderNotifyBean> message_list) {
		this.message_list = message_list;
	}

	/**
	 * One order notification. Every field is a String except order_type, and create_time is kept
	 * as raw text with no parsing here.
	 */
	public static class OrderNotifyBean {

		private String content;
		private String create_time;
		private String customer_msg;
		private String id;
		private String order_msg;
		private String order_status_msg;
		private int order_type;
		/**
		 * The order id that a tap on this notification would point to, stored as a String rather
		 * than a number.
		 */
		private String redirect_order_id;
		private String title;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getCustomer_msg() {
			return customer_msg;
		}

		public void setCustomer_msg(String customer_msg) {
			this.customer_msg = customer_msg;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getOrder_msg() {
			return order_msg;
		}

		public void setOrder_msg(String order_msg) {
			this.order_msg = order_msg;
		}

		public String getOrder_status_msg() {
			return order_status_msg;
		}

		public void setOrder_status_msg(String order_status_msg) {
			this.order_status_msg = order_status_msg;
		}

		public int getOrder_type() {
			return order_type;
		}

		public void setOrder_type(int order_type) {
			this.order_type = order_type;
		}

		public String getRedirect_order_id() {
			return redirect_order_id;
		}

		public void setRedirect_order_id(String redirect_order_id) {
			this.redirect_order_id = redirect_order_id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

	}
}
