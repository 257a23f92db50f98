/*
 * Connects an EditBudgetActivity's view fields to the views in its layout by id, and sends taps on
 * the alert-value view to the activity's onClick. bind finds each required view in source through
 * the Finder, casts it to the field's declared type and assigns it. unbind sets the same ten
 * fields back to null. bind has to run after the layout is set, because findRequiredView fails
 * when an id is not present in source.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class EditBudgetActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.budget.activity.EditBudgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTop, "field 'mTvTop'");
    target.mTvTop = finder.castView(view, R.id.tvTop, "field 'mTvTop'");
    view = finder.findRequiredView(source, R.id.et_budget_name, "field 'mEtBudgetName'");
    target.mEtBudgetName = finder.castView(view, R.id.et_budget_name, "field 'mEtBudgetName'");
    view = finder.findRequiredView(source, R.id.etTravelBudget, "field 'mEtTravelBudget'");
    target.mEtTravelBudget = finder.castView(view, R.id.etTravelBudget, "field 'mEtTravelBudget'");
    view = finder.findRequiredView(source, R.id.etCarBudget, "field 'mEtCarBudget'");
    target.mEtCarBudget = finder.castView(view, R.id.etCarBudget, "field 'mEtCarBudget'");
    view = finder.findRequiredView(source, R.id.etPurchaseBudget, "field 'mEtPurchaseBudget'");
    target.mEtPurchaseBudget = finder.castView(view, R.id.etPurchaseBudget, "field 'mEtPurchaseBudget'");
    view = finder.findRequiredView(source, R.id.etDinnerBudget, "field 'etDinnerBudget'");
    target.etDinnerBudget = finder.castView(view, R.id.etDinnerBudget, "field 'etDinnerBudget'");
    // The description names both the field and the onClick method, so a failed lookup reports both
    // bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.tvAlertValue, "field 'mTvAlertValue' and method 'onClick'");
    target.mTvAlertValue = finder.castView(view, R.id.tvAlertValue, "field 'mTvAlertValue'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so one burst
    // of taps opens the alert configuration screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvExceedValue, "field 'mTvExceedValue'");
    target.mTvExceedValue = finder.castView(view, R.id.tvExceedValue, "field 'mTvExceedValue'");
    view = finder.findRequiredView(source, R.id.swtExceed, "field 'mSwtExceed'");
    target.mSwtExceed = finder.castView(view, R.id.swtExceed, "field 'mSwtExceed'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'mNestedScrollView'");
  }

  /**
   * Only the ten view fields are cleared. The click listener set in bind stays attached to the
   * alert-value view itself.
   */
  @Override public void unbind(T target) {
    target.mTvTop = null;
    target.mEtBudgetName = null;
    target.mEtTravelBudget = null;
    target.mEtCarBudget = null;
    target.mEtPurchaseBudget = null;
    target.etDinnerBudget = null;
    target.mTvAlertValue = null;
    target.mTvExceedValue = null;
    target.mSwtExceed = null;
    target.mNestedScrollView = null;
  }
}
