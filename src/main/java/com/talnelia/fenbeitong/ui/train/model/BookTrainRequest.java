/*
 * Holds the fields of a train ticket booking submission as a mutable bean and lets it pass between
 * Android components as a Parcelable. Callers fill it through the setters, and the fastjson
 * annotations on two fields fix their JSON keys. writeToParcel and the Parcel constructor handle
 * the same fields in the same fixed order, so every field survives a Parcel round trip.
 * during_apply_info is the exception in form: it is carried as a fastjson string rather than as a
 * nested Parcelable. The nested Exceed_info type follows the same parcel pattern for its two
 * strings.
 */
package com.talnelia.fenbeitong.ui.train.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalForm;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;

import java.util.ArrayList;
import java.util.List;

/**
 * 预定火车票提交请求实体
 */
public class BookTrainRequest implements Parcelable{
    /**
     * The annotation fixes the JSON key as is_accept_standing; the matching getter is named
     * is_accept_standing() instead of following the isXxx or getXxx pattern used by the other
     * accessors.
     */
    @JSONField (name = "is_accept_standing")
    private boolean is_accept_standing;
    private boolean use_customer_12306_account;
    /**
     * Stored as the caller gives it; nothing in this class sums it from seat_info, grab_fee or
     * insurance_info, and it crosses a Parcel through writeDouble and readDouble.
     */
    private double total_price;

    private String user_name_12306;
    private String user_pwd_12306;
    private String contact_name;
    private String contact_phone;
    private String timestamp;
    /**
     * Written with writeStringList and rebuilt with createStringArrayList, so after a Parcel round
     * trip the list is an ArrayList whatever List type was set, and a null list comes back null.
     */
    private List<String> passengers;
    private String use_coupon;
    private String choose_seats;
    private String query_key;
    private String remark_reason;
    private String remark_detail;
    private String use_apply;
    /**
     * Typed lists such as this one go out through writeTypedList and come back through
     * createTypedArrayList with the element type's CREATOR, so each element class must be
     * Parcelable; a null list stays null.
     */
    private ArrayList<Insurance> insurance_info;
    private CostAttribution cost_attribution;
    private Exceed_info exceed_info;
    private boolean exceeded; //是否超标
    private List<CheckReason> check_info;
    private boolean can_order;//是否可以立即预定
    /**
     * The annotation makes fastjson use the key force_sumbit, spelled as written there, so any
     * JSON for this request carries that exact key instead of the field name.
     */
    @JSONField (name = "force_sumbit")
    private boolean force_submit;
    //报销备注
    private String employee_remark;
    private boolean resubmit;
    private ArrayList<CustomFieldBean> custom_remark;
    /**
     * A plain int with no range check here; it is the first primitive in the Parcel, written after
     * the five object fields.
     */
    private int order_type;

    private RouteInfo route_info;
    private SeatInfo seat_info;

    /**
     * Rebuilt through RouteInfo.CREATOR, while the single route_info above is rebuilt through
     * readParcelable; both depend on RouteInfo being Parcelable.
     */
    private ArrayList<RouteInfo> multi_train_codes;

    private ArrayList<TrainSeatItem> multi_seat_no;

    private GrabFeeListBean grab_fee;


    public ArrayList<RouteInfo> getMulti_train_codes() {
        return multi_train_codes;
    }

    public void setMulti_train_codes(ArrayList<RouteInfo> multi_train_codes) {
        this.multi_train_codes = multi_train_codes;
    }

    public ArrayList<TrainSeatItem> getMulti_seat_no() {
        return multi_seat_no;
    }

    public void setMulti_seat_no(ArrayList<TrainSeatItem> multi_seat_no) {
        this.multi_seat_no = multi_seat_no;
    }

    public GrabFeeListBean getGrab_fee() {
        return grab_fee;
    }

    public void setGrab_fee(GrabFeeListBean grab_fee) {
        this.grab_fee = grab_fee;
    }

    public RouteInfo getRoute_info() {
        return route_info;
    }

    public void setRoute_info(RouteInfo route_info) {
        this.route_info = route_info;
    }

    public SeatInfo getSeat_info() {
        return seat_info;
    }

    public void setSeat_info(SeatInfo seat_info) {
        this.seat_info = seat_info;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }


    public String getQuery_key() {
        return query_key;
    }

    public void setQuery_key(String query_key) {
        this.query_key = query_key;
    }

    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    public boolean isResubmit() {
        return resubmit;
    }

    public void setResubmit(boolean resubmit) {
        this.resubmit = resubmit;
    }

    public String getEmployee_remark() {
        return employee_remark;
    }

