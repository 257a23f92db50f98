/*
 * Binds the tvReselect view from the source to the dialog's field and routes its clicks to the
 * dialog's onClick; unbind clears the field.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CreateOrderFailDialog$$ViewBinder<T extends CreateOrderFailDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvReselect, "field 'tvReselect' and method 'onClick'");
    target.tvReselect = finder.castView(view, R.id.tvReselect, "field 'tvReselect'");
    // The debouncing listener drops further clicks until the current one has been handled, so one
    // burst of taps runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvReselect = null;
  }
}
