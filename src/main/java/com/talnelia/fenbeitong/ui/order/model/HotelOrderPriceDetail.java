/*
 * Holds a hotel order's price breakdown: an order id, insurance and coupon amounts as doubles, and
 * a list of per-date rows. Values enter only through setters and nothing is summed here, so any
 * total must be built by the caller from the rows.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;

public class HotelOrderPriceDetail {

    private String order_id;
    private double insurance_price;
    private double coupon_discount_amount;
    /**
     * The field and its accessors spell List with a capital L, so the property is price_List.
     */
    private List<PriceListBean> price_List;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public double getInsurance_price() {
        return insurance_price;
    }

    public void setInsurance_price(double insurance_price) {
        this.insurance_price = insurance_price;
    }

    public double getCoupon_discount_amount() {
        return coupon_discount_amount;
    }

    public void setCoupon_discount_amount(double coupon_discount_amount) {
        this.coupon_discount_amount = coupon_discount_amount;
    }

    public List<PriceListBean> getPrice_List() {
        return price_List;
    }

    public void setPrice_List(List<PriceListBean> price_List) {
        this.price_List = price_List;
    }

    /**
     * One row per date string. price and room_count are ints, unlike the double amounts above, and
     * they read 0 when unset.
     */
    public static class PriceListBean {

        private String date;
        private int price;
        private int room_count;
        private String breakfast;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getRoom_count() {
            return room_count;
        }

        public void setRoom_count(int room_count) {
            this.room_count = room_count;
        }

        public String getBreakfast() {
            return breakfast;
        }

        public void setBreakfast(String breakfast) {
            this.breakfast = breakfast;
        }
    }
}
