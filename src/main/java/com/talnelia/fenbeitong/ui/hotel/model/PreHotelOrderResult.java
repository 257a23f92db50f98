/*
 * Carries the pre-order result for a hotel booking and moves it between Android components as a
 * Parcelable. It holds whether an approval is needed, the settlement total, the coupon discount,
 * an apply id, and the lists of approvals and coupons. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, which differs from the order of declaration.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.approval.model.MyApproval;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;

import java.util.List;

/**
 * 类描述：酒店下单预处理信息
 */

public class PreHotelOrderResult implements Parcelable {

    private boolean need_apply;
    private double total_settlement_price;
    /**
     * The discount is held as text, while the settlement total is a double.
     */
    private String coupon_discount_amount;


    private String apply_id;
    private List<MyApproval.DataBean> apply_list;
    private List<Coupon> coupon_list;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public boolean isNeed_apply() {
        return need_apply;
    }

    public void setNeed_apply(boolean need_apply) {
        this.need_apply = need_apply;
    }

    public List<MyApproval.DataBean> getApply_list() {
        return apply_list;
    }

    public void setApply_list(List<MyApproval.DataBean> apply_list) {
        this.apply_list = apply_list;
    }

    public double getTotal_settlement_price() {
        return total_settlement_price;
    }

    public void setTotal_settlement_price(double total_settlement_price) {
        this.total_settlement_price = total_settlement_price;
    }

    public String getCoupon_discount_amount() {
        return coupon_discount_amount;
    }

    public void setCoupon_discount_amount(String coupon_discount_amount) {
        this.coupon_discount_amount = coupon_discount_amount;
    }

    public List<Coupon> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<Coupon> coupon_list) {
        this.coupon_list = coupon_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is total, discount, apply_list, apply_id, need_apply, coupon_list. The
        // Parcel constructor reads in exactly this order, so moving or adding a value here without
        // the same change there misaligns every later read.
        dest.writeDouble(this.total_settlement_price);
        dest.writeString(this.coupon_discount_amount);
        dest.writeTypedList(this.apply_list);
        dest.writeString(this.apply_id);
        // The boolean travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.need_apply ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.coupon_list);
    }

    public PreHotelOrderResult() {
    }

    protected PreHotelOrderResult(Parcel in) {
        this.total_settlement_price = in.readDouble();
        this.coupon_discount_amount = in.readString();
        // Typed lists are rebuilt with each element type's CREATOR, so MyApproval.DataBean and
        // Coupon must themselves be Parcelable.
        this.apply_list = in.createTypedArrayList(MyApproval.DataBean.CREATOR);
        this.apply_id = in.readString();
        this.need_apply = in.readByte() != 0;
        this.coupon_list = in.createTypedArrayList(Coupon.CREATOR);
    }

    public static final Creator<PreHotelOrderResult> CREATOR = new Creator<PreHotelOrderResult>() {
        @Override
        public PreHotelOrderResult createFromParcel(Parcel source) {
            return new PreHotelOrderResult(source);
        }

        @Override
        public PreHotelOrderResult[] newArray(int size) {
            return new PreHotelOrderResult[size];
        }
    };
}
