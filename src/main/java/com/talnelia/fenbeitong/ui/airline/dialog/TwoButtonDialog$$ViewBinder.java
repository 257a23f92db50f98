/*
 * View binder for TwoButtonDialog: it fills the title, prompt and both button fields from the
 * given source and routes clicks on either button to the dialog's single onClick, which tells them
 * apart by id. unbind clears the four fields but leaves the click listeners on the views.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class TwoButtonDialog$$ViewBinder<T extends TwoButtonDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tvPrompt, "field 'mTvPrompt'");
    target.mTvPrompt = finder.castView(view, R.id.tvPrompt, "field 'mTvPrompt'");
    view = finder.findRequiredView(source, R.id.tvLeftButton, "field 'mTvLeftButton' and method 'onClick'");
    target.mTvLeftButton = finder.castView(view, R.id.tvLeftButton, "field 'mTvLeftButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The view variable is reused, so each setOnClickListener applies to the button looked up just
    // before it. Both debounced listeners pass the clicked view, so onClick can read its id.
    view = finder.findRequiredView(source, R.id.tvRightButton, "field 'mTvRightButton' and method 'onClick'");
    target.mTvRightButton = finder.castView(view, R.id.tvRightButton, "field 'mTvRightButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvPrompt = null;
    target.mTvLeftButton = null;
    target.mTvRightButton = null;
  }
}
