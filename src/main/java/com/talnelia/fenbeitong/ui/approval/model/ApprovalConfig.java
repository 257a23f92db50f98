/*
 * Holds four integer settings and passes them between Android components as a Parcelable. Each
 * value is written as one int, and the Parcel constructor reads them back in the same fixed order:
 * whether_trip_apply_budget, apply_reason_chailv, apply_reason_desc, apply_reason_taxi. That order
 * is set by the fields, not by the order of the getters below.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApprovalConfig implements Parcelable {

    /**
     * All four values are 0 when built with the no-arg constructor and left unset.
     */
    private int whether_trip_apply_budget;
    private int apply_reason_chailv;
    private int apply_reason_desc;
    private int apply_reason_taxi;


    public int getApply_reason_taxi() {
        return apply_reason_taxi;
    }

    public void setApply_reason_taxi(int apply_reason_taxi) {
        this.apply_reason_taxi = apply_reason_taxi;
    }

    public int getApply_reason_chailv() {
        return apply_reason_chailv;
    }

    public void setApply_reason_chailv(int apply_reason_chailv) {
        this.apply_reason_chailv = apply_reason_chailv;
    }

    public int getApply_reason_desc() {
        return apply_reason_desc;
    }

    public void setApply_reason_desc(int apply_reason_desc) {
        this.apply_reason_desc = apply_reason_desc;
    }

    public int getWhether_trip_apply_budget() {
        return whether_trip_apply_budget;
    }

    public void setWhether_trip_apply_budget(int whether_trip_apply_budget) {
        this.whether_trip_apply_budget = whether_trip_apply_budget;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the contract with the Parcel constructor. Swapping two lines in
     * only one of the two places would silently exchange those two values, since both are plain
     * ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.whether_trip_apply_budget);
        dest.writeInt(this.apply_reason_chailv);
        dest.writeInt(this.apply_reason_desc);
        dest.writeInt(this.apply_reason_taxi);
    }

    public ApprovalConfig() {
    }

    /**
     * Mirrors writeToParcel line for line.
     */
    protected ApprovalConfig(Parcel in) {
        this.whether_trip_apply_budget = in.readInt();
        this.apply_reason_chailv = in.readInt();
        this.apply_reason_desc = in.readInt();
        this.apply_reason_taxi = in.readInt();
    }

    /**
     * Android uses this to recreate instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<ApprovalConfig> CREATOR = new Creator<ApprovalConfig>() {
        @Override
        public ApprovalConfig createFromParcel(Parcel source) {
            return new ApprovalConfig(source);
        }

        @Override
        public ApprovalConfig[] newArray(int size) {
            return new ApprovalConfig[size];
        }
    };
}
