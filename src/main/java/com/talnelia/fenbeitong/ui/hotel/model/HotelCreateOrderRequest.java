/*
 * Collects the values submitted when an order for a hotel room is placed: hotel and room identity,
 * stay dates, prices, guests, contact details, approval, cost and compliance data. The class has
 * no logic. Callers fill it through setters and read it through getters. Three fields carry
 * explicit JSON key names through fastjson @JSONField annotations. The class and its three nested
 * beans implement Serializable so the request can be handed on as one serialized object, but Java
 * serialization succeeds only if every referenced type from other packages is serializable too.
 * Fields that are never set keep Java defaults: null references, 0 numbers and false flags.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalForm;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建或预创建订单 请求参数实体
 */
public class HotelCreateOrderRequest implements Serializable {

    /**
     * hotel_code : HM_1633
     * hotel_lat : 29.558726
     * hotel_lng : 106.555023
     * policy_code : CX_374224
     * room_code : HM_1629_SC-7
     * room_name : 品味房
     * bed_type : 大床
     * window_type : 有窗
     * plan_code : 10637186832300031LnaK2
     * plan_name : 双床房大床房品味房商务房1
     * price_rule : b_1k1k
     * check_in_date : 2016-10-26
     * checkout_date : 2016-10-27
     * room_count : 1
     * <p>
     * total_price : 68
     * total_cash_back : 68.0
     * total_discount : 36.0
     * note : 限住3晚
     * vendor_id : 6001
     * city_code : 310000
     * district_code : 310000
     * <p>
     * check_info : [{"eid":"MarketSaleReason","reason_ids":["689"],"reason_name":["坑爹"]}]
     * score : 4.0
     */

    private String hotel_code;
    /**
     * Hotel identity and location are kept as raw strings and are never parsed or checked here.
     */
    private String hotel_name;
    private String hotel_address;
    /**
     * Latitude and longitude are text, so a value such as 29.558726 is passed on exactly as set,
     * with no numeric conversion or range check.
     */
    private String hotel_lat;
    private String hotel_lng;
    private String hotel_phone;
    private String star_rated;
    /**
     * The policy, room and plan fields hold whatever codes and names the caller supplies; nothing
     * here ties one to another.
     */
    private String policy_code;
    private String room_code;
    private String room_name;
    private String bed_type;
    private String plan_code;
    private String plan_name;
    private String price_rule;
    /**
     * Stay dates are strings in the form shown above. This class does not parse them or check that
     * checkout comes after check-in.
     */
    private String check_in_date;
    private String checkout_date;
    /**
     * Defaults to 0 until set; nothing here compares it with the number of guests.
     */
    private int room_count;


    /**
     * Amounts are doubles as supplied. None of them is recomputed from the others or from the
     * nightly price arrays.
     */
    private double total_price;
    private double total_cash_back;
    private double total_discount;
    private String contact_name;
    private String contact_phone_no;
    private String breakfast;
    /**
     * An int code that defaults to 0; its values are not interpreted in this class.
     */
    private int guest_type;
    private String note;
    private String employee_remark;

    /**
     * Numeric vendor id, separate from the string vendor_name below; no link between the two is
     * enforced.
     */
    private int vendor_id;

    /**
     * Null until setGuests is called. The list is stored as given, so later changes to it through
     * the caller's reference show up in this request.
     */
    private List<GuestsBean> guests;
    private String city_code;
    private String district_code;
    private String city_name;

    private String score;        //酒店评分


    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete type.
     */
    private ArrayList<CheckReason> check_info;
    private boolean can_order;   //校验是否通过
    private boolean has_enterprise_price;
    private String use_apply;
    private CostAttribution cost_attribution;
    private List<InsuranceInfo> insurance_info;

    private String vendor_name;
    private String brand_name;
    private int order_type;
    /**
     * Two-level arrays of nightly prices, with a raw variant next to it. Both are null until set,
     * and the getters return the stored arrays themselves, so writing into a returned array
     * changes this request.
     */
    private double[][] per_room_night_prices;
    private double[][] per_room_night_prices_raw;
    private double total_settlement_price;

    /**
     * Custom remark fields are kept as an ArrayList of CustomFieldBean and passed on unchanged.
     */
    private ArrayList<CustomFieldBean> custom_remark;

    /**
     * Reuses the option type nested inside HotelSpecialBean, so each chosen special request is
     * sent in that type's shape.
     */
    private List<HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean> special_requests;
    private String price_rule_tag;
    /**
     * Arrival window bounds are free text; this class does not check that the earliest bound
     * precedes the latest.
     */
    private String earliest_arrival_time;
    private String latest_arrival_time;

    /**
     * fastjson writes and reads this flag under the key IsSupportSpecialInvoice instead of the
     * Java field name, so renaming the field does not change the key.
     */
    @JSONField(name = "IsSupportSpecialInvoice")
    private boolean isSupportSpecialInvoice;
    /**
     * A string rather than a boolean; whatever value is set is sent as is.
     */
    private String use_coupon;

