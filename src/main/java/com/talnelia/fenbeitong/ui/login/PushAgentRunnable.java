/*
 * Runnable that keeps one PushAgent and, when run, hands it to LoginActivity$6.access$3300; create
 * is the only way to build one.
 */
package com.talnelia.fenbeitong.ui.login;

import com.umeng.message.PushAgent;

final class PushAgentRunnable implements Runnable {
  private final PushAgent agent;

  private PushAgentRunnable(final PushAgent agent) {
    this.agent = agent;
  }

  public static Runnable create(final PushAgent agent) {
    return new PushAgentRunnable(agent);
  }

  @Override public void run() {
    LoginActivity$6.access$3300(agent);
  }
}
