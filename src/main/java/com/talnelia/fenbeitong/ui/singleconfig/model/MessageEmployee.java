/*
 * Pairs a busi_code string with a list of ReceiverListBean entries and lets the pair move between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order: the string first, then the typed list.
 */
package com.talnelia.fenbeitong.ui.singleconfig.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <p>
 * 包含关联员工数据的对象
 */
public class MessageEmployee implements Parcelable {
    private String busi_code;
    private List<ReceiverListBean> receiver_list;

    public String getBusi_code() {
        return busi_code;
    }

    public void setBusi_code(String busi_code) {
        this.busi_code = busi_code;
    }

    public List<ReceiverListBean> getReceiver_list() {
        return receiver_list;
    }

    public void setReceiver_list(List<ReceiverListBean> receiver_list) {
        this.receiver_list = receiver_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.busi_code);
        // A null list is written with a -1 length, and createTypedArrayList then returns null, so
        // getReceiver_list can still yield null after unparceling.
        dest.writeTypedList(this.receiver_list);
    }

    public MessageEmployee() {
    }

    protected MessageEmployee(Parcel in) {
        this.busi_code = in.readString();
        this.receiver_list = in.createTypedArrayList(ReceiverListBean.CREATOR);
    }

    /**
     * The platform finds this field by name when it rebuilds the object; newArray only allocates
     * slots and leaves each one null.
     */
    public static final Parcelable.Creator<MessageEmployee> CREATOR = new Parcelable.Creator<MessageEmployee>() {
        @Override
        public MessageEmployee createFromParcel(Parcel source) {
            return new MessageEmployee(source);
        }

        @Override
        public MessageEmployee[] newArray(int size) {
            return new MessageEmployee[size];
        }
    };
}
