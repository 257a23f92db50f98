/*
 * Stateless UTrack.ICallBack singleton, created eagerly, whose onMessage passes the success flag
 * and message unchanged to LoginActivity$6.access$6600.
 */
package com.talnelia.fenbeitong.ui.login;

import com.umeng.message.UTrack;

final class LoginTrackCallback implements UTrack.ICallBack {
  private static final LoginTrackCallback INSTANCE = new LoginTrackCallback();

  private LoginTrackCallback() {
  }

  public static UTrack.ICallBack getInstance() {
    return INSTANCE;
  }

  @Override
  public void onMessage(final boolean isSuccess, final String message) {
    LoginActivity$6.access$6600(isSuccess, message);
  }
}
