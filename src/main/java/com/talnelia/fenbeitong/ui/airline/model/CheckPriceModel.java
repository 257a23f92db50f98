/*
 * Holds a sale price as a double, a price code string and a SeatInfo behind plain getters and
 * setters, and unlike its neighbours it is not Parcelable.
 */
package com.talnelia.fenbeitong.ui.airline.model;

public class CheckPriceModel {

    private double new_sale_price;
    private String price_code;
    private SeatInfo seatItem;

    public double getNew_sale_price() {
        return new_sale_price;
    }

    public void setNew_sale_price(double new_sale_price) {
        this.new_sale_price = new_sale_price;
    }

    public String getPrice_code() {
        return price_code;
    }

    public void setPrice_code(String price_code) {
        this.price_code = price_code;
    }

    public SeatInfo getSeatItem() {
        return seatItem;
    }

    public void setSeatItem(SeatInfo seatItem) {
        this.seatItem = seatItem;
    }
}
