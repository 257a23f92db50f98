/*
 * Holds a role's id, name and integer item type, and implements Parcelable so roles can be passed
 * between Android components. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A role that can stand as an approval node: its id, name and node type (item_type).
 */
public class ApprovalRole implements Parcelable {
    private String id;
    private String name;
    private int item_type;

    /**
     * The empty constructor leaves id and name null and item_type at 0.
     */
    public ApprovalRole() {
    }

    /**
     * Sets all three fields at once, so a role can be built in one call.
     */
    public ApprovalRole(String id, String name, int item_type) {
        this.id = id;
        this.name = name;
        this.item_type = item_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.item_type);
    }

    /**
     * Reads id, then name, then item_type. Swapping any two reads would misplace every later
     * value.
     */
    protected ApprovalRole(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.item_type = in.readInt();
    }

    /**
     * Required static CREATOR for rebuilding roles and arrays of them.
     */
    public static final Creator<ApprovalRole> CREATOR = new Creator<ApprovalRole>() {
        @Override
        public ApprovalRole createFromParcel(Parcel source) {
            return new ApprovalRole(source);
        }

        @Override
        public ApprovalRole[] newArray(int size) {
            return new ApprovalRole[size];
        }
    };
}
