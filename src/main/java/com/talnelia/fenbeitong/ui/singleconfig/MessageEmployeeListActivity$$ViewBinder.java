/*
 * Connects MessageEmployeeListActivity's back button and employee RecyclerView to its fields.
 * Clicks on both action-bar buttons go to target.onClick through debouncing listeners, and unbind
 * nulls the two fields.
 */
package com.talnelia.fenbeitong.ui.singleconfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class MessageEmployeeListActivity$$ViewBinder<T extends MessageEmployeeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the actionbarBack field and its click handler.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_employee, "field 'recyclerEmployee'");
    target.recyclerEmployee = finder.castView(view, R.id.recycler_employee, "field 'recyclerEmployee'");
    // actionbar_right gets only a click handler and no field.
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the two bound fields are cleared; listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.recyclerEmployee = null;
  }
}
