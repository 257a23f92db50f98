/*
 * Holds a service fee, a default grab-fee option and the full list of grab-fee options, and can be
 * passed both as an Android Parcelable and through Java serialization. writeToParcel writes the
 * int fee, then the default option, then the list, and the Parcel constructor reads them back in
 * the same order.
 */
package com.talnelia.fenbeitong.ui.train.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs GrabFeeListBean to be Serializable, since both
 * grab_fee_def and grab_fee_list hold it; with no serialVersionUID declared, one is computed from
 * the class shape.
 */
public class TrainGrabFeeResult implements Parcelable,Serializable {
    private int service_fee;
    private GrabFeeListBean grab_fee_def;
    private List<GrabFeeListBean> grab_fee_list;

    public int getService_fee() {
        return service_fee;
    }

    public void setService_fee(int service_fee) {
        this.service_fee = service_fee;
    }

    public GrabFeeListBean getGrab_fee_def() {
        return grab_fee_def;
    }

    public void setGrab_fee_def(GrabFeeListBean grab_fee_def) {
        this.grab_fee_def = grab_fee_def;
    }

    public List<GrabFeeListBean> getGrab_fee_list() {
        return grab_fee_list;
    }

    public void setGrab_fee_list(List<GrabFeeListBean> grab_fee_list) {
        this.grab_fee_list = grab_fee_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.service_fee);
        dest.writeParcelable(this.grab_fee_def, flags);
        // A null list is written as a -1 length, and createTypedArrayList turns that back into
        // null rather than an empty list.
        dest.writeTypedList(this.grab_fee_list);
    }

    public TrainGrabFeeResult() {
    }

    protected TrainGrabFeeResult(Parcel in) {
        this.service_fee = in.readInt();
        this.grab_fee_def = in.readParcelable(GrabFeeListBean.class.getClassLoader());
        this.grab_fee_list = in.createTypedArrayList(GrabFeeListBean.CREATOR);
    }

    public static final Creator<TrainGrabFeeResult> CREATOR = new Creator<TrainGrabFeeResult>() {
        @Override
        public TrainGrabFeeResult createFromParcel(Parcel source) {
            return new TrainGrabFeeResult(source);
        }

        @Override
        public TrainGrabFeeResult[] newArray(int size) {
            return new TrainGrabFeeResult[size];
        }
    };
}
