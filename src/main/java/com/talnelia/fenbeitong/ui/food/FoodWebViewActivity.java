/*
 * Shows a food-ordering web page inside an AgentWeb view and turns certain page links into native
 * screens. A caller builds the Intent with newIntent or newIntentWithOrderType, which store title,
 * url and business code in static fields. onCreate picks an action bar from the "from" extra and
 * calls setupWebView, which loads the url with a business_code header and adds the business code
 * and environment to the user agent. Every link the page follows passes through webViewClient into
 * handleUrl, which reads the link's query with parseQuery. The back key and back button step back
 * through web history before closing.
 */
package com.talnelia.fenbeitong.ui.food;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity;
import com.talnelia.fenbeitong.ui.order.TakeawayOrderDetailActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class FoodWebViewActivity extends BaseActivity {
    public static int requestCode = 101;
    private static final String TAG = FoodWebViewActivity.class.getSimpleName();
    /**
     * These are static rather than Intent extras: newIntent writes them and onCreate and
     * setupWebView read them, so the values from the latest newIntent call apply to any instance
     * created after it.
     */
    private static String title = "";
    private static String url = "";
    private static String businessCode;
    @Bind(R.id.actionbar_back_order)
    ImageButton actionbarBackOrder;
    @Bind(R.id.actionbar_back)
    ImageButton actionbar_back;
    private AgentWeb agentWeb;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.ll_layout)
    LinearLayout ll_layout;
    @Bind(R.id.rel_actionbar_order)
    RelativeLayout relActionbarOrder;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionBar;

    private String businessCodeQuery;

    private Map<String, String> extraHeaders;

    private static LoadMode loadMode = LoadMode.NORMAL;//素材加载模式

    public enum LoadMode {
        NORMAL, LOAD_JS
    }

    private static String extraInfo = "";

    /**
     * Only "from" travels in the Intent, and no order type extra is set, so onCreate falls back to
     * 1.
     */
    public static Intent newIntent(Context context, String title, String url, String businessCode, String from) {
        Intent intent = new Intent(context, FoodWebViewActivity.class);
        FoodWebViewActivity.title = title;
        FoodWebViewActivity.url = url;
        FoodWebViewActivity.businessCode = businessCode;
        intent.putExtra("from", from);
        return intent;
    }

    /**
     * Same as newIntent but also stores orderType under the key that onCreate reads back through
     * orderTypeKey.
     */
    public static Intent newIntentWithOrderType(Context context, String title, String url, String businessCode, String from,int orderType) {
        Intent intent = new Intent(context, FoodWebViewActivity.class);
        FoodWebViewActivity.title = title;
        FoodWebViewActivity.url = url;
        FoodWebViewActivity.businessCode = businessCode;
        intent.putExtra("from", from);
        intent.putExtra("extra_key_order_type_web",orderType);
        return intent;
    }
    private final String orderTypeKey ="extra_key_order_type_web";
    private int orderType = 1;
    private String from = "foodAddress";

    private String cameraImagePath;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_webview);
        // Binding must follow setContentView so that the views exist, and must come before
        // setupWebView, which uses the bound layouts and buttons.
        ButterKnife.bind(this);
        initActionBar(title,"");
        // Read before setupWebView because it chooses the action bar; a missing extra gives null,
        // which takes the non-address branch.
        from = getIntent().getStringExtra("from");
        // Defaults to 1 when the Intent came from newIntent; the value is passed on when the user
        // opens the address chooser.
        orderType = getIntent().getIntExtra(orderTypeKey,1);//选地址来源
        initActionBarX();
        setBtnBackXShow(View.VISIBLE);
        setupWebView();
    }

    private void setupWebView() {
        // The address flow shows the plain action bar with its back button hidden. Any other
        // source, null included, shows the order action bar, whose back button only finishes the
        // activity.
        if ("foodAddress".equals(from)) {
            relActionBar.setVisibility(View.VISIBLE);
            relActionbarOrder.setVisibility(View.GONE);
            actionbar_back.setVisibility(View.GONE);
        }else{
            relActionBar.setVisibility(View.GONE);
            relActionbarOrder.setVisibility(View.VISIBLE);
        }
        actionbarBackOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        businessCodeQuery = "business_code=" + businessCode;
        extraHeaders = new HashMap<>();
        extraHeaders.put("business_code", businessCode);
        // AgentWeb creates its own web view inside ll_layout, sends business_code as an extra
        // header, routes navigation through webViewClient and starts loading the static url.
        agentWeb = AgentWeb.with(this)//传入Activity或者Fragment
                .setAgentWebParent(ll_layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .additionalHttpHeader("business_code", businessCode)
                .setWebViewClient(webViewClient)// 拦截客户端请求
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(url);

        //添加UA

        String env;
        // Host mode picks the env tag for the user agent; any value other than 0, 1 or 2 counts as
        // prod.
        int hostMode = AppSettingsPrefs.getInstance().getHostMode();//Release  0 | Develop  1 | Test 2
        switch (hostMode) {
            case 0:
                env = "prod";
                break;
            case 1:
                env = "dev";
                break;
            case 2:
                env = "test";
                break;
            default:
                env = "prod";
                break;
        }
        IAgentWebSettings agentWebSettings = agentWeb.getAgentWebSettings();
        String userAgentString = agentWebSettings.getWebSettings().getUserAgentString();
        // Nothing is put between the old agent and the suffix: with agent "UA", business code
        // "B01" and host mode 2, the result is "UAapp/fenbeitong&business_code=B01&env=test".
        String finalUserAgentString = userAgentString + "app/fenbeitong&business_code="+ businessCode +"&env=" + env;
        agentWebSettings.getWebSettings().setUserAgentString(finalUserAgentString);

    }

    /**
     * Both shouldOverrideUrlLoading overloads go to handleUrl. A true result keeps the WebView
     * from loading that link; false lets it load normally.
     */
    protected WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return handleUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Log.d("lzl", errorResponse.getStatusCode() + "");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d("lzl", description + "===" + failingUrl + "===" + errorCode);
            }


        };

    /**
     * Returns true for the two link types it handles and false for anything else, empty urls
     * included. Query values are used raw except order_info, which decodeUrl decodes. For example,
     * ".../eleme/resubmit?operate_type=2&order_id=88" opens the takeaway cashier for order 88 and
     * keeps this page open. Type 1 parses order_price as a double and order_type as an int, opens
     * the control-info form and finishes this activity. Type 3 opens the order detail. Any other
     * type starts nothing but still returns true.
     */
    public boolean handleUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("/eleme/resubmit")) {
            Map<String, String> params = parseQuery(url);
            String orderPrice = params.get("order_price");
            String orderInfo = params.get("order_info");
            String orderTypeString = params.get("order_type");
            String orderId = params.get("order_id");
            String bookingKey = params.get("eleme_booking_key");
            String operateType = params.get("operate_type");
            if (operateType.equals("1")) {
                Intent intent = FoodWriteControlInfoActivity.createIntent(FoodWebViewActivity.this, decodeUrl(orderInfo), Double.valueOf(orderPrice), Integer.parseInt(orderTypeString), businessCode, bookingKey);
                startActivity(intent);
                finish();
            } else if (operateType.equals("2")) {
                Intent intent = PrivateCashierV2Activity.newIntent(FoodWebViewActivity.this, Constants.ProductType.TAKEAWAY.getCode(), orderId);
                startActivity(intent);
            } else if (operateType.equals("3")) {
                Intent intent = new Intent(this, TakeawayOrderDetailActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            }

            return  true;
        }else if(!TextUtils.isEmpty(url)&&url.contains("fenbeitong/film/piaoyou/jump/makerOrder/err")){
            Intent intent = MainActivity.createIntent(this);
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null gives an empty string, and "a%20b%2Bc" gives "a b+c"; a plus sign in the input becomes
     * a space. Every Java platform must support UTF-8, so the catch is not expected to run.
     */
    public static String decodeUrl(String update) {
        String result;
        if (update == null) {
            result = "";
        } else {
            try {
                result = URLDecoder.decode(update, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                result = "";
            }
        }
        return result;
    }

    /**
     * Splits the query on & and each part on =, keeping the first two pieces, so "a=1&b&c=2=3"
     * gives {a=1, b=, c=2}. Values are not decoded, a repeated key keeps its last value, and a url
     * without a query gives an empty map.
     */
    public static Map<String, String> parseQuery(String url) {
        Map<String, String> map = new HashMap<>();
        String query = extractQuery(url);
        if (query != null) {
            String[] pairStrings = query.split("[&]");
            for (String pairString : pairStrings) {
                String[] pair = pairString.split("[=]");
                if (pair.length > 1) {
                    map.put(pair[0], pair[1]);
                } else {
                    if (pair[0] != "") {
                        map.put(pair[0], "");
                    }
                }
            }
        }
        return map;
    }

    /**
     * Takes the text after the first ? and before any second one, so "p?x=1?y=2" yields "x=1". A
     * url with no ?, or with nothing after it, yields null because split drops trailing empty
     * pieces.
     */
    private static String extractQuery(String url) {
        String trimedAdditionalData = url.trim();
        String[] splits = trimedAdditionalData.split("[?]");
        if (trimedAdditionalData.length() > 1 && splits.length > 1) {
            return splits[1] != null ? splits[1] : null;
        } else {
            return null;
        }
    }


    /**
     * On API 21 and above, the callback is answered for every result. It gets a uri only when
     * requestCode is 1 and the result is OK, and null otherwise. A result with no Intent falls
     * back to cameraImagePath. Each callback is set to null after its one use.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        Uri[] uris = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  // android 5.0 以上
            if (resultCode == RESULT_OK && requestCode == 1) {
                if (null == uploadMessageAboveL) {
                    return;

                }
                if (null == intent) {
                    if (null != cameraImagePath) {
                        uris = new Uri[]{Uri.parse(cameraImagePath)};
                    } else {
                        uris = null;
                    }
                } else {

                    String dataString = intent.getDataString();
                    if (null != dataString) {
                        uris = new Uri[]{Uri.parse(dataString)};
                    } else {
                        uris = null;
                    }
                }
            }

            if (null != uploadMessageAboveL) {
                uploadMessageAboveL.onReceiveValue(uris);
                uploadMessageAboveL = null;
            }
            return;
        } else { // android 5.0 以下
            // Below API 21 only requestCode 1 is answered, and a cancelled result or one without
            // an Intent delivers null.
            if (requestCode == 1 && null != uploadMessage) {
                Uri uri = null;
                if (intent != null && resultCode == RESULT_OK) {
                    uri = intent.getData();
                }
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        // Back first steps back through web history via agentWeb.back(), and the activity finishes
        // only when there is no history left. Either way the key is consumed; other keys go to the
        // superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (keyCode) {

                case KeyEvent.KEYCODE_BACK: // 点击返回键

                    if (!agentWeb.back())
                        finish();
                    return true;

            }

        }

        return super.onKeyDown(keyCode, event);

    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }

    /**
     * The view binder attaches this to the address row. It opens the address list in choose mode
     * with the order type read in onCreate.
     */
    @OnClick(R.id.ll_chosse_address)
    public void onViewClicked() {
        Intent intent = FoodAddressActivity.newIntent(this,orderType, FoodAddressActivity.AddressMode.ADDRESS_CHOOISE);
        startActivity(intent);
    }
    /**
     * The action bar back button acts like the back key and steps through web history first, while
     * the X button always closes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                if (!agentWeb.back())
                    finish();
                break;
            case R.id.actionbar_x:
                finish();
                break;
        }
    }
}
