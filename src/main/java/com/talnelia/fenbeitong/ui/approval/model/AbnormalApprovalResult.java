/*
 * Carries six yes/no flags for an approval result and passes them between Android components as a
 * Parcelable. writeToParcel stores each flag as one byte, 1 for true and 0 for false. The Parcel
 * constructor reads them back in the same order and treats any nonzero byte as true. CREATOR is
 * the hook Android calls to rebuild instances and to allocate arrays of them.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AbnormalApprovalResult implements Parcelable {

    /**
     * All six flags stay false when the no-arg constructor is used and no setter is called.
     */
    private boolean abnormalApproval;
    private boolean cgycAbnormal;
    private boolean cgAbnormal;
    private boolean lsycAbnormal;
    private boolean clxcAbnormal;
    private boolean clddAbnormal;

    public boolean isAbnormalApproval() {
        return abnormalApproval;
    }

    public void setAbnormalApproval(boolean is_abnormal_approval) {
        this.abnormalApproval = is_abnormal_approval;
    }

    public boolean isCgycAbnormal() {
        return cgycAbnormal;
    }

    public void setCgycAbnormal(boolean is_cgyc_abnormal) {
        this.cgycAbnormal = is_cgyc_abnormal;
    }

    public boolean isCgAbnormal() {
        return cgAbnormal;
    }

    public void setCgAbnormal(boolean is_cg_abnormal) {
        this.cgAbnormal = is_cg_abnormal;
    }

    public boolean isLsycAbnormal() {
        return lsycAbnormal;
    }

    public void setLsycAbnormal(boolean is_lsyc_abnormal) {
        this.lsycAbnormal = is_lsyc_abnormal;
    }

    public boolean isClxcAbnormal() {
        return clxcAbnormal;
    }

    public void setClxcAbnormal(boolean is_clxc_abnormal) {
        this.clxcAbnormal = is_clxc_abnormal;
    }

    public boolean isClddAbnormal() {
        return clddAbnormal;
    }

    public void setClddAbnormal(boolean is_cldd_abnormal) {
        this.clddAbnormal = is_cldd_abnormal;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these six writes is the wire format, because a Parcel keeps no field names. The
     * Parcel constructor must read the same six bytes in the same order, or each flag lands in the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.abnormalApproval ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cgycAbnormal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cgAbnormal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lsycAbnormal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.clxcAbnormal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.clddAbnormal ? (byte) 1 : (byte) 0);
    }

    public AbnormalApprovalResult() {
    }

    /**
     * Reads the six bytes in write order. For example, a byte of 1 in the third slot sets
     * cgAbnormal to true and a 0 there leaves it false.
     */
    protected AbnormalApprovalResult(Parcel in) {
        this.abnormalApproval = in.readByte() != 0;
        this.cgycAbnormal = in.readByte() != 0;
        this.cgAbnormal = in.readByte() != 0;
        this.lsycAbnormal = in.readByte() != 0;
        this.clxcAbnormal = in.readByte() != 0;
        this.clddAbnormal = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild one object and newArray to size arrays of this
     * type.
     */
    public static final Creator<AbnormalApprovalResult> CREATOR = new Creator<AbnormalApprovalResult>() {
        @Override
        public AbnormalApprovalResult createFromParcel(Parcel source) {
            return new AbnormalApprovalResult(source);
        }

        @Override
        public AbnormalApprovalResult[] newArray(int size) {
            return new AbnormalApprovalResult[size];
        }
    };
}
