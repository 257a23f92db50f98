/*
 * Binds EditFlightRuleActivity's form views on top of the fields that the base edit-rule binder
 * handles. bind calls the parent first, then looks up and casts eleven required views, and wires
 * the add-duration view's clicks to the activity's onClick. unbind lets the parent clear its
 * fields, then nulls the same eleven fields.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class EditFlightRuleActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.rule.activity.EditFlightRuleActivity> extends com.talnelia.fenbeitong.ui.rule.activity.BaseEditRuleActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's fields are bound before this class's own, so the base activity's views are
    // ready too.
    super.bind(finder, target, source);
    target.mEtRuleName = finder.castView(finder.findRequiredView(source, R.id.et_rule_name, "field 'mEtRuleName'"), R.id.et_rule_name, "field 'mEtRuleName'");
    target.mTvCabinAmountTab = finder.castView(finder.findRequiredView(source, R.id.tv_cabin_amount_tab, "field 'mTvCabinAmountTab'"), R.id.tv_cabin_amount_tab, "field 'mTvCabinAmountTab'");
    target.mTvCabinDiscountTab = finder.castView(finder.findRequiredView(source, R.id.tv_cabin_discount_tab, "field 'mTvCabinDiscountTab'"), R.id.tv_cabin_discount_tab, "field 'mTvCabinDiscountTab'");
    target.mEtDiscount = finder.castView(finder.findRequiredView(source, R.id.etDiscount, "field 'mEtDiscount'"), R.id.etDiscount, "field 'mEtDiscount'");
    target.mEtLeastPreBookDay = finder.castView(finder.findRequiredView(source, R.id.etLeastPreBookDay, "field 'mEtLeastPreBookDay'"), R.id.etLeastPreBookDay, "field 'mEtLeastPreBookDay'");
    target.mEtLargestPreBookDay = finder.castView(finder.findRequiredView(source, R.id.etLargestPreBookDay, "field 'mEtLargestPreBookDay'"), R.id.etLargestPreBookDay, "field 'mEtLargestPreBookDay'");
    View view;
    // This view is fetched once and used twice: it is cast into mTvAddDuration, and it gets the
    // click listener below. That is why the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tvAddDuration, "field 'mTvAddDuration' and method 'onClick'");
    target.mTvAddDuration = finder.castView(view, R.id.tvAddDuration, "field 'mTvAddDuration'");
    // DebouncingOnClickListener ignores rapid repeat taps and forwards the rest to target.onClick.
    // There the tvAddDuration case opens the time-range editor.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mTvTakeOffHint = finder.castView(finder.findRequiredView(source, R.id.tvTakeOffHint, "field 'mTvTakeOffHint'"), R.id.tvTakeOffHint, "field 'mTvTakeOffHint'");
    target.mTvEconomicCabin = finder.castView(finder.findRequiredView(source, R.id.tvEconomicCabin, "field 'mTvEconomicCabin'"), R.id.tvEconomicCabin, "field 'mTvEconomicCabin'");
    target.mTvBusinessCabin = finder.castView(finder.findRequiredView(source, R.id.tvBusinessCabin, "field 'mTvBusinessCabin'"), R.id.tvBusinessCabin, "field 'mTvBusinessCabin'");
    target.mRvTakeOffPeriod = finder.castView(finder.findRequiredView(source, R.id.rvTakeOffPeriod, "field 'mRvTakeOffPeriod'"), R.id.rvTakeOffPeriod, "field 'mRvTakeOffPeriod'");
  }

  @Override
  public void unbind(T target) {
    // The parent's fields are released first, then each field that bind set here.
    super.unbind(target);

    target.mEtRuleName = null;
    target.mTvCabinAmountTab = null;
    target.mTvCabinDiscountTab = null;
    target.mEtDiscount = null;
    target.mEtLeastPreBookDay = null;
    target.mEtLargestPreBookDay = null;
    target.mTvAddDuration = null;
    target.mTvTakeOffHint = null;
    target.mTvEconomicCabin = null;
    target.mTvBusinessCabin = null;
    target.mRvTakeOffPeriod = null;
  }
}
