/*
 * Groups two lists of passengers into one object that can be passed through a Parcel.
 * writeToParcel and the protected constructor handle the lists in the same order, and CREATOR
 * rebuilds an instance by calling that constructor. The setters store the caller's list reference
 * as given.
 */
package com.talnelia.fenbeitong.ui.companion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;

import java.util.List;

public class NoBusinessList implements Parcelable{

    private List<PassengerResponse> lately_list;
    private List<PassengerResponse> nonbusiness_list;

    public List<PassengerResponse> getLately_list() {
        return lately_list;
    }

    public void setLately_list(List<PassengerResponse> lately_list) {
        this.lately_list = lately_list;
    }

    public List<PassengerResponse> getNonbusiness_list() {
        return nonbusiness_list;
    }

    public void setNonbusiness_list(List<PassengerResponse> nonbusiness_list) {
        this.nonbusiness_list = nonbusiness_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reading constructor, because a Parcel has no field names.
        // A null list is written as a length of -1 and is read back as null rather than as an
        // empty list.
        dest.writeTypedList(this.lately_list);
        dest.writeTypedList(this.nonbusiness_list);
    }

    public NoBusinessList() {
    }

    protected NoBusinessList(Parcel in) {
        // Each element is rebuilt through PassengerResponse's own CREATOR, so that type's parcel
        // format governs what comes back.
        this.lately_list = in.createTypedArrayList(PassengerResponse.CREATOR);
        this.nonbusiness_list = in.createTypedArrayList(PassengerResponse.CREATOR);
    }

    public static final Creator<NoBusinessList> CREATOR = new Creator<NoBusinessList>() {
        @Override
        public NoBusinessList createFromParcel(Parcel source) {
            return new NoBusinessList(source);
        }

        @Override
        public NoBusinessList[] newArray(int size) {
            return new NoBusinessList[size];
        }
    };
}
