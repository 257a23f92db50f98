/*
 * Tests where the splash screen leads: to the guide after an update, to login once the guide has
 * been seen, and to the main screen for a logged-in user. welcome() builds WelcomeActivity and
 * advances the main looper two seconds, so its delayed start of the next screen runs.
 */
package com.talnelia.fenbeitong.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.ui.Index.WelcomeActivity;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.guide.GuideNoAnimActivity;
import com.talnelia.fenbeitong.ui.login.LoginActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    private static void welcome() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** After an update the guide shows once; skipping it opens the main screen, then never again. */
    @Test
    public void guideShowsOnceAfterAnUpdate() {
        // A stored guide version of 0 makes the guide due, as after an update.
        AppSettingsPrefs.getInstance().setGuideVersionCode(0);
        welcome();
        GuideNoAnimActivity guide = HomeFlow.open(GuideNoAnimActivity.class);
        AppTestSupport.click(guide, R.id.text_jump);
        assertTrue(guide.isFinishing());
        // MainActivity is set up from the intent the guide started; the second welcome() must then
        // lead to login, showing the guide is not shown again.
        Robolectric.buildActivity(MainActivity.class, AppTestSupport.next(MainActivity.class)).setup();

        welcome();
        AppTestSupport.next(LoginActivity.class);
    }

    @Test
    public void aLoggedInUserGoesStraightToMain() throws Exception {
        AppTestSupport.logInToMain(AppTestSupport.EMPLOYEE_PHONE);
        welcome();
        AppTestSupport.next(MainActivity.class);
    }
}
