/*
 * Gathers invoice-title data in one plain bean: company and bank details, receiver contact, an
 * electronic-invoice flag, one KeyValueResponse per kind of spend and some tip texts. It has no
 * logic; each accessor reads or replaces one field, and object fields are held by reference.
 */
package com.talnelia.fenbeitong.ui.company.model;

import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

/**
 * Invoice title detail: company and bank data, receiver, how each kind of trip is invoiced and
 * the tips shown for each kind.
 */
public class InvoiceInfo {
    /**
     * The company and bank fields are free text, with no format checked here.
     */
    private String companyName;
    private String bankAccountName;
    private String bankName;
    private String bankAccount;
    private String companyCode;
    private String companyAddress;
    private String officePhone;
    /**
     * KeyValueResponse comes from the airline model package; this class only stores it.
     */
    private KeyValueResponse payCondition;
    /**
     * Receiver contact fields, kept apart from the company fields above.
     */
    private String receiverName;
    private String receiverMobile;
    private String receiverEmail;
    private String receiverAddress;
    /**
     * Defaults to false when never set.
     */
    private boolean isNeedElecInvoice;
    /**
     * One KeyValueResponse for each kind: air ticket, train, hotel, taxi, purchase and service
     * fee.
     */
    private KeyValueResponse airTicket;
    private KeyValueResponse train;
    private KeyValueResponse hotel;
    private KeyValueResponse taxi;
    private KeyValueResponse purchase;
    private KeyValueResponse serviceFee;
    /**
     * Tip texts exist for electronic invoices and for air ticket, train, purchase and service fee,
     * but not for hotel or taxi.
     */
    private String elecInvoiceTip;
    private String airTicketInvoiceTip;
    private String trainInvoiceTip;
    private String purchaseInvoiceTip;
    private String serviceFeeInvoiceTip;

    /**
     * Like every getter here, returns null for a field that was never set.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * The account number is a String, so leading zeros and separators are kept as given.
     */
    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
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

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    /**
     * Returns the stored object itself, so changing it changes this InvoiceInfo as well.
     */
    public KeyValueResponse getPayCondition() {
        return payCondition;
    }

    /**
     * Stores the reference without copying; passing null clears the condition.
     */
    public void setPayCondition(KeyValueResponse payCondition) {
        this.payCondition = payCondition;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    /**
     * Receiver mobile and email are kept as given; nothing here validates them.
     */
    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public void setReceiverEmail(String receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    /**
     * The accessor pair keeps the field's is prefix, giving isIsNeedElecInvoice and
     * setIsNeedElecInvoice.
     */
    public boolean isIsNeedElecInvoice() {
        return isNeedElecInvoice;
    }

    public void setIsNeedElecInvoice(boolean isNeedElecInvoice) {
        this.isNeedElecInvoice = isNeedElecInvoice;
    }

    /**
     * The six kind getters return their KeyValueResponse as stored, each possibly null.
     */
    public KeyValueResponse getAirTicket() {
        return airTicket;
    }

    /**
     * Setters for the kinds replace the reference, so one KeyValueResponse can end up shared by
     * several fields.
     */
    public void setAirTicket(KeyValueResponse airTicket) {
        this.airTicket = airTicket;
    }

    public KeyValueResponse getTrain() {
        return train;
    }

    public void setTrain(KeyValueResponse train) {
        this.train = train;
    }

    public KeyValueResponse getHotel() {
        return hotel;
    }

    public void setHotel(KeyValueResponse hotel) {
        this.hotel = hotel;
    }

    public KeyValueResponse getTaxi() {
        return taxi;
    }

    public void setTaxi(KeyValueResponse taxi) {
        this.taxi = taxi;
    }

    public KeyValueResponse getPurchase() {
        return purchase;
    }

    public void setPurchase(KeyValueResponse purchase) {
        this.purchase = purchase;
    }

    public KeyValueResponse getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(KeyValueResponse serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * Tip getters return the text unchanged; null when the tip was not set.
     */
    public String getElecInvoiceTip() {
        return elecInvoiceTip;
    }

    public void setElecInvoiceTip(String elecInvoiceTip) {
        this.elecInvoiceTip = elecInvoiceTip;
    }

    public String getAirTicketInvoiceTip() {
        return airTicketInvoiceTip;
    }

    public void setAirTicketInvoiceTip(String airTicketInvoiceTip) {
        this.airTicketInvoiceTip = airTicketInvoiceTip;
    }

    public String getTrainInvoiceTip() {
        return trainInvoiceTip;
    }

    public void setTrainInvoiceTip(String trainInvoiceTip) {
        this.trainInvoiceTip = trainInvoiceTip;
    }

    public String getPurchaseInvoiceTip() {
        return purchaseInvoiceTip;
    }

    public void setPurchaseInvoiceTip(String purchaseInvoiceTip) {
        this.purchaseInvoiceTip = purchaseInvoiceTip;
    }

    public String getServiceFeeInvoiceTip() {
        return serviceFeeInvoiceTip;
    }

    public void setServiceFeeInvoiceTip(String serviceFeeInvoiceTip) {
        this.serviceFeeInvoiceTip = serviceFeeInvoiceTip;
    }
}
