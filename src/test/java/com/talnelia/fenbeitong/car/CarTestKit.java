package com.talnelia.fenbeitong.car;

import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.returnResult;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.car.SearchLocationActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the car tests share: opening the car screen from the home grid, clicks, shown texts. */
final class CarTestKit {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    private CarTestKit() {
    }

    private static <T extends Activity> ActivityController<T> keep(ActivityController<T> controller) {
        started.add(controller);
        return controller;
    }

    /**
     * Logs in as the employee and opens the car screen by the home grid's 用车 item. Location is
     * granted coarse only: with the fine permission the screen listens to GpsStatus, which
     * Robolectric's SDK 35 refuses (UnsupportedOperationException).
     */
    static CarActivity openCarFromHome() throws Exception {
        return openCarFromHome(AppTestSupport.EMPLOYEE_PHONE);
    }

    static CarActivity openCarFromHome(String phone) throws Exception {
        AppTestSupport.logIn(phone, AppTestSupport.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        return openCarFromGrid();
    }

    /** The home screen's 用车 item, for a user already logged in. */
    static CarActivity openCarFromGrid() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_service);
        View carItem = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains("用车")) {
                carItem = grid.getChildAt(i);
            }
        }
        forgetStarted();
        AppTestSupport.touch(carItem);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!CarActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the grid opened " + next);
        }
        CarActivity car = keep(Robolectric.buildActivity(CarActivity.class, next)).setup().get();
        AppTestSupport.settle();
        forgetStarted();
        return car;
    }

    /** From the home grid: the device's place is the pick-up, a searched place (国贸大厦) the destination. */
    static CarActivity carWithEstimate() throws Exception {
        return carWithEstimate(AppTestSupport.EMPLOYEE_PHONE);
    }

    static CarActivity carWithEstimate(String phone) throws Exception {
        CarActivity car = openCarFromHome(phone);
        assertTrue(texts(car).toString(), texts(car).contains("北京市东城区(39.90882,116.39747)"));

        SearchLocationActivity places = searchPlace(car, R.id.linear_destination, "国贸");
        assertEquals(places.getIntent().toString(), 102, places.getIntent().getIntExtra("type", 0));
        assertTrue(texts(places).contains("国贸大厦"));
        assertTrue(places.isFinishing());
        return car;
    }

    /** Taps the screen's place row, types the query on the place search and touches its first result, handed back to the screen. */
    static SearchLocationActivity searchPlace(Activity screen, int placeRow, String query) throws Exception {
        click(screen.findViewById(placeRow));
        Intent search = startedForResult(screen, SearchLocationActivity.class);
        SearchLocationActivity places = start(SearchLocationActivity.class, search);
        ((EditText) places.findViewById(R.id.edit_search)).setText(query);
        AppTestSupport.settle();
        AppTestSupport.touchRow((ListView) places.findViewById(R.id.listview), 0);
        returnResult(screen, search, places);
        return places;
    }

    /**
     * Call in @After (FreshProcess resets the debounce): destroys this test's
     * screens so their polling stops, and resets BaseActivity's last click time, which the next
     * test's clock would otherwise lie before.
     */
    static void allowNextApp() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // destroyed screens stop their polling (bound to DESTROY) before the next test's app
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen already finished, or SDK 35 refusing the GpsStatus listener removal
            }
        }
        started.clear();
        com.talnelia.fenbeitong.Utils.ClickUtil.sLastClickTime = 0;
    }

    /** Clicks as a user does: the debouncing click listeners need the looper to run in between. */
    static void click(View view) {
        // BaseActivity drops a click within 400 ms of the last one (ClickUtil)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        AppTestSupport.assertTappable(view);
        view.performClick();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        T activity = keep(Robolectric.buildActivity(type, intent)).setup().get();
        AppTestSupport.settle();
        return activity;
    }

    /** 事由 on the fill order: the reasons' wheel, its middle item, 确定. */
    static void pickReason(Activity fill) {
        click(fill.findViewById(R.id.ll_reason));
        Dialog reasons = latestDialog();
        tapWheel(reasons.findViewById(R.id.wheel_choose_tips));
        click(reasons.findViewById(R.id.tv_confirm));
    }

    /** Picks the middle item of a wheel by tapping it. */
    static void tapWheel(View wheel) {
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, y, 0));
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
