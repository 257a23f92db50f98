/*
 * Robolectric tests that drive the airport pick-up and drop-off screen against a test server,
 * which is started once for the class. Each test reaches the shuttle screen from the car home
 * screen and fills fields through child screens started for result, whose results are handed back
 * by returnResult or receiveResult. They then check the shown texts, whether 叫车 is enabled, or the
 * car order rows the server stored for user u2002. The helpers chain: openShuttle goes through
 * shuttleFrom, and pickUpToGuomao runs askFlight before a place search. CarTestKit.allowNextApp
 * runs after every test.
 */
package com.talnelia.fenbeitong.car;

import static com.talnelia.fenbeitong.car.CarTestKit.click;
import static com.talnelia.fenbeitong.AppTestSupport.returnResult;
import static com.talnelia.fenbeitong.car.CarTestKit.start;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.car.PickupFlightInfoActivity;
import com.talnelia.fenbeitong.ui.car.SetPassengerActivity;
import com.talnelia.fenbeitong.ui.car.ShuttleActivity;
import com.talnelia.fenbeitong.ui.car.model.Passenger;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Airport pick-up: the flight gives the airport and arrival time; passenger; the order. */
@RunWith(RobolectricTestRunner.class)
public class ShuttleTest {

    /**
     * Runs once before any test, so every test can read the server's stored orders through
     * server.Store.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void allowNextApp() throws Exception {
        // Runs after every test, including ones that failed.
        CarTestKit.allowNextApp();
    }

    private static ShuttleActivity openShuttle() throws Exception {
        return shuttleFrom(CarTestKit.openCarFromHome());
    }

    /**
     * Taps the airport tile, takes the intent the car screen started for ShuttleActivity, and
     * builds the activity from it so any extras the car screen set reach the shuttle screen.
     */
    private static ShuttleActivity shuttleFrom(CarActivity car) throws Exception {
        click(car.findViewById(R.id.frame_car_airport));
        return start(ShuttleActivity.class, startedForResult(car, ShuttleActivity.class));
    }

    /** The flight MU5102, then 国贸大厦 picked from the place search as the destination. */
    private static void pickUpToGuomao(ShuttleActivity shuttle) throws Exception {
        askFlight(shuttle, "MU5102");
        CarTestKit.searchPlace(shuttle, R.id.linear_destination_location, "国贸");
    }

