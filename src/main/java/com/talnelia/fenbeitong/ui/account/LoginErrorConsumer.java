/*
 * RxJava consumer that casts each received error to Throwable and forwards it to the bound login
 * activity's onLoginError.
 */
package com.talnelia.fenbeitong.ui.account;

import io.reactivex.functions.Consumer;

final class LoginErrorConsumer implements Consumer {
  private final LoginActivity activity;

  private LoginErrorConsumer(LoginActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(LoginActivity activity) {
    return new LoginErrorConsumer(activity);
  }

  @Override public void accept(Object error) throws Exception {
    activity.onLoginError((Throwable) error);
  }
}
