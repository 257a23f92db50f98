/*
 * Wires the refund-reason screen: looks up the reason list and the empty view by id and stores
 * them in the activity's fields. Debounced clicks on the action-bar right button go to the
 * activity's onClick with the clicked view. unbind nulls both fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class RefundReasonActivity$$ViewBinder<T extends RefundReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    target.recyclerSelectedList = finder.castView(view, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    // Only a listener is attached here; the button itself is not stored on the activity, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerSelectedList = null;
    target.empty_view = null;
  }
}
