/*
 * Covers rules that the home screen and its neighbours apply to input: push extras routed by
 * MainActivity, links handled by the web screen, and the phone number check before a login code is
 * asked for. Each test builds its screen directly with Robolectric from the screen's own intent
 * factory instead of tapping through the app.
 */
package com.talnelia.fenbeitong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.MsgCenter.activity.MsgCenterActivity;
import com.talnelia.fenbeitong.ui.login.LoginInputActivity;
import com.talnelia.fenbeitong.ui.login.LoginVerificationCodeActivity;
import com.talnelia.fenbeitong.ui.wallet.ConsumeBillDetailActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Starts a new MainActivity whose intent carries the push type under "ft" and the target id
     * under "id", so the routing runs during setup.
     */
    private static void push(String ft, String id) {
        Intent push = MainActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("ft", ft).putExtra("id", id);
        Robolectric.buildActivity(MainActivity.class, push).setup();
    }

    /**
     * A push's "ft" is a PushSkipType index, or a code (200 a bill) past the last index; the
     * first code past the list opens nothing.
     */
    @Test
    public void pushesOpenTheirScreens() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        // Clears the starts made by logging in, so only screens started by the push are read.
        AppTestSupport.forgetStarted();
        push(String.valueOf(MainActivity.PushSkipType.ORDER_MESSSAGE_LIST.ordinal()), null);
        AppTestSupport.next(MsgCenterActivity.class);
        AppTestSupport.forgetStarted();
        push("200", "bill9");
        AppTestSupport.next(ConsumeBillDetailActivity.class);
        AppTestSupport.forgetStarted();
        // values().length is one past the last ordinal, the first code that maps to nothing. The
        // loop drains every started intent and allows only ones with no component or a guide
        // screen.
        push(String.valueOf(MainActivity.PushSkipType.values().length), null);
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(next.toString(), next.getComponent() == null || next.getComponent().getClassName().contains("Guide"));
        }
    }

    /** Web pages: the app's close action closes the screen, tel: opens the dialer, others load. */
    @Test
    public void webPageActions() {
        WebAtivity web = Robolectric.buildActivity(WebAtivity.class,
                WebAtivity.newIntent(RuntimeEnvironment.getApplication(), "帮助", "https://help.example.com/service")).setup().get();
        // handleUrl returns false for an ordinary link, leaving it to the WebView to load, and
        // true when the app acts on the URL itself.
        assertFalse(web.handleUrl("https://help.example.com/other"));
        assertTrue(web.handleUrl("tel:4000000000"));
        // A tel: link starts the dialer with ACTION_DIAL and leaves the web screen open, unlike
        // the close action below.
        assertEquals(Intent.ACTION_DIAL, shadowOf(web).getNextStartedActivity().getAction());
        assertFalse(web.isFinishing());
        assertTrue(web.handleUrl("fenbeitong_action://h5_close_me"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void aMalformedPhoneGetsNoCode() throws Exception {
        LoginInputActivity input = Robolectric.buildActivity(LoginInputActivity.class,
                LoginInputActivity.createIntent(RuntimeEnvironment.getApplication(),
                        LoginVerificationCodeActivity.VerificationType.FIRST, LoginInputActivity.ViewMode.INPUT_PHONENUM)).setup().get();
        // Ten digits, one short of an 11-digit mobile number, so the screen must reject it.
        AppTestSupport.type(input, R.id.edit_phone_num, "1380000001");
        AppTestSupport.click(input, R.id.next);
        AppTestSupport.settle();
        assertEquals("手机号码格式错误，请重新输入", HomeFlow.dialogMessage());
        // The rejection must leave the server without a code for the number and the app on the
        // same screen.
        assertNull(server.LoginRoutes.lastCode("1380000001"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
