/*
 * Stateless UTrack.ICallBack singleton, created eagerly, whose onMessage forwards the success flag
 * and message unchanged to LoginVerificationCodeActivity$11.access$6600; it keeps no state of its
 * own.
 */
package com.talnelia.fenbeitong.ui.login;

import com.umeng.message.UTrack;

final class VerificationTrackCallback implements UTrack.ICallBack {
  private static final VerificationTrackCallback INSTANCE = new VerificationTrackCallback();

  private VerificationTrackCallback() {
  }

  public static UTrack.ICallBack getInstance() {
    return INSTANCE;
  }

  @Override
  public void onMessage(final boolean isSuccess, final String message) {
    LoginVerificationCodeActivity$11.access$6600(isSuccess, message);
  }
}
