/*
 * Connects PurchaseRuleEditActivity's view fields to the views in its inflated layout. bind looks
 * up each id in source, casts the view to the field's type and stores it on the target, and unbind
 * clears the same fields. Only the purchase-limit category text gets a click listener here, which
 * forwards to target.onClick; the activity sets the other listeners itself. Every lookup is
 * required, so bind must run after the layout has been set.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PurchaseRuleEditActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.rule.activity.PurchaseRuleEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so the category view's listener is attached before
    // the variable is overwritten by the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.et_rule_name, "field 'mEtRuleName'");
    target.mEtRuleName = finder.castView(view, R.id.et_rule_name, "field 'mEtRuleName'");
    view = finder.findRequiredView(source, R.id.tv_purchase_limit_category, "field 'mTvPurchaseLimitCategory' and method 'onClick'");
    target.mTvPurchaseLimitCategory = finder.castView(view, R.id.tv_purchase_limit_category, "field 'mTvPurchaseLimitCategory'");
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // then passes the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_purchase_limit_single_amount, "field 'mEtPurchaseLimitSingleAmount'");
    target.mEtPurchaseLimitSingleAmount = finder.castView(view, R.id.et_purchase_limit_single_amount, "field 'mEtPurchaseLimitSingleAmount'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvByCategory, "field 'mTvByCategory'");
    target.mTvByCategory = finder.castView(view, R.id.tvByCategory, "field 'mTvByCategory'");
    view = finder.findRequiredView(source, R.id.tvBySKU, "field 'mTvBySKU'");
    target.mTvBySKU = finder.castView(view, R.id.tvBySKU, "field 'mTvBySKU'");
    view = finder.findRequiredView(source, R.id.tvSkuHint, "field 'mTvSkuHint'");
    target.mTvSkuHint = finder.castView(view, R.id.tvSkuHint, "field 'mTvSkuHint'");
    view = finder.findRequiredView(source, R.id.push_switch, "field 'pushSwitch'");
    target.pushSwitch = finder.castView(view, R.id.push_switch, "field 'pushSwitch'");
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'll_choose'");
    target.ll_choose = finder.castView(view, R.id.ll_choose, "field 'll_choose'");
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds its views. Listeners
   * already attached to the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.mEtRuleName = null;
    target.mTvPurchaseLimitCategory = null;
    target.mEtPurchaseLimitSingleAmount = null;
    target.mNestedScrollView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvByCategory = null;
    target.mTvBySKU = null;
    target.mTvSkuHint = null;
    target.pushSwitch = null;
    target.ll_choose = null;
  }
}
