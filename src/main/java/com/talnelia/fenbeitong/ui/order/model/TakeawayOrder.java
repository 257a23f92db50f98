/*
 * Holds one page of takeaway orders as a content list of ContentBean rows. Each row keeps the
 * order id, creation time and status colour as strings and groups the rest into four nested types.
 * These are a key and value OrderStatusBean, a PaymentInfoBean with two preformatted price
 * strings, a RestaurantInfoBean with the restaurant name and a UserInfoBean with the user name.
 * Every accessor reads or writes one field, and nothing is parsed or computed.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;

/**
 * A page of takeaway orders.
 */
public class TakeawayOrder {
    /**
     * Named content, as in MovieOrder, rather than results; it starts null.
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
        /**
         * A string here, unlike the long create_time of PurchaseOrder and StorePayOrder, so
         * sorting by time needs parsing by the caller.
         */
        private String createTime;
        private String statusColor;
        private OrderStatusBean orderStatus;
        /**
         * paymentInfo, restaurantInfo and userInfo each stay null until set, so a chained read
         * such as getRestaurantInfo().getRestaurantName() throws a NullPointerException when the
         * row lacks that part.
         */
        private PaymentInfoBean paymentInfo;
        private RestaurantInfoBean restaurantInfo;
        private UserInfoBean userInfo;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public PaymentInfoBean getPaymentInfo() {
            return paymentInfo;
        }

        public void setPaymentInfo(PaymentInfoBean paymentInfo) {
            this.paymentInfo = paymentInfo;
        }

        public RestaurantInfoBean getRestaurantInfo() {
            return restaurantInfo;
        }

        public void setRestaurantInfo(RestaurantInfoBean restaurantInfo) {
            this.restaurantInfo = restaurantInfo;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * A numeric key with a string value, distinct from the same-shaped status types of the
         * other order pages.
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

        public static class PaymentInfoBean {
            /**
             * Both totals are strings ready for display; compared as text they misorder numbers,
             * since "100" sorts before "99".
             */
            private String totalPriceStr;
            private String companyTotalPayStr;

            public String getTotalPriceStr() {
                return totalPriceStr;
            }

            public void setTotalPriceStr(String totalPriceStr) {
                this.totalPriceStr = totalPriceStr;
            }

            public String getCompanyTotalPayStr() {
                return companyTotalPayStr;
            }

            public void setCompanyTotalPayStr(String companyTotalPayStr) {
                this.companyTotalPayStr = companyTotalPayStr;
            }
        }

        public static class RestaurantInfoBean {
            private String restaurantName;

            public String getRestaurantName() {
                return restaurantName;
            }

            public void setRestaurantName(String restaurantName) {
                this.restaurantName = restaurantName;
            }
        }

        public static class UserInfoBean {
            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
