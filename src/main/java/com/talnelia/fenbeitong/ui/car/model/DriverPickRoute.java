/*
 * Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance can pass through an Intent or Bundle but carries no data across.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of the route the driver takes to the passenger.
 */
public class DriverPickRoute implements Parcelable {

    public DriverPickRoute() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected DriverPickRoute(Parcel in) {
    }

    /**
     * Android finds CREATOR by this name to rebuild instances, and newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<DriverPickRoute> CREATOR = new Creator<DriverPickRoute>() {
        @Override
        public DriverPickRoute createFromParcel(Parcel source) {
            return new DriverPickRoute(source);
        }

        @Override
        public DriverPickRoute[] newArray(int size) {
            return new DriverPickRoute[size];
        }
    };
}
