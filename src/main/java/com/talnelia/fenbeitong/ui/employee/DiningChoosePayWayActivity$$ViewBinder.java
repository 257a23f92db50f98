/*
 * Looks up each view the activity needs by id, stores the tick pictures and row layouts in the
 * activity's fields, and routes taps on both rows and on the action-bar back button to the
 * activity's single onViewClicked handler. unbind clears the four fields but leaves the listeners
 * attached to the views.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.view.View;

import com.talnelia.fenbeitong.R;

public class DiningChoosePayWayActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.employee.DiningChoosePayWayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description text when the id is absent, so
    // the bound layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.iv_pay_by_employee, "field 'ivPayByEmployee'");
    target.ivPayByEmployee = finder.castView(view, R.id.iv_pay_by_employee, "field 'ivPayByEmployee'");
    view = finder.findRequiredView(source, R.id.ll_pay_by_employee, "field 'llPayByEmployee' and method 'onViewClicked'");
    target.llPayByEmployee = finder.castView(view, R.id.ll_pay_by_employee, "field 'llPayByEmployee'");
    // The debouncing listener lets only the first of rapid repeated taps through, so a double tap
    // cannot set the result and finish twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_pay_by_company, "field 'ivPayByCompany'");
    target.ivPayByCompany = finder.castView(view, R.id.iv_pay_by_company, "field 'ivPayByCompany'");
    view = finder.findRequiredView(source, R.id.ll_pay_by_company, "field 'llPayByCompany' and method 'onViewClicked'");
    target.llPayByCompany = finder.castView(view, R.id.ll_pay_by_company, "field 'llPayByCompany'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The back button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override public void unbind(T target) {
    target.ivPayByEmployee = null;
    target.llPayByEmployee = null;
    target.ivPayByCompany = null;
    target.llPayByCompany = null;
  }
}
