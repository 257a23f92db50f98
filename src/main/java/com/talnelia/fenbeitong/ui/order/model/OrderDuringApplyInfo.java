/*
 * Wraps the approval record an order belongs to, keeping only its id. It is Parcelable by packing
 * the whole object, nested ApplyBean included, into one fastjson string that CREATOR parses back.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * The mid-trip approval an order was booked under.
 */
public class OrderDuringApplyInfo implements Parcelable {
    /**
     * Null until set. fastjson leaves null fields out of its output by default, so an object
     * written with apply null is read back with apply null.
     */
    private ApplyBean apply;

    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public static final Creator<OrderDuringApplyInfo> CREATOR = new Creator<OrderDuringApplyInfo>() {
        @Override
        public OrderDuringApplyInfo createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), OrderDuringApplyInfo.class);
        }

        @Override
        public OrderDuringApplyInfo[] newArray(int size) {
            return new OrderDuringApplyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object travels as its JSON text, read back by CREATOR.
        dest.writeString(JSON.toJSONString(this));
    }

    /**
     * Not Parcelable itself; it travels inside the outer object's JSON text, written and read
     * through getId and setId.
     */
    public static class ApplyBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
