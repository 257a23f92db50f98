/*
 * Carries a train order's full detail and lets it be passed between Android components as a
 * Parcelable. Three classes implement Parcelable in the same way: the outer class,
 * OrderBasicInfoBean.OrderStatusBean and ExceedInfo. Each writeToParcel writes the fastjson text
 * of the object as one string, and the matching CREATOR parses that string back into a new
 * instance, so the parcel content is whatever fastjson makes of the bean's properties. The other
 * nested beans are not Parcelable and travel only as nested JSON inside the parent's string.
 * Outside that code, every member is a plain field with a getter and setter.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import java.util.List;
import java.util.ArrayList;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;

/**
 * A train order's detail: basic info, route, passengers, prices, refund and change amounts, grab info and approval.
 */
public class TrainOrderDetail implements Parcelable {
    /**
     * A bare int code that reads as 0 when unset; its values are not defined in this class.
     */
    private int order_type;
    private boolean can_process;
    /**
     * The cost attribution is a plain string at the top level here, whereas the takeaway detail
     * keeps it inside its SaasInfoBean.
     */
    private String cost_attribution;
    private OrderBasicInfoBean order_basic_info;
    private RouteInfoBean route_info;
    private GrabInfoBean grab_info;
    private ContactInfoBean contact_info;
    /**
     * These lists are declared as ArrayList rather than List, so the setters accept only ArrayList
     * instances, while check_info below accepts any List.
     */
    private ArrayList<TrainPassenger> passengers_info;
    private ArrayList<Insurance> insurance_info;
    private ArrayList<PriceDetailBean> price_detail;
    private List<CheckReason> check_info;
    private RefundPriceInfoBean refund_price_info;
    private EndorsePriceInfoBean endorse_price_info;
    /**
     * Like every object field here, this one is serialized into the parcel JSON as a nested object
     * and is null when the data carried none.
     */
    private OrderDuringApplyInfo during_apply_info;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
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

    public OrderBasicInfoBean getOrder_basic_info() {
        return order_basic_info;
    }

    public void setOrder_basic_info(OrderBasicInfoBean order_basic_info) {
        this.order_basic_info = order_basic_info;
    }

    public RouteInfoBean getRoute_info() {
        return route_info;
    }

    public void setRoute_info(RouteInfoBean route_info) {
        this.route_info = route_info;
    }

    public GrabInfoBean getGrab_info() {
        return grab_info;
    }

    public void setGrab_info(GrabInfoBean grab_info) {
        this.grab_info = grab_info;
    }

    public ContactInfoBean getContact_info() {
        return contact_info;
    }

    public void setContact_info(ContactInfoBean contact_info) {
        this.contact_info = contact_info;
    }

    public ArrayList<TrainPassenger> getPassengers_info() {
        return passengers_info;
    }

    public void setPassengers_info(ArrayList<TrainPassenger> passengers_info) {
        this.passengers_info = passengers_info;
    }

    public ArrayList<Insurance> getInsurance_info() {
        return insurance_info;
    }

    public void setInsurance_info(ArrayList<Insurance> insurance_info) {
        this.insurance_info = insurance_info;
    }

    public ArrayList<PriceDetailBean> getPrice_detail() {
        return price_detail;
    }

    public void setPrice_detail(ArrayList<PriceDetailBean> price_detail) {
        this.price_detail = price_detail;
    }

    public List<CheckReason> getCheck_info() {
        return check_info;
    }

    public void setCheck_info(List<CheckReason> check_info) {
        this.check_info = check_info;
    }

    public RefundPriceInfoBean getRefund_price_info() {
        return refund_price_info;
    }

    public void setRefund_price_info(RefundPriceInfoBean refund_price_info) {
        this.refund_price_info = refund_price_info;
    }

    public EndorsePriceInfoBean getEndorse_price_info() {
        return endorse_price_info;
    }

    public void setEndorse_price_info(EndorsePriceInfoBean endorse_price_info) {
        this.endorse_price_info = endorse_price_info;
    }

    public OrderDuringApplyInfo getDuring_apply_info() {
        return during_apply_info;
    }

