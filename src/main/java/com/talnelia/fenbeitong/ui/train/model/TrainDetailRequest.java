/*
 * Carries the parameters for a train detail query: an order type, the travel date, the departure
 * and arrival station names and a train code, on top of whatever BaseRequestBean supplies. It
 * holds data only, with plain getters and setters.
 */
package com.talnelia.fenbeitong.ui.train.model;

import com.talnelia.fenbeitong.ui.base.BaseRequestBean;

public class TrainDetailRequest extends BaseRequestBean {
    private int order_type;
    /**
     * Kept as a String; no date format is checked or converted here, so callers must supply the
     * form the receiver expects.
     */
    private String train_date;
    private String from_station_chinese_name;
    private String to_station_chinese_name;
    private String train_code;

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

    public String getTrain_code() {
        return train_code;
    }

    public void setTrain_code(String train_code) {
        this.train_code = train_code;
    }
}
