/*
 * A serializable request object that carries one order submission: delivery address, contact, line
 * items, cost attribution, remarks, promised delivery slot, and over-limit flags. Each field is
 * only stored and returned through its getter and setter, and nothing here validates or links
 * values. The nested OrderContactBean, SkuBean and Exceed_info classes are plain holders in the
 * same style. SkuBean is the only class with JSON annotations and a copy constructor, which builds
 * a line item from a Product.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitOrderRequest implements Serializable {

    /**
     * Field names follow the snake_case JSON style, and the getters and setters repeat them
     * (getAddress_id, setSku), so property names read from the accessors keep those same keys.
     */
    private String address_id;
    private String coupon_code;
    private String remark;
    private String remark_reason;
    private String remark_detail;
    private String order_apply_id;
    /**
     * Both are plain ints with no range checks; if never set they stay 0, so a receiver cannot
     * tell "unset" apart from an explicit 0.
     */
    private int submit_state;
    private int order_type;
    private OrderContactBean order_contact;
    private List<SkuBean> sku;
    private CostAttribution cost_attribution;
    private AddressItemRequest address_info;
    /**
     * Stored as a double with no rounding or currency handling here, so any rounding must happen
     * before it is set.
     */
    private double freight;


    /**
     * Primitive flags default to false; no code in this class derives them from the sku list.
     */
    private boolean has_small_product;
    private boolean has_appliance;

    /**
     * These four have no access modifier, so other classes in this package can read or write them
     * directly without the accessors. The string time range and its int code are kept separately,
     * and nothing keeps them in step.
     */
    String promise_date;
    String promise_time_range;
    int promise_time_range_code;
    int reserving_date;

    int install_date;
    /**
     * can_order, exceeded and exceed_info are independent: setting exceeded does not create or
     * clear exceed_info, so callers must fill both themselves.
     */
    private boolean can_order;
    private boolean exceeded;
    private Exceed_info exceed_info;

    /**
     * Typed as ArrayList in the field, getter and setter alike, so callers must pass an ArrayList
     * rather than any List.
     */
    private ArrayList<CustomFieldBean> custom_remark;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getRemark_reason() {
        return remark_reason;
    }

    public void setRemark_reason(String remark_reason) {
        this.remark_reason = remark_reason;
    }

    public String getRemark_detail() {
        return remark_detail;
    }

    public void setRemark_detail(String remark_detail) {
        this.remark_detail = remark_detail;
    }

    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    public String getOrder_apply_id() {
        return order_apply_id;
    }

    public void setOrder_apply_id(String order_apply_id) {
        this.order_apply_id = order_apply_id;
    }

    public boolean isHas_small_product() {
        return has_small_product;
    }

    public void setHas_small_product(boolean has_small_product) {
        this.has_small_product = has_small_product;
    }

    public boolean isHas_appliance() {
        return has_appliance;
    }

    public void setHas_appliance(boolean has_appliance) {
        this.has_appliance = has_appliance;
    }

    public String getPromise_date() {
        return promise_date;
    }

    public void setPromise_date(String promise_date) {
        this.promise_date = promise_date;
    }

    public String getPromise_time_range() {
        return promise_time_range;
    }

    public void setPromise_time_range(String promise_time_range) {
        this.promise_time_range = promise_time_range;
    }

    public int getPromise_time_range_code() {
        return promise_time_range_code;
    }

    public void setPromise_time_range_code(int promise_time_range_code) {
        this.promise_time_range_code = promise_time_range_code;
    }

    public int getReserving_date() {
        return reserving_date;
    }

    public void setReserving_date(int reserving_date) {
        this.reserving_date = reserving_date;
    }

    public int getInstall_date() {
        return install_date;
    }

    public void setInstall_date(int install_date) {
        this.install_date = install_date;
    }

    public boolean isCan_order() {
        return can_order;
    }

    public void setCan_order(boolean can_order) {
        this.can_order = can_order;
    }

    public boolean isExceeded() {
        return exceeded;
    }

    public void setExceeded(boolean exceeded) {
        this.exceeded = exceeded;
    }

    public Exceed_info getExceed_info() {
        return exceed_info;
    }

    public void setExceed_info(Exceed_info exceed_info) {
        this.exceed_info = exceed_info;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public AddressItemRequest getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressItemRequest address_info) {
        this.address_info = address_info;
    }

    public CostAttribution getCost_attribution() {
        return cost_attribution;
    }

    public void setCost_attribution(CostAttribution cost_attribution) {
        this.cost_attribution = cost_attribution;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public OrderContactBean getOrder_contact() {
        return order_contact;
    }

    public void setOrder_contact(OrderContactBean order_contact) {
        this.order_contact = order_contact;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSubmit_state() {
        return submit_state;
    }

    public void setSubmit_state(int submit_state) {
        this.submit_state = submit_state;
    }


    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this request.
     */
    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    public static class OrderContactBean implements Serializable {
        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * One line item in the order. Besides the JSON-visible fields it holds isChange, which stays
     * in memory and is never written to or read from JSON.
     */
    public static class SkuBean {
        private String id;
        private int num;
        /**
         * Fixes the JSON key as isfb_product, because the getter is named isfb_product() rather
         * than isIsfb_product(), so the key is not left to getter-name inference.
         */
        @JSONField(name = "isfb_product")
        private boolean isfb_product;
        private int vender_id;
        /**
         * Excluded from JSON in both directions, so this flag is local state only and never
         * reaches or comes back from the server.
         */
        @JSONField(deserialize = false, serialize = false)
        private boolean isChange;

        public SkuBean() {

        }

        /**
         * Copies four values from the product: the sku id becomes the string id through
         * String.valueOf, the amount becomes num, plus the vendor id and the flag. The sale and
         * settlement prices are not copied and stay 0.0.
         */
        public SkuBean(Product product) {
            this.id = String.valueOf(product.getSku_id());
            this.num = product.getAmount();
            this.vender_id = product.getVendor_id();
            this.isfb_product = product.isIsfb_product();
        }

        public boolean isChange() {
            return isChange;
        }

        public void setChange(boolean change) {
            isChange = change;
        }

        public int getVender_id() {
            return vender_id;
        }

        public void setVender_id(int vender_id) {
            this.vender_id = vender_id;
        }

        public boolean isfb_product() {
            return isfb_product;
        }

        public void setIsfb_product(boolean isfb_product) {
            this.isfb_product = isfb_product;
        }

        /**
         * Declared after the methods but still ordinary instance fields; both default to 0.0
         * unless set explicitly.
         */
        private double sale_price;
        private double settlement_price;


        public double getSale_price() {
            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public double getSettlement_price() {
            return settlement_price;
        }

        public void setSettlement_price(double settlement_price) {
            this.settlement_price = settlement_price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Holds free-text reason and comment strings for an over-limit order, with no validation or
     * defaults; both are null until set.
     */
    public static class Exceed_info implements Serializable {
        private String reason;
        private String comment;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
