/*
 * Wires the cashier activity's views to its fields and its click handler, in the way ButterKnife's
 * binders do. bind looks up each required view in source by resource id, casts it to the field's
 * type and assigns it to target. It then attaches debouncing click listeners to four more views,
 * all of which forward to target.onClick. unbind clears the same sixteen view fields; it leaves
 * the click listeners attached.
 */
package com.talnelia.fenbeitong.ui.car;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The type bound T lets the same binder serve CarPrivateCashierActivity and any subclass of it,
 * and every field it sets must stay visible to this package.
 */
public class CarPrivateCashierActivity$$ViewBinder<T extends CarPrivateCashierActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws with the quoted description when the id is absent from the inflated
    // layout, so every id used here must exist in the activity's layout. castView then converts
    // the view to the type of the target field.
    target.tvTitleStaffToBePaid = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_staff_to_be_paid, "field 'tvTitleStaffToBePaid'"), R.id.tv_title_staff_to_be_paid, "field 'tvTitleStaffToBePaid'");
    target.tvOrderNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'"), R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvEnterprisePayment = finder.castView((View) finder.findRequiredView(source, R.id.tv_enterprise_payment, "field 'tvEnterprisePayment'"), R.id.tv_enterprise_payment, "field 'tvEnterprisePayment'");
    target.tvEnterpriseCoupons = finder.castView((View) finder.findRequiredView(source, R.id.tv_enterprise_coupons, "field 'tvEnterpriseCoupons'"), R.id.tv_enterprise_coupons, "field 'tvEnterpriseCoupons'");
    target.tvActualPaymentEnterprise = finder.castView((View) finder.findRequiredView(source, R.id.tv_actual_payment_enterprise, "field 'tvActualPaymentEnterprise'"), R.id.tv_actual_payment_enterprise, "field 'tvActualPaymentEnterprise'");
    target.tvStaffToBePaid = finder.castView((View) finder.findRequiredView(source, R.id.tv_staff_to_be_paid, "field 'tvStaffToBePaid'"), R.id.tv_staff_to_be_paid, "field 'tvStaffToBePaid'");
    target.tvAlipaySelect = finder.castView((View) finder.findRequiredView(source, R.id.tv_alipay_select, "field 'tvAlipaySelect'"), R.id.tv_alipay_select, "field 'tvAlipaySelect'");
    target.tvWxSelect = finder.castView((View) finder.findRequiredView(source, R.id.tv_wx_select, "field 'tvWxSelect'"), R.id.tv_wx_select, "field 'tvWxSelect'");
    // The field name and the resource id differ here, so the pairing comes from this line and the
    // field's @Bind annotation, not from the name.
    target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content_layout, "field 'llContent'"), R.id.ll_content_layout, "field 'llContent'");
    target.tv_order_desc = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_desc, "field 'tv_order_desc'"), R.id.tv_order_desc, "field 'tv_order_desc'");
    target.tvOrderDescTwo = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_desc_two, "field 'tvOrderDescTwo'"), R.id.tv_order_desc_two, "field 'tvOrderDescTwo'");
    target.recycler_price_info = finder.castView((View) finder.findRequiredView(source, R.id.recycler_price_info, "field 'recycler_price_info'"), R.id.recycler_price_info, "field 'recycler_price_info'");
    target.tv_details_tag = finder.castView((View) finder.findRequiredView(source, R.id.tv_details_tag, "field 'tv_details_tag'"), R.id.tv_details_tag, "field 'tv_details_tag'");
    target.iv_details = finder.castView((View) finder.findRequiredView(source, R.id.iv_details, "field 'iv_details'"), R.id.iv_details, "field 'iv_details'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // These four clickable views are not stored on the target. They only receive listeners, so one
    // local is reused for each of them.
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_alipay_select, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener ignores a click that comes too soon after one it has
    // just handled. A quick double tap on any of these views therefore reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_wx_select, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_pay_now, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_detail_title, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls exactly the sixteen fields set in bind. The click views were never stored, so there is
   * nothing to clear for them.
   */
  @Override
  public void unbind(T target) {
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
    target.tv_order_desc = null;
    target.tvOrderDescTwo = null;
    target.recycler_price_info = null;
    target.tv_details_tag = null;
    target.iv_details = null;
    target.swipeRefreshLayout = null;
  }
}
