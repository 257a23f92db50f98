/*
 * Holds a travel time string and an int travel type, and can be passed through an Android Parcel.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApprovalHistoryTimeResult implements Parcelable {
    String travel_time;
    int travel_type;

    public int getTravel_type() {
        return travel_type;
    }

    public void setTravel_type(int travel_type) {
        this.travel_type = travel_type;
    }

    public String getTravel_time() {
        return travel_time;
    }

    public void setTravel_time(String travel_time) {
        this.travel_time = travel_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes travel_time first and travel_type second, and the Parcel constructor reads them in
     * that same order. A new field must go at the same position in both places, or values shift
     * into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.travel_time);
        dest.writeInt(this.travel_type);
    }

    public ApprovalHistoryTimeResult() {
    }

    protected ApprovalHistoryTimeResult(Parcel in) {
        this.travel_time = in.readString();
        this.travel_type = in.readInt();
    }

    /**
     * The framework finds this field by name to rebuild instances. createFromParcel delegates to
     * the protected Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<ApprovalHistoryTimeResult> CREATOR = new Parcelable.Creator<ApprovalHistoryTimeResult>() {
        @Override
        public ApprovalHistoryTimeResult createFromParcel(Parcel source) {
            return new ApprovalHistoryTimeResult(source);
        }

        @Override
        public ApprovalHistoryTimeResult[] newArray(int size) {
            return new ApprovalHistoryTimeResult[size];
        }
    };
}
