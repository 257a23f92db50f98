/*
 * Holds three strings that may be null, baggage_name, baggage_context and color, and passes them
 * through a Parcel. writeToParcel writes them in that order and the Parcel constructor reads them
 * back in the same order, so a null stays null after a round trip.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaggeInfoBean implements Parcelable {

    private String baggage_name;
    private String baggage_context;
    private String color;

    public BaggeInfoBean() {
    }

    /**
     * The order must match writeToParcel. All three fields are strings, so a swap would not fail;
     * it would mix up the values.
     */
    protected BaggeInfoBean(Parcel in) {
        baggage_name = in.readString();
        baggage_context = in.readString();
        color = in.readString();
    }

    public static final Creator<BaggeInfoBean> CREATOR = new Creator<BaggeInfoBean>() {
        @Override
        public BaggeInfoBean createFromParcel(Parcel in) {
            return new BaggeInfoBean(in);
        }

        @Override
        public BaggeInfoBean[] newArray(int size) {
            return new BaggeInfoBean[size];
        }
    };

    public String getBaggage_name() {
        return baggage_name;
    }

    public void setBaggage_name(String baggage_name) {
        this.baggage_name = baggage_name;
    }

    public String getBaggage_context() {
        return baggage_context;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setBaggage_context(String baggage_context) {
        this.baggage_context = baggage_context;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baggage_name);
        dest.writeString(baggage_context);
        dest.writeString(color);
    }
}
