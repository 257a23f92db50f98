/*
 * Holds a request to move an existing train order onto another train and seat. It names the order
 * and the product entries it concerns, then the new train's identity, its stations with their
 * codes, departure and arrival date and time, run time and seat. The class only stores values
 * through plain getters and setters. It checks, converts and defaults nothing, so every field
 * stays null until a setter fills it, and callers must supply the text formats the receiving side
 * expects.
 */
package com.talnelia.fenbeitong.ui.train.model;

import java.util.List;

public class TrainChangeTicketRequest {
    private String order_id;
    /**
     * The list reference given to the setter is kept as is, so later changes the caller makes to
     * that list show through this request.
     */
    private List<String> product_ids;
    private String train_code;
    private String train_no;
    private String train_type;
    private String from_station;
    private String from_station_code;
    private String to_station;
    private String to_station_code;
    /**
     * Dates and times are separate strings: a departure is the pair start_date and start_time, and
     * an arrival is arrive_date and arrive_time. Nothing here checks that they agree with
     * arrive_days or run_time.
     */
    private String start_date;
    private String start_time;
    private String arrive_date;
    private String arrive_time;
    /**
     * Kept as text like every other field; nothing here parses it as a number.
     */
    private String arrive_days;
    private String run_time;
    private String seat_type;
    private String seat_no;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public List<String> getProduct_ids() {
        return product_ids;
    }

    public void setProduct_ids(List<String> product_ids) {
        this.product_ids = product_ids;
    }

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

    public String getFrom_station() {
        return from_station;
    }

    public void setFrom_station(String from_station) {
        this.from_station = from_station;
    }

    public String getFrom_station_code() {
        return from_station_code;
    }

    public void setFrom_station_code(String from_station_code) {
        this.from_station_code = from_station_code;
    }

    public String getTo_station() {
        return to_station;
    }

    public void setTo_station(String to_station) {
        this.to_station = to_station;
    }

    public String getTo_station_code() {
        return to_station_code;
    }

    public void setTo_station_code(String to_station_code) {
        this.to_station_code = to_station_code;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getArrive_date() {
        return arrive_date;
    }

    public void setArrive_date(String arrive_date) {
        this.arrive_date = arrive_date;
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

    public String getSeat_type() {
        return seat_type;
    }

    public void setSeat_type(String seat_type) {
        this.seat_type = seat_type;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }
}
