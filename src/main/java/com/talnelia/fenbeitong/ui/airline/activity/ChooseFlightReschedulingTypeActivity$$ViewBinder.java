/*
 * Connects the two option rows of ChooseFlightReschedulingTypeActivity to its fields and its click
 * handler. bind finds each row by id in source, stores it on the target and attaches a debouncing
 * listener that forwards the click to onViewClicked; unbind clears the stored fields.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ChooseFlightReschedulingTypeActivity$$ViewBinder<T extends ChooseFlightReschedulingTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the layout
    // lacks this id, so a changed layout id shows up at bind time.
    view = finder.findRequiredView(source, R.id.ll_flight_volunteer_rescheduling, "field 'llFlightVolunteerRescheduling' and method 'onViewClicked'");
    target.llFlightVolunteerRescheduling = finder.castView(view, R.id.ll_flight_volunteer_rescheduling, "field 'llFlightVolunteerRescheduling'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_flight_not_volunteer_rescheduling, "field 'llFlightNotVolunteerRescheduling' and method 'onViewClicked'");
    target.llFlightNotVolunteerRescheduling = finder.castView(view, R.id.ll_flight_not_volunteer_rescheduling, "field 'llFlightNotVolunteerRescheduling'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.llFlightVolunteerRescheduling = null;
    target.llFlightNotVolunteerRescheduling = null;
  }
}
