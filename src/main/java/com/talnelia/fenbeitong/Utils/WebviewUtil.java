/*
 * Applies WebSettings presets to a WebView: productDetailSetting for product-detail pages and
 * dialogs, and webDetailSetting for general H5 pages. The two-argument webDetailSetting is the
 * base, and every other overload runs it first, then changes the cache mode or exposes an
 * AndroidJSInterface to page scripts as "AJI". Both presets replace the user agent with
 * "app/fenbeitong".
 */
package com.talnelia.fenbeitong.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talnelia.fenbeitong.ui.web.AndroidJSInterface;

public class WebviewUtil {



    /**
     * 商品详情页、模态框公用配置
     */
    public static void productDetailSetting(WebView webView) {
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);// webview的滚动条风格
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);// 自动加载图片
        webSettings.setSaveFormData(true);
        // LOAD_DEFAULT lets cached responses be used, unlike the H5 base setup, which uses
        // LOAD_NO_CACHE.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // App cache is enabled only above Eclair MR1 and plugins only above Froyo; on older
        // versions these calls are skipped.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            webSettings.setAppCacheEnabled(true);//开启应用程序缓存
        }
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
        }

        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题
        //开启DOM storage
        webSettings.setDomStorageEnabled(true);
        // setUserAgentString replaces the whole user agent rather than appending to it, so pages
        // see only this string.
        webSettings.setUserAgentString("app/fenbeitong");
    }

    /**
     * H5配置
     *
     * @param hasJsOID 是否需要为页面加对象
     */
    @SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
    public static void webDetailSetting(WebView webView, Activity activity, boolean hasJsOID) {
        webDetailSetting(webView, activity);
        if (hasJsOID) {
            // Page JavaScript reaches this object as window.AJI. On API 17 and later, only methods
            // marked @JavascriptInterface can be called.
            webView.addJavascriptInterface(new AndroidJSInterface(activity), "AJI");// 设置js接口名称，H5可通过该名称交互
        }
    }

    public static void webDetailSettingFlight(WebView webView, Activity activity, boolean hasJsOID, String searchDateStr, String nextDay) {
        webDetailSetting(webView, activity);
        if (hasJsOID) {
            // Works like the plain overload, but the interface is built with the search date and
            // next-day strings so the page can read them through AJI.
            webView.addJavascriptInterface(new AndroidJSInterface(activity, searchDateStr, nextDay), "AJI");// 设置js接口名称，H5可通过该名称交互
        }
    }

    @SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
    public static void webDetailSetting(WebView webView, Activity activity, boolean hasJsOID, boolean isLoadPageSafe) {
        webDetailSetting(webView, activity);
        // This runs after the base setup, so the cache mode set here is the one that remains.
        if (!isLoadPageSafe) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (hasJsOID) {
            webView.addJavascriptInterface(new AndroidJSInterface(activity), "AJI");// 设置js接口名称，H5可通过该名称交互
        }
    }

    @SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
    public static void webDetailSetting(WebView webView, Activity activity) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true); // 自动加载图片
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true); // 支持js
        // From Jelly Bean MR1 onward, media may play without a user tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // 按系统版本设置图层类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later allow mixed HTTP content on HTTPS pages and use a hardware layer.
            // KitKat also uses a hardware layer, Honeycomb up to KitKat uses a software layer, and
            // below Honeycomb the layer type is left unchanged.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存。
        webSettings.setBlockNetworkImage(false); // 是否阻止网络图像
        webSettings.setBlockNetworkLoads(false); // 是否阻止加载网络资源
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setAppCacheEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setBuiltInZoomControls(false); // 不使用内置缩放控件
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setDomStorageEnabled(true); // 以支持某些HTML5特性
        webSettings.setSavePassword(false); // 不保存密码
        // This later call overrides the earlier setSaveFormData(true), so form data ends up not
        // saved.
        webSettings.setSaveFormData(false); // 禁用保存表单数据
        webSettings.setSupportZoom(false);
        webSettings.setUserAgentString("app/fenbeitong");
    }

}
