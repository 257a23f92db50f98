/*
 * Binds the three views of BreakRuleDialog's layout into the dialog's fields and routes taps on
 * btnKnow to the dialog's onClick. Every lookup is required, so a layout lacking one of these ids
 * makes bind fail with the quoted field name in the message. unbind clears the same three fields.
 */
package com.talnelia.fenbeitong.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class BreakRuleDialog$$ViewBinder<T extends BreakRuleDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rvContent, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.rvContent, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.btnKnow, "field 'mBtnKnow' and method 'onClick'");
    target.mBtnKnow = finder.castView(view, R.id.btnKnow, "field 'mBtnKnow'");
    // The debouncing listener ignores a quick second tap, so onClick is not run again while the
    // first one is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRvContent = null;
    target.mBtnKnow = null;
  }
}
