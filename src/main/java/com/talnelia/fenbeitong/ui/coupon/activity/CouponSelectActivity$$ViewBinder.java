/*
 * Looks up the coupon list view by its id and assigns it to the select activity's field, failing
 * with the quoted description if the layout lacks it. Unbind sets the field back to null.
 */
package com.talnelia.fenbeitong.ui.coupon.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CouponSelectActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.coupon.activity.CouponSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_coupons, "field 'mLvCoupons'");
    target.mLvCoupons = finder.castView(view, R.id.lv_coupons, "field 'mLvCoupons'");
  }

  @Override
  public void unbind(T target) {
    target.mLvCoupons = null;
  }
}
