/*
 * View binder for SingleButtonDialog: it fills the title, prompt and button fields from the given
 * source and wires the button's clicks to the dialog's onClick; unbind clears the three fields.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class SingleButtonDialog$$ViewBinder<T extends SingleButtonDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tvPrompt, "field 'mTvPrompt'");
    target.mTvPrompt = finder.castView(view, R.id.tvPrompt, "field 'mTvPrompt'");
    // findRequiredView fails with the description string when the id is missing. The button's
    // listener is a DebouncingOnClickListener, which drops further clicks until the main thread
    // re-enables it after the first one.
    view = finder.findRequiredView(source, R.id.tvButton, "field 'mTvButton' and method 'onClick'");
    target.mTvButton = finder.castView(view, R.id.tvButton, "field 'mTvButton'");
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
    target.mTvButton = null;
  }
}
