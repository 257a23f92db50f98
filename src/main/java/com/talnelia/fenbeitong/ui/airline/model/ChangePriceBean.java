/*
 * Bundles the figures for a price change and passes them through an Android Parcel: a count,
 * several price strings, old and new unit and total prices, an insurance list and an insured flag.
 * All prices are kept as strings, and no arithmetic or check is done on them here. writeToParcel
 * and the Parcel constructor must stay in step, handling the same ten values in the same order,
 * with the list and the boolean last.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.insurance.model.Insurance;

import java.util.List;

public class ChangePriceBean implements Parcelable {

    private int count;
    private String jijian_price;
    private String ranyou_price;
    private String youhuiquan;
    private String oldPrice;
    private String newPrice;
    private String oldTotalPrice;
    private String newTotalPrice;
    private List<Insurance> insurances;
    private boolean insured;

    public ChangePriceBean() {
    }

    /**
     * Rebuilds each Insurance through Insurance.CREATOR; a list that writeTypedList wrote as null
     * comes back as null rather than empty.
     */
    protected ChangePriceBean(Parcel in) {
        count = in.readInt();
        jijian_price = in.readString();
        ranyou_price = in.readString();
        youhuiquan = in.readString();
        oldPrice = in.readString();
        newPrice = in.readString();
        oldTotalPrice = in.readString();
        newTotalPrice = in.readString();
        insurances = in.createTypedArrayList(Insurance.CREATOR);
        // The flag travels as one byte, 1 for true and 0 for false, so any non-zero byte reads as
        // true.
        insured = in.readByte() != 0;
    }

    public List<Insurance> getInsurances() {
        return insurances;
    }

    /**
     * Stores the given list itself rather than a copy, so later edits by the caller show up in
     * this bean and in what it parcels.
     */
    public void setInsurances(List<Insurance> insurances) {
        this.insurances = insurances;
    }

    public boolean isInsured() {
        return insured;
    }

    public void setInsured(boolean insured) {
        this.insured = insured;
    }

    public static final Creator<ChangePriceBean> CREATOR = new Creator<ChangePriceBean>() {
        @Override
        public ChangePriceBean createFromParcel(Parcel in) {
            return new ChangePriceBean(in);
        }

        @Override
        public ChangePriceBean[] newArray(int size) {
            return new ChangePriceBean[size];
        }
    };

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getJijian_price() {
        return jijian_price;
    }

    public void setJijian_price(String jijian_price) {
        this.jijian_price = jijian_price;
    }

    public String getRanyou_price() {
        return ranyou_price;
    }

    public void setRanyou_price(String ranyou_price) {
        this.ranyou_price = ranyou_price;
    }

    public String getYouhuiquan() {
        return youhuiquan;
    }

    public void setYouhuiquan(String youhuiquan) {
        this.youhuiquan = youhuiquan;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getOldTotalPrice() {
        return oldTotalPrice;
    }

    public void setOldTotalPrice(String oldTotalPrice) {
        this.oldTotalPrice = oldTotalPrice;
    }

    public String getNewTotalPrice() {
        return newTotalPrice;
    }

    public void setNewTotalPrice(String newTotalPrice) {
        this.newTotalPrice = newTotalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int count goes first and is read first; a new field must be added at the same
        // position in both this method and the constructor.
        dest.writeInt(count);
        dest.writeString(jijian_price);
        dest.writeString(ranyou_price);
        dest.writeString(youhuiquan);
        dest.writeString(oldPrice);
        dest.writeString(newPrice);
        dest.writeString(oldTotalPrice);
        dest.writeString(newTotalPrice);
        // Must stay paired with createTypedArrayList in the constructor; writing the list with any
        // other call would misalign the final byte read for insured.
        dest.writeTypedList(insurances);
        dest.writeByte((byte) (insured ? 1 : 0));
    }
}
