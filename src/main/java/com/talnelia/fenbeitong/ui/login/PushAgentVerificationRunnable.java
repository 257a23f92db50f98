/*
 * Runnable that captures a PushAgent when create is called and, when run, passes it to
 * LoginVerificationCodeActivity$11.access$3300; the private constructor leaves create as the only
 * entry.
 */
package com.talnelia.fenbeitong.ui.login;

import com.umeng.message.PushAgent;

final class PushAgentVerificationRunnable implements Runnable {
  private final PushAgent agent;

  private PushAgentVerificationRunnable(final PushAgent agent) {
    this.agent = agent;
  }

  public static Runnable create(final PushAgent agent) {
    return new PushAgentVerificationRunnable(agent);
  }

  @Override public void run() {
    LoginVerificationCodeActivity$11.access$3300(agent);
  }
}
