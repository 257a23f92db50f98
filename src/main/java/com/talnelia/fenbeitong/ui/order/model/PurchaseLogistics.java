/*
 * Holds one delivery step as content text and a message time, both strings, so the time is neither
 * parsed nor ordered here.
 */
package com.talnelia.fenbeitong.ui.order.model;

/**
 * One step of a purchase's delivery.
 */
public class PurchaseLogistics {
    private String content;
    private String msg_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }
}
