/*
 * Looks up the view with id filterAirTicketView in the source and stores it in the dialog's field
 * of the same name; unbind sets the field back to null.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class FilterDialog$$ViewBinder<T extends FilterDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filterAirTicketView, "field 'filterAirTicketView'");
    target.filterAirTicketView = finder.castView(view, R.id.filterAirTicketView, "field 'filterAirTicketView'");
  }

  @Override public void unbind(T target) {
    target.filterAirTicketView = null;
  }
}
