/*
 * Holds the data for booking one flight order: contact details, departure and arrival times,
 * price, fare policy and rule objects, segment and price details, passenger strings, code-share
 * fields, remarks, coupon, insurance list, cost attribution, custom remarks, a mid-approval form
 * and several flags. Getters and setters give plain field access, and two fastjson annotations pin
 * JSON keys. As a Parcelable it can be passed between Android components. writeToParcel writes all
 * fields in one fixed sequence, and the Parcel constructor reads them back in exactly that
 * sequence, so the two lists must be changed together. The nested ExceedInfo pairs a reason with a
 * comment and is parcelled the same way.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalForm;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;

import java.util.ArrayList;
import java.util.List;

public class FlightBookingOrderParam implements Parcelable {

    private String airline_name;
    private String contact_name;
    private String contact_phone;
    /**
     * Both timestamps are plain longs copied through setters and parcelled with writeLong; no unit
     * conversion happens here, and nothing checks that arrival follows departure.
     */
    private long departure_timestamp;
    private long arrived_timestamp;
    /**
     * A double, so amounts carry binary floating-point rounding; it is parcelled unscaled with
     * writeDouble and read back unchanged.
     */
    private double total_price;
    private BouncePolicy policy_info;
    private Stipulate stipulate_info;
    private SegmentInfo segment_info;
    private PriceInfo price_info;
    /**
     * Passengers are held only as strings; writeStringList and createStringArrayList round-trip
     * the list, and a null list comes back as null.
     */
    private List<String> passengers;
    private String service_class;
    /**
     * code_share is an int, not a boolean, and is stored and parcelled as given;
     * share_airline_name and share_num sit beside it as separate strings.
     */
    private int code_share;
    private String share_airline_name;
    private String share_num;
    private String airline;
    private int vendor_id;
    /**
     * Pins the JSON key to is_official, because the getter below is named is_official() rather
     * than following the usual isXxx bean pattern for this field.
     */
    @JSONField(name = "is_official")
    private boolean is_official;
    private String remark_reason;
    private String remark_detail;
    private String coupon_code;

    /**
     * Parcelled with writeTypedList, so every element must be an Insurance Parcelable; a null list
     * writes a count of -1 and reads back as null.
     */
    private List<Insurance> insurance_info;
    private String use_apply;
    /**
     * exceeded and exceed_info are independent: the flag is parcelled as a byte and exceed_info as
     * a nullable Parcelable, and nothing here keeps them consistent.
     */
    private boolean exceeded;

    private CostAttribution cost_attribution;

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this order's
     * custom remarks.
     */
    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    private ExceedInfo exceed_info;

    /**
     * Each CheckReason is written with writeTypedList and rebuilt with CheckReason.CREATOR, so the
     * element type must stay Parcelable.
     */
    private List<CheckReason> check_info;
    private ArrayList<CustomFieldBean> custom_remark;
    private boolean can_order;

    public boolean isCan_order() {
        return can_order;
    }

    public String getAirline_name() {
        return airline_name;
    }

    public void setAirline_name(String airline_name) {
        this.airline_name = airline_name;
    }

    // the server-side key is spelled "force_sumbit"
    @JSONField(name = "force_sumbit")
    private boolean force_submit;

    public boolean isResubmit() {
        return resubmit;
    }

    public void setResubmit(boolean resubmit) {
        this.resubmit = resubmit;
    }

    /**
     * resubmit is the last value written to and read from the parcel; a new field added after it
     * must be placed at the same point in both writeToParcel and the Parcel constructor.
     */
    private boolean resubmit;

    public String getEmployee_remark() {
        return employee_remark;
    }

    public void setEmployee_remark(String employee_remark) {
        this.employee_remark = employee_remark;
    }

    private String employee_remark;

    public boolean isForce_submit() {
        return force_submit;
    }

    public void setForce_submit(boolean force_submit) {
        this.force_submit = force_submit;
    }

    /**
     * Not parcelled as a Parcelable: writeToParcel stores its JSON text and the Parcel constructor
     * rebuilds it with JSON.parseObject, so MidApprovalForm must stay fastjson-serializable.
     */
    private MidApprovalForm during_apply_info;

    public MidApprovalForm getDuring_apply_info() {
        return during_apply_info;
    }

    public void setDuring_apply_info(MidApprovalForm during_apply_info) {
        this.during_apply_info = during_apply_info;
    }

    public void setCan_order(boolean can_order) {
        this.can_order = can_order;
    }

    public List<CheckReason> getCheck_info() {
        return check_info;
    }

    public void setCheck_info(List<CheckReason> check_info) {
        this.check_info = check_info;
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

    public List<Insurance> getInsurance_info() {
        return insurance_info;
    }

    public void setInsurance_info(List<Insurance> insurance_info) {
        this.insurance_info = insurance_info;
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

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getService_class() {
        return service_class;
    }

    public void setService_class(String service_class) {
        this.service_class = service_class;
    }

    public boolean is_official() {
        return is_official;
    }

    public void setIs_official(boolean is_official) {
        this.is_official = is_official;
    }

    /**
     * Declared explicitly because the protected Parcel constructor suppresses Java's implicit
     * no-argument constructor, which new FlightBookingOrderParam() requires.
     */
    public FlightBookingOrderParam() {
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

    public long getDeparture_timestamp() {
        return departure_timestamp;
    }

    public void setDeparture_timestamp(long departure_timestamp) {
        this.departure_timestamp = departure_timestamp;
    }

    public long getArrived_timestamp() {
        return arrived_timestamp;
    }

    public void setArrived_timestamp(long arrived_timestamp) {
        this.arrived_timestamp = arrived_timestamp;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public BouncePolicy getPolicy_info() {
        return policy_info;
    }

    public void setPolicy_info(BouncePolicy policy_info) {
        this.policy_info = policy_info;
    }

    public Stipulate getStipulate_info() {
        return stipulate_info;
    }

    public void setStipulate_info(Stipulate stipulate_info) {
        this.stipulate_info = stipulate_info;
    }

    public SegmentInfo getSegment_info() {
        return segment_info;
    }

    public void setSegment_info(SegmentInfo segment_info) {
        this.segment_info = segment_info;
    }

    public PriceInfo getPrice_info() {
        return price_info;
    }

    public void setPrice_info(PriceInfo price_info) {
        this.price_info = price_info;
    }

    public List<String> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<String> passengers) {
        this.passengers = passengers;
    }

    public int getCode_share() {
        return code_share;
    }

    public void setCode_share(int code_share) {
        this.code_share = code_share;
    }

    public String getShare_airline_name() {
        return share_airline_name;
    }

    public void setShare_airline_name(String share_airline_name) {
        this.share_airline_name = share_airline_name;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getUse_apply() {
        return use_apply;
    }

    public void setUse_apply(String use_apply) {
        this.use_apply = use_apply;
    }

    public CostAttribution getCost_attribution() {
        return cost_attribution;
    }

    public void setCost_attribution(CostAttribution cost_attribution) {
        this.cost_attribution = cost_attribution;
    }
    @Override
    public int describeContents() {
        // Zero means the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.airline_name);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_phone);
        dest.writeLong(this.departure_timestamp);
        dest.writeLong(this.arrived_timestamp);
        dest.writeDouble(this.total_price);
        // writeParcelable records the object's class name before its data, and a null field is
        // written as a null marker so the read side gets null back.
        dest.writeParcelable(this.policy_info, 0);
        dest.writeParcelable(this.stipulate_info, 0);
        dest.writeParcelable(this.segment_info, 0);
        dest.writeParcelable(this.price_info, 0);
        dest.writeStringList(this.passengers);
        dest.writeString(this.service_class);
        dest.writeInt(this.code_share);
        dest.writeString(this.share_airline_name);
        dest.writeString(this.share_num);
        dest.writeString(this.airline);
        dest.writeInt(this.vendor_id);
        // Booleans go out as one byte, 1 or 0; the constructor treats any nonzero byte as true.
        dest.writeByte(this.is_official ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark_reason);
        dest.writeString(this.remark_detail);
        dest.writeString(this.coupon_code);
        dest.writeTypedList(this.insurance_info);
        dest.writeString(this.use_apply);
        dest.writeByte(this.exceeded ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.exceed_info, 0);
        dest.writeTypedList(this.check_info);
        dest.writeParcelable(this.cost_attribution, 0);
        dest.writeTypedList(this.custom_remark);
        dest.writeByte(this.can_order ? (byte) 1 : (byte) 0);
        dest.writeByte(this.force_submit ? (byte) 1 : (byte) 0);
        dest.writeString(this.employee_remark);
        // MidApprovalForm is a plain JSON model, so it travels as its JSON text.
        dest.writeString(JSON.toJSONString(this.during_apply_info));
        // Written as a byte after during_apply_info's JSON string, matching the final read in the
        // constructor.
        dest.writeByte((byte) (resubmit ? 1 : 0));
    }

    /**
     * Rebuilds an instance by reading in writeToParcel's exact sequence. For example, the third
     * value read is contact_phone because it was the third value written, after airline_name and
     * contact_name.
     */
    protected FlightBookingOrderParam(Parcel in) {
        this.airline_name = in.readString();
        this.contact_name = in.readString();
        this.contact_phone = in.readString();
        this.departure_timestamp = in.readLong();
        this.arrived_timestamp = in.readLong();
        this.total_price = in.readDouble();
        // Each readParcelable is given the expected class's loader so that the class name stored
        // by writeParcelable can be resolved.
        this.policy_info = in.readParcelable(BouncePolicy.class.getClassLoader());
        this.stipulate_info = in.readParcelable(Stipulate.class.getClassLoader());
        this.segment_info = in.readParcelable(SegmentInfo.class.getClassLoader());
        this.price_info = in.readParcelable(PriceInfo.class.getClassLoader());
        this.passengers = in.createStringArrayList();
        this.service_class = in.readString();
        this.code_share = in.readInt();
        this.share_airline_name = in.readString();
        this.share_num = in.readString();
        this.airline = in.readString();
        this.vendor_id = in.readInt();
        this.is_official = in.readByte() != 0;
        this.remark_reason = in.readString();
        this.remark_detail = in.readString();
        this.coupon_code = in.readString();
        // createTypedArrayList uses Insurance.CREATOR for each element and returns null if a null
        // list was written.
        this.insurance_info = in.createTypedArrayList(Insurance.CREATOR);
        this.use_apply = in.readString();
        this.exceeded = in.readByte() != 0;
        this.exceed_info = in.readParcelable(ExceedInfo.class.getClassLoader());
        this.check_info = in.createTypedArrayList(CheckReason.CREATOR);
        this.cost_attribution = in.readParcelable(CostAttribution.class.getClassLoader());
        this.custom_remark = in.createTypedArrayList(CustomFieldBean.CREATOR);
        this.can_order = in.readByte() != 0;
        this.force_submit = in.readByte() != 0;
        this.employee_remark = in.readString();
        // Reverses the JSON write in writeToParcel, turning the stored text back into a
        // MidApprovalForm.
        this.during_apply_info = JSON.parseObject(in.readString(), MidApprovalForm.class);
        this.resubmit = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; createFromParcel delegates
     * to the Parcel constructor, and newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<FlightBookingOrderParam> CREATOR = new Parcelable.Creator<FlightBookingOrderParam>() {
        @Override
        public FlightBookingOrderParam createFromParcel(Parcel source) {
            return new FlightBookingOrderParam(source);
        }

        @Override
        public FlightBookingOrderParam[] newArray(int size) {
            return new FlightBookingOrderParam[size];
        }
    };

    /**
     * Pairs a reason string with a comment string, parcelled in that order;
     * FlightBookingOrderParam stores one instance in exceed_info.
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.reason);
            dest.writeString(this.comment);
        }

        public ExceedInfo() {
        }

        /**
         * Reads reason before comment, matching writeToParcel; swapping either side would exchange
         * the two values.
         */
        protected ExceedInfo(Parcel in) {
            this.reason = in.readString();
            this.comment = in.readString();
        }

        public static final Parcelable.Creator<ExceedInfo> CREATOR = new Parcelable.Creator<ExceedInfo>() {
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

}