    public void setDuring_apply_info(OrderDuringApplyInfo during_apply_info) {
        this.during_apply_info = during_apply_info;
    }

    /**
     * Android looks up this public static final field by the name CREATOR when it unparcels the
     * object, so the field must keep that name and those modifiers.
     */
    public static final Creator<TrainOrderDetail> CREATOR = new Creator<TrainOrderDetail>() {
        @Override
        public TrainOrderDetail createFromParcel(Parcel in) {
            // It reads exactly one string, matching the single writeString in writeToParcel, so
            // the two sides must change together. The result is a fresh object whose nested beans
            // are new instances, not the ones that were written.
            return JSON.parseObject(in.readString(), TrainOrderDetail.class);
        }

        @Override
        public TrainOrderDetail[] newArray(int size) {
            // This returns an array of nulls of the requested size, which the platform fills in.
            return new TrainOrderDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, since only a string is written.
        return 0;
    }

    /**
     * The flags argument is not consulted: the same JSON string is written whatever the caller
     * passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object travels as its JSON text, read back by CREATOR.
        dest.writeString(JSON.toJSONString(this));
    }

    /**
     * The core order values. fastjson serializes them through their accessors, so a new field
     * needs a getter and setter to survive the parcel round trip.
     */
    public static class OrderBasicInfoBean {
        private String order_id;
        /**
         * The apply identifier is kept apart from order_id, and either one may be null.
         */
        private String apply_id;
        /**
         * Unlike the String dates in RouteInfoBean, the creation time is a long, and it reads as 0
         * when unset.
         */
        private long create_time;
        private String employee_name;
        private String employee_phone;
        /**
         * Several free-text remark fields sit side by side with the structured custom_remark list;
         * none of them depends on the others.
         */
        private String employee_remark;
        private String comment;
        private String remark_reason;
        private String remark_detail;
        private ArrayList<CustomFieldBean> custom_remark;
        /**
         * The total is kept twice, as a double and as display text, and nothing here keeps the two
         * in step.
         */
        private double total_price;
        private String total_price_str;
        private String over_time;
        /**
         * The coupon discount is a double that reads as 0.0 when absent, so a missing discount and
         * a zero discount look the same.
         */
        private double coupon_discount_amount;
        private int vendor_id;
        /**
         * An int code, as in TrainOrder, not a boolean.
         */
        private int is_external_order;
        /**
         * The exceeded flag and exceed_info are set independently, so a true flag can come with a
         * null exceed_info.
         */
        private boolean exceeded;
        private ExceedInfo exceed_info;
        /**
         * These option flags all default to false when the data omits them.
         */
        private boolean batch_refund;
        private boolean batch_endorse;
        private boolean refund_offline;
        private boolean use_customer12306_account;
        /**
         * This field uses the nested OrderStatusBean below, which differs from
         * TakeawayOrderDetail.OrderStatusBean despite the same simple name, so imports must name
         * the right one.
         */
        private OrderStatusBean order_status;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public String getEmployee_phone() {
            return employee_phone;
        }

        public void setEmployee_phone(String employee_phone) {
            this.employee_phone = employee_phone;
        }

        public String getEmployee_remark() {
            return employee_remark;
        }

        public void setEmployee_remark(String employee_remark) {
            this.employee_remark = employee_remark;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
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

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public String getTotal_price_str() {
            return total_price_str;
        }

        public void setTotal_price_str(String total_price_str) {
            this.total_price_str = total_price_str;
        }

        public String getOver_time() {
            return over_time;
        }

        public void setOver_time(String over_time) {
            this.over_time = over_time;
        }

        public double getCoupon_discount_amount() {
            return coupon_discount_amount;
        }

        public void setCoupon_discount_amount(double coupon_discount_amount) {
            this.coupon_discount_amount = coupon_discount_amount;
        }

        public int getVendor_id() {
            return vendor_id;
        }

        public void setVendor_id(int vendor_id) {
            this.vendor_id = vendor_id;
        }

        public int getIs_external_order() {
            return is_external_order;
        }

        public void setIs_external_order(int is_external_order) {
            this.is_external_order = is_external_order;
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

        public boolean isBatch_refund() {
            return batch_refund;
        }

        public void setBatch_refund(boolean batch_refund) {
            this.batch_refund = batch_refund;
        }

        public boolean isBatch_endorse() {
            return batch_endorse;
        }

        public void setBatch_endorse(boolean batch_endorse) {
            this.batch_endorse = batch_endorse;
        }

        public boolean isRefund_offline() {
            return refund_offline;
        }

        public void setRefund_offline(boolean refund_offline) {
            this.refund_offline = refund_offline;
        }

        public boolean isUse_customer12306_account() {
            return use_customer12306_account;
        }

        public void setUse_customer12306_account(boolean use_customer12306_account) {
            this.use_customer12306_account = use_customer12306_account;
        }

        public OrderStatusBean getOrder_status() {
            return order_status;
        }

        public void setOrder_status(OrderStatusBean order_status) {
            this.order_status = order_status;
        }

        /**
         * This status bean is Parcelable on its own, so it can be passed without its parent, using
         * the same JSON-string scheme as the outer class.
         */
        public static class OrderStatusBean implements Parcelable {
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

            /**
             * It pairs with the writeToParcel below: one string in, one parsed bean out.
             */
            public static final Creator<OrderStatusBean> CREATOR = new Creator<OrderStatusBean>() {
                @Override
                public OrderStatusBean createFromParcel(Parcel in) {
                    return JSON.parseObject(in.readString(), OrderStatusBean.class);
                }

                @Override
                public OrderStatusBean[] newArray(int size) {
                    return new OrderStatusBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The whole object travels as its JSON text, read back by CREATOR.
                dest.writeString(JSON.toJSONString(this));
            }
        }
    }

    /**
     * Every date and time in the route is kept as a String, so this class does no date parsing.
     * The train code and train number are both kept, independently of each other.
     */
    public static class RouteInfoBean {
        private String train_code;
        private String train_no;
        private String from_station_name;
        private String from_station_code;
        private String to_station_name;
        private String to_station_code;
        private String train_start_date;
        private String train_end_date;
        private String start_time;
        private String arrive_time;
        private String arrive_days;
        private String run_time;
        private String choose_seat_msg;

        public String getTrain_code() {
            return train_code;
        }

        public void setTrain_code(String train_code) {
            this.train_code = train_code;
        }

        public String getTrain_no() {
            return train_no;
        }

        public void setTrain_no(String train_no) {
            this.train_no = train_no;
        }

        public String getFrom_station_name() {
            return from_station_name;
        }

        public void setFrom_station_name(String from_station_name) {
            this.from_station_name = from_station_name;
        }

        public String getFrom_station_code() {
            return from_station_code;
        }

        public void setFrom_station_code(String from_station_code) {
            this.from_station_code = from_station_code;
        }

        public String getTo_station_name() {
            return to_station_name;
        }

        public void setTo_station_name(String to_station_name) {
            this.to_station_name = to_station_name;
        }

        public String getTo_station_code() {
            return to_station_code;
        }

        public void setTo_station_code(String to_station_code) {
            this.to_station_code = to_station_code;
        }

        public String getTrain_start_date() {
            return train_start_date;
        }

        public void setTrain_start_date(String train_start_date) {
            this.train_start_date = train_start_date;
        }

        public String getTrain_end_date() {
            return train_end_date;
        }

        public void setTrain_end_date(String train_end_date) {
            this.train_end_date = train_end_date;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getArrive_time() {
            return arrive_time;
        }

        public void setArrive_time(String arrive_time) {
            this.arrive_time = arrive_time;
        }

        public String getArrive_days() {
            return arrive_days;
        }

        public void setArrive_days(String arrive_days) {
            this.arrive_days = arrive_days;
        }

        public String getRun_time() {
            return run_time;
        }

        public void setRun_time(String run_time) {
            this.run_time = run_time;
        }

        public String getChoose_seat_msg() {
            return choose_seat_msg;
        }

        public void setChoose_seat_msg(String choose_seat_msg) {
            this.choose_seat_msg = choose_seat_msg;
        }
    }

    /**
     * The grab details repeat the train, station and date fields apart from route_info, so the two
     * can differ. number_of_times reads as 0 when unset.
     */
    public static class GrabInfoBean {
        private String train_code;
        private String from_station_name;
        private String to_station_name;
        private String train_start_date;
        private String seat_type;
        private int number_of_times;

        public String getTrain_code() {
            return train_code;
        }

        public void setTrain_code(String train_code) {
            this.train_code = train_code;
        }

        public String getFrom_station_name() {
            return from_station_name;
        }

        public void setFrom_station_name(String from_station_name) {
            this.from_station_name = from_station_name;
        }

        public String getTo_station_name() {
            return to_station_name;
        }

        public void setTo_station_name(String to_station_name) {
            this.to_station_name = to_station_name;
        }

        public String getTrain_start_date() {
            return train_start_date;
        }

        public void setTrain_start_date(String train_start_date) {
            this.train_start_date = train_start_date;
        }

        public String getSeat_type() {
            return seat_type;
        }

        public void setSeat_type(String seat_type) {
            this.seat_type = seat_type;
        }

        public int getNumber_of_times() {
            return number_of_times;
        }

        public void setNumber_of_times(int number_of_times) {
            this.number_of_times = number_of_times;
        }
    }

    /**
     * The contact's name and phone are free text, and neither is validated here.
     */
    public static class ContactInfoBean {
        private String contact_name;
        private String contact_phone;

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
    }

    /**
     * All three refund amounts are stored as given. refund_total_price is not computed from
     * refund_price and refund_cost anywhere in this class.
     */
    public static class RefundPriceInfoBean {
        private double refund_price;
        private double refund_cost;
        private double refund_total_price;

        public double getRefund_price() {
            return refund_price;
        }

        public void setRefund_price(double refund_price) {
            this.refund_price = refund_price;
        }

        public double getRefund_cost() {
            return refund_cost;
        }

        public void setRefund_cost(double refund_cost) {
            this.refund_cost = refund_cost;
        }

        public double getRefund_total_price() {
            return refund_total_price;
        }

        public void setRefund_total_price(double refund_total_price) {
            this.refund_total_price = refund_total_price;
        }
    }

    /**
     * Same shape as the refund amounts: endorse_total_price is stored as given and not derived
     * from the other two fields.
     */
    public static class EndorsePriceInfoBean {
        private double endorse_price;
        private double endorse_cost;
        private double endorse_total_price;

        public double getEndorse_price() {
            return endorse_price;
        }

        public void setEndorse_price(double endorse_price) {
            this.endorse_price = endorse_price;
        }

        public double getEndorse_cost() {
            return endorse_cost;
        }

        public void setEndorse_cost(double endorse_cost) {
            this.endorse_cost = endorse_cost;
        }

        public double getEndorse_total_price() {
            return endorse_total_price;
        }

        public void setEndorse_total_price(double endorse_total_price) {
            this.endorse_total_price = endorse_total_price;
        }
    }

    /**
     * One labelled price line. price is text, unlike the double amounts in the refund and endorse
     * beans, and dc is an int code whose values this class does not define.
     */
    public static class PriceDetailBean {
        private String key;
        private String price;
        private int dc;
        private String amount_desc;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getDc() {
            return dc;
        }

        public void setDc(int dc) {
            this.dc = dc;
        }

        public String getAmount_desc() {
            return amount_desc;
        }

        public void setAmount_desc(String amount_desc) {
            this.amount_desc = amount_desc;
        }
    }

    /**
     * The over-standard reason and comment. This bean is Parcelable on its own, using the same
     * single JSON-string scheme as the outer class.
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

        /**
         * It must read back exactly the one string that writeToParcel writes.
         */
        public static final Creator<ExceedInfo> CREATOR = new Creator<ExceedInfo>() {
            @Override
            public ExceedInfo createFromParcel(Parcel in) {
                return JSON.parseObject(in.readString(), ExceedInfo.class);
            }

            @Override
            public ExceedInfo[] newArray(int size) {
                return new ExceedInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * As in the outer class, flags is ignored and the whole bean goes out as one string.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The whole object travels as its JSON text, read back by CREATOR.
            dest.writeString(JSON.toJSONString(this));
        }
    }
}
