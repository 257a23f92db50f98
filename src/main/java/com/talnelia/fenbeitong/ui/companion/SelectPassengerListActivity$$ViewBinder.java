/*
 * Attaches the passenger picker's list view to its field and wires the back and confirm buttons,
 * each through a debounced listener, to the activity's onClick. The buttons have no fields, so
 * only the list view reference is bound and later cleared.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelectPassengerListActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.companion.SelectPassengerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_passengerList, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview_passengerList, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * The button listeners stay on their views; only the field is cleared.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
