package com.talnelia.fenbeitong.ui.car.model;

/**
 * Answer of a cancel: cost 0 means cancelled free of charge, otherwise message tells the charge.
 */
public class CancelCarInfo {

    private double cost;
    private String message;

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
