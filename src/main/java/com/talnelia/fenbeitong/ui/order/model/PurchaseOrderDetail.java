/*
 * Holds one purchase order's detail as a tree of plain beans, each with snake_case fields and a
 * getter and setter per field, that Android can move between components through a Parcel.
 * PurchaseOrderDetail is the root and owns an order header (MallOrderBean with its StatusBean), a
 * track entry, a delivery address, the SKU lines, overrun data, scheduling data and two cost
 * breakdowns (ChargedetailsBean and FeeDetailBean). Every class here pairs writeToParcel with a
 * protected Parcel constructor that reads the same values, with the same types, in the same order,
 * and a static CREATOR hands that constructor to the framework. Children go through
 * writeParcelable or writeTypedList, so the parent's write order decides where each child's bytes
 * sit in the stream.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderDetail implements Parcelable {

    private String comment;
    /**
     * OrderDetailRemak is only known here as a Parcelable: it is written with writeParcelable and
     * read back with its own class loader.
     */
    private OrderDetailRemak remark;
    /**
     * Declared as a List, but after unparceling it holds an ArrayList from createTypedArrayList,
     * or null if null was written.
     */
    private List<SkuListBean> sku_list;
    private MallAddressBean mall_address;
    private OrderTrackBean order_track;
    private MallOrderBean mall_order;
    private String cost_attribution;//费用归属 oa_dept：组织（部门） | personal：个人
    private boolean can_process;//订单超过月度限额后，超标紧急订单可否提交订单
    private boolean exceeded;//是否将要超额 这里只要True就说明是超标订单
    /**
     * Written to the parcel directly after the exceeded byte, so the flag and its details stay
     * adjacent in the stream.
     */
    private ExceedInfo exceed_info;
    /**
     * CustomFieldBean belongs to another package; the Parcel constructor depends on it exposing a
     * public CREATOR, and changes to its own write order affect every byte that follows in this
     * parcel.
     */
    private ArrayList<CustomFieldBean> custom_remark;
    private ChargedetailsBean  charge_details;
    private PromiseInfo promise_info;
    /**
     * Written last, so adding a new root field after it only shifts bytes past the end of the
     * existing layout.
     */
    private FeeDetailBean fee_details_info;

    public FeeDetailBean getFee_details_info() {
        return fee_details_info;
    }

    public void setFee_details_info(FeeDetailBean fee_details_info) {
        this.fee_details_info = fee_details_info;
    }

    public ChargedetailsBean getCharge_details() {
        return charge_details;
    }

    public void setCharge_details(ChargedetailsBean charge_details) {
        this.charge_details = charge_details;
    }

    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }
    //预约信息
    public  PromiseInfo getPromise_info() {
        return promise_info;
    }

    public void setPromise_info(PromiseInfo promise_info) {
        this.promise_info = promise_info;
    }

    public boolean isExceeded() {
        return exceeded;
    }

    public void setExceeded(boolean exceeded) {
        this.exceeded = exceeded;
    }

    public ExceedInfo getExceed_info() {
        return exceed_info;
    }

    public void setExceed_info(ExceedInfo exceed_info) {
        this.exceed_info = exceed_info;
    }

    public boolean isCan_process() {
        return can_process;
    }

    public void setCan_process(boolean can_process) {
        this.can_process = can_process;
    }

    public String getCost_attribution() {
        return cost_attribution;
    }

    public void setCost_attribution(String cost_attribution) {
        this.cost_attribution = cost_attribution;
    }

    public MallOrderBean getMall_order() {
        return mall_order;
    }

    public void setMall_order(MallOrderBean mall_order) {
        this.mall_order = mall_order;
    }

    public OrderTrackBean getOrder_track() {
        return order_track;
    }

    public void setOrder_track(OrderTrackBean order_track) {
        this.order_track = order_track;
    }

    public MallAddressBean getMall_address() {
        return mall_address;
    }

    public void setMall_address(MallAddressBean mall_address) {
        this.mall_address = mall_address;
    }

    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    public OrderDetailRemak getRemark() {
        return remark;
    }

    public void setRemark(OrderDetailRemak remark) {
        this.remark = remark;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Needed because declaring the protected Parcel constructor removes Java's implicit no-arg
     * constructor, and callers and bean-style population need an empty instance to fill through
     * setters.
     */
    public PurchaseOrderDetail() {
    }

    /**
     * Returns 0 because none of the contained values is a file descriptor, so
     * CONTENTS_FILE_DESCRIPTOR is never set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 14 values in a fixed order that differs from the field declaration order; the Parcel
     * constructor below must follow this order exactly. The incoming flags are not passed on: each
     * child is written with flags 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the child's class name before its data, and a null child is
        // written as a marker that readParcelable turns back into null, so any of these object
        // fields may be null.
        dest.writeParcelable(this.mall_order, 0);
        dest.writeParcelable(this.order_track, 0);
        dest.writeParcelable(this.mall_address, 0);
        // writeTypedList writes the element count followed by each element without a class name; a
        // null list is written as count -1, which createTypedArrayList reads back as null, while
        // an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.sku_list);
        dest.writeParcelable(this.remark, 0);
        dest.writeParcelable(this.charge_details, 0);
        dest.writeString(this.comment);
        // Booleans travel as one byte: can_process true writes 1, false writes 0.
        dest.writeByte(this.can_process ? (byte) 1 : (byte) 0);
        dest.writeString(this.cost_attribution);
        dest.writeByte(this.exceeded ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.exceed_info, 0);
        dest.writeTypedList(this.custom_remark);
        dest.writeParcelable(this.promise_info, 0);
        dest.writeParcelable(this.fee_details_info, 0);
    }

    /**
     * Reads the 14 values in the order writeToParcel wrote them. If a read were dropped or
     * reordered, for example comment read before charge_details, every later value would come from
     * the wrong bytes and the object would be garbled or the read would fail.
     */
    protected PurchaseOrderDetail(Parcel in) {
        // Each readParcelable gets the declared type's class loader so the class name stored by
        // writeParcelable can be resolved to that class.
        this.mall_order = in.readParcelable(MallOrderBean.class.getClassLoader());
        this.order_track = in.readParcelable(OrderTrackBean.class.getClassLoader());
        this.mall_address = in.readParcelable(MallAddressBean.class.getClassLoader());
        // The qualified name refers to the same SkuListBean.CREATOR that writeTypedList relied on
        // when the list was written.
        this.sku_list = in.createTypedArrayList(PurchaseOrderDetail.SkuListBean.CREATOR);
        this.remark = in.readParcelable(OrderDetailRemak.class.getClassLoader());
        this.charge_details = in.readParcelable(ChargedetailsBean.class.getClassLoader());
        this.comment = in.readString();
        // Any nonzero byte reads as true, so the 1 written above round-trips to true and 0 to
        // false.
        this.can_process = in.readByte() != 0;
        this.cost_attribution = in.readString();
        this.exceeded = in.readByte() != 0;
        this.exceed_info = in.readParcelable(ExceedInfo.class.getClassLoader());
        this.custom_remark = in.createTypedArrayList(CustomFieldBean.CREATOR);
        this.promise_info = in.readParcelable(PromiseInfo.class.getClassLoader());
        this.fee_details_info = in.readParcelable(FeeDetailBean.class.getClassLoader());
    }

    /**
     * The framework looks up this public static final field by the name CREATOR; createFromParcel
     * delegates to the protected constructor, and newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Creator<PurchaseOrderDetail> CREATOR = new Creator<PurchaseOrderDetail>() {
        @Override
        public PurchaseOrderDetail createFromParcel(Parcel source) {
            return new PurchaseOrderDetail(source);
        }

        @Override
        public PurchaseOrderDetail[] newArray(int size) {
            return new PurchaseOrderDetail[size];
        }
    };

    /**
     * Charge breakdown: freight and coupon value as doubles, a goods total as an int, and a list
     * of its own SkuInfoListBean lines.
     */
    public static class ChargedetailsBean implements Parcelable {

        private double freight;
        private double coupon_value;
        /**
         * Held and parceled as an int here, while MallOrderBean keeps a field of the same name as
         * a double; writeInt and readInt must stay paired to match this type.
         */
        private int total_goods_price;
        private List<SkuInfoListBean> sku_info_list;

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public double getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(double coupon_value) {
            this.coupon_value = coupon_value;
        }

        public int getTotal_goods_price() {
            return total_goods_price;
        }

        public void setTotal_goods_price(int total_goods_price) {
            this.total_goods_price = total_goods_price;
        }

        public List<SkuInfoListBean> getSku_info_list() {
            return sku_info_list;
        }

        public void setSku_info_list(List<SkuInfoListBean> sku_info_list) {
            this.sku_info_list = sku_info_list;
        }

        /**
         * Public no-arg constructor kept alongside the Parcel constructor so an empty instance can
         * be filled through setters.
         */
        public ChargedetailsBean(){

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 2 doubles, then an int, then the typed list; the Parcel constructor below reads
         * them back in this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.freight);
            dest.writeDouble(this.coupon_value);
            dest.writeInt(this.total_goods_price);
            dest.writeTypedList(this.sku_info_list);
        }

        protected ChargedetailsBean(Parcel in) {
            this.freight = in.readDouble();
            this.coupon_value = in.readDouble();
            this.total_goods_price = in.readInt();
            // The unqualified SkuInfoListBean resolves to ChargedetailsBean.SkuInfoListBean, not
            // to FeeDetailBean's class of the same simple name.
            this.sku_info_list = in.createTypedArrayList(SkuInfoListBean.CREATOR);
        }

        /**
         * A line of the charge breakdown: text, a per-unit price and a count. FeeDetailBean has
         * its own class with the same name and layout, but the two are distinct types and one
         * CREATOR cannot build the other.
         */
        public static class SkuInfoListBean implements Parcelable {

            private String short_description;
            private double par_price;
            private int amount;

            public String getShort_description() {
                return short_description;
            }

            public void setShort_description(String short_description) {
                this.short_description = short_description;
            }

            public double getPar_price() {
                return par_price;
            }

            public void setPar_price(double par_price) {
                this.par_price = par_price;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public SkuInfoListBean(){

            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel layout is a String, a double, then an int; the constructor below reads them
             * back in this order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.short_description);
                dest.writeDouble(this.par_price);
                dest.writeInt(this.amount);
            }

            protected SkuInfoListBean(Parcel in) {
                this.short_description = in.readString();
                this.par_price = in.readDouble();
                this.amount = in.readInt();
            }

            /**
             * Used by ChargedetailsBean through createTypedArrayList to rebuild each list element.
             */
            public static final Creator<SkuInfoListBean> CREATOR = new Creator<SkuInfoListBean>() {
                @Override
                public SkuInfoListBean createFromParcel(Parcel source) {
                    return new SkuInfoListBean(source);
                }

                @Override
                public SkuInfoListBean[] newArray(int size) {
                    return new SkuInfoListBean[size];
                }
            };
        }
    }

    /**
     * Overrun details for an order flagged as exceeded: a reason and a comment, kept apart from
     * the root's own comment field.
     */
    public static class ExceedInfo implements Parcelable {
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


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel layout is reason, then comment.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.reason);
            dest.writeString(this.comment);
        }

        /**
         * Public no-arg constructor for creating an empty instance; the protected one below is for
         * the Parcel path only.
         */
        public ExceedInfo() {
        }

        protected ExceedInfo(Parcel in) {
            this.reason = in.readString();
            this.comment = in.readString();
        }

        public static final Creator<ExceedInfo> CREATOR = new Creator<ExceedInfo>() {
            @Override
            public ExceedInfo createFromParcel(Parcel source) {
                return new ExceedInfo(source);
            }

            @Override
            public ExceedInfo[] newArray(int size) {
                return new ExceedInfo[size];
            }
        };
    }

    /**
     * Scheduling data: four date or time values kept as plain strings and never parsed here, plus
     * two flags.
     */
    public static class PromiseInfo implements Parcelable{
        private String promise_date;
        private String promise_time_range;
        private String reserving_date;
        private String install_date;
        private boolean has_small_product;
        private boolean has_appliance;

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

        public String getReserving_date() {
            return reserving_date;
        }

        public void setReserving_date(String reserving_date) {
            this.reserving_date = reserving_date;
        }

        public String getInstall_date() {
            return install_date;
        }

        public void setInstall_date(String install_date) {
            this.install_date = install_date;
        }

        public  PromiseInfo(){

        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four strings, then the two flags as bytes (1 for true, 0 for false); the
         * constructor reads them back in this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.promise_date);
            dest.writeString(this.promise_time_range);
            dest.writeString(this.reserving_date);
            dest.writeString(this.install_date);
            dest.writeByte(this.has_small_product ? (byte) 1 : (byte) 0);
            dest.writeByte(this.has_appliance ? (byte) 1 : (byte) 0);
        }

        protected PromiseInfo(Parcel in) {
            this.promise_date = in.readString();
            this.promise_time_range = in.readString();
            this.reserving_date = in.readString();
            this.install_date = in.readString();
            // Any nonzero byte becomes true.
            this.has_small_product = in.readByte() != 0;
            this.has_appliance = in.readByte() != 0;
        }

        public static final Creator<PromiseInfo> CREATOR = new Creator<PromiseInfo>() {
            @Override
            public PromiseInfo createFromParcel(Parcel source) {
                return new PromiseInfo(source);
            }

            @Override
            public PromiseInfo[] newArray(int size) {
                return new PromiseInfo[size];
            }
        };
    }


    /**
     * Order header: id, status, money totals as doubles, employee name, creation time, over time,
     * coupon value, apply id and an int order type.
     */
    public static class MallOrderBean implements Parcelable {

        private String order_id;
        private StatusBean status;
        private double freight;
        private double total_goods_price;
        private double total_price;
        private String employee_name;
        /**
         * create_time is a long written with writeLong, while over_time is a String; the two must
         * not swap read methods.
         */
        private long create_time;
        private String over_time;
        /**
         * Written after over_time rather than next to the other doubles, matching the write order
         * below and not the field order.
         */
        private double coupon_value;
        private String order_apply_id;
        /**
         * Written last with writeInt and read back with readInt.
         */
        private int order_type;

        public String getOver_time() {
            return over_time;
        }

        public void setOver_time(String over_time) {
            this.over_time = over_time;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_apply_id() {
            return order_apply_id;
        }

        public void setOrder_apply_id(String order_apply_id) {
            this.order_apply_id = order_apply_id;
        }

        public double getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(double coupon_value) {
            this.coupon_value = coupon_value;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public double getTotal_goods_price() {
            return total_goods_price;
        }

        public void setTotal_goods_price(double total_goods_price) {
            this.total_goods_price = total_goods_price;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public MallOrderBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 11 values: String, Parcelable, three doubles, String, long, String, double,
         * String, int. The constructor below must use the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.order_id);
            // status may be null; writeParcelable stores a marker and readParcelable returns null
            // for it.
            dest.writeParcelable(this.status, 0);
            dest.writeDouble(this.freight);
            dest.writeDouble(this.total_goods_price);
            dest.writeDouble(this.total_price);
            dest.writeString(this.employee_name);
            dest.writeLong(this.create_time);
            dest.writeString(this.over_time);
            dest.writeDouble(this.coupon_value);
            dest.writeString(this.order_apply_id);
            dest.writeInt(this.order_type);
        }

        /**
         * Reads the 11 values in write order. For example, reading create_time with readInt
         * instead of readLong would consume only part of the long and shift every later value.
         */
        protected MallOrderBean(Parcel in) {
            this.order_id = in.readString();
            this.status = in.readParcelable(StatusBean.class.getClassLoader());
            this.freight = in.readDouble();
            this.total_goods_price = in.readDouble();
            this.total_price = in.readDouble();
            this.employee_name = in.readString();
            this.create_time = in.readLong();
            this.over_time = in.readString();
            this.coupon_value = in.readDouble();
            this.order_apply_id = in.readString();
            this.order_type = in.readInt();
        }

        public static final Creator<MallOrderBean> CREATOR = new Creator<MallOrderBean>() {
            @Override
            public MallOrderBean createFromParcel(Parcel source) {
                return new MallOrderBean(source);
            }

            @Override
            public MallOrderBean[] newArray(int size) {
                return new MallOrderBean[size];
            }
        };

        /**
         * Status as an int key and String value pair; the key's meaning is not defined here.
         */
        public static class StatusBean implements Parcelable {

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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel layout is key as an int, then value as a String.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.key);
                dest.writeString(this.value);
            }

            public StatusBean() {
            }

            protected StatusBean(Parcel in) {
                this.key = in.readInt();
                this.value = in.readString();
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
    }

    /**
     * A single order-track entry made of three strings: content, message time and operator.
     */
    public static class OrderTrackBean implements Parcelable {

        private String content;
        private String msg_time;
        private String operator;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsg_time() {
            return msg_time;
        }

        public void setMsg_time(String msg_time) {
            this.msg_time = msg_time;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel layout is content, msg_time, operator; the constructor reads them in the same
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeString(this.msg_time);
            dest.writeString(this.operator);
        }

        public OrderTrackBean() {
        }

        protected OrderTrackBean(Parcel in) {
            this.content = in.readString();
            this.msg_time = in.readString();
            this.operator = in.readString();
        }

        public static final Creator<OrderTrackBean> CREATOR = new Creator<OrderTrackBean>() {
            @Override
            public OrderTrackBean createFromParcel(Parcel source) {
                return new OrderTrackBean(source);
            }

            @Override
            public OrderTrackBean[] newArray(int size) {
                return new OrderTrackBean[size];
            }
        };
    }

    /**
     * Delivery address made of five strings.
     */
    public static class MallAddressBean implements Parcelable {

        private String id;
        private String name;
        private String phone;
        private String zip_code;
        private String detail_info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getZip_code() {
            return zip_code;
        }

        public void setZip_code(String zip_code) {
            this.zip_code = zip_code;
        }

        public String getDetail_info() {
            return detail_info;
        }

        public void setDetail_info(String detail_info) {
            this.detail_info = detail_info;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel layout is id, name, phone, zip_code, detail_info; all are strings, so a swapped
         * read would not fail but would put values in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.zip_code);
            dest.writeString(this.detail_info);
        }

        public MallAddressBean() {
        }

        /**
         * Must mirror the five writes above one for one.
         */
        protected MallAddressBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.phone = in.readString();
            this.zip_code = in.readString();
            this.detail_info = in.readString();
        }

        public static final Creator<MallAddressBean> CREATOR = new Creator<MallAddressBean>() {
            @Override
            public MallAddressBean createFromParcel(Parcel source) {
                return new MallAddressBean(source);
            }

            @Override
            public MallAddressBean[] newArray(int size) {
                return new MallAddressBean[size];
            }
        };
    }

    /**
     * One ordered SKU line: id, text, image path, per-unit price, count and a product flag.
     */
    public static class SkuListBean implements Parcelable {

        private String sku_id;
        private String short_description;
        private String image_main_path;
        private double par_price;
        private int amount;

        /**
         * The annotation binds this field to the JSON key isfb_product directly, so the key does
         * not depend on how the nonstandard accessor names below are interpreted.
         */
        @JSONField(name = "isfb_product")
        private boolean isfb_product;

        /**
         * Named isfb_product() rather than following the usual is-prefix pattern; callers use this
         * exact name.
         */
        public boolean isfb_product() {
            return isfb_product;
        }

        public void setIsfb_product(boolean isfb_product) {
            this.isfb_product = isfb_product;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getShort_description() {
            return short_description;
        }

        public void setShort_description(String short_description) {
            this.short_description = short_description;
        }

        public String getImage_main_path() {
            return image_main_path;
        }

        public void setImage_main_path(String image_main_path) {
            this.image_main_path = image_main_path;
        }

        public double getPar_price() {
            return par_price;
        }

        public void setPar_price(double par_price) {
            this.par_price = par_price;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public SkuListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes three strings, a double, an int and finally the flag as a byte (1 or 0).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sku_id);
            dest.writeString(this.short_description);
            dest.writeString(this.image_main_path);
            dest.writeDouble(this.par_price);
            dest.writeInt(this.amount);
            dest.writeByte(this.isfb_product ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in write order; the last byte becomes isfb_product, with any nonzero value read as
         * true.
         */
        protected SkuListBean(Parcel in) {
            this.sku_id = in.readString();
            this.short_description = in.readString();
            this.image_main_path = in.readString();
            this.par_price = in.readDouble();
            this.amount = in.readInt();
            this.isfb_product = in.readByte() != 0;
        }

        public static final Creator<SkuListBean> CREATOR = new Creator<SkuListBean>() {
            @Override
            public SkuListBean createFromParcel(Parcel source) {
                return new SkuListBean(source);
            }

            @Override
            public SkuListBean[] newArray(int size) {
                return new SkuListBean[size];
            }
        };
    }

    /**
     * One payment line: a name, a double amount and a pay type; it is the element type of
     * FeeDetailBean.price_pay_detail.
     */
    public static class PriceDetailBean implements Parcelable {

        private String name;
        private double amount;
        private String pay_type;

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

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public PriceDetailBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel layout is name, amount, pay_type; the constructor reads them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeDouble(this.amount);
            dest.writeString(this.pay_type);
        }

        protected PriceDetailBean(Parcel in) {
            this.name = in.readString();
            this.amount = in.readDouble();
            this.pay_type = in.readString();
        }

        public static final Creator<PriceDetailBean> CREATOR = new Creator<PriceDetailBean>() {
            @Override
            public PriceDetailBean createFromParcel(Parcel source) {
                return new PriceDetailBean(source);
            }

            @Override
            public PriceDetailBean[] newArray(int size) {
                return new PriceDetailBean[size];
            }
        };
    }

    /**
     * Fee breakdown: a display flag, three int amounts, a double third-party amount with its
     * channel, a SKU list, freight, total, coupon value and a list of payment lines.
     */
    public static class FeeDetailBean implements Parcelable{

        private boolean show_main_fee;
        /**
         * The three amounts declared here are ints and are parceled with writeInt, while
         * amount_third is a double; changing any type means changing both the write and the read.
         */
        private int amount_public;
        private int amount_fbb;
        private int amount_voucher;
        private double amount_third;
        private String pay_third_channel;
        private List<SkuInfoListBean> sku_info_list;
        private double freight;
        private double total_price;
        private double coupon_value;
        /**
         * Declared as an ArrayList, matching what createTypedArrayList returns in the Parcel
         * constructor.
         */
        private ArrayList<PriceDetailBean> price_pay_detail;


        public ArrayList<PriceDetailBean> getPrice_pay_detail() {
            return price_pay_detail;
        }

        public void setPrice_pay_detail(ArrayList<PriceDetailBean> price_pay_detail) {
            this.price_pay_detail = price_pay_detail;
        }
        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public double getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(double coupon_value) {
            this.coupon_value = coupon_value;
        }

        public boolean isShow_main_fee() {
            return show_main_fee;
        }

        public void setShow_main_fee(boolean show_main_fee) {
            this.show_main_fee = show_main_fee;
        }

        public int getAmount_public() {
            return amount_public;
        }

        public void setAmount_public(int amount_public) {
            this.amount_public = amount_public;
        }

        public int getAmount_fbb() {
            return amount_fbb;
        }

        public void setAmount_fbb(int amount_fbb) {
            this.amount_fbb = amount_fbb;
        }

        public int getAmount_voucher() {
            return amount_voucher;
        }

        public void setAmount_voucher(int amount_voucher) {
            this.amount_voucher = amount_voucher;
        }

        public double getAmount_third() {
            return amount_third;
        }

        public void setAmount_third(double amount_third) {
            this.amount_third = amount_third;
        }

        public String getPay_third_channel() {
            return pay_third_channel;
        }

        public void setPay_third_channel(String pay_third_channel) {
            this.pay_third_channel = pay_third_channel;
        }

        public List<SkuInfoListBean> getSku_info_list() {
            return sku_info_list;
        }

        public void setSku_info_list(List<SkuInfoListBean> sku_info_list) {
            this.sku_info_list = sku_info_list;
        }

        /**
         * Public no-arg constructor for creating an empty instance; the protected one below serves
         * the Parcel path.
         */
        public FeeDetailBean(){

        }
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 11 values: a flag byte, three ints, a double, a String, a typed list, three
         * doubles and a second typed list. Each list writes its own count, so a null or empty list
         * still keeps the values after it aligned.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.show_main_fee ? (byte) 1 : (byte) 0);
            dest.writeInt(this.amount_public);
            dest.writeInt(this.amount_fbb);
            dest.writeInt(this.amount_voucher);
            dest.writeDouble(this.amount_third);
            dest.writeString(this.pay_third_channel);
            dest.writeTypedList(this.sku_info_list);
            dest.writeDouble(this.freight);
            dest.writeDouble(this.total_price);
            dest.writeDouble(this.coupon_value);
            dest.writeTypedList(this.price_pay_detail);
        }

        /**
         * Reads in write order; the first byte becomes show_main_fee, where any nonzero value is
         * true.
         */
        protected FeeDetailBean(Parcel in) {
            this.show_main_fee = in.readByte() != 0;
            this.amount_public = in.readInt();
            this.amount_fbb = in.readInt();
            this.amount_voucher = in.readInt();
            this.amount_third = in.readDouble();
            this.pay_third_channel = in.readString();
            // The unqualified SkuInfoListBean resolves to FeeDetailBean.SkuInfoListBean, matching
            // the type the list was written with.
            this.sku_info_list = in.createTypedArrayList(SkuInfoListBean.CREATOR);
            this.freight = in.readDouble();
            this.total_price = in.readDouble();
            this.coupon_value = in.readDouble();
            // Rebuilt with PriceDetailBean.CREATOR, so each element uses the name, amount and
            // pay_type layout.
            this.price_pay_detail = in.createTypedArrayList(PriceDetailBean.CREATOR);
        }

        public static final Creator<FeeDetailBean> CREATOR = new Creator<FeeDetailBean>() {
            @Override
            public FeeDetailBean createFromParcel(Parcel source) {
                return new FeeDetailBean(source);
            }

            @Override
            public FeeDetailBean[] newArray(int size) {
                return new FeeDetailBean[size];
            }
        };

        /**
         * A line of the fee breakdown: text, a per-unit price and a count, with the same layout as
         * ChargedetailsBean's class of the same name but a separate type.
         */
        public static class SkuInfoListBean implements Parcelable {

            private String short_description;
            private double par_price;
            private int amount;

            public String getShort_description() {
                return short_description;
            }

            public void setShort_description(String short_description) {
                this.short_description = short_description;
            }

            public double getPar_price() {
                return par_price;
            }

            public void setPar_price(double par_price) {
                this.par_price = par_price;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel layout is a String, a double, then an int.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.short_description);
                dest.writeDouble(this.par_price);
                dest.writeInt(this.amount);
            }

            public SkuInfoListBean() {
            }

            protected SkuInfoListBean(Parcel in) {
                this.short_description = in.readString();
                this.par_price = in.readDouble();
                this.amount = in.readInt();
            }

            /**
             * Used by FeeDetailBean through createTypedArrayList to rebuild each sku_info_list
             * element.
             */
            public static final Creator<SkuInfoListBean> CREATOR = new Creator<SkuInfoListBean>() {
                @Override
                public SkuInfoListBean createFromParcel(Parcel source) {
                    return new SkuInfoListBean(source);
                }

                @Override
                public SkuInfoListBean[] newArray(int size) {
                    return new SkuInfoListBean[size];
                }
            };
        }
    }
}
