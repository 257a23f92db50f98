package com.talnelia.fenbeitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.Index.WorkPlatformActivity;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.login.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * What the job tests share: the stand-in server, letting the main looper run what the app posted
 * (the server's answers included), logging in through the app's own login screen, and the small
 * steps of a user: the screens started, taps, typing, the texts and toasts shown.
 */
public final class AppTestSupport {

    public static final String ADMIN_PHONE = "13800000001";
    public static final String EMPLOYEE_PHONE = "13800000002";
    public static final String PASSWORD = "abc12345";

    private static int names;

    private AppTestSupport() {
    }

    /** Starts the stand-in server once a JVM; call it in @BeforeClass, before any request. */
    public static void startServer() throws Exception {
        server.Server.startOnce();
    }

    /** Drops a route a test registered over the stand-in's own, so the stand-in answers it again. */
    public static void dropRoute(String key) throws Exception {
        java.lang.reflect.Field routes = server.Routes.class.getDeclaredField("exact");
        routes.setAccessible(true);
        ((java.util.Map<?, ?>) routes.get(null)).remove(key);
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

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Drops the screens started so far. */
    public static void forgetStarted() {
        while (nextStarted() != null) {
        }
    }

    /** The next screen the app started; fails unless it is the given activity. */
    public static Intent next(Class<? extends Activity> expected) {
        Intent next = nextStarted();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Builds the activity from the intent, sets it up and lets the server answer. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the next started screen (which must be the given activity) and lets the server answer. */
    public static <T extends Activity> T open(Class<T> expected) throws InterruptedException {
        return open(expected, next(expected));
    }

    /** Opens the screen of a started intent (which must be the given activity) and lets the server answer. */
    public static <T extends Activity> T openStarted(Intent started, Class<T> expected) throws InterruptedException {
        assertNotNull("no screen opened, expected " + expected.getSimpleName(), started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return open(expected, started);
    }

    /** The intent the activity started for a result, of the expected screen (others skipped). */
    public static Intent startedForResult(Activity activity, Class<? extends Activity> expected) {
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next != null && (next.intent.getComponent() == null
                || !expected.getName().equals(next.intent.getComponent().getClassName())));
        assertTrue(expected.getSimpleName() + " was not started", next != null);
        return next.intent;
    }

    /** Logs in as the user and opens the app's main screen. */
    public static MainActivity logInToMain(String phone) throws InterruptedException {
        // ClickUtil's last click (app-wide, not reset with the app) would refuse this test's taps
        ClickUtil.sLastClickTime = 0;
        logIn(phone, PASSWORD);
        return openMain();
    }

    /** Opens the app's main screen, lets the server answer and forgets the screens it started (the home guide). */
    public static MainActivity openMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        forgetStarted();
        return main;
    }

    /** Logs in as the admin and opens the workbench from the mine page. */
    public static WorkPlatformActivity workbench() throws InterruptedException {
        MainActivity main = logInToMain(ADMIN_PHONE);
        tap(main.findViewById(R.id.rel_mine));
        tap(main.findViewById(R.id.rl_work));
        WorkPlatformActivity work = open(WorkPlatformActivity.class, next(WorkPlatformActivity.class));
        forgetStarted();
        return work;
    }

    /** From the admin's workbench, taps the entry and opens the screen it starts. */
    public static <T extends Activity> T fromWorkbench(int entry, Class<T> screen) throws InterruptedException {
        WorkPlatformActivity work = workbench();
        tap(work.findViewById(entry));
        return open(screen, next(screen));
    }

    /** A name no earlier test used. */
    public static String name(String prefix) {
        return prefix + System.nanoTime() % 100000 + "-" + (++names);
    }

    /** Hands the finished screen's result back to the screen that started it, and lets the server answer. */
    public static void returnResult(Activity caller, Intent started, Activity finished) throws InterruptedException {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /**
     * Fails unless a user could tap the view: it is shown, has a size, and it or a shown view
     * inside it carries a word or a picture.
     */
    public static void assertTappable(View v) {
        assertTrue("no view to tap", v != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not on the screen, or 0 px: " + v, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue("no word or picture: " + v, showsSomething(v));
    }

    private static boolean showsSomething(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            for (android.graphics.drawable.Drawable d : t.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
            return t.getText().toString().trim().length() > 0 || t.getHint() != null && t.getHint().length() > 0
                    || v instanceof android.widget.CompoundButton;
        }
        if (v instanceof android.widget.ImageView) {
            return ((android.widget.ImageView) v).getDrawable() != null || v.getBackground() != null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return v.getClass() != View.class || v.getBackground() != null;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes one tap a frame). */
    public static void click(View v) {
        assertTappable(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the activity's view with this id, then the main looper runs what it posted. */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A user's tap: only on an enabled view, after the click debounce (400 ms) has passed. */
    public static void tap(View v) {
        assertTrue("not tappable: " + v, v != null && v.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTappable(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap on a list row (for lists that hear taps through an item touch listener). */
    public static void tapRow(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger tap where the view shows (a list row, say): its window gets a touch down and up at
     * the view's centre, so the tap reaches only the listener a user's finger would reach.
     */
    public static void touch(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTappable(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Scrolls the view into its window, as a finger would, and touches it where it shows. */
    public static void touchShown(View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        touch(v);
    }

    /** A finger tap on the row at this position of a ListView, scrolled to first. */
    public static void touchRow(android.widget.ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /** Opens the form's custom field with this title (its recycler_custom row), types the text there and hands it back. */
    public static void fillCustomField(Activity form, String title, String text) throws InterruptedException {
        tap((View) findText(form.findViewById(R.id.recycler_custom), title).getParent());
        Intent asked = startedForResult(form, com.talnelia.fenbeitong.ui.customfields.CustomizeFieldsActivity.class);
        Activity field = open(com.talnelia.fenbeitong.ui.customfields.CustomizeFieldsActivity.class, asked);
        type(field, R.id.edit_customize_field, text);
        tap(field.findViewById(R.id.actionbar_right));
        returnResult(form, asked, field);
    }

    /** Draws one frame of the activity's window, which ends the scrolls and slides in progress (Robolectric draws none by itself). */
    public static void drawFrame(Activity a) {
        View d = a.getWindow().getDecorView();
        d.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(d.getWidth(), d.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Types the text into the activity's EditText with this id. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the last toast (the app's own toasts, SuperToast too, carry their own view), or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join("", texts(t.getView()));
    }

    /** The texts (trimmed, not empty) of the visible views of the activity's window, in order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts (trimmed, not empty) of the visible views under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts of the shown views with this id, in screen order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The texts of root's TextViews with these ids, in the order they show from left to right. */
    public static List<String> leftToRight(View root, int... ids) {
        java.util.TreeMap<Integer, String> shown = new java.util.TreeMap<>();
        for (int id : ids) {
            int[] at = new int[2];
            root.findViewById(id).getLocationOnScreen(at);
            shown.merge(at[0], ((TextView) root.findViewById(id)).getText().toString(), (a, b) -> a + "|" + b);
        }
        return new ArrayList<>(shown.values());
    }

    /** Where the view's top stands in its window, in px (a smaller value shows higher up). */
    public static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    /** The words shown under root on the view's row (their heights overlap it), left to right: a caption, then its amount. */
    public static List<String> row(View root, View v) {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.TreeMap<Integer, String> shown = new java.util.TreeMap<>();
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        int top = at[1];
        for (View t : shownViews(root)) {
            t.getLocationOnScreen(at);
            String word = t instanceof TextView ? ((TextView) t).getText().toString().trim() : "";
            if (!word.isEmpty() && at[1] < top + v.getHeight() && top < at[1] + t.getHeight()) {
                shown.merge(at[0], word, (a, b) -> a + "|" + b);
            }
        }
        return new ArrayList<>(shown.values());
    }

    /** Fails unless the amount's row under root reads the caption, then the amount, and nothing else. */
    public static void assertCaptioned(String caption, View root, View amount) {
        assertEquals(java.util.Arrays.asList(caption, ((TextView) amount).getText().toString().trim()), row(root, amount));
    }

    private static List<View> shownViews(View v) {
        List<View> out = new ArrayList<>();
        if (v.isShown()) {
            out.add(v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(shownViews(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view under root showing the text (trimmed), or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
