// Stand-in for AgentWeb (com.just.agentweb): a small replacement over android.webkit.WebView.
package com.just.agentweb;

/** A created AgentWeb whose WebView is in place; go(url) starts loading. */
public class PreAgentWeb {
    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!ready) {
            agentWeb.ready();
            ready = true;
        }
        return this;
    }

    public AgentWeb go(String url) {
        if (!ready) ready();
        return agentWeb.go(url);
    }
}
