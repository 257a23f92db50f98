/*
 * Runnable that captures one Umeng PushAgent so that, whenever it runs, it passes that agent to
 * LoginActivity.PushHandler.handlePushAgent.
 */
package com.talnelia.fenbeitong.ui.account;

import com.umeng.message.PushAgent;

final class PushAgentRunnable implements Runnable {
  private final PushAgent agent;

  private PushAgentRunnable(PushAgent agent) {
    this.agent = agent;
  }

  public static Runnable create(PushAgent agent) {
    return new PushAgentRunnable(agent);
  }

  @Override public void run() {
    LoginActivity.PushHandler.handlePushAgent(agent);
  }
}
