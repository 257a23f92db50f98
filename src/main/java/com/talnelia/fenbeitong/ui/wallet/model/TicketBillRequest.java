/*
 * Holds one voucher id string, exposed through a plain getter and setter.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

public class TicketBillRequest {

    private String voucherId;

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
}
