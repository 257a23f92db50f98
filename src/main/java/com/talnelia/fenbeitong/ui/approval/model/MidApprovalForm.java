/*
 * Holds the data of one approval form in three parts: an ApplyBean with the application's coded
 * settings, reason text, budget and approval flow; a list of guests that reuses
 * MidApprovalDetail.GuestListBean; and a list of TripListBean entries, one per trip. The nested
 * types go deeper: ApplyBean owns a FlowBean, which holds a cc_list of ApprovalFlow.Node and a
 * list of FixationFlowListBean entries that each point to a UserBean. Every class here is a plain
 * getter/setter holder with no validation, defaults or parcel support. So each field stays null, 0
 * or 0.0 until a caller or deserializer sets it.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;

import java.util.List;

/**
 * Accessor names mirror the snake_case fields exactly (getGuest_list for guest_list), so any
 * name-based mapper sees properties with the underscore. Renaming a field without its accessors,
 * or the reverse, breaks that pairing.
 */
public class MidApprovalForm {

    /**
     * apply stays null until set, so a nested lookup such as getApply().getFlow().getCc_list()
     * needs a null check at each level.
     */
    private ApplyBean apply;
    /**
     * Guest entries use MidApprovalDetail's nested GuestListBean rather than a type of their own,
     * so any change to that class also changes what this form carries.
     */
    private List<MidApprovalDetail.GuestListBean> guest_list;
    /**
     * Nothing ties trip_list to apply: a form may carry zero trips, and the list itself is null
     * until set, so readers need to check for null as well as for empty.
     */
    private List<TripListBean> trip_list;

    public List<MidApprovalDetail.GuestListBean> getGuest_list() {
        return guest_list;
    }

    public void setGuest_list(List<MidApprovalDetail.GuestListBean> guest_list) {
        this.guest_list = guest_list;
    }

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

    /**
     * The int fields here are codes whose meanings are not defined in this class, and they all
     * default to 0. Code reading them therefore cannot tell an unset value from an explicit 0.
     */
    public static class ApplyBean {

        private int type;
        private int state;
        private String approver_id;
        /**
         * budget is an int while TripListBean.estimated_amount is a double, so moving a trip total
         * into it needs a narrowing cast. For example, a total of 1234.5 cast to int becomes 1234,
         * and the fraction is dropped.
         */
        private int budget;
        /**
         * apply_reason and apply_reason_desc are separate strings, and nothing here requires
         * either one, so both may be null.
         */
        private String apply_reason;
        private String apply_reason_desc;
        /**
         * flow_type and flow_cc_type are stored apart from flow itself, and no code in this class
         * keeps them consistent with what flow contains.
         */
        private int flow_type;
        private int flow_cc_type;
        private FlowBean flow;
        /**
         * overtime is a String, not a number or a date, so no format is enforced on it here.
         */
        private String overtime;
        /**
         * exceed_buy_desc and exceed_buy_type belong together by name only; setting one never
         * touches the other.
         */
        private String exceed_buy_desc;
        private int apply_order_type;
        private int exceed_buy_type;

        public String getApply_reason_desc() {
            return apply_reason_desc;
        }

