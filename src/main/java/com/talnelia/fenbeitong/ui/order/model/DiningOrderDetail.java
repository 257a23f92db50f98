/*
 * Carries the full detail of one dining order and lets it pass through an Android Parcel: shop and
 * contact data, reason texts, a set of price and cost amounts, a status, images, voucher time
 * windows, an in-progress apply record and custom remarks. writeToParcel writes every field in one
 * fixed order. The protected Parcel constructor reads them back in exactly that order, and CREATOR
 * calls that constructor. The three nested Parcelable types, StatusBean, ImgsBean and
 * VoucherSuitTimeBean, serialize themselves the same way and are written inline by the outer
 * class. Outside serialization the class only stores values, and no getter or setter checks or
 * derives anything.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;

import java.util.ArrayList;

/**
 * Every field is private and is reached through a getter and setter of the same snake_case name. A
 * new field has to be added to both writeToParcel and the Parcel constructor at the same position.
 */
public class DiningOrderDetail implements Parcelable {

    private String branch_shop_name;
    private String reason;
    private String contact_name;
    private String contact_phone;
    private String create_time;
    private String shop_addr;
    private boolean can_process;
    private String koufu_shop_id;
    private String product_id;
    private String cost_attribution;
    private String attribution_name;
    private String shop_id;
    /**
     * Amounts are doubles copied through the Parcel bit for bit; no rounding or currency handling
     * happens in this class.
     */
    private double request_price;
    private String order_id;
    private int person_count;
    private String reason_exp;
    private String over_explanation;
    private String over_explanation_exp;
    private double orgin_price;
    private double discount_amount;
    private double fb_cost;
    private double ticket_price;
    private double user_cost;
    /**
     * Written with writeParcelable, so a null status survives a round trip as null.
     */
    private com.talnelia.fenbeitong.ui.order.model.DiningOrderDetail.StatusBean status;
    /**
     * Lists may be null: writeTypedList marks a null list with -1, and createTypedArrayList turns
     * that back into null, not into an empty list.
     */
    private ArrayList<ImgsBean> imgs;
    private String pay_time;
    private double total_price;
    private double actual_price;
    private String shop_mobile_no;
    private String during_apply_id;
    /**
     * Kept apart from during_apply_id; the id is never read out of this object.
     */
    private OrderDuringApplyInfo during_apply_info;
    private ArrayList<VoucherSuitTimeBean> voucher_suit_time;
    /**
     * The _str fields are stored separately from total_price and request_price, and nothing here
     * keeps a string and its double in step.
     */
    private String total_price_str;
    private String request_price_str;
    /**
     * 自定义备注信息
     */
    private ArrayList<CustomFieldBean> custom_remark;

    /**
     * List getters hand back the stored ArrayList itself, so a caller that adds or removes items
     * changes this order object.
     */
    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    public String getRequest_price_str() {
        return request_price_str;
    }

    public void setRequest_price_str(String request_price_str) {
        this.request_price_str = request_price_str;
    }

    public String getTotal_price_str() {
        return total_price_str;
    }

    public void setTotal_price_str(String total_price_str) {
        this.total_price_str = total_price_str;
    }

    public ArrayList<VoucherSuitTimeBean> getVoucher_suit_time() {
        return voucher_suit_time;
    }

    public void setVoucher_suit_time(ArrayList<VoucherSuitTimeBean> voucher_suit_time) {
        this.voucher_suit_time = voucher_suit_time;
    }

    public String getDuring_apply_id() {
        return during_apply_id;
    }

    public void setDuring_apply_id(String during_apply_id) {
        this.during_apply_id = during_apply_id;
    }

    public OrderDuringApplyInfo getDuring_apply_info() {
        return during_apply_info;
    }

    public void setDuring_apply_info(OrderDuringApplyInfo during_apply_info) {
        this.during_apply_info = during_apply_info;
    }

    public String getShop_mobile_no() {
        return shop_mobile_no;
    }

