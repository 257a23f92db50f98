/*
 * Connects the login screen's views to LoginActivity. bind looks up each view by id, stores it in
 * the matching field and, for clickable views, routes clicks to onViewClicked. unbind clears those
 * fields again, so the fields are only usable between the two calls. The two text inputs get no
 * listener, and the WeChat button gets a listener but no field.
 */
package com.talnelia.fenbeitong.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every id
    // here must exist in the inflated layout. castView likewise fails if the view's type does not
    // match the field.
    view = finder.findRequiredView(source, R.id.first_use, "field 'firstUse' and method 'onViewClicked'");
    target.firstUse = finder.castView(view, R.id.first_use, "field 'firstUse'");
    // Every listener in this method forwards to the same onViewClicked, which branches on the view
    // id. DebouncingOnClickListener swallows rapid repeat taps before they get there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone and password inputs are stored without click listeners because the activity
    // attaches its own text watchers to them.
    view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'edit_phone_num'");
    target.edit_phone_num = finder.castView(view, R.id.edit_phone_num, "field 'edit_phone_num'");
    view = finder.findRequiredView(source, R.id.clear_phone_num, "field 'clearPhoneNum' and method 'onViewClicked'");
    target.clearPhoneNum = finder.castView(view, R.id.clear_phone_num, "field 'clearPhoneNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'edit_pwd'");
    target.edit_pwd = finder.castView(view, R.id.edit_pwd, "field 'edit_pwd'");
    view = finder.findRequiredView(source, R.id.clear_pwd, "field 'clearPwd' and method 'onViewClicked'");
    target.clearPwd = finder.castView(view, R.id.clear_pwd, "field 'clearPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.show_pwd, "field 'showPwd' and method 'onViewClicked'");
    target.showPwd = finder.castView(view, R.id.show_pwd, "field 'showPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onViewClicked'");
    target.textLogin = finder.castView(view, R.id.text_login, "field 'textLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.is_use_company, "field 'isUseCompany' and method 'onViewClicked'");
    target.isUseCompany = finder.castView(view, R.id.is_use_company, "field 'isUseCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.service_agreement, "field 'serviceAgreement' and method 'onViewClicked'");
    target.serviceAgreement = finder.castView(view, R.id.service_agreement, "field 'serviceAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click handler is attached here and no field keeps this view, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.login_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the ten stored fields so the activity no longer references its views. The click
   * listeners stay on the views and still point at the target.
   */
  @Override
  public void unbind(T target) {
    target.firstUse = null;
    target.edit_phone_num = null;
    target.clearPhoneNum = null;
    target.edit_pwd = null;
    target.clearPwd = null;
    target.showPwd = null;
    target.textLogin = null;
    target.isUseCompany = null;
    target.forgetPassword = null;
    target.serviceAgreement = null;
  }
}
