/*
 * Plain data holder, not Parcelable, for a price-change result: an int trip_type, a PriceInfo, and
 * old sale, new sale and total prices as doubles. Each is reached through a getter and setter,
 * with no logic tying the values together.
 */
package com.talnelia.fenbeitong.ui.airline.model;

public class FlightPriceChangeResult {


    /**
     * trip_type is a bare int; this class defines no values for it.
     */
    private int trip_type;
    private PriceInfo price_info;

    private double old_sale_price;
    private double new_sale_price;
    private double total_price;

    public int getTrip_type() {
        return trip_type;
    }

    public void setTrip_type(int trip_type) {
        this.trip_type = trip_type;
    }

    public PriceInfo getPrice_info() {
        return price_info;
    }

    public void setPrice_info(PriceInfo price_info) {
        this.price_info = price_info;
    }

    public double getOld_sale_price() {
        return old_sale_price;
    }

    public void setOld_sale_price(double old_sale_price) {
        this.old_sale_price = old_sale_price;
    }

    public double getNew_sale_price() {
        return new_sale_price;
    }

    public void setNew_sale_price(double new_sale_price) {
        this.new_sale_price = new_sale_price;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }
}
