/*
 * Connects NotOutOfAccountBillActivity to its layout. bind looks up the recycler view and the
 * swipe refresh layout by id and casts each into the activity's field. It also gives the back
 * button a debounced click listener that calls the activity's onClick. findRequiredView throws if
 * an id is absent from source, so the layout must contain all three views.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class NotOutOfAccountBillActivity$$ViewBinder<T extends NotOutOfAccountBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_not_out_of_account, "field 'recyclerViewNotOutOfAccount'");
    target.recyclerViewNotOutOfAccount = finder.castView(view, R.id.recycler_view_not_out_of_account, "field 'recyclerViewNotOutOfAccount'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Clears only the two view fields; the listener set on the back button stays attached to that
   * view.
   */
  @Override public void unbind(T target) {
    target.recyclerViewNotOutOfAccount = null;
    target.swipeRefreshLayout = null;
  }
}
