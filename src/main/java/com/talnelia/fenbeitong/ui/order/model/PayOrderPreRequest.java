/*
 * Request body describing how an order's payment is to be split before it is paid. It carries the
 * third-party channel and amount, the wallet amount, the voucher amount with the individual
 * vouchers, the personal amount and a total, keyed by order id and an int order type. Each value
 * is stored as given through getters and setters. The class neither computes the total from the
 * parts nor checks the parts against each other.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.math.BigDecimal;
import java.util.List;

public class PayOrderPreRequest {
    /**第三方支付 需要传入的渠道*/
    private String thirdPartChannel;
    /**第三方支付 是需要传入第三方需要支付的钱 人民币*/
    private BigDecimal thirdPartPayPrice;
    /**优惠券需要的代金券列表*/
    private List<VoucherPayDTOListBean> voucherPayDTOList;
    /**个人需要支付的钱*/
    private BigDecimal personalPayPrice;
    /**个人分贝宝需要支付的钱*/
    private BigDecimal personFbbPayPrice;

    public void setPersonalPayPrice(BigDecimal personalPayPrice) {
        this.personalPayPrice = personalPayPrice;
    }

    /**个人优惠券需要支付的钱*/
    private BigDecimal  personVouchersPayPrice;

    /**
     * The total is a separate field that nothing here derives from the other prices. It stays null
     * until setTotalPayPrice is called, even when every part price is set.
     */
    private BigDecimal  totalPayPrice;

    public BigDecimal getPersonFbbPayPrice() {
        return personFbbPayPrice;
    }

    public void setPersonFbbPayPrice(BigDecimal personFbbPayPrice) {
        this.personFbbPayPrice = personFbbPayPrice;
    }

    public BigDecimal getPersonVouchersPayPrice() {
        return personVouchersPayPrice;
    }

    public void setPersonVouchersPayPrice(BigDecimal personVouchersPayPrice) {
        this.personVouchersPayPrice = personVouchersPayPrice;
    }
    public BigDecimal getThirdPartPayPrice() {
        return thirdPartPayPrice;
    }

    public void setThirdPartPayPrice(BigDecimal thirdPartPayPrice) {
        this.thirdPartPayPrice = thirdPartPayPrice;
    }

    public String getThirdPartChannel() {
        return thirdPartChannel;
    }

    public void setThirdPartChannel(String thirdPartChannel) {
        this.thirdPartChannel = thirdPartChannel;
    }

    /**
     * orderType is an int with no named values here and defaults to 0. fbOrderId is null until
     * set.
     */
    private int orderType;
    private String fbOrderId;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getFbOrderId() {
        return fbOrderId;
    }

    public void setFbOrderId(String fbOrderId) {
        this.fbOrderId = fbOrderId;
    }

    public BigDecimal getTotalPayPrice() {
        return totalPayPrice;
    }

    public void setTotalPayPrice(BigDecimal totalPayPrice) {
        this.totalPayPrice = totalPayPrice;
    }

    public BigDecimal getPersonalPayPrice() {
        return personalPayPrice;
    }
    /**
     * Returns the stored list reference, not a copy, so caller edits change this request. It is
     * null until setVoucherPayDTOList is called.
     */
    public List<VoucherPayDTOListBean> getVoucherPayDTOList() {
        return voucherPayDTOList;
    }

    public void setVoucherPayDTOList(List<VoucherPayDTOListBean> voucherPayDTOList) {
        this.voucherPayDTOList = voucherPayDTOList;
    }

    /**
     * Static nested entry for one voucher. balance and currentOperationAmount are set
     * independently, so nothing here keeps the amount consumed within the face value.
     */
    public static class VoucherPayDTOListBean {
        /**
         * 代金券id
         */
        private String voucherId;
        /**
         * 代金券面值
         */
        private BigDecimal balance;

        public String getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(String voucherId) {
            this.voucherId = voucherId;
        }

        public BigDecimal getBalance() {
            return balance;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public BigDecimal getCurrentOperationAmount() {
            return currentOperationAmount;
        }

        public void setCurrentOperationAmount(BigDecimal currentOperationAmount) {
            this.currentOperationAmount = currentOperationAmount;
        }

        /**
         * 代金券需要消耗的
         */
        private BigDecimal currentOperationAmount;
    }
}
