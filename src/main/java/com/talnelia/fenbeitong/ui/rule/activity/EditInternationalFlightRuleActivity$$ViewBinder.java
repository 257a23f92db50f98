/*
 * Binds the views of the international flight rule screen to the activity's fields, and later
 * clears them. bind first lets the base binder bind the inherited views. It then looks up each
 * view by id through the finder, casts it to the field's type and stores it on the target. The
 * add-duration view also gets a click listener that forwards to the activity's onClick. unbind
 * calls the base unbind and then sets each field bound here back to null.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Extends the base rule binder, so the fields inherited from the base activity are bound and
 * cleared in the same call chain as these.
 */
public class EditInternationalFlightRuleActivity$$ViewBinder<T extends EditInternationalFlightRuleActivity> extends BaseEditRuleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base fields are bound before this class's fields, so the inherited views are already set
    // when these assignments run.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.et_rule_name, "field 'mEtRuleName'");
    target.mEtRuleName = finder.castView(view, R.id.et_rule_name, "field 'mEtRuleName'");
    view = finder.findRequiredView(source, R.id.tv_cabin_amount_tab, "field 'mTvCabinAmountTab'");
    target.mTvCabinAmountTab = finder.castView(view, R.id.tv_cabin_amount_tab, "field 'mTvCabinAmountTab'");
    view = finder.findRequiredView(source, R.id.tv_cabin_discount_tab, "field 'mTvCabinDiscountTab'");
    target.mTvCabinDiscountTab = finder.castView(view, R.id.tv_cabin_discount_tab, "field 'mTvCabinDiscountTab'");
    view = finder.findRequiredView(source, R.id.etDiscount, "field 'mEtDiscount'");
    target.mEtDiscount = finder.castView(view, R.id.etDiscount, "field 'mEtDiscount'");
    view = finder.findRequiredView(source, R.id.etLeastPreBookDay, "field 'mEtLeastPreBookDay'");
    target.mEtLeastPreBookDay = finder.castView(view, R.id.etLeastPreBookDay, "field 'mEtLeastPreBookDay'");
    view = finder.findRequiredView(source, R.id.etLargestPreBookDay, "field 'mEtLargestPreBookDay'");
    target.mEtLargestPreBookDay = finder.castView(view, R.id.etLargestPreBookDay, "field 'mEtLargestPreBookDay'");
    view = finder.findRequiredView(source, R.id.tvAddDuration, "field 'mTvAddDuration' and method 'onClick'");
    target.mTvAddDuration = finder.castView(view, R.id.tvAddDuration, "field 'mTvAddDuration'");
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled. It then passes the view to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTakeOffHint, "field 'mTvTakeOffHint'");
    target.mTvTakeOffHint = finder.castView(view, R.id.tvTakeOffHint, "field 'mTvTakeOffHint'");
    view = finder.findRequiredView(source, R.id.tvEconomicCabin, "field 'mTvEconomicCabin'");
    target.mTvEconomicCabin = finder.castView(view, R.id.tvEconomicCabin, "field 'mTvEconomicCabin'");
    view = finder.findRequiredView(source, R.id.tvBusinessCabin, "field 'mTvBusinessCabin'");
    target.mTvBusinessCabin = finder.castView(view, R.id.tvBusinessCabin, "field 'mTvBusinessCabin'");
    view = finder.findRequiredView(source, R.id.rvTakeOffPeriod, "field 'mRvTakeOffPeriod'");
    target.mRvTakeOffPeriod = finder.castView(view, R.id.rvTakeOffPeriod, "field 'mRvTakeOffPeriod'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting these fields to null after the base unbind lets the views be collected once the
    // screen is gone, with nothing in the activity still pointing at them.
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
