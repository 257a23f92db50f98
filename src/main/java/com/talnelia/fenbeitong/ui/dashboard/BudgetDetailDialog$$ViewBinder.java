/*
 * Assigns six required text views from the source to the target dialog's fields by resource id,
 * casting each to its field type. unbind nulls the same six fields.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class BudgetDetailDialog$$ViewBinder<T extends BudgetDetailDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_deparment_budget, "field 'tvDeparmentBudget'");
    target.tvDeparmentBudget = finder.castView(view, R.id.tv_deparment_budget, "field 'tvDeparmentBudget'");
    view = finder.findRequiredView(source, R.id.tv_business_type, "field 'tvBusinessType'");
    target.tvBusinessType = finder.castView(view, R.id.tv_business_type, "field 'tvBusinessType'");
    view = finder.findRequiredView(source, R.id.tv_month_limit, "field 'tvMonthLimit'");
    target.tvMonthLimit = finder.castView(view, R.id.tv_month_limit, "field 'tvMonthLimit'");
    view = finder.findRequiredView(source, R.id.tv_used_amount, "field 'tvUsedAmount'");
    target.tvUsedAmount = finder.castView(view, R.id.tv_used_amount, "field 'tvUsedAmount'");
    view = finder.findRequiredView(source, R.id.tv_is_can_commit, "field 'tvIsCanCommit'");
    target.tvIsCanCommit = finder.castView(view, R.id.tv_is_can_commit, "field 'tvIsCanCommit'");
    view = finder.findRequiredView(source, R.id.tv_is_deparment_budget, "field 'tvIsDeparmentBudget'");
    target.tvIsDeparmentBudget = finder.castView(view, R.id.tv_is_deparment_budget, "field 'tvIsDeparmentBudget'");
  }

  /**
   * Only references are cleared; the text already shown in the views is left as is.
   */
  @Override public void unbind(T target) {
    target.tvDeparmentBudget = null;
    target.tvBusinessType = null;
    target.tvMonthLimit = null;
    target.tvUsedAmount = null;
    target.tvIsCanCommit = null;
    target.tvIsDeparmentBudget = null;
  }
}
