/*
 * List adapter for coupons of mixed categories: each bindItem sets couponType from the coupon
 * being bound before the base binding runs, then styles the row by that type and by the coupon's
 * quantity.
 */
package com.talnelia.fenbeitong.ui.coupon.adapter;

import android.content.Context;

import com.talnelia.fenbeitong.ui.coupon.model.Coupon;

public class MultipleCouponAdapter extends CouponBaseListAdapter {

    public MultipleCouponAdapter(Context context, boolean showCheckBox) {
        super(context, showCheckBox);
    }

    @Override
    protected void bindItem(ViewHolder holder, Coupon coupon) {
        couponType = coupon.getCategory().getKey();
        super.bindItem(holder, coupon);
        bindByType(holder, coupon);
        setBackgroundForQuantity(coupon.getQuantity(), holder);
    }

}
