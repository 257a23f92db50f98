/*
 * Tests the 推荐提醒 reminder screens reached from the workbench. The first test only checks the row
 * labels. The second clears the admin's stored reminders on the server, turns on the nearby hotel
 * option, and checks both the server record and the reminder page's state text. That reminder page
 * is built through an ActivityController so it can be paused and resumed after the hotel screen
 * saves.
 */
package com.talnelia.fenbeitong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.Index.WorkPlatformActivity;
import com.talnelia.fenbeitong.ui.remind.RemindRecommendActivity;
import com.talnelia.fenbeitong.ui.remind.RemindRecommendHotelActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /** Each reminder row of 推荐提醒 names its recommendation beside its state. */
    @Test
    public void eachReminderRowIsNamed() throws Exception {
        // The page is reached through the workbench row rather than built directly, so the row's
        // link is tested too.
        AppTestSupport.touchShown(AppTestSupport.workbench().findViewById(R.id.linear_remind_recommend));
        RemindRecommendActivity remind = AppTestSupport.open(RemindRecommendActivity.class);
        java.util.List<String> shown = AppTestSupport.texts(remind);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "机票推荐设置", "低价推荐", "乘坐火车推荐", "火车推荐设置", "往返车次推荐")));
    }

    /**
     * From the workbench the admin turns on nearby cheaper hotels; a distance is required first,
     * then the setting is kept and the reminder page shows it on.
     */
    @Test
    public void hotelRecommendationIsTurnedOn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        // Removing the admin's reminders record makes the hotel state start at 未开启, whatever
        // earlier tests saved.
        server.Store.remove("reminders", "u2001");
        WorkPlatformActivity work = Robolectric.buildActivity(WorkPlatformActivity.class).setup().get();
        AppTestSupport.settle();
        AppTestSupport.forgetStarted();
        AppTestSupport.touchShown(work.findViewById(R.id.linear_remind_recommend));
        // The intent the row started is used to build the page through a controller, so its
        // lifecycle can be driven later.
        ActivityController<RemindRecommendActivity> remind = Robolectric.buildActivity(
                RemindRecommendActivity.class, AppTestSupport.next(RemindRecommendActivity.class)).setup();
        AppTestSupport.settle();
        assertEquals("未开启", AppTestSupport.text(remind.get(), R.id.text_hotel_switch_2));

        AppTestSupport.click(remind.get(), R.id.linear_hotel_setting);
        RemindRecommendHotelActivity hotel = HomeFlow.open(RemindRecommendHotelActivity.class);
        AppTestSupport.settle();
        ((CompoundButton) hotel.findViewById(R.id.switch_nearby)).setChecked(true);
        // Nearby switched on with no distance must be refused: the screen stays open and
        // cheap_reminder stays unset on the server.
        AppTestSupport.click(hotel, R.id.actionbar_right);
        AppTestSupport.settle();
        assertFalse(hotel.isFinishing());
        assertEquals(null, server.Store.get("reminders", "u2001").getJSONObject("hotel").getString("cheap_reminder"));

        // With a radius of 3 the save goes through, storing cheap_reminder "1" and round_radius
        // "3".
        AppTestSupport.type(hotel, R.id.edit_nearby, "3");
        AppTestSupport.click(hotel, R.id.actionbar_right);
        AppTestSupport.settle();
        assertTrue(hotel.isFinishing());
        JSONObject kept = server.Store.get("reminders", "u2001").getJSONObject("hotel");
        assertEquals("1", kept.getString("cheap_reminder"));
        assertEquals("3", kept.getString("round_radius"));

        // Pausing and resuming the reminder page gives it the chance to show the saved setting.
        remind.pause().resume();
        AppTestSupport.settle();
        assertEquals("已开启", AppTestSupport.text(remind.get(), R.id.text_hotel_switch_2));
    }
}