    public void setShop_mobile_no(String shop_mobile_no) {
        this.shop_mobile_no = shop_mobile_no;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getActual_price() {
        return actual_price;
    }

    public void setActual_price(double actual_price) {
        this.actual_price = actual_price;
    }

    public ArrayList<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public String getBranch_shop_name() {
        return branch_shop_name;
    }

    public void setBranch_shop_name(String branch_shop_name) {
        this.branch_shop_name = branch_shop_name;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getShop_addr() {
        return shop_addr;
    }

    public void setShop_addr(String shop_addr) {
        this.shop_addr = shop_addr;
    }

    public boolean isCan_process() {
        return can_process;
    }

    public void setCan_process(boolean can_process) {
        this.can_process = can_process;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCost_attribution() {
        return cost_attribution;
    }

    public void setCost_attribution(String cost_attribution) {
        this.cost_attribution = cost_attribution;
    }

    public String getAttribution_name() {
        return attribution_name;
    }

    public void setAttribution_name(String attribution_name) {
        this.attribution_name = attribution_name;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getPerson_count() {
        return person_count;
    }

    public void setPerson_count(int person_count) {
        this.person_count = person_count;
    }

    public String getReason_exp() {
        return reason_exp;
    }

    public void setReason_exp(String reason_exp) {
        this.reason_exp = reason_exp;
    }

    public String getOver_explanation() {
        return over_explanation;
    }

    public void setOver_explanation(String over_explanation) {
        this.over_explanation = over_explanation;
    }

    public String getOver_explanation_exp() {
        return over_explanation_exp;
    }

    public void setOver_explanation_exp(String over_explanation_exp) {
        this.over_explanation_exp = over_explanation_exp;
    }

    public double getOrgin_price() {
        return orgin_price;
    }

    public void setOrgin_price(double orgin_price) {
        this.orgin_price = orgin_price;
    }

    public double getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(double discount_amount) {
        this.discount_amount = discount_amount;
    }

    public double getTicket_price() {
        return ticket_price;
    }

    public void setTicket_price(double ticket_price) {
        this.ticket_price = ticket_price;
    }

    public double getRequest_price() {
        return request_price;
    }

    public void setRequest_price(double request_price) {
        this.request_price = request_price;
    }

    public double getFb_cost() {
        return fb_cost;
    }

    public void setFb_cost(double fb_cost) {
        this.fb_cost = fb_cost;
    }

    public double getUser_cost() {
        return user_cost;
    }

    public void setUser_cost(double user_cost) {
        this.user_cost = user_cost;
    }

    public com.talnelia.fenbeitong.ui.order.model.DiningOrderDetail.StatusBean getStatus() {
        return status;
    }

    public void setStatus(com.talnelia.fenbeitong.ui.order.model.DiningOrderDetail.StatusBean status) {
        this.status = status;
    }

    public String getKoufu_shop_id() {
        return koufu_shop_id;
    }

    public void setKoufu_shop_id(String koufu_shop_id) {
        this.koufu_shop_id = koufu_shop_id;
    }

    /**
     * Leaves every field at its Java default: null strings, objects and lists, 0 for numbers and
     * false for can_process.
     */
    public DiningOrderDetail() {
    }

    /**
     * Order status as an int key plus a display value and a tip. It is written key first, then
     * value, then tip, and read back in that order.
     */
    public static class StatusBean implements Parcelable {

        private int key;
        private String value;
        private String tip;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public StatusBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.key);
            dest.writeString(this.value);
            dest.writeString(this.tip);
        }

        /**
         * Reached only through CREATOR below. Its three reads must match the three writes in
         * writeToParcel one for one.
         */
        protected StatusBean(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
            this.tip = in.readString();
        }

        public static final Creator<StatusBean> CREATOR = new Creator<StatusBean>() {
            @Override
            public StatusBean createFromParcel(Parcel source) {
                return new StatusBean(source);
            }

            @Override
            public StatusBean[] newArray(int size) {
                return new StatusBean[size];
            }
        };
    }

    /**
     * One image as an id and a url, serialized as two strings in that order.
     */
    public static class ImgsBean implements Parcelable {

        private String img_id;
        private String url;

        public String getImg_id() {
            return img_id;
        }

        public void setImg_id(String img_id) {
            this.img_id = img_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img_id);
            dest.writeString(this.url);
        }

        public ImgsBean() {
        }

        protected ImgsBean(Parcel in) {
            this.img_id = in.readString();
            this.url = in.readString();
        }

        public static final Creator<ImgsBean> CREATOR = new Creator<ImgsBean>() {
            @Override
            public ImgsBean createFromParcel(Parcel source) {
                return new ImgsBean(source);
            }

            @Override
            public ImgsBean[] newArray(int size) {
                return new ImgsBean[size];
            }
        };
    }

    /**
     * One voucher time window kept as separate date and time strings, which are never parsed or
     * validated here.
     */
    public static class VoucherSuitTimeBean implements Parcelable {

        private String date;
        private String time;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
            dest.writeString(this.time);
        }

        public VoucherSuitTimeBean() {
        }

        protected VoucherSuitTimeBean(Parcel in) {
            this.date = in.readString();
            this.time = in.readString();
        }

        public static final Creator<VoucherSuitTimeBean> CREATOR = new Creator<VoucherSuitTimeBean>() {
            @Override
            public VoucherSuitTimeBean createFromParcel(Parcel source) {
                return new VoucherSuitTimeBean(source);
            }

            @Override
            public VoucherSuitTimeBean[] newArray(int size) {
                return new VoucherSuitTimeBean[size];
            }
        };
    }

