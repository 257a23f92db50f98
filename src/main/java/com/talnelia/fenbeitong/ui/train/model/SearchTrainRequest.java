/*
 * Collects the inputs for a train search as a Serializable bean: two station names, a date, a
 * train code, an order type, three sort settings and a train type. Each sits behind a getter and
 * setter with no checks.
 */
package com.talnelia.fenbeitong.ui.train.model;

import java.io.Serializable;

/**
 * 火车票搜索火车班次请求实体类
 */
public class SearchTrainRequest implements Serializable{
    /**
     * The accessors for this field and the next drop the underscore before name
     * (getFrom_station_chinesename and so on), so callers must use those method names rather than
     * the field names.
     */
    private String from_station_chinese_name;
    private String to_station_chinese_name;
    private String train_date;
    private String train_code;
    private int order_type;
    /**
     * The three sort settings and trainType are plain ints with no range enforced here, and
     * nothing in this class relates them to each other.
     */
    private int durationSort;
    private int departTimeSort;
    private int departPriceSort;
    private int trainType;

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getTrain_code() {
        return train_code;
    }

    public void setTrain_code(String train_code) {
        this.train_code = train_code;
    }

    public String getTrain_date() {
        return train_date;
    }

    public void setTrain_date(String train_date) {
        this.train_date = train_date;
    }

    public String getFrom_station_chinesename() {
        return from_station_chinese_name;
    }

    public void setFrom_station_chinesename(String from_station_chinesename) {
        this.from_station_chinese_name = from_station_chinesename;
    }

    public String getTo_station_chinesename() {
        return to_station_chinese_name;
    }

    public void setTo_station_chinesename(String to_station_chinesename) {
        this.to_station_chinese_name = to_station_chinesename;
    }

    public int getDurationSort() {
        return durationSort;
    }

    public void setDurationSort(int durationSort) {
        this.durationSort = durationSort;
    }

    public int getDepartTimeSort() {
        return departTimeSort;
    }

    public void setDepartTimeSort(int departTimeSort) {
        this.departTimeSort = departTimeSort;
    }

    public int getDepartPriceSort() {
        return departPriceSort;
    }

    public void setDepartPriceSort(int departPriceSort) {
        this.departPriceSort = departPriceSort;
    }

}
