/*
 * Holds the data for an international refund or change detail view as a plain mutable model with
 * no logic of its own. The top-level object keeps a preformatted total price, two date strings and
 * lists of price lines and trip segments, each segment owning a list of flight entries. Setters
 * store the references they receive and getters return them unchanged, so edits made through a
 * returned list change this object. Unset fields keep Java defaults, so lists and strings read as
 * null and counts as 0.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;

public class InternationalRefundChangeDetail {

    private String total_price_str;
    /**
     * The original and new starting date strings are stored separately and neither is computed
     * from the segment dates below, so each must be set by its own setter.
     */
    private String origin_starting_date_str;
    private String starting_date_str;
    /**
     * Uses this file's own nested PriceDetailBean, not the one in InternationalFlightOrderDetail,
     * so lists of one type cannot be passed where the other is expected.
     */
    private List<PriceDetailBean> price_detail;
    private List<SegmentInfoListBean> segment_info_list;

    public String getTotal_price_str() {
        return total_price_str;
    }

    public void setTotal_price_str(String total_price_str) {
        this.total_price_str = total_price_str;
    }

    public String getOrigin_starting_date_str() {
        return origin_starting_date_str;
    }

    public void setOrigin_starting_date_str(String origin_starting_date_str) {
        this.origin_starting_date_str = origin_starting_date_str;
    }

    public String getStarting_date_str() {
        return starting_date_str;
    }

    public void setStarting_date_str(String starting_date_str) {
        this.starting_date_str = starting_date_str;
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
     * Holds a string key, a description and an int price; because price is an int, only whole
     * numbers fit, so a value like 12.5 must be rounded or truncated by the caller before setPrice
     * accepts it.
     */
    public static class PriceDetailBean {
        private String key;
        private int dc;
        private String amount_desc;
        private int price;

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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }

    /**
     * Describes one segment using starting_ and arrived_ field names and has no detail list of
     * SegmentsBean, so it is not interchangeable with the order detail's segment type and no
     * conversion between them exists here.
     */
    public static class SegmentInfoListBean {
        private String starting_city;
        private String starting_airport;
        private String starting_terminal;
        private String starting_date;
        private String starting_time;
        private String arrived_city;
        private String arrived_airport;
        private String arrived_terminal;
        private String arrived_date;
        private String arrived_time;
        private String duration;
        /**
         * Stored separately from middle_stop_count; neither count is derived from
         * flight_info_list, and both read as 0 if never set.
         */
        private int transfer_count;
        private String cabin;
        private String cabin_msg;
        private int middle_stop_count;
        /**
         * Set per segment with no link to any other trip type value; an unset segment reads as 0.
         */
        private int trip_type;
        private List<FlightInfoListBean> flight_info_list;

        public String getStarting_city() {
            return starting_city;
        }

        public void setStarting_city(String starting_city) {
            this.starting_city = starting_city;
        }

        public String getStarting_airport() {
            return starting_airport;
        }

        public void setStarting_airport(String starting_airport) {
            this.starting_airport = starting_airport;
        }

        public String getStarting_terminal() {
            return starting_terminal;
        }

        public void setStarting_terminal(String starting_terminal) {
            this.starting_terminal = starting_terminal;
        }

        public String getStarting_date() {
            return starting_date;
        }

        public void setStarting_date(String starting_date) {
            this.starting_date = starting_date;
        }

        public String getStarting_time() {
            return starting_time;
        }

        public void setStarting_time(String starting_time) {
            this.starting_time = starting_time;
        }

        public String getArrived_city() {
            return arrived_city;
        }

        public void setArrived_city(String arrived_city) {
            this.arrived_city = arrived_city;
        }

        public String getArrived_airport() {
            return arrived_airport;
        }

        public void setArrived_airport(String arrived_airport) {
            this.arrived_airport = arrived_airport;
        }

        public String getArrived_terminal() {
            return arrived_terminal;
        }

        public void setArrived_terminal(String arrived_terminal) {
            this.arrived_terminal = arrived_terminal;
        }

        public String getArrived_date() {
            return arrived_date;
        }

        public void setArrived_date(String arrived_date) {
            this.arrived_date = arrived_date;
        }

        public String getArrived_time() {
            return arrived_time;
        }

        public void setArrived_time(String arrived_time) {
            this.arrived_time = arrived_time;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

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

        /**
         * Returns the stored list itself, so adding entries through it changes this segment; it is
         * null until setFlight_info_list is called.
         */
        public List<FlightInfoListBean> getFlight_info_list() {
            return flight_info_list;
        }

        public void setFlight_info_list(List<FlightInfoListBean> flight_info_list) {
            this.flight_info_list = flight_info_list;
        }

        /**
         * A separate type from the identically named class in InternationalFlightOrderDetail, even
         * though both hold only an airline name and a flight number string.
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
    }


}
