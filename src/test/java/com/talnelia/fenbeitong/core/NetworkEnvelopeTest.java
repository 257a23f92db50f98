/*
 * Drives the app's request paths end to end against a test server that the whole class shares. Two
 * routes are covered: callbacks through ApiRequestFactory with an ApiRequestListener, and Rx
 * through BusinessApi. An expired login is produced by ending the session in server.Store
 * directly; the next request must then clear UserPrefs, start LoginActivity and show a toast.
 * Activity intents pile up in the Robolectric application shadow, so tests drain them with
 * lastStarted before the step whose intent they inspect.
 */
package com.talnelia.fenbeitong.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.login.LoginActivity;
import com.talnelia.fenbeitong.ui.login.model.UserLoginInfo;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The network layer as the app uses it: a request through ApiRequestFactory reaches the stand-in
 * server and the listener gets the parsed data; a business error reaches onFailure with the
 * server's code and message; an expired login (HTTP 401) sends the app back to log in. The same
 * for the Rx path (BusinessApi / ApiObservable).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkEnvelopeTest {

    /**
     * The server keeps its state for every test in the class, so it is started once before any of
     * them.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Drains the queue of activities the application was asked to start and returns the newest, or
     * null if none; since each call empties the queue, a later call sees only intents started
     * after it.
     */
    private static Intent lastStarted() {
        Intent last = null;
        // getNextStartedActivity removes the intent it returns, so the loop stops once the queue
        // is empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    private static String toastText() {
        // Returns the text of the newest toast, or null if none has been shown; the cast expects
        // the toast's view to be a TextView.
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView()).getText().toString();
    }

    /**
     * Opens the customer service dialog on the home screen and picks 在线客服; expireLogin ends the
     * session on the server first.
     */
    private static Activity chooseOnlineService(boolean expireLogin) throws InterruptedException {
        // Building the home screen can start activities and fire requests of its own; settling and
        // then draining keeps those intents out of the later checks.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        lastStarted();
        if (expireLogin) {
            // Logging the current token out on the server makes the next authenticated request
            // come back as expired.
            server.Store.logout(UserPrefs.getInstance().getUserAuth());
        }
        DialogUtil.showServiceDialog(home);
        // Expects showServiceDialog to have shown an AlertDialog, which is then the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // getChildAt below needs those rows to exist.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the dialog lays out its rows
        // Row 1 is the online service entry; it must be tappable before the click is simulated.
        AppTestSupport.assertTappable(items.getChildAt(1));
        items.performItemClick(items.getChildAt(1), 1, items.getItemIdAtPosition(1));
        AppTestSupport.settle();
        return home;
    }

    @Test
    public void onlineServiceOpensThePageTheServerNames() throws Exception {
        // Logs in as the employee so the request carries a valid session.
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        chooseOnlineService(false);

        // The newest started activity must be the web page, and once built it loads the server's
        // chat address with a user_id query.
        Intent web = lastStarted();
        assertEquals(WebAtivity.class.getName(), web.getComponent().getClassName());
        WebAtivity page = Robolectric.buildActivity(WebAtivity.class, web).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.Server.shared().baseUrl() + "/im/chat?user_id="));
    }

    @Test
    public void expiredLoginGoesBackToLoginAndForgetsTheUser() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        chooseOnlineService(true);

        // Expiry leads to the login screen, a logged-out UserPrefs and this toast text.
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertFalse(UserPrefs.getInstance().isLoggedIn());
        assertEquals("登录已失效，请重新登录", toastText());
    }

    @Test
    public void businessErrorReachesOnFailureWithServerCodeAndMessage() throws Exception {
        final List<Object> got = new ArrayList<>();
        // The server is expected not to know this phone number, so the login fails with a business
        // code instead of reaching onSuccess.
        ApiRequestFactory.pwdLogin(this, "13600000000", "abc12345", new ApiRequestListener<UserLoginInfo>() {
            @Override
            public void onSuccess(UserLoginInfo response) {
                got.add("success");
            }

            @Override
            public void onFailure(long code, String message, String data) {
                got.add(code);
                got.add(message);
            }

            @Override
            public void onFinish() {
                got.add("finish");
            }
        });
        AppTestSupport.settle();
        // Exactly three entries, in this order, show that onSuccess never ran and that onFinish
        // runs after onFailure.
        assertEquals(3, got.size());
        assertEquals(100001L, got.get(0));
        assertEquals("该手机号未注册", got.get(1));
        assertEquals("finish", got.get(2));
    }

    @Test
    public void rxRequestsGiveDataOrTheServersErrorOrLogin() throws Exception {
        final List<Object> got = new ArrayList<>();
        final List<Object> refused = new ArrayList<>();
        // A valid number gives a BaseBean with code 0, while the number 123 is refused and the
        // refusal arrives in the error consumer as a Throwable carrying the message.
        BusinessApi.sendCaptcha(AppTestSupport.EMPLOYEE_PHONE).subscribe(b -> got.add(b), e -> got.add(e));
        BusinessApi.sendCaptcha("123").subscribe(b -> refused.add(b), e -> refused.add(e));
        AppTestSupport.settle();
        assertEquals(0, ((BaseBean) got.get(0)).getCode());
        assertEquals("手机号格式不正确", ((Throwable) refused.get(0)).getMessage());

        got.clear();
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        // Clears the intents started by logging in so the login-screen check below sees only the
        // one the expiry causes.
        lastStarted();
        server.Store.logout(UserPrefs.getInstance().getUserAuth());
        // On the Rx path the expiry surfaces as an error with its own message, and the app still
        // returns to login and logs out.
        BusinessApi.queryReceiver(this, "bill").subscribe(r -> got.add(r), e -> got.add(e));
        AppTestSupport.settle();
        assertEquals("登录已过期", ((Throwable) got.get(0)).getMessage());
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertFalse(UserPrefs.getInstance().isLoggedIn());
    }
}
