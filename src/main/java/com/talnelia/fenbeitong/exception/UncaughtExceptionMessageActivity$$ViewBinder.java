/*
 * Connects the crash screen's views to its activity once the layout exists. It looks up the
 * message text view and stores it in the target's textContent field. The restart, copy and email
 * views get debounced click listeners that all forward to the target's one onClick. unbind clears
 * only the stored text view; the listeners stay on the views.
 */
package com.talnelia.fenbeitong.exception;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class UncaughtExceptionMessageActivity$$ViewBinder<T extends UncaughtExceptionMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.text_restart, "method 'onClick'");
    // A debounced listener drops a click that arrives while an earlier one is still being handled,
    // so a double tap restarts or sends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_email, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textContent = null;
  }
}
