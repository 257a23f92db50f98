/*
 * Gathers everything submitted for a train seat-grab order and makes it Parcelable, so the whole
 * request can be passed between Android components and rebuilt. It holds the chosen routes and
 * seats, several flags, contact details, price, passengers, coupon, remarks, approval choice,
 * insurance, cost attribution, exceed information, check reasons and the chosen grab fee.
 * writeToParcel writes all twenty-six fields in one fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two sequences must change
 * together. Two fields carry fastjson JSONField names that fix their JSON keys.
 */
package com.talnelia.fenbeitong.ui.train.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;

import java.util.ArrayList;
import java.util.List;

public class TrainGrabRequest implements Parcelable {
    private String contact_name;
    private String timestamp;
    private double total_price;

    /**
     * Nested pair of a reason string and a free-form comment; it parcels reason first, then
     * comment.
     */
    public static class Exceed_info implements Parcelable {
        /**
         * The empty public constructor lets callers create one and fill it through the setters.
         */
        public Exceed_info() {

        }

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.reason);
            dest.writeString(this.comment);
        }

        /**
         * Reads reason and then comment, matching writeToParcel; a null string written there comes
         * back as null.
         */
        protected Exceed_info(Parcel in) {
            this.reason = in.readString();
            this.comment = in.readString();
        }

        public static final Creator<BookTrainRequest.Exceed_info> CREATOR = new Creator<BookTrainRequest.Exceed_info>() {
            @Override
            public BookTrainRequest.Exceed_info createFromParcel(Parcel source) {
                return new BookTrainRequest.Exceed_info(source);
            }

            @Override
            public BookTrainRequest.Exceed_info[] newArray(int size) {
                return new BookTrainRequest.Exceed_info[size];
            }
        };
    }

    private String use_coupon;
    private String choose_seats;
    private String remark_reason;
    private String remark_detail;
    private String use_apply;
    private boolean use_customer_12306_account;
    private CostAttribution cost_attribution;
    private boolean exceeded;
    /**
     * Its type is BookTrainRequest.Exceed_info, and the parcel constructor loads it with that
     * class's loader; changing the type here means changing it there too.
     */
    private BookTrainRequest.Exceed_info exceed_info;
    private List<CheckReason> check_info;
    private boolean can_order;
    /**
     * fastjson reads and writes this field under the key force_sumbit, spelled as given; renaming
     * the Java field leaves that key as it is, while editing the annotation changes what is sent
     * and read.
     */
    @JSONField(name = "force_sumbit")
    private boolean force_submit;
    private List<String> passengers;
    private ArrayList<Insurance> insurance_info;
    private boolean resubmit;
    /**
     * The annotation pins the JSON key to is_accept_standing, so the key does not depend on how
     * fastjson would map the getter name is_accept_standing().
     */
    @JSONField(name = "is_accept_standing")
    private boolean is_accept_standing;
    /**
     * The chosen grab fee is a GrabFeeListBean, the same type TrainGrabFeeResult offers as
     * options, and it is parceled as a nested Parcelable.
     */
    private GrabFeeListBean grab_fee;
    private int order_type;
    /**
     * multi_seat_no and multi_train_codes hold several seats and routes, alongside the single
     * seat_info and route_info; all four are parceled, the lists through their element CREATOR and
     * the singles through writeParcelable.
     */
    private ArrayList<TrainSeatItem> multi_seat_no;
    private RouteInfo route_info;
    private ArrayList<RouteInfo> multi_train_codes;
    private TrainSeatItem seat_info;

    public ArrayList<RouteInfo> getMulti_train_codes() {
        return multi_train_codes;
    }

    public void setMulti_train_codes(ArrayList<RouteInfo> multi_train_codes) {
        this.multi_train_codes = multi_train_codes;
    }

    public RouteInfo getRoute_info() {
        return route_info;
    }

    public void setRoute_info(RouteInfo route_info) {
        this.route_info = route_info;
    }

    public ArrayList<TrainSeatItem> getMulti_seat_no() {
        return multi_seat_no;
    }

    public void setMulti_seat_no(ArrayList<TrainSeatItem> multi_seat_no) {
        this.multi_seat_no = multi_seat_no;
    }

    public TrainSeatItem getSeat_info() {
        return seat_info;
    }

    public void setSeat_info(TrainSeatItem seat_info) {
        this.seat_info = seat_info;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public boolean isResubmit() {
        return resubmit;
    }

    public void setResubmit(boolean resubmit) {
        this.resubmit = resubmit;
    }


    public GrabFeeListBean getGrab_fee() {
        return grab_fee;
    }

    public void setGrab_fee(GrabFeeListBean grab_fee) {
        this.grab_fee = grab_fee;
    }

    public boolean isForce_submit() {
        return force_submit;
    }

    public void setForce_submit(boolean force_submit) {
        this.force_submit = force_submit;
    }

    public boolean isCan_order() {
        return can_order;
    }

    public void setCan_order(boolean can_order) {
        this.can_order = can_order;
    }

    public BookTrainRequest.Exceed_info getExceed_info() {
        return exceed_info;
    }

    public void setExceed_info(BookTrainRequest.Exceed_info exceed_info) {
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

    /**
     * Declared here, apart from contact_name, but parceled right after it.
     */
    private String contact_phone;

    public String getChoose_seats() {
        return choose_seats;
    }

    public void setChoose_seats(String choose_seats) {
        this.choose_seats = choose_seats;
    }


    /**
     * The no-argument constructor leaves every field at its default (null, 0, 0.0 or false) for
     * the setters to fill.
     */
    public TrainGrabRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.multi_train_codes);
        dest.writeParcelable(this.route_info, 0);
        dest.writeTypedList(this.multi_seat_no);
        dest.writeParcelable(this.seat_info, 0);
        dest.writeInt(this.order_type);
        // Booleans go in as one byte each, 1 for true and 0 for false; the reader maps any nonzero
        // byte to true.
        dest.writeByte(this.is_accept_standing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.use_customer_12306_account ? (byte) 1 : (byte) 0);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_phone);
        dest.writeString(this.timestamp);
        dest.writeDouble(this.total_price);
        // writeStringList pairs with createStringArrayList in the reader; a null list is written
        // as -1 and read back as null.
        dest.writeStringList(this.passengers);
        dest.writeString(this.use_coupon);
        dest.writeString(this.choose_seats);
        dest.writeString(this.remark_reason);
        dest.writeString(this.remark_detail);
        dest.writeString(this.use_apply);
        dest.writeTypedList(this.insurance_info);
        dest.writeParcelable(this.cost_attribution, 0);
        dest.writeByte(this.exceeded ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.exceed_info, 0);
        dest.writeTypedList(this.check_info);
        dest.writeByte(this.can_order ? (byte) 1 : (byte) 0);
        dest.writeByte(this.force_submit ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.grab_fee, 0);
        // resubmit is the last value written; any new field appended after it must also be read
        // after resubmit in the constructor.
        dest.writeByte(this.resubmit ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read the exact sequence writeToParcel wrote, since a Parcel holds no field names. For
     * example, if order_type were read before seat_info, the int would be taken from the bytes of
     * the seat entry and every later field would shift.
     */
    protected TrainGrabRequest(Parcel in) {
        // Each typed list is rebuilt through its element type's CREATOR, so RouteInfo,
        // TrainSeatItem, Insurance and CheckReason must each be Parcelable.
        this.multi_train_codes = in.createTypedArrayList(RouteInfo.CREATOR);
        // readParcelable needs a class loader that can see the app's classes to find the nested
        // type's CREATOR, hence the loader taken from RouteInfo; the same pattern repeats for each
        // single nested object.
        this.route_info = in.readParcelable(RouteInfo.class.getClassLoader());
        this.multi_seat_no = in.createTypedArrayList(TrainSeatItem.CREATOR);
        this.seat_info = in.readParcelable(TrainSeatItem.class.getClassLoader());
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
        this.remark_reason = in.readString();
        this.remark_detail = in.readString();
        this.use_apply = in.readString();
        this.insurance_info = in.createTypedArrayList(Insurance.CREATOR);
        this.cost_attribution = in.readParcelable(CostAttribution.class.getClassLoader());
        this.exceeded = in.readByte() != 0;
        this.exceed_info = in.readParcelable(BookTrainRequest.Exceed_info.class.getClassLoader());
        this.check_info = in.createTypedArrayList(CheckReason.CREATOR);
        this.can_order = in.readByte() != 0;
        this.force_submit = in.readByte() != 0;
        this.grab_fee = in.readParcelable(GrabFeeListBean.class.getClassLoader());
        this.resubmit = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild a TrainGrabRequest from
     * a Parcel and to allocate typed arrays of it.
     */
    public static final Creator<TrainGrabRequest> CREATOR = new Creator<TrainGrabRequest>() {
        @Override
        public TrainGrabRequest createFromParcel(Parcel source) {
            return new TrainGrabRequest(source);
        }

        @Override
        public TrainGrabRequest[] newArray(int size) {
            return new TrainGrabRequest[size];
        }
    };
}
