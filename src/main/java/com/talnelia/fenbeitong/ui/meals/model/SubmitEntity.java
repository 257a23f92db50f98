/*
 * Holds the two submission flags and passes them through a Parcel as Parcelable. Each boolean is
 * written as one byte, force_sumbit first and then exceed_submit, and the Parcel constructor reads
 * them back in the same order.
 */
package com.talnelia.fenbeitong.ui.meals.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Flags of a meal submission: forced past a rule, or submitted over the limit with a reason.
 */
public class SubmitEntity implements Parcelable {
    private boolean force_sumbit;
    private boolean exceed_submit;

    public SubmitEntity() {
    }

    public boolean isForce_sumbit() {
        return force_sumbit;
    }

    public void setForce_sumbit(boolean force_sumbit) {
        this.force_sumbit = force_sumbit;
    }

    public boolean isExceed_submit() {
        return exceed_submit;
    }

    public void setExceed_submit(boolean exceed_submit) {
        this.exceed_submit = exceed_submit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as the byte 1 and false as the byte 0, because the booleans travel as
        // single bytes.
        dest.writeByte(this.force_sumbit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.exceed_submit ? (byte) 1 : (byte) 0);
    }

    protected SubmitEntity(Parcel in) {
        // Any byte other than 0 counts as true, so a written 1 reads back as true. The order of
        // the two reads must match the order of the writes.
        this.force_sumbit = in.readByte() != 0;
        this.exceed_submit = in.readByte() != 0;
    }

    public static final Creator<SubmitEntity> CREATOR = new Creator<SubmitEntity>() {
        @Override
        public SubmitEntity createFromParcel(Parcel source) {
            return new SubmitEntity(source);
        }

        @Override
        public SubmitEntity[] newArray(int size) {
            return new SubmitEntity[size];
        }
    };
}
