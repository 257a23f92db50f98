/*
 * Holds one check reason, the remarks the user can pick from, and the remark picked, and passes
 * them between screens through a Parcel. The parcel holds type, title, the remark list and the
 * selected remark, in that order, and the Parcel constructor reads them back in the same order.
 */
package com.talnelia.fenbeitong.ui.remark.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One check reason (of a check type) with the remarks to choose from and the chosen one.
 */
public class Reason implements Parcelable {

    private int type;
    private String title;
    private List<Remark> remarks;
    private Remark selectedRemark;

    public Reason() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Remark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<Remark> remarks) {
        this.remarks = remarks;
    }

    public Remark getSelectedRemark() {
        return selectedRemark;
    }

    public void setSelectedRemark(Remark selectedRemark) {
        this.selectedRemark = selectedRemark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title);
        // Each Remark is written through its own writeToParcel. A null list is written as a
        // marker, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.remarks);
        // The selected remark is written as a separate object. After unparcelling it is a
        // different instance from the equal entry in remarks, so an identity check between the two
        // fails.
        dest.writeParcelable(this.selectedRemark, flags);
    }

    protected Reason(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.remarks = in.createTypedArrayList(Remark.CREATOR);
        // Remark's class loader lets the Parcel find the Remark class when it reads the object
        // back.
        this.selectedRemark = in.readParcelable(Remark.class.getClassLoader());
    }

    public static final Creator<Reason> CREATOR = new Creator<Reason>() {
        @Override
        public Reason createFromParcel(Parcel source) {
            return new Reason(source);
        }

        @Override
        public Reason[] newArray(int size) {
            return new Reason[size];
        }
    };
}
