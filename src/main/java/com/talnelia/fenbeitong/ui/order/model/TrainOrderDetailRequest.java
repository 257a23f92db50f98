package com.talnelia.fenbeitong.ui.order.model;

/**
 * Asks for a train order's detail.
 */
public class TrainOrderDetailRequest {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
