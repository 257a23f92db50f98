package com.talnelia.fenbeitong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.login.LoginActivity;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * What the job tests share: the stand-in server, letting the main looper run what the app posted
 * (the server's answers included), and logging in through the app's own login screen.
 */
public final class AppTestSupport {

    public static final String ADMIN_PHONE = "13800000001";
    public static final String EMPLOYEE_PHONE = "13800000002";
    public static final String PASSWORD = "abc12345";

    private AppTestSupport() {
    }

    /** Starts the stand-in server once a JVM; call it in @BeforeClass, before any request. */
    public static void startServer() throws Exception {
        server.Server.startOnce();
    }

    /** Runs the main looper for about a second of app time while the server answers. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    /** Logs in by phone and password on the login screen, as a user would. */
    public static void logIn(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone_num)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(password);
        login.findViewById(R.id.text_login).performClick();
        settle();
        if (!UserPrefs.getInstance().isLoggedIn()) {
            throw new AssertionError("login failed for " + phone);
        }
    }
}
