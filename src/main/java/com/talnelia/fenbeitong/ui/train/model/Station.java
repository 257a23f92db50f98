/*
 * Holds one stop of a train: a station number and name, with its arrive, start and stopover times.
 * All five are Strings, so the class does no time arithmetic, and stopover_time is stored as given
 * rather than computed from the other two times.
 */
package com.talnelia.fenbeitong.ui.train.model;

public class Station {
    private String station_no;
    private String station_name;
    private String arrive_time;
    private String start_time;
    private String stopover_time;

    public String getStation_no() {
        return station_no;
    }

    public void setStation_no(String station_no) {
        this.station_no = station_no;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStopover_time() {
        return stopover_time;
    }

    public void setStopover_time(String stopover_time) {
        this.stopover_time = stopover_time;
    }
}
