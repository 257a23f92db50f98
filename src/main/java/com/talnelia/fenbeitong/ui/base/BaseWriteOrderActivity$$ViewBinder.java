/*
 * ButterKnife binder for BaseWriteOrderActivity. bind looks up the cost-centre name text and the
 * cost-centre row, failing if either id is missing, and routes row clicks to target.onClick;
 * unbind clears both fields.
 */
package com.talnelia.fenbeitong.ui.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class BaseWriteOrderActivity$$ViewBinder<T extends BaseWriteOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cost_center_name, "field 'tvCostCenterName'");
    target.tvCostCenterName = finder.castView(view, R.id.tv_cost_center_name, "field 'tvCostCenterName'");
    view = finder.findRequiredView(source, R.id.ll_cost_center, "field 'llCostCenter' and method 'onClick'");
    target.llCostCenter = finder.castView(view, R.id.ll_cost_center, "field 'llCostCenter'");
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears the view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvCostCenterName = null;
    target.llCostCenter = null;
  }
}