    public void setEmployee_remark(String employee_remark) {
        this.employee_remark = employee_remark;
    }

    public String getUser_name_12306() {
        return user_name_12306;
    }

    public void setUser_name_12306(String user_name_12306) {
        this.user_name_12306 = user_name_12306;
    }

    public String getUser_pwd_12306() {
        return user_pwd_12306;
    }

    public void setUser_pwd_12306(String user_pwd_12306) {
        this.user_pwd_12306 = user_pwd_12306;
    }

    public boolean isForce_submit() {
        return force_submit;
    }

    public void setForce_submit(boolean force_submit) {
        this.force_submit = force_submit;
    }

    public MidApprovalForm getDuring_apply_info() {
        return during_apply_info;
    }

    public void setDuring_apply_info(MidApprovalForm during_apply_info) {
        this.during_apply_info = during_apply_info;
    }

    /**
     * Declared below its accessors but still part of the Parcel: writeToParcel stores it last as a
     * fastjson string, and the Parcel constructor parses it back last.
     */
    private MidApprovalForm during_apply_info;

    public boolean isCan_order() {
        return can_order;
    }

    public void setCan_order(boolean can_order) {
        this.can_order = can_order;
    }

    public Exceed_info getExceed_info() {
        return exceed_info;
    }

    public void setExceed_info(Exceed_info exceed_info) {
        this.exceed_info = exceed_info;
    }

    public boolean isExceeded() {
        return exceeded;
    }

    public void setExceeded(boolean exceeded) {
        this.exceeded = exceeded;
    }

    public ArrayList<Insurance> getInsurance_info() {
        return insurance_info;
    }

    public void setInsurance_info(ArrayList<Insurance> insurance_info) {
        this.insurance_info = insurance_info;
    }

    public CostAttribution getCost_attribution() {
        return cost_attribution;
    }

    public void setCost_attribution(CostAttribution cost_attribution) {
        this.cost_attribution = cost_attribution;
    }

    public String getUse_apply() {
        return use_apply;
    }

