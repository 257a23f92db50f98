/*
 * Wraps a list of Location entries so the list can be carried inside a Parcel, writing and reading
 * it as one typed list through Location's CREATOR.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeComAddressResult implements Parcelable {

    /**
     * Package-private and may be null; a null list is written as length -1 and reads back as null.
     */
    List<Location> address_list;

    public List<Location> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<Location> address_list) {
        this.address_list = address_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.address_list);
    }

    public HomeComAddressResult() {
    }

    /**
     * Must read exactly what writeToParcel wrote: one typed list and nothing else.
     */
    protected HomeComAddressResult(Parcel in) {
        this.address_list = in.createTypedArrayList(Location.CREATOR);
    }

    public static final Parcelable.Creator<HomeComAddressResult> CREATOR = new Parcelable.Creator<HomeComAddressResult>() {
        @Override
        public HomeComAddressResult createFromParcel(Parcel source) {
            return new HomeComAddressResult(source);
        }

        @Override
        public HomeComAddressResult[] newArray(int size) {
            return new HomeComAddressResult[size];
        }
    };
}
