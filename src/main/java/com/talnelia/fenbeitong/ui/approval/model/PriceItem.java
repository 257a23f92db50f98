/*
 * Carries a name and a value string between Android components through a Parcel. writeToParcel
 * writes name then value, and the protected Parcel constructor reads them back in that same order.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of a cost breakdown: its name and its amount as text.
 */
public class PriceItem implements Parcelable {
    private String name;
    private String value;

    public PriceItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below; swapping either side would swap
        // name and value after unparceling.
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected PriceItem(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    /**
     * Android calls this to rebuild single items and arrays of them from a Parcel;
     * createFromParcel goes through the protected constructor.
     */
    public static final Creator<PriceItem> CREATOR = new Creator<PriceItem>() {
        @Override
        public PriceItem createFromParcel(Parcel source) {
            return new PriceItem(source);
        }

        @Override
        public PriceItem[] newArray(int size) {
            return new PriceItem[size];
        }
    };
}
