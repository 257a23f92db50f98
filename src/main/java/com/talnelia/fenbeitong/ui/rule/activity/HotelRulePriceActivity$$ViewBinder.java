/*
 * Wires the views of HotelRulePriceActivity by resource id at bind time and clears them on unbind.
 * The activity calls ButterKnife.bind(this) right after setContentView, so each required lookup
 * fails when its id is missing from that layout.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelRulePriceActivity$$ViewBinder<T extends HotelRulePriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    target.recyclerSelectedList = finder.castView(view, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.tv_old_avg_price, "field 'tv_old_avg_price'");
    target.tv_old_avg_price = finder.castView(view, R.id.tv_old_avg_price, "field 'tv_old_avg_price'");
    // The action-bar right button gets a debouncing listener that forwards to the activity's
    // onClick, which passes the click on to the base class.
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the three field references are cleared; the click listener stays attached to the button.
   */
  @Override public void unbind(T target) {
    target.recyclerSelectedList = null;
    target.empty_view = null;
    target.tv_old_avg_price = null;
  }
}
