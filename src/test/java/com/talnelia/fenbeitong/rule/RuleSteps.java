package com.talnelia.fenbeitong.rule;

import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.next;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.Index.WorkPlatformActivity;
import com.talnelia.fenbeitong.ui.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Steps the rule tests share: the admin's workbench, taps, the screens started, texts shown. */
final class RuleSteps {
    private static int names;

    private RuleSteps() {
    }

    /** Logs in as the admin and opens the workbench from the mine page. */
    static WorkPlatformActivity workbench() throws Exception {
        // ClickUtil's last click (app-wide, not reset with the app) would refuse this test's taps
        com.talnelia.fenbeitong.Utils.ClickUtil.sLastClickTime = 0;
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        forgetStarted();
        tap(main.findViewById(R.id.rel_mine));
        tap(main.findViewById(R.id.rl_work));
        WorkPlatformActivity work = open(WorkPlatformActivity.class, next(WorkPlatformActivity.class));
        forgetStarted();
        return work;
    }

    /** From the workbench, taps the entry and opens the screen it starts. */
    static <T extends Activity> T fromWorkbench(int entry, Class<T> screen) throws Exception {
        WorkPlatformActivity work = workbench();
        tap(work.findViewById(entry));
        return open(screen, next(screen));
    }

    /** The text of the last toast (the app's SuperToast carries its own view), or null. */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join("", texts(t.getView()));
    }

    /** A rule name no earlier test used. */
    static String name(String prefix) {
        return prefix + System.nanoTime() % 100000 + "-" + (++names);
    }

    /** A finger tap on a view inside a RecyclerView (lists that hear taps through an item touch listener). */
    static void tapIn(android.support.v7.widget.RecyclerView list, View target) {
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
