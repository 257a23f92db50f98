/*
 * Holds the result of an address check: a flag for whether location is limited, and a list of
 * takeaway location ids. It implements Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must read and write the fields in the same order.
 */
package com.talnelia.fenbeitong.ui.food.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckAddressResult implements Parcelable {

    private boolean limitLocation;
    private List<String> takeawayLocationIds;

    public CheckAddressResult() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, the byte first and then the
     * string list. Reordering one side alone would mix up the values.
     */
    protected CheckAddressResult(Parcel in) {
        // The boolean travels as a byte: 1 for true, 0 for false, and any nonzero byte reads back
        // as true.
        limitLocation = in.readByte() != 0;
        takeawayLocationIds = in.createStringArrayList();
    }

    public boolean isLimitLocation() {
        return limitLocation;
    }

    public void setLimitLocation(boolean limitLocation) {
        this.limitLocation = limitLocation;
    }

    public List<String> getTakeawayLocationIds() {
        return takeawayLocationIds;
    }

    public void setTakeawayLocationIds(List<String> takeawayLocationIds) {
        this.takeawayLocationIds = takeawayLocationIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (limitLocation ? 1 : 0));
        dest.writeStringList(takeawayLocationIds);
    }

    /**
     * Android rebuilds instances through this static CREATOR field, so it must stay public and
     * keep this name.
     */
    public static final Creator<CheckAddressResult> CREATOR = new Creator<CheckAddressResult>() {
        @Override
        public CheckAddressResult createFromParcel(Parcel in) {
            return new CheckAddressResult(in);
        }

        @Override
        public CheckAddressResult[] newArray(int size) {
            return new CheckAddressResult[size];
        }
    };
}
