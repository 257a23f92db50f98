/*
 * Holds two BookingOrderStatus values, one per direction of a booking, and carries them across
 * Android Parcels. Both statuses are written and read with writeParcelable and readParcelable in
 * the fixed order inbound, then outbound. The Parcel constructor that CREATOR calls must keep that
 * same order.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BookingOrderResponse implements Parcelable, Model {

    private BookingOrderStatus inbound;
    private BookingOrderStatus outbound;

    public BookingOrderResponse() {
    }

    public BookingOrderResponse(BookingOrderStatus inbound, BookingOrderStatus outbound) {
        this.inbound = inbound;
        this.outbound = outbound;
    }

    /**
     * readParcelable uses the BookingOrderStatus class loader to rebuild each status, and a status
     * that was written as null reads back as null.
     */
    protected BookingOrderResponse(Parcel in) {
        inbound = in.readParcelable(BookingOrderStatus.class.getClassLoader());
        outbound = in.readParcelable(BookingOrderStatus.class.getClassLoader());
    }

    public static final Creator<BookingOrderResponse> CREATOR = new Creator<BookingOrderResponse>() {
        @Override
        public BookingOrderResponse createFromParcel(Parcel in) {
            return new BookingOrderResponse(in);
        }

        @Override
        public BookingOrderResponse[] newArray(int size) {
            return new BookingOrderResponse[size];
        }
    };

    /**
     * Swapping these two writes without also swapping the reads would swap the two legs on the
     * receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(inbound, flags);
        dest.writeParcelable(outbound, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BookingOrderStatus getInbound() {
        return inbound;
    }

    public void setInbound(BookingOrderStatus inbound) {
        this.inbound = inbound;
    }

    public BookingOrderStatus getOutbound() {
        return outbound;
    }

    public void setOutbound(BookingOrderStatus outbound) {
        this.outbound = outbound;
    }

    @Override
    public String toString() {
        return "BookingOrderResponse{" +
                "inbound=" + inbound +
                ", outbound=" + outbound +
                '}';
    }
}
