/*
 * Holds the fare breakdown of a flight as numbers: settle, par, sale and plain prices, airport and
 * fuel taxes, a discount and an add-on charge. It parcels all eight as primitives in a fixed
 * order. discount is the only float, and the rest are doubles.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceInfo implements Parcelable,Model{
    /**
     *    "airport_tax": 50,
     "discount": 0.98,
     "par_price": 1180,
     "sale_price": 1200,
     "settle_price": 1150,
     "fuel_tax": 55.5
     */

    private double settle_price;
    private double airport_tax;
    private double fuel_tax;
    /**
     * A float, unlike the other doubles, so it is written with writeFloat and read with readFloat.
     * Using the double methods for it would misalign every value after it.
     */
    private float discount;
    private double par_price;
    private double sale_price;
    /**
     * price and add_price do not appear in the JSON sample above. They are parcelled after
     * sale_price, in that order.
     */
    private double price;

    public double getAdd_price() {
        return add_price;
    }

    public void setAdd_price(double add_price) {
        this.add_price = add_price;
    }

    private double add_price;//加费
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    /**
     * Leaves every value at 0.0.
     */
    public PriceInfo() {
    }

    public double getSettle_price() {
        return settle_price;
    }

    public void setSettle_price(double settle_price) {
        this.settle_price = settle_price;
    }

    public double getAirport_tax() {
        return airport_tax;
    }

    public void setAirport_tax(double airport_tax) {
        this.airport_tax = airport_tax;
    }

    public double getFuel_tax() {
        return fuel_tax;
    }

    public void setFuel_tax(double fuel_tax) {
        this.fuel_tax = fuel_tax;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public double getPar_price() {
        return par_price;
    }

    public void setPar_price(double par_price) {
        this.par_price = par_price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: settle_price, airport_tax, fuel_tax, discount, par_price, sale_price,
        // price, add_price. The Parcel constructor must read in the same sequence because the
        // parcel holds no field names.
        dest.writeDouble(this.settle_price);
        dest.writeDouble(this.airport_tax);
        dest.writeDouble(this.fuel_tax);
        dest.writeFloat(this.discount);
        dest.writeDouble(this.par_price);
        dest.writeDouble(this.sale_price);
        dest.writeDouble(this.price);
        dest.writeDouble(this.add_price);
    }

    /**
     * Reads the eight values back in exactly the order writeToParcel wrote them.
     */
    protected PriceInfo(Parcel in) {
        this.settle_price = in.readDouble();
        this.airport_tax = in.readDouble();
        this.fuel_tax = in.readDouble();
        this.discount = in.readFloat();
        this.par_price = in.readDouble();
        this.sale_price = in.readDouble();
        this.price = in.readDouble();
        this.add_price = in.readDouble();
    }

    public static final Creator<PriceInfo> CREATOR = new Creator<PriceInfo>() {
        @Override
        public PriceInfo createFromParcel(Parcel source) {
            return new PriceInfo(source);
        }

        @Override
        public PriceInfo[] newArray(int size) {
            return new PriceInfo[size];
        }
    };
}
