/*
 * Holds one page of dining orders as a list of DataBean. Each DataBean keeps the list fields of
 * one order: the shop, the contact, the party size, the creation time and the price, already
 * formatted as text. Each DataBean also keeps a status made of an int key and its display value,
 * plus a separate colour string. Nothing here parses, formats or cross-checks these values, and
 * any object field that is never set stays null.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;

/**
 * A page of dining orders.
 */
public class DiningOrder {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order of the page. Its fields are read as they are and computed from nothing else.
     */
    public static class DataBean {
        private String order_id;
        private String branch_shop_name;
        private String shop_addr;
        private String contact_name;
        /**
         * The number of people as an int, which reads 0 when it is not set.
         */
        private int person_count;
        private String create_time;
        /**
         * The status is split into a numeric key and its text, so code can branch on the key while
         * showing the value.
         */
        private StatusBean status;
        /**
         * The colour comes as a string beside the status and is not derived from it here. Turning
         * it into a colour is the reader's job.
         */
        private String status_color;
        /**
         * The price is already text, so no numeric total is available from this class.
         */
        private String total_price_str;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getBranch_shop_name() {
            return branch_shop_name;
        }

        public void setBranch_shop_name(String branch_shop_name) {
            this.branch_shop_name = branch_shop_name;
        }

        public String getShop_addr() {
            return shop_addr;
        }

        public void setShop_addr(String shop_addr) {
            this.shop_addr = shop_addr;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public int getPerson_count() {
            return person_count;
        }

        public void setPerson_count(int person_count) {
            this.person_count = person_count;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public String getTotal_price_str() {
            return total_price_str;
        }

        public void setTotal_price_str(String total_price_str) {
            this.total_price_str = total_price_str;
        }

        /**
         * A pair of a key and a label. Nothing here lists which keys exist or maps a key to its
         * value.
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
