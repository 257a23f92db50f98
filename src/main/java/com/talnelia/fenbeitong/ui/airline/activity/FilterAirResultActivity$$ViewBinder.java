/*
 * Stores the FilterAirTicketView found by id in FilterAirResultActivity's airTicketView field and
 * clears it on unbind; no click listeners are attached.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.compound.FilterAirTicketView;

public class FilterAirResultActivity$$ViewBinder<T extends FilterAirResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Binding fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.filterAirTicketView, "field 'airTicketView'");
    target.airTicketView = finder.<FilterAirTicketView>castView(view, R.id.filterAirTicketView, "field 'airTicketView'");
  }

  @Override
  public void unbind(T target) {
    target.airTicketView = null;
  }
}
