/*
 * Parcelable value object for a place with eleven fields and plain getters and setters.
 * writeToParcel and the Parcel constructor copy those fields in one fixed order, so a Location can
 * travel in an Intent or Bundle. The boarding-point lookup creates one and sets lat and lng. It
 * then fills displayname with the first POI title, or with the formatted address when no POI is
 * found, and sets address and city from the reverse-geocoded address. Strings stay null and
 * numbers stay 0 until set.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place for a car ride (boarding point, destination, home or company address). Also stored in
 * the local history table: id is the row key, databaseType 0 marks a history row. type is 1 for
 * home and 2 for company.
 */
public class Location implements Parcelable {

    private int id;
    private String displayname;
    private String address;
    private String city;
    private String area;
    private String province;
    private String description;
    /**
     * These are doubles, but the boarding-point lookup passes float coordinates, so values set
     * there carry only float precision.
     */
    private double lat;
    private double lng;
    private int type;
    private int databaseType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDatabaseType() {
        return databaseType;
    }

    public void setDatabaseType(int databaseType) {
        this.databaseType = databaseType;
    }

    public Location() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor read for read: three ints, six strings and
     * two doubles, in the sequence below. A new field has to go in at the same spot in both
     * methods, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.displayname);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.province);
        dest.writeString(this.description);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.type);
        dest.writeInt(this.databaseType);
    }

    /**
     * Values are read back in exactly the order writeToParcel wrote them. readString returns null
     * for a string written as null, so unset names and addresses survive the round trip as null.
     */
    protected Location(Parcel in) {
        this.id = in.readInt();
        this.displayname = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.province = in.readString();
        this.description = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.type = in.readInt();
        this.databaseType = in.readInt();
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
