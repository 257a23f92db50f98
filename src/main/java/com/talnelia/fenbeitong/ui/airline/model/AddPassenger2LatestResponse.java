/*
 * Parcelable model carrying a list of id strings. writeToParcel writes the list with
 * writeStringList, and the Parcel constructor, reached through CREATOR, reads it back with
 * createStringArrayList.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddPassenger2LatestResponse implements Parcelable, Model {
    private List<String> id;

    protected AddPassenger2LatestResponse(Parcel in) {
        // Must read exactly what writeToParcel wrote, in the same order, or the rebuilt id list is
        // wrong.
        id = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddPassenger2LatestResponse> CREATOR = new Creator<AddPassenger2LatestResponse>() {
        @Override
        public AddPassenger2LatestResponse createFromParcel(Parcel in) {
            return new AddPassenger2LatestResponse(in);
        }

        @Override
        public AddPassenger2LatestResponse[] newArray(int size) {
            return new AddPassenger2LatestResponse[size];
        }
    };

    public AddPassenger2LatestResponse() {
    }

    public List<String> getId() {
        return id;
    }

    public void setId(List<String> id) {
        this.id = id;
    }
}
