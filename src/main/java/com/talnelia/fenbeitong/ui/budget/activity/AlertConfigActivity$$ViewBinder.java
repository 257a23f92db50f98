/*
 * Butter Knife binder for the alert settings screen. It looks up the two alert-point input fields
 * by id in the given source, casts them to the activity's EditText fields, and sets both
 * references to null on unbind.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class AlertConfigActivity$$ViewBinder<T extends AlertConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is the field name reported by Butter Knife if the view cannot be
    // found or cast.
    view = finder.findRequiredView(source, R.id.etAlertP1, "field 'mEtAlertP1'");
    target.mEtAlertP1 = finder.castView(view, R.id.etAlertP1, "field 'mEtAlertP1'");
    view = finder.findRequiredView(source, R.id.etAlertP2, "field 'mEtAlertP2'");
    target.mEtAlertP2 = finder.castView(view, R.id.etAlertP2, "field 'mEtAlertP2'");
  }

  @Override
  public void unbind(T target) {
    target.mEtAlertP1 = null;
    target.mEtAlertP2 = null;
  }
}
