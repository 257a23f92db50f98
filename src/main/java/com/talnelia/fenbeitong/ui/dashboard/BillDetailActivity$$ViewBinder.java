/*
 * Routes clicks on the detail activity's back and right action bar buttons to its onClick, through
 * listeners that drop rapid repeat clicks. Both views are required, so binding fails if the layout
 * lacks either one.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class BillDetailActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.dashboard.BillDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing to clear, as no view fields are bound.
   */
  @Override
  public void unbind(T target) {
  }
}
