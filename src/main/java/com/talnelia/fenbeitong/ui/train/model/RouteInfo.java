/*
 * Holds one train route: codes, type, the from and to stations by name and code, dates, departure
 * and arrival times, days to arrival and running time, all as Strings. It lets Android pass the
 * route between components as a Parcelable. Because every field is a String, the class does no
 * date or time parsing and keeps whatever format it was given. writeToParcel and the protected
 * Parcel constructor walk the thirteen fields in the same order, and CREATOR ties them together
 * when Android rebuilds the object.
 */
package com.talnelia.fenbeitong.ui.train.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteInfo implements Parcelable {
    private String train_code;
    private String train_no;
    private String train_type;
    private String from_station_name;
    private String from_station_code;
    private String to_station_name;
    private String to_station_code;
    /**
     * Start and end dates are Strings, so their format is whatever the sender used.
     */
    private String train_start_date;
    private String train_end_date;
    private String start_time;
    private String arrive_time;
    /**
     * Held as a String like the times, so any day offset has to be parsed by the reader.
     */
    private String arrive_days;
    private String run_time;

    public String getTrain_code() {
        return train_code;
    }

    public void setTrain_code(String train_code) {
        this.train_code = train_code;
    }

    public String getTrain_no() {
        return train_no;
    }

    public void setTrain_no(String train_no) {
        this.train_no = train_no;
    }

    public String getTrain_type() {
        return train_type;
    }

    public void setTrain_type(String train_type) {
        this.train_type = train_type;
    }

    public String getFrom_station_name() {
        return from_station_name;
    }

    public void setFrom_station_name(String from_station_name) {
        this.from_station_name = from_station_name;
    }

    public String getFrom_station_code() {
        return from_station_code;
    }

    public void setFrom_station_code(String from_station_code) {
        this.from_station_code = from_station_code;
    }

    public String getTo_station_name() {
        return to_station_name;
    }

    public void setTo_station_name(String to_station_name) {
        this.to_station_name = to_station_name;
    }

    public String getTo_station_code() {
        return to_station_code;
    }

    public void setTo_station_code(String to_station_code) {
        this.to_station_code = to_station_code;
    }

    public String getTrain_start_date() {
        return train_start_date;
    }

    public void setTrain_start_date(String train_start_date) {
        this.train_start_date = train_start_date;
    }

    public String getTrain_end_date() {
        return train_end_date;
    }

    public void setTrain_end_date(String train_end_date) {
        this.train_end_date = train_end_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getArrive_days() {
        return arrive_days;
    }

    public void setArrive_days(String arrive_days) {
        this.arrive_days = arrive_days;
    }

    public String getRun_time() {
        return run_time;
    }

    public void setRun_time(String run_time) {
        this.run_time = run_time;
    }

    /**
     * Leaves every field null, for code that fills the route through setters; the Parcel
     * constructor is the other way to build one.
     */
    public RouteInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters. Each writeString here pairs with the readString at the same position in
        // the constructor below, so a new field must be added to both at the same place, or every
        // later field reads the wrong value.
        dest.writeString(this.train_code);
        dest.writeString(this.train_no);
        dest.writeString(this.train_type);
        dest.writeString(this.from_station_name);
        dest.writeString(this.from_station_code);
        dest.writeString(this.to_station_name);
        dest.writeString(this.to_station_code);
        dest.writeString(this.train_start_date);
        dest.writeString(this.train_end_date);
        dest.writeString(this.start_time);
        dest.writeString(this.arrive_time);
        dest.writeString(this.arrive_days);
        dest.writeString(this.run_time);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them, since a Parcel keeps no field
     * names, only positions.
     */
    protected RouteInfo(Parcel in) {
        this.train_code = in.readString();
        this.train_no = in.readString();
        this.train_type = in.readString();
        this.from_station_name = in.readString();
        this.from_station_code = in.readString();
        this.to_station_name = in.readString();
        this.to_station_code = in.readString();
        this.train_start_date = in.readString();
        this.train_end_date = in.readString();
        this.start_time = in.readString();
        this.arrive_time = in.readString();
        this.arrive_days = in.readString();
        this.run_time = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR; newArray returns an array of the given size
     * with null entries.
     */
    public static final Creator<RouteInfo> CREATOR = new Creator<RouteInfo>() {
        @Override
        public RouteInfo createFromParcel(Parcel source) {
            return new RouteInfo(source);
        }

        @Override
        public RouteInfo[] newArray(int size) {
            return new RouteInfo[size];
        }
    };
}
