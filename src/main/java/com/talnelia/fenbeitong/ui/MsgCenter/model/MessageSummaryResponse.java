/*
 * Holds the unread-notification summary: a total unread count and flag, plus one Summary for each
 * notification category (spend, order, approval, booking, system). Both the outer class and
 * Summary are Parcelable, so they can be carried in a Parcel. Each writeToParcel and its matching
 * Parcel constructor must handle the fields in exactly the same order, so adding or moving a field
 * means changing both.
 */
package com.talnelia.fenbeitong.ui.MsgCenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageSummaryResponse implements Parcelable {

	private int total_unread_count;
	private boolean total_unread_state;
	private Summary spend_notify;
	private Summary order_notify;
	private Summary approval_notify;
	private Summary booking_notify;
	private Summary system_notify;

	public int getTotal_unread_count() {
		return total_unread_count;
	}

	public void setTotal_unread_count(int total_unread_count) {
		this.total_unread_count = total_unread_count;
	}

	public boolean isTotal_unread_state() {
		return total_unread_state;
	}

	public void setTotal_unread_state(boolean total_unread_state) {
		this.total_unread_state = total_unread_state;
	}

	public Summary getSpend_notify() {
		return spend_notify;
	}

	public void setSpend_notify(Summary spend_notify) {
		this.spend_notify = spend_notify;
	}

	public Summary getOrder_notify() {
		return order_notify;
	}

	public void setOrder_notify(Summary order_notify) {
		this.order_notify = order_notify;
	}

	public Summary getApproval_notify() {
		return approval_notify;
	}

	public void setApproval_notify(Summary approval_notify) {
		this.approval_notify = approval_notify;
	}

	public Summary getBooking_notify() {
		return booking_notify;
	}

	public void setBooking_notify(Summary booking_notify) {
		this.booking_notify = booking_notify;
	}

	public Summary getSystem_notify() {
		return system_notify;
	}

	public void setSystem_notify(Summary system_notify) {
		this.system_notify = system_notify;
	}

	/**
	 * One category's unread count, unread flag, title, description and type string. Any of the
	 * string fields may be null.
	 */
	public static class Summary implements Parcelable {

		private int unread_count;
		private boolean unread_state;
		private String msg_title;
		private String msg_desc;
		private String type;

		public int getUnread_count() {
			return unread_count;
		}

		public void setUnread_count(int unread_count) {
			this.unread_count = unread_count;
		}

		public boolean isUnread_state() {
			return unread_state;
		}

		public void setUnread_state(boolean unread_state) {
			this.unread_state = unread_state;
		}

		public String getMsg_title() {
			return msg_title;
		}

		public void setMsg_title(String msg_title) {
			this.msg_title = msg_title;
		}

		public String getMsg_desc() {
			return msg_desc;
		}

		public void setMsg_desc(String msg_desc) {
			this.msg_desc = msg_desc;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}


		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The write order is unread_count, unread_state, msg_title, msg_desc, type, and the Parcel
		 * constructor reads back in that same sequence.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.unread_count);
			// The boolean travels as one byte, 1 or 0. The reader treats any non-zero byte as
			// true.
			dest.writeByte(this.unread_state ? (byte) 1 : (byte) 0);
			dest.writeString(this.msg_title);
			dest.writeString(this.msg_desc);
			dest.writeString(this.type);
		}

		public Summary() {
		}

		protected Summary(Parcel in) {
			this.unread_count = in.readInt();
			this.unread_state = in.readByte() != 0;
			this.msg_title = in.readString();
			this.msg_desc = in.readString();
			this.type = in.readString();
		}

		/**
		 * CREATOR is the hook Parcel uses to rebuild Summary objects, including the nested reads
		 * done with readParcelable.
		 */
		public static final Creator<Summary> CREATOR = new Creator<Summary>() {
			@Override
			public Summary createFromParcel(Parcel source) {
				return new Summary(source);
			}

			@Override
			public Summary[] newArray(int size) {
				return new Summary[size];
			}
		};
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.total_unread_count);
		dest.writeByte(this.total_unread_state ? (byte) 1 : (byte) 0);
		// The five summaries are written in the order spend, order, approval, booking, system.
		// writeParcelable also accepts a null summary, which is read back as null.
		dest.writeParcelable(this.spend_notify, flags);
		dest.writeParcelable(this.order_notify, flags);
		dest.writeParcelable(this.approval_notify, flags);
		dest.writeParcelable(this.booking_notify, flags);
		dest.writeParcelable(this.system_notify, flags);
	}

	public MessageSummaryResponse() {
	}

	protected MessageSummaryResponse(Parcel in) {
		this.total_unread_count = in.readInt();
		this.total_unread_state = in.readByte() != 0;
		// Summary's class loader lets readParcelable resolve the nested Summary type. The five
		// reads mirror the write order exactly.
		this.spend_notify = in.readParcelable(Summary.class.getClassLoader());
		this.order_notify = in.readParcelable(Summary.class.getClassLoader());
		this.approval_notify = in.readParcelable(Summary.class.getClassLoader());
		this.booking_notify = in.readParcelable(Summary.class.getClassLoader());
		this.system_notify = in.readParcelable(Summary.class.getClassLoader());
	}

	public static final Parcelable.Creator<MessageSummaryResponse> CREATOR = new Parcelable.Creator<MessageSummaryResponse>() {
		@Override
		public MessageSummaryResponse createFromParcel(Parcel source) {
			return new MessageSummaryResponse(source);
		}

		@Override
		public MessageSummaryResponse[] newArray(int size) {
			return new MessageSummaryResponse[size];
		}
	};
}
