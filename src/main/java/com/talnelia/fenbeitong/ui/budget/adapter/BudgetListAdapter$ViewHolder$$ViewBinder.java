/*
 * Wires a BudgetListAdapter.ViewHolder to its row. bind finds eight required views by id in the
 * source and stores them on the target, casting each to the field's declared type. unbind clears
 * the same eight fields to null, so the holder stops referencing the row's views.
 */
package com.talnelia.fenbeitong.ui.budget.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class BudgetListAdapter$ViewHolder$$ViewBinder<T extends BudgetListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a row layout missing any of these ids makes bind fail with a
    // message naming the field.
    view = finder.findRequiredView(source, R.id.tv_budget_name, "field 'mTvBudgetName'");
    target.mTvBudgetName = finder.castView(view, R.id.tv_budget_name, "field 'mTvBudgetName'");
    view = finder.findRequiredView(source, R.id.ll_budget_info, "field 'll_budget_info'");
    target.ll_budget_info = finder.castView(view, R.id.ll_budget_info, "field 'll_budget_info'");
    view = finder.findRequiredView(source, R.id.iv_arrow_down, "field 'iv_arrow_down'");
    target.iv_arrow_down = finder.castView(view, R.id.iv_arrow_down, "field 'iv_arrow_down'");
    view = finder.findRequiredView(source, R.id.iv_execution, "field 'iv_execution'");
    target.iv_execution = finder.castView(view, R.id.iv_execution, "field 'iv_execution'");
    view = finder.findRequiredView(source, R.id.iv_execution_project, "field 'iv_execution_project'");
    target.iv_execution_project = finder.castView(view, R.id.iv_execution_project, "field 'iv_execution_project'");
    view = finder.findRequiredView(source, R.id.tvAppliedCount, "field 'mTvAppliedCount'");
    target.mTvAppliedCount = finder.castView(view, R.id.tvAppliedCount, "field 'mTvAppliedCount'");
    view = finder.findRequiredView(source, R.id.view_bottom_line, "field 'view_bottom_line'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.view_bottom_line = view;
    view = finder.findRequiredView(source, R.id.tv_warn_percent, "field 'tv_warn_percent'");
    target.tv_warn_percent = finder.castView(view, R.id.tv_warn_percent, "field 'tv_warn_percent'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind, so a field added to one method needs the matching line
    // in the other.
    target.mTvBudgetName = null;
    target.ll_budget_info = null;
    target.iv_arrow_down = null;
    target.iv_execution = null;
    target.iv_execution_project = null;
    target.mTvAppliedCount = null;
    target.view_bottom_line = null;
    target.tv_warn_percent = null;
  }
}
