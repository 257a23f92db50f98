/*
 * Holds one option the user can pick: the reason text, an optional detail text and a selection
 * flag. It goes through a Parcel as reason, detail and then the flag as one byte, and the Parcel
 * constructor reads them in that same order.
 */
package com.talnelia.fenbeitong.ui.remark.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One reason or remark the user can pick, with optional detail text.
 */
public class Remark implements Parcelable {

    private String reason;
    private String detail;
    private boolean selected;

    public Remark() {
    }

    /**
     * Leaves detail null, so an option made this way has no detail text until setDetail is called.
     */
    public Remark(String reason, boolean selected) {
        this.reason = reason;
        this.selected = selected;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reason);
        dest.writeString(this.detail);
        // The flag is written as 1 or 0. The reader takes any non-zero byte as selected.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * The reads must stay in the same order as the writes in writeToParcel, or the texts will swap
     * or shift.
     */
    protected Remark(Parcel in) {
        this.reason = in.readString();
        this.detail = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<Remark> CREATOR = new Creator<Remark>() {
        @Override
        public Remark createFromParcel(Parcel source) {
            return new Remark(source);
        }

        @Override
        public Remark[] newArray(int size) {
            return new Remark[size];
        }
    };
}
