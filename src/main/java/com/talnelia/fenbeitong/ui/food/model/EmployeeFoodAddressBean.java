/*
 * Stores a delivery address as strings for id, contact name, phone, address lines and city, plus
 * double coordinates, a default flag and a company address id. It implements Serializable, and all
 * of its fields are Strings, doubles or a boolean, so instances serialize without extra work.
 */
package com.talnelia.fenbeitong.ui.food.model;

import java.io.Serializable;

/**
 * An employee's takeaway delivery address (also the result of picking a place on the map).
 */
public class EmployeeFoodAddressBean implements Serializable {
    private String id;
    private String user_name;
    private String telephone;
    private String address;
    private String address_detail;
    private String city_name;
    private String city_code;
    /**
     * Primitive doubles: an unset point reads as 0.0, 0.0 and cannot be told apart from a real
     * point at that spot, so callers needing "no location" must track it elsewhere.
     */
    private double lat;
    private double lng;
    /**
     * The getter is named isIs_default because the field name already starts with is; the value is
     * false until set.
     */
    private boolean is_default;
    /**
     * Same company_address_id field name as in AddressForFoodBean, FoodOrderParam and
     * CheckAddressModel, so the value can be copied across them as is.
     */
    private String company_address_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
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

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public String getCompany_address_id() {
        return company_address_id;
    }

    public void setCompany_address_id(String company_address_id) {
        this.company_address_id = company_address_id;
    }
}
