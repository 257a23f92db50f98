/*
 * Copies the required viewpager and indicator views from the source onto the activity's fields,
 * failing with the field name if either view is missing. Unbind sets both fields back to null so
 * the activity no longer holds the views.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talnelia.fenbeitong.R;

public class BudgetManageActivity$$ViewBinder<T extends BudgetManageActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
