/*
 * Holds one city name as text, null until setCity is called.
 */
package com.talnelia.fenbeitong.ui.attention.model;

public class TripLocationInfo {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
