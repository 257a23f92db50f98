/*
 * A plain holder, not Parcelable, that groups a coupon amount kept as a String with a list of
 * Coupon objects and a list of CarPriceInfo entries.
 */
package com.talnelia.fenbeitong.ui.car.model;

import com.talnelia.fenbeitong.ui.coupon.model.Coupon;

import java.util.List;

public class CarEstimateResult {
    private String coupon_amount;
    private List<Coupon> coupon_info;
    private List<CarPriceInfo> price_info;

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up here; getPrice_info
     * works the same way.
     */
    public List<Coupon> getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(List<Coupon> coupon_info) {
        this.coupon_info = coupon_info;
    }

    public List<CarPriceInfo> getPrice_info() {
        return price_info;
    }

    public void setPrice_info(List<CarPriceInfo> price_info) {
        this.price_info = price_info;
    }

}
