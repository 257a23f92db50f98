/*
 * Pairs a company name with a CarUsableLocation and a usage flag, and is Parcelable. The three
 * fields are written and read in the same order.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationResponse implements Parcelable {
    private String companyName;
    private CarUsableLocation location;
    private boolean isUsed;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public CarUsableLocation getLocation() {
        return location;
    }

    public void setLocation(CarUsableLocation location) {
        this.location = location;
    }

    public boolean isIsUsed() {
        return isUsed;
    }

    public void setIsUsed(boolean used) {
        isUsed = used;
    }

    public LocationResponse() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyName);
        // The location is nested as its own Parcelable, passing the same flags down. It is read
        // back with CarUsableLocation's class loader so its concrete class can be resolved.
        dest.writeParcelable(this.location, flags);
        dest.writeByte(this.isUsed ? (byte) 1 : (byte) 0);
    }

    protected LocationResponse(Parcel in) {
        this.companyName = in.readString();
        this.location = in.readParcelable(CarUsableLocation.class.getClassLoader());
        // The usage flag travels as one byte, and any nonzero value reads back as true.
        this.isUsed = in.readByte() != 0;
    }

    public static final Creator<LocationResponse> CREATOR = new Creator<LocationResponse>() {
        @Override
        public LocationResponse createFromParcel(Parcel source) {
            return new LocationResponse(source);
        }

        @Override
        public LocationResponse[] newArray(int size) {
            return new LocationResponse[size];
        }
    };
}
