/*
 * Holds the full detail of one hotel order as a mutable bean. It covers order identity and status,
 * the hotel, room and rate plan, stay dates, contacts and guests, prices, refund amounts,
 * over-standard data and several nested lists. Each field has a plain getter and setter, and only
 * over_time is not private. Values enter only through setters, and nothing here is computed,
 * checked or kept in step. Nested static classes model the sub-objects: special requests, exceed
 * info, breakfast, price rows, campaigns, refund info and guests. Money is held partly as String
 * and partly as double, so callers must read each amount with the type its accessor declares.
 */
package com.talnelia.fenbeitong.ui.order.model;

import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;

import java.util.ArrayList;
import java.util.List;

/**
 * Unset fields keep Java defaults: false for flags, 0 for numbers and dates, and null for strings,
 * lists, arrays and nested objects. A value that never arrived therefore looks the same as a real
 * false or zero, and callers must null-check every object-typed getter.
 */
public class HotelOrderDetail {

    private boolean person_pay_flag; // 是否个人部分支付
    private boolean is_can_apply_refund;
    private boolean has_enterprise_price; // 是否有商旅价格
    /**
     * Read through isExceeded. Nothing here ties this flag to exceed_info, so exceed_info can be
     * null while this is true, or set while it is false.
     */
    private boolean exceeded;
    /**
     * Read through isCan_process. Like the other flags it is simply stored, and it is false when
     * never set.
     */
    private boolean can_process;
    private String order_id;
    private String other_refund_desc;
    private String apply_id;
    private String member_rights;
    private String order_person;//下单人
    private String order_person_phone; // 下单人手机号
    private String cost_attribution; //归属部门
    private String employee_remark;
    /**
     * Text form of a total, kept beside the String total_price and the double price. None of these
     * three is derived from another here, so updating one leaves the others as they were.
     */
    private String total_price_str;
    private String hotel_address; //酒店地址
    private String hotel_code; //酒店ID
    private String hotel_name; //酒店名称
    private String hotel_phone; //酒店电话
    private String bed_type; //床型
    private String room_code; //房型ID
    private String room_name; //房型名称
    private String plan_code; //计划ID
    private String plan_name; //计划名称
    private String price_rule; //价格规则
    private String contact_name; //联系人
    private String contact_phone_no; //联系人手机号
    /**
     * Kept as a String here, while HotelOrderPriceDetail holds a field of the same name as a
     * double. Moving the amount between the two classes needs an explicit parse or format step.
     */
    private String coupon_discount_amount;//优惠券优惠金额
    private String remark_reason; //备注
    /**
     * This pay total and personal_pay_price below are Strings, while the refund amounts are
     * doubles. Any arithmetic across them must parse the text first.
     */
    private String total_pay_price; //支付总价
    private String personal_pay_price; //个人支付价
    private String total_price; // 总价
    /**
     * A double, unlike the String pay prices above. It is stored exactly as set and not worked out
     * from any other refund field.
     */
    private double refund_person_pay_price; // 个人支付部分退款
    private String status_name; // 订单状态中文描述
    private String city_code;
    /**
     * Declared without private, so other classes in this package can read and write it directly,
     * not only through getOver_time and setOver_time. Its text format is whatever the setter was
     * given.
     */
    String over_time;//剩余超标时间
    private String remark_detail; //备注详情
    private String comment;
    private String city_name;
    /**
     * Defaults to 0 when never set, so a caller dividing a total by the room count must guard
     * against zero itself.
     */
    private int room_count; //房间数量
    /**
     * An int rather than a boolean, so callers compare it with a number; it reads 0 when never
     * set.
     */
    private int is_external_order; // 是否外部订单
    /**
     * Numeric code that travels with status_name, the display text. The two are set separately and
     * never checked against each other, so a changed status needs both setters.
     */
    private int status; // 订单状态
    private int order_type; // 订单类型
    /**
     * Stored as a long with no unit fixed here. checkin_date and checkout_date are independent, so
     * nothing ensures checkout comes after checkin or that either was set.
     */
    private long checkin_date; //入住时间
    private long checkout_date;  //退房时间
    private long create_time; //创建时间
    /**
     * The only price held as a double among the order-level prices; total_price and
     * total_pay_price are Strings.
     */
    private double price; //原价
    private double refund_price; // 退款金额
    private double refund_cost;
    private double refund_total_price;
    /**
     * Declared as List, while custom_remark, insurance_info, price_detail and campaign_info are
     * ArrayList. Code that builds these lists must supply the exact type each setter asks for.
     */
    private List<GuestsBean> guests;// 入住人
    /**
     * The ArrayList type means setCustom_remark and setInsurance_info accept only an ArrayList,
     * not any List.
     */
    private ArrayList<CustomFieldBean> custom_remark; //自定义备注
    private ArrayList<Insurance> insurance_info; // 险种列表
    private ArrayList<PriceDetailBean> price_detail; // 价格详情
    private OrderDuringApplyInfo during_apply_info;
    private double refund_company_price; // 公司支付部分退款
    private double refund_company_cost;
    /**
     * Stored as given; no code here adds refund_company_price and refund_person_price to fill it.
     * A caller that changes either part must also set this total.
     */
    private double refund_total_pay_price; // 支付部分合计退款（公司+个人）
    private double refund_person_cost; // 个人支付部分退款
    private double refund_person_price;
    private ExceedInfo exceed_info;
    private RefundInfo refund_info;
    private ArrayList<CampaignInfoBean> campaign_info;
    private BreakfastBean breakfast_pair;
    /**
     * A two-level array of nightly prices, with the meaning of rows and columns set by whoever
     * fills it. The getter hands back this same array object, so writes through it change this
     * order.
     */
    private double[][] per_room_night_prices;
    /**
     * Holds CheckReason entries. Like every list field here it is null until set and is returned
     * without a copy.
     */
    private List<CheckReason> check_info;
    private String breakfast;
    /**
     * The field has the same name as the nested SpecialRequests class. In an expression the name
     * means this field, which is why the accessors spell the class's full name.
     */
    private SpecialRequests SpecialRequests;

