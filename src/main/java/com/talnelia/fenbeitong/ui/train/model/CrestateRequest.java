/*
 * Plain request bean pairing a content string with an int vendor_id, each with a getter and setter
 * and no validation.
 */
package com.talnelia.fenbeitong.ui.train.model;

public class CrestateRequest {
    private String content;
    private int vendor_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }
}
