/*
 * Holds one page of flight order summaries: the page index and size, a total count, and a list of
 * ResultsBean rows. Each row carries display strings, integer flags, a list of FightInfoBean
 * flight entries and a list of passenger strings. All three classes are plain mutable holders
 * whose getters return exactly what the matching setters stored, with no computation, validation
 * or copying. Unset fields keep Java defaults, so numbers read 0, the boolean reads false, and
 * strings and lists read null.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;

public class AllFlightOrder {

    /**
     * The three paging numbers are stored independently; nothing here checks that page_index,
     * page_size and total_count agree with each other or with the size of results.
     */
    private int page_index;
    private int page_size;
    private int total_count;
    /**
     * Stays null until setResults is called, so callers iterating it must handle null as well as
     * an empty list.
     */
    private List<ResultsBean> results;

    public int getPage_index() {
        return page_index;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * returned reference changes this object's contents.
     */
    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Declared static so rows can be created and filled without an enclosing AllFlightOrder
     * instance.
     */
    public static class ResultsBean {

        private String order_id;
        private int trip_type;
        private String employee_name;
        /**
         * The total price is held only as a string and stored as given; no numeric amount is kept
         * alongside it.
         */
        private String total_price_str;
        /**
         * is_external_order and is_intl are ints rather than booleans, so any integer value is
         * kept as is, and interpreting it is left to the code that reads this object.
         */
        private int is_external_order;
        private String status;
        private int is_intl;
        private String status_color;
        private String starting_date;
        private String arrived_date;
        private String starting_city;
        private String arrived_city;
        private String starting_time;
        private String arrived_time;
        /**
         * The back_ fields are stored separately from the outbound starting and arrived fields;
         * nothing here fills or checks one set from the other.
         */
        private String back_starting_time;
        private String back_arrived_date;
        private String back_starting_date;
        /**
         * trip_type_info is an int kept apart from trip_type; the two are set and read
         * independently.
         */
        private int trip_type_info;
        /**
         * The element type is FightInfoBean. Like results above, this is null until set, and the
         * getter hands back the same list instance.
         */
        private List<FightInfoBean> flight_info_list;
        private List<String> passenger_list;
        /**
         * A boolean field with an is-prefixed getter, isCan_process, instead of a get-prefixed
         * one; it reads false until set.
         */
        private boolean can_process;

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public int getTrip_type_info() {
            return trip_type_info;
        }

        public void setTrip_type_info(int trip_type_info) {
            this.trip_type_info = trip_type_info;
        }

        public String getBack_starting_time() {
            return back_starting_time;
        }

        public void setBack_starting_time(String back_starting_time) {
            this.back_starting_time = back_starting_time;
        }

        public String getBack_arrived_date() {
            return back_arrived_date;
        }

        public void setBack_arrived_date(String back_arrived_date) {
            this.back_arrived_date = back_arrived_date;
        }

        public String getBack_starting_date() {
            return back_starting_date;
        }

        public void setBack_starting_date(String back_starting_date) {
            this.back_starting_date = back_starting_date;
        }

        public String getStatus_color() {
            return status_color;
        }

        public void setStatus_color(String status_color) {
            this.status_color = status_color;
        }

        public String getTotal_price_str() {
            return total_price_str;
        }

        public void setTotal_price_str(String total_price_str) {
            this.total_price_str = total_price_str;
        }

        public int getIs_external_order() {
            return is_external_order;
        }

        public void setIs_external_order(int is_external_order) {
            this.is_external_order = is_external_order;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getIs_intl() {
            return is_intl;
        }

        public void setIs_intl(int is_intl) {
            this.is_intl = is_intl;
        }

        public String getStarting_time() {
            return starting_time;
        }

        public void setStarting_time(String starting_time) {
            this.starting_time = starting_time;
        }

        public int getTrip_type() {
            return trip_type;
        }

        public void setTrip_type(int trip_type) {
            this.trip_type = trip_type;
        }

        public String getArrived_time() {
            return arrived_time;
        }

        public void setArrived_time(String arrived_time) {
            this.arrived_time = arrived_time;
        }

        public String getArrived_city() {
            return arrived_city;
        }

        public void setArrived_city(String arrived_city) {
            this.arrived_city = arrived_city;
        }

        public String getArrived_date() {
            return arrived_date;
        }

        public void setArrived_date(String arrived_date) {
            this.arrived_date = arrived_date;
        }

        public String getStarting_date() {
            return starting_date;
        }

        public void setStarting_date(String starting_date) {
            this.starting_date = starting_date;
        }

        public List<FightInfoBean> getFlight_info_list() {
            return flight_info_list;
        }

        public void setFlight_info_list(List<FightInfoBean> flight_info_list) {
            this.flight_info_list = flight_info_list;
        }

        public String getStarting_city() {
            return starting_city;
        }

        public void setStarting_city(String starting_city) {
            this.starting_city = starting_city;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isCan_process() {
            return can_process;
        }

        public void setCan_process(boolean can_process) {
            this.can_process = can_process;
        }

        public List<String> getPassenger_list() {
            return passenger_list;
        }

        public void setPassenger_list(List<String> passenger_list) {
            this.passenger_list = passenger_list;
        }

        /**
         * Nested inside ResultsBean and static, so entries can be built on their own; it holds
         * just a flight number string and an airline name string.
         */
        public static class FightInfoBean {

            private String flight_no;
            private String airline_name;

            public String getFlight_no() {
                return flight_no;
            }

            public void setFlight_no(String flight_no) {
                this.flight_no = flight_no;
            }

            public String getAirline_name() {
                return airline_name;
            }

            public void setAirline_name(String airline_name) {
                this.airline_name = airline_name;
            }
        }
    }
}
