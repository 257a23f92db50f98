/*
 * Holds six independent int settings, one each for air, car, hotel, mall, dinner and train
 * bookings, each exposed through a getter and setter. The sample shows values 0 and 1, and any
 * field not set stays 0. The class is neither Parcelable nor Model, so it is not passed through
 * Android parcels like the other models here.
 */
package com.talnelia.fenbeitong.ui.airline.model;

public class ReasonSettingResponse {


    /**
     * order_reason_air : 0
     * order_reason_car : 0
     * order_reason_hotel : 0
     * order_reason_mall : 0
     * order_reason_dinner : 1
     * order_reason_train : 0
     */

    private int order_reason_air;
    /**
     * The setters store whatever int they receive. No field is checked against a range or tied to
     * another.
     */
    private int order_reason_car;
    private int order_reason_hotel;
    private int order_reason_mall;
    private int order_reason_dinner;
    private int order_reason_train;

    public int getOrder_reason_air() {
        return order_reason_air;
    }

    public void setOrder_reason_air(int order_reason_air) {
        this.order_reason_air = order_reason_air;
    }

    public int getOrder_reason_car() {
        return order_reason_car;
    }

    public void setOrder_reason_car(int order_reason_car) {
        this.order_reason_car = order_reason_car;
    }

    public int getOrder_reason_hotel() {
        return order_reason_hotel;
    }

    public void setOrder_reason_hotel(int order_reason_hotel) {
        this.order_reason_hotel = order_reason_hotel;
    }

    public int getOrder_reason_mall() {
        return order_reason_mall;
    }

    public void setOrder_reason_mall(int order_reason_mall) {
        this.order_reason_mall = order_reason_mall;
    }

    public int getOrder_reason_dinner() {
        return order_reason_dinner;
    }

    public void setOrder_reason_dinner(int order_reason_dinner) {
        this.order_reason_dinner = order_reason_dinner;
    }

    public int getOrder_reason_train() {
        return order_reason_train;
    }

    public void setOrder_reason_train(int order_reason_train) {
        this.order_reason_train = order_reason_train;
    }
}
