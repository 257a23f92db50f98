package com.talnelia.fenbeitong.ui.hotel.model;

import java.util.List;

/**
 * One page of a hotel search and the number of pages.
 */
public class HotelSearchResult {

    private String total_page;
    private List<HotelItem> hotel_list;

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public List<HotelItem> getHotel_list() {
        return hotel_list;
    }

    public void setHotel_list(List<HotelItem> hotel_list) {
        this.hotel_list = hotel_list;
    }
}
