package com.talnelia.fenbeitong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.VerifyCodeView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the home tests share: the next screen, the shown dialog, codes, a user of their own. */
final class HomeFlow {
    private static int users;

    private HomeFlow() {
    }

    /** The next screen the app started; fails unless it is the given activity. */
    static Intent next(Class<? extends Activity> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the next started screen, which must be the given activity. */
    static <T extends Activity> T open(Class<T> expected) {
        return Robolectric.buildActivity(expected, next(expected)).setup().get();
    }

    /** Drops the screens started so far. */
    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The message of the app's dialog shown last (DialogUtil's text_dialog_message), or null. */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView t = (TextView) d.findViewById(R.id.text_dialog_message);
        return t == null ? null : t.getText().toString();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes one tap a frame). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A finger tap on a list row (for lists that hear taps through an item touch listener). */
    static void tapRow(android.support.v7.widget.RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the code into the screen's VerifyCodeView, as a user would. */
    static void enterCode(Activity a, String code) {
        VerifyCodeView v = (VerifyCodeView) a.findViewById(R.id.verify_code);
        for (int i = 0; i < v.getChildCount(); i++) {
            View c = v.getChildAt(i);
            if (c instanceof EditText) {
                ((EditText) c).setText(code);
                return;
            }
        }
        throw new AssertionError("no input in VerifyCodeView");
    }

    /** Finds the first view showing the text under root, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A phone number no user of the stand-in server has. */
    static String freePhone() {
        String phone;
        do {
            phone = String.format("1360000%04d", ++users);
        } while (server.Store.findUser("phone", phone) != null);
        return phone;
    }

    /** A new employee of 星河科技 in the stand-in server, with its own phone; returns the phone. */
    static String newEmployee(String password) {
        JSONObject u = server.Store.findUser("phone", "13800000002");
        JSONObject copy = JSONObject.parseObject(u.toJSONString());
        copy.remove("id");
        String phone = freePhone();
        copy.put("phone", phone);
        copy.put("name", "测试" + users);
        copy.put("password", password);
        server.Store.put("users", copy, "tu");
        return phone;
    }
}
