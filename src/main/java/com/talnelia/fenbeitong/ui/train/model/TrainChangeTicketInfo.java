/*
 * Bundles a train order's detail with its list of passengers into one Parcelable, so both can be
 * passed together through an Android Parcel. writeToParcel emits the detail and then the list. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.talnelia.fenbeitong.ui.train.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainPassenger;

import java.util.List;

public class TrainChangeTicketInfo implements Parcelable {
    private TrainOrderDetail orderDetail;
    private List<TrainPassenger> passengerList;

    public TrainOrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(TrainOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public List<TrainPassenger> getPassengerList() {
        return passengerList;
    }

    public void setPassengerList(List<TrainPassenger> passengerList) {
        this.passengerList = passengerList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The detail goes first and the typed list second; the Parcel constructor must read in
        // this exact order, or the list's bytes would be read as the detail.
        dest.writeParcelable(this.orderDetail, flags);
        dest.writeTypedList(this.passengerList);
    }

    public TrainChangeTicketInfo() {
    }

    protected TrainChangeTicketInfo(Parcel in) {
        this.orderDetail = in.readParcelable(TrainOrderDetail.class.getClassLoader());
        this.passengerList = in.createTypedArrayList(TrainPassenger.CREATOR);
    }

    public static final Parcelable.Creator<TrainChangeTicketInfo> CREATOR = new Parcelable.Creator<TrainChangeTicketInfo>() {
        @Override
        public TrainChangeTicketInfo createFromParcel(Parcel source) {
            return new TrainChangeTicketInfo(source);
        }

        @Override
        public TrainChangeTicketInfo[] newArray(int size) {
            return new TrainChangeTicketInfo[size];
        }
    };
}
