/*
 * Shows a web page in a pull-to-refresh screen and links it to native features. Callers build the
 * launch Intent with newIntent or newIntentWithMode, which store the title, URL and load mode in
 * static fields rather than as Intent extras. onCreate and the WebView clients read those fields
 * later, so the values from the most recent call apply to the next screen launched.
 * CustomWebViewClient sends URLs through handleUrl and, in LOAD_JS mode, injects a script after
 * each page finishes. CustomWebChromeClient drives the progress bar, the title, permission
 * requests and file choosing, and hands its file callback to onActivityResult under request code
 * 1.
 */
package com.talnelia.fenbeitong.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.AppConfig;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.WebviewUtil;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.wallet.SaveMoneyShareActivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.WebView4Scroll;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class WebAtivity extends BaseRefreshActivity {

    private final static String TAG = WebAtivity.class.getSimpleName();
    @Bind(R.id.webview)
    WebView4Scroll webview;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Read by setupWebView, which uses the flight-specific WebView settings only when both values
     * are non-empty.
     */
    private static String flightFrom;
    private static String flightTo;

    /**
     * Static launch state is written by newIntent and newIntentWithMode and read in onCreate,
     * setupWebView, onPageFinished and onPermissionRequest. It is shared by all instances, so two
     * queued launches both see the values from the later call.
     */
    private static String actionBarTitle = "";
    private static String url = "";
    private static LoadMode loadMode = LoadMode.NORMAL;
    /**
     * Read only in the below-Lollipop branch of onActivityResult. uploadCallbackMulti holds the
     * callback from onShowFileChooser, and each one is answered once and then cleared.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbackMulti;
    /**
     * A "file:" URI string for the temp photo made for the camera option, used as the result when
     * the camera returns no data Intent.
     */
    private String cameraImagePath;
    /**
     * Built by loadWithScript and run by onPageFinished in LOAD_JS mode; it is static, so it is
     * shared across instances.
     */
    private static String injectedScript = "";

    /**
     * NORMAL only loads the URL, while LOAD_JS also appends an external script to every finished
     * page.
     */
    public enum LoadMode {NORMAL, LOAD_JS}

    /**
     * The request code used by AndroidJSInterface.loginAction. onActivityResult here only acts on
     * request code 1 and on the file-chooser callbacks.
     */
    public static int loginRequestCode = 101;

    /**
     * Resets loadMode to NORMAL, so a LOAD_JS mode left over from an earlier newIntentWithMode
     * call does not carry over.
     */
    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebAtivity.class);
        actionBarTitle = title;
        WebAtivity.url = url;
        WebAtivity.loadMode = LoadMode.NORMAL;
        return intent;
    }

    public static Intent newIntentWithMode(Context context, String title, String url, LoadMode loadMode){
        Intent intent = new Intent(context, WebAtivity.class);
        actionBarTitle = title;
        WebAtivity.url = url;
        WebAtivity.loadMode = loadMode;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        initActionBar(actionBarTitle, "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        setupWebView();

        // Pull-to-refresh is turned off for this one fixed title, which is checked against the
        // title stored by the launch helper.
        if(actionBarTitle != null && actionBarTitle.equals("新功能引导")){
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    protected void refresh() {
        // Reloads the current page. onProgressChanged calls stopRefresh once progress reaches 100.
        webview.reload();
    }

    private void setupWebView() {
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // The plain settings are used unless both flight endpoints are set.
        if (StringUtil.isEmpty(flightFrom) || StringUtil.isEmpty(flightTo)) {
            WebviewUtil.webDetailSetting(webview, this, true);
        } else {
            WebviewUtil.webDetailSettingFlight(webview, this, true, flightFrom, flightTo);
        }
        // Remote debugging of web contents is enabled only in debug mode and only from KitKat, the
        // first API level that has this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && AppConfig.debugMode) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webview.setViewGroup(swipeRefreshLayout, actionBarTitle);
        webview.setWebViewClient(new CustomWebViewClient());
        webview.setWebChromeClient(new CustomWebChromeClient());
        // LOAD_JS loads the same URL as NORMAL; the script runs later, in onPageFinished.
        if (loadMode == LoadMode.NORMAL) {
            webview.loadUrl(url);
        }else if(loadMode == LoadMode.LOAD_JS){
            loadWithScript();
        }
    }

    private void loadWithScript() {
        // The script is rebuilt on each call with StringUtil.cacheTag() appended to the source
        // URL. It only creates a script element and appends it to document.body.
        injectedScript = "var newscript = document.createElement(\"script\");";
        injectedScript += "newscript.src=\"https://static.example/js/main.js" + StringUtil.cacheTag() + "\";";
        injectedScript += "document.body.appendChild(newscript);";
        webview.loadUrl(url);
    }

    /**
     * Returns true when the URL is handled natively, so the WebView does not load it, and false to
     * let the WebView navigate. The checks use contains, not a scheme match, so a query value
     * containing "tel:" also opens the dialer.
     */
    public boolean handleUrl(String url) {

        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Every action URL is consumed. Only h5_close_me does anything, closing this screen, while
        // empty and unknown actions are swallowed so the WebView never tries to load the custom
        // scheme.
        if (url.contains("fenbeitong_action://")) {
            FenbeitongActionUrl fenbeitongActionUrl = new FenbeitongActionUrl(url);
            String action = fenbeitongActionUrl.getAction();
            fenbeitongActionUrl.getParams();
            if (TextUtils.isEmpty(action)) {
                return true;
            }
            if (action.equals("h5_close_me")) {
                this.finish();
                return true;
            }
            if(action.equals("")) {
                return true;
            }
            return true;
        } else if (url.contains("tel:")) {
            // The whole URL goes to ACTION_DIAL, which shows the dialer with the number filled in
            // but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        } else if (url.contains("wallet/personal/moneysave/share")) {
            // Opens the native share screen in place of that web page.
            startActivity(new Intent(this, SaveMoneyShareActivity.class));
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Lollipop and later use the multi-URI callback from onShowFileChooser, and older versions
        // use the single-URI callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri[] results = null;

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                // Request code 1 is the chooser started in onShowFileChooser.
                if (requestCode == 1) {
                    if (null == uploadCallbackMulti) {
                        return;
                    }
                    // A null data Intent with a stored camera path means the camera wrote to the
                    // EXTRA_OUTPUT file. Otherwise the URI of the picked content is used.
                    if (intent == null) {
                        // If there is not data, then we may have taken a photo
                        if (cameraImagePath != null) {
                            results = new Uri[]{Uri.parse(cameraImagePath)};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
            }

            // The pending callback is answered even when results is null, as on cancel, empty data
            // or any other request code. It is then cleared, so the page is not left waiting and a
            // later chooser starts fresh.
            if (uploadCallbackMulti != null) {
                uploadCallbackMulti.onReceiveValue(results);
                uploadCallbackMulti = null;
            }
        } else if (requestCode == 1) {
            if (null != uploadCallback) {
                // A cancel or missing data yields null.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }
    }

    private static class FenbeitongActionUrl {
        private String rawUrl;

        private String action;

        private HashMap<String, String> params;

        public FenbeitongActionUrl(String rawUrl) {
            this.rawUrl = rawUrl.trim();
            parse();
        }

        public String getAction() {
            return action;
        }

        public HashMap<String, String> getParams() {
            return params;
        }

        public void parse() {
            if (TextUtils.isEmpty(this.rawUrl)) {
                return;
            }

            // Only the text after the last occurrence of the marker is kept, so anything before it
            // is ignored.
            String[] parts = this.rawUrl.split("fenbeitong_action://");

            String action = parts[parts.length - 1];
            // Without "?" the whole remainder is the action and params stays null.
            int questionMarkIndex = action.indexOf("?");
            if (questionMarkIndex >= 0) {
                this.action = action.substring(0, questionMarkIndex);

                String[] params = action.substring(questionMarkIndex + 1).split("&");
                parseParams(params);
            } else {
                this.action = action;
            }
        }

        private void parseParams(String[] params) {
            if (params == null || params.length <= 0) {
                return;
            }

            // Created lazily, so getParams returns null when no query was present.
            if (this.params == null) {
                this.params = new HashMap<>();
            }

            for (String str : params) {
                int equalMarkIndex = str.indexOf("=");
                // Skips pairs with no "=", an empty key ("=x") or an empty value ("k="). A later
                // duplicate key overwrites an earlier one, and values are stored without URL
                // decoding.
                if (equalMarkIndex <= 0 || equalMarkIndex >= str.length() - 1) {
                    continue;
                }
                String key = str.substring(0, equalMarkIndex);
                String value = str.substring(equalMarkIndex + 1);

                this.params.put(key, value);
            }
        }
    }

    private class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e(TAG, url);
            return handleUrl(url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels the load on any certificate error.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, including navigations inside this WebView, so the
            // script is appended once per load.
            if(loadMode == LoadMode.LOAD_JS && webview != null){
                webview.loadUrl("javascript:" + injectedScript);
            }
        }
    }

    private class CustomWebChromeClient extends WebChromeClient {

        // progress
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                // At 100 the bar is hidden and the pull-to-refresh indicator stopped. Below 100
                // the bar is shown again, so a reload brings it back.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                    stopRefresh();
                } else {
                    if (progressBar.getVisibility() != View.VISIBLE) progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Replaces the action bar title with the page title, except for empty titles and one
            // fixed default title. One customer-chat page URL gets a fixed title instead.
            if (!StringUtil.isEmpty(title) && !title.equals("分贝通")) {
                if(view.getUrl().contains("a1.7x24cc.com/phone_webChat.html")) {
                    initActionBar("在线客服", "");
                }else {
                    initActionBar(title, "");
                }
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Grants all requested resources only when the requesting origin's host equals the
                // host of the static launch URL, and denies every other origin.
                String host = Uri.parse(url).getHost();
                if (host != null && host.equals(request.getOrigin().getHost())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        }

        // file pick
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {

            // Double check that we don't have any existing callbacks
            if (uploadCallbackMulti != null) {
                // A callback that is still pending is answered with null before being replaced, so
                // the earlier request does not stay open.
                uploadCallbackMulti.onReceiveValue(null);
            }
            uploadCallbackMulti = filePathCallback;

            // The camera option creates a temp file first and passes its URI as EXTRA_OUTPUT. If
            // creating the file throws, the camera option is dropped and only content picking
            // remains.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", cameraImagePath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.e(TAG, "Image file creation failed", ex);
                }
                if (photoFile != null) {
                    cameraImagePath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }

            // Content picking accepts any openable MIME type. The camera intent, if kept, is
            // offered beside it through EXTRA_INITIAL_INTENTS.
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("*/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            // The result returns to onActivityResult with request code 1, and returning true tells
            // the WebView that this code will answer the callback.
            startActivityForResult(chooserIntent, 1);
            return true;
        }

    }

    /**
     * The file name is "img_" plus a yyyyMMdd_HHmmss timestamp and a random suffix added by
     * createTempFile, ending in ".jpg", in the public Pictures directory. An IOException from
     * createTempFile passes to the caller.
     */
    private File createImageFile() throws IOException {
        SimpleDateFormat dateFormat = DateUtil.getGMT8DateFormat("yyyyMMdd_HHmmss");
        String timeStamp = dateFormat.format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back walks the WebView history first and closes the screen only when there
                    // is none left. Returning true stops the default back handling.
                    if (webview.canGoBack()) {
                        webview.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back: {
                // The action bar back button behaves the same as the hardware back key.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            }
            default:
                break;
        }
    }

}
