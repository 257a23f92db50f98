/*
 * Pairs a double ticket_price with an int service_fee and makes them Parcelable. writeToParcel
 * writes the double and then the int, and the Parcel constructor reads them back in that same
 * order.
 */
package com.talnelia.fenbeitong.ui.train.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceInfo implements Parcelable{

    private double ticket_price;
    private int service_fee;

    public double getTicket_price() {
        return ticket_price;
    }

    public void setTicket_price(double ticket_price) {
        this.ticket_price = ticket_price;
    }

    public int getService_fee() {
        return service_fee;
    }

    public void setService_fee(int service_fee) {
        this.service_fee = service_fee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.ticket_price);
        dest.writeInt(this.service_fee);
    }

    public PriceInfo() {
    }

    /**
     * Reading the int before the double here would misalign the Parcel, because the order must
     * mirror writeToParcel.
     */
    protected PriceInfo(Parcel in) {
        this.ticket_price = in.readDouble();
        this.service_fee = in.readInt();
    }

    /**
     * Entry point the framework uses to rebuild a PriceInfo through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PriceInfo> CREATOR = new Parcelable.Creator<PriceInfo>() {
        @Override
        public PriceInfo createFromParcel(Parcel source) {
            return new PriceInfo(source);
        }

        @Override
        public PriceInfo[] newArray(int size) {
            return new PriceInfo[size];
        }
    };
}
