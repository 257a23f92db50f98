/*
 * Binds the reset-password screen's views into ResetPwdActivity fields and routes confirm-button
 * taps to its onClick. unbind clears the same five fields. bind must run after the layout is set,
 * because each lookup requires its view to exist.
 */
package com.talnelia.fenbeitong.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ResetPwdActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.account.ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the quoted field in its error, if the id is absent from
    // the bound layout, so every id listed here must stay in that layout.
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.edit_pwd_2, "field 'editPwd2'");
    target.editPwd2 = finder.castView(view, R.id.edit_pwd_2, "field 'editPwd2'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The debouncing wrapper drops a second tap that arrives right after the first, so rapid
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_pwd, "field 'linearPwd'");
    target.linearPwd = finder.castView(view, R.id.linear_pwd, "field 'linearPwd'");
    view = finder.findRequiredView(source, R.id.linear_pwd_2, "field 'linearPwd2'");
    target.linearPwd2 = finder.castView(view, R.id.linear_pwd_2, "field 'linearPwd2'");
  }

  @Override
  public void unbind(T target) {
    target.editPwd = null;
    target.editPwd2 = null;
    target.btnConfirm = null;
    target.linearPwd = null;
    target.linearPwd2 = null;
  }
}
