package com.talnelia.fenbeitong.intl;

import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static com.talnelia.fenbeitong.AppTestSupport.openStarted;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalAirLineActivity;



/** The steps the international flight tests take as a user: screens opened as the app opens them. */
final class IntlSteps {

    private IntlSteps() {
    }

    /** A click as a finger gives it: the app's and ButterKnife's debouncing are past. */
    static void click(View v) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ClickUtil.sLastClickTime = 0;
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        AppTestSupport.assertTappable(v);
        v.performClick();
    }

    /** A finger's tap on a row of a RecyclerView, where it shows. */
    static void tapRow(android.support.v7.widget.RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        AppTestSupport.assertTappable(list.findViewHolderForAdapterPosition(position).itemView);
        AppTestSupport.tapRow(list, position);
    }

    /** Finds the first shown view with this text under root, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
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

    /** The texts a dialog shows, joined. */
    static String dialogText(android.app.Dialog d) {
        StringBuilder out = new StringBuilder();
        all(d.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void all(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown()) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }


    private static int users;

    /** A new employee of 星河科技 in the stand-in server, with its own phone; returns the phone. */
    static String newEmployee() {
        com.alibaba.fastjson.JSONObject copy = com.alibaba.fastjson.JSONObject.parseObject(
                server.Store.findUser("phone", AppTestSupport.EMPLOYEE_PHONE).toJSONString());
        copy.remove("id");
        String phone;
        do {
            phone = String.format("1350000%04d", ++users);
        } while (server.Store.findUser("phone", phone) != null);
        copy.put("phone", phone);
        copy.put("name", "国际" + users);
        server.Store.put("users", copy, "iu");
        return phone;
    }

    static String userId(String phone) {
        return server.Store.findUser("phone", phone).getString("id");
    }

    /** A traveller of the user kept by the server, with a passport valid for years. */
    static com.alibaba.fastjson.JSONObject traveller(String phone, String name, String passport) {
        com.alibaba.fastjson.JSONObject c = new com.alibaba.fastjson.JSONObject(true);
        c.put("user_id", userId(phone));
        c.put("name", name);
        c.put("pinyin", name);
        c.put("family_name", "WANG");
        c.put("given_name", "XIAOMING");
        c.put("phone_num", "13912345678");
        c.put("gender", 1);
        c.put("birth_date", "1990-05-20");
        c.put("nationality", "CN");
        c.put("nationality_name", "中国");
        com.alibaba.fastjson.JSONObject type = new com.alibaba.fastjson.JSONObject(true);
        type.put("key", 2);
        type.put("value", "护照");
        c.put("id_type", type);
        c.put("id_number", passport);
        c.put("cert_valid_date", "2035-12-31");
        c.put("is_employee", false);
        c.put("frequent_type", 2);
        c.put("last_used", System.currentTimeMillis());
        return server.Store.put("companions", c, "fq");
    }

    /** Logs in and opens international flights from the home grid's second service. */
    static InternationalAirLineActivity openIntlSearch(String phone) throws Exception {
        AppTestSupport.logIn(phone, AppTestSupport.PASSWORD);
        MainActivity main = AppTestSupport.openMain();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_service);
        AppTestSupport.touch(grid.findViewHolderForAdapterPosition(1).itemView);
        return openStarted(nextStarted(), InternationalAirLineActivity.class);
    }
}
