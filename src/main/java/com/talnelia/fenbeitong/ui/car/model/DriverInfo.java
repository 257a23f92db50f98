/*
 * Carries a driver's display data between Android components as a Parcelable: writeToParcel
 * flattens nine fields and the protected constructor, which CREATOR calls, reads them back in the
 * same order. Getters and setters are plain field access, and toString prints every field.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverInfo implements Parcelable {

    /**
     * createFromParcel builds one object from the stream; newArray lets the platform allocate a
     * typed array when an array of DriverInfo is unparceled.
     */
    public static final Creator<DriverInfo> CREATOR = new Creator<DriverInfo>() {
        @Override
        public DriverInfo createFromParcel(Parcel source) {
            return new DriverInfo(source);
        }

        @Override
        public DriverInfo[] newArray(int size) {
            return new DriverInfo[size];
        }
    };
    /**
     * dlat and dlng default to 0.0 when never set, and that value is written to the Parcel
     * unchanged; the Strings below default to null, which writeString and readString carry through
     * as null.
     */
    private double dlat;
    private double dlng;
    private String driver_avatar;
    private String driver_car_type;
    private String driver_card;
    private String driver_name;
    /**
     * Stored as a plain int; negative values are not rejected by the setter.
     */
    private int driver_order_count;
    private String driver_phone;
    private String driver_car_color;

    public String getDriver_car_color() {
        return driver_car_color;
    }

    public void setDriver_car_color(String driver_car_color) {
        this.driver_car_color = driver_car_color;
    }

    public double getDlat() {
        return dlat;
    }

    public void setDlat(double dlat) {
        this.dlat = dlat;
    }

    public double getDlng() {
        return dlng;
    }

    public void setDlng(double dlng) {
        this.dlng = dlng;
    }

    public String getDriver_avatar() {
        return driver_avatar;
    }

    public void setDriver_avatar(String driver_avatar) {
        this.driver_avatar = driver_avatar;
    }

    public String getDriver_car_type() {
        return driver_car_type;
    }

    public void setDriver_car_type(String driver_car_type) {
        this.driver_car_type = driver_car_type;
    }

    public String getDriver_card() {
        return driver_card;
    }

    public void setDriver_card(String driver_card) {
        this.driver_card = driver_card;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public int getDriver_order_count() {
        return driver_order_count;
    }

    public void setDriver_order_count(int driver_order_count) {
        this.driver_order_count = driver_order_count;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public DriverInfo() {
    }

    /**
     * Returns 0, as nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.dlat);
        dest.writeDouble(this.dlng);
        dest.writeString(this.driver_avatar);
        dest.writeString(this.driver_car_type);
        dest.writeString(this.driver_card);
        dest.writeString(this.driver_name);
        dest.writeInt(this.driver_order_count);
        dest.writeString(this.driver_phone);
        dest.writeString(this.driver_car_color);
    }

    /**
     * Mirrors writeToParcel step by step; adding a field means appending a write there and a read
     * here at the same position.
     */
    protected DriverInfo(Parcel in) {
        this.dlat = in.readDouble();
        this.dlng = in.readDouble();
        this.driver_avatar = in.readString();
        this.driver_car_type = in.readString();
        this.driver_card = in.readString();
        this.driver_name = in.readString();
        this.driver_order_count = in.readInt();
        this.driver_phone = in.readString();
        this.driver_car_color = in.readString();
    }

    @Override
    public String toString() {
        return "DriverInfo{" +
                "dlat=" + dlat +
                ", dlng=" + dlng +
                ", driver_avatar='" + driver_avatar + '\'' +
                ", driver_car_type='" + driver_car_type + '\'' +
                ", driver_card='" + driver_card + '\'' +
                ", driver_name='" + driver_name + '\'' +
                ", driver_order_count=" + driver_order_count +
                ", driver_phone='" + driver_phone + '\'' +
                ", driver_car_color='" + driver_car_color + '\'' +
                '}';
    }
}
