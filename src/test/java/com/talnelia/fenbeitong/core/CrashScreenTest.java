/*
 * Calls the uncaught-exception handler the app installed at startup, with process exit blocked,
 * then checks the crash screen's intent, its text and its restart button. crash puts a
 * SecurityManager in place that lets every check pass except exit, calls the handler, and swallows
 * the SecurityException raised when exit is attempted. The previous SecurityManager and default
 * handler are put back in finally blocks, whatever happens.
 */
package com.talnelia.fenbeitong.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.exception.UncaughtExceptionMessageActivity;
import com.talnelia.fenbeitong.ui.Index.WelcomeActivity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An uncaught exception opens the crash screen with the message; 重新启动 starts the app again. */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    /** The handler ends the process after starting the crash screen; here that exit is refused. */
    @SuppressWarnings("removal")
    private static void crash(Thread.UncaughtExceptionHandler handler, Throwable t) {
        // Kept so the previous manager, usually none, is restored afterwards.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Raised from inside System.exit's check, so the handler stops there and control
                // returns to the catch below.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), t);
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // Restored in finally so no later code in the JVM runs under the exit-blocking
            // manager.
            System.setSecurityManager(old);
        }
    }

    @Test
    public void crashOpensTheCrashScreenWithTheMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // the handler the app installed when it started
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            crash(Thread.getDefaultUncaughtExceptionHandler(), new IllegalStateException("订单状态异常"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }

        // The crash screen must be the next activity the application started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UncaughtExceptionMessageActivity.class.getName(), intent.getComponent().getClassName());
        UncaughtExceptionMessageActivity screen =
                Robolectric.buildActivity(UncaughtExceptionMessageActivity.class, intent).setup().get();
        String shown = ((TextView) screen.findViewById(R.id.text_content)).getText().toString();
        // The screen shows the exception's class name and message in the "class: message" form.
        assertTrue(shown, shown.contains("java.lang.IllegalStateException: 订单状态异常"));

        AppTestSupport.click(screen.findViewById(R.id.text_restart));
        // lets ButterKnife's click debouncing take clicks again (it re-enables them on the looper)
        shadowOf(Looper.getMainLooper()).idle();
        // Restarting starts WelcomeActivity and finishes the crash screen.
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
