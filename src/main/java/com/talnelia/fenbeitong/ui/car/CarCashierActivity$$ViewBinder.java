/*
 * Connects CarCashierActivity's annotated view fields and its click handler to the layout. bind
 * looks up each required view by resource id in source, casts it to the field's declared type and
 * stores it on target. It then attaches a debounced click listener to the two payment-option rows
 * and to the pay button, and each listener forwards to target.onClick. unbind clears the stored
 * view fields so the target no longer holds those views; the listeners stay on the views.
 */
package com.talnelia.fenbeitong.ui.car;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CarCashierActivity$$ViewBinder<T extends CarCashierActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given description when an id is absent from the layout being
   * bound, so every id below must exist there. castView converts the View to the field's type,
   * e.g. ImageView for tvAlipaySelect and SwipeRefreshLayout for swipeRefreshLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitleStaffToBePaid = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_staff_to_be_paid, "field 'tvTitleStaffToBePaid'"), R.id.tv_title_staff_to_be_paid, "field 'tvTitleStaffToBePaid'");
    target.tvOrderNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'"), R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvEnterprisePayment = finder.castView((View) finder.findRequiredView(source, R.id.tv_enterprise_payment, "field 'tvEnterprisePayment'"), R.id.tv_enterprise_payment, "field 'tvEnterprisePayment'");
    target.tvEnterpriseCoupons = finder.castView((View) finder.findRequiredView(source, R.id.tv_enterprise_coupons, "field 'tvEnterpriseCoupons'"), R.id.tv_enterprise_coupons, "field 'tvEnterpriseCoupons'");
    target.tvActualPaymentEnterprise = finder.castView((View) finder.findRequiredView(source, R.id.tv_actual_payment_enterprise, "field 'tvActualPaymentEnterprise'"), R.id.tv_actual_payment_enterprise, "field 'tvActualPaymentEnterprise'");
    target.tvStaffToBePaid = finder.castView((View) finder.findRequiredView(source, R.id.tv_staff_to_be_paid, "field 'tvStaffToBePaid'"), R.id.tv_staff_to_be_paid, "field 'tvStaffToBePaid'");
    target.tvAlipaySelect = finder.castView((View) finder.findRequiredView(source, R.id.tv_alipay_select, "field 'tvAlipaySelect'"), R.id.tv_alipay_select, "field 'tvAlipaySelect'");
    target.tvWxSelect = finder.castView((View) finder.findRequiredView(source, R.id.tv_wx_select, "field 'tvWxSelect'"), R.id.tv_wx_select, "field 'tvWxSelect'");
    target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content_layout, "field 'llContent'"), R.id.ll_content_layout, "field 'llContent'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // One view variable is reused for the three click targets, and each listener is attached right
    // after its own lookup. DebouncingOnClickListener ignores further clicks until the current one
    // has been handled, then calls doClick.
    view = finder.findRequiredView(source, R.id.ll_alipay_select, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // The view is passed on unchanged, so onClick can branch on its id to tell the three
        // targets apart.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx_select, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_now, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields assigned in bind are cleared; the listeners on ll_alipay_select, ll_wx_select
   * and btn_pay_now are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvTitleStaffToBePaid = null;
    target.tvOrderNumber = null;
    target.tvOrderAmount = null;
    target.tvEnterprisePayment = null;
    target.tvEnterpriseCoupons = null;
    target.tvActualPaymentEnterprise = null;
    target.tvStaffToBePaid = null;
    target.tvAlipaySelect = null;
    target.tvWxSelect = null;
    target.llContent = null;
    target.swipeRefreshLayout = null;
  }
}
