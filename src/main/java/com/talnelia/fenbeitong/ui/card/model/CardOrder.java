/*
 * Carries a list of order rows in which every value, price and time included, is held as a string,
 * so nothing here parses or formats them.
 */
package com.talnelia.fenbeitong.ui.card.model;

import java.util.List;

public class CardOrder {

    /**
     * Null until set; the getter returns the stored list itself rather than a copy.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * One order row: an order id, the spu and product names, and text for the total price,
     * creation time, status description and status colour.
     */
    public static class ResultsBean {

        private String order_id;
        private String spu_name;
        private String product_name;
        /**
         * The total is kept as text rather than a number, so any sum or comparison would first
         * need parsing.
         */
        private String total_price_str;
        private String create_time;
        private String status_desc;
        private String status_color;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getSpu_name() {
            return spu_name;
        }

        public void setSpu_name(String spu_name) {
            this.spu_name = spu_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getTotal_price_str() {
            return total_price_str;
        }

        public void setTotal_price_str(String total_price_str) {
            this.total_price_str = total_price_str;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }

        public String getStatus_color() {
            return status_color;
        }

        public void setStatus_color(String status_color) {
            this.status_color = status_color;
        }
    }
}
