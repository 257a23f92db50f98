/*
 * Holds a located point's details plus a list of named places, each with an address and
 * coordinates. All coordinates are strings, so code turning a picked place into an
 * EmployeeFoodAddressBean or FoodOrderParam must parse them to double. Both top-level fields are
 * null until set and are returned by reference.
 */
package com.talnelia.fenbeitong.ui.food.model;

import java.util.List;

/**
 * Places around a point: the city of the point and the nearby places, nearest first.
 */
public class NearbyFoodBean {
    /**
     * Gives city_name along with lat and lng as text; null when not supplied.
     */
    private AddressDetailBean address_detail;
    /**
     * The order is whatever the list was built with; nothing here sorts it.
     */
    private List<NearbyListBean> nearby_list;

    public AddressDetailBean getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(AddressDetailBean address_detail) {
        this.address_detail = address_detail;
    }

    public List<NearbyListBean> getNearby_list() {
        return nearby_list;
    }

    public void setNearby_list(List<NearbyListBean> nearby_list) {
        this.nearby_list = nearby_list;
    }

    public static class AddressDetailBean {
        private String city_name;
        private String lat;
        private String lng;

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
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
    }

    public static class NearbyListBean {
        private String name;
        private String address;
        /**
         * Parsing these with Double.parseDouble fails on null or non-numeric text, so check them
         * before converting.
         */
        private String lat;
        private String lng;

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
    }
}