    /**
     * Returns the stored list itself, so adding or removing items through it changes this order.
     * The same holds for every list and array getter below.
     */
    public ArrayList<CampaignInfoBean> getCampaign_info() {
        return campaign_info;
    }

    public void setCampaign_info(ArrayList<CampaignInfoBean> campaign_info) {
        this.campaign_info = campaign_info;
    }

    public ArrayList<PriceDetailBean> getPrice_detail() {
        return price_detail;
    }

    public void setPrice_detail(ArrayList<PriceDetailBean> price_detail) {
        this.price_detail = price_detail;
    }

    public BreakfastBean getBreakfast_pair() {
        return breakfast_pair;
    }

    public void setBreakfast_pair(BreakfastBean breakfast_pair) {
        this.breakfast_pair = breakfast_pair;
    }

    public String getMember_rights() {
        return member_rights;
    }

    public void setMember_rights(String member_rights) {
        this.member_rights = member_rights;
    }

    public double getRefund_company_price() {
        return refund_company_price;
    }

    public void setRefund_company_price(double refund_company_price) {
        this.refund_company_price = refund_company_price;
    }

    public double getRefund_company_cost() {
        return refund_company_cost;
    }

    public void setRefund_company_cost(double refund_company_cost) {
        this.refund_company_cost = refund_company_cost;
    }

    public double getRefund_total_pay_price() {
        return refund_total_pay_price;
    }

    public void setRefund_total_pay_price(double refund_total_pay_price) {
        this.refund_total_pay_price = refund_total_pay_price;
    }

    public double getRefund_person_cost() {
        return refund_person_cost;
    }

    public void setRefund_person_cost(double refund_person_cost) {
        this.refund_person_cost = refund_person_cost;
    }

    public double getRefund_person_price() {
        return refund_person_price;
    }

    public void setRefund_person_price(double refund_person_price) {
        this.refund_person_price = refund_person_price;
    }

    public boolean isPerson_pay_flag() {
        return person_pay_flag;
    }

    public void setPerson_pay_flag(boolean person_pay_flag) {
        this.person_pay_flag = person_pay_flag;
    }

    public double getRefund_person_pay_price() {
        return refund_person_pay_price;
    }

