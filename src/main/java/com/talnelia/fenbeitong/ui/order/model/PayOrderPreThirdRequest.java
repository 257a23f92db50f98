/*
 * Minimal request holding just an order id and a third-party channel name, both plain Strings with
 * getters and setters and no validation.
 */
package com.talnelia.fenbeitong.ui.order.model;

public class PayOrderPreThirdRequest {
    private String fbOrderId;
    private String thirdPartChannel;

    public String getFbOrderId() {
        return fbOrderId;
    }

    public void setFbOrderId(String fbOrderId) {
        this.fbOrderId = fbOrderId;
    }

    public String getThirdPartChannel() {
        return thirdPartChannel;
    }

    public void setThirdPartChannel(String thirdPartChannel) {
        this.thirdPartChannel = thirdPartChannel;
    }
}
