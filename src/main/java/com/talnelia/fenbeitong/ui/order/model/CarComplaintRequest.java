/*
 * Holds the three values of a car order complaint: the order id, the chosen reason and free text.
 * No value is checked here.
 */
package com.talnelia.fenbeitong.ui.order.model;

/**
 * Complaint about a car order, sent as a JSON body.
 */
public class CarComplaintRequest {
    private String order_id;
    /**
     * This name is camelCase while order_id beside it uses an underscore. Each name has to be kept
     * as it stands.
     */
    private int reasonId;
    private String content;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
