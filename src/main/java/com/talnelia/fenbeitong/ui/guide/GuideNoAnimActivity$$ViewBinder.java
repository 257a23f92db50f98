/*
 * Connects GuideNoAnimActivity's views to its fields and click handler. bind looks up the pager
 * and the dots view by id and stores them in the target. It then gives two ids a debouncing
 * listener that forwards to the target's onClick. unbind clears only the two fields.
 */
package com.talnelia.fenbeitong.ui.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.DotsView;

public class GuideNoAnimActivity$$ViewBinder<T extends GuideNoAnimActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if the id is absent from the layout, ButterKnife throws, and the message
    // quotes the description string.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.dotsview_main, "field 'mDotsView'");
    target.mDotsView = finder.castView(view, R.id.dotsview_main, "field 'mDotsView'");
    // Both clickable ids forward to the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.new_feature_go_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_jump, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mDotsView = null;
  }
}
