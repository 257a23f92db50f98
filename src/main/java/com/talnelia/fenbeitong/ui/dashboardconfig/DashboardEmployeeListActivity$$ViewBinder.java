/*
 * Binds the employee list screen's back button and recycler view to the activity's fields. Clicks
 * on the back button and on the right action-bar view go to the activity's onClick through
 * debounced listeners that drop quick repeat taps. unbind clears both fields; the right action-bar
 * view is looked up only for its listener and is kept in no field.
 */
package com.talnelia.fenbeitong.ui.dashboardconfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class DashboardEmployeeListActivity$$ViewBinder<T extends DashboardEmployeeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_employee, "field 'recyclerEmployee'");
    target.recyclerEmployee = finder.castView(view, R.id.recycler_employee, "field 'recyclerEmployee'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.recyclerEmployee = null;
  }
}
