/*
 * A plain mutable holder with no logic: callers set the station codes, the travel date and both
 * stations' Chinese names through the setters before the query is built.
 */
package com.talnelia.fenbeitong.ui.airline.model;

/**
 * Query for trains on the searched route and date: the fields are sent as the query parameters.
 */
public class RecommendTrainRequest {

    private String from_code;
    private String to_code;
    /**
     * The date is a String, so its format is whatever the caller puts in; nothing here parses or
     * checks it.
     */
    private String train_date;
    /**
     * The names are kept next to the codes, but nothing keeps a name matched to its code.
     */
    private String from_station_chinese_name;
    private String to_station_chinese_name;

    public String getFrom_code() {
        return from_code;
    }

    public void setFrom_code(String from_code) {
        this.from_code = from_code;
    }

    public String getTo_code() {
        return to_code;
    }

    public void setTo_code(String to_code) {
        this.to_code = to_code;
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
}
