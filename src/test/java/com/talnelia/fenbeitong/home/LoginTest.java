/*
 * Exercises login and logout end to end against the test server: password login and what it stores
 * in UserPrefs, a refused password, a first-use login by SMS code, and logout from settings. Each
 * flow types and clicks on real screens and settles so the server's replies are handled. It then
 * checks UserPrefs, the dialog message, the started screens and the server's Store. Tests that
 * change shared server records either put them back or use a new employee from HomeFlow.
 */
package com.talnelia.fenbeitong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.Index.MineFragment;
import com.talnelia.fenbeitong.ui.Index.ServiceFragment;
import com.talnelia.fenbeitong.ui.Index.WalletFragment;
import com.talnelia.fenbeitong.ui.Index.SettingActivity;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.login.LoginActivity;
import com.talnelia.fenbeitong.ui.login.LoginInputActivity;
import com.talnelia.fenbeitong.ui.login.LoginVerificationCodeActivity;
import com.talnelia.fenbeitong.ui.order.OrderHomeFragmentV2;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void passwordLoginLandsOnMainWithItsTabs() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.type(login, R.id.edit_phone_num, AppTestSupport.ADMIN_PHONE);
        AppTestSupport.type(login, R.id.edit_pwd, AppTestSupport.PASSWORD);
        AppTestSupport.click(login, R.id.text_login);
        AppTestSupport.settle();

        assertTrue(UserPrefs.getInstance().isLoggedIn());
        assertFalse(UserPrefs.getInstance().getUserAuth().isEmpty());
        assertEquals("u2001", UserPrefs.getInstance().getUserId());
        assertEquals("星河科技有限公司", UserPrefs.getInstance().getUserComName());
        // A successful login finishes the login screen and starts MainActivity, which the open
        // below picks up.
        assertTrue(login.isFinishing());

        // The size of the server's missed list before main opens. Only entries added from here on
        // are checked, so entries from earlier tests don't count.
        int missed = server.Server.shared().missed().size();
        MainActivity main = HomeFlow.open(MainActivity.class);
        AppTestSupport.settle();
        List<Class<?>> tabs = new ArrayList<>();
        // Collects the classes of every fragment the main screen's manager holds after settling,
        // so the four tab fragments can be checked by class.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) tabs.add(f.getClass());
        assertTrue(tabs.toString(), tabs.contains(ServiceFragment.class));
        assertTrue(tabs.toString(), tabs.contains(WalletFragment.class));
        assertTrue(tabs.toString(), tabs.contains(OrderHomeFragmentV2.class));
        assertTrue(tabs.toString(), tabs.contains(MineFragment.class));
        AppTestSupport.click(main, R.id.rel_mine);
        assertEquals("星河科技有限公司", AppTestSupport.text(main, R.id.text_com_name));
        List<String> all = server.Server.shared().missed();
        // Comparing to the string "[]" makes a failure print the new entries themselves.
        assertEquals("[]", all.subList(missed, all.size()).toString());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.type(login, R.id.edit_phone_num, AppTestSupport.EMPLOYEE_PHONE);
        AppTestSupport.type(login, R.id.edit_pwd, "wrong999");
        AppTestSupport.click(login, R.id.text_login);
        AppTestSupport.settle();

        assertEquals("密码错误", HomeFlow.dialogMessage());
        assertFalse(UserPrefs.getInstance().isLoggedIn());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Puts the employee's failed_logins back to zero, since this refused attempt may have
        // raised it and other tests log in with the same phone.
        server.Store.findUser("phone", AppTestSupport.EMPLOYEE_PHONE).put("failed_logins", 0);
    }

    @Test
    public void codeLoginOfFirstUse() throws Exception {
        // A new employee's phone, so the first-use flow starts from a number with no earlier
        // codes.
        String phone = HomeFlow.newEmployee("abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.click(login, R.id.first_use);
        LoginInputActivity input = HomeFlow.open(LoginInputActivity.class);
        AppTestSupport.type(input, R.id.edit_phone_num, phone);
        AppTestSupport.click(input, R.id.next);
        AppTestSupport.settle();

        LoginVerificationCodeActivity code = HomeFlow.open(LoginVerificationCodeActivity.class);
        // Picks a code sure to differ from the one just sent: if the last code is 000000 it enters
        // 111111, otherwise 000000.
        HomeFlow.enterCode(code, "000000".equals(server.LoginRoutes.lastCode(phone)) ? "111111" : "000000");
        AppTestSupport.settle();
        assertEquals("验证码错误", HomeFlow.dialogMessage());
        assertFalse(UserPrefs.getInstance().isLoggedIn());

        // The input screen is still alive, so clicking next on it again asks for a fresh code and
        // opens a new code screen.
        AppTestSupport.click(input, R.id.next);
        AppTestSupport.settle();
        code = HomeFlow.open(LoginVerificationCodeActivity.class);
        HomeFlow.enterCode(code, server.LoginRoutes.lastCode(phone));
        AppTestSupport.settle();
        assertTrue(UserPrefs.getInstance().isLoggedIn());
        AppTestSupport.next(MainActivity.class);
    }

    @Test
    public void logOutFromSettings() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        // The token is kept before logging out, so the server side can be checked to have dropped
        // it.
        String token = UserPrefs.getInstance().getUserAuth();
        AppTestSupport.forgetStarted();
        MainActivity main = AppTestSupport.openMain();
        AppTestSupport.click(main, R.id.rel_mine);
        AppTestSupport.click(main, R.id.rl_setting);
        SettingActivity settings = HomeFlow.open(SettingActivity.class);
        AppTestSupport.click(settings, R.id.btn_logout);
        // In this dialog the negative button is the one that goes on with logout, as the asserts
        // below show.
        AppTestSupport.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative));
        AppTestSupport.settle();

        assertFalse(UserPrefs.getInstance().isLoggedIn());
        AppTestSupport.next(LoginActivity.class);
        // After logout, the server's Store maps the old token to no user.
        assertNull(server.Store.userOfToken(token));
    }
}
