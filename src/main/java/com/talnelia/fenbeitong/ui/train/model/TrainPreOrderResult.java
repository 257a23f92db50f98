/*
 * Carries a train price summary: total price, coupon discount, per-seat price and per-seat grab
 * fee, whether an approval is needed with its id and candidate approvals, and the usable coupons.
 * It is Parcelable, so it can be handed between Android components. writeToParcel and the Parcel
 * constructor walk the eight fields in one fixed order, and CREATOR links the two.
 */
package com.talnelia.fenbeitong.ui.train.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.approval.model.MyApproval;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;

import java.util.ArrayList;

public class TrainPreOrderResult implements Parcelable {
    /**
     * All money values here are doubles, so they can hold fractions such as 12.5; no rounding
     * happens in this class.
     */
    private double total_price;
    private double coupon_discount_amount;
    private boolean need_apply;
    /**
     * apply_list and coupon_list are parceled through the CREATOR of MyApproval.DataBean and
     * Coupon, so both element types must be Parcelable.
     */
    private ArrayList<MyApproval.DataBean> apply_list;
    private String apply_id;
    private double unit_seat_price;
    private double unit_grab_fee;
    private ArrayList<Coupon> coupon_list;

    public boolean isNeed_apply() {
        return need_apply;
    }

    public void setNeed_apply(boolean need_apply) {
        this.need_apply = need_apply;
    }

    public ArrayList<MyApproval.DataBean> getApply_list() {
        return apply_list;
    }

    public void setApply_list(ArrayList<MyApproval.DataBean> apply_list) {
        this.apply_list = apply_list;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public double getUnit_seat_price() {
        return unit_seat_price;
    }

    public void setUnit_seat_price(double unit_seat_price) {
        this.unit_seat_price = unit_seat_price;
    }

    public double getUnit_grab_fee() {
        return unit_grab_fee;
    }

    public void setUnit_grab_fee(double unit_grab_fee) {
        this.unit_grab_fee = unit_grab_fee;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getCoupon_discount_amount() {
        return coupon_discount_amount;
    }

    public void setCoupon_discount_amount(double coupon_discount_amount) {
        this.coupon_discount_amount = coupon_discount_amount;
    }

    public ArrayList<Coupon> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(ArrayList<Coupon> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public TrainPreOrderResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.total_price);
        dest.writeDouble(this.coupon_discount_amount);
        // need_apply is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.need_apply ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.apply_list);
        dest.writeString(this.apply_id);
        dest.writeDouble(this.unit_seat_price);
        dest.writeDouble(this.unit_grab_fee);
        dest.writeTypedList(this.coupon_list);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: two doubles, the byte, a list, a
     * string, two more doubles and a list. Reading unit_seat_price before apply_id, for example,
     * would take the string's bytes as a double and shift every later field.
     */
    protected TrainPreOrderResult(Parcel in) {
        this.total_price = in.readDouble();
        this.coupon_discount_amount = in.readDouble();
        this.need_apply = in.readByte() != 0;
        this.apply_list = in.createTypedArrayList(MyApproval.DataBean.CREATOR);
        this.apply_id = in.readString();
        this.unit_seat_price = in.readDouble();
        this.unit_grab_fee = in.readDouble();
        this.coupon_list = in.createTypedArrayList(Coupon.CREATOR);
    }

    public static final Creator<TrainPreOrderResult> CREATOR = new Creator<TrainPreOrderResult>() {
        @Override
        public TrainPreOrderResult createFromParcel(Parcel source) {
            return new TrainPreOrderResult(source);
        }

        @Override
        public TrainPreOrderResult[] newArray(int size) {
            return new TrainPreOrderResult[size];
        }
    };
}
