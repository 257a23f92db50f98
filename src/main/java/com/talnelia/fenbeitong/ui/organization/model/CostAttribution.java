/*
 * Holds a cost attribution's id, name and category, which can be parceled between screens or
 * serialized whole.
 */
package com.talnelia.fenbeitong.ui.organization.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Where an order's cost goes: a department (category 1) or a cost centre project (category 2).
 * Serializable because ACache stores the last choice; Parcelable for the order requests.
 */
public class CostAttribution implements Parcelable, Serializable {

    private String id;
    private String name;
    /**
     * Stays 0 until set, and 0 matches neither category.
     */
    private int category;

    public CostAttribution() {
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

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Reads in the same order writeToParcel writes: id, name, then category; changing the order on
     * one side without the other shifts every later value.
     */
    protected CostAttribution(Parcel in) {
        id = in.readString();
        name = in.readString();
        category = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(category);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds each instance through the protected Parcel constructor, so reading stays in step with
     * writeToParcel.
     */
    public static final Creator<CostAttribution> CREATOR = new Creator<CostAttribution>() {
        @Override
        public CostAttribution createFromParcel(Parcel in) {
            return new CostAttribution(in);
        }

        @Override
        public CostAttribution[] newArray(int size) {
            return new CostAttribution[size];
        }
    };
}
