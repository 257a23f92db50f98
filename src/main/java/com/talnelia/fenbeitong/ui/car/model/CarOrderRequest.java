/*
 * Holds one car order as a mutable bean and carries it between Android components as a Parcelable.
 * It covers trip endpoints with coordinates kept as strings, passenger details, payment caps,
 * remarks, flight data and rule flags, plus nested exceed, custom-field, insurance, cost and car
 * lists. Callers fill it through the setters. Android then calls writeToParcel to flatten it, and
 * CREATOR.createFromParcel runs the Parcel constructor to rebuild it. The two nested classes
 * follow the same pattern and are embedded in the outer parcel, so every writer and its matching
 * reader must list values in the same order and with the same types.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field starts at the Java defaults (null, 0, 0.0, false) until a setter or the Parcel
 * constructor fills it; no method here checks values, so nulls pass straight through to the parcel
 * and back.
 */
public class CarOrderRequest implements Parcelable {

    /**
     * remark_detail : 备注内容
     */

    private String type;
    private int order_type;
    private String departure_city;
    /**
     * Coordinates are stored as strings, not numbers, so they are copied verbatim through the
     * parcel with writeString and are never parsed or range-checked here.
     */
    private String departure_lng;
    private String departure_lat;
    private String departure_address;
    private String departure_name;
    private String departure_time;
    private String arrival_city;
    private String arrival_lng;
    private String arrival_lat;
    private String arrival_address;
    private String arrival_name;
    private String client_lng;
    private String client_lat;
    private String passenger_id;
    private String passenger_name;
    private String passenger_phone;
    /**
     * Written with writeDouble and read with readDouble, so the exact double value comes back
     * unchanged after unparcelling, including 0.0 when it was never set.
     */
    private double company_max_pay_price;
    private double company_daily_max_pay_price;
    private String remark_reason;
    private String remark_detail;
    private String app_time;
    /**
     * The four flags from here to has_contacts travel as one byte each, in this declared order,
     * inside writeToParcel.
     */
    private boolean has_person;
    private boolean part_order_sumbit;
    private boolean personalpay_sumbit;
    private boolean has_contacts;
    private String flt;
    private int flight_delay_time;
    private String flight_date;
    private String air_code;
    private boolean can_order;
    private boolean exceeded;
    /**
     * Nested Parcelable written with writeParcelable, which also stores its class name; null is
     * allowed and comes back as null.
     */
    private ExceedInfo exceed_info;
    /**
     * Declared as ArrayList, matching what createTypedArrayList returns; insurance_info and
     * car_info_list are declared as List but are also rebuilt as ArrayList instances after
     * unparcelling.
     */
    private ArrayList<CustomFieldBean> custom_remark;
    private List<InsuranceInfo> insurance_info;
    private CostAttribution cost_attribution;
    private List<CarInfoList> car_info_list;

    public CarOrderRequest() {
    }

    public boolean isPersonalpay_sumbit() {
        return personalpay_sumbit;
    }

    public void setPersonalpay_sumbit(boolean personalpay_sumbit) {
        this.personalpay_sumbit = personalpay_sumbit;
    }

    public boolean isPart_order_sumbit() {
        return part_order_sumbit;
    }

