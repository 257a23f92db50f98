/*
 * Holds one integer status and carries it across an Android Parcel. writeToParcel writes that int,
 * and the protected Parcel constructor reads it back when CREATOR rebuilds the object. Both sides
 * handle exactly one int in the same order.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdatePassengerResponse implements Parcelable, Model {
    private int status;

    public UpdatePassengerResponse() {
    }

    public UpdatePassengerResponse(int status) {
        this.status = status;
    }

    /**
     * Parcel looks up a public static field with exactly this name to unparcel the class. Here it
     * delegates to the protected Parcel constructor, and newArray only allocates an empty array of
     * the requested size.
     */
    public static final Creator<UpdatePassengerResponse> CREATOR = new Creator<UpdatePassengerResponse>() {
        @Override
        public UpdatePassengerResponse createFromParcel(Parcel in) {
            return new UpdatePassengerResponse(in);
        }

        @Override
        public UpdatePassengerResponse[] newArray(int size) {
            return new UpdatePassengerResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
    }

    @Override
    public String toString() {
        return "AddPassengerResponse{" +
                "status='" + status + '\'' +
                '}';
    }

    /**
     * Reads the single int that writeToParcel wrote. Any field added later must be written and
     * read in the same position on both sides, or every later value shifts.
     */
    protected UpdatePassengerResponse(Parcel in) {
        this.status = in.readInt();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int uid) {
        this.status = uid;
    }
}
