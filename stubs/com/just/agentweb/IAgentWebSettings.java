// Stand-in for AgentWeb (com.just.agentweb): a small replacement over android.webkit.WebView.
package com.just.agentweb;

import android.webkit.WebSettings;

/** The settings of the AgentWeb's WebView. */
public interface IAgentWebSettings<T extends WebSettings> {
    T getWebSettings();
}
