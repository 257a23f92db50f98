/*
 * Connects PickCalendarActivity's three annotated fields to views in its layout. bind looks each
 * id up as a required view and casts it to the field's type, and unbind clears the fields again.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.calendar.view.CalendarPickerView;

public class PickCalendarActivity$$ViewBinder<T extends PickCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing, so the layout
    // must contain all three views.
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarPickerView'");
    target.mCalendarPickerView = (CalendarPickerView) finder.castView(view, R.id.calendarView, "field 'mCalendarPickerView'");
    view = finder.findRequiredView(source, R.id.text_top_notice, "field 'mTvTopNotice'");
    target.mTvTopNotice = (TextView) finder.castView(view, R.id.text_top_notice, "field 'mTvTopNotice'");
    view = finder.findRequiredView(source, R.id.llTopNotice, "field 'mLlTopNotice'");
    target.mLlTopNotice = view;
  }

  @Override
  public void unbind(T target) {
    // Releasing the references lets the views be collected once the target is unbound.
    target.mCalendarPickerView = null;
    target.mTvTopNotice = null;
    target.mLlTopNotice = null;
  }
}
