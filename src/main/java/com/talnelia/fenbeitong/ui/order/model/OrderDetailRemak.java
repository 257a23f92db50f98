/*
 * Carries an order remark as two strings, reason and detail. It is Parcelable by writing itself as
 * one fastjson string and rebuilding from that string in CREATOR.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * An order's remark: reason and detail.
 */
public class OrderDetailRemak implements Parcelable {
    private String reason;
    private String detail;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public static final Creator<OrderDetailRemak> CREATOR = new Creator<OrderDetailRemak>() {
        @Override
        public OrderDetailRemak createFromParcel(Parcel in) {
            // Must read exactly the one string that writeToParcel wrote. fastjson fills reason and
            // detail back through their setters, so renaming an accessor breaks the round trip.
            return JSON.parseObject(in.readString(), OrderDetailRemak.class);
        }

        @Override
        public OrderDetailRemak[] newArray(int size) {
            return new OrderDetailRemak[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object travels as its JSON text, read back by CREATOR.
        dest.writeString(JSON.toJSONString(this));
    }
}
