/*
 * Carries one restaurant's fields and can pass them between Android components as a Parcelable.
 * writeToParcel writes the nine fields in a fixed order, and the protected Parcel constructor
 * reads them back in that same order. CREATOR is the hook the platform calls to rebuild an
 * instance from a Parcel, or to size an array of them. Any field that is added or moved must
 * change in both methods in the same position.
 */
package com.talnelia.fenbeitong.ui.meals.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A restaurant where a meal can be paid (list row and detail).
 */
public class Restaurant implements Parcelable {
    private String shop_id;
    private String koufu_shop_id;
    private String branch_shop_name;
    private String address;
    private String main_image_url;
    private String per_pay;
    /**
     * This is the only field that is not a String. It defaults to 0 when never set and is written
     * and read as a long.
     */
    private long distance;
    private String business_time;
    private String mobile_no;

    public Restaurant() {
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getKoufu_shop_id() {
        return koufu_shop_id;
    }

    public void setKoufu_shop_id(String koufu_shop_id) {
        this.koufu_shop_id = koufu_shop_id;
    }

    public String getBranch_shop_name() {
        return branch_shop_name;
    }

    public void setBranch_shop_name(String branch_shop_name) {
        this.branch_shop_name = branch_shop_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMain_image_url() {
        return main_image_url;
    }

    public void setMain_image_url(String main_image_url) {
        this.main_image_url = main_image_url;
    }

    public String getPer_pay() {
        return per_pay;
    }

    public void setPer_pay(String per_pay) {
        this.per_pay = per_pay;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    @Override
    public int describeContents() {
        // Returning 0 states that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is shop_id, koufu_shop_id, branch_shop_name, address, main_image_url,
        // per_pay, distance, business_time and mobile_no, and it must match the reads in the
        // Parcel constructor. If the two sides drift apart, each later field is read from the
        // wrong slot.
        dest.writeString(this.shop_id);
        dest.writeString(this.koufu_shop_id);
        dest.writeString(this.branch_shop_name);
        dest.writeString(this.address);
        dest.writeString(this.main_image_url);
        dest.writeString(this.per_pay);
        dest.writeLong(this.distance);
        dest.writeString(this.business_time);
        dest.writeString(this.mobile_no);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them, with distance as the seventh
     * value and read as a long. Parcel's writeString and readString carry a null String through as
     * null.
     */
    protected Restaurant(Parcel in) {
        this.shop_id = in.readString();
        this.koufu_shop_id = in.readString();
        this.branch_shop_name = in.readString();
        this.address = in.readString();
        this.main_image_url = in.readString();
        this.per_pay = in.readString();
        this.distance = in.readLong();
        this.business_time = in.readString();
        this.mobile_no = in.readString();
    }

    public static final Creator<Restaurant> CREATOR = new Creator<Restaurant>() {
        @Override
        public Restaurant createFromParcel(Parcel source) {
            return new Restaurant(source);
        }

        @Override
        public Restaurant[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new Restaurant[size];
        }
    };
}
