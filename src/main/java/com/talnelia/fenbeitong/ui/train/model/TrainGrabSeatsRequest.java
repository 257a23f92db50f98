/*
 * Plain request bean for a seat-grab query: an order type, travel date, departure and arrival
 * station names, a list of train codes, a main seat number, and the client's version and type. It
 * has no logic and is not Parcelable, so values are read back exactly as set.
 */
package com.talnelia.fenbeitong.ui.train.model;

import java.util.ArrayList;

public class TrainGrabSeatsRequest {
    private int order_type;
    private String train_date;
    private String from_station_chinese_name;
    private String to_station_chinese_name;
    /**
     * Holds several train codes where TrainDetailRequest holds one; the setter stores the caller's
     * list itself, so later changes to that list show through the getter.
     */
    private ArrayList<String> train_codes;
    /**
     * client_version and client_type are Strings set by the caller; nothing here fills them in.
     */
    private String client_version;
    private String client_type;
    private String main_seat_no;

    public String getMain_seat_no() {
        return main_seat_no;
    }

    public void setMain_seat_no(String main_seat_no) {
        this.main_seat_no = main_seat_no;
    }

    public String getClient_version() {
        return client_version;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getTrain_date() {
        return train_date;
    }

    public void setTrain_date(String train_date) {
        this.train_date = train_date;
    }

    public String getFrom_station_chinese_name() {
        return from_station_chinese_name;
    }

    public void setFrom_station_chinese_name(String from_station_chinese_name) {
        this.from_station_chinese_name = from_station_chinese_name;
    }

    public String getTo_station_chinese_name() {
        return to_station_chinese_name;
    }

    public void setTo_station_chinese_name(String to_station_chinese_name) {
        this.to_station_chinese_name = to_station_chinese_name;
    }

    public ArrayList<String> getTrain_codes() {
        return train_codes;
    }

    public void setTrain_codes(ArrayList<String> train_codes) {
        this.train_codes = train_codes;
    }
}
