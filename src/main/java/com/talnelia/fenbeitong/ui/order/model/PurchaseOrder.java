/*
 * Holds one page of purchase orders as a list of ResultsBean rows. Each row joins an employee
 * name, a can_process flag and a status colour with a MallOrderBean and a SkuListBean list. The
 * MallOrderBean carries the order id, creation time, total price, item count and a key and value
 * StatusBean, and each SkuListBean pairs a sku id with an image path. Every accessor reads or
 * writes one field, and no total, count or status is computed or checked against another.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;

/**
 * A page of purchase orders.
 */
public class PurchaseOrder {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        private String employee_name;
        /**
         * Starts false, so a row whose flag was never set reads as not processable.
         */
        private boolean can_process;
        private String status_color;
        /**
         * Holds the order's own values; it stays null if never set, so reading an order id through
         * getMall_order needs a null check first.
         */
        private MallOrderBean mall_order;
        /**
         * Set apart from total_sku_count, so the list size need not equal the count: a count of 3
         * can sit beside a list of 2.
         */
        private List<SkuListBean> sku_list;

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public boolean isCan_process() {
            return can_process;
        }

        public void setCan_process(boolean can_process) {
            this.can_process = can_process;
        }

        public String getStatus_color() {
            return status_color;
        }

        public void setStatus_color(String status_color) {
            this.status_color = status_color;
        }

        public MallOrderBean getMall_order() {
            return mall_order;
        }

        public void setMall_order(MallOrderBean mall_order) {
            this.mall_order = mall_order;
        }

        public List<SkuListBean> getSku_list() {
            return sku_list;
        }

        public void setSku_list(List<SkuListBean> sku_list) {
            this.sku_list = sku_list;
        }

        public static class MallOrderBean {
            private String order_id;
            /**
             * A long with no unit or zone fixed here; it reads 0 when never set.
             */
            private long create_time;
            /**
             * A double, so print it through a formatter rather than raw, since sums can carry
             * binary rounding.
             */
            private double total_price;
            private int total_sku_count;
            private StatusBean status;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public double getTotal_price() {
                return total_price;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }

            public int getTotal_sku_count() {
                return total_sku_count;
            }

            public void setTotal_sku_count(int total_sku_count) {
                this.total_sku_count = total_sku_count;
            }

            public StatusBean getStatus() {
                return status;
            }

            public void setStatus(StatusBean status) {
                this.status = status;
            }

            /**
             * A numeric key with a string value, distinct from the same-shaped status types of
             * StorePayOrder and the other order pages, so values must be copied field by field
             * between them.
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

        public static class SkuListBean {
            private String sku_id;
            /**
             * Kept as given; nothing here resolves the path against any base.
             */
            private String image_main_path;

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public String getImage_main_path() {
                return image_main_path;
            }

            public void setImage_main_path(String image_main_path) {
                this.image_main_path = image_main_path;
            }
        }
    }
}
