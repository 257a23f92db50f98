/*
 * Holds one refund request as plain fields: the order and refund ids, the apply time and user as
 * strings, one payment-info bean and a list of price-detail lines. It has no parsing or Parcel
 * support of its own. Values enter only through setters and leave through getters that return the
 * stored references, so changes to a returned list or bean show in this object.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.ArrayList;

/**
 * 外卖-申请售后
 */
public class TakeawayAfterOrder {
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 申请售后订单Id
     */
    private String refundOrderId;
    /**
     * 申请时间
     */
    private String applyTime;
    /**
     * 申请人
     */
    private String refundUser;
    /**
     * 退款信息
     */
    private RefundPaymentInfoBean refundPaymentInfo;
    /**
     * Typed as ArrayList rather than List, so the setter needs that concrete type; stays null
     * until set.
     */
    private ArrayList<RefundPriceDetailBean> refundPriceDetail;

    public ArrayList<RefundPriceDetailBean> getRefundPriceDetail() {
        return refundPriceDetail;
    }

    public void setRefundPriceDetail(ArrayList<RefundPriceDetailBean> refundPriceDetail) {
        this.refundPriceDetail = refundPriceDetail;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getRefundUser() {
        return refundUser;
    }

    public void setRefundUser(String refundUser) {
        this.refundUser = refundUser;
    }

    public RefundPaymentInfoBean getRefundPaymentInfo() {
        return refundPaymentInfo;
    }

    public void setRefundPaymentInfo(RefundPaymentInfoBean refundPaymentInfo) {
        this.refundPaymentInfo = refundPaymentInfo;
    }

    /**
     * The three amounts are set and read separately; nothing here derives the total from the
     * company and personal parts, so each must be filled on its own.
     */
    public static class RefundPaymentInfoBean {
        /**
         * 企业退款金额
         */
        private double refundCompanyPrice;
        /**
         * 个人退款金额
         */
        private double refundPersonalPrice;
        /**
         * 退款金额
         */
        private double refundAmount;

        public double getRefundCompanyPrice() {
            return refundCompanyPrice;
        }

        public void setRefundCompanyPrice(double refundCompanyPrice) {
            this.refundCompanyPrice = refundCompanyPrice;
        }

        public double getRefundPersonalPrice() {
            return refundPersonalPrice;
        }

        public void setRefundPersonalPrice(double refundPersonalPrice) {
            this.refundPersonalPrice = refundPersonalPrice;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(double refundAmount) {
            this.refundAmount = refundAmount;
        }
    }

    /**
     * One named amount; the refundPriceDetail list keeps these entries in the order they were
     * added.
     */
    public static class RefundPriceDetailBean {
        private String name;
        private double amount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
