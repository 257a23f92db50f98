/*
 * Wraps a single order_id string. It passes the id through a Parcel as one writeString and
 * readString pair and prints it through toString.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BookingOrderEntity implements Parcelable, Model {

    private String order_id;

    public BookingOrderEntity() {
    }

    /**
     * Sets the id directly. null is accepted and stays null after a Parcel round trip.
     */
    public BookingOrderEntity(String orderId) {
        this.order_id = orderId;
    }

    protected BookingOrderEntity(Parcel in) {
        this.order_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public String toString() {
        // A null order_id prints as order_id='null', because string concatenation turns null into
        // the text null.
        return "BookingOrderEntity{" +
                "order_id='" + order_id + '\'' +
                '}';
    }

    /**
     * Declared after the methods, but as a static field it is set when the class loads, before any
     * unparcelling uses it.
     */
    public static final Creator<BookingOrderEntity> CREATOR = new Creator<BookingOrderEntity>() {

        @Override
        public BookingOrderEntity createFromParcel(Parcel source) {
            return new BookingOrderEntity(source);
        }

        @Override
        public BookingOrderEntity[] newArray(int size) {
            return new BookingOrderEntity[size];
        }
    };
}
