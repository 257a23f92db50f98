/*
 * Holds one page of movie orders as a content list of ContentBean rows, each with show, time,
 * price and colour strings and an OrderStatusBean pair. Every accessor reads or writes one field
 * with no parsing or checks, so times and prices stay as the strings they were set to.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;

/**
 * A page of movie orders.
 */
public class MovieOrder {
    /**
     * Named content, unlike the results list of HotelOrder and PurchaseOrder; it starts null, and
     * nothing here turns null into an empty list.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String orderId;
        private String showName;
        private String showPlace;
        /**
         * reserveTime and totalPrice are strings, so any ordering or sum needs parsing by the
         * caller; compared as text, "10" sorts before "9".
         */
        private String reserveTime;
        private String totalPrice;
        /**
         * statusColor sits beside orderStatus and is not derived from its key here.
         */
        private String statusColor;
        private OrderStatusBean orderStatus;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getShowPlace() {
            return showPlace;
        }

        public void setShowPlace(String showPlace) {
            this.showPlace = showPlace;
        }

        public String getReserveTime() {
            return reserveTime;
        }

        public void setReserveTime(String reserveTime) {
            this.reserveTime = reserveTime;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        public OrderStatusBean getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(OrderStatusBean orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * A numeric key paired with a string value; this nested type is distinct from the
         * same-shaped OrderStatusBean in MovieOrderDetail, so one cannot be assigned to the other.
         */
        public static class OrderStatusBean {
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
