/*
 * Holds one message receiver's id, name and department as Strings, and lets Android pass it
 * between components as a Parcelable.
 */
package com.talnelia.fenbeitong.ui.singleconfig.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An employee who receives a message: id, name and department.
 */
public class ReceiverListBean implements Parcelable {

    private String id;
    private String name;
    private String dept;

    public ReceiverListBean() {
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

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, dept must match the reads in the protected constructor below;
        // a new field has to be added to both at the same position.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.dept);
    }

    protected ReceiverListBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.dept = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR; createFromParcel calls the Parcel constructor,
     * and newArray gives an array of nulls of the given size.
     */
    public static final Parcelable.Creator<ReceiverListBean> CREATOR = new Parcelable.Creator<ReceiverListBean>() {
        @Override
        public ReceiverListBean createFromParcel(Parcel source) {
            return new ReceiverListBean(source);
        }

        @Override
        public ReceiverListBean[] newArray(int size) {
            return new ReceiverListBean[size];
        }
    };
}
