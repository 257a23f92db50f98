/*
 * Wires three views of MealSuccessfulApplicationActivity to its fields and routes clicks on the
 * check-order button and the action-bar back view to the activity's onClick. bind is called with
 * the activity's root as source, and unbind clears the same field references.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class MealSuccessfulApplicationActivity$$ViewBinder<T extends MealSuccessfulApplicationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the given description if the layout lacks the id, so the
   * layout must contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvBusinessHighestAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_business_highest_amount, "field 'tvBusinessHighestAmount'"), R.id.tv_business_highest_amount, "field 'tvBusinessHighestAmount'");
    View view;
    // The check-order view is stored as a field and also gets a click listener, so one lookup
    // serves both.
    view = (View) finder.findRequiredView(source, R.id.btn_check_order, "field 'btnCheckOrder' and method 'onClick'");
    target.btnCheckOrder = finder.castView(view, R.id.btn_check_order, "field 'btnCheckOrder'");
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick forwards the
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSuccessApplicationTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_success_application_tips, "field 'tvSuccessApplicationTips'"), R.id.tv_success_application_tips, "field 'tvSuccessApplicationTips'");
    // The back view is only given a listener and is not stored, so unbind has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are nulled; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvBusinessHighestAmount = null;
    target.btnCheckOrder = null;
    target.tvSuccessApplicationTips = null;
  }
}
