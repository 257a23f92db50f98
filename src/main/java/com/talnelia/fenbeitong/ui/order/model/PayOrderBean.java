/*
 * Holds the cashier data for one order's payment screen as a plain mutable bean. It carries the
 * amounts split between public and personal payment, the wallet balance, and the vouchers that can
 * and cannot be applied. It also records which third-party channels are open and the cashier
 * transaction details. The nested PersonPayVoBean groups the personal share into separate wrappers
 * for personal, company, wallet, voucher and third-party amounts. Every member is a field with a
 * getter and setter, and no method computes, validates or relates one amount to another, so any
 * totals are up to the code that fills or reads the bean.
 */
package com.talnelia.fenbeitong.ui.order.model;

import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;

import java.math.BigDecimal;
import java.util.List;

public class PayOrderBean {

    /**
     * isExceed and accountType have no access modifier, so other classes in this package can read
     * or write them directly without the setters. As ints, both read 0 until set.
     */
    int isExceed;
    int accountType;
    private PersonPayVoBean personPayVo;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean. It is null until setVouchersCanUse is called.
     */
    public List<FenBeiEffectiveTicketBean> getVouchersCanUse() {
        return vouchersCanUse;
    }

    public List<FenBeiEffectiveTicketBean> getVouchersNotCanUse() {
        return vouchersNotCanUse;
    }

    /**
     * The two voucher lists are independent references. Nothing here keeps a voucher out of both
     * lists or requires either list to be non-empty.
     */
    private List<FenBeiEffectiveTicketBean> vouchersCanUse;
    private List<FenBeiEffectiveTicketBean> vouchersNotCanUse;

    public BigDecimal getPublicAmount() {
        return publicAmount;
    }

    public void setPublicAmount(BigDecimal publicAmount) {
        this.publicAmount = publicAmount;
    }

    public BigDecimal getPersonalAmount() {
        return personalAmount;
    }

    public void setPersonalAmount(BigDecimal personalAmount) {
        this.personalAmount = personalAmount;
    }

    /**
     * BigDecimal keeps decimal amounts exact. These fields, like every BigDecimal field in this
     * bean, start as null rather than zero, so readers must null-check before calling methods such
     * as add or compareTo.
     */
    private BigDecimal publicAmount;
    private BigDecimal personalAmount;

    public boolean isAliPayCanPay() {
        return aliPayCanPay;
    }

    public void setAliPayCanPay(boolean aliPayCanPay) {
        this.aliPayCanPay = aliPayCanPay;
    }

    public boolean isWxCanPay() {
        return wxCanPay;
    }

    public void setWxCanPay(boolean wxCanPay) {
        this.wxCanPay = wxCanPay;
    }

    /**
     * Both flags default to false, so both channels read as not payable until their setters are
     * called with true.
     */
    private boolean aliPayCanPay;
    private boolean wxCanPay;


    public int getIsExceed() {
        return isExceed;
    }

    public void setIsExceed(int isExceed) {
        this.isExceed = isExceed;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }


    public void setVouchersCanUse(List<FenBeiEffectiveTicketBean> vouchersCanUse) {
        this.vouchersCanUse = vouchersCanUse;
    }

    public void setVouchersNotCanUse(List<FenBeiEffectiveTicketBean> vouchersNotCanUse) {
        this.vouchersNotCanUse = vouchersNotCanUse;
    }

    private BigDecimal fbbBalance;//分贝宝余额

    public BigDecimal getFbbBalance() {
        return fbbBalance;
    }

    public void setFbbBalance(BigDecimal fbbBalance) {
        this.fbbBalance = fbbBalance;
    }

    private int selectOrder;

    public int getSelectOrder() {
        return selectOrder;
    }

    public void setSelectOrder(int selectOrder) {
        this.selectOrder = selectOrder;
    }



    private BigDecimal bestVouchersAccount;

    public BigDecimal getBestVouchersAccount() {
        return bestVouchersAccount;
    }

    public void setBestVouchersAccount(BigDecimal bestVouchersAccount) {
        this.bestVouchersAccount = bestVouchersAccount;
    }

    /**
     * The status is a raw int with no named values in this class, and it reads 0 until set.
     */
    private int cashierPayStatus;

    public int getCashierPayStatus() {
        return cashierPayStatus;
    }

    public void setCashierPayStatus(int cashierPayStatus) {
        this.cashierPayStatus = cashierPayStatus;
    }

