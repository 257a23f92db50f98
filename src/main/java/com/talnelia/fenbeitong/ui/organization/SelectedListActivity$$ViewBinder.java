/*
 * Connects SelectedListActivity's views after its layout is set: it fills the recycler field and
 * routes clicks on the action bar's right button to the activity's onClick.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelectedListActivity$$ViewBinder<T extends SelectedListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the layout has no such id.
    view = finder.findRequiredView(source, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    target.recyclerSelectedList = finder.castView(view, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    // The debouncing wrapper drops rapid repeat taps, so a double tap cannot run the finish logic
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the click listener stays on the view.
    target.recyclerSelectedList = null;
  }
}
