/*
 * Connects the views declared on BudgetScheduleActivity to its layout and wires the search row's
 * click. ButterKnife.bind(activity) runs bind, which fills the activity's view fields. unbind
 * clears those fields again. The field names and resource ids here must stay in step with the
 * @Bind and @OnClick annotations in the activity.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class BudgetScheduleActivity$$ViewBinder<T extends BudgetScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_budget_name, "field 'tvBudgetName'");
    target.tvBudgetName = finder.castView(view, R.id.tv_budget_name, "field 'tvBudgetName'");
    view = finder.findRequiredView(source, R.id.iv_execution, "field 'ivExecution'");
    target.ivExecution = finder.castView(view, R.id.iv_execution, "field 'ivExecution'");
    view = finder.findRequiredView(source, R.id.iv_execution_project, "field 'ivExecutionProject'");
    target.ivExecutionProject = finder.castView(view, R.id.iv_execution_project, "field 'ivExecutionProject'");
    view = finder.findRequiredView(source, R.id.ll_budget_info, "field 'llBudgetInfo'");
    target.llBudgetInfo = finder.castView(view, R.id.ll_budget_info, "field 'llBudgetInfo'");
    view = finder.findRequiredView(source, R.id.tv_search_key, "field 'tvSearchKey'");
    target.tvSearchKey = finder.castView(view, R.id.tv_search_key, "field 'tvSearchKey'");
    view = finder.findRequiredView(source, R.id.ll_search_info, "field 'llSearchInfo'");
    target.llSearchInfo = finder.castView(view, R.id.ll_search_info, "field 'llSearchInfo'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // The search row gets a DebouncingOnClickListener, which drops rapid repeat taps and forwards
    // the rest to target.onClick.
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBudgetName = null;
    target.ivExecution = null;
    target.ivExecutionProject = null;
    target.llBudgetInfo = null;
    target.tvSearchKey = null;
    target.llSearchInfo = null;
    target.tvTag = null;
    target.llNoData = null;
  }
}
