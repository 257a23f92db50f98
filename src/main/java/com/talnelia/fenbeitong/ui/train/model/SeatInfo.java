/*
 * Describes one seat choice with price, type name, service fee and seat number, and makes it
 * Parcelable so BookTrainRequest can carry it as a nested value. writeToParcel writes the four
 * fields in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.talnelia.fenbeitong.ui.train.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SeatInfo implements Parcelable{

    private double seat_price;//座位单价
    private String seat_type;//座位名称
    /**
     * service_fee is an int while seat_price is a double, matching the writeInt and writeDouble
     * calls in the Parcel methods.
     */
    private int service_fee;
    private String seat_no;//座位号

    public double getSeat_price() {
        return seat_price;
    }

    public void setSeat_price(double seat_price) {
        this.seat_price = seat_price;
    }

    public String getSeat_type() {
        return seat_type;
    }

    public void setSeat_type(String seat_type) {
        this.seat_type = seat_type;
    }

    public int getService_fee() {
        return service_fee;
    }

    public void setService_fee(int service_fee) {
        this.service_fee = service_fee;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.seat_price);
        dest.writeString(this.seat_type);
        dest.writeInt(this.service_fee);
        dest.writeString(this.seat_no);
    }

    public SeatInfo() {
    }

    /**
     * Must read double, string, int, string in exactly the order writeToParcel wrote them, or
     * later fields take the wrong bytes.
     */
    protected SeatInfo(Parcel in) {
        this.seat_price = in.readDouble();
        this.seat_type = in.readString();
        this.service_fee = in.readInt();
        this.seat_no = in.readString();
    }

    public static final Parcelable.Creator<SeatInfo> CREATOR = new Parcelable.Creator<SeatInfo>() {
        @Override
        public SeatInfo createFromParcel(Parcel source) {
            return new SeatInfo(source);
        }

        @Override
        public SeatInfo[] newArray(int size) {
            return new SeatInfo[size];
        }
    };
}
