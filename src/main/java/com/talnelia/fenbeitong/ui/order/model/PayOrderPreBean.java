/*
 * Carries the outcome of a pay attempt for an order: the order and cashier transaction ids, the
 * employee, an int pay status, and whether the result came from a third-party channel, together
 * with that channel and its raw result text. It is a plain bean of private fields with getters and
 * setters and no logic.
 */
package com.talnelia.fenbeitong.ui.order.model;

public class PayOrderPreBean {

    /**
     * 是否是第三方支付结果
     */
    private  boolean thirdPartPay;
    /**
     * 第三方支付通道
     */
    private String thirdPartChannel;
    /**
     * 第三方支付结果
     */
    private String thirdPartResult;
    private String fbOrderId;
    private String cashierTxnId;
    private String employeeId;
    /**
     * No constants define the status values here, and the field reads 0 until setPayStatus is
     * called.
     */
    private int payStatus;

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

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public boolean isThirdPartPay() {
        return thirdPartPay;
    }

    public void setThirdPartPay(boolean thirdPartPay) {
        this.thirdPartPay = thirdPartPay;
    }

    public String getThirdPartChannel() {
        return thirdPartChannel;
    }

    public void setThirdPartChannel(String thirdPartChannel) {
        this.thirdPartChannel = thirdPartChannel;
    }

    public String getThirdPartResult() {
        return thirdPartResult;
    }

    public void setThirdPartResult(String thirdPartResult) {
        this.thirdPartResult = thirdPartResult;
    }
}
