/*
 * Holds the ticket rules for one cabin: the par price, the refund, modify and change rule texts, a
 * comment, a rule name and nested baggage details. It is parsed from JSON and carried inside
 * SeatInfo as a Parcelable. writeToParcel and the protected Parcel constructor use the same field
 * order, with baggage_info last as a nested Parcelable.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机票规则信息
 */

public class Stipulate implements Parcelable, Model {

    private String cabin;
    /**
     * par_price is a long here while SeatInfo keeps its own par_price as an int; this code copies
     * no value between the two.
     */
    private long par_price;
    private String refund_stipulate;
    private String modify_stipulate;
    private String change_stipulate;
    private String comment;
    private String stipulate_name;
    private BaggeInfoBean baggage_info;

    public String getStipulate_name() {
        return stipulate_name;
    }

    public void setStipulate_name(String stipulate_name) {
        this.stipulate_name = stipulate_name;
    }

    /**
     * Empty constructor for JSON parsing; every field starts null or 0.
     */
    public Stipulate() {

    }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public long getPar_price() {
        return par_price;
    }

    public void setPar_price(long par_price) {
        this.par_price = par_price;
    }

    public String getRefund_stipulate() {
        return refund_stipulate;
    }

    public void setRefund_stipulate(String refund_stipulate) {
        this.refund_stipulate = refund_stipulate;
    }

    public String getModify_stipulate() {
        return modify_stipulate;
    }

    public void setModify_stipulate(String modify_stipulate) {
        this.modify_stipulate = modify_stipulate;
    }

    public String getChange_stipulate() {
        return change_stipulate;
    }

    public void setChange_stipulate(String change_stipulate) {
        this.change_stipulate = change_stipulate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public BaggeInfoBean getBaggage_info() {
        return baggage_info;
    }

    public void setBaggage_info(BaggeInfoBean baggage_info) {
        this.baggage_info = baggage_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor field for field; par_price goes as a long, and
        // baggage_info is written last with its class name, so a null value comes back as null.
        dest.writeString(this.cabin);
        dest.writeLong(this.par_price);
        dest.writeString(this.refund_stipulate);
        dest.writeString(this.modify_stipulate);
        dest.writeString(this.change_stipulate);
        dest.writeString(this.comment);
        dest.writeString(this.stipulate_name);
        dest.writeParcelable(this.baggage_info, flags);
    }

    protected Stipulate(Parcel in) {
        this.cabin = in.readString();
        this.par_price = in.readLong();
        this.refund_stipulate = in.readString();
        this.modify_stipulate = in.readString();
        this.change_stipulate = in.readString();
        this.comment = in.readString();
        this.stipulate_name = in.readString();
        // Uses BaggeInfoBean's class loader to resolve the class name written by writeParcelable.
        this.baggage_info = in.readParcelable(BaggeInfoBean.class.getClassLoader());
    }

    /**
     * createFromParcel hands the parcel to the protected constructor, and newArray sizes arrays
     * for the framework.
     */
    public static final Parcelable.Creator<Stipulate> CREATOR = new Parcelable.Creator<Stipulate>() {
        @Override
        public Stipulate createFromParcel(Parcel source) {
            return new Stipulate(source);
        }

        @Override
        public Stipulate[] newArray(int size) {
            return new Stipulate[size];
        }
    };
}
