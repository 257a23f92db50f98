/*
 * Carries one fee option as a bean that is both Parcelable and Serializable, so it can cross
 * Android components as a Parcel or go through Java serialization. writeToParcel and the Parcel
 * constructor handle the seven fields in the same fixed order. BookTrainRequest embeds it through
 * writeParcelable and through readParcelable with this class's loader.
 */
package com.talnelia.fenbeitong.ui.train.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 火车票加速费用实体对象
 */
public class GrabFeeListBean implements Parcelable,Serializable {

    private String name;
    /**
     * orig is a double while price is an int, so they are parcelled with writeDouble and writeInt
     * respectively and cannot trade places in the Parcel order.
     */
    private double orig;
    private int price;
    private String note;
    private int grad;
    private boolean can_grab;
    private boolean speed_up;

    public boolean isSpeed_up() {
        return speed_up;
    }

    public void setSpeed_up(boolean speed_up) {
        this.speed_up = speed_up;
    }

    public boolean isCan_grab() {
        return can_grab;
    }

    public void setCan_grab(boolean can_grab) {
        this.can_grab = can_grab;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOrig() {
        return orig;
    }

    public void setOrig(double orig) {
        this.orig = orig;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getGrad() {
        return grad;
    }

    public void setGrad(int grad) {
        this.grad = grad;
    }

    public GrabFeeListBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor exactly: name, orig, price, note, grad,
     * then the two flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeDouble(this.orig);
        dest.writeInt(this.price);
        dest.writeString(this.note);
        dest.writeInt(this.grad);
        // Each boolean becomes one byte, 1 or 0, and reads back as true for any nonzero byte.
        dest.writeByte(this.can_grab ? (byte) 1 : (byte) 0);
        dest.writeByte(this.speed_up ? (byte) 1 : (byte) 0);
    }

    protected GrabFeeListBean(Parcel in) {
        this.name = in.readString();
        this.orig = in.readDouble();
        this.price = in.readInt();
        this.note = in.readString();
        this.grad = in.readInt();
        this.can_grab = in.readByte() != 0;
        this.speed_up = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GrabFeeListBean> CREATOR = new Parcelable.Creator<GrabFeeListBean>() {
        @Override
        public GrabFeeListBean createFromParcel(Parcel source) {
            return new GrabFeeListBean(source);
        }

        @Override
        public GrabFeeListBean[] newArray(int size) {
            return new GrabFeeListBean[size];
        }
    };
}
