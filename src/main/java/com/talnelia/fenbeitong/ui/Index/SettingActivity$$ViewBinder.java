/*
 * Wires SettingActivity to its layout. It looks up each required view, stores five of them in the
 * activity's fields, and gives six rows and buttons click listeners that call the matching
 * activity method. DebouncingOnClickListener drops a click that follows another too quickly, so a
 * double tap runs the handler once. The guide, push setting and clear cache rows get only a
 * listener, with no field.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SettingActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.Index.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the layout lacks the id, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.text_version, "field 'textVersion'");
    target.textVersion = finder.castView(view, R.id.text_version, "field 'textVersion'");
    // The logout button both fills btnLogout and calls onViewClicked, which opens the confirm
    // dialog instead of logging out directly.
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_security, "field 'linearSecurity' and method 'onLinearSecurityClicked'");
    target.linearSecurity = finder.castView(view, R.id.linear_security, "field 'linearSecurity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearSecurityClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_feedback, "field 'linear_feedback' and method 'onLinearFeedbackClicked'");
    target.linear_feedback = finder.castView(view, R.id.linear_feedback, "field 'linear_feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearFeedbackClicked();
      }
    });
    // pushSwitch only gets a field here; its check listener is set in SettingActivity.initViews.
    view = finder.findRequiredView(source, R.id.push_switch, "field 'pushSwitch'");
    target.pushSwitch = finder.castView(view, R.id.push_switch, "field 'pushSwitch'");
    view = finder.findRequiredView(source, R.id.linear_guide, "method 'onLinearGuideClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearGuideClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_push_setting, "method 'onLinearPushSettingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearPushSettingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_clear_cache, "method 'onLinearClearCacheClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClearCacheClicked();
      }
    });
  }

  /**
   * Clears only the five stored fields. The click listeners stay on their views and still
   * reference the activity.
   */
  @Override
  public void unbind(T target) {
    target.textVersion = null;
    target.btnLogout = null;
    target.linearSecurity = null;
    target.linear_feedback = null;
    target.pushSwitch = null;
  }
}
