/*
 * Request naming an order, its cashier transaction and an int order type. The three fields have no
 * access modifier, so classes in the same package can also set them directly, bypassing the
 * setters.
 */
package com.talnelia.fenbeitong.ui.order.model;

public class PayOrderRequest {

    String fbOrderId;
    String cashierTxnId;
    int orderType;
    public String getFbOrderId() {
        return fbOrderId;
    }

    public void setFbOrderId(String fbOrderId) {
        this.fbOrderId = fbOrderId;
    }

    public String getCashierTxnId() {
        return cashierTxnId;
    }

    public void setCashierTxnId(String cashierTxnId) {
        this.cashierTxnId = cashierTxnId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
