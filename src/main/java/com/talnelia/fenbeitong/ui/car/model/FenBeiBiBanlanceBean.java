/*
 * Holds fbbBalance and vouchersCanUseAmount as BigDecimal plus vouchersCanUseCount as an int, with
 * toString printing all three.
 */
package com.talnelia.fenbeitong.ui.car.model;

import java.math.BigDecimal;

public class FenBeiBiBanlanceBean {
    /**
     * BigDecimal keeps decimal amounts exact, without the binary rounding of double; unset fields
     * are null, not zero, so callers must check before arithmetic, while toString prints them as
     * "null".
     */
    private BigDecimal fbbBalance;
    private BigDecimal vouchersCanUseAmount;
    private int vouchersCanUseCount;

    public BigDecimal getFbbBalance() {
        return fbbBalance;
    }

    public void setFbbBalance(BigDecimal fbbBalance) {
        this.fbbBalance = fbbBalance;
    }

    public BigDecimal getVouchersCanUseAmount() {
        return vouchersCanUseAmount;
    }

    public void setVouchersCanUseAmount(BigDecimal vouchersCanUseAmount) {
        this.vouchersCanUseAmount = vouchersCanUseAmount;
    }

    public int getVouchersCanUseCount() {
        return vouchersCanUseCount;
    }

    public void setVouchersCanUseCount(int vouchersCanUseCount) {
        this.vouchersCanUseCount = vouchersCanUseCount;
    }

    @Override
    public String toString() {
        return "FenBeiBiBanlanceBean{" +
                "fbbBalance=" + fbbBalance +
                ", vouchersCanUseAmount=" + vouchersCanUseAmount +
                ", vouchersCanUseCount=" + vouchersCanUseCount +
                '}';
    }
}
