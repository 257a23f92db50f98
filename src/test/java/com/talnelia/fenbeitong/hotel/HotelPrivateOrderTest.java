/*
 * Drives the private-stay booking flow through the app's screens against the test server. Each
 * test logs in as the employee, searches 杭州 in private mode, opens the same hotel and books its
 * first plan to reach the private order form. The first test sees the server refuse a form without
 * a contact phone, then fills it, creates the order and reads the kept order back from the
 * server's Store. The other tests drive the room-count wheel with raw touches, and the companion
 * selector with a result handed back by hand.
 */
package com.talnelia.fenbeitong.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelDetailActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelPrivateWriteOrderActivity;
import com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import server.Store;

/** A private stay: the private order form, its server checks, the order kept and the cashier it opens. */
@RunWith(RobolectricTestRunner.class)
public class HotelPrivateOrderTest {

    @BeforeClass
    public static void start() throws Exception {
        // Started once for the whole class; each test then logs in on its own through
        // HotelScreens.
        AppTestSupport.startServer();
    }

    @Test
    public void aPrivateOrderIsCheckedKeptAsPrivateAndGoesToTheCashier() throws Exception {
        HotelDetailActivity detail = HotelScreens.openHotel(
                HotelScreens.searchIn(HotelScreens.openPrivateHotelSearch(AppTestSupport.EMPLOYEE_PHONE), "杭州"),
                "全季酒店(杭州东站店)");
        HotelPrivateWriteOrderActivity activity = AppTestSupport.openStarted(HotelScreens.bookFirstPlan(detail),
                HotelPrivateWriteOrderActivity.class);

        // without a contact phone the server's pre-order refuses
        AppTestSupport.click(activity, R.id.btn_write_order_next);
        AppTestSupport.settle();
        // The refusal comes back as a toast, so the toast is read only after settling.
        assertEquals("请输入正确的联系人手机号", AppTestSupport.toast());

        // Later the kept order is found in Store by this phone number, so each test here uses its
        // own number (…670, …671).
        AppTestSupport.type(activity, R.id.text_contact_name, "13912345670");
        // Laying the screen out at 1080x4000 gives the guest list its rows, so allShown below can
        // find their fields.
        HotelScreens.layout(activity.getWindow().getDecorView());
        List<View> guestNames = new ArrayList<>();
        // The guest name fields carry the id text_room_count; allShown adds visible matches in
        // tree order, so index 0 is the first guest.
        HotelScreens.allShown(activity.findViewById(R.id.recycler_guest), R.id.text_room_count, guestNames);
        ((EditText) guestNames.get(0)).setText("赵六");
        AppTestSupport.click(activity, R.id.btn_write_order_next);
        AppTestSupport.settle();
        // The pre-order shows one room at the plan's nightly price.
        assertTrue(HotelScreens.texts(activity).toString(), HotelScreens.texts(activity).contains("1间 x ¥399.00"));

        AppTestSupport.click(activity, R.id.btn_hotel_create_order);
        AppTestSupport.settle();
        AppTestSupport.next(PrivateCashierV2Activity.class);
        // Exactly one order holds this contact phone. Its order_type of 2 is the value
        // openPrivateHotelSearch puts in the search intent for a private stay.
        List<JSONObject> kept = Store.list("hotel_orders", o -> "13912345670".equals(o.getString("contact_phone_no")));
        assertEquals(1, kept.size());
        assertEquals("H3002", kept.get(0).getString("hotel_code"));
        assertEquals(2, kept.get(0).getIntValue("order_type"));
        assertEquals("赵六", kept.get(0).getJSONArray("guests").getJSONObject(0).getString("name"));
    }

    /** Two rooms picked on the form are priced as two: the pre-order shows them, with no price change. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoRoomsPickedOnTheFormArePricedAsTwo() throws Exception {
        HotelDetailActivity detail = HotelScreens.openHotel(
                HotelScreens.searchIn(HotelScreens.openPrivateHotelSearch(AppTestSupport.EMPLOYEE_PHONE), "杭州"),
                "全季酒店(杭州东站店)");
        HotelPrivateWriteOrderActivity activity = AppTestSupport.openStarted(HotelScreens.bookFirstPlan(detail),
                HotelPrivateWriteOrderActivity.class);
        AppTestSupport.type(activity, R.id.text_contact_name, "13912345671");

        AppTestSupport.click(activity, R.id.rel_choose_room_num);
        AppTestSupport.settle();
        // the form scrolled to the wheel, a finger on its row below the middle, "2间"
        View wheel = activity.findViewById(R.id.wheel_room_num);
        // This scrolls the form so the wheel is on screen, and the 500 ms idle lets that scroll
        // and its layout finish before the wheel's position is read.
        wheel.requestRectangleOnScreen(new Rect(0, 0, wheel.getWidth(), wheel.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppTestSupport.assertTappable(wheel);
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f;
        // The tap lands a fifth of the wheel's height below its centre. For a 500 px wheel at y
        // 1000, that is 1000 + 250 + 100 = 1350, the row just under the middle.
        float y = at[1] + wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // The touches go to the root view so they pass through normal hit-testing, as a finger
        // would; DOWN and UP come at one point, 50 ms apart.
        wheel.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppTestSupport.click(activity, R.id.text_confirm_choose_room_num);
        AppTestSupport.settle();

        // If a 继续预订 dialog showed, the server would have reported a price change.
        assertFalse(HotelScreens.dialogTexts().toString(), HotelScreens.dialogTexts().contains("继续预订"));
        assertTrue(HotelScreens.texts(activity).toString(), HotelScreens.texts(activity).contains("2间 x ¥399.00"));
    }

    /** A companion picked in the selector that the add icon opens shows in the guest list on return. */
    @Test
    public void aCompanionPickedInTheSelectorIsAdded() throws Exception {
        HotelDetailActivity detail = HotelScreens.openHotel(
                HotelScreens.searchIn(HotelScreens.openPrivateHotelSearch(AppTestSupport.EMPLOYEE_PHONE), "杭州"),
                "全季酒店(杭州东站店)");
        // A controller is kept here so the form can be stopped and restarted around the selector,
        // the way a real return works.
        ActivityController<HotelPrivateWriteOrderActivity> form = Robolectric.buildActivity(
                HotelPrivateWriteOrderActivity.class, HotelScreens.bookFirstPlan(detail)).setup();
        AppTestSupport.settle();
        AppTestSupport.click(form.get(), R.id.img_add_companion);
        // This is the intent the form started for a result; passing it back to receiveResult makes
        // the result match the form's request.
        Intent pick = AppTestSupport.startedForResult(form.get(), SelectCompanionActivity.class);
        form.pause().stop();
        PassengerResponse companion = new PassengerResponse();
        companion.setId("u2105");
        companion.setName("吴芳");
        // The companion list travels as a Parcelable ArrayList under the key the form reads.
        shadowOf(form.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                "extra_key_selected_companions", new ArrayList<>(java.util.Collections.singletonList(companion))));
        // The form comes back to the front only after the result is queued, so it handles the
        // result as it would on return from the selector.
        form.restart().start().resume();
        AppTestSupport.settle();
        assertTrue(AppTestSupport.texts(form.get().findViewById(R.id.llPassengers)).toString(),
                AppTestSupport.texts(form.get().findViewById(R.id.llPassengers)).contains("吴芳"));
    }
}
