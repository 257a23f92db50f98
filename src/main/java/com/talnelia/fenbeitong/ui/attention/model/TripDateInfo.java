/*
 * Pairs a date with a weather value, both as unparsed text that stays null until set.
 */
package com.talnelia.fenbeitong.ui.attention.model;

public class TripDateInfo {

    private String date;
    private String weather;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
