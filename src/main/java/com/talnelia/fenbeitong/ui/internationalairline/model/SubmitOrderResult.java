package com.talnelia.fenbeitong.ui.internationalairline.model;

/**
 * The answer to a submitted order: the id of the order created.
 */
public class SubmitOrderResult {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
