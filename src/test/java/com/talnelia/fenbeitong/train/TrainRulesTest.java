/*
 * Tests the checks the booking depends on: one to five passengers on a company order, a valid
 * contact phone on a private order, the travel date chosen on the detail page, and the restored
 * last search. The class replaces the check_reason route once, and that route records the
 * begin_date of each booking check in checkedDate. The date tests compare that value with day(1),
 * which is tomorrow's date in GMT+8.
 */
package com.talnelia.fenbeitong.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.train.TrainActivity;
import com.talnelia.fenbeitong.ui.train.TrainDetailActivity;
import com.talnelia.fenbeitong.ui.train.TrainPrivateWriteOrderActivity;
import com.talnelia.fenbeitong.ui.train.TrainSearchResultActivity;
import com.talnelia.fenbeitong.ui.train.TrainWriteOrderActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rules the booking rests on: passenger count, contact phone, the travel date, the last search. */
@RunWith(RobolectricTestRunner.class)
public class TrainRulesTest {

    /**
     * Written by the route handler and read by the tests. volatile makes a write from another
     * thread visible when it is read.
     */
    private static volatile String checkedDate;

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
        // answers as before, and notes the date the booking check was asked for
        server.Routes.register("/v1/api/train/check_reason", req -> {
            checkedDate = req.param("begin_date");
            return new JSONArray();
        });
    }


    /**
     * From a search of that order type, goes through the results to the first train's detail page.
     */
    private static TrainDetailActivity openFirstTrain(int orderType) throws Exception {
        TrainSteps.click(TrainSteps.openSearch(orderType), R.id.btn_train_search);
        TrainSearchResultActivity results = TrainSteps.follow(TrainSearchResultActivity.class).get();
        TrainSteps.clickTrain(results, 0);
        return TrainSteps.follow(TrainDetailActivity.class).get();
    }

    /**
     * Date plusDays from now as yyyy-MM-dd. The calendar and the formatter both use GMT+8, so the
     * day does not shift when the JVM's own zone differs.
     */
    private static String day(int plusDays) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        c.add(Calendar.DATE, plusDays);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return f.format(c.getTime());
    }

    @Test
    public void companyOrderNeedsOneToFivePassengers() throws Exception {
        TrainDetailActivity detail = openFirstTrain(1);
        TrainSteps.bookSeat(detail, "一等座");
        AppTestSupport.settle();
        ActivityController<TrainWriteOrderActivity> write = TrainSteps.follow(TrainWriteOrderActivity.class);

        // An empty form must be refused with a toast before anything is started.
        TrainSteps.click(write.get(), R.id.tv_train_next);
        assertEquals("请添加乘车人", TrainSteps.lastToast());

        TrainSteps.click(write.get(), R.id.ivAddPassenger);
        // Six travellers, one more than the limit allows, with distinct ids and one shared ID
        // number.
        PassengerResponse[] six = new PassengerResponse[6];
        for (int i = 0; i < six.length; i++) {
            six[i] = TrainSteps.traveller("tp-six-" + i, "乘客" + i, "110105198503120039");
        }
        TrainSteps.answer(write, TrainSteps.companions(six));
        TrainSteps.click(write.get(), R.id.tv_train_next);
        assertEquals("乘车人一次只能添加5", TrainSteps.lastToast());
        // The limit is enforced on the form, and nextStarted is null because no page was started.
        assertEquals(null, AppTestSupport.nextStarted());
    }

    @Test
    public void privateOrderRefusesAnInvalidPhone() throws Exception {
        TrainDetailActivity detail = openFirstTrain(2);
        TrainSteps.bookSeat(detail, "一等座");
        AppTestSupport.settle();
        ActivityController<TrainPrivateWriteOrderActivity> write = TrainSteps.follow(TrainPrivateWriteOrderActivity.class);
        TrainSteps.click(write.get(), R.id.ivAddPassenger);
        TrainSteps.answer(write, TrainSteps.companions(TrainSteps.traveller("tp-phone", "私人丁", "110105199007150022")));

        ((EditText) write.get().findViewById(R.id.et_private_phone)).setText("1380000");
        TrainSteps.click(write.get(), R.id.tv_train_next);
        assertEquals("联系手机不符合规范", TrainSteps.lastToast());
        // The check runs before any page is started.
        assertEquals(null, AppTestSupport.nextStarted());
    }

    @Test
    public void nextDayOnTheDetailPageIsTheDateBooked() throws Exception {
        TrainDetailActivity detail = openFirstTrain(1);
        // The first result is for today, so the previous-day button starts disabled.
        assertFalse("today has no previous day", detail.findViewById(R.id.linear_last_day).isEnabled());

        TrainSteps.click(detail, R.id.linear_next_day);
        AppTestSupport.settle();
        // After moving one day on, there is a previous day to go back to.
        assertTrue(detail.findViewById(R.id.linear_last_day).isEnabled());
        TrainSteps.bookSeat(detail, "二等座");
        AppTestSupport.settle();

        // The booking check must carry tomorrow's date, the day the detail page moved to.
        assertEquals(day(1), checkedDate);
        TrainWriteOrderActivity write = TrainSteps.follow(TrainWriteOrderActivity.class).get();
        // substring(5) drops the year and dash, so the form only needs to show the month and day.
        String tomorrow = day(1).substring(5);
        assertTrue(TrainSteps.screenText(write), TrainSteps.screenText(write).contains(tomorrow));
    }

    @Test
    public void aDatePickerLeftWithoutAChoiceKeepsTheDateBooked() throws Exception {
        TrainDetailActivity detail = openFirstTrain(1);
        TrainSteps.click(detail, R.id.linear_next_day);
        AppTestSupport.settle();
        TrainSteps.click(detail, R.id.anim_text_view);
        android.content.Intent asked = AppTestSupport.startedForResult(detail, PickCalendarActivity.class);
        PickCalendarActivity picker = AppTestSupport.open(PickCalendarActivity.class, asked);
        // Back leaves the calendar without a choice, and its result is still handed to the detail
        // page.
        picker.onBackPressed();
        AppTestSupport.returnResult(detail, asked, picker);

        TrainSteps.bookSeat(detail, "二等座");
        AppTestSupport.settle();
        // The date booked stays at the day reached with the next-day button.
        assertEquals(day(1), checkedDate);
    }

    @Test
    public void lastSearchIsRestoredWithItsHistory() throws Exception {
        TrainActivity search = TrainSteps.openSearch(1);
        // Swaps departure and destination before searching, and the swapped route lists only G2.
        TrainSteps.click(search, R.id.img_swap_city);
        TrainSteps.click(search, R.id.btn_train_search);
        TrainSearchResultActivity results = TrainSteps.follow(TrainSearchResultActivity.class).get();
        assertEquals("G2", TrainSteps.trainCodes(results));

        // A new search page, built directly, must restore the swapped cities from the last search.
        TrainActivity again = Robolectric.buildActivity(TrainActivity.class).setup().get();
        AppTestSupport.settle();
        assertEquals("上海", ((TextView) again.findViewById(R.id.text_departure_city)).getText().toString());
        assertEquals("北京", ((TextView) again.findViewById(R.id.text_destination_city)).getText().toString());
        RecyclerView history = (RecyclerView) again.findViewById(R.id.recyler_history);
        // The first history row shows the last route, and the second and last item holds the
        // clear-history label in its from-station field.
        assertEquals("上海\n北京", TrainSteps.texts(history.getChildAt(0)).trim());
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("清除历史", ((com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest)
                ((com.chad.library.adapter.base.BaseQuickAdapter) history.getAdapter()).getData().get(1)).getFrom_station_chinesename());
    }
}
