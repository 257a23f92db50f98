/*
 * Extends the parent list screen's binding with a click listener on the right action-bar button
 * that calls the activity's onClick. bind runs the parent binding first; unbind only delegates,
 * since this level stores no view fields.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelectListForBusinessActivity$$ViewBinder<T extends SelectListForBusinessActivity> extends SelectedListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, com.talnelia.fenbeitong.R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
