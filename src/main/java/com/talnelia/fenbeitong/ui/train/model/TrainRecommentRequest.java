/*
 * Plain holder for a train recommendation query: the travel date, a departure time and the origin
 * and destination station names. Every field is a string stored exactly as given, with no parsing
 * or checks, so null stays null and any date or time format is left to whoever fills and reads the
 * object.
 */
package com.talnelia.fenbeitong.ui.train.model;

public class TrainRecommentRequest {

    private String train_date;

    private String start_train_time;

    private String from_station_chinese_name;

    private String to_station_chinese_name;

    public String getTrain_date() {
        return train_date;
    }

    public void setTrain_date(String train_date) {
        this.train_date = train_date;
    }

    public String getStart_train_time() {
        return start_train_time;
    }

    public void setStart_train_time(String start_train_time) {
        this.start_train_time = start_train_time;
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
