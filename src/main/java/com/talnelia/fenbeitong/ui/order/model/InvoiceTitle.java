/*
 * Carries a company invoice title (name, code, address, bank account and bank name) plus a
 * receiver mobile, as six independent string fields with plain accessors.
 */
package com.talnelia.fenbeitong.ui.order.model;

/**
 * The company's invoice title.
 */
public class InvoiceTitle {
    /**
     * All fields start null, and no accessor trims, validates or formats, so an empty or malformed
     * value passes through unchanged.
     */
    private String companyName;
    private String companyCode;
    private String companyAddress;
    private String bankAccount;
    private String bankName;
    private String receiverMobile;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }
}
