/*
 * Binds HotelBrandFilterActivity's two list views from the given source. Taps on the back button,
 * the confirm button and the clear-conditions row go through debouncing listeners to the single
 * onClick(View) handler, which tells them apart by view id. unbind clears only the two list
 * fields.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelBrandFilterActivity$$ViewBinder<T extends HotelBrandFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if any of these five ids is missing from the layout, so binding
    // fails rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.listview_left, "field 'listviewLeft'");
    target.listviewLeft = finder.castView(view, R.id.listview_left, "field 'listviewLeft'");
    view = finder.findRequiredView(source, R.id.listview_right, "field 'listviewRight'");
    target.listviewRight = finder.castView(view, R.id.listview_right, "field 'listviewRight'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_clear_condition, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listviewLeft = null;
    target.listviewRight = null;
  }
}
