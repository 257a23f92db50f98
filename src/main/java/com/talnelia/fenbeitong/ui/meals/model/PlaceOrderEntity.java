package com.talnelia.fenbeitong.ui.meals.model;

/**
 * Reply to placing a meal order.
 */
public class PlaceOrderEntity {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
