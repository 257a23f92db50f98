/*
 * Carries the fields for creating a takeaway delivery address as plain values with getters and
 * setters. A bean-based JSON serializer emits them under the keys comment_name, address,
 * city_name, city_code, lat and lng.
 */
package com.talnelia.fenbeitong.ui.rule.model;

/**
 * A takeaway delivery address to create: remark name, address, city and coordinates.
 */
public class AddTakeawayAddressParam {

    private String comment_name;
    private String address;
    private String city_name;
    private String city_code;
    /**
     * The coordinates are primitive doubles, so unset values are sent as 0.0 instead of being left
     * out.
     */
    private double lat;
    private double lng;

    public String getComment_name() {
        return comment_name;
    }

    public void setComment_name(String comment_name) {
        this.comment_name = comment_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
}
