/*
 * Binds the savings-analysis screen's title, right button, tab layout and view pager into the
 * activity's fields by id. Taps on the back and share views go to the activity's onViewClicked.
 * unbind clears only the four field references.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SaveMoneyActivity$$ViewBinder<T extends SaveMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.actionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'"), R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarRight = finder.castView((View) finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'"), R.id.actionbar_right, "field 'actionbarRight'");
    // The tablayout id is stored in the field named indicator.
    target.indicator = finder.castView((View) finder.findRequiredView(source, R.id.tablayout, "field 'indicator'"), R.id.tablayout, "field 'indicator'");
    target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both click views call the same method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.indicator = null;
    target.viewpager = null;
  }
}
