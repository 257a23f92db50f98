package com.talnelia.fenbeitong.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.VerifyCodeView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps the home tests share: the next screen, the shown dialog, codes, a user of their own. */
final class HomeFlow {
    private static int users;

    private HomeFlow() {
    }

    /** Opens the next started screen, which must be the given activity (no settling). */
    static <T extends Activity> T open(Class<T> expected) {
        return Robolectric.buildActivity(expected, AppTestSupport.next(expected)).setup().get();
    }

    /** Opens the 我的 tab by a finger and lets the pager slide there (a phone draws its frames meanwhile). */
    static void mine(Activity main) {
        AppTestSupport.touch(main.findViewById(R.id.rel_mine));
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        AppTestSupport.drawFrame(main);
    }

    /** The message of the app's dialog shown last (DialogUtil's text_dialog_message), or null. */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView t = (TextView) d.findViewById(R.id.text_dialog_message);
        return t == null ? null : t.getText().toString();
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
