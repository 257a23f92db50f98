/*
 * Tests the verification-code flows for resetting a forgotten password, changing it from the
 * security screen, and changing the phone number. Each test creates its own employee and checks
 * the outcome in the server's user record. confirmCode and setPassword are shared steps that run
 * in that order, after a screen has asked for a code: the code is taken from the server as the
 * last one sent to that phone, and the password screen is first given a weak password that must be
 * refused.
 */
package com.talnelia.fenbeitong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.account.SecurityActivity;
import com.talnelia.fenbeitong.ui.account.UserInfoActivity;
import com.talnelia.fenbeitong.ui.login.LoginActivity;
import com.talnelia.fenbeitong.ui.login.LoginInputActivity;
import com.talnelia.fenbeitong.ui.login.LoginVerificationCodeActivity;
import com.talnelia.fenbeitong.ui.login.OriginalPhoneNumActiivity;
import com.talnelia.fenbeitong.ui.login.ReplacePhoneActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Reads the stored password of the user with this phone straight from the server store, so a
     * change can be checked without logging in.
     */
    private static String password(String phone) {
        return server.Store.findUser("phone", phone).getString("password");
    }

    /** Code screen: types the code last sent to the phone. */
    private static void confirmCode(String phone) throws Exception {
        // Uses the code the server last issued for this phone, so it only works after a screen has
        // requested one.
        LoginVerificationCodeActivity code = HomeFlow.open(LoginVerificationCodeActivity.class);
        HomeFlow.enterCode(code, server.LoginRoutes.lastCode(phone));
        AppTestSupport.settle();
    }

    /** Password screen (SETTING_PWD): a weak one is refused on the spot, a good one is kept. */
    private static void setPassword(String phone, String password) throws Exception {
        LoginInputActivity input = HomeFlow.open(LoginInputActivity.class);
        // The stored password is captured first, so the refused weak attempt can be shown to have
        // changed nothing.
        String before = password(phone);
        // 123456 is the weak case: it must neither change the stored password nor close the
        // screen.
        AppTestSupport.type(input, R.id.edit_pwd, "123456");
        AppTestSupport.click(input, R.id.next);
        AppTestSupport.settle();
        assertEquals(before, password(phone));
        assertFalse(input.isFinishing());
        AppTestSupport.type(input, R.id.edit_pwd, password);
        AppTestSupport.click(input, R.id.next);
        AppTestSupport.settle();
        // The accepted password must lead to MainActivity being started next.
        AppTestSupport.next(MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetByCode() throws Exception {
        String phone = HomeFlow.newEmployee("old11111");
        // The reset starts on the login screen; after the new password the user must end up logged
        // in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.click(login, R.id.forget_password);
        LoginInputActivity input = HomeFlow.open(LoginInputActivity.class);
        AppTestSupport.type(input, R.id.edit_phone_num, phone);
        AppTestSupport.click(input, R.id.next);
        AppTestSupport.settle();
        confirmCode(phone);
        setPassword(phone, "new22222");

        assertEquals("new22222", password(phone));
        assertTrue(UserPrefs.getInstance().isLoggedIn());
    }

    @Test
    public void passwordIsChangedFromSecurity() throws Exception {
        String phone = HomeFlow.newEmployee("old11111");
        AppTestSupport.logIn(phone, "old11111");
        AppTestSupport.forgetStarted();
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        AppTestSupport.click(security, R.id.linear_modifi_pwd);
        LoginInputActivity input = HomeFlow.open(LoginInputActivity.class);
        AppTestSupport.type(input, R.id.edit_phone_num, phone);
        AppTestSupport.click(input, R.id.next);
        AppTestSupport.settle();
        confirmCode(phone);
        setPassword(phone, "new33333");

        assertEquals("new33333", password(phone));
    }

    @Test
    public void phoneIsChangedAfterPasswordAndBothCodes() throws Exception {
        String phone = HomeFlow.newEmployee("old11111");
        // The target number comes from freePhone and must end up on the logged-in account.
        String newPhone = HomeFlow.freePhone();
        AppTestSupport.logIn(phone, "old11111");
        AppTestSupport.forgetStarted();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        AppTestSupport.click(info, R.id.ll_user_phone);
        ReplacePhoneActivity replace = HomeFlow.open(ReplacePhoneActivity.class);
        AppTestSupport.click(replace, R.id.replace);
        // The replace button asks for the current password in a dialog; it is typed into the pwd
        // field and confirmed with the button whose id is btn_dialog_negative.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pwd)).setText("old11111");
        AppTestSupport.click(d.findViewById(R.id.btn_dialog_negative));
        AppTestSupport.settle();

        OriginalPhoneNumActiivity original = HomeFlow.open(OriginalPhoneNumActiivity.class);
        // The old phone is sent a code and confirmed first, then the new number is entered and its
        // own code confirmed.
        AppTestSupport.click(original, R.id.btn_send_original_phone_num);
        AppTestSupport.settle();
        confirmCode(phone);
        LoginInputActivity input = HomeFlow.open(LoginInputActivity.class);
        AppTestSupport.type(input, R.id.edit_phone_num, newPhone);
        AppTestSupport.click(input, R.id.next);
        AppTestSupport.settle();
        confirmCode(newPhone);

        assertEquals("手机号已更换", HomeFlow.dialogMessage());
        // The user is looked up by the saved auth token, so this checks that the logged-in account
        // itself now carries the new number.
        assertEquals(newPhone, server.Store.userOfToken(UserPrefs.getInstance().getUserAuth()).getString("phone"));
    }
}