    /**
     * Kept as a String. This class does no parsing or format checking, so the value is exactly
     * what the caller stored.
     */
    private String deadlineTime;

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    private String cashierTxnId;

    public String getCashierTxnId() {
        return cashierTxnId;
    }

    public void setCashierTxnId(String cashierTxnId) {
        this.cashierTxnId = cashierTxnId;
    }

    private String fbOrderSnapshot;

    public String getFbOrderSnapshot() {
        return fbOrderSnapshot;
    }

    public void setFbOrderSnapshot(String fbOrderSnapshot) {
        this.fbOrderSnapshot = fbOrderSnapshot;
    }

    /**
     * Stored independently of publicAmount, personalAmount and the nested amounts. No code here
     * checks that any of them add up to this total.
     */
    private BigDecimal totalAmount;

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }


    public PersonPayVoBean getPersonPayVo() {
        return personPayVo;
    }

    public void setPersonPayVo(PersonPayVoBean personPayVo) {
        this.personPayVo = personPayVo;
    }

    /**
     * Static nested class, so it can be created without a PayOrderBean instance. Each of its five
     * parts sits in its own wrapper object, and any part left unset is null, so readers must check
     * the wrapper before reading the amount inside it.
     */
    public static class PersonPayVoBean {

        private PersonBeanBean personBean;
        private CompanyBeanBean companyBean;
        private AmountFbbBeanBean amountFbbBean;
        private AmountVoucherBeanBean amountVoucherBean;
        private PayThirdBeanBean payThirdBean;

        public PersonBeanBean getPersonBean() {
            return personBean;
        }

        public void setPersonBean(PersonBeanBean personBean) {
            this.personBean = personBean;
        }

        public CompanyBeanBean getCompanyBean() {
            return companyBean;
        }

        public void setCompanyBean(CompanyBeanBean companyBean) {
            this.companyBean = companyBean;
        }

        public AmountFbbBeanBean getAmountFbbBean() {
            return amountFbbBean;
        }

        public void setAmountFbbBean(AmountFbbBeanBean amountFbbBean) {
            this.amountFbbBean = amountFbbBean;
        }

        public AmountVoucherBeanBean getAmountVoucherBean() {
            return amountVoucherBean;
        }

        public void setAmountVoucherBean(AmountVoucherBeanBean amountVoucherBean) {
            this.amountVoucherBean = amountVoucherBean;
        }

        public PayThirdBeanBean getPayThirdBean() {
            return payThirdBean;
        }

        public void setPayThirdBean(PayThirdBeanBean payThirdBean) {
            this.payThirdBean = payThirdBean;
        }

        public static class PersonBeanBean {

            private BigDecimal amountPersonal;

            public BigDecimal getAmountPersonal() {
                return amountPersonal;
            }

            public void setAmountPersonal(BigDecimal amountPersonal) {
                this.amountPersonal = amountPersonal;
            }
        }

        public static class CompanyBeanBean {

            private BigDecimal amountPublic;

            public BigDecimal getAmountPublic() {
                return amountPublic;
            }

            public void setAmountPublic(BigDecimal amountPublic) {
                this.amountPublic = amountPublic;
            }
        }

        public static class AmountFbbBeanBean {

            private BigDecimal amountFbb;

            public BigDecimal getAmountFbb() {
                return amountFbb;
            }

            public void setAmountFbb(BigDecimal amountFbb) {
                this.amountFbb = amountFbb;
            }
        }

        /**
         * Pairs an int count with a BigDecimal amount that are set separately. Nothing keeps them
         * consistent: for example, count 2 with amountVoucher still null is a possible state.
         */
        public static class AmountVoucherBeanBean {

            private int count;
            private BigDecimal amountVoucher;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public BigDecimal getAmountVoucher() {
                return amountVoucher;
            }

            public void setAmountVoucher(BigDecimal amountVoucher) {
                this.amountVoucher = amountVoucher;
            }
        }

        /**
         * payChannel is a free-form String with no list of allowed values in this class.
         */
        public static class PayThirdBeanBean {

            private String payChannel;
            private BigDecimal amountThird;

            public BigDecimal getAmountThird() {
                return amountThird;
            }

            public void setAmountThird(BigDecimal amountThird) {
                this.amountThird = amountThird;
            }

            public String getPayChannel() {
                return payChannel;
            }

            public void setPayChannel(String payChannel) {
                this.payChannel = payChannel;
            }
        }

    }
}
