package com.talnelia.fenbeitong.flight;

import static com.talnelia.fenbeitong.flight.FlightSteps.click;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.activity.ChooseFlightReschedulingTypeActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightChoosePassengerActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightCommitReschedulingActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightDetailActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightSearchResultActivity;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;

import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlightRescheduleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }


    @Test
    public void aPaidOrderIsRescheduledToAnotherDaysFlight() throws Exception {
        FlightSteps.placeOrder("HU7605", "pax-resch", "赵敏");
        click(FlightSteps.shownDialog().findViewById(R.id.tvPay));
        AppTestSupport.settle();
        List<JSONObject> kept = server.Store.list("flight_orders",
                o -> o.getJSONArray("passengers") != null && o.getJSONArray("passengers").contains("pax-resch"));
        String orderId = kept.get(0).getString("id");
        while (nextStarted() != null) {
            // the screens paying opened
        }

        // The order's detail, as the order list opens it; its change button passes the loaded
        // order to the rescheduling type screen once the server's clock is inside the change hours.
        FlightOrderDetailActivity orderScreen = Robolectric.buildActivity(FlightOrderDetailActivity.class,
                FlightOrderDetailActivity.newOrderIntent(RuntimeEnvironment.getApplication(), orderId)).setup().get();
        AppTestSupport.settle();
        java.lang.reflect.Field f = FlightOrderDetailActivity.class.getDeclaredField("orderDetail");
        f.setAccessible(true);
        FlightOrderDetail detail = (FlightOrderDetail) f.get(orderScreen);
        assertNotNull(detail);
        ChooseFlightReschedulingTypeActivity type = AppTestSupport.openStarted(
                ChooseFlightReschedulingTypeActivity.newIntent(orderScreen, detail), ChooseFlightReschedulingTypeActivity.class);

        click(type.findViewById(R.id.ll_flight_volunteer_rescheduling));
        FlightChoosePassengerActivity choose = AppTestSupport.openStarted(nextStarted(), FlightChoosePassengerActivity.class);
        RecyclerView passengers = (RecyclerView) choose.findViewById(R.id.recycler_flight_passenger);
        click(passengers.getChildAt(0).findViewById(R.id.ll_check_flight_passenger));
        click(choose.findViewById(R.id.ll_choose_date));
        Intent pickIntent = nextStarted();
        PickCalendarActivity pick = AppTestSupport.openStarted(pickIntent, PickCalendarActivity.class);
        Calendar newDay = FlightSteps.inDays(3);
        FlightSteps.tapDay((ListView) pick.findViewById(R.id.calendarView), newDay);
        shadowOf(choose).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        click(choose.findViewById(R.id.tv_choose_flight));

        FlightSearchResultActivity results = AppTestSupport.openStarted(nextStarted(), FlightSearchResultActivity.class);
        FlightDetailActivity flight = FlightSteps.openFlight(results, "MU5102");
        Intent commitIntent = FlightSteps.bookEconomy(flight);
        FlightCommitReschedulingActivity commit = AppTestSupport.openStarted(commitIntent, FlightCommitReschedulingActivity.class);
        click(commit.findViewById(R.id.tv_commit_flight_change));
        AppTestSupport.settle();

        JSONObject change = server.Store.get("flight_endorses", orderId);
        assertNotNull(change);
        JSONObject segment = JSONObject.parseObject(change.getString("segment_info"));
        assertEquals("MU5102", segment.getString("flight_no"));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(newDay.getTime()).substring(0, 8)
                + String.format("%02d", newDay.get(Calendar.DAY_OF_MONTH)), segment.getString("departure_date"));
        double paid = kept.get(0).getJSONObject("price_info").getDoubleValue("sale_price");
        double fare = JSONObject.parseObject(change.getString("price_info")).getDoubleValue("sale_price");
        assertEquals(Math.max(0, fare - paid), change.getDoubleValue("gap_price"), 0.001);
    }
}