    public void setUse_apply(String use_apply) {
        this.use_apply = use_apply;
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


    public String getUse_coupon() {
        return use_coupon;
    }

    public void setUse_coupon(String use_coupon) {
        this.use_coupon = use_coupon;
    }

    public boolean isUse_customer_12306_account() {
        return use_customer_12306_account;
    }

    public void setUse_customer_12306_account(boolean use_customer_12306_account) {
        this.use_customer_12306_account = use_customer_12306_account;
    }

    public boolean is_accept_standing() {
        return is_accept_standing;
    }

    public void setIs_accept_standing(boolean is_accept_standing) {
        this.is_accept_standing = is_accept_standing;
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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public List<String> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<String> passengers) {
        this.passengers = passengers;
    }

    public List<CheckReason> getCheck_info() {
        return check_info;
    }

    public void setCheck_info(List<CheckReason> check_info) {
        this.check_info = check_info;
    }


    public String getChoose_seats() {
        return choose_seats;
    }

    public void setChoose_seats(String choose_seats) {
        this.choose_seats = choose_seats;
    }

    /**
     * Leaves every field at its Java default (null references, false flags, and 0 or 0.0 numbers)
     * until the setters fill them.
     */
    public BookTrainRequest() {
    }

    /**
     * Holds reason and comment and parcels them in that order; BookTrainRequest embeds it with
     * writeParcelable right after the exceeded flag and reads it back with readParcelable and this
     * class's loader.
     */
    public static class Exceed_info implements Parcelable {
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

        public Exceed_info() {
        }

        /**
         * 内容描述
         */
        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are placed in the Parcel.
            return 0;
        }

        /**
         * 把对象转换为二进制形式
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.reason);
            dest.writeString(this.comment);
        }

        protected Exceed_info(Parcel in) {
            this.reason = in.readString();
            this.comment = in.readString();
        }

        /**
         * readParcelable in the outer class finds this public static CREATOR to rebuild an
         * Exceed_info through the protected Parcel constructor.
         */
        public static final Parcelable.Creator<Exceed_info> CREATOR = new Parcelable.Creator<Exceed_info>() {
            /**
             * 把二进制形式转换为对象
             */
            @Override
            public Exceed_info createFromParcel(Parcel source) {
                return new Exceed_info(source);
            }

            @Override
            public Exceed_info[] newArray(int size) {
                // Returns an array of the requested size with every slot null, for the framework
                // to fill.
                return new Exceed_info[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is a contract with the Parcel constructor: each value must be read back
     * by the matching call at the same position. Adding, removing or moving a field on only one
     * side shifts every later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested Parcelables are written with flags 0 rather than the incoming flags; a null value
        // is stored as a null marker and read back as null.
        dest.writeParcelable(this.route_info, 0);
        dest.writeParcelable(this.seat_info, 0);
        dest.writeTypedList(this.multi_train_codes);
        dest.writeTypedList(this.multi_seat_no);
        dest.writeParcelable(this.grab_fee, 0);
        dest.writeInt(this.order_type);
        // Each boolean takes one byte, 1 for true and 0 for false, and the constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.is_accept_standing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.use_customer_12306_account ? (byte) 1 : (byte) 0);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_phone);
        dest.writeString(this.timestamp);
        dest.writeDouble(this.total_price);
        dest.writeStringList(this.passengers);
        dest.writeString(this.use_coupon);
        dest.writeString(this.choose_seats);
        dest.writeString(this.user_name_12306);
        dest.writeString(this.user_pwd_12306);
        dest.writeString(this.query_key);
        dest.writeString(this.remark_reason);
        dest.writeString(this.remark_detail);
        dest.writeString(this.use_apply);
        dest.writeTypedList(this.insurance_info);
        dest.writeParcelable(this.cost_attribution, 0);
        dest.writeByte(this.exceeded ? (byte) 1 : (byte) 0);
        // exceed_info follows the exceeded byte, so the constructor must read that byte before it
        // calls readParcelable for this value.
        dest.writeParcelable(this.exceed_info, 0);
        dest.writeTypedList(this.check_info);
        dest.writeByte(this.can_order ? (byte) 1 : (byte) 0);
        dest.writeByte(this.force_submit ? (byte) 1 : (byte) 0);
        dest.writeString(this.employee_remark);
        dest.writeByte(this.resubmit ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.custom_remark);
        // during_apply_info is turned into a JSON string with fastjson instead of being written as
        // a Parcelable. Because it is the last value, it must stay the last read in the
        // constructor.
        dest.writeString(JSON.toJSONString(this.during_apply_info));
    }

    /**
     * Rebuilds a request by mirroring writeToParcel read for read; nested single values use their
     * own class's loader with readParcelable, and typed lists use each element type's CREATOR.
     */
    protected BookTrainRequest(Parcel in) {
        this.route_info = in.readParcelable(RouteInfo.class.getClassLoader());
        this.seat_info = in.readParcelable(SeatInfo.class.getClassLoader());
        this.multi_train_codes = in.createTypedArrayList(RouteInfo.CREATOR);
        this.multi_seat_no = in.createTypedArrayList(TrainSeatItem.CREATOR);
        this.grab_fee = in.readParcelable(GrabFeeListBean.class.getClassLoader());
        this.order_type = in.readInt();
        this.is_accept_standing = in.readByte() != 0;
        this.use_customer_12306_account = in.readByte() != 0;
        this.contact_name = in.readString();
        this.contact_phone = in.readString();
        this.timestamp = in.readString();
        this.total_price = in.readDouble();
        this.passengers = in.createStringArrayList();
        this.use_coupon = in.readString();
        this.choose_seats = in.readString();
        this.user_name_12306 = in.readString();
        this.user_pwd_12306 = in.readString();
        this.query_key = in.readString();
        this.remark_reason = in.readString();
        this.remark_detail = in.readString();
        this.use_apply = in.readString();
        this.insurance_info = in.createTypedArrayList(Insurance.CREATOR);
        this.cost_attribution = in.readParcelable(CostAttribution.class.getClassLoader());
        this.exceeded = in.readByte() != 0;
        this.exceed_info = in.readParcelable(Exceed_info.class.getClassLoader());
        this.check_info = in.createTypedArrayList(CheckReason.CREATOR);
        this.can_order = in.readByte() != 0;
        this.force_submit = in.readByte() != 0;
        this.employee_remark = in.readString();
        this.resubmit = in.readByte() != 0;
        this.custom_remark = in.createTypedArrayList(CustomFieldBean.CREATOR);
        // Parses the final JSON string back into a MidApprovalForm with fastjson; any change to
        // how writeToParcel encodes this field must be matched here.
        this.during_apply_info = JSON.parseObject(in.readString(), MidApprovalForm.class);

    }

    /**
     * The framework uses this public static CREATOR to unparcel a BookTrainRequest; it delegates
     * to the Parcel constructor, and newArray returns a null-filled array of the given size.
     */
    public static final Creator<BookTrainRequest> CREATOR = new Creator<BookTrainRequest>() {
        @Override
        public BookTrainRequest createFromParcel(Parcel source) {
            return new BookTrainRequest(source);
        }

        @Override
        public BookTrainRequest[] newArray(int size) {
            return new BookTrainRequest[size];
        }
    };
}
