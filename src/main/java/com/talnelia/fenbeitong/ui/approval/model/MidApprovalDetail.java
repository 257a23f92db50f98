/*
 * Groups everything for one order application: an ApplyBean with the application's state codes,
 * people, price and approval flow, a list of trip rows, the ApprovalOrderInfo of the order, a list
 * of guests, and a log list that reuses ApprovalForm.LogListBean. Every nested bean is a plain
 * static class with getters and setters and no logic, so values come back exactly as they were
 * set. Object and list fields stay null until set, numeric fields read 0, and booleans read false.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a mid-trip (order) application: the application, its trip, the order, the guests and the log.
 */
public class MidApprovalDetail {
    private ApplyBean apply;
    /**
     * Trip rows and guests are plain Lists and may be null or empty; nothing here checks their
     * size.
     */
    private List<TripListBean> trip_list;
    /**
     * The order's info, with one product slot per kind; see ApprovalOrderInfo.
     */
    private ApprovalOrderInfo order_info;
    private List<GuestListBean> guest_list;
    /**
     * Log rows reuse the nested type from ApprovalForm, so this detail and that form share one log
     * shape.
     */
    private List<ApprovalForm.LogListBean> log_list;

    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public List<TripListBean> getTrip_list() {
        return trip_list;
    }

    public void setTrip_list(List<TripListBean> trip_list) {
        this.trip_list = trip_list;
    }

    public ApprovalOrderInfo getOrder_info() {
        return order_info;
    }

    public void setOrder_info(ApprovalOrderInfo order_info) {
        this.order_info = order_info;
    }

    public List<GuestListBean> getGuest_list() {
        return guest_list;
    }

    public void setGuest_list(List<GuestListBean> guest_list) {
        this.guest_list = guest_list;
    }

    public List<ApprovalForm.LogListBean> getLog_list() {
        return log_list;
    }

    public void setLog_list(List<ApprovalForm.LogListBean> log_list) {
        this.log_list = log_list;
    }

    /**
     * The application itself: who filed it, its state codes, the price, the exceed-buy fields and
     * the approval flow. No method here derives or checks any value.
     */
    public static class ApplyBean {
        private String id;
        /**
         * state and node_status are separate int codes. Nothing here relates one to the other, and
         * both read 0 until set.
         */
        private int state;
        private int node_status;
        private String user_name;
        private String user_dept;
        /**
         * create_time and current_time are both strings, so nothing here parses them or compares
         * them as times.
         */
        private String create_time;
        /**
         * exceed_buy_type is an int code, while exceed_buy_desc and exceed_buy_desc_list hold
         * text, one as a single string and one as a list. Nothing here keeps them consistent.
         */
        private int exceed_buy_type;
        private String exceed_buy_desc;
        private String apply_reason_desc;
        /**
         * A double, so the price is binary floating point; it defaults to 0.0.
         */
        private double real_price;
        /**
         * operate_auth is a bare int, and this class gives its values no meaning.
         */
        private int operate_auth;
        /**
         * The application's ApprovalFlow as its own object; null until set.
         */
        private ApprovalFlow flow;
        /**
         * Declared as ArrayList, so a list set here must be that concrete type.
         */
        private ArrayList<String> exceed_buy_desc_list;
        /**
         * cost_attribution_name also appears on ApprovalOrderInfo; nothing links the two copies.
         */
        private String cost_attribution_name;
        /**
         * approver_name and approver_dept name the approver as plain text, next to user_name and
         * user_dept for the applicant.
         */
        private String approver_name;
        private String approver_dept;
        /**
         * repulse_desc is free text, and nothing here requires it to be set for any state.
         */
        private String repulse_desc;
        private String current_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getNode_status() {
            return node_status;
        }

