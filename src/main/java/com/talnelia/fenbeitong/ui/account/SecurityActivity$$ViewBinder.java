/*
 * Wires SecurityActivity to its layout. It binds the WeChat status text into a field and sends
 * taps on the WeChat, change-password and reset-password rows to the activity's single onClick.
 * Only textWechatBind is a field, so unbind clears just that one.
 */
package com.talnelia.fenbeitong.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SecurityActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.account.SecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_wechat_bind, "field 'textWechatBind'");
    target.textWechatBind = finder.castView(view, R.id.text_wechat_bind, "field 'textWechatBind'");
    // The three rows are fetched only to attach listeners. Their ids must exist in the layout or
    // binding fails, and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.linear_modifi_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_reset_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textWechatBind = null;
  }
}
