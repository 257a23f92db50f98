package com.talnelia.fenbeitong.rule;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

/** A step the rule tests share beside AppTestSupport's: a finger tap inside a list. */
final class RuleSteps {

    private RuleSteps() {
    }

    /** A finger tap on a view inside a RecyclerView (lists that hear taps through an item touch listener). */
    static void tapIn(android.support.v7.widget.RecyclerView list, View target) {
        com.talnelia.fenbeitong.AppTestSupport.assertTappable(target);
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
