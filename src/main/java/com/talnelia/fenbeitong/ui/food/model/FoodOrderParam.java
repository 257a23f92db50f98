/*
 * Collects the inputs for one order request: a company address id, order type and channel, client
 * version, coordinates, city, address lines, and the orderer's name and phone. The address part
 * uses the same field names and types as EmployeeFoodAddressBean, so a chosen address can be
 * copied over field by field.
 */
package com.talnelia.fenbeitong.ui.food.model;

/**
 * Body of the takeaway entrance login: where to deliver and who orders.
 */
public class FoodOrderParam {
    private String company_address_id;
    /**
     * order_type and order_channel are int codes with no defaults set, so an unset one stays 0.
     */
    private int order_type;
    private int order_channel;
    private String client_version;
    /**
     * Coordinates are doubles here but strings in AddressForFoodBean and NearbyFoodBean, so values
     * from those need parsing; unset ones stay 0.0.
     */
    private double lng;
    private double lat;
    private String city_code;
    private String city_name;
    /**
     * address and address_detail are separate lines, kept apart just as in
     * EmployeeFoodAddressBean.
     */
    private String address;
    private String address_detail;
    /**
     * user_name and telephone are kept as given, with no format check.
     */
    private String user_name;
    private String telephone;

    public String getCompany_address_id() {
        return company_address_id;
    }

    public void setCompany_address_id(String company_address_id) {
        this.company_address_id = company_address_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOrder_channel() {
        return order_channel;
    }

    public void setOrder_channel(int order_channel) {
        this.order_channel = order_channel;
    }

    public String getClient_version() {
        return client_version;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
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
}
