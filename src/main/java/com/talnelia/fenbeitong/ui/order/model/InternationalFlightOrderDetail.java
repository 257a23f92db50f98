/*
 * Holds the data for one international flight order as a plain mutable model, with no logic beyond
 * storing and returning values. The top-level object carries order-wide fields and owns lists of
 * nested beans for segments, passengers, price lines and stipulation texts, plus single nested
 * beans for status and endorsement pricing. Every setter stores the reference it is given, and
 * every getter returns that same reference, so a caller that edits a returned list is editing this
 * object's state. Nothing is validated or cross-checked between fields. Any field never set keeps
 * its Java default: null for objects and lists, 0 for numbers, false for flags.
 */
package com.talnelia.fenbeitong.ui.order.model;

import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.internationalairline.model.SegmentsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers must check nested beans and lists for null before reading them, because no field is
 * initialised here; for example, an order whose passenger_list was never set returns null from
 * getPassenger_list, not an empty list.
 */
public class InternationalFlightOrderDetail {

    private String order_id;
    private String status_tips;

    private StipulateInfoBean stipulate_info;
    private String contact_name;
    private String contact_phone;
    /**
     * The boolean field name already starts with is_, so its JavaBean getter becomes isIs_manual;
     * renaming the field without renaming both accessors breaks that pairing.
     */
    private boolean is_manual;
    private String remark_reason;
    private String remark_detail;
    private String employee_remark;
    /**
     * This order-level trip type is stored independently of the trip_type inside each
     * SegmentInfoListBean; nothing here keeps the two in agreement, so a change to one does not
     * update the other.
     */
    private int trip_type;
    /**
     * Stored and returned as the same list reference; a null value here means no list was set,
     * which is distinct from an empty list.
     */
    private List<String> luggage_info_list;
    private OrderDuringApplyInfo during_apply_info;

    /**
     * The status bean and status_tips are set separately, so the tip text is not derived from the
     * status key or value.
     */
    private StatusBean status;

    private List<SegmentInfoListBean> segment_info_list;

    /**
     * The numeric price lines and total_price_str are independent: the total is a preformatted
     * string that is never summed from these lines here, so both must be set to stay consistent.
     */
    private List<PriceDetailBean> price_detail;
    private String total_price_str;

    private List<PassengerListBean> passenger_list;

    /**
     * Declared as ArrayList rather than List, unlike the other collections here, so its setter
     * accepts only an ArrayList or a subclass.
     */
    private ArrayList<CustomFieldBean> custom_remark;
    /**
     * Stays null for orders where no endorsement price bean was set; read it through a null check.
     */
    private EndorsePriceInfoBean endorse_price_info;

    /**
     * Defaults to false until set, so an order whose flag was never supplied reads as not
     * processable.
     */
    private boolean can_process;
    private String cost_attribution_name;
    private String create_time;
    private String user_name;
    private String user_phone;

    public OrderDuringApplyInfo getDuring_apply_info() {
        return during_apply_info;
    }

    public void setDuring_apply_info(OrderDuringApplyInfo during_apply_info) {
        this.during_apply_info = during_apply_info;
    }

    /**
     * Returns the stored ArrayList itself, so adding or removing entries changes this order's
     * remarks directly.
     */
    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    /**
     * Stores the passed ArrayList by reference without copying; later changes to that list by the
     * caller are seen here.
     */
    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    public EndorsePriceInfoBean getEndorse_price_info() {
        return endorse_price_info;
    }

    public void setEndorse_price_info(EndorsePriceInfoBean endorse_price_info) {
        this.endorse_price_info = endorse_price_info;
    }

    /**
     * Named isCan_process because the JavaBean prefix for a boolean getter is prepended to the
     * field name can_process.
     */
    public boolean isCan_process() {
        return can_process;
    }

