/*
 * Hooks the back button of the history trips screen to the activity's onViewClicked through a
 * debounced click listener; no view is kept in a field, so unbind has nothing to clear.
 */
package com.talnelia.fenbeitong.ui.attention;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HistoryTravelActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.attention.HistoryTravelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
