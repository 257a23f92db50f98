/*
 * View binder for ReloadDialog: bind looks up the tvConfirm view in the given source and stores it
 * in the dialog's field, and unbind clears it; BaseLayoutDialog triggers both through ButterKnife.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class ReloadDialog$$ViewBinder<T extends ReloadDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
  }

  @Override public void unbind(T target) {
    target.tvConfirm = null;
  }
}
