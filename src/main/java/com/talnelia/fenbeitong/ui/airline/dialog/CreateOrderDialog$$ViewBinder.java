/*
 * Looks up the view with id llFlight in the source and stores it in the dialog's
 * llOrderInfoContainer field; unbind clears that field again.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CreateOrderDialog$$ViewBinder<T extends CreateOrderDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks llFlight.
    view = finder.findRequiredView(source, R.id.llFlight, "field 'llOrderInfoContainer'");
    target.llOrderInfoContainer = finder.castView(view, R.id.llFlight, "field 'llOrderInfoContainer'");
  }

  @Override public void unbind(T target) {
    target.llOrderInfoContainer = null;
  }
}
