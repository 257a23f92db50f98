/*
 * Fills the eleven view fields of a coupon row holder from the inflated item layout, using one
 * required lookup and one typed cast per field, and clears all eleven on unbind. The holder's
 * click listener field is not a bound view, so it is neither set nor cleared here.
 */
package com.talnelia.fenbeitong.ui.coupon.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CouponBaseListAdapter$ViewHolder$$ViewBinder<T extends com.talnelia.fenbeitong.ui.coupon.adapter.CouponBaseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the row,
    // and castView fails with the same description if the view is not of the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.rl_coupon_bg, "field 'mRlCouponBg'");
    target.mRlCouponBg = finder.castView(view, R.id.rl_coupon_bg, "field 'mRlCouponBg'");
    view = finder.findRequiredView(source, R.id.rtv_type, "field 'mRtvType'");
    target.mRtvType = finder.castView(view, R.id.rtv_type, "field 'mRtvType'");
    // The tv_category id feeds the field spelled mTvCatagory, and the description string uses that
    // same spelling.
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCatagory'");
    target.mTvCatagory = finder.castView(view, R.id.tv_category, "field 'mTvCatagory'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_quantity, "field 'mTvQuantity'");
    target.mTvQuantity = finder.castView(view, R.id.tv_quantity, "field 'mTvQuantity'");
    view = finder.findRequiredView(source, R.id.tv_valid_period, "field 'mTvValidPeriod'");
    target.mTvValidPeriod = finder.castView(view, R.id.tv_valid_period, "field 'mTvValidPeriod'");
    view = finder.findRequiredView(source, R.id.tv_value_unit, "field 'mTvValueUnit'");
    target.mTvValueUnit = finder.castView(view, R.id.tv_value_unit, "field 'mTvValueUnit'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.tv_specification, "field 'mTvSpecification'");
    target.mTvSpecification = finder.castView(view, R.id.tv_specification, "field 'mTvSpecification'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.ll_right_part, "field 'mLLRightPart'");
    target.mLLRightPart = finder.castView(view, R.id.ll_right_part, "field 'mLLRightPart'");
  }

  @Override
  public void unbind(T target) {
    // Only the holder's references are dropped; the views themselves stay in the row layout.
    target.mRlCouponBg = null;
    target.mRtvType = null;
    target.mTvCatagory = null;
    target.mTvTitle = null;
    target.mTvQuantity = null;
    target.mTvValidPeriod = null;
    target.mTvValueUnit = null;
    target.mTvValue = null;
    target.mTvSpecification = null;
    target.mTvState = null;
    target.mLLRightPart = null;
  }
}
