package com.talnelia.fenbeitong.report;

import static com.talnelia.fenbeitong.AppTestSupport.click;
import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.ui.MainActivity;


/** Steps the report tests share: a user of their own with orders, the next screen, the texts shown. */
final class ReportSteps {
    private static int users;

    private ReportSteps() {
    }

    /** A new employee of the company of the given user, logged in; returns the new user's row. */
    static JSONObject newUserLoggedIn(String likePhone) throws Exception {
        JSONObject u = server.Store.findUser("phone", likePhone);
        JSONObject copy = JSONObject.parseObject(u.toJSONString());
        copy.remove("id");
        String phone;
        do {
            phone = String.format("1350000%04d", ++users);
        } while (server.Store.findUser("phone", phone) != null);
        copy.put("phone", phone);
        copy.put("name", "报表" + users);
        copy.put("password", AppTestSupport.PASSWORD);
        server.Store.put("users", copy, "ru");
        AppTestSupport.logIn(phone, AppTestSupport.PASSWORD);
        forgetStarted();
        return copy;
    }

    /** An order of the user as the booking parts keep it in the order centre's "order_list_KIND". */
    static JSONObject order(JSONObject user, String kind, double price, long day) {
        JSONObject row = new JSONObject(true);
        row.put("user_id", user.getString("id"));
        row.put("company_id", user.getString("company_id"));
        row.put("total_price", price);
        row.put("price", price);
        row.put("create_time", day);
        row.put("checkin_date", day);
        row.put("status_desc", "已完成");
        server.Store.put("order_list_" + kind, row, "RO");
        row.put("order_id", row.getString("id"));
        return row;
    }

    /** The whole answer (code, msg, data) of a JSON post to the server as the logged-in user. */
    static JSONObject postJson(String path, String json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(System.getProperty("fenbeitong.host") + path)
                .addHeader("X-Auth-Token", com.talnelia.fenbeitong.airline.UserPrefs.getInstance().getUserAuth())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return JSONObject.parseObject(response.body().string());
        }
    }

    /** The mine page's workbench of the logged-in user. */
    static com.talnelia.fenbeitong.ui.Index.WorkPlatformActivity workbench() throws Exception {
        MainActivity main = AppTestSupport.openMain();
        click(main, com.talnelia.fenbeitong.R.id.rel_mine);
        click(main, com.talnelia.fenbeitong.R.id.rl_work);
        return open(com.talnelia.fenbeitong.ui.Index.WorkPlatformActivity.class);
    }

    /** All texts shown under the activity's window, joined by '|'. */
    static String texts(Activity a) {
        StringBuilder b = new StringBuilder();
        collect(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }

    /** The first visible view of the type under root, or null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = first(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A finger tap on one child view of a list row (for item-child touch listeners). */
    static void tapChild(android.support.v7.widget.RecyclerView list, int position, int childId) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View child = row.findViewById(childId);
        AppTestSupport.assertTappable(child);
        int[] at = new int[2];
        int[] base = new int[2];
        child.getLocationInWindow(at);
        list.getLocationInWindow(base);
        float x = at[0] - base[0] + child.getWidth() / 2f;
        float y = at[1] - base[1] + child.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A finger tap on the row of the list that shows the text. */
    static void clickRowWith(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                AppTestSupport.touchShown(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * A finger tap on a pager's tab, then its page slides in. Robolectric draws no frames, so the
     * frames that end the tab strip's and the pager's scrolls are drawn here.
     */
    static void touchTab(Activity a, String title) throws InterruptedException {
        AppTestSupport.drawFrame(a);
        AppTestSupport.touch(findText(a.getWindow().getDecorView(), title));
        AppTestSupport.settle();
        AppTestSupport.drawFrame(a);
        AppTestSupport.drawFrame(a);
        AppTestSupport.settle();
    }

    /** The first visible view showing the text (contained) under root, or null. */
    static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