    public void setPart_order_sumbit(boolean part_order_sumbit) {
        this.part_order_sumbit = part_order_sumbit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getDeparture_city() {
        return departure_city;
    }

    public void setDeparture_city(String departure_city) {
        this.departure_city = departure_city;
    }

    public String getDeparture_lng() {
        return departure_lng;
    }

    public void setDeparture_lng(String departure_lng) {
        this.departure_lng = departure_lng;
    }

    public String getDeparture_lat() {
        return departure_lat;
    }

    public void setDeparture_lat(String departure_lat) {
        this.departure_lat = departure_lat;
    }

    public String getDeparture_address() {
        return departure_address;
    }

    public void setDeparture_address(String departure_address) {
        this.departure_address = departure_address;
    }

    public String getDeparture_name() {
        return departure_name;
    }

    public void setDeparture_name(String departure_name) {
        this.departure_name = departure_name;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    public String getArrival_city() {
        return arrival_city;
    }

    public void setArrival_city(String arrival_city) {
        this.arrival_city = arrival_city;
    }

    public String getArrival_lng() {
        return arrival_lng;
    }

    public void setArrival_lng(String arrival_lng) {
        this.arrival_lng = arrival_lng;
    }

    public String getArrival_lat() {
        return arrival_lat;
    }

    public void setArrival_lat(String arrival_lat) {
        this.arrival_lat = arrival_lat;
    }

    public String getArrival_address() {
        return arrival_address;
    }

    public void setArrival_address(String arrival_address) {
        this.arrival_address = arrival_address;
    }

    public String getArrival_name() {
        return arrival_name;
    }

    public void setArrival_name(String arrival_name) {
        this.arrival_name = arrival_name;
    }

    public String getClient_lng() {
        return client_lng;
    }

    public void setClient_lng(String client_lng) {
        this.client_lng = client_lng;
    }

    public String getClient_lat() {
        return client_lat;
    }

    public void setClient_lat(String client_lat) {
        this.client_lat = client_lat;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public String getPassenger_phone() {
        return passenger_phone;
    }

    public void setPassenger_phone(String passenger_phone) {
        this.passenger_phone = passenger_phone;
    }

    public double getCompany_max_pay_price() {
        return company_max_pay_price;
    }

    public void setCompany_max_pay_price(double company_max_pay_price) {
        this.company_max_pay_price = company_max_pay_price;
    }

    public double getCompany_daily_max_pay_price() {
        return company_daily_max_pay_price;
    }

    public void setCompany_daily_max_pay_price(double company_daily_max_pay_price) {
        this.company_daily_max_pay_price = company_daily_max_pay_price;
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

    public String getApp_time() {
        return app_time;
    }

    public void setApp_time(String app_time) {
        this.app_time = app_time;
    }

    public boolean isHas_person() {
        return has_person;
    }

    public void setHas_person(boolean has_person) {
        this.has_person = has_person;
    }

    public boolean isHas_contacts() {
        return has_contacts;
    }

    public void setHas_contacts(boolean has_contacts) {
        this.has_contacts = has_contacts;
    }

    public String getFlt() {
        return flt;
    }

    public void setFlt(String flt) {
        this.flt = flt;
    }

    public int getFlight_delay_time() {
        return flight_delay_time;
    }

    public void setFlight_delay_time(int flight_delay_time) {
        this.flight_delay_time = flight_delay_time;
    }

    public String getFlight_date() {
        return flight_date;
    }

    public void setFlight_date(String flight_date) {
        this.flight_date = flight_date;
    }

    public String getAir_code() {
        return air_code;
    }

    public void setAir_code(String air_code) {
        this.air_code = air_code;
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

    public ExceedInfo getExceed_info() {
        return exceed_info;
    }

    public void setExceed_info(ExceedInfo exceed_info) {
        this.exceed_info = exceed_info;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made by the caller change this
     * request directly; the other list getters and setters likewise hand over and keep the same
     * reference.
     */
    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    public List<InsuranceInfo> getInsurance_info() {
        return insurance_info;
    }

    public void setInsurance_info(List<InsuranceInfo> insurance_info) {
        this.insurance_info = insurance_info;
    }

    public CostAttribution getCost_attribution() {
        return cost_attribution;
    }

    public void setCost_attribution(CostAttribution cost_attribution) {
        this.cost_attribution = cost_attribution;
    }

    public List<CarInfoList> getCar_info_list() {
        return car_info_list;
    }

    public void setCar_info_list(List<CarInfoList> car_info_list) {
        this.car_info_list = car_info_list;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * not needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 38 fields once each, in field declaration order, and the Parcel constructor
        // reads them in the same sequence. Inserting, removing or retyping a value here without
        // the same change there shifts every later read. For example, an extra writeInt before
        // order_type would make readInt return that extra value, and every following string would
        // then be read from the wrong position.
        dest.writeString(this.type);
        dest.writeInt(this.order_type);
        dest.writeString(this.departure_city);
        dest.writeString(this.departure_lng);
        dest.writeString(this.departure_lat);
        dest.writeString(this.departure_address);
        dest.writeString(this.departure_name);
        dest.writeString(this.departure_time);
        dest.writeString(this.arrival_city);
        dest.writeString(this.arrival_lng);
        dest.writeString(this.arrival_lat);
        dest.writeString(this.arrival_address);
        dest.writeString(this.arrival_name);
        dest.writeString(this.client_lng);
        dest.writeString(this.client_lat);
        dest.writeString(this.passenger_id);
        dest.writeString(this.passenger_name);
        dest.writeString(this.passenger_phone);
        dest.writeDouble(this.company_max_pay_price);
        dest.writeDouble(this.company_daily_max_pay_price);
        dest.writeString(this.remark_reason);
        dest.writeString(this.remark_detail);
        dest.writeString(this.app_time);
        // Booleans go out as a single byte, 1 for true and 0 for false, because the reader turns
        // the byte back with a nonzero test.
        dest.writeByte(this.has_person ? (byte) 1 : (byte) 0);
        dest.writeByte(this.part_order_sumbit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.personalpay_sumbit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_contacts ? (byte) 1 : (byte) 0);
        dest.writeString(this.flt);
        dest.writeInt(this.flight_delay_time);
        dest.writeString(this.flight_date);
        dest.writeString(this.air_code);
        dest.writeByte(this.can_order ? (byte) 1 : (byte) 0);
        dest.writeByte(this.exceeded ? (byte) 1 : (byte) 0);
        // The incoming flags are passed on, so the nested object is written under the same write
        // context as this request.
        dest.writeParcelable(this.exceed_info, flags);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel, or a null marker, so a null list comes back as null and an empty list
        // comes back as an empty ArrayList.
        dest.writeTypedList(this.custom_remark);
        dest.writeTypedList(this.insurance_info);
        dest.writeParcelable(this.cost_attribution, flags);
        dest.writeTypedList(this.car_info_list);
    }

    /**
     * Must mirror writeToParcel exactly. It is protected, so outside code rebuilds instances
     * through CREATOR, which Android looks up by that field name.
     */
    protected CarOrderRequest(Parcel in) {
        this.type = in.readString();
        this.order_type = in.readInt();
        this.departure_city = in.readString();
        this.departure_lng = in.readString();
        this.departure_lat = in.readString();
        this.departure_address = in.readString();
        this.departure_name = in.readString();
        this.departure_time = in.readString();
        this.arrival_city = in.readString();
        this.arrival_lng = in.readString();
        this.arrival_lat = in.readString();
        this.arrival_address = in.readString();
        this.arrival_name = in.readString();
        this.client_lng = in.readString();
        this.client_lat = in.readString();
        this.passenger_id = in.readString();
        this.passenger_name = in.readString();
        this.passenger_phone = in.readString();
        this.company_max_pay_price = in.readDouble();
        this.company_daily_max_pay_price = in.readDouble();
        this.remark_reason = in.readString();
        this.remark_detail = in.readString();
        this.app_time = in.readString();
        // Any nonzero byte means true, so the 1 written for true gives true and the 0 written for
        // false gives false.
        this.has_person = in.readByte() != 0;
        this.part_order_sumbit = in.readByte() != 0;
        this.personalpay_sumbit = in.readByte() != 0;
        this.has_contacts = in.readByte() != 0;
        this.flt = in.readString();
        this.flight_delay_time = in.readInt();
        this.flight_date = in.readString();
        this.air_code = in.readString();
        this.can_order = in.readByte() != 0;
        this.exceeded = in.readByte() != 0;
        // The ExceedInfo class loader lets the class name stored in the parcel be resolved to its
        // CREATOR; a null written earlier reads back as null.
        this.exceed_info = in.readParcelable(ExceedInfo.class.getClassLoader());
        // Each element is rebuilt through its own type's CREATOR, so those element classes must
        // also keep their write and read orders in step.
        this.custom_remark = in.createTypedArrayList(CustomFieldBean.CREATOR);
        this.insurance_info = in.createTypedArrayList(InsuranceInfo.CREATOR);
        this.cost_attribution = in.readParcelable(CostAttribution.class.getClassLoader());
        this.car_info_list = in.createTypedArrayList(CarInfoList.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling;
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<CarOrderRequest> CREATOR = new Parcelable.Creator<CarOrderRequest>() {
        @Override
        public CarOrderRequest createFromParcel(Parcel source) {
            return new CarOrderRequest(source);
        }

        @Override
        public CarOrderRequest[] newArray(int size) {
            return new CarOrderRequest[size];
        }
    };

    /**
     * Two strings, reason and comment, embedded in CarOrderRequest through writeParcelable and
     * readParcelable.
     */
    public static class ExceedInfo implements Parcelable {

        private String reason;
        private String comment;

        public ExceedInfo() {
        }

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
            // Writes reason first, then comment; the Parcel constructor reads them in that same
            // order, and either value may be null.
            dest.writeString(this.reason);
            dest.writeString(this.comment);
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
     * Parcelled as one element of CarOrderRequest's typed insurance list, using its own CREATOR.
     */
    public static class InsuranceInfo implements Parcelable {
        /**
         * 保险类目
         */
        private int category_code;
        /**
         * 单位保费
         */
        private double unit_price;
        /**
         * 乘客id列表
         */
        private List<String> passenger_ids;

        public InsuranceInfo() {

        }

        public int getCategory_code() {
            return category_code;
        }

        public void setCategory_code(int category_code) {
            this.category_code = category_code;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public List<String> getPassenger_ids() {
            return passenger_ids;
        }

        public void setPassenger_ids(List<String> passenger_ids) {
            this.passenger_ids = passenger_ids;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is int, then double, then string list, and the Parcel constructor reads them
            // back with readInt, readDouble and createStringArrayList in that same order.
            dest.writeInt(this.category_code);
            dest.writeDouble(this.unit_price);
            // writeStringList stores the count and then each string; a null list is written as a
            // marker, which createStringArrayList turns back into null, and an empty list comes
            // back as an empty ArrayList.
            dest.writeStringList(this.passenger_ids);
        }

        protected InsuranceInfo(Parcel in) {
            this.category_code = in.readInt();
            this.unit_price = in.readDouble();
            // Yields an ArrayList or null, whatever List implementation was set before writing.
            this.passenger_ids = in.createStringArrayList();
        }

        public static final Parcelable.Creator<InsuranceInfo> CREATOR = new Parcelable.Creator<InsuranceInfo>() {
            @Override
            public InsuranceInfo createFromParcel(Parcel source) {
                return new InsuranceInfo(source);
            }

            @Override
            public InsuranceInfo[] newArray(int size) {
                return new InsuranceInfo[size];
            }
        };
    }
}
