/*
 * Runs the app's start-up under Robolectric. One test follows a fresh install from the launcher
 * screen through the guide to the main screen. The other keeps a destroyed guide screen in memory
 * and waits until a heap analysis service is started, with no uncaught exception on any thread. A
 * static field holds that screen between the steps and is cleared in finally.
 */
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
        // The server must be up before any test's app makes a request.
        server.Server.startOnce();
    }

    @Test
    public void aFreshInstallStartsAtWelcomeAndShowsTheGuideThenTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FenbeitongApplication);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher activity must be the welcome screen.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        // Advances the main looper's clock by 3 s, so work the welcome screen posted with a delay
        // up to then runs and starts its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideNoAnimActivity.class.getName(), next.getComponent().getClassName());
        GuideNoAnimActivity guide = Robolectric.buildActivity(GuideNoAnimActivity.class, next).setup().get();
        // click fails unless the skip view is shown, sized and shows a word or picture, then taps
        // it and runs what the tap posted.
        AppTestSupport.click(guide.findViewById(R.id.text_jump));
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A screen held in memory after it was left: LeakCanary dumps the heap and starts its analysis, and the app lives on. */
    @Test
    public void aLeftScreenStillInMemoryIsAnalysedAndTheAppLivesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A thread-safe list, because the handler may add from another thread while this thread
        // reads it.
        java.util.List<Throwable> died = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        // the app's crash handler ends the process; here a death is noted instead
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died.add(e));
        try {
            org.robolectric.android.controller.ActivityController<GuideNoAnimActivity> guide =
                    Robolectric.buildActivity(GuideNoAnimActivity.class).setup();
            // tap first lets 500 ms of looper time pass, so the click debounce does not refuse it.
            com.talnelia.fenbeitong.AppTestSupport.tap(guide.get().findViewById(R.id.text_jump));
            guide.pause().stop().destroy();
            // A static reference keeps the destroyed activity reachable, so it stays in memory
            // after it was left.
            leftScreen = guide.get();
            boolean analysed = false;
            // Up to 60 rounds, each 1 s of looper time plus 200 ms of real time for background
            // threads; stops once a service match is seen or any throwable was noted.
            for (int i = 0; i < 60 && !analysed && died.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(200);
                // Drains every service started so far; one match is enough, since analysed is only
                // ever set, never reset.
                for (Intent s = shadowOf(app).getNextStartedService(); s != null; s = shadowOf(app).getNextStartedService()) {
                    analysed |= s.getComponent().getClassName().endsWith("HeapAnalyzerService");
                }
            }
            // Comparing the printed list makes a failure show the throwables themselves.
            assertEquals("[]", died.toString());
            assertTrue(analysed);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            // Lets the screen be collected after the test.
            leftScreen = null;
        }
    }

    private static Object leftScreen;
}
