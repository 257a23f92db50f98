/*
 * Holds one address as ten string fields: id, name, address, city name and code, coordinates,
 * distance, a comment name and a company address id. It implements Serializable, and because every
 * field is a String, instances serialize without extra work.
 */
package com.talnelia.fenbeitong.ui.food.model;

import java.io.Serializable;

/**
 * A takeaway address found by keyword search (or a company location shown the same way); lat and
 * lng travel as text.
 */
public class AddressForFoodBean implements Serializable {
    private String id;
    private String name;
    private String address;
    private String cityname;
    private String city_code;
    /**
     * lat and lng are text here but double in EmployeeFoodAddressBean, so moving a point between
     * the two needs Double.parseDouble. That call throws NullPointerException on null and
     * NumberFormatException on non-numeric text.
     */
    private String lat;
    private String lng;
    /**
     * distance is text with no unit fixed here.
     */
    private String distance;
    private String comment_name;
    private String company_address_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getComment_name() {
        return comment_name;
    }

    public void setComment_name(String comment_name) {
        this.comment_name = comment_name;
    }

    public String getCompany_address_id() {
        return company_address_id;
    }

    public void setCompany_address_id(String company_address_id) {
        this.company_address_id = company_address_id;
    }
}
