package com.talnelia.fenbeitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talnelia.fenbeitong.app.FenbeitongApplication;
import com.talnelia.fenbeitong.ui.Index.WelcomeActivity;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.guide.GuideNoAnimActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        server.Server.startOnce();
    }

    @Test
    public void aFreshInstallStartsAtWelcomeAndShowsTheGuideThenTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FenbeitongApplication);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideNoAnimActivity.class.getName(), next.getComponent().getClassName());
        GuideNoAnimActivity guide = Robolectric.buildActivity(GuideNoAnimActivity.class, next).setup().get();
        AppTestSupport.click(guide.findViewById(R.id.text_jump));
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
