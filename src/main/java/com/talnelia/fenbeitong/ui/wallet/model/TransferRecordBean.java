/*
 * Describes one transfer record: an int type code, a title, a creation time kept as a string, and
 * a BigDecimal amount.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

import java.math.BigDecimal;

public class TransferRecordBean {

    private int type;
    private String title;
    /**
     * The field and its accessors are spelled creatTime, so any mapping by name must use this
     * spelling.
     */
    private String creatTime;
    private BigDecimal transferAmount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public BigDecimal getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(BigDecimal transferAmount) {
        this.transferAmount = transferAmount;
    }
}
