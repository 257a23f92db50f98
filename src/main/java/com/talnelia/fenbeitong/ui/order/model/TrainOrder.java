/*
 * Models a list of train orders for display. The outer object holds only a list of ResultsBean
 * rows, and each row carries the train and stations, departure and arrival times, the employee and
 * passenger names, a price string, a key/value status and a status color. All members are plain
 * fields with accessors, so every object or list stays null until set. The accessor names keep the
 * fields' underscores.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;

/**
 * A page of train orders.
 */
public class TrainOrder {
    /**
     * The list is stored by reference without a copy, and readers must handle null and empty as
     * separate cases.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        private String order_id;
        private String train_code;
        private String from_station_name;
        private String to_station_name;
        /**
         * Both times are longs that read as 0 when unset. The class does not state their unit or
         * time zone.
         */
        private long departure_time;
        private long arrival_time;
        private String employee_name;
        /**
         * One order row can list several passenger names, while employee_name is a single string.
         */
        private List<String> passenger_names;
        /**
         * is_grab_order is a boolean, but is_external_order is an int code, so the two must be
         * tested differently: one directly and the other by comparing values.
         */
        private boolean is_grab_order;
        private int is_external_order;
        /**
         * The total price arrives as ready-made text, and no number is kept beside it.
         */
        private String total_price_str;
        private StatusBean status;
        /**
         * The status color is stored apart from status, and nothing here keeps the two consistent.
         */
        private String status_color;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTrain_code() {
            return train_code;
        }

        public void setTrain_code(String train_code) {
            this.train_code = train_code;
        }

        public String getFrom_station_name() {
            return from_station_name;
        }

        public void setFrom_station_name(String from_station_name) {
            this.from_station_name = from_station_name;
        }

        public String getTo_station_name() {
            return to_station_name;
        }

        public void setTo_station_name(String to_station_name) {
            this.to_station_name = to_station_name;
        }

        public long getDeparture_time() {
            return departure_time;
        }

        public void setDeparture_time(long departure_time) {
            this.departure_time = departure_time;
        }

        public long getArrival_time() {
            return arrival_time;
        }

        public void setArrival_time(long arrival_time) {
            this.arrival_time = arrival_time;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public List<String> getPassenger_names() {
            return passenger_names;
        }

        public void setPassenger_names(List<String> passenger_names) {
            this.passenger_names = passenger_names;
        }

        public boolean is_grab_order() {
            return is_grab_order;
        }

        public void setIs_grab_order(boolean is_grab_order) {
            this.is_grab_order = is_grab_order;
        }

        public int getIs_external_order() {
            return is_external_order;
        }

        public void setIs_external_order(int is_external_order) {
            this.is_external_order = is_external_order;
        }

        public String getTotal_price_str() {
            return total_price_str;
        }

        public void setTotal_price_str(String total_price_str) {
            this.total_price_str = total_price_str;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public String getStatus_color() {
            return status_color;
        }

        public void setStatus_color(String status_color) {
            this.status_color = status_color;
        }

        /**
         * It has the same key/value shape as the other status beans, but it is a distinct type and
         * cannot be swapped for them.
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
    }
}
