/*
 * Pairs a group name with its HotelAlbumItem list so that both can cross components in one
 * Parcelable. The list is written and rebuilt through HotelAlbumItem's own parceling.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A named group of hotel photos (e.g. 外观, 客房) as listed in the hotel detail.
 */
public class Photos implements Parcelable {

    private String name;
    private List<HotelAlbumItem> images;

    public Photos() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HotelAlbumItem> getImages() {
        return images;
    }

    public void setImages(List<HotelAlbumItem> images) {
        this.images = images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeTypedList writes each item through its writeToParcel. A null list is written as a
        // marker, so the constructor gets null back, not an empty list.
        dest.writeTypedList(this.images);
    }

    protected Photos(Parcel in) {
        this.name = in.readString();
        // Must come after the name and use HotelAlbumItem.CREATOR, matching the write order.
        this.images = in.createTypedArrayList(HotelAlbumItem.CREATOR);
    }

    public static final Creator<Photos> CREATOR = new Creator<Photos>() {
        @Override
        public Photos createFromParcel(Parcel source) {
            return new Photos(source);
        }

        @Override
        public Photos[] newArray(int size) {
            return new Photos[size];
        }
    };
}
