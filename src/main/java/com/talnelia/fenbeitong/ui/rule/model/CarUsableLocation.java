/*
 * Holds one car pickup location and moves it between screens through a Parcel. The writer and the
 * Parcel constructor handle the nine fields in the same fixed order: id, the four texts, lat, lng,
 * location_type and radius. The no-argument constructor and the setters let the JSON library fill
 * an instance.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place where a car may be called. location_type 1 is a point with a radius in metres, 2 a
 * whole city.
 */
public class CarUsableLocation implements Parcelable {

    /**
     * A primitive int, so a location that was never saved reads as id 0.
     */
    private int id;
    private String name;
    private String comment_name;
    private String city_name;
    private String city_code;
    private double lat;
    private double lng;
    private int location_type;
    /**
     * Radius is written and read for every location, whether it is a point or a whole city.
     */
    private int radius;

    public CarUsableLocation() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment_name() {
        return comment_name;
    }

    public void setComment_name(String comment_name) {
        this.comment_name = comment_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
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

    public int getLocation_type() {
        return location_type;
    }

    public void setLocation_type(int location_type) {
        this.location_type = location_type;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. Moving or adding a field here without the same change in
        // the Parcel constructor shifts every later read.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.comment_name);
        dest.writeString(this.city_name);
        dest.writeString(this.city_code);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.location_type);
        dest.writeInt(this.radius);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For example, lat must be
     * read before lng, or the two are swapped.
     */
    protected CarUsableLocation(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.comment_name = in.readString();
        this.city_name = in.readString();
        this.city_code = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.location_type = in.readInt();
        this.radius = in.readInt();
    }

    /**
     * Android looks for a public static field named CREATOR when it unparcels a CarUsableLocation.
     */
    public static final Parcelable.Creator<CarUsableLocation> CREATOR = new Parcelable.Creator<CarUsableLocation>() {
        @Override
        public CarUsableLocation createFromParcel(Parcel source) {
            return new CarUsableLocation(source);
        }

        @Override
        public CarUsableLocation[] newArray(int size) {
            return new CarUsableLocation[size];
        }
    };
}
