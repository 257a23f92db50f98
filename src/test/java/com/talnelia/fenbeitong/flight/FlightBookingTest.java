/*
 * Runs the flight booking flow through real activities against the test server, from search and
 * flight detail through the order form and pre-order to the payment dialog. FlightSteps and
 * AppTestSupport supply the shared steps. Most tests reach the form through fillInOrderOf, act on
 * views with click, open the activity that was started next, and pass results back by hand with
 * receiveResult. Outcomes are checked on screen and in server.Store, where orders are found by the
 * passenger ids each test gives its travellers, which differ from test to test. One test checks
 * BookingState's bundle save and restore without any screen.
 */
package com.talnelia.fenbeitong.flight;

import static com.talnelia.fenbeitong.flight.FlightSteps.click;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderActivity;
import com.talnelia.fenbeitong.ui.airline.activity.EditContactInfoActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightDetailActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightPreOrderActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.costcenter.ConfirmCostCenterDialog;
import com.talnelia.fenbeitong.ui.insurance.SelectInsuranceActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.remark.MultiReasonActivity;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Robolectric runner lets activities, dialogs and views be built and laid out on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightBookingTest {

    /**
     * The server's state is shared by every test in the class, so it is started once before any of
     * them.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }


    /**
     * Books as the admin account unless a phone is given.
     */
    private static AirTicketFillInOrderActivity fillInOrderOf(String flightNo) throws Exception {
        return fillInOrderOf(AppTestSupport.ADMIN_PHONE, flightNo);
    }

    /**
     * Searches two days ahead as the given user, opens the named flight, books economy, and opens
     * the activity that booking started, which must be the order form.
     */
    private static AirTicketFillInOrderActivity fillInOrderOf(String phone, String flightNo) throws Exception {
        FlightDetailActivity detail = FlightSteps.openFlight(FlightSteps.searchInTwoDays(phone), flightNo);
        return AppTestSupport.openStarted(FlightSteps.bookEconomy(detail), AirTicketFillInOrderActivity.class);
    }

    @Test
    public void theOrderIsRefusedWithoutPassengerOrWithADigitInTheName() throws Exception {
        AirTicketFillInOrderActivity order = fillInOrderOf("HU7605");
        // Submitting with nobody chosen stops at a toast.
        click(order.findViewById(R.id.btn_next));
        assertEquals("请添加乘机人", AppTestSupport.toast());

        // A digit in the passenger's name brings a refusal dialog with this title.
        FlightSteps.choosePassenger(order, "pax-digit", "李娜2");
        click(order.findViewById(R.id.btn_next));
        Dialog refusal = FlightSteps.shownDialog();
        assertNotNull(refusal);
        assertEquals("姓名不符合要求", ((TextView) refusal.findViewById(R.id.tv_title)).getText().toString());
        // After the dialog, settling must leave no started activity, so the order did not move on.
        AppTestSupport.settle();
        assertNull(nextStarted());
    }

    @Test
    public void theContactIsEditedOnItsScreenAndATooShortNameIsRefused() throws Exception {
        AirTicketFillInOrderActivity order = fillInOrderOf("HU7605");
        // The contact is already filled in before any editing.
        assertEquals("张伟", ((TextView) order.findViewById(R.id.tvNameV)).getText().toString());
        click(order.findViewById(R.id.rlContact));
        Intent editIntent = nextStarted();
        EditContactInfoActivity edit = AppTestSupport.openStarted(editIntent, EditContactInfoActivity.class);
        ((EditText) edit.findViewById(R.id.etName)).setText("李");
        ((EditText) edit.findViewById(R.id.etTel)).setText("139");
        // Saving with a three-digit phone number is refused with a toast, and the screen stays
        // open.
        click(edit.findViewById(R.id.actionbar_right));
        assertEquals("请核对手机号码是否正确", AppTestSupport.toast());
        ((EditText) edit.findViewById(R.id.etTel)).setText("13911112222");
        click(edit.findViewById(R.id.actionbar_right));
        // A valid number lets the screen finish with RESULT_OK; its result intent is handed to the
        // form by hand, since Robolectric does not deliver results between activities.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(order).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // A one-character contact name is accepted on its own screen and shown on the form.
        assertEquals("李", ((TextView) order.findViewById(R.id.tvNameV)).getText().toString());
        assertEquals("13911112222", ((TextView) order.findViewById(R.id.tvTelV)).getText().toString());

        // The passenger's name has no fault, so the refusal that follows on submitting comes from
        // the one-character contact name.
        FlightSteps.choosePassenger(order, "pax-contact", "周杰");
        click(order.findViewById(R.id.btn_next));
        Dialog refusal = FlightSteps.shownDialog();
        assertNotNull(refusal);
        assertEquals("姓名不符合要求", ((TextView) refusal.findViewById(R.id.tv_title)).getText().toString());
        AppTestSupport.settle();
        assertNull(nextStarted());
    }

    /** 远航贸易 asks a project code on its flight orders: typed on its field screen, it is kept with the order and shown on its detail. */
    @Test
    public void theCompanysCustomFieldIsTypedAndKeptWithTheOrder() throws Exception {
        // Copies an existing user from the store without its id and with a new phone and the test
        // password, so this test books from a fresh account with the same settings.
        JSONObject user = JSONObject.parseObject(server.Store.findUser("phone", "13900000003").toJSONString());
        user.remove("id");
        user.put("phone", "13900000103");
        user.put("password", AppTestSupport.PASSWORD);
        server.Store.put("users", user, "fu");
        AirTicketFillInOrderActivity order = fillInOrderOf(user.getString("phone"), "HU7605");
        FlightSteps.choosePassenger(order, "pax-project", "赵云");
        // fillCustomField types the value into the form field titled 项目编号.
        AppTestSupport.fillCustomField(order, "项目编号", "YH-2026-017");
        FlightPreOrderActivity pre = FlightSteps.submit(order);
        // The stored order must hold the field's title and content as the first custom_remark
        // entry.
        JSONObject kept = server.Store.list("flight_orders", o -> o.getJSONArray("passengers") != null
                && o.getJSONArray("passengers").contains("pax-project")).get(0);
        JSONObject sent = kept.getJSONArray("custom_remark").getJSONObject(0);
        assertEquals("项目编号", sent.getString("custom_field_title"));
        assertEquals("YH-2026-017", sent.getString("custom_field_content"));
        FlightOrderDetailActivity detail = AppTestSupport.open(FlightOrderDetailActivity.class,
                FlightOrderDetailActivity.newOrderIntent(pre, kept.getString("id")));
        // The detail screen's texts are joined with | so the title and its value can be checked as
        // adjacent entries.
        String shown = String.join("|", AppTestSupport.texts(detail));
        assertTrue(shown, shown.contains("|项目编号|YH-2026-017"));
    }

    @Test
    public void aFilledInOrderGoesToPreOrderAndIsKeptAndPaidWhenSubmitted() throws Exception {
        FlightSteps.placeOrder("HU7605", "pax-ok", "王芳");
        // Exactly one stored order holds this passenger, with the flight, remark and contact the
        // flow filled in, and status 1 before payment.
        List<JSONObject> kept = server.Store.list("flight_orders",
                o -> o.getJSONArray("passengers") != null && o.getJSONArray("passengers").contains("pax-ok"));
        assertEquals(1, kept.size());
        JSONObject row = kept.get(0);
        assertEquals("HU7605", row.getString("flight_no"));
        assertEquals("拜访客户", row.getString("remark_detail"));
        assertEquals("张伟", row.getString("contact_name"));
        assertEquals(1, row.getIntValue("status"));

        Dialog pay = FlightSteps.shownDialog();
        assertNotNull(pay);
        String total = ((TextView) pay.findViewById(R.id.tvTotalPrice)).getText().toString();
        // The dialog's price is read by stripping everything but digits and dots, so a currency
        // sign or label around it does not matter.
        assertEquals(row.getDoubleValue("total_price"), Double.parseDouble(total.replaceAll("[^0-9.]", "")), 0.001);
        click(pay.findViewById(R.id.tvPay));
        AppTestSupport.settle();
        // Tapping pay moves the stored order from status 1 to 2.
        assertEquals(2, server.Store.get("flight_orders", row.getString("id")).getIntValue("status"));
    }

    /** 保险 on the form: each traveller's name and tick show; 航空意外险 for both and 航班延误险 for one are paid with the fares. */
    @Test
    public void insuranceChosenOnTheFormShowsItsTravellersAndJoinsTheTotal() throws Exception {
        AirTicketFillInOrderActivity order = fillInOrderOf("HU7605");
        // Two passengers are chosen so each insurance kind lists two insurants.
        FlightSteps.choosePassenger(order, "pax-ins1", "欧阳明月", "pax-ins2", "司马长风");
        click(order.findViewById(R.id.linear_insurance));
        Intent picking = nextStarted();
        SelectInsuranceActivity pick = AppTestSupport.openStarted(picking, SelectInsuranceActivity.class);
        RecyclerView kinds = (RecyclerView) pick.findViewById(R.id.recycler);
        // The second insurant row of the first insurance kind.
        View second = ((ViewGroup) kinds.getChildAt(0).findViewById(R.id.ll_insurant_container)).getChildAt(1);
        TextView name = (TextView) second.findViewById(R.id.tv_insurant_name);
        assertEquals("司马长风", name.getText().toString());
        // The name's measured text width must fit inside the view's width less its padding, so the
        // four characters are not cut off.
        assertTrue(name.getWidth() + " px", name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight() >= name.getPaint().measureText("司马长风"));
        ImageView tick = (ImageView) second.findViewById(R.id.iv_check_insurance);
        // The tick must be visible, laid out with a non-zero size and hold an image.
        assertTrue(tick.isShown() && tick.getWidth() > 0 && tick.getHeight() > 0 && tick.getDrawable() != null);

        // Ticks every insurant of the first kind, then one insurant of the second kind, and
        // confirms.
        click(kinds.getChildAt(0).findViewById(R.id.ll_all_checked));
        click(kinds.getChildAt(1).findViewById(R.id.ll_left));
        click(pick.findViewById(R.id.actionbar_right));
        // The insurance screen's result is handed back to the form by hand before submitting.
        shadowOf(order).receiveResult(picking, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        FlightPreOrderActivity pre = FlightSteps.submit(order);

        JSONObject row = server.Store.list("flight_orders", o -> o.getJSONArray("passengers") != null && o.getJSONArray("passengers").contains("pax-ins1")).get(0);
        // Example: with a sale price of 500 this gives 2 × 570 + 60 + 20 − 50 = 1170; the 2 × 30
        // matches the first insurance for both travellers and the 20 the second for one.
        double total = 2 * (row.getJSONObject("price_info").getDoubleValue("sale_price") + 70) + 2 * 30 + 20 - 50; // less the gallery's ¥50 flight coupon, offered over ¥500
        assertEquals(total, row.getDoubleValue("total_price"), 0.001);
        // The pre-order screen shows the same total with two decimals.
        assertEquals(String.format("%.2f", total), ((TextView) pre.findViewById(R.id.tv_flight_pre_order_total_price)).getText().toString());
        String pay = ((TextView) FlightSteps.shownDialog().findViewById(R.id.tvTotalPrice)).getText().toString();
        assertEquals(total, Double.parseDouble(pay.replaceAll("[^0-9.]", "")), 0.001);
        FlightOrderDetailActivity detail = AppTestSupport.open(FlightOrderDetailActivity.class,
                FlightOrderDetailActivity.newOrderIntent(pre, row.getString("id")));
        // The order detail shows its insurance section.
        assertTrue(detail.findViewById(R.id.ll_insurance_container).isShown());
    }

    /** As the employee: two travellers made on the order form (非企业员工, 新建) are booked and the order is on the orders tab. */
    @Test
    public void twoNewTravellersAreBookedAndTheOrderIsOnTheOrdersTab() throws Exception {
        AirTicketFillInOrderActivity order = fillInOrderOf(AppTestSupport.EMPLOYEE_PHONE, "HU7605");
        // Four digits from nanoTime complete the 18 characters and make each run's identity
        // numbers differ.
        String serial = String.format("%04d", System.nanoTime() % 10000);
        FlightSteps.addNewTravellers(order, "陈新", "11010119850101" + serial, "林新", "11010119900202" + serial);
        FlightSteps.submit(order);
        // Clears started intents so the orders tab begins from an empty queue.
        AppTestSupport.forgetStarted();
        // The order is found on the tab by its travellers' names joined with a slash.
        List<String> shown = AppTestSupport.texts(FlightSteps.orderFromTab("陈新/林新"));
        assertTrue(shown.toString(), shown.contains("陈新") && shown.contains("林新") && shown.contains("待支付"));
    }

    @Test
    public void aFlightDearerThanTheLowestAsksForAReasonFirst() throws Exception {
        // Booking CA1501 opens the reason screen instead of the order form, because it is dearer
        // than the lowest fare.
        FlightDetailActivity detail = FlightSteps.openFlight(FlightSteps.searchInTwoDays(), "CA1501");
        Intent reasons = FlightSteps.bookEconomy(detail);
        MultiReasonActivity ask = AppTestSupport.openStarted(reasons, MultiReasonActivity.class);
        List<String> shown = new ArrayList<>();
        // Collects the texts of every visible TextView on the reason screen.
        collect(ask.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("未选择最低价航班"));
        // 提交 under the reasons hands them back, and booking goes on to the order form
        AppTestSupport.touchShown(ask.findViewById(R.id.btn_commit));
        // returnResult hands the reason screen's result to the detail screen, which then starts
        // the order form.
        AppTestSupport.returnResult(detail, reasons, ask);
        assertEquals(AirTicketFillInOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A round trip in booking when its process dies: the saved state brings back its return date, seat, reasons and flights. */
    @Test
    public void aRoundTripsReturnLegComesBackFromTheSavedState() throws Exception {
        // Fills every return-leg field, saves to a bundle, clears the fields and restores them
        // from the bundle.
        BookingState state = BookingState.getInstance();
        state.setBookingMode(AirTicketSearchFragment.BookingMode.ROUNDTRIP);
        Flight back = new Flight();
        back.setFlight_no("MU5102");
        state.setReturnFlight(back);
        state.setReturnDate(FlightSteps.inDays(5));
        state.setReturnSeatInfo(new SeatInfo());
        state.setReturnReasons(new ArrayList<>(Arrays.asList(new CheckReason())));
        android.os.Bundle saved = new android.os.Bundle();
        state.saveToBundle(saved);
        state.setReturnFlight(null); // a new process starts empty
        state.setReturnDate(null);
        state.setReturnSeatInfo(null);
        state.setReturnReasons(null);
        state.restoreFromBundle(saved);
        // Switching to one-way after the restore must not clear the return leg just restored.
        state.setBookingMode(AirTicketSearchFragment.BookingMode.ONEWAY);
        assertEquals("MU5102", state.getReturnFlight().getFlight_no());
        // Dates are compared by day of year because two calls of inDays need not give the same
        // time of day.
        assertEquals(FlightSteps.inDays(5).get(java.util.Calendar.DAY_OF_YEAR), state.getReturnDate().get(java.util.Calendar.DAY_OF_YEAR));
        assertNotNull(state.getReturnSeatInfo());
        assertEquals(1, state.getReturnReasons().size());
    }

    /**
     * Walks the view tree depth-first and adds the text of each shown TextView, buttons included
     * since they are TextViews.
     */
    private static void collect(android.view.View v, List<String> out) {
        // isShown needs the view and all its ancestors to be visible, so texts in hidden sections
        // are left out.
        if (v.isShown() && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
