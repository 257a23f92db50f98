/*
 * Adapts an RxJava Consumer into a call to LoginActivity.onRequestSubscribe. It casts each
 * received object to a Disposable and passes it along with the captured activity.
 */
package com.talnelia.fenbeitong.ui.account;

import io.reactivex.functions.Consumer;

/**
 * Instances come only from create, which captures the activity whose static hook receives each
 * subscription.
 */
final class LoginDisposeConsumer implements Consumer {
  private final LoginActivity loginActivity;

  private LoginDisposeConsumer(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }

  public static Consumer create(LoginActivity loginActivity) {
    return new LoginDisposeConsumer(loginActivity);
  }

  @Override
  public void accept(Object o) throws Exception {
    LoginActivity.onRequestSubscribe(loginActivity, (io.reactivex.disposables.Disposable) o);
  }
}
