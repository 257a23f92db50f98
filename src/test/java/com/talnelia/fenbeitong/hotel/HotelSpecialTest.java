/*
 * Checks the special-requests screen of the hotel order form end to end. A Shanghai hotel is
 * booked up to the form, the requests screen is built from the Intent the form starts, options are
 * tapped, a note is typed and the result is handed back to the form. The form's summary line is
 * then checked, the order is placed through the pre-order screen, and the order the Store keeps is
 * inspected for its request codes and note.
 */
package com.talnelia.fenbeitong.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.HotelPreOrderActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSpecialActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelWriteOrderActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The special requests of the order form: the hotel's option groups, one choice a group, shown back on the form and sent with the order. */
@RunWith(RobolectricTestRunner.class)
public class HotelSpecialTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /** Taps the option row showing the text (its ll_layout, which takes the choice). */
    private static void choose(HotelSpecialActivity special, String option) {
        // Lays out the window first so the recycler rows exist to be searched.
        HotelScreens.layout(special.getWindow().getDecorView());
        TextView text = HotelScreens.find(special.findViewById(R.id.recycler_selected_list), option);
        AppTestSupport.click(((View) text.getParent()).findViewById(R.id.ll_layout));
    }

    @Test
    public void chosenRequestsAreShownOnTheFormAndSentWithTheOrder() throws Exception {
        // Chains a search in 上海, the named hotel and its first rate plan; the Intent that booking
        // returns opens the order form.
        HotelWriteOrderActivity form = AppTestSupport.open(HotelWriteOrderActivity.class,
                HotelScreens.bookFirstPlan(HotelScreens.openHotel(HotelScreens.searchIn(
                        HotelScreens.openHotelSearch(AppTestSupport.EMPLOYEE_PHONE), "上海"), "亚朵酒店(上海陆家嘴店)")));
        AppTestSupport.click(form, R.id.ll_special);
        Intent open = AppTestSupport.next(HotelSpecialActivity.class);
        HotelSpecialActivity special = Robolectric.buildActivity(HotelSpecialActivity.class, open).setup().get();

        List<String> shown = HotelScreens.texts(special);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "房型要求", "尽量安排无烟房", "尽量安排高楼层", "床型要求", "尽量安排大床", "尽量安排双床", "其他要求")));
        choose(special, "尽量安排无烟房");
        choose(special, "尽量安排高楼层"); // one choice a group: this replaces the first
        choose(special, "尽量安排大床");
        AppTestSupport.type(special, R.id.etExplain, "晚到");
        // The counter reads typed length over the limit: the two characters of 晚到 give 2/100.
        assertEquals("2/100", AppTestSupport.text(special, R.id.tv_num_desc));
        AppTestSupport.click(special, R.id.actionbar_right);
        // Hands the requests screen's result back to the form under the Intent that opened it.
        AppTestSupport.returnResult(form, open, special);
        // Choices come first in group order, then the note, joined by semicolons; the non-smoking
        // choice is gone because 高楼层 replaced it in the same group.
        assertEquals("尽量安排高楼层;尽量安排大床;晚到", AppTestSupport.text(form, R.id.tv_special));

        HotelScreens.toPreOrder(form, "孙七", "13912345601");
        HotelPreOrderActivity pre = AppTestSupport.open(HotelPreOrderActivity.class);
        HotelScreens.reach(pre.findViewById(R.id.btn_hotel_create_order));
        AppTestSupport.settle();

        // The contact phone given at pre-order picks this test's order out of any others in the
        // Store.
        List<JSONObject> kept = Store.list("hotel_orders", o -> "13912345601".equals(o.getString("contact_phone_no")));
        assertEquals(1, kept.size());
        JSONArray requests = kept.get(0).getJSONArray("special_requests");
        assertEquals(requests.toString(), 2, requests.size());
        // The two group choices arrive as codes 2 and 4, and the note travels in the first
        // request's Text field.
        assertEquals("2", requests.getJSONObject(0).getString("RequestCode"));
        assertEquals("4", requests.getJSONObject(1).getString("RequestCode"));
        assertEquals("晚到", requests.getJSONObject(0).getString("Text"));
    }
}