    public void setCan_process(boolean can_process) {
        this.can_process = can_process;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCost_attribution_name() {
        return cost_attribution_name;
    }

    public void setCost_attribution_name(String cost_attribution_name) {
        this.cost_attribution_name = cost_attribution_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public String getTotal_price_str() {
        return total_price_str;
    }

    public void setTotal_price_str(String total_price_str) {
        this.total_price_str = total_price_str;
    }

    public StipulateInfoBean getStipulate_info() {
        return stipulate_info;
    }

    public void setStipulate_info(StipulateInfoBean stipulate_info) {
        this.stipulate_info = stipulate_info;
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

    /**
     * Returns false unless setIs_manual(true) was called, since the field has no initialiser.
     */
    public boolean isIs_manual() {
        return is_manual;
    }

    public void setIs_manual(boolean is_manual) {
        this.is_manual = is_manual;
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

    public String getEmployee_remark() {
        return employee_remark;
    }

    public void setEmployee_remark(String employee_remark) {
        this.employee_remark = employee_remark;
    }

    public int getTrip_type() {
        return trip_type;
    }

    public void setTrip_type(int trip_type) {
        this.trip_type = trip_type;
    }

    /**
     * Hands back the stored list reference, or null if no list was set.
     */
    public List<String> getLuggage_info_list() {
        return luggage_info_list;
    }

    public void setLuggage_info_list(List<String> luggage_info_list) {
        this.luggage_info_list = luggage_info_list;
    }

    public String getStatus_tips() {
        return status_tips;
    }

    public void setStatus_tips(String status_tips) {
        this.status_tips = status_tips;
    }

    /**
     * Returns the live passenger list; each entry's refund and change flags are read from
     * PassengerListBean.
     */
    public List<PassengerListBean> getPassenger_list() {
        return passenger_list;
    }

    public void setPassenger_list(List<PassengerListBean> passenger_list) {
        this.passenger_list = passenger_list;
    }

    public List<SegmentInfoListBean> getSegment_info_list() {
        return segment_info_list;
    }

    public void setSegment_info_list(List<SegmentInfoListBean> segment_info_list) {
        this.segment_info_list = segment_info_list;
    }

    public List<PriceDetailBean> getPrice_detail() {
        return price_detail;
    }

    public void setPrice_detail(List<PriceDetailBean> price_detail) {
        this.price_detail = price_detail;
    }

    /**
     * Pairs an integer key with a display string; the two are set separately and nothing links a
     * key to its value, and an unset key reads as 0.
     */
    public static class StatusBean {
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
     * Keeps one tip string and three separate string lists; each list is set and read on its own,
     * and any of them can be null while the others are filled.
     */
    public static class StipulateInfoBean {
        private String stipulate_tips;
        private List<String> refund_stipulate_list;
        private List<String> modify_stipulate_list;
        private List<String> change_stipulate_list;

        public String getStipulate_tips() {
            return stipulate_tips;
        }

        public void setStipulate_tips(String stipulate_tips) {
            this.stipulate_tips = stipulate_tips;
        }

        public List<String> getRefund_stipulate_list() {
            return refund_stipulate_list;
        }

        public void setRefund_stipulate_list(List<String> refund_stipulate_list) {
            this.refund_stipulate_list = refund_stipulate_list;
        }

        public List<String> getModify_stipulate_list() {
            return modify_stipulate_list;
        }

        public void setModify_stipulate_list(List<String> modify_stipulate_list) {
            this.modify_stipulate_list = modify_stipulate_list;
        }

        public List<String> getChange_stipulate_list() {
            return change_stipulate_list;
        }

        public void setChange_stipulate_list(List<String> change_stipulate_list) {
            this.change_stipulate_list = change_stipulate_list;
        }
    }

    /**
     * Describes one trip segment with departure and arrival fields, counts and two lists of flight
     * details; its fields are declared in two places in the class body, which Java treats the same
     * as a single block.
     */
    public static class SegmentInfoListBean {
        private String dep_date;
        private int trip_type;
        private String dep_city_name;
        private String arr_airport;
        private String arr_city_name;
        private String cabin;
        private String arr_time;
        private String dep_airport;
        private String dep_terminal;
        private String segment_tips;
        private String duration;
        private String cabin_msg;
        private String dep_time;
        private String arr_terminal;
        /**
         * An int with default 0, so a segment whose days value was never set reads as 0.
         */
        private int days;
        /**
         * Counted separately from transfer_count; neither value is computed from the flight lists,
         * so both come only from their setters.
         */
        private int middle_stop_count;

        /**
         * Uses this class's own nested FlightInfoListBean, which is a different type from the one
         * of the same name in InternationalRefundChangeDetail.
         */
        private List<FlightInfoListBean> flight_info_list;
        /**
         * Holds detail beans of the imported SegmentsBean type, kept apart from flight_info_list;
         * the two lists are not synchronised.
         */
        private List<SegmentsBean> segment_detail_info_list;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getDep_city_name() {
            return dep_city_name;
        }

        public void setDep_city_name(String dep_city_name) {
            this.dep_city_name = dep_city_name;
        }

        public String getDep_airport() {
            return dep_airport;
        }

        public void setDep_airport(String dep_airport) {
            this.dep_airport = dep_airport;
        }

        public String getDep_terminal() {
            return dep_terminal;
        }

        public void setDep_terminal(String dep_terminal) {
            this.dep_terminal = dep_terminal;
        }

        public String getDep_date() {
            return dep_date;
        }

        public void setDep_date(String dep_date) {
            this.dep_date = dep_date;
        }

        public String getDep_time() {
            return dep_time;
        }

        public void setDep_time(String dep_time) {
            this.dep_time = dep_time;
        }

        public String getArr_city_name() {
            return arr_city_name;
        }

        public void setArr_city_name(String arr_city_name) {
            this.arr_city_name = arr_city_name;
        }

        public String getArr_airport() {
            return arr_airport;
        }

        public void setArr_airport(String arr_airport) {
            this.arr_airport = arr_airport;
        }

        public String getArr_terminal() {
            return arr_terminal;
        }

        public void setArr_terminal(String arr_terminal) {
            this.arr_terminal = arr_terminal;
        }

        /**
         * Reads arr_date, which is declared further down after the nested class; field order in
         * the body does not affect access from methods.
         */
        public String getArr_date() {
            return arr_date;
        }

        public void setArr_date(String arr_date) {
            this.arr_date = arr_date;
        }

        public String getArr_time() {
            return arr_time;
        }

        public void setArr_time(String arr_time) {
            this.arr_time = arr_time;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        /**
         * Returns 0 for a segment where setTransfer_count was never called, the same as a segment
         * whose value was explicitly set to zero.
         */
        public int getTransfer_count() {
            return transfer_count;
        }

        public void setTransfer_count(int transfer_count) {
            this.transfer_count = transfer_count;
        }

        public String getCabin() {
            return cabin;
        }

        public void setCabin(String cabin) {
            this.cabin = cabin;
        }

        public String getCabin_msg() {
            return cabin_msg;
        }

        public void setCabin_msg(String cabin_msg) {
            this.cabin_msg = cabin_msg;
        }

        public int getMiddle_stop_count() {
            return middle_stop_count;
        }

        public void setMiddle_stop_count(int middle_stop_count) {
            this.middle_stop_count = middle_stop_count;
        }

        public int getTrip_type() {
            return trip_type;
        }

        public void setTrip_type(int trip_type) {
            this.trip_type = trip_type;
        }

        public String getSegment_tips() {
            return segment_tips;
        }

        public void setSegment_tips(String segment_tips) {
            this.segment_tips = segment_tips;
        }

        /**
         * Returns the stored reference; an empty list and an unset list (null) are both possible
         * and mean different things to a caller.
         */
        public List<FlightInfoListBean> getFlight_info_list() {
            return flight_info_list;
        }

        public void setFlight_info_list(List<FlightInfoListBean> flight_info_list) {
            this.flight_info_list = flight_info_list;
        }

        public List<SegmentsBean> getSegment_detail_info_list() {
            return segment_detail_info_list;
        }

        public void setSegment_detail_info_list(List<SegmentsBean> segment_detail_info_list) {
            this.segment_detail_info_list = segment_detail_info_list;
        }

        /**
         * Holds only an airline name and flight number string per entry, with no ordering or
         * uniqueness enforced across entries in the list.
         */
        public static class FlightInfoListBean {
            private String airline_name;
            private String flight_no;

            public String getAirline_name() {
                return airline_name;
            }

            public void setAirline_name(String airline_name) {
                this.airline_name = airline_name;
            }

            public String getFlight_no() {
                return flight_no;
            }

            public void setFlight_no(String flight_no) {
                this.flight_no = flight_no;
            }
        }
        /**
         * These two fields sit after the nested class but belong to SegmentInfoListBean just like
         * the fields above, and the getters and setters earlier in the class use them.
         */
        private String arr_date;
        private int transfer_count;

    }

    /**
     * One passenger per entry; all strings default to null and both flags default to false until
     * their setters are called.
     */
    public static class PassengerListBean {
        private String en_name;
        private String name;
        /**
         * has_change and has_refund are independent booleans, so a passenger can carry both as
         * true, both as false, or either one alone.
         */
        private boolean has_change;
        private String ticket_tips;
        private boolean has_refund;
        private String identity_type_name;
        private String identity_no;
        private String phone;
        private String ticket_no;

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdentity_type_name() {
            return identity_type_name;
        }

        public void setIdentity_type_name(String identity_type_name) {
            this.identity_type_name = identity_type_name;
        }

        public String getIdentity_no() {
            return identity_no;
        }

        public void setIdentity_no(String identity_no) {
            this.identity_no = identity_no;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTicket_no() {
            return ticket_no;
        }

        public void setTicket_no(String ticket_no) {
            this.ticket_no = ticket_no;
        }

        public String getTicket_tips() {
            return ticket_tips;
        }

        public void setTicket_tips(String ticket_tips) {
            this.ticket_tips = ticket_tips;
        }

        public boolean isHas_refund() {
            return has_refund;
        }

        public void setHas_refund(boolean has_refund) {
            this.has_refund = has_refund;
        }

        public boolean isHas_change() {
            return has_change;
        }

        public void setHas_change(boolean has_change) {
            this.has_change = has_change;
        }
    }

    /**
     * Stores three doubles that are not derived from each other; for example, setting
     * endorse_price to 100.0 and endorse_cost to 20.0 leaves endorse_total_price at 0.0 until its
     * own setter is called.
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
     * One price line in the order detail, holding a string key, a description and a double price;
     * this class is distinct from the PriceDetailBean in InternationalRefundChangeDetail.
     */
    public static class PriceDetailBean {
        private String key;
        private int dc;
        private String amount_desc;
        /**
         * A double, so values such as 12.5 are held as given, whereas the refund-change price line
         * stores an int.
         */
        private double price;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

}
