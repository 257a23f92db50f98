/*
 * Holds a payment state code and a signInfo string.
 */
package com.talnelia.fenbeitong.ui.car.model;

import java.io.Serializable;

public class CashierBean implements Serializable {

    /**
     * State code read by the four predicates: 0 for isNoPay, 1 for isPaySuccess, 2 for isPaying, 3
     * for isException; any other value makes all four return false.
     */
    private int needPay;

    public String getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(String signInfo) {
        this.signInfo = signInfo;
    }

    private String signInfo;

    public int getNeedPay() {
        return needPay;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public boolean isNoPay() {
        return needPay == 0;
    }

    public boolean isPaySuccess() {
        return needPay == 1;
    }

    public boolean isPaying() {
        return needPay == 2;
    }

    public boolean isException() {
        return needPay == 3;
    }
}
