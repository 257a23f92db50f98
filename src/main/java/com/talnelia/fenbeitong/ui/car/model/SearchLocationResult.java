/*
 * Wraps a list of Location results so it can be parcelled, writing and reading the list as a
 * single typed list through Location's CREATOR.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchLocationResult implements Parcelable {

    /**
     * May be null or empty: a null list parcels as length -1 and reads back as null, and an empty
     * one comes back as an empty list.
     */
    private List<Location> place_list;

    public List<Location> getPlace_list() {
        return place_list;
    }

    public void setPlace_list(List<Location> place_list) {
        this.place_list = place_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.place_list);
    }

    public SearchLocationResult() {
    }

    /**
     * Reads only the single typed list that writeToParcel wrote.
     */
    protected SearchLocationResult(Parcel in) {
        this.place_list = in.createTypedArrayList(Location.CREATOR);
    }

    public static final Parcelable.Creator<SearchLocationResult> CREATOR = new Parcelable.Creator<SearchLocationResult>() {
        @Override
        public SearchLocationResult createFromParcel(Parcel source) {
            return new SearchLocationResult(source);
        }

        @Override
        public SearchLocationResult[] newArray(int size) {
            return new SearchLocationResult[size];
        }
    };
}
