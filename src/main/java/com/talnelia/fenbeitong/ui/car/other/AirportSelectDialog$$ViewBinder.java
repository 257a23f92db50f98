/*
 * Connects AirportSelectDialog's views and click handlers to its inflated layout. bind looks up
 * each id, fails with the quoted field or method name if the view is missing, casts it into the
 * dialog's fields, and attaches click listeners for the cancel text and the city row. unbind
 * clears the three view fields; the listeners stay on the views.
 */
package com.talnelia.fenbeitong.ui.car.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class AirportSelectDialog$$ViewBinder<T extends AirportSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_city, "field 'textCity'");
    target.textCity = finder.castView(view, R.id.text_city, "field 'textCity'");
    view = finder.findRequiredView(source, R.id.recycler_airport, "field 'recyclerAirport'");
    target.recyclerAirport = finder.castView(view, R.id.recycler_airport, "field 'recyclerAirport'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onTextCancelClicked'");
    // DebouncingOnClickListener ignores a quick repeat click, so a double tap on cancel runs the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextCancelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_city, "method 'onLinearCityClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearCityClicked();
      }
    });
  }

  /**
   * Only the three view fields are nulled, so the dialog no longer holds references to them after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.textCity = null;
    target.recyclerAirport = null;
    target.progressBar = null;
  }
}
