/*
 * Holds the result of a trip check and passes it between Android components as a Parcelable. It
 * carries an error type, code and message, an exceed flag with its message, verify and apply
 * flags, and an approval list. Fields are written and read in the order they are declared, so the
 * two methods stay aligned only if a new field is added at the same place in both.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem;

import java.util.ArrayList;

public class TripPriResult implements Parcelable {

    private int err_type;
    private int err_code;
    private String err_msg;
    private boolean is_exceed;
    private String exceed_msg;
    private boolean verifyFlag;
    private boolean applyFlag;
    private ArrayList<MyApprovalItem.DataBean> apply;

    public ArrayList<MyApprovalItem.DataBean> getApply() {
        return apply;
    }

    public void setApply(ArrayList<MyApprovalItem.DataBean> apply) {
        this.apply = apply;
    }

    public int getErr_type() {
        return err_type;
    }

    public void setErr_type(int err_type) {
        this.err_type = err_type;
    }

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public boolean isIs_exceed() {
        return is_exceed;
    }

    public void setIs_exceed(boolean is_exceed) {
        this.is_exceed = is_exceed;
    }

    public String getExceed_msg() {
        return exceed_msg;
    }

    public void setExceed_msg(String exceed_msg) {
        this.exceed_msg = exceed_msg;
    }

    public boolean isVerifyFlag() {
        return verifyFlag;
    }

    public void setVerifyFlag(boolean verifyFlag) {
        this.verifyFlag = verifyFlag;
    }

    public boolean isApplyFlag() {
        return applyFlag;
    }

    public void setApplyFlag(boolean applyFlag) {
        this.applyFlag = applyFlag;
    }

    public TripPriResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three booleans travel as single bytes (1 or 0) and are read back with a non-zero
        // check; apply is written last as a typed list.
        dest.writeInt(this.err_type);
        dest.writeInt(this.err_code);
        dest.writeString(this.err_msg);
        dest.writeByte(this.is_exceed ? (byte) 1 : (byte) 0);
        dest.writeString(this.exceed_msg);
        dest.writeByte(this.verifyFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.applyFlag ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.apply);
    }

    protected TripPriResult(Parcel in) {
        this.err_type = in.readInt();
        this.err_code = in.readInt();
        this.err_msg = in.readString();
        this.is_exceed = in.readByte() != 0;
        this.exceed_msg = in.readString();
        this.verifyFlag = in.readByte() != 0;
        this.applyFlag = in.readByte() != 0;
        // createTypedArrayList returns an ArrayList, which matches the type of apply, and it needs
        // MyApprovalItem.DataBean.CREATOR to rebuild each element.
        this.apply = in.createTypedArrayList(MyApprovalItem.DataBean.CREATOR);
    }

    /**
     * Android uses CREATOR to rebuild instances; createFromParcel hands the Parcel to the
     * protected constructor above.
     */
    public static final Creator<TripPriResult> CREATOR = new Creator<TripPriResult>() {
        @Override
        public TripPriResult createFromParcel(Parcel source) {
            return new TripPriResult(source);
        }

        @Override
        public TripPriResult[] newArray(int size) {
            return new TripPriResult[size];
        }
    };
}
