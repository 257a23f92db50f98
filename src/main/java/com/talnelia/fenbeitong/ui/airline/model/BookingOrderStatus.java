/*
 * Wraps one booking answer so it can pass between Android components. code goes in as an int, msg
 * as a string and the order as a nested Parcelable, in the same order in writeToParcel and in the
 * Parcel constructor. A null data, as on an error, is written as a null marker and read back as
 * null.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of booking one leg: code 0 with the created order in data, or an error code and msg.
 */
public class BookingOrderStatus implements Parcelable, Model {

    private int code;
    private String msg;
    private BookingOrderEntity data;

    public BookingOrderStatus() {
    }

    protected BookingOrderStatus(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // BookingOrderEntity has to be Parcelable for writeParcelable to take it. Its class loader
        // lets readParcelable find its CREATOR.
        data = in.readParcelable(BookingOrderEntity.class.getClassLoader());
    }

    /**
     * Android finds this field by name to rebuild the status from a parcel.
     */
    public static final Creator<BookingOrderStatus> CREATOR = new Creator<BookingOrderStatus>() {
        @Override
        public BookingOrderStatus createFromParcel(Parcel in) {
            return new BookingOrderStatus(in);
        }

        @Override
        public BookingOrderStatus[] newArray(int size) {
            return new BookingOrderStatus[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BookingOrderEntity getData() {
        return data;
    }

    public void setData(BookingOrderEntity data) {
        this.data = data;
    }
}
