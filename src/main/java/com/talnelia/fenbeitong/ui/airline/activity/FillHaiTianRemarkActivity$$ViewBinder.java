/*
 * Connects FillHaiTianRemarkActivity's remark field to the target and routes clicks on the submit
 * button, through a debouncing listener, to its onClick; unbind clears only the field.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class FillHaiTianRemarkActivity$$ViewBinder<T extends FillHaiTianRemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etRemark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.etRemark, "field 'mEtRemark'");
    // The button is looked up only to attach the listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtRemark = null;
  }
}
