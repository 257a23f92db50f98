/*
 * Wires the refund detail views into a PurchaseRefundDetailActivity. bind looks up the price,
 * quota, deduction and reason text views and the detail container by resource id, casts each and
 * stores it on the target. No click handlers are attached. unbind clears all five fields. bind
 * must run before showRefundDetail writes to them. A missing id makes findRequiredView fail, and
 * the quoted field name appears in its message.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class PurchaseRefundDetailActivity$$ViewBinder<T extends PurchaseRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_refund_price, "field 'tvRefundPrice'");
    target.tvRefundPrice = finder.castView(view, R.id.tv_refund_price, "field 'tvRefundPrice'");
    view = finder.findRequiredView(source, R.id.tv_refund_quota, "field 'tvRefundQuota'");
    target.tvRefundQuota = finder.castView(view, R.id.tv_refund_quota, "field 'tvRefundQuota'");
    view = finder.findRequiredView(source, R.id.tv_refund_deduction_pickup, "field 'tvRefundDeductionPickup'");
    target.tvRefundDeductionPickup = finder.castView(view, R.id.tv_refund_deduction_pickup, "field 'tvRefundDeductionPickup'");
    view = finder.findRequiredView(source, R.id.tv_refund_difference_reason, "field 'tvRefundDifferenceReason'");
    target.tvRefundDifferenceReason = finder.castView(view, R.id.tv_refund_difference_reason, "field 'tvRefundDifferenceReason'");
    view = finder.findRequiredView(source, R.id.ll_after_sale_refund_detail, "field 'llAfterSaleRefundDetail'");
    target.llAfterSaleRefundDetail = finder.castView(view, R.id.ll_after_sale_refund_detail, "field 'llAfterSaleRefundDetail'");
  }

  /**
   * Nulls every field bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvRefundPrice = null;
    target.tvRefundQuota = null;
    target.tvRefundDeductionPickup = null;
    target.tvRefundDifferenceReason = null;
    target.llAfterSaleRefundDetail = null;
  }
}