    /**
     * Both flags default to false and are only changed through their setters.
     */
    private boolean keep_order;
    private boolean resubmit;

    /**
     * 校验服务默认不可提交
     * 需要提交的时候设置为true
     */
    @JSONField(name = "force_sumbit")
    private boolean force_submit;

    /**
     * Holds a reason and a comment tied to the exceeded flag below. The two are set independently,
     * so either can be present without the other.
     */
    private exceedInfoBean exceed_info;
    private boolean exceeded;

    /**
     * Approval form data of type MidApprovalForm; null until set.
     */
    private MidApprovalForm during_apply_info;
    /**
     * Maps this field to the JSON key ReceiveTextRemark instead of its Java name.
     */
    @JSONField(name = "ReceiveTextRemark")
    private boolean receiveTextRemark;          //短信接受者


    /**
     * The accessors come before the field they use. Java allows members in any order, so the
     * field's position has no effect.
     */
    public String getWindow_type() {
        return window_type;
    }

    public void setWindow_type(String window_type) {
        this.window_type = window_type;
    }

    /**
     * Free-text window description, for example 有窗 in the sample above.
     */
    private String window_type;

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    /**
     * Int code that defaults to 0; its values are not interpreted here.
     */
    private int member_type;

    public String getVendor_name() {
        return vendor_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getPrice_rule_tag() {
        return price_rule_tag;
    }

    public void setPrice_rule_tag(String price_rule_tag) {
        this.price_rule_tag = price_rule_tag;
    }

    public boolean isReceiveTextRemark() {
        return receiveTextRemark;
    }

    public void setReceiveTextRemark(boolean receiveTextRemark) {
        this.receiveTextRemark = receiveTextRemark;
    }

    /**
     * Reads the field annotated above; the setter below assigns the same field without a this
     * prefix because the parameter name differs.
     */
    public boolean isSupportSpecialInvoice() {
        return isSupportSpecialInvoice;
    }

    public void setSupportSpecialInvoice(boolean supportSpecialInvoice) {
        isSupportSpecialInvoice = supportSpecialInvoice;
    }

    public List<HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean> getSpecial_requests() {
        return special_requests;
    }

    public void setSpecial_requests(List<HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean> special_requests) {
        this.special_requests = special_requests;
    }

    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    public boolean isKeep_order() {
        return keep_order;
    }

    public void setKeep_order(boolean keep_order) {
        this.keep_order = keep_order;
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

    public String getStar_rated() {
        return star_rated;
    }

    public void setStar_rated(String star_rated) {
        this.star_rated = star_rated;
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

    public String getUse_apply() {
        return use_apply;
    }

    public void setUse_apply(String use_apply) {
        this.use_apply = use_apply;
    }

    public boolean isExceeded() {
        return exceeded;
    }

    public void setExceeded(boolean exceeded) {
        this.exceeded = exceeded;
    }

    public exceedInfoBean getExceed_info() {
        return exceed_info;
    }

    public void setExceed_info(exceedInfoBean exceed_info) {
        this.exceed_info = exceed_info;
    }

    /**
     * Remark detail and remark reason are two separate strings, both null until set.
     */
    private String remark_detail;
    private String remark_reason;

    public String getRemark_detail() {
        return remark_detail;
    }

    public void setRemark_detail(String remark_detail) {
        this.remark_detail = remark_detail;
    }

    public String getRemark_reason() {
        return remark_reason;
    }

    public void setRemark_reason(String remark_reason) {
        this.remark_reason = remark_reason;
    }

    public String getUse_coupon() {
        return use_coupon;
    }

    public void setUse_coupon(String use_coupon) {
        this.use_coupon = use_coupon;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }


    /**
     * Returns the stored array rather than a copy, so callers share it with this request.
     */
    public double[][] getPer_room_night_prices() {
        return per_room_night_prices;
    }

    public void setPer_room_night_prices(double[][] per_room_night_prices) {
        this.per_room_night_prices = per_room_night_prices;
    }

    public double[][] getPer_room_night_prices_raw() {
        return per_room_night_prices_raw;
    }

    public void setPer_room_night_prices_raw(double[][] per_room_night_prices_raw) {
        this.per_room_night_prices_raw = per_room_night_prices_raw;
    }

    public double getTotal_settlement_price() {
        return total_settlement_price;
    }

    public void setTotal_settlement_price(double total_settlement_price) {
        this.total_settlement_price = total_settlement_price;
    }

    /**
     * Small Serializable holder for the reason and comment attached to exceed_info. It keeps its
     * lowercase class name, which any code that refers to it must use as written.
     */
    public static class exceedInfoBean implements Serializable {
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

    /**
     * One insurance line: an int category code, a unit price and the ids of the passengers it
     * covers. Nothing here multiplies the unit price by the number of passengers.
     */
    public static class InsuranceInfo implements Serializable {
        /**
         * category_code : 1
         * unit_price : 2.0
         * passenger_ids : 12345443
         */

        private int category_code;
        private double unit_price;
        /**
         * Passenger ids are strings. The list is null until set, and it is stored by reference.
         */
        private List<String> passenger_ids;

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
    }

    /**
     * One guest's id, name, phone number and id-card number, all strings with no format check.
     */
    public static class GuestsBean implements Serializable {

        private String id;
        private String name;
        private String phone_no;
        private String id_card_no;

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

        public String getPhone_no() {
            return phone_no;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public String getId_card_no() {
            return id_card_no;
        }

        public void setId_card_no(String id_card_no) {
            this.id_card_no = id_card_no;
        }
    }


    public String getHotel_code() {
        return hotel_code;
    }

    public void setHotel_code(String hotel_code) {
        this.hotel_code = hotel_code;
    }

    public String getHotel_name() {
        return hotel_name;
    }

    public void setHotel_name(String hotel_name) {
        this.hotel_name = hotel_name;
    }

    public String getHotel_address() {
        return hotel_address;
    }

    public void setHotel_address(String hotel_address) {
        this.hotel_address = hotel_address;
    }

    public String getHotel_lat() {
        return hotel_lat;
    }

    public void setHotel_lat(String hotel_lat) {
        this.hotel_lat = hotel_lat;
    }

    public String getHotel_lng() {
        return hotel_lng;
    }

    public void setHotel_lng(String hotel_lng) {
        this.hotel_lng = hotel_lng;
    }

    public String getHotel_phone() {
        return hotel_phone;
    }

    public void setHotel_phone(String hotel_phone) {
        this.hotel_phone = hotel_phone;
    }

    public String getPolicy_code() {
        return policy_code;
    }

    public void setPolicy_code(String policy_code) {
        this.policy_code = policy_code;
    }

    public String getRoom_code() {
        return room_code;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getBed_type() {
        return bed_type;
    }

    public void setBed_type(String bed_type) {
        this.bed_type = bed_type;
    }

    public String getPlan_code() {
        return plan_code;
    }

    public void setPlan_code(String plan_code) {
        this.plan_code = plan_code;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getPrice_rule() {
        return price_rule;
    }

    public void setPrice_rule(String price_rule) {
        this.price_rule = price_rule;
    }

    public String getCheck_in_date() {
        return check_in_date;
    }

    public void setCheck_in_date(String check_in_date) {
        this.check_in_date = check_in_date;
    }

    public String getCheckout_date() {
        return checkout_date;
    }

    public void setCheckout_date(String checkout_date) {
        this.checkout_date = checkout_date;
    }

    public int getRoom_count() {
        return room_count;
    }

    public void setRoom_count(int room_count) {
        this.room_count = room_count;
    }

    public String getEarliest_arrival_time() {
        return earliest_arrival_time;
    }

    public void setEarliest_arrival_time(String earliest_arrival_time) {
        this.earliest_arrival_time = earliest_arrival_time;
    }

    public String getLatest_arrival_time() {
        return latest_arrival_time;
    }

    public void setLatest_arrival_time(String latest_arrival_time) {
        this.latest_arrival_time = latest_arrival_time;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getTotal_cash_back() {
        return total_cash_back;
    }

    public void setTotal_cash_back(double total_cash_back) {
        this.total_cash_back = total_cash_back;
    }

    public double getTotal_discount() {
        return total_discount;
    }

    public void setTotal_discount(double total_discount) {
        this.total_discount = total_discount;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone_no() {
        return contact_phone_no;
    }

    public void setContact_phone_no(String contact_phone_no) {
        this.contact_phone_no = contact_phone_no;
    }

    public int getGuest_type() {
        return guest_type;
    }

    public void setGuest_type(int guest_type) {
        this.guest_type = guest_type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    /**
     * Returns the stored list itself, which may be null if setGuests was never called.
     */
    public List<GuestsBean> getGuests() {
        return guests;
    }

    public void setGuests(List<GuestsBean> guests) {
        this.guests = guests;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    /**
     * Returns the stored ArrayList, which is null until setCheck_info is called.
     */
    public ArrayList<CheckReason> getCheck_info() {
        return check_info;
    }

    public void setCheck_info(ArrayList<CheckReason> check_info) {
        this.check_info = check_info;
    }

    public boolean isCan_order() {
        return can_order;
    }

    public void setCan_order(boolean can_order) {
        this.can_order = can_order;
    }

    public boolean isHas_enterprise_price() {
        return has_enterprise_price;
    }

    public void setHas_enterprise_price(boolean has_enterprise_price) {
        this.has_enterprise_price = has_enterprise_price;
    }


}
