/*
 * Stateless Umeng UTrack callback shared as a single instance; each onMessage success flag and
 * message go unchanged to LoginActivity.PushHandler.handlePushTagCallback.
 */
package com.talnelia.fenbeitong.ui.account;

import com.umeng.message.UTrack;

final class PushTagCallback implements UTrack.ICallBack {
  private static final PushTagCallback instance = new PushTagCallback();

  private PushTagCallback() {
  }

  public static UTrack.ICallBack getInstance() {
    return instance;
  }

  @Override public void onMessage(boolean success, String message) {
    LoginActivity.PushHandler.handlePushTagCallback(success, message);
  }
}
