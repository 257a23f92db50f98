package com.talnelia.fenbeitong.people;

import static com.talnelia.fenbeitong.AppTestSupport.findText;
import static com.talnelia.fenbeitong.AppTestSupport.next;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/** Steps the people tests share beside AppTestSupport's: the admin's mine page, list rows by their text. */
final class PeopleSteps {

    private PeopleSteps() {
    }

    /** Logs in as the admin and opens the mine page, then taps the entry and opens its screen. */
    static <T extends Activity> T fromMine(int entry, Class<T> screen) throws Exception {
        MainActivity main = AppTestSupport.logInToMain(AppTestSupport.ADMIN_PHONE);
        tap(main.findViewById(R.id.rel_mine));
        tap(in(main, com.talnelia.fenbeitong.ui.Index.MineFragment.class).findViewById(entry));
        return open(screen, next(screen));
    }

    /** The view of the main screen's tab fragment of the given type. */
    static View in(MainActivity main, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError(fragment.getSimpleName() + " not shown");
    }

    /** A finger tap on the row of the list that shows the text (lists that hear taps by touch). */
    static void tapRow(android.support.v7.widget.RecyclerView list, String text) {
        list.scrollToPosition(0);
        for (int page = 0; page < 20 && !shows(list, text); page++) list.scrollBy(0, Math.max(1, list.getHeight() / 2));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (findText(row, text) == null) continue;
            AppTestSupport.assertTappable(row);
            float x = row.getLeft() + row.getWidth() / 2f;
            float y = row.getTop() + row.getHeight() / 2f;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            long t = android.os.SystemClock.uptimeMillis();
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** A finger tap on the item of a ListView of the screen whose row shows the text (lists that hear item clicks). */
    static void tapListRow(Activity activity, String text) {
        List<android.widget.ListView> lists = new ArrayList<>();
        listViews(activity.getWindow().getDecorView(), lists);
        List<String> seen = new ArrayList<>();
        for (android.widget.ListView list : lists) {
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                seen.addAll(texts(row));
                if (findText(row, text) == null) continue;
                // the row as the list shows it
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                row = list.getChildAt(i - list.getFirstVisiblePosition());
                AppTestSupport.touch(row);
                return;
            }
        }
        throw new AssertionError("no list row shows " + text + ": " + seen);
    }

    private static void listViews(View v, List<android.widget.ListView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.widget.ListView) out.add((android.widget.ListView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) listViews(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static boolean shows(ViewGroup list, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) return true;
        }
        return false;
    }

    /** A finger tap on the child view of the list's row that shows the text (item child listeners). */
    static void tapChild(android.support.v7.widget.RecyclerView list, String rowText, int childId) {
        list.scrollToPosition(0);
        for (int page = 0; page < 20 && !shows(list, rowText); page++) list.scrollBy(0, Math.max(1, list.getHeight() / 2));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), rowText) != null) row = list.getChildAt(i);
        }
        assertTrue("no row shows " + rowText + ": " + texts(list), row != null);
        View child = row.findViewById(childId);
        AppTestSupport.assertTappable(child);
        android.graphics.Rect r = new android.graphics.Rect();
        child.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(child, r);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
