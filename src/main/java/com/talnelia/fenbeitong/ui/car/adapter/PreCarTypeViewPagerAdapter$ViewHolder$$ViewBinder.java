/*
 * Copies views out of an inflated car-type page into the matching fields of
 * PreCarTypeViewPagerAdapter.ViewHolder, whose constructor reaches bind through ButterKnife.bind,
 * and clears those fields again in unbind.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class PreCarTypeViewPagerAdapter$ViewHolder$$ViewBinder<T extends PreCarTypeViewPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView fails with the quoted field description if the ID is
   * absent from source, and castView converts the result to the field's declared type, so a layout
   * change that drops or retypes one of these IDs fails here rather than as a later null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
    target.textPrice = finder.castView(finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
    target.textCoupon = finder.castView(finder.findRequiredView(source, R.id.text_coupon, "field 'textCoupon'"), R.id.text_coupon, "field 'textCoupon'");
    target.textMulti = finder.castView(finder.findRequiredView(source, R.id.text_multi, "field 'textMulti'"), R.id.text_multi, "field 'textMulti'");
    target.linearMulti = finder.castView(finder.findRequiredView(source, R.id.linear_multi, "field 'linearMulti'"), R.id.linear_multi, "field 'linearMulti'");
    target.llPrice = finder.castView(finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'"), R.id.ll_price, "field 'llPrice'");
    target.noSerVice = finder.castView(finder.findRequiredView(source, R.id.no_service, "field 'noSerVice'"), R.id.no_service, "field 'noSerVice'");
    // mView is declared as a plain View, so it takes the found view directly with no cast step.
    target.mView = finder.findRequiredView(source, R.id.emty_tip, "field 'mView'");
    target.llCarTipCost = finder.castView(finder.findRequiredView(source, R.id.ll_car_tip_cost, "field 'llCarTipCost'"), R.id.ll_car_tip_cost, "field 'llCarTipCost'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    target.tvUnit = finder.castView(finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
    target.tvTipText = finder.castView(finder.findRequiredView(source, R.id.tv_tip_text, "field 'tvTipText'"), R.id.tv_tip_text, "field 'tvTipText'");
    target.llAddInfo = finder.castView(finder.findRequiredView(source, R.id.ll_addInfo, "field 'llAddInfo'"), R.id.ll_addInfo, "field 'llAddInfo'");
  }

  /**
   * Nulls every field bound above so the holder no longer references the page's views; the fields
   * cleared here must stay in step with those set in bind.
   */
  @Override public void unbind(T target) {
    target.textName = null;
    target.textPrice = null;
    target.textCoupon = null;
    target.textMulti = null;
    target.linearMulti = null;
    target.llPrice = null;
    target.noSerVice = null;
    target.mView = null;
    target.llCarTipCost = null;
    target.tvTip = null;
    target.tvUnit = null;
    target.tvTipText = null;
    target.llAddInfo = null;
  }
}
