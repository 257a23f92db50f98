/*
 * Binds the two views that RuleManageActivity marks with @Bind. bind looks up viewpager and
 * indicator in source, failing if either is absent, and casts them into mViewPager and mIndicator.
 * unbind clears both fields so the activity stops holding the views.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.NewTabIndicator;

public class RuleManageActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (NewTabIndicator) finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
