/*
 * Binds StationListActivity's list view from a layout source and sends clicks on the back view,
 * through a debouncing listener, to the activity's no-argument onClick; unbind clears only
 * listview.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class StationListActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.train.StationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.listview = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    // back has no field; it is looked up only to carry the click listener, so unbind leaves it
    // alone.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
