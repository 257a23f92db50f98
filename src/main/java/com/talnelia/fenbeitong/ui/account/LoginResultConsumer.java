/*
 * RxJava consumer bound to a login activity by create; accept casts every emitted value to
 * BaseBean and hands it to that activity's onLoginResult.
 */
package com.talnelia.fenbeitong.ui.account;

import com.talnelia.fenbeitong.network.BaseBean;

import io.reactivex.functions.Consumer;

final class LoginResultConsumer implements Consumer {
  private final LoginActivity activity;

  private LoginResultConsumer(LoginActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(LoginActivity activity) {
    return new LoginResultConsumer(activity);
  }

  @Override public void accept(Object result) throws Exception {
    activity.onLoginResult((BaseBean) result);
  }
}
