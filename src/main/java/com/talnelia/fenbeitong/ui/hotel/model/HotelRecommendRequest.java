/*
 * Built through setters and handed between components as a Parcelable; the class has no getters.
 * All seven values are strings, coordinates, price and star included, so they travel exactly as
 * set, with no number parsing or formatting.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asks for hotels like the one opened: its code, the stay dates, the searched point, its price
 * and star level.
 */
public class HotelRecommendRequest implements Parcelable {

    private String code;
    private String begin_date;
    private String end_date;
    /**
     * Coordinates are kept as text, so whatever string is set is passed on unchanged, with no
     * range check.
     */
    private String lat;
    private String lng;
    private String price;
    private String star;

    public HotelRecommendRequest() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStar(String star) {
        this.star = star;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings in a fixed order. The Parcel constructor reads them back in the same
        // order, and any new field must go at the same place in both.
        dest.writeString(this.code);
        dest.writeString(this.begin_date);
        dest.writeString(this.end_date);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.price);
        dest.writeString(this.star);
    }

    /**
     * readString gives back null where writeString wrote null, so fields that were never set stay
     * null after the round trip.
     */
    protected HotelRecommendRequest(Parcel in) {
        this.code = in.readString();
        this.begin_date = in.readString();
        this.end_date = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.price = in.readString();
        this.star = in.readString();
    }

    public static final Creator<HotelRecommendRequest> CREATOR = new Creator<HotelRecommendRequest>() {
        @Override
        public HotelRecommendRequest createFromParcel(Parcel source) {
            return new HotelRecommendRequest(source);
        }

        @Override
        public HotelRecommendRequest[] newArray(int size) {
            return new HotelRecommendRequest[size];
        }
    };
}
