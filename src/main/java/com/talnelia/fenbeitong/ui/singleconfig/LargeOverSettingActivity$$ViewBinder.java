/*
 * Connects the views of a LargeOverSettingActivity to its fields and click handlers. bind looks up
 * each required view by id in the source and casts it into the matching target field. Clicks on
 * the back and right action-bar buttons go to target.onClick through debouncing listeners. unbind
 * clears the four view fields again.
 */
package com.talnelia.fenbeitong.ui.singleconfig;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class LargeOverSettingActivity$$ViewBinder<T extends LargeOverSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field or method for the library's error when a required view
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.switch_large_over_notify, "field 'switchLargeOverNotify'");
    target.switchLargeOverNotify = finder.castView(view, R.id.switch_large_over_notify, "field 'switchLargeOverNotify'");
    view = finder.findRequiredView(source, R.id.et_large_over_amount, "field 'etLargeOverAmount'");
    target.etLargeOverAmount = finder.castView(view, R.id.et_large_over_amount, "field 'etLargeOverAmount'");
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    // mViewShadow is declared as a plain View, so it is assigned without a cast.
    target.mViewShadow = view;
    view = finder.findRequiredView(source, R.id.pbar_request, "field 'mPbarRequest'");
    target.mPbarRequest = finder.castView(view, R.id.pbar_request, "field 'mPbarRequest'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.switchLargeOverNotify = null;
    target.etLargeOverAmount = null;
    target.mViewShadow = null;
    target.mPbarRequest = null;
  }
}
