/*
 * Carries four yes/no authorisations for non-employee bookings (train, domestic air, international
 * air, hotel) and passes them between components as a Parcelable. writeToParcel writes each flag
 * as one byte, the protected constructor reads them back in the same order, and CREATOR calls that
 * constructor. All flags default to false.
 */
package com.talnelia.fenbeitong.ui.companion.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NonEmployeeBookingAuthResponse implements Parcelable{
    //火车授权
    private boolean unemployeeTrain;
    //国内机票授权
    private boolean unemployeeAir;
    //国际机票授权
    private boolean unemployeeIntlAir;
    //酒店授权
    private boolean unemployeeHotel;


    public boolean isUnemployeeTrain() {
        return unemployeeTrain;
    }

    public void setUnemployeeTrain(boolean unemployeeTrain) {
        this.unemployeeTrain = unemployeeTrain;
    }

    public boolean isUnemployeeAir() {
        return unemployeeAir;
    }

    public boolean isUnemployeeIntlAir() {
        return unemployeeIntlAir;
    }

    public void setUnemployeeIntlAir(boolean unemployeeIntlAir) {
        this.unemployeeIntlAir = unemployeeIntlAir;
    }

    public void setUnemployeeAir(boolean unemployeeAir) {
        this.unemployeeAir = unemployeeAir;
    }

    public boolean isUnemployeeHotel() {
        return unemployeeHotel;
    }

    public void setUnemployeeHotel(boolean unemployeeHotel) {
        this.unemployeeHotel = unemployeeHotel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hotel is written before international air, unlike the order the fields are declared in.
        // The constructor below reads in this write order, so any new flag must be added at the
        // same position in both places.
        dest.writeByte(this.unemployeeTrain ? (byte) 1 : (byte) 0);
        dest.writeByte(this.unemployeeAir ? (byte) 1 : (byte) 0);
        dest.writeByte(this.unemployeeHotel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.unemployeeIntlAir ? (byte) 1 : (byte) 0);
    }

    public NonEmployeeBookingAuthResponse() {
    }

    protected NonEmployeeBookingAuthResponse(Parcel in) {
        // Any non-zero byte reads as true. For example, writing true for train and false for the
        // rest produces bytes 1,0,0,0, which restore train only.
        this.unemployeeTrain = in.readByte() != 0;
        this.unemployeeAir = in.readByte() != 0;
        this.unemployeeHotel = in.readByte() != 0;
        this.unemployeeIntlAir = in.readByte() != 0;
    }

    public static final Creator<NonEmployeeBookingAuthResponse> CREATOR = new Creator<NonEmployeeBookingAuthResponse>() {
        @Override
        public NonEmployeeBookingAuthResponse createFromParcel(Parcel source) {
            return new NonEmployeeBookingAuthResponse(source);
        }

        @Override
        public NonEmployeeBookingAuthResponse[] newArray(int size) {
            return new NonEmployeeBookingAuthResponse[size];
        }
    };
}
