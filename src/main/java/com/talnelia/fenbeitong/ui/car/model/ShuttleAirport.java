/*
 * Holds one shuttle airport entry as plain mutable fields, with a getter and setter for each;
 * nothing is validated or derived.
 */
package com.talnelia.fenbeitong.ui.car.model;

/**
 * An airport terminal for the shuttle: airport code, terminal code and position.
 */
public class ShuttleAirport {

    private String name;
    private String code;
    private String terminal_code;
    /**
     * Latitude and longitude are primitive doubles, so an entry whose position was never set reads
     * as 0.0, 0.0 rather than null, and a caller cannot tell "unset" from a real zero.
     */
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTerminal_code() {
        return terminal_code;
    }

    public void setTerminal_code(String terminal_code) {
        this.terminal_code = terminal_code;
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
