/*
 * RxJava Action that keeps the login activity given to create and calls that activity's
 * stopRefresh each time run is invoked.
 */
package com.talnelia.fenbeitong.ui.account;

import io.reactivex.functions.Action;

final class StopRefreshAction implements Action {
  private final LoginActivity activity;

  private StopRefreshAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action create(LoginActivity activity) {
    return new StopRefreshAction(activity);
  }

  @Override public void run() throws Exception {
    activity.stopRefresh();
  }
}
