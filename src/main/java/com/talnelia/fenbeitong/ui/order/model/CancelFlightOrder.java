package com.talnelia.fenbeitong.ui.order.model;

/**
 * Answer to cancelling a flight order.
 */
public class CancelFlightOrder {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
