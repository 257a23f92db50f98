/*
 * Binds the tab indicator and view pager of the project list screen into their fields, and routes
 * the action-bar right button and the search row to onViewClicked. unbind clears only the two
 * field references.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.TabIndicator;

public class CostCenterActivity$$ViewBinder<T extends CostCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    // These fields are set during ButterKnife.bind in onCreate, so the activity can use them right
    // after that call.
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // This view gets a listener but no field, so the activity can reach it only through the click
    // callback.
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_pro, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.viewpager = null;
  }
}