    public void setRefund_person_pay_price(double refund_person_pay_price) {
        this.refund_person_pay_price = refund_person_pay_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTotal_pay_price() {
        return total_pay_price;
    }

    public void setTotal_pay_price(String total_pay_price) {
        this.total_pay_price = total_pay_price;
    }

    public String getPersonal_pay_price() {
        return personal_pay_price;
    }

    public void setPersonal_pay_price(String personal_pay_price) {
        this.personal_pay_price = personal_pay_price;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    /**
     * Returns the same double[][] that was set, so a caller that must not alter the order should
     * copy it first.
     */
    public double[][] getPer_room_night_prices() {
        return per_room_night_prices;
    }

    public void setPer_room_night_prices(double[][] per_room_night_prices) {
        this.per_room_night_prices = per_room_night_prices;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    /**
     * The return type is written fully qualified so it names the nested class and not the field of
     * the same name.
     */
    public com.talnelia.fenbeitong.ui.order.model.HotelOrderDetail.SpecialRequests getSpecialRequests() {
        return SpecialRequests;
    }

    public void setSpecialRequests(com.talnelia.fenbeitong.ui.order.model.HotelOrderDetail.SpecialRequests specialRequests) {
        // No this is needed because the parameter starts with a lower-case s and so differs from
        // the field.
        SpecialRequests = specialRequests;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    public boolean isHas_enterprise_price() {
        return has_enterprise_price;
    }

    public void setHas_enterprise_price(boolean has_enterprise_price) {
        this.has_enterprise_price = has_enterprise_price;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getTotal_price_str() {
        return total_price_str;
    }

    public void setTotal_price_str(String total_price_str) {
        this.total_price_str = total_price_str;
    }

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

    public String getEmployee_remark() {
        return employee_remark;
    }

    public void setEmployee_remark(String employee_remark) {
        this.employee_remark = employee_remark;
    }

    /**
     * Returns the raw int code rather than a boolean; 0 when never set.
     */
    public int getIs_external_order() {
        return is_external_order;
    }

    public void setIs_external_order(int is_external_order) {
        this.is_external_order = is_external_order;
    }

    public OrderDuringApplyInfo getDuring_apply_info() {
        return during_apply_info;
    }

    public void setDuring_apply_info(OrderDuringApplyInfo during_apply_info) {
        this.during_apply_info = during_apply_info;
    }

    public ArrayList<Insurance> getInsurance_info() {
        return insurance_info;
    }

    public void setInsurance_info(ArrayList<Insurance> insurance_info) {
        this.insurance_info = insurance_info;
    }

    public List<CheckReason> getCheck_info() {
        return check_info;
    }

    public void setCheck_info(List<CheckReason> check_info) {
        this.check_info = check_info;
    }

    public String getOther_refund_desc() {
        return other_refund_desc;
    }

    public void setOther_refund_desc(String other_refund_desc) {
        this.other_refund_desc = other_refund_desc;
    }

    /**
     * Named after the field itself, with no get or is prefix, so callers must use this exact name.
     * setIs_can_apply_refund is its matching setter.
     */
    public boolean is_can_apply_refund() {
        return is_can_apply_refund;
    }

    public void setIs_can_apply_refund(boolean is_can_apply_refund) {
        this.is_can_apply_refund = is_can_apply_refund;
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

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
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

    public RefundInfo getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(RefundInfo refund_info) {
        this.refund_info = refund_info;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Returns the numeric status only. Callers that show it as text read getStatus_name, which
     * this method does not consult.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getOrder_person() {
        return order_person;
    }

    public void setOrder_person(String order_person) {
        this.order_person = order_person;
    }

    public long getCheckin_date() {
        return checkin_date;
    }

    public void setCheckin_date(long checkin_date) {
        this.checkin_date = checkin_date;
    }

    public long getCheckout_date() {
        return checkout_date;
    }

    public void setCheckout_date(long checkout_date) {
        this.checkout_date = checkout_date;
    }

    public String getHotel_address() {
        return hotel_address;
    }

    public void setHotel_address(String hotel_address) {
        this.hotel_address = hotel_address;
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

    public String getHotel_phone() {
        return hotel_phone;
    }

    public void setHotel_phone(String hotel_phone) {
        this.hotel_phone = hotel_phone;
    }

    public String getBed_type() {
        return bed_type;
    }

    public void setBed_type(String bed_type) {
        this.bed_type = bed_type;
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

    public int getRoom_count() {
        return room_count;
    }

    public void setRoom_count(int room_count) {
        this.room_count = room_count;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    public String getCoupon_discount_amount() {
        return coupon_discount_amount;
    }

    public void setCoupon_discount_amount(String coupon_discount_amount) {
        this.coupon_discount_amount = coupon_discount_amount;
    }

    /**
     * Returns the live guest list or null. Callers that loop over it must handle null, and any
     * change through it alters this order.
     */
    public List<GuestsBean> getGuests() {
        return guests;
    }

    public void setGuests(List<GuestsBean> guests) {
        this.guests = guests;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getOrder_person_phone() {
        return order_person_phone;
    }

    public void setOrder_person_phone(String order_person_phone) {
        this.order_person_phone = order_person_phone;
    }

    /**
     * Two flags and a free-text context. The fields start with an upper-case letter while the
     * accessors follow the usual is/set form, so isSupportSpecialInvoice reads
     * IsSupportSpecialInvoice.
     */
    public static class SpecialRequests {

        private boolean IsSupportSpecialInvoice;
        private boolean ReceiveTextRemark;
        private String context;

        public boolean isReceiveTextRemark() {
            return ReceiveTextRemark;
        }

        public void setReceiveTextRemark(boolean receiveTextRemark) {
            ReceiveTextRemark = receiveTextRemark;
        }

        /**
         * The accessor drops the field's leading Is, giving isSupportSpecialInvoice and
         * setSupportSpecialInvoice.
         */
        public boolean isSupportSpecialInvoice() {
            return IsSupportSpecialInvoice;
        }

        public void setSupportSpecialInvoice(boolean supportSpecialInvoice) {
            IsSupportSpecialInvoice = supportSpecialInvoice;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }

    /**
     * Its comment field is separate from the outer order's comment; setting one leaves the other
     * unchanged.
     */
    public static class ExceedInfo { // 超标信息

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
     * An int key paired with a String label, held in breakfast_pair beside the plain breakfast
     * String. The two are not kept in step here, and an unset key reads 0.
     */
    public static class BreakfastBean {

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
     * One title/value text pair. price_detail keeps these in list order, and value stays text, so
     * no arithmetic is done on it here.
     */
    public static class PriceDetailBean {

        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Describes one campaign by id, an int type, a short text and an int flag. What the numeric
     * codes mean is not defined in this class.
     */
    public static class CampaignInfoBean {

        private String campaign_id;
        private int campaign_type;
        private String campaign_short_desc;
        /**
         * An int, not a boolean, so any bit or value test on it is up to the caller; 0 when unset.
         */
        private int campaign_binary_system_flag;

        public String getCampaign_id() {
            return campaign_id;
        }

        public void setCampaign_id(String campaign_id) {
            this.campaign_id = campaign_id;
        }

        public int getCampaign_type() {
            return campaign_type;
        }

        public void setCampaign_type(int campaign_type) {
            this.campaign_type = campaign_type;
        }

        public String getCampaign_short_desc() {
            return campaign_short_desc;
        }

        public void setCampaign_short_desc(String campaign_short_desc) {
            this.campaign_short_desc = campaign_short_desc;
        }

        public int getCampaign_binary_system_flag() {
            return campaign_binary_system_flag;
        }

        public void setCampaign_binary_system_flag(int campaign_binary_system_flag) {
            this.campaign_binary_system_flag = campaign_binary_system_flag;
        }
    }

    /**
     * Refund state for the order: two flags, a status as a KeyValueResponse, a display message,
     * and an amount and a fee as doubles. Fields declared after the first accessor pair are
     * ordinary private fields like the rest.
     */
    public static class RefundInfo {

        private boolean is_has_refund;
        private boolean is_has_refund_money;

        /**
         * Named after the field, with no is prefix, like is_has_refund_money below;
         * setIs_has_refund is its setter.
         */
        public boolean is_has_refund() {
            return is_has_refund;
        }

        public void setIs_has_refund(boolean is_has_refund) {
            this.is_has_refund = is_has_refund;
        }

        private KeyValueResponse refund_status;
        private String refund_display_msg;
        /**
         * refund_amount and refund_fee are stored separately; nothing here subtracts one from the
         * other or checks their signs.
         */
        private double refund_amount;
        private double refund_fee;

        public KeyValueResponse getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(KeyValueResponse refund_status) {
            this.refund_status = refund_status;
        }

        public String getRefund_display_msg() {
            return refund_display_msg;
        }

        public void setRefund_display_msg(String refund_display_msg) {
            this.refund_display_msg = refund_display_msg;
        }

        public boolean is_has_refund_money() {
            return is_has_refund_money;
        }

        public void setIs_has_refund_money(boolean is_has_refund_money) {
            this.is_has_refund_money = is_has_refund_money;
        }

        public double getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(double refund_amount) {
            this.refund_amount = refund_amount;
        }

        public double getRefund_fee() {
            return refund_fee;
        }

        public void setRefund_fee(double refund_fee) {
            this.refund_fee = refund_fee;
        }
    }

    /**
     * One guest's name and phone number. guests holds one of these per entry, in whatever order
     * the list was set.
     */
    public static class GuestsBean {

        private String name; //住客姓名
        private String phone_no; //住客手机号

        public String getPhone_no() {
            return phone_no;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
