/*
 * Connects EstimateActivity's pickup and destination rows and their text fields to the layout.
 * Taps on either row go to the activity's onClick(View), which tells the rows apart by view id.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class EstimateActivity$$ViewBinder<T extends EstimateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_aboard, "field 'textAboard'");
    target.textAboard = finder.castView(view, R.id.text_aboard, "field 'textAboard'");
    // One lookup serves both the field and the click listener, so the description covers both in
    // case the view is missing.
    view = finder.findRequiredView(source, R.id.linear_aboard, "field 'linearAboard' and method 'onClick'");
    target.linearAboard = finder.castView(view, R.id.linear_aboard, "field 'linearAboard'");
    // Both rows get the same kind of forwarding listener, and the view v passed through is what
    // lets onClick pick its branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_destination, "field 'textDestination'");
    target.textDestination = finder.castView(view, R.id.text_destination, "field 'textDestination'");
    view = finder.findRequiredView(source, R.id.linear_destination, "field 'linearDestination' and method 'onClick'");
    target.linearDestination = finder.castView(view, R.id.linear_destination, "field 'linearDestination'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cost, "field 'textCost'");
    target.textCost = finder.castView(view, R.id.text_cost, "field 'textCost'");
  }

  /**
   * Clears all five bound fields, but the listeners stay attached to the views they were set on.
   */
  @Override public void unbind(T target) {
    target.textAboard = null;
    target.linearAboard = null;
    target.textDestination = null;
    target.linearDestination = null;
    target.textCost = null;
  }
}
