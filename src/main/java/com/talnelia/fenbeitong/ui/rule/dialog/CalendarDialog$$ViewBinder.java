/*
 * Wires CalendarDialog's layout views into its fields and sends clicks on three of those views to
 * its onViewClicked method. bind finds each id in the source with findRequiredView, casts the view
 * to the field's type and assigns it. The two day-type rows and the submit view also get a
 * DebouncingOnClickListener that forwards the clicked view. unbind sets all eleven fields back to
 * null until the next bind.
 */
package com.talnelia.fenbeitong.ui.rule.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.calendarview.CalendarLayout;
import com.talnelia.fenbeitong.view.calendarview.CalendarView;

/**
 * The type parameter lets one binder fill these fields on a CalendarDialog or on any subclass of
 * it.
 */
public class CalendarDialog$$ViewBinder<T extends CalendarDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is absent, so a layout without one
    // of these views fails here at bind time instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.tv_calendar_date, "field 'tvCalendarDate'");
    target.tvCalendarDate = finder.castView(view, R.id.tv_calendar_date, "field 'tvCalendarDate'");
    view = finder.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect'");
    target.ivAllSelect = finder.castView(view, R.id.iv_all_select, "field 'ivAllSelect'");
    view = finder.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect'");
    target.tvAllSelect = finder.castView(view, R.id.tv_all_select, "field 'tvAllSelect'");
    view = finder.findRequiredView(source, R.id.ll_all_day, "field 'llAllDay' and method 'onViewClicked'");
    target.llAllDay = finder.castView(view, R.id.ll_all_day, "field 'llAllDay'");
    // The listener is set on the looked-up view. All three clickable views call the same
    // onViewClicked, which tells them apart by view id. The debouncing listener ignores further
    // clicks in the same frame as an accepted one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_half_select, "field 'ivHalfSelect'");
    target.ivHalfSelect = finder.castView(view, R.id.iv_half_select, "field 'ivHalfSelect'");
    view = finder.findRequiredView(source, R.id.tv_half_select, "field 'tvHalfSelect'");
    target.tvHalfSelect = finder.castView(view, R.id.tv_half_select, "field 'tvHalfSelect'");
    view = finder.findRequiredView(source, R.id.ll_half_day, "field 'llHalfDay' and method 'onViewClicked'");
    target.llHalfDay = finder.castView(view, R.id.ll_half_day, "field 'llHalfDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = finder.castView(view, R.id.tv_sub, "field 'tvSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.calendarLayout, "field 'calendarLayout'");
    target.calendarLayout = finder.castView(view, R.id.calendarLayout, "field 'calendarLayout'");
    view = finder.findRequiredView(source, R.id.dialog_content, "field 'dialogContent'");
    target.dialogContent = finder.castView(view, R.id.dialog_content, "field 'dialogContent'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to
    // their views.
    target.tvCalendarDate = null;
    target.ivAllSelect = null;
    target.tvAllSelect = null;
    target.llAllDay = null;
    target.ivHalfSelect = null;
    target.tvHalfSelect = null;
    target.llHalfDay = null;
    target.tvSub = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.dialogContent = null;
  }
}
