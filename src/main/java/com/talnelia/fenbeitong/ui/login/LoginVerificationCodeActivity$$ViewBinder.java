/*
 * Wires the verification-code screen's layout views into LoginVerificationCodeActivity. bind looks
 * up four required views by id and casts each into the activity's field, and it routes debounced
 * clicks on send_phone_code to onViewClicked. unbind nulls the same four fields so the activity no
 * longer holds the views.
 */
package com.talnelia.fenbeitong.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class LoginVerificationCodeActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.login.LoginVerificationCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.re_send_code, "field 'reSendCode'");
    target.reSendCode = finder.castView(view, R.id.re_send_code, "field 'reSendCode'");
    // send_phone_code is both a field and a click target, so its view gets a listener after the
    // cast. The description string names both, for the error ButterKnife raises when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.send_phone_code, "field 'sendPhoneCode' and method 'onViewClicked'");
    target.sendPhoneCode = finder.castView(view, R.id.send_phone_code, "field 'sendPhoneCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvPhoneNum = null;
    target.verifyCode = null;
    target.reSendCode = null;
    target.sendPhoneCode = null;
  }
}
