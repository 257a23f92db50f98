/*
 * Request bean with one int, orderType, which stays 0 until setOrderType is called.
 */
package com.talnelia.fenbeitong.ui.car.model;

public class FenbeibiBalanceRequest {

    private int orderType;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
