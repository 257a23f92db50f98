/*
 * Holds an order number as text and an order type as an int code, and neither is interpreted or
 * checked here.
 */
package com.talnelia.fenbeitong.ui.order.model;

/**
 * Asks for the Ele.me order behind a takeaway order.
 */
public class EleOrderRequest {
    private String order_no;
    /**
     * The order type defaults to 0 when it is not set.
     */
    private int order_type;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }
}