        public void setNode_status(int node_status) {
            this.node_status = node_status;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_dept() {
            return user_dept;
        }

        public void setUser_dept(String user_dept) {
            this.user_dept = user_dept;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public String getExceed_buy_desc() {
            return exceed_buy_desc;
        }

        public void setExceed_buy_desc(String exceed_buy_desc) {
            this.exceed_buy_desc = exceed_buy_desc;
        }

        public String getApply_reason_desc() {
            return apply_reason_desc;
        }

        public void setApply_reason_desc(String apply_reason_desc) {
            this.apply_reason_desc = apply_reason_desc;
        }

        public double getReal_price() {
            return real_price;
        }

        public void setReal_price(double real_price) {
            this.real_price = real_price;
        }

        public int getOperate_auth() {
            return operate_auth;
        }

        public void setOperate_auth(int operate_auth) {
            this.operate_auth = operate_auth;
        }

        public ApprovalFlow getFlow() {
            return flow;
        }

        public void setFlow(ApprovalFlow flow) {
            this.flow = flow;
        }

        public ArrayList<String> getExceed_buy_desc_list() {
            return exceed_buy_desc_list;
        }

        public void setExceed_buy_desc_list(ArrayList<String> exceed_buy_desc_list) {
            this.exceed_buy_desc_list = exceed_buy_desc_list;
        }

        public String getCost_attribution_name() {
            return cost_attribution_name;
        }

        public void setCost_attribution_name(String cost_attribution_name) {
            this.cost_attribution_name = cost_attribution_name;
        }

        public String getApprover_name() {
            return approver_name;
        }

        public void setApprover_name(String approver_name) {
            this.approver_name = approver_name;
        }

        public String getApprover_dept() {
            return approver_dept;
        }

        public void setApprover_dept(String approver_dept) {
            this.approver_dept = approver_dept;
        }

        public String getRepulse_desc() {
            return repulse_desc;
        }

        public void setRepulse_desc(String repulse_desc) {
            this.repulse_desc = repulse_desc;
        }

        public String getCurrent_time() {
            return current_time;
        }

        public void setCurrent_time(String current_time) {
            this.current_time = current_time;
        }

    }

    /**
     * One trip row of the application, with its kind, order id, text lines, cities, times, an
     * estimated amount, and a status code with its name.
     */
    public static class TripListBean {
        /**
         * type and status are bare int codes. status_name holds the matching text, but nothing
         * here keeps the two in step.
         */
        private int type;
        /**
         * order_id on a trip row is a plain string; nothing here ties it to order_info.
         */
        private String order_id;
        /**
         * title, content, extra_content, trip_details and trip_content are separate strings, and
         * none is built from another.
         */
        private String title;
        private String content;
        private String extra_content;
        private String start_city_name;
        private String arrival_city_name;
        /**
         * The times are strings, so nothing parses them or checks that start comes before end.
         */
        private String start_time;
        private String end_time;
        private String order_time;
        private String trip_details;
        /**
         * A double amount that defaults to 0.0 when not set.
         */
        private double estimated_amount;
        private int status;
        private String status_name;
        private String trip_content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getExtra_content() {
            return extra_content;
        }

        public void setExtra_content(String extra_content) {
            this.extra_content = extra_content;
        }

        public String getStart_city_name() {
            return start_city_name;
        }

        public void setStart_city_name(String start_city_name) {
            this.start_city_name = start_city_name;
        }

        public String getArrival_city_name() {
            return arrival_city_name;
        }

        public void setArrival_city_name(String arrival_city_name) {
            this.arrival_city_name = arrival_city_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getTrip_details() {
            return trip_details;
        }

        public void setTrip_details(String trip_details) {
            this.trip_details = trip_details;
        }

        public double getEstimated_amount() {
            return estimated_amount;
        }

        public void setEstimated_amount(double estimated_amount) {
            this.estimated_amount = estimated_amount;
        }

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

        public String getTrip_content() {
            return trip_content;
        }

        public void setTrip_content(String trip_content) {
            this.trip_content = trip_content;
        }

    }

    /**
     * A guest on the order: id, name, phone, a description, a birth date string, two flags and a
     * gender pair.
     */
    public static class GuestListBean {
        private String id;
        private String name;
        private String phone;
        private String desc;
        /**
         * birth_date is a string, so nothing here parses or checks it.
         */
        private String birth_date;
        /**
         * Both flags are primitive booleans, so an unset value reads as false.
         */
        private boolean exist;
        private boolean is_employee;
        private GenderBean gender;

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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }

        public boolean isExist() {
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        /**
         * Getter for is_employee; its name keeps the field's is_ prefix.
         */
        public boolean isIs_employee() {
            return is_employee;
        }

        public void setIs_employee(boolean is_employee) {
            this.is_employee = is_employee;
        }

        public GenderBean getGender() {
            return gender;
        }

        public void setGender(GenderBean gender) {
            this.gender = gender;
        }

        /**
         * Gender as a numeric key paired with a text value.
         */
        public static class GenderBean {
            /**
             * An Integer rather than an int, so a missing key stays null instead of becoming 0.
             */
            private Integer key;
            private String value;

            /**
             * The empty constructor leaves both key and value null.
             */
            public GenderBean() {
            }

            /**
             * Builds a pair directly. Neither argument is checked, so either may be null.
             */
            public GenderBean(Integer key, String value) {
                this.key = key;
                this.value = value;
            }

            public Integer getKey() {
                return key;
            }

            public void setKey(Integer key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }
    }
}
