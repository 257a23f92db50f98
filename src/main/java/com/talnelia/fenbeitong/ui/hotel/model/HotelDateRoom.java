package com.talnelia.fenbeitong.ui.hotel.model;

/**
 * One day of the hotel calendar: the date (yyyy-MM-dd) and whether the hotel has a room then.
 */
public class HotelDateRoom {

    private String date;
    private boolean has_room;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isHas_room() {
        return has_room;
    }

    public void setHas_room(boolean has_room) {
        this.has_room = has_room;
    }
}