    /**
     * 0 reports that no file descriptors are written; only strings, numbers, bytes and nested
     * Parcelables go into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the format the Parcel constructor depends on, because a Parcel stores no
     * field names and each value is found only by its position. Example: person_count is written
     * as an int between order_id and reason_exp, so the reader must call readInt at that same
     * step, or every later value is read from the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.branch_shop_name);
        dest.writeString(this.reason);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_phone);
        dest.writeString(this.create_time);
        dest.writeString(this.shop_addr);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.can_process ? (byte) 1 : (byte) 0);
        dest.writeString(this.koufu_shop_id);
        dest.writeString(this.product_id);
        dest.writeString(this.cost_attribution);
        dest.writeString(this.attribution_name);
        dest.writeString(this.shop_id);
        dest.writeDouble(this.request_price);
        dest.writeString(this.order_id);
        dest.writeInt(this.person_count);
        dest.writeString(this.reason_exp);
        dest.writeString(this.over_explanation);
        dest.writeString(this.over_explanation_exp);
        dest.writeDouble(this.orgin_price);
        dest.writeDouble(this.discount_amount);
        dest.writeDouble(this.fb_cost);
        dest.writeDouble(this.ticket_price);
        dest.writeDouble(this.user_cost);
        // writeParcelable records the class name ahead of the object's own data and passes flags
        // 0, not the incoming flags.
        dest.writeParcelable(this.status, 0);
        // Elements are written through ImgsBean.writeToParcel without their class names, which is
        // why the reader must supply ImgsBean.CREATOR.
        dest.writeTypedList(this.imgs);
        dest.writeString(this.pay_time);
        dest.writeDouble(this.total_price);
        dest.writeDouble(this.actual_price);
        dest.writeString(this.shop_mobile_no);
        dest.writeString(this.during_apply_id);
        // OrderDuringApplyInfo must itself be Parcelable for this call to compile; a null value is
        // written as a null class name.
        dest.writeParcelable(this.during_apply_info, 0);
        dest.writeTypedList(this.voucher_suit_time);
        dest.writeString(this.total_price_str);
        dest.writeString(this.request_price_str);
        // custom_remark goes last, so it is also read last; each CustomFieldBean element is
        // written by its own writeToParcel.
        dest.writeTypedList(this.custom_remark);
    }

    /**
     * Mirrors writeToParcel step for step. It is protected and reached through CREATOR when an
     * order is rebuilt from a Parcel.
     */
    protected DiningOrderDetail(Parcel in) {
        this.branch_shop_name = in.readString();
        this.reason = in.readString();
        this.contact_name = in.readString();
        this.contact_phone = in.readString();
        this.create_time = in.readString();
        this.shop_addr = in.readString();
        // Any nonzero byte counts as true, so the 1 written for true reads back as true and the 0
        // reads back as false.
        this.can_process = in.readByte() != 0;
        this.koufu_shop_id = in.readString();
        this.product_id = in.readString();
        this.cost_attribution = in.readString();
        this.attribution_name = in.readString();
        this.shop_id = in.readString();
        this.request_price = in.readDouble();
        this.order_id = in.readString();
        this.person_count = in.readInt();
        this.reason_exp = in.readString();
        this.over_explanation = in.readString();
        this.over_explanation_exp = in.readString();
        this.orgin_price = in.readDouble();
        this.discount_amount = in.readDouble();
        this.fb_cost = in.readDouble();
        this.ticket_price = in.readDouble();
        this.user_cost = in.readDouble();
        // The class loader resolves the class name written by writeParcelable, which lets the
        // Parcel find StatusBean.CREATOR.
        this.status = in.readParcelable(com.talnelia.fenbeitong.ui.order.model.DiningOrderDetail.StatusBean.class.getClassLoader());
        // Needs the CREATOR of the exact element type written above; a list written as null reads
        // back as null.
        this.imgs = in.createTypedArrayList(ImgsBean.CREATOR);
        this.pay_time = in.readString();
        this.total_price = in.readDouble();
        this.actual_price = in.readDouble();
        this.shop_mobile_no = in.readString();
        this.during_apply_id = in.readString();
        // Gives null when writeParcelable was handed a null apply info.
        this.during_apply_info = in.readParcelable(OrderDuringApplyInfo.class.getClassLoader());
        this.voucher_suit_time = in.createTypedArrayList(VoucherSuitTimeBean.CREATOR);
        this.total_price_str = in.readString();
        this.request_price_str = in.readString();
        // Depends on CustomFieldBean exposing a CREATOR, as the Parcelable contract requires.
        this.custom_remark = in.createTypedArrayList(CustomFieldBean.CREATOR);
    }

    /**
     * The Parcelable contract requires this public static CREATOR, and readParcelable and
     * createTypedArrayList look it up by this name.
     */
    public static final Creator<DiningOrderDetail> CREATOR = new Creator<DiningOrderDetail>() {
        @Override
        public DiningOrderDetail createFromParcel(Parcel source) {
            return new DiningOrderDetail(source);
        }

        @Override
        public DiningOrderDetail[] newArray(int size) {
            return new DiningOrderDetail[size];
        }
    };
}
