/*
 * Connects a ChangeAirTicketDateView to its inflated layout. bind looks up each required child
 * view by id inside source, casts it and stores it in the target's fields. It also adds a
 * debounced click listener to the three date containers. All three listeners call the same
 * target.onClick, which tells them apart by view id. unbind later sets the eight stored fields
 * back to null.
 */
package com.talnelia.fenbeitong.view.compound;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ChangeAirTicketDateView$$ViewBinder<T extends ChangeAirTicketDateView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so a missing view is reported against
    // both. llLastDate goes through the local variable because it gets both a field and a
    // listener.
    view = finder.findRequiredView(source, R.id.llLastDate, "field 'llLastDate' and method 'onClick'");
    target.llLastDate = finder.castView(view, R.id.llLastDate, "field 'llLastDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLastDate = finder.castView(finder.findRequiredView(source, R.id.tvLastDate, "field 'tvLastDate'"), R.id.tvLastDate, "field 'tvLastDate'");
    target.tvLastPrice = finder.castView(finder.findRequiredView(source, R.id.tvLastPrice, "field 'tvLastPrice'"), R.id.tvLastPrice, "field 'tvLastPrice'");
    target.tvCurDate = finder.castView(finder.findRequiredView(source, R.id.tvCurDate, "field 'tvCurDate'"), R.id.tvCurDate, "field 'tvCurDate'");
    target.tvCurPrice = finder.castView(finder.findRequiredView(source, R.id.tvCurPrice, "field 'tvCurPrice'"), R.id.tvCurPrice, "field 'tvCurPrice'");
    view = finder.findRequiredView(source, R.id.llNextDate, "field 'llNextDate' and method 'onClick'");
    target.llNextDate = finder.castView(view, R.id.llNextDate, "field 'llNextDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNextDate = finder.castView(finder.findRequiredView(source, R.id.tvNextDate, "field 'tvNextDate'"), R.id.tvNextDate, "field 'tvNextDate'");
    target.tvNextPrice = finder.castView(finder.findRequiredView(source, R.id.tvNextPrice, "field 'tvNextPrice'"), R.id.tvNextPrice, "field 'tvNextPrice'");
    // llCurDate is looked up only to receive the click listener. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llCurDate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.llLastDate = null;
    target.tvLastDate = null;
    target.tvLastPrice = null;
    target.tvCurDate = null;
    target.tvCurPrice = null;
    target.llNextDate = null;
    target.tvNextDate = null;
    target.tvNextPrice = null;
  }
}
