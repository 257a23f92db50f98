/*
 * Feeds hand-built HTTP 200 responses through ApiCallBack.parseNetworkResponse with ImUrlResult as
 * the entity class. The tests check what comes back for each shape of data and what error types 2
 * and 7 do. A listener appends each onFailure call to failures, and parse idles the main looper
 * afterwards, so each test checks results only after the work posted to the main thread has run.
 */
package com.talnelia.fenbeitong.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiCallBack;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.ImUrlResult;
import com.talnelia.fenbeitong.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** How ApiCallBack reads the gateway envelope: the data shapes, and what each error type does. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeRulesTest {

    /**
     * Filled as flat triples of code, message and data, one triple per onFailure call; empty means
     * onFailure never ran.
     */
    private final List<Object> failures = new ArrayList<>();

    private final ApiRequestListener<Object> listener = new ApiRequestListener<Object>() {
        @Override
        public void onSuccess(Object response) {
        }

        @Override
        public void onFailure(long code, String message, String data) {
            failures.add(code);
            failures.add(message);
            failures.add(data);
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * The URL only fills the request the Response builder needs; the parse works on the JSON body.
     */
    private Object parse(String json) {
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/im/url").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
        // An anonymous subclass of ApiCallBack, with ImUrlResult passed as the entity class.
        Object parsed = new ApiCallBack<Object>(listener, ImUrlResult.class) {
        }.parseNetworkResponse(response, 0);
        // Runs whatever the parse posted to the main thread, such as starting the login screen or
        // showing a dialog, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return parsed;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void dataComesAsTheEntityAListOrText() {
        // An object becomes one ImUrlResult and an array a List of them. An empty array gives an
        // empty list, {} an entity with a null url, and a string is returned as it is.
        ImUrlResult one = (ImUrlResult) parse("{\"code\":0,\"msg\":\"success\",\"type\":0,\"data\":{\"url\":\"http://a\"}}");
        assertEquals("http://a", one.getUrl());
        List<?> many = (List<?>) parse("{\"code\":0,\"type\":0,\"data\":[{\"url\":\"http://a\"},{\"url\":\"http://b\"}]}");
        assertEquals("http://b", ((ImUrlResult) many.get(1)).getUrl());
        assertTrue(((List<?>) parse("{\"code\":0,\"type\":0,\"data\":[]}")).isEmpty());
        assertNull(((ImUrlResult) parse("{\"code\":0,\"type\":0,\"data\":{}}")).getUrl());
        assertEquals("ok", parse("{\"code\":0,\"type\":0,\"data\":\"ok\"}"));
        assertTrue(failures.isEmpty());
    }

    @Test
    public void successWithNullDataGivesAnEmptyEntity() {
        // Success with null data gives an empty entity rather than null, and it is not treated as
        // a failure.
        ImUrlResult none = (ImUrlResult) parse("{\"code\":0,\"msg\":\"success\",\"type\":0,\"data\":null}");
        assertNotNull(none);
        assertNull(none.getUrl());
        assertTrue(failures.isEmpty());
    }

    @Test
    public void signedOutElsewhereGoesBackToLogin() {
        // A token is stored first so the app starts out logged in.
        UserPrefs.getInstance().setUserAuth("tk-old");
        // Type 2 returns null without calling onFailure, logs the user out and starts
        // LoginActivity.
        assertNull(parse("{\"code\":401001,\"msg\":\"账号已在其他设备登录\",\"type\":2}"));
        assertTrue(failures.isEmpty());
        assertFalse(UserPrefs.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typeSevenShowsTheMessageInADialog() {
        // A LoginActivity is set up first, so a screen is showing when the type 7 message appears.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Type 7 returns null, does not call onFailure, and shows msg in a dialog instead.
        assertNull(parse("{\"code\":3001,\"msg\":\"审批单已过期，请重新提交\",\"type\":7}"));
        assertTrue(failures.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "审批单已过期，请重新提交"));
    }
}
