/*
 * Links the two tab labels and the row container of EditTimeRangeActivity to their layout views,
 * and clears those references on unbind.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class EditTimeRangeActivity$$ViewBinder<T extends EditTimeRangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source and cast to the field's type; the quoted field name appears
   * in the error if a required view is absent.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLeftTab, "field 'mTvLeftTab'");
    target.mTvLeftTab = finder.castView(view, R.id.tvLeftTab, "field 'mTvLeftTab'");
    view = finder.findRequiredView(source, R.id.tvRightTab, "field 'mTvRightTab'");
    target.mTvRightTab = finder.castView(view, R.id.tvRightTab, "field 'mTvRightTab'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
  }

  /**
   * Drops the view references so the activity no longer holds them after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTvLeftTab = null;
    target.mTvRightTab = null;
    target.mContainer = null;
  }
}
