/*
 * Parcelable model carrying a single id string. It is built directly, rebuilt from a Parcel
 * through CREATOR, or created empty and filled by setId; toString prints the id in quotes.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddPassengerResponse implements Parcelable, Model {

    private String id;

    public AddPassengerResponse(String id) {
        this.id = id;
    }

    /**
     * Reads the one string written by writeToParcel, so the two must stay in step.
     */
    protected AddPassengerResponse(Parcel in) {
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddPassengerResponse> CREATOR = new Creator<AddPassengerResponse>() {
        @Override
        public AddPassengerResponse createFromParcel(Parcel in) {
            return new AddPassengerResponse(in);
        }

        @Override
        public AddPassengerResponse[] newArray(int size) {
            return new AddPassengerResponse[size];
        }
    };

    public AddPassengerResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "AddPassengerResponse{" +
                "id='" + id + '\'' +
                '}';
    }
}
