/*
 * Holds one page of car orders, a total count plus a list of CarOrder entries, and lets it travel
 * inside an Android Parcel. writeToParcel writes the count and then the list. The Parcel
 * constructor reads them back in that same order through CarOrder.CREATOR.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CarOrderList implements Parcelable {

    /**
     * Stored on its own and never checked against results.size(), so the two can differ.
     */
    private int total_count;
    private List<CarOrder> results;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<CarOrder> getResults() {
        return results;
    }

    public void setResults(List<CarOrder> results) {
        this.results = results;
    }

    public CarOrderList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total_count);
        // A null list is written as a -1 length marker, so it comes back as null rather than as an
        // empty list.
        dest.writeTypedList(this.results);
    }

    /**
     * Reads must follow the write order: the int count first, then the typed list.
     */
    protected CarOrderList(Parcel in) {
        this.total_count = in.readInt();
        this.results = in.createTypedArrayList(CarOrder.CREATOR);
    }

    public static final Creator<CarOrderList> CREATOR = new Creator<CarOrderList>() {
        @Override
        public CarOrderList createFromParcel(Parcel source) {
            return new CarOrderList(source);
        }

        @Override
        public CarOrderList[] newArray(int size) {
            return new CarOrderList[size];
        }
    };
}
