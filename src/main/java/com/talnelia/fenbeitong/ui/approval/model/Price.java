/*
 * Maps a JSON object keyed by numeric strings onto five int amounts through fastjson's JSONField
 * names. For example, a payload of {"7":500,"11":300} sets plane to 500 and hotel to 300, and any
 * key absent from the JSON leaves its field at 0.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Price {
    /**
     * The key strings must match the payload exactly; renaming a Java field does not change the
     * JSON key it is bound to.
     */
    @JSONField(name = "3")
    private int car;
    @JSONField(name = "7")
    private int plane;
    @JSONField(name = "11")
    private int hotel;
    @JSONField(name = "15")
    private int train;
    @JSONField(name = "1024")
    private int other;

    public int getCar() {
        return car;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public int getPlane() {
        return plane;
    }

    public void setPlane(int plane) {
        this.plane = plane;
    }

    public int getHotel() {
        return hotel;
    }

    public void setHotel(int hotel) {
        this.hotel = hotel;
    }

    public int getTrain() {
        return train;
    }

    public void setTrain(int train) {
        this.train = train;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }
}
