/*
 * Holds one order's id, an int status, two pairs of coordinate strings and two place names, and
 * lets Android pass it around as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that
 * same order. The no-arg constructor and the setters let code build or change an instance
 * directly.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CallCarOrder implements Parcelable {
    private String order_id;
    private int status;
    private String dptLat;
    private String dptLng;
    private String detLat;
    private String detLng;
    private String departureName;
    private String arrivalName;

    /**
     * Reads fields in exactly the order writeToParcel writes them, with status read between
     * order_id and dptLat; Parcel stores no field names, so reordering or adding a field on only
     * one side shifts every later read.
     */
    protected CallCarOrder(Parcel in) {
        order_id = in.readString();
        status = in.readInt();
        dptLat = in.readString();
        dptLng = in.readString();
        detLat = in.readString();
        detLng = in.readString();
        departureName = in.readString();
        arrivalName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, because writeString records a null and readString
        // returns it as null.
        dest.writeString(order_id);
        dest.writeInt(status);
        dest.writeString(dptLat);
        dest.writeString(dptLng);
        dest.writeString(detLat);
        dest.writeString(detLng);
        dest.writeString(departureName);
        dest.writeString(arrivalName);
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special marshalling flag is
     * needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<CallCarOrder> CREATOR = new Creator<CallCarOrder>() {
        @Override
        public CallCarOrder createFromParcel(Parcel in) {
            return new CallCarOrder(in);
        }

        @Override
        public CallCarOrder[] newArray(int size) {
            return new CallCarOrder[size];
        }
    };

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDptLat() {
        return dptLat;
    }

    public void setDptLat(String dptLat) {
        this.dptLat = dptLat;
    }

    public String getDptLng() {
        return dptLng;
    }

    public void setDptLng(String dptLng) {
        this.dptLng = dptLng;
    }

    public String getDetLat() {
        return detLat;
    }

    public void setDetLat(String detLat) {
        this.detLat = detLat;
    }

    public String getDetLng() {
        return detLng;
    }

    public void setDetLng(String detLng) {
        this.detLng = detLng;
    }

    public String getDepartureName() {
        return departureName;
    }

    public void setDepartureName(String departureName) {
        this.departureName = departureName;
    }

    public String getArrivalName() {
        return arrivalName;
    }

    public void setArrivalName(String arrivalName) {
        this.arrivalName = arrivalName;
    }

    public CallCarOrder() {
    }

}
