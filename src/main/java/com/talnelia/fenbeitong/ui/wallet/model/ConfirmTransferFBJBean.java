/*
 * Holds a voucher id, the receiving employee's phone and the amount to transfer, all as strings
 * with no parsing or checking. The amount is therefore carried as text exactly as it was set, with
 * no rounding or number format applied.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

public class ConfirmTransferFBJBean {

    private String voucherId;
    private String toEmployeePhone;
    private String transferAmount;

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getToEmployeePhone() {
        return toEmployeePhone;
    }

    public void setToEmployeePhone(String toEmployeePhone) {
        this.toEmployeePhone = toEmployeePhone;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }
}