        public void setApply_reason_desc(String apply_reason_desc) {
            this.apply_reason_desc = apply_reason_desc;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public String getOvertime() {
            return overtime;
        }

        public void setOvertime(String overtime) {
            this.overtime = overtime;
        }

        public int getApply_order_type() {
            return apply_order_type;
        }

        public void setApply_order_type(int apply_order_type) {
            this.apply_order_type = apply_order_type;
        }

        public String getExceed_buy_desc() {
            return exceed_buy_desc;
        }

        public void setExceed_buy_desc(String exceed_buy_desc) {
            this.exceed_buy_desc = exceed_buy_desc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getApprover_id() {
            return approver_id;
        }

        public void setApprover_id(String approver_id) {
            this.approver_id = approver_id;
        }

        public int getBudget() {
            return budget;
        }

        public void setBudget(int budget) {
            this.budget = budget;
        }

        public String getApply_reason() {
            return apply_reason;
        }

        public void setApply_reason(String apply_reason) {
            this.apply_reason = apply_reason;
        }

        public int getFlow_type() {
            return flow_type;
        }

        public void setFlow_type(int flow_type) {
            this.flow_type = flow_type;
        }

        public int getFlow_cc_type() {
            return flow_cc_type;
        }

        public void setFlow_cc_type(int flow_cc_type) {
            this.flow_cc_type = flow_cc_type;
        }

        public FlowBean getFlow() {
            return flow;
        }

        public void setFlow(FlowBean flow) {
            this.flow = flow;
        }

        /**
         * cc_list and fixation_flow_list are independent lists, and either may be null or empty
         * without affecting the other.
         */
        public static class FlowBean {
            private List<ApprovalFlow.Node> cc_list;

            public List<ApprovalFlow.Node> getCc_list() {
                return cc_list;
            }

            public void setCc_list(List<ApprovalFlow.Node> cc_list) {
                this.cc_list = cc_list;
            }

            /**
             * List order is kept exactly as given, since nothing here sorts or deduplicates the
             * entries.
             */
            private List<FixationFlowListBean> fixation_flow_list;



            public List<FixationFlowListBean> getFixation_flow_list() {
                return fixation_flow_list;
            }

            public void setFixation_flow_list(List<FixationFlowListBean> fixation_flow_list) {
                this.fixation_flow_list = fixation_flow_list;
            }

            /**
             * item_id is a String, so ids compare as text rather than as numbers. The user
             * reference may be null regardless of whether the item fields are set.
             */
            public static class FixationFlowListBean {
                private String item_name;
                private int item_type;
                private String item_id;
                private UserBean user;

                public String getItem_name() {
                    return item_name;
                }

                public void setItem_name(String item_name) {
                    this.item_name = item_name;
                }

                public int getItem_type() {
                    return item_type;
                }

                public void setItem_type(int item_type) {
                    this.item_type = item_type;
                }

                public String getItem_id() {
                    return item_id;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                /**
                 * Wraps only a user_id, so readers reach it through getUser().getUser_id() and
                 * must check getUser() for null first.
                 */
                public static class UserBean {
                    private String user_id;

                    public String getUser_id() {
                        return user_id;
                    }

                    public void setUser_id(String user_id) {
                        this.user_id = user_id;
                    }
                }

            }
        }
    }

    /**
     * Outbound details use plain names such as start_time and air_flight_no, and the back_ fields
     * mirror them. Nothing here ties which set is filled to trip_type or type, so either set may
     * be null.
     */
    public static class TripListBean {

        /**
         * Despite the _name suffix, this holds a whole CostAttribution object, and its accessors
         * keep the same name, so callers receive an object, not a string.
         */
        private CostAttribution cost_attribution_name;

        private String title;
        private int type;
        private String content;
        /**
         * A double, so it keeps fractions such as 99.5 along with the usual binary rounding of
         * doubles; it reads 0.0 when never set.
         */
        private double estimated_amount;
        /**
         * City ids and city names are stored separately, and nothing keeps start_city_id in step
         * with start_city_name. Updating one without the other leaves them mismatched.
         */
        private String start_city_id;
        private String arrival_city_id;
        /**
         * Times are plain Strings with no parsing here, so this class enforces neither a format
         * nor that start_time comes before end_time.
         */
        private String start_time;
        private String end_time;
        private String start_city_name;
        private String arrival_city_name;
        private int trip_type;
        private String back_start_time;
        private String back_end_time;
        private String back_air_airline_name;
        private String back_air_flight_no;
        private String back_air_seat_msg;

        private String air_airline_name;
        private String air_flight_no;
        private String air_seat_msg;
        /**
         * air_discount is an int, so only whole numbers fit; a fractional discount would have to
         * be rounded or scaled before it is set.
         */
        private int air_discount;

        public CostAttribution getCost_attribution_name() {
            return cost_attribution_name;
        }

        public void setCost_attribution_name(CostAttribution cost_attribution_name) {
            this.cost_attribution_name = cost_attribution_name;
        }

        public int getTrip_type() {
            return trip_type;
        }

        public void setTrip_type(int trip_type) {
            this.trip_type = trip_type;
        }

        public String getBack_start_time() {
            return back_start_time;
        }

        public void setBack_start_time(String back_start_time) {
            this.back_start_time = back_start_time;
        }

        public String getBack_end_time() {
            return back_end_time;
        }

        public void setBack_end_time(String back_end_time) {
            this.back_end_time = back_end_time;
        }

        public String getBack_air_airline_name() {
            return back_air_airline_name;
        }

        public void setBack_air_airline_name(String back_air_airline_name) {
            this.back_air_airline_name = back_air_airline_name;
        }

        public String getBack_air_flight_no() {
            return back_air_flight_no;
        }

        public void setBack_air_flight_no(String back_air_flight_no) {
            this.back_air_flight_no = back_air_flight_no;
        }

        public String getBack_air_seat_msg() {
            return back_air_seat_msg;
        }

        public void setBack_air_seat_msg(String back_air_seat_msg) {
            this.back_air_seat_msg = back_air_seat_msg;
        }

        public String getAir_airline_name() {
            return air_airline_name;
        }

        public void setAir_airline_name(String air_airline_name) {
            this.air_airline_name = air_airline_name;
        }

        public String getAir_flight_no() {
            return air_flight_no;
        }

        public void setAir_flight_no(String air_flight_no) {
            this.air_flight_no = air_flight_no;
        }

        public String getAir_seat_msg() {
            return air_seat_msg;
        }

        public void setAir_seat_msg(String air_seat_msg) {
            this.air_seat_msg = air_seat_msg;
        }

        public int getAir_discount() {
            return air_discount;
        }

        public void setAir_discount(int air_discount) {
            this.air_discount = air_discount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStart_city_id() {
            return start_city_id;
        }

        public void setStart_city_id(String start_city_id) {
            this.start_city_id = start_city_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getArrival_city_id() {
            return arrival_city_id;
        }

        public void setArrival_city_id(String arrival_city_id) {
            this.arrival_city_id = arrival_city_id;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public double getEstimated_amount() {
            return estimated_amount;
        }

        public void setEstimated_amount(double estimated_amount) {
            this.estimated_amount = estimated_amount;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
