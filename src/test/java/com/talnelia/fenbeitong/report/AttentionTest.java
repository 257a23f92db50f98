package com.talnelia.fenbeitong.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.ui.attention.CarTravelDetailActivity;
import com.talnelia.fenbeitong.ui.attention.FlightTravelDetailActivity;
import com.talnelia.fenbeitong.ui.attention.HistoryTravelActivity;
import com.talnelia.fenbeitong.ui.attention.TrainTravelDetailActivity;
import com.talnelia.fenbeitong.ui.attention.HotelTravelDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Trips made of the user's booked orders: past ones in the history. */
@RunWith(RobolectricTestRunner.class)
public class AttentionTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void pastHotelStayIsInTheHistory() throws Exception {
        JSONObject u = ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        JSONObject row = ReportSteps.order(u, "hotel", 420, System.currentTimeMillis() - 10L * 86400000L);
        row.put("hotel_name", "历史测试酒店");
        row.put("city_name", "上海");
        row.put("checkout_date", System.currentTimeMillis() - 9L * 86400000L);
        Activity history = Robolectric.buildActivity(HistoryTravelActivity.class).setup().get();
        AppTestSupport.settle();
        String shown = ReportSteps.texts(history);
        assertTrue(shown, shown.contains("历史测试酒店"));
        RecyclerView list = ReportSteps.first(history.getWindow().getDecorView(), RecyclerView.class);
        ReportSteps.tapChild(list, 0, R.id.tv_go2order);
        assertEquals(row.getString("order_id"), AppTestSupport.next(HotelOrderDetailActivity.class).getStringExtra("order_id"));
    }

    /** An upcoming stay's trip detail (AttentionFragment, which lists them, is on no screen: opened by its intent). */
    @Test
    public void hotelTripDetailShowsTheStayAndOpensItsOrder() throws Exception {
        JSONObject u = ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        JSONObject row = ReportSteps.order(u, "hotel", 560, System.currentTimeMillis() + 3L * 86400000L);
        row.put("hotel_name", "将来测试酒店");
        row.put("city_name", "杭州");
        row.put("checkout_date", System.currentTimeMillis() + 4L * 86400000L);
        Activity detail = Robolectric.buildActivity(HotelTravelDetailActivity.class, HotelTravelDetailActivity.buildIntent(
                RuntimeEnvironment.getApplication(), "hotel-" + row.getString("order_id"))).setup().get();
        AppTestSupport.settle();
        assertEquals("将来测试酒店", AppTestSupport.text(detail, R.id.tv_hotel_name));
        AppTestSupport.click(detail, R.id.tv_go2order_detail);
        assertEquals(row.getString("order_id"), AppTestSupport.next(HotelOrderDetailActivity.class).getStringExtra("order_id"));
    }

    /** The trips tab rebuilds its tabs on a new login: the approvals and messages badges show the approval now waiting. */
    @Test
    public void tripsTabFollowsANewLogin() throws Exception {
        assertEquals("[, 1, 1]", badgesAfterANewLogin(false));
    }

    /** The same when the trips tab's view was made again while its fragment stayed (as a pager does). */
    @Test
    public void tripsTabViewMadeAgainFollowsANewLogin() throws Exception {
        assertEquals("[, 1, 1]", badgesAfterANewLogin(true));
    }

    /** The trips tab (on no screen: put on the main screen) shows its badges after the user logs in again with an approval waiting. */
    private static String badgesAfterANewLogin(boolean viewMadeAgain) throws Exception {
        JSONObject u = ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        com.talnelia.fenbeitong.ui.MainActivity main = AppTestSupport.openMain();
        com.talnelia.fenbeitong.ui.Index.AttentionFragment tab = new com.talnelia.fenbeitong.ui.Index.AttentionFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        if (viewMadeAgain) {
            main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        }
        AppTestSupport.settle();
        JSONObject waiting = new JSONObject();
        waiting.put("approver_id", u.getString("id"));
        waiting.put("status", 1);
        server.Store.put("approvals", waiting, "ap");
        AppTestSupport.logIn(u.getString("phone"), AppTestSupport.PASSWORD);
        return AppTestSupport.texts(tab.getView().findViewById(R.id.tablayout), R.id.tv_message_num).toString();
    }

    /** The trips tab's view goes (as a pager drops it) after the server answered the counts but before the answer is handled: the main screen's work-bench badge still shows the approval waiting. */
    @Test
    public void countsAnsweredAfterTheTabsViewWentStillReachTheMainBadge() throws Exception {
        JSONObject u = ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        JSONObject waiting = new JSONObject();
        waiting.put("approver_id", u.getString("id"));
        waiting.put("status", 1);
        server.Store.put("approvals", waiting, "ap");
        com.talnelia.fenbeitong.ui.MainActivity main = AppTestSupport.openMain();
        com.talnelia.fenbeitong.ui.Index.AttentionFragment tab = new com.talnelia.fenbeitong.ui.Index.AttentionFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Thread.sleep(1500); // the server answers; the answer waits on the main looper
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        AppTestSupport.settle();
        android.widget.TextView badge = (android.widget.TextView) main.findViewById(R.id.tvWorkBenchNotifyCount);
        assertTrue(badge.getVisibility() == android.view.View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    /** The trips tab as a pager's first page (on no screen: a pager put on the main screen) shows its tabs. */
    @Test
    public void tripsTabAsAPagersFirstPageShowsItsTabs() throws Exception {
        ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        com.talnelia.fenbeitong.ui.MainActivity main = AppTestSupport.openMain();
        com.talnelia.fenbeitong.ui.Index.AttentionFragment tab = new com.talnelia.fenbeitong.ui.Index.AttentionFragment();
        android.support.v4.view.ViewPager pager = new android.support.v4.view.ViewPager(main);
        pager.setId(android.view.View.generateViewId());
        pager.setAdapter(new com.talnelia.fenbeitong.ui.Index.adapter.IndexFragAdapter(main.getSupportFragmentManager(),
                new java.util.ArrayList<android.support.v4.app.Fragment>(java.util.Collections.singletonList(tab)), null));
        ((android.view.ViewGroup) main.findViewById(android.R.id.content)).addView(pager);
        AppTestSupport.settle();
        assertEquals(java.util.Arrays.asList("行程", "审批", "消息"), AppTestSupport.texts(tab.getView().findViewById(R.id.tablayout), R.id.tv_attention_title));
    }

    private static Activity detail(Class<? extends Activity> screen, android.content.Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        AppTestSupport.settle();
        return a;
    }

    /** Flight, train and car trips' details show what was booked (their list is on no screen: opened by their intents). */
    @Test
    public void flightTrainAndCarTripDetailsShowTheBooking() throws Exception {
        JSONObject u = ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        long day = System.currentTimeMillis() + 5L * 86400000L;
        JSONObject flight = ReportSteps.order(u, "flight", 900, day);
        flight.put("starting_city", "北京");
        flight.put("arrived_city", "深圳");
        flight.put("starting_time", "08:30");
        flight.put("flight_info_list", JSON.parseArray("[{\"airline_name\":\"国航\",\"flight_no\":\"CA1301\"}]"));
        JSONObject train = ReportSteps.order(u, "train", 553, day);
        train.put("from_station_name", "北京南");
        train.put("to_station_name", "上海虹桥");
        train.put("train_code", "G9");
        JSONObject car = ReportSteps.order(u, "car", 88, day);
        car.put("type", 1);
        car.put("departure_name", "国贸大厦");
        car.put("arrival_name", "首都机场T3");
        android.content.Context c = RuntimeEnvironment.getApplication();

        String shown = ReportSteps.texts(detail(FlightTravelDetailActivity.class, FlightTravelDetailActivity.newIntent(c, "flight-" + flight.getString("order_id"))));
        assertTrue(shown, shown.contains("CA1301"));
        shown = ReportSteps.texts(detail(TrainTravelDetailActivity.class, TrainTravelDetailActivity.newIntent(c, "train-" + train.getString("order_id"))));
        assertTrue(shown, shown.contains("G9") && shown.contains("上海虹桥"));
        shown = ReportSteps.texts(detail(CarTravelDetailActivity.class, CarTravelDetailActivity.createIntent(c, "car-" + car.getString("order_id"))));
        assertTrue(shown, shown.contains("国贸大厦") && shown.contains("首都机场T3"));
    }
}
