// Stand-in for AgentWeb (com.just.agentweb): a small replacement over android.webkit.WebView.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView put into a given parent, with an optional top progress bar, extra HTTP headers sent
 * with go(url), and back() walking the page history.
 */
public class AgentWeb {
    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;
    private final boolean useIndicator;
    private final Map<String, String> headers;
    private final WebViewClient webViewClient;
    private WebView webView;
    private ProgressBar indicator;
    private IAgentWebSettings<WebSettings> settings;

    private AgentWeb(CommonBuilder b) {
        this.activity = b.activity;
        this.parent = b.parent;
        this.layoutParams = b.layoutParams;
        this.useIndicator = b.useIndicator;
        this.headers = b.headers;
        this.webViewClient = b.webViewClient;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    @SuppressLint("SetJavaScriptEnabled")
    void ready() {
        webView = new WebView(activity);
        final WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        settings = new IAgentWebSettings<WebSettings>() {
            @Override
            public WebSettings getWebSettings() {
                return ws;
            }
        };
        webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            // A WebChromeClient is set only when the indicator is on, so otherwise progress and
            // JavaScript dialogs go unhandled; AgentWeb itself always sets a chrome client.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
        }
        if (layoutParams != null) {
            parent.addView(frame, layoutParams);
        } else {
            parent.addView(frame);
        }
    }

    AgentWeb go(String url) {
        if (headers.isEmpty()) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, headers);
        }
        return this;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public WebView getWebView() {
        return webView;
    }

    /** Goes one page back; false when there is no page to go back to. */
    public boolean back() {
        // Only walks the page history; AgentWeb's own back() first leaves a full-screen video.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(activity, parent, lp);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder common;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            common = new CommonBuilder(activity, parent, lp);
        }

        public CommonBuilder useDefaultIndicator() {
            common.useIndicator = true;
            return common;
        }

        public CommonBuilder closeIndicator() {
            common.useIndicator = false;
            return common;
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private final Map<String, String> headers = new HashMap<>();
        private WebViewClient webViewClient;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = lp;
        }

        public CommonBuilder additionalHttpHeader(String k, String v) {
            headers.put(k, v);
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
