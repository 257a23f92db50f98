/*
 * Holds a flight order's pricing result: the order id, a double total price, two int change
 * fields, the chosen SeatInfo and a list of price-detail rows that reuse
 * FlightOrderDetail.PriceDetailBean. It does not implement Parcelable, so values enter and leave
 * only through its getters and setters. total_price is stored as given and is never recomputed
 * from price_detail.
 */
package com.talnelia.fenbeitong.ui.order.model;

import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;

import java.util.ArrayList;

public class FlightOrderPrice {
    private String order_id;
    private double total_price;
    private int change_dc;
    private int change_diff;
    private SeatInfo seat_item;
    private ArrayList<FlightOrderDetail.PriceDetailBean> price_detail;

    /**
     * Returns the stored list itself, so edits by the caller change this object; it is null until
     * set.
     */
    public ArrayList<FlightOrderDetail.PriceDetailBean> getPrice_detail() {
        return price_detail;
    }

    public void setPrice_detail(ArrayList<FlightOrderDetail.PriceDetailBean> price_detail) {
        this.price_detail = price_detail;
    }

    public SeatInfo getSeat_item() {
        return seat_item;
    }

    public void setSeat_item(SeatInfo seat_item) {
        this.seat_item = seat_item;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public int getChange_diff() {
        return change_diff;
    }

    public void setChange_diff(int change_diff) {
        this.change_diff = change_diff;
    }

    public int getChange_dc() {
        return change_dc;
    }

    public void setChange_dc(int change_dc) {
        this.change_dc = change_dc;
    }
}
