/*
 * Holds a takeaway order's full detail as plain mutable beans. The top-level object carries
 * order-wide values and links to nested beans for status, payment totals, per-line price
 * breakdown, booker, consignee, company-side data and the supplier reference. Every member is a
 * private field with a getter and setter and no other logic, so each object or list reads as null
 * until set, and each primitive reads as 0 or false. SaasInfoBean nests its own exceed-reason and
 * remark beans and reuses the shared CustomFieldBean type for custom fields.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;

/**
 * A takeaway order's detail: status, payment, consignee, booker, company (saas) info and supplier order.
 */
public class TakeawayOrderDetail {
    private String orderId;
    /**
     * A bare int code: the class gives it no meaning or range, and it reads as 0 when never set.
     */
    private int orderType;
    /**
     * The creation time is kept as a String, unlike the long timestamps in the train beans, so no
     * date parsing or time-zone handling happens here.
     */
    private String createTime;
    private String orderDes;
    /**
     * Both flags default to false. Because their getters use the is prefix, their JavaBean
     * property names are canProcess and hasRefundOrder.
     */
    private boolean canProcess;
    private boolean hasRefundOrder;
    /**
     * Each nested bean is stored by reference and may be null, so readers must null-check before
     * walking into it.
     */
    private OrderStatusBean orderStatus;
    private PaymentInfoBean paymentInfo;
    /**
     * The setter stores the list it is given without copying it, so later changes made through
     * that list also show up here; null and empty are separate states.
     */
    private List<PricePayDetailBean> pricePayDetail;
    private BookingPersonInfoBean bookingPersonInfo;
    private ConsigneeInfoBean consigneeInfo;
    private SaasInfoBean saasInfo;
    private SupplierInfoBean supplierInfo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderDes() {
        return orderDes;
    }

    public void setOrderDes(String orderDes) {
        this.orderDes = orderDes;
    }

    public boolean isCanProcess() {
        return canProcess;
    }

    public void setCanProcess(boolean canProcess) {
        this.canProcess = canProcess;
    }

    public boolean isHasRefundOrder() {
        return hasRefundOrder;
    }

    public void setHasRefundOrder(boolean hasRefundOrder) {
        this.hasRefundOrder = hasRefundOrder;
    }

    public OrderStatusBean getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatusBean orderStatus) {
        this.orderStatus = orderStatus;
    }

    public PaymentInfoBean getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfoBean paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public List<PricePayDetailBean> getPricePayDetail() {
        return pricePayDetail;
    }

    public void setPricePayDetail(List<PricePayDetailBean> pricePayDetail) {
        this.pricePayDetail = pricePayDetail;
    }

    public BookingPersonInfoBean getBookingPersonInfo() {
        return bookingPersonInfo;
    }

    public void setBookingPersonInfo(BookingPersonInfoBean bookingPersonInfo) {
        this.bookingPersonInfo = bookingPersonInfo;
    }

    public ConsigneeInfoBean getConsigneeInfo() {
        return consigneeInfo;
    }

    public void setConsigneeInfo(ConsigneeInfoBean consigneeInfo) {
        this.consigneeInfo = consigneeInfo;
    }

    public SaasInfoBean getSaasInfo() {
        return saasInfo;
    }

    public void setSaasInfo(SaasInfoBean saasInfo) {
        this.saasInfo = saasInfo;
    }

    public SupplierInfoBean getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(SupplierInfoBean supplierInfo) {
        this.supplierInfo = supplierInfo;
    }

    /**
     * The status is held as a numeric key plus a text value. The two are set independently, so
     * nothing here keeps them consistent with each other.
     */
    public static class OrderStatusBean {
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Both totals are held as preformatted strings, so no arithmetic or rounding is done on them
     * in this class.
     */
    public static class PaymentInfoBean {
        private String totalPriceStr;
        private String companyTotalPay;

        public String getTotalPriceStr() {
            return totalPriceStr;
        }

        public void setTotalPriceStr(String totalPriceStr) {
            this.totalPriceStr = totalPriceStr;
        }

        public String getCompanyTotalPay() {
            return companyTotalPay;
        }

        public void setCompanyTotalPay(String companyTotalPay) {
            this.companyTotalPay = companyTotalPay;
        }
    }

    /**
     * One named line of the price breakdown. Unlike the string totals in PaymentInfoBean, amount
     * is a double, which reads as 0.0 when unset.
     */
    public static class PricePayDetailBean {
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

    /**
     * The only booker detail kept is a username.
     */
    public static class BookingPersonInfoBean {
        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * The consignee's name, phone and address are free text, and none of them is validated or
     * formatted here.
     */
    public static class ConsigneeInfoBean {
        private String consigneeName;
        private String consigneePhone;
        private String consigneeAddr;

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getConsigneeAddr() {
            return consigneeAddr;
        }

        public void setConsigneeAddr(String consigneeAddr) {
            this.consigneeAddr = consigneeAddr;
        }
    }

    /**
     * Company-side data for the order. The exceed flag is stored apart from exceedReason, so a
     * true flag with a null reason bean, or the reverse, can both occur, and readers must check
     * each one.
     */
    public static class SaasInfoBean {
        private String costAttributionName;
        /**
         * Custom fields reuse the shared CustomFieldBean type; the list is stored by reference and
         * may be null.
         */
        private List<CustomFieldBean> customExt;
        private boolean exceed;
        private ExceedReasonBean exceedReason;
        private RemarkBean remark;

        public String getCostAttributionName() {
            return costAttributionName;
        }

        public void setCostAttributionName(String costAttributionName) {
            this.costAttributionName = costAttributionName;
        }

        public List<CustomFieldBean> getCustomExt() {
            return customExt;
        }

        public void setCustomExt(List<CustomFieldBean> customExt) {
            this.customExt = customExt;
        }

        public boolean isExceed() {
            return exceed;
        }

        public void setExceed(boolean exceed) {
            this.exceed = exceed;
        }

        public ExceedReasonBean getExceedReason() {
            return exceedReason;
        }

        public void setExceedReason(ExceedReasonBean exceedReason) {
            this.exceedReason = exceedReason;
        }

        public RemarkBean getRemark() {
            return remark;
        }

        public void setRemark(RemarkBean remark) {
            this.remark = remark;
        }

        /**
         * The accessor names keep their underscores, so the bean property names come out as
         * exceed_reason and exceed_reason_comment.
         */
        public static class ExceedReasonBean {
            private String exceed_reason;
            private String exceed_reason_comment;

            public String getExceed_reason() {
                return exceed_reason;
            }

            public void setExceed_reason(String exceed_reason) {
                this.exceed_reason = exceed_reason;
            }

            public String getExceed_reason_comment() {
                return exceed_reason_comment;
            }

            public void setExceed_reason_comment(String exceed_reason_comment) {
                this.exceed_reason_comment = exceed_reason_comment;
            }
        }

        /**
         * SaasInfoBean.getRemark() returns this bean, and this bean's own getRemark() returns the
         * text, so reading the remark text takes two calls and a null check in between.
         */
        public static class RemarkBean {
            private String remark;
            private String remark_detail;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRemark_detail() {
                return remark_detail;
            }

            public void setRemark_detail(String remark_detail) {
                this.remark_detail = remark_detail;
            }
        }
    }

    /**
     * The supplier's own order number, kept apart from the top-level orderId.
     */
    public static class SupplierInfoBean {
        private String supplierOrderNo;

        public String getSupplierOrderNo() {
            return supplierOrderNo;
        }

        public void setSupplierOrderNo(String supplierOrderNo) {
            this.supplierOrderNo = supplierOrderNo;
        }
    }
}
