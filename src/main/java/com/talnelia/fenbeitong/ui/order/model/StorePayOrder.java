/*
 * Holds one pay-at-store order: creation time, restaurant name and address, paid amount and a key
 * and value StatusBean, each behind plain accessors with no checks.
 */
package com.talnelia.fenbeitong.ui.order.model;

/**
 * A pay-at-store order.
 */
public class StorePayOrder {
    /**
     * A long with no unit or zone fixed here; it reads 0 when never set.
     */
    private long create_time;
    private String restaurant_name;
    private String restaurant_address;
    /**
     * A double, so 0.1 + 0.2 gives 0.30000000000000004; round a sum before showing it.
     */
    private double pay_amount;
    /**
     * Null until set, so reading its key needs a null check first.
     */
    private StatusBean status;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getRestaurant_name() {
        return restaurant_name;
    }

    public void setRestaurant_name(String restaurant_name) {
        this.restaurant_name = restaurant_name;
    }

    public String getRestaurant_address() {
        return restaurant_address;
    }

    public void setRestaurant_address(String restaurant_address) {
        this.restaurant_address = restaurant_address;
    }

    public double getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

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