    /**
     * Types the flight number into the flight screen and confirms. settle lets the lookup finish,
     * and the flight screen must then be finishing before its result goes back through the same
     * intent that asked for it. The flight screen is returned so a caller can still inspect it.
     */
    private static PickupFlightInfoActivity askFlight(ShuttleActivity shuttle, String flightNo) throws Exception {
        click(shuttle.findViewById(R.id.linear_flight_number));
        Intent asked = startedForResult(shuttle, PickupFlightInfoActivity.class);
        PickupFlightInfoActivity flight = start(PickupFlightInfoActivity.class, asked);
        ((EditText) flight.findViewById(R.id.edit_flight_number)).setText(flightNo);
        click(flight.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertTrue(flight.isFinishing());
        returnResult(shuttle, asked, flight);
        return flight;
    }

    /**
     * Works only for ids that resolve to a TextView (EditText included); any other view type fails
     * with a ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void picksUpAtTheAirportOfTheFlight() throws Exception {
        ShuttleActivity shuttle = openShuttle();
        pickUpToGuomao(shuttle);
        // The flight gives the departure airport and a landing time of 11:20; with the 30 minute
        // wait, the stored schedule time becomes 11:50.
        assertEquals("首都国际机场T2航站楼", text(shuttle, R.id.text_departure_location));
        assertTrue(text(shuttle, R.id.text_fight_arr_time_tips), text(shuttle, R.id.text_fight_arr_time_tips).endsWith("11:20 到达"));
        assertTrue(texts(shuttle).toString(), texts(shuttle).contains("经济型"));
        // the dynamic price: only the 商务型 page (its first vendor's price surged x1.5) shows a multiple
        ViewGroup pages = (ViewGroup) shuttle.findViewById(R.id.viewpager_cartype);
        // A page counts only when both ll_addInfo and linear_multi are visible, and it is labelled
        // as name plus "x" plus multiple, for example "商务型 x1.5".
        List<String> surged = new java.util.ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.findViewById(R.id.ll_addInfo).getVisibility() == View.VISIBLE
                    && page.findViewById(R.id.linear_multi).getVisibility() == View.VISIBLE) {
                surged.add(((TextView) page.findViewById(R.id.text_name)).getText() + " x"
                        + ((TextView) page.findViewById(R.id.text_multi)).getText());
            }
        }
        // Comparing the whole list's string pins exactly one surged page, not just that 商务型 is
        // among them.
        assertEquals("[商务型 x1.5]", surged.toString());

        // the cost attribution comes back from the department picker
        OrgItem department = new OrgItem();
        // OrganizationActivity is never built here; an intent carrying this item under
        // "organization_item" is delivered to the shuttle screen as that request's RESULT_OK.
        department.setId("d3002");
        department.setName("市场部");
        click(shuttle.findViewById(R.id.text_cost));
        // Tapping the cost row opens a dialog, and its department option is what starts
        // OrganizationActivity for result.
        click(CarTestKit.latestDialog().findViewById(R.id.tv_choose_deparment));
        Intent pick = startedForResult(shuttle, OrganizationActivity.class);
        shadowOf(shuttle).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("organization_item", department));
        assertEquals("市场部", text(shuttle, R.id.text_cost));
        click(shuttle.findViewById(R.id.btn_call));
        AppTestSupport.settle();
        // A successful 叫车 finishes the shuttle screen once the request settles.
        assertTrue(shuttle.isFinishing());

        // The last of this user's rows is taken as the order just placed.
        List<JSONObject> orders = server.Store.list("car_orders", o -> "u2002".equals(o.getString("user_id")));
        JSONObject order = orders.get(orders.size() - 1);
        // The order is stored with type "2", along with the departure taken from the flight and
        // the arrival picked from the search.
        assertEquals("2", order.getString("type"));
        assertEquals("首都国际机场T2航站楼", order.getString("departure_name"));
        assertEquals("国贸大厦", order.getString("arrival_name"));
        // picked up 30 minutes (the default wait) after the flight lands
        assertTrue(order.getString("schedule_time"), order.getString("schedule_time").endsWith(" 11:50:00"));
    }

    /** 远航贸易 requires 费用说明 on car orders: 叫车 without it says so, and 立即填写 opens the fields. */
    @Test
    public void aMissingRequiredFieldIsAskedFor() throws Exception {
        // Signs in as a new employee created beside the user with phone 13900000003, so that
        // company's required-field settings apply to the screen.
        ShuttleActivity shuttle = shuttleFrom(CarTestKit.openCarFromHome(
                com.talnelia.fenbeitong.shop.ShopSteps.newEmployeeBeside("13900000003").getString("phone")));
        // The 用车事由 row is on the form before any field is filled.
        assertTrue(texts(shuttle).toString(), texts(shuttle).contains("用车事由"));
        pickUpToGuomao(shuttle);
        click(shuttle.findViewById(R.id.btn_call));
        // 叫车 with 费用说明 still empty brings up a dialog instead of placing the order.
        Dialog asked = CarTestKit.latestDialog();
        List<String> shown = texts(asked.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("缺少必填信息", "取消", "立即填写"))
                && shown.toString().contains("费用说明"));
        // Here the negative button is the one that leads to the fields: clicking it must start
        // RemarkActivity for result.
        click(asked.findViewById(R.id.btn_dialog_negative));
        startedForResult(shuttle, RemarkActivity.class);
    }

