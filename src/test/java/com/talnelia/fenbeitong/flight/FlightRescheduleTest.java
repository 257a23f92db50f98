/*
 * Robolectric tests of a voluntary flight change, run as the employee. Each test books economy on
 * HU7605, adds new non-employee travellers, submits and pays. It then finds the order on the
 * orders tab with the default time zone shifted to local noon, and starts a change for the first
 * passenger to day three. The flight search for that day opens MU5102. The first test checks the
 * rules panels, the toast and the records in server.Store. The second reaches the commit screen
 * through the cabin rules screen's book button.
 */
package com.talnelia.fenbeitong.flight;

import static com.talnelia.fenbeitong.flight.FlightSteps.click;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderActivity;
import com.talnelia.fenbeitong.ui.airline.activity.ChooseFlightReschedulingTypeActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightChoosePassengerActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightCommitReschedulingActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightDetailActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightSearchResultActivity;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlightRescheduleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once per class, so both tests book against the same server.
        AppTestSupport.startServer();
    }


    /** As the employee: two new travellers' paid order, found on the orders tab, is changed (申请改期) to another day's flight. */
    @Test
    public void aPaidOrderIsRescheduledToAnotherDaysFlight() throws Exception {
        AirTicketFillInOrderActivity order = AppTestSupport.openStarted(FlightSteps.bookEconomy(
                FlightSteps.openFlight(FlightSteps.searchInTwoDays(AppTestSupport.EMPLOYEE_PHONE), "HU7605")), AirTicketFillInOrderActivity.class);
        // The last four digits of nanoTime are zero-padded (123 becomes "0123"), giving an
        // 18-digit id after the 14-digit prefix that differs from run to run.
        String serial = String.format("%04d", System.nanoTime() % 10000);
        FlightSteps.addNewTravellers(order, "周新", "11010119800303" + serial, "吴新", "11010119800404" + serial);
        FlightSteps.submit(order);
        // shownDialog returns the dialog submit left showing; if none is showing this throws a
        // NullPointerException.
        click(FlightSteps.shownDialog().findViewById(R.id.tvPay));
        AppTestSupport.settle();
        // After this, later nextStarted calls see only screens started from here on.
        AppTestSupport.forgetStarted(); // the screens paying opened

        // The change hours (09:00-21:00) are read on the device's clock: a time zone where it is noon.
        TimeZone zone = TimeZone.getDefault();
        // The offset is 12 minus the current UTC hour. At 03:00 UTC it gives GMT+9, and at 20:00
        // UTC it gives GMT-8; either way it is 12:00 local.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        FlightOrderDetailActivity orderScreen;
        try {
            orderScreen = FlightSteps.orderFromTab("周新/吴新");
            click(orderScreen.findViewById(R.id.tv_go2change));
            AppTestSupport.settle();
        } finally {
            // Restored in finally, so a failure in orderFromTab does not leave the shifted zone
            // for later tests in the same JVM.
            TimeZone.setDefault(zone);
        }
        // The order id read here keys both server.Store lookups at the end of the test.
        String orderId = orderScreen.getIntent().getStringExtra("order_id");
        ChooseFlightReschedulingTypeActivity type = AppTestSupport.openStarted(nextStarted(), ChooseFlightReschedulingTypeActivity.class);

        click(type.findViewById(R.id.ll_flight_volunteer_rescheduling));
        FlightChoosePassengerActivity choose = AppTestSupport.openStarted(nextStarted(), FlightChoosePassengerActivity.class);
        assertEquals("北京 - 上海", AppTestSupport.text(choose, R.id.tv_flight_city));
        String booked = AppTestSupport.text(choose, R.id.tv_flight_detail);
        // The passenger line ends with the economy label because bookEconomy booked the first
        // cabin row.
        assertTrue(booked, booked.endsWith(" | 经济舱"));
        // the rules panel opens on 退改签规则 and closes with its close icon
        android.view.View rules = choose.findViewById(R.id.ll_flight_rule);
        // The rules panel starts hidden and only the 退改签规则 text opens it.
        assertFalse(rules.isShown());
        AppTestSupport.touchShown(AppTestSupport.findText(choose.getWindow().getDecorView(), "退改签规则"));
        assertTrue(rules.isShown());
        AppTestSupport.assertCaptioned("退票规定", rules, choose.findViewById(R.id.tv_change_refund_stipulate));
        AppTestSupport.assertCaptioned("改期规定", rules, choose.findViewById(R.id.tv_change_chan_stipulate));
        AppTestSupport.assertCaptioned("票面价", rules, choose.findViewById(R.id.tv_detail_ticket_price));
        AppTestSupport.touchShown(choose.findViewById(R.id.iv_close));
        assertFalse(rules.isShown());
        RecyclerView passengers = (RecyclerView) choose.findViewById(R.id.recycler_flight_passenger);
        // The first passenger row is ticked before a date is chosen; the hint check confirms that
        // no date has been set yet.
        AppTestSupport.touchShown(passengers.getChildAt(0).findViewById(R.id.ll_check_flight_passenger));
        assertEquals("请选择改期日期", ((android.widget.TextView) choose.findViewById(R.id.tv_flight_rescheduling_date)).getHint().toString());
        click(choose.findViewById(R.id.ll_choose_date));
        // The same intent is passed to receiveResult below, so the choose screen gets the result
        // for the request it made.
        Intent pickIntent = nextStarted();
        PickCalendarActivity pick = AppTestSupport.openStarted(pickIntent, PickCalendarActivity.class);
        // Three days ahead on a GMT+8 calendar, one day after the booked flight's two.
        Calendar newDay = FlightSteps.inDays(3);
        FlightSteps.tapDay((ListView) pick.findViewById(R.id.calendarView), newDay);
        // Robolectric does not route results itself, so the picker's result intent is handed back
        // to the choose screen.
        shadowOf(choose).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        click(choose.findViewById(R.id.tv_choose_flight));

        FlightSearchResultActivity results = AppTestSupport.openStarted(nextStarted(), FlightSearchResultActivity.class);
        FlightDetailActivity flight = FlightSteps.openFlight(results, "MU5102");
        // In this flow, the intent started by the detail's booking is opened as the change commit
        // screen, not as an order form.
        Intent commitIntent = FlightSteps.bookEconomy(flight);
        FlightCommitReschedulingActivity commit = AppTestSupport.openStarted(commitIntent, FlightCommitReschedulingActivity.class);
        assertFalse(commit.findViewById(R.id.ll_flight_rule).isShown());
        AppTestSupport.touchShown(commit.findViewById(R.id.show_refund_and_change_rule));
        rules = commit.findViewById(R.id.ll_flight_rule);
        AppTestSupport.assertCaptioned("退票规定", rules, commit.findViewById(R.id.tv_change_refund_stipulate));
        AppTestSupport.assertCaptioned("改期规定", rules, commit.findViewById(R.id.tv_change_chan_stipulate));
        AppTestSupport.touchShown(commit.findViewById(R.id.iv_close));
        click(commit.findViewById(R.id.tv_commit_flight_change));
        AppTestSupport.settle();
        // The toast is read only after settle, because the submission shows it after the request
        // has been handled.
        assertEquals("改期申请已提交", AppTestSupport.toast());

        // The change record is stored in the "flight_endorses" collection under the original
        // order's id.
        JSONObject change = server.Store.get("flight_endorses", orderId);
        assertNotNull(change);
        // segment_info is held as a JSON string, so it is parsed again before fields are read.
        JSONObject segment = JSONObject.parseObject(change.getString("segment_info"));
        assertEquals("MU5102", segment.getString("flight_no"));
        // The year and month come from the first 8 characters of "yyyy-MM-dd"; the day is newDay's
        // day of month, padded to two digits, so day 7 ends the string with "07".
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(newDay.getTime()).substring(0, 8)
                + String.format("%02d", newDay.get(Calendar.DAY_OF_MONTH)), segment.getString("departure_date"));
        double paid = server.Store.get("flight_orders", orderId).getJSONObject("price_info").getDoubleValue("sale_price");
        double fare = JSONObject.parseObject(change.getString("price_info")).getDoubleValue("sale_price");
        // The gap is the new fare minus the paid price, floored at zero. A paid price of 800 and a
        // fare of 1000 give 200; a fare of 700 gives 0.
        assertEquals(Math.max(0, fare - paid), change.getDoubleValue("gap_price"), 0.001);
    }

    /** As the employee: on the change's new flight, 预订 from the cabin's rules (退改收费) opens the change to submit for the chosen passenger. */
    @Test
    public void aChangeBookedFromTheCabinRulesIsSubmittedForThePassenger() throws Exception {
        AirTicketFillInOrderActivity order = AppTestSupport.openStarted(FlightSteps.bookEconomy(
                FlightSteps.openFlight(FlightSteps.searchInTwoDays(AppTestSupport.EMPLOYEE_PHONE), "HU7605")), AirTicketFillInOrderActivity.class);
        String serial = String.format("%04d", System.nanoTime() % 10000);
        // One traveller only, so the first passenger row below is this traveller.
        FlightSteps.addNewTravellers(order, "郑新", "11010119800505" + serial);
        FlightSteps.submit(order);
        click(FlightSteps.shownDialog().findViewById(R.id.tvPay));
        AppTestSupport.settle();
        AppTestSupport.forgetStarted();
        TimeZone zone = TimeZone.getDefault();
        // Same noon shift as in the first test, restored in the finally block below.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        try {
            click(FlightSteps.orderFromTab("郑新").findViewById(R.id.tv_go2change));
            AppTestSupport.settle();
        } finally {
            TimeZone.setDefault(zone);
        }
        // The voluntary change option on the change type screen opens the passenger chooser.
        click(AppTestSupport.openStarted(nextStarted(), ChooseFlightReschedulingTypeActivity.class).findViewById(R.id.ll_flight_volunteer_rescheduling));
        FlightChoosePassengerActivity choose = AppTestSupport.openStarted(nextStarted(), FlightChoosePassengerActivity.class);
        RecyclerView passengers = (RecyclerView) choose.findViewById(R.id.recycler_flight_passenger);
        AppTestSupport.touchShown(passengers.getChildAt(0).findViewById(R.id.ll_check_flight_passenger));
        click(choose.findViewById(R.id.ll_choose_date));
        Intent pickIntent = nextStarted();
        PickCalendarActivity pick = AppTestSupport.openStarted(pickIntent, PickCalendarActivity.class);
        FlightSteps.tapDay((ListView) pick.findViewById(R.id.calendarView), FlightSteps.inDays(3));
        shadowOf(choose).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        click(choose.findViewById(R.id.tv_choose_flight));
        FlightDetailActivity flight = FlightSteps.openFlight(
                AppTestSupport.openStarted(nextStarted(), FlightSearchResultActivity.class), "MU5102");

        ListView cabins = FlightSteps.findList(flight.findViewById(R.id.viewpager));
        // The first cabin row sits after any header views; its rules link opens the rules screen
        // rather than booking directly.
        AppTestSupport.touchShown(cabins.getChildAt(cabins.getHeaderViewsCount()).findViewById(R.id.tv_change_refund_stipulate));
        AppTestSupport.settle();
        Activity rules = AppTestSupport.openStarted(nextStarted(), com.talnelia.fenbeitong.ui.airline.activity.AirTicketRefundChangeDescActivity.class);
        // The rules screen's book button carries the change on to the commit screen.
        AppTestSupport.touchShown(rules.findViewById(R.id.rl_btn_book));
        AppTestSupport.settle();
        FlightCommitReschedulingActivity commit = AppTestSupport.openStarted(nextStarted(), FlightCommitReschedulingActivity.class);
        // The passenger panel's texts must include the traveller, and the commit button must be
        // shown.
        java.util.List<String> shown = AppTestSupport.texts(commit.findViewById(R.id.ll_flight_change_passengers));
        assertTrue(shown.toString(), shown.contains("郑新"));
        assertTrue(commit.findViewById(R.id.tv_commit_flight_change).isShown());
    }
}
