/*
 * Binds five view fields of HotelRulePriceInfoActivity by id and connects the action-bar right
 * button to its onClick through a debouncing listener. Each lookup is required, so the layout set
 * in onCreate must contain every one of these ids. unbind sets the five fields back to null but
 * leaves the click listener attached to its view.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelRulePriceInfoActivity$$ViewBinder<T extends HotelRulePriceInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    // castView converts the found view to the field's declared type: a RecyclerView here, and
    // later a RelativeLayout and TextViews.
    target.recyclerSelectedList = finder.castView(view, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    view = finder.findRequiredView(source, R.id.busy_season_list, "field 'busy_season_list'");
    target.busy_season_list = finder.castView(view, R.id.busy_season_list, "field 'busy_season_list'");
    view = finder.findRequiredView(source, R.id.rl_not, "field 'rl_not'");
    target.rl_not = finder.castView(view, R.id.rl_not, "field 'rl_not'");
    view = finder.findRequiredView(source, R.id.tv_top_price_type, "field 'tv_top_price_type'");
    target.tv_top_price_type = finder.castView(view, R.id.tv_top_price_type, "field 'tv_top_price_type'");
    view = finder.findRequiredView(source, R.id.tv_busy_price_type, "field 'tv_busy_price_type'");
    target.tv_busy_price_type = finder.castView(view, R.id.tv_busy_price_type, "field 'tv_busy_price_type'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerSelectedList = null;
    target.busy_season_list = null;
    target.rl_not = null;
    target.tv_top_price_type = null;
    target.tv_busy_price_type = null;
  }
}
