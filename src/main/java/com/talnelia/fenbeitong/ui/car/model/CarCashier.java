/*
 * Carries the money breakdown of one order, an order number and five double amounts, and makes it
 * Parcelable so it can cross component boundaries inside a Parcel. Only orderNumber is an object,
 * so the amounts default to 0.0 until set. writeToParcel and the Parcel constructor must list the
 * fields in the same order, and CREATOR links the two when Android rebuilds an instance.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarCashier implements Parcelable{

    private String orderNumber;
    private double orderAmount;
    private double enterprisePayment;
    private double enterpriseCoupons;
    private double actualPaymentEnterprise;
    private double stafftPaid;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getEnterprisePayment() {
        return enterprisePayment;
    }

    public void setEnterprisePayment(double enterprisePayment) {
        this.enterprisePayment = enterprisePayment;
    }

    public double getEnterpriseCoupons() {
        return enterpriseCoupons;
    }

    public void setEnterpriseCoupons(double enterpriseCoupons) {
        this.enterpriseCoupons = enterpriseCoupons;
    }

    public double getActualPaymentEnterprise() {
        return actualPaymentEnterprise;
    }

    public void setActualPaymentEnterprise(double actualPaymentEnterprise) {
        this.actualPaymentEnterprise = actualPaymentEnterprise;
    }

    public double getStafftPaid() {
        return stafftPaid;
    }

    public void setStafftPaid(double stafftPaid) {
        this.stafftPaid = stafftPaid;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order number goes first, then the five doubles in declaration order. Each double
        // takes a fixed slot, so a swapped pair of writes gives wrong amounts with no exception
        // raised.
        dest.writeString(this.orderNumber);
        dest.writeDouble(this.orderAmount);
        dest.writeDouble(this.enterprisePayment);
        dest.writeDouble(this.enterpriseCoupons);
        dest.writeDouble(this.actualPaymentEnterprise);
        dest.writeDouble(this.stafftPaid);
    }

    public CarCashier() {
    }

    /**
     * Mirrors writeToParcel and must stay in step with it: the string first, then orderAmount,
     * enterprisePayment, enterpriseCoupons, actualPaymentEnterprise and stafftPaid.
     */
    protected CarCashier(Parcel in) {
        this.orderNumber = in.readString();
        this.orderAmount = in.readDouble();
        this.enterprisePayment = in.readDouble();
        this.enterpriseCoupons = in.readDouble();
        this.actualPaymentEnterprise = in.readDouble();
        this.stafftPaid = in.readDouble();
    }

    public static final Creator<CarCashier> CREATOR = new Creator<CarCashier>() {
        @Override
        public CarCashier createFromParcel(Parcel source) {
            return new CarCashier(source);
        }

        @Override
        public CarCashier[] newArray(int size) {
            return new CarCashier[size];
        }
    };
}
