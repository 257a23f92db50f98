/*
 * Base for order info that can be sent through an Android Parcel, holding a coupon amount, an
 * exceed flag with its text, and a passenger list. The fields and the Parcel constructor are
 * protected, so a subclass can read the fields and its own Parcel constructor can call this one to
 * read them.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;

import java.util.ArrayList;

public class BaseMidApprovalOrderInfo implements Parcelable {
    protected double coupon;
    protected boolean is_exceed;
    protected String exceedContent;
    protected ArrayList<PassengerResponse> passengers;

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public boolean is_exceed() {
        return is_exceed;
    }

    public void setIs_exceed(boolean is_exceed) {
        this.is_exceed = is_exceed;
    }

    public String getExceedContent() {
        return exceedContent;
    }

    public void setExceedContent(String exceedContent) {
        this.exceedContent = exceedContent;
    }

    public ArrayList<PassengerResponse> getPassengers() {
        return passengers;
    }

    public void setPassengers(ArrayList<PassengerResponse> passengers) {
        this.passengers = passengers;
    }

    public BaseMidApprovalOrderInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order exceedContent, passengers, coupon, is_exceed, which differs
     * from the order they are declared in. The Parcel constructor reads the same sequence, so the
     * two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.exceedContent);
        dest.writeTypedList(this.passengers);
        dest.writeDouble(this.coupon);
        // The flag travels as a byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.is_exceed ? (byte) 1 : (byte) 0);
    }

    protected BaseMidApprovalOrderInfo(Parcel in) {
        this.exceedContent = in.readString();
        // createTypedArrayList rebuilds each passenger with PassengerResponse.CREATOR. A null list
        // written by writeTypedList comes back as null rather than as an empty list.
        this.passengers = in.createTypedArrayList(PassengerResponse.CREATOR);
        this.coupon = in.readDouble();
        this.is_exceed = in.readByte() != 0;
    }
}
