/*
 * Holds a booking result's order_id and over_time as plain strings, set and read through simple
 * accessors with no parsing or checks.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

public class BookPurchaseResult {

    private String order_id;
    private String over_time;

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
