/*
 * List adapter whose coupon type is taken once, from the first coupon bound, and whose rows are
 * styled by that type and by each coupon's quantity.
 */
package com.talnelia.fenbeitong.ui.coupon.adapter;

import android.content.Context;

import com.talnelia.fenbeitong.ui.coupon.model.Coupon;

public class SingleCouponAdapter extends CouponBaseListAdapter {

    public SingleCouponAdapter(Context context, boolean showCheckBox) {
        super(context, showCheckBox);
    }

    @Override
    protected void bindExtra(ViewHolder holder, Coupon coupon) {
        if (couponType == -1) {
            couponType = coupon.getCategory().getKey();
        }
        bindByType(holder, coupon);
    }

    @Override
    protected void bindItem(ViewHolder holder, Coupon coupon) {
        super.bindItem(holder, coupon);
        setBackgroundForQuantity(coupon.getQuantity(), holder);
    }

}
