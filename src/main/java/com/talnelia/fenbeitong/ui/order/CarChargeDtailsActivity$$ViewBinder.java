/*
 * Binds the charge-details screen's coupon text, total text and charge list into the activity's
 * fields. It also makes the action bar back view call the activity's onClick. All lookups go
 * through ButterKnife's Finder by resource id, and unbind nulls the three stored fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CarChargeDtailsActivity$$ViewBinder<T extends CarChargeDtailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_car_coupon_fee, "field 'tvCarCouponFee'");
    target.tvCarCouponFee = finder.castView(view, R.id.tv_car_coupon_fee, "field 'tvCarCouponFee'");
    view = finder.findRequiredView(source, R.id.tv_car_detail_total, "field 'tvCarDetailTotal'");
    target.tvCarDetailTotal = finder.castView(view, R.id.tv_car_detail_total, "field 'tvCarDetailTotal'");
    view = finder.findRequiredView(source, R.id.recyclerview_charge_detail, "field 'recyclerviewChargeDetail'");
    target.recyclerviewChargeDetail = finder.castView(view, R.id.recyclerview_charge_detail, "field 'recyclerviewChargeDetail'");
    // The back view is looked up only to attach the click listener and is not stored in a field,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    // The listener calls onClick on the captured target, which must still be the activity this
    // binder was given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvCarCouponFee = null;
    target.tvCarDetailTotal = null;
    target.recyclerviewChargeDetail = null;
  }
}
