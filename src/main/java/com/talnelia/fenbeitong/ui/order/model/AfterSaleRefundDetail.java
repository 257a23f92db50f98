/*
 * Plain mutable holder for one after-sale refund record: an id string, three double amounts and a
 * reason string, each read and written through its own getter and setter with no checks, rounding
 * or derived values.
 */
package com.talnelia.fenbeitong.ui.order.model;

public class AfterSaleRefundDetail {

    private String as_id;
    /**
     * The amounts are doubles, so each reads 0.0 until its setter is called.
     */
    private double fee;
    private double refund;
    private double deduct;
    private String reason;

    public String getAs_id() {
        return as_id;
    }

    public void setAs_id(String as_id) {
        this.as_id = as_id;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getRefund() {
        return refund;
    }

    public void setRefund(double refund) {
        this.refund = refund;
    }

    public double getDeduct() {
        return deduct;
    }

    public void setDeduct(double deduct) {
        this.deduct = deduct;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