    /** 星河科技 leaves 费用说明 off: 用车事由 takes a reason without it, and the order carries the reason. */
    @Test
    public void aReasonIsGivenWithoutTheFieldTheCompanyLeftOff() throws Exception {
        ShuttleActivity shuttle = openShuttle();
        pickUpToGuomao(shuttle);
        // The remark row starts RemarkActivity for result, and the test runs that screen itself
        // from the asking intent.
        click(shuttle.findViewById(R.id.text_remark));
        Intent asked = startedForResult(shuttle, RemarkActivity.class);
        RemarkActivity why = start(RemarkActivity.class, asked);
        android.support.v7.widget.RecyclerView reasons = (android.support.v7.widget.RecyclerView) why.findViewById(R.id.recyclerview);
        // The first reason's text is read before it is tapped, so it can be compared with the
        // stored remark_reason.
        String reason = ((TextView) reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_reason)).getText().toString();
        AppTestSupport.tapRow(reasons, 0);
        click(why.findViewById(R.id.actionbar_right));
        // The toast is the failure message, so a refusal by the reason screen shows its reason.
        assertTrue(AppTestSupport.toast(), why.isFinishing());
        returnResult(shuttle, asked, why);
        click(shuttle.findViewById(R.id.btn_call));
        AppTestSupport.settle();
        List<JSONObject> orders = server.Store.list("car_orders", o -> "u2002".equals(o.getString("user_id")));
        // The newest order of this user carries exactly the picked reason text.
        assertEquals(reason, orders.get(orders.size() - 1).getString("remark_reason"));
    }

    /** The server fails the price estimate for the trip: the screen says why instead of showing nothing. */
    @Test
    public void aFailedEstimateSaysWhy() throws Exception {
        ShuttleActivity shuttle = openShuttle();
        askFlight(shuttle, "MU5102");
        // The failing estimate route is registered only after the flight is set, so the
        // destination search is what hits it and gets the 500.
        server.Routes.register("GET /taxi/estimate_v2", req -> {
            throw new server.ApiError(500, "服务繁忙");
        });
        try {
            CarTestKit.searchPlace(shuttle, R.id.linear_destination_location, "国贸");
            // The server's error message is shown to the user as a toast.
            assertEquals("服务繁忙", AppTestSupport.toast());
        } finally {
            // Dropped in finally so later tests get the default estimate route even when the
            // assertion fails.
            AppTestSupport.dropRoute("GET /taxi/estimate_v2");
        }
    }

    @Test
    public void anUnknownFlightGivesNoAirport() throws Exception {
        ShuttleActivity shuttle = openShuttle();
        // An unknown number is still shown on the form, but it fills no departure and 叫车 stays
        // disabled.
        askFlight(shuttle, "ZZ9999");
        assertEquals("ZZ9999", text(shuttle, R.id.text_fight_number));
        assertEquals("", text(shuttle, R.id.text_departure_location));
        assertFalse(shuttle.findViewById(R.id.btn_call).isEnabled());
    }

    @Test
    public void thePassengerNeedsAMobileNumber() throws Exception {
        ShuttleActivity shuttle = openShuttle();
        click(shuttle.findViewById(R.id.linear_setpassenger));
        Intent asked = startedForResult(shuttle, SetPassengerActivity.class);
        SetPassengerActivity who = start(SetPassengerActivity.class, asked);
        ((EditText) who.findViewById(R.id.text_passenger_name)).setText("王五");
        ((EditText) who.findViewById(R.id.text_passenger_phone)).setText("861391111222");
        // "861391111222" has 12 digits and is refused, so the passenger screen stays open.
        click(who.findViewById(R.id.actionbar_right));
        // 12 digits: refused, the screen stays
        assertFalse(who.isFinishing());

        ((EditText) who.findViewById(R.id.text_passenger_phone)).setText("+8613911112222");
        click(who.findViewById(R.id.actionbar_right));
        assertTrue(who.isFinishing());
        // "+8613911112222" is accepted, and the stored phone drops the "+86" prefix, leaving the
        // 11 digits "13911112222".
        Passenger passenger = shadowOf(who).getResultIntent().getParcelableExtra("passenger");
        assertEquals("13911112222", passenger.getPhone());
        returnResult(shuttle, asked, who);
        // The shuttle screen shows the name and phone in one TextView, joined by "\r\n".
        assertEquals("王五\r\n13911112222", text(shuttle, R.id.text_passenger_phone));
    }

    /** 送机 turns the form to a drop-off: the time to leave is asked, the flight is not. */
    @Test
    public void dropOffAsksTheTimeToLeave() throws Exception {
        ShuttleActivity shuttle = openShuttle();
        click(shuttle.findViewById(R.id.linear_dropoff));
        // isShown is true only when the view and all of its ancestors are visible, so these checks
        // follow the visibility of the rows' parents too.
        assertTrue(shuttle.findViewById(R.id.linear_departure_time).isShown());
        assertFalse(shuttle.findViewById(R.id.linear_flight_number).isShown());
    }

    /** A pick-up ready to call, then 送机: the drop-off has no places yet, so 叫车 waits for them. */
    @Test
    public void aReadyPickUpTurnedToDropOffCannotCallYet() throws Exception {
        ShuttleActivity shuttle = openShuttle();
        pickUpToGuomao(shuttle);
        assertTrue(shuttle.findViewById(R.id.btn_call).isEnabled());
        click(shuttle.findViewById(R.id.linear_dropoff));
        // 叫车 goes from enabled to disabled on the switch alone, because the drop-off form's places
        // are empty.
        assertFalse(shuttle.findViewById(R.id.btn_call).isEnabled());
    }

    /** Car types priced for a drop-off only (the flight's landing gives its time): 接机 shows none of them, and 送机 again shows each once. */
    @Test
    public void dropOffCarTypesStayWithTheDropOff() throws Exception {
        // The flight is set in pick-up mode, and then the drop-off places are filled: the
        // departure comes from the place search and the destination from the first row of the
        // airport dialog.
        ShuttleActivity shuttle = openShuttle();
        askFlight(shuttle, "MU5102");
        click(shuttle.findViewById(R.id.linear_dropoff));
        CarTestKit.searchPlace(shuttle, R.id.linear_departure_location, "国贸");
        click(shuttle.findViewById(R.id.linear_destination_location));
        AppTestSupport.settle();
        AppTestSupport.tapRow((android.support.v7.widget.RecyclerView) CarTestKit.latestDialog().findViewById(R.id.recycler_airport), 0);
        AppTestSupport.settle();
        // frequency counts exact text matches, so "经济型" must appear once, not zero times and not
        // duplicated.
        assertEquals(texts(shuttle).toString(), 1, java.util.Collections.frequency(texts(shuttle), "经济型"));

        click(shuttle.findViewById(R.id.linear_pickup));
        AppTestSupport.settle();
        // Back in pick-up mode, the drop-off's car types are not shown.
        assertFalse(texts(shuttle).toString(), texts(shuttle).contains("经济型"));
        click(shuttle.findViewById(R.id.linear_dropoff));
        AppTestSupport.settle();
        // Returning to drop-off shows the same types once more, not a second copy added next to
        // the first.
        assertEquals(texts(shuttle).toString(), 1, java.util.Collections.frequency(texts(shuttle), "经济型"));
    }
}
