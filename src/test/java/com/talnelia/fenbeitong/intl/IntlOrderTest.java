/*
 * Walks the international flight booking from the home grid to a kept order, with Robolectric
 * screens against the test server. fillInOrder, chooseTraveller, writeRemark and submit are steps
 * the tests chain in that order: search, first flight and economy cabin to the order form; then a
 * traveller and a remark chosen on screens built from the Intents the form starts, with their
 * results delivered back by hand; then 下一步 and 提交订单. Tests read the Store by the employee's user
 * id to check what was kept, or that nothing was, and one test follows a round trip into the order
 * centre.
 */
package com.talnelia.fenbeitong.intl;

import static com.talnelia.fenbeitong.intl.IntlSteps.click;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.order.AirlineOrderActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.airline.model.AirlineCommunicator;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InterAirTicketFillInOrderActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalAirTicketSubmitOrderActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalAirLineActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalFlightDetailFlightActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalSearchResultActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntlOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /** From the home grid: the default route's only flight, its economy cabin, the order form. */
    static InterAirTicketFillInOrderActivity fillInOrder(String phone) throws Exception {
        InternationalAirLineActivity search = IntlSteps.openIntlSearch(phone);
        // The search button sits in the first fragment of the search screen's fragment manager.
        click(search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_search));
        InternationalSearchResultActivity results = AppTestSupport.openStarted(nextStarted(), InternationalSearchResultActivity.class);
        ListView list = (ListView) results.findViewById(R.id.list_view);
        // Index getHeaderViewsCount() skips the list headers, so the touch lands on the first
        // flight row.
        AppTestSupport.touch(list.getChildAt(list.getHeaderViewsCount()));
        InternationalFlightDetailFlightActivity detail = AppTestSupport.openStarted(nextStarted(), InternationalFlightDetailFlightActivity.class);
        View d = detail.getWindow().getDecorView();
        assertEquals(Arrays.asList("经济舱", "公务舱"), texts(d, R.id.cabin_name));
        // Economy costs 1680 and business 5040; later checks compare the order total with the
        // economy figure.
        assertEquals(Arrays.asList("1680", "5040"), texts(d, R.id.price));
        click(d.findViewById(R.id.order_tickets));
        AppTestSupport.settle();
        // Settle lets pending work finish, then the form is built from the Intent that ordering
        // started.
        return AppTestSupport.openStarted(nextStarted(), InterAirTicketFillInOrderActivity.class);
    }

    /** Opens the traveller list from the form, picks the named one and hands the choice back. */
    static void chooseTraveller(InterAirTicketFillInOrderActivity fill, String name) throws Exception {
        click(fill.findViewById(R.id.addPassengerPanel));
        Intent pick = nextStarted();
        assertEquals(SelectCompanionActivity.class.getName(), pick.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<SelectCompanionActivity> screen =
                org.robolectric.Robolectric.buildActivity(SelectCompanionActivity.class, pick).setup();
        AppTestSupport.settle();
        SelectCompanionActivity select = screen.get();
        ListView list = (ListView) select.findViewById(R.id.listview);
        // Every visible row whose names contain the given one is touched, so two matching
        // travellers would both be picked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), R.id.tv_name).toString().contains(name)) {
                AppTestSupport.touch(list.getChildAt(i));
            }
        }
        click(select.findViewById(R.id.btn_complete));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The picker was built apart from the form, so its result reaches the form by hand, keyed
        // by the Intent that opened the picker.
        shadowOf(fill).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // Runs the picker through pause, stop and destroy so it does not stay resumed after its
        // result is taken.
        screen.pause().stop().destroy();
    }

    /** Opens the remark screen from the form, picks the first reason, adds a detail and confirms. */
    static void writeRemark(InterAirTicketFillInOrderActivity fill, String detail) throws Exception {
        click(fill.findViewById(R.id.linear_remark));
        Intent open = nextStarted();
        RemarkActivity remark = AppTestSupport.openStarted(open, RemarkActivity.class);
        // Row 0 is the first reason in the list.
        IntlSteps.tapRow((RecyclerView) remark.findViewById(R.id.recyclerview), 0);
        ((EditText) remark.findViewById(R.id.edit_reason)).setText(detail);
        click(remark.findViewById(R.id.actionbar_right));
        assertEquals(Activity.RESULT_OK, shadowOf(remark).getResultCode());
        shadowOf(fill).receiveResult(open, Activity.RESULT_OK, shadowOf(remark).getResultIntent());
    }

    @Test
    public void orderForAChosenTravellerIsKeptByTheServer() throws Exception {
        String phone = IntlSteps.newEmployee();
        IntlSteps.traveller(phone, "王小明", "E12345678");
        InterAirTicketFillInOrderActivity fill = fillInOrder(phone);
        chooseTraveller(fill, "王小明");
        View f = fill.getWindow().getDecorView();
        // The traveller shows as the Chinese name and its uppercase pinyin, joined by a slash.
        assertEquals(Arrays.asList("王小明/WANG XIAOMING"), texts(f.findViewById(R.id.ll_passengers_container), R.id.tv_name));
        AppTestSupport.assertCaptioned("票价（元）", fill.findViewById(R.id.single_layout), fill.findViewById(R.id.single_price));

        writeRemark(fill, "东京客户会议");
        assertEquals("东京客户会议", AppTestSupport.text(fill, R.id.remark_detail));
        submit(fill);

        // Only orders kept under this employee's user id are counted.
        List<JSONObject> orders = server.Store.listOf("intl_orders", IntlSteps.userId(phone));
        assertEquals(1, orders.size());
        // One traveller in economy gives the 1680 fare seen on the detail screen.
        assertEquals(1680.0, orders.get(0).getDoubleValue("total_price"), 0.001);
        assertEquals("待支付", orders.get(0).getJSONObject("status").getString("value"));
        assertEquals("东京客户会议", orders.get(0).getString("remark_detail"));
    }

    /** A round trip keeps each leg's day: the order centre's row (its cities by name) and the order's detail date the way back on the return day. */
    @Test
    public void aRoundTripOrderDatesItsReturnOnTheReturnDay() throws Exception {
        String phone = IntlSteps.newEmployee();
        IntlSteps.traveller(phone, "王小明", "E82345678");
        InternationalAirLineActivity search = IntlSteps.openIntlSearch(phone);
        ((android.support.v4.view.ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppTestSupport.settle();
        // Page 1 of the pager holds the round-trip form, and once settled its fragment is the
        // second in the manager.
        android.support.v4.app.Fragment roundTrip = search.getSupportFragmentManager().getFragments().get(1);
        // the calendar answers a day out in five days and a day back four days later
        click(roundTrip.getView().findViewById(R.id.rlPickDate));
        // The calendar the date row started is dropped, so its answer goes straight to the
        // fragment's onActivityResult and the next started Intent is the search result.
        AppTestSupport.forgetStarted();
        long day = 86400000L;
        // extra_data carries two millisecond times, out and back; with day at 86,400,000 ms they
        // are now plus 5 days and now plus 9 days.
        roundTrip.onActivityResult(104, Activity.RESULT_OK, new Intent().putExtra("extra_data",
                new Long[]{System.currentTimeMillis() + 5 * day, System.currentTimeMillis() + 9 * day}));
        click(roundTrip.getView().findViewById(R.id.btn_search));
        InternationalSearchResultActivity results = AppTestSupport.openStarted(nextStarted(), InternationalSearchResultActivity.class);
        ListView list = (ListView) results.findViewById(R.id.list_view);
        for (int leg = 0; leg < 2; leg++) { // CA101 out, then CA112 back
            // Each pass touches the first flight row and settles, so the second pass picks from
            // the list shown after the first choice.
            AppTestSupport.touch(list.getChildAt(list.getHeaderViewsCount()));
            AppTestSupport.settle();
        }
        InternationalFlightDetailFlightActivity detail = AppTestSupport.openStarted(nextStarted(), InternationalFlightDetailFlightActivity.class);
        // Both days are read from the booking holder before ordering and kept as formatted
        // strings, to be found later on the order-centre row and in the order detail.
        String out = DateUtil.getYYYY_MM_ddString(InternationalBookingHolder.getInstance().getDepartDate());
        String back = DateUtil.getYYYY_MM_ddString(InternationalBookingHolder.getInstance().getReturnDate());
        click(detail.findViewById(R.id.order_tickets));
        AppTestSupport.settle();
        InterAirTicketFillInOrderActivity fill = AppTestSupport.openStarted(nextStarted(), InterAirTicketFillInOrderActivity.class);
        AppTestSupport.assertCaptioned("票价（元）", fill.findViewById(R.id.goback_layout), fill.findViewById(R.id.goback_price));
        chooseTraveller(fill, "王小明");
        writeRemark(fill, "东京往返");
        submit(fill);

        MainActivity main = AppTestSupport.openMain();
        AppTestSupport.tap(main.findViewById(R.id.rel_order));
        // Clears what was started so far, so the next open takes the order screen that the airline
        // entry starts.
        AppTestSupport.forgetStarted();
        AppTestSupport.tap(main.findViewById(R.id.linear_airline));
        AirlineOrderActivity orders = AppTestSupport.open(AirlineOrderActivity.class);
        // The row is found by the return day followed by 15:10; finding it shows the return leg is
        // dated on the return day and not the outward day.
        View row = AppTestSupport.findText(orders.getWindow().getDecorView(), back + " 15:10");
        org.junit.Assert.assertNotNull(texts(orders).toString(), row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // row is now the nearest ancestor of the matched text with a click listener, the row that
        // opens the order, and it must name both cities.
        assertTrue(texts(row).toString(), texts(row).containsAll(Arrays.asList("北京", "香港")));
        AppTestSupport.tap(row);
        InternationalFlightOrderDetailActivity order = AppTestSupport.open(InternationalFlightOrderDetailActivity.class);
        List<String> dates = texts(order.getWindow().getDecorView(), R.id.tvBoardDate);
        // The detail's board dates must include both the outward day and the return day.
        org.junit.Assert.assertTrue(dates.toString(), dates.containsAll(Arrays.asList(out, back)));
        AppTestSupport.assertCaptioned("订单总额", order.getWindow().getDecorView(), order.findViewById(R.id.tv_order_price));
    }

    /** On a 360x640dp screen (as its picture is drawn) the form shows the chosen traveller and the contact without scrolling. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theFormShowsTheTravellerAndTheContact() throws Exception {
        String phone = IntlSteps.newEmployee();
        IntlSteps.traveller(phone, "王小明", "E72345678");
        InterAirTicketFillInOrderActivity fill = fillInOrder(phone);
        chooseTraveller(fill, "王小明");
        AppTestSupport.settle();
        // getGlobalVisibleRect returns true when any part of the view lies on screen, so both
        // asserts fail if the traveller or the contact name view is outside the 640dp window.
        android.graphics.Rect shown = new android.graphics.Rect();
        org.junit.Assert.assertTrue(IntlSteps.findText(fill.findViewById(R.id.ll_passengers_container), "王小明/WANG XIAOMING").getGlobalVisibleRect(shown));
        org.junit.Assert.assertTrue(fill.findViewById(R.id.tvNameV).getGlobalVisibleRect(shown));
    }

    /** The server refuses a contact phone that is not 11 digits; the form says so and keeps no order. */
    @Test
    public void aWrongContactPhoneIsRefused() throws Exception {
        String phone = IntlSteps.newEmployee();
        IntlSteps.traveller(phone, "王小明", "E62345678");
        InterAirTicketFillInOrderActivity fill = fillInOrder(phone);
        chooseTraveller(fill, "王小明");
        writeRemark(fill, "");
        click(fill.findViewById(R.id.rlContact));
        Intent contactScreen = nextStarted();
        // The contact screen is not built; its answer is a hand-made contact with a seven-digit
        // phone, delivered under the Intent the form started.
        AirlineCommunicator contact = new AirlineCommunicator();
        contact.setName("张三");
        contact.setTel("1380000");
        shadowOf(fill).receiveResult(contactScreen, Activity.RESULT_OK, new Intent().putExtra("extra_key_contact", contact));
        // The form accepts and shows the short number; the refusal only comes after 下一步.
        assertEquals("1380000", AppTestSupport.text(fill, R.id.tvTelV));

        click(fill.findViewById(R.id.btn_next));
        AppTestSupport.settle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A confirm dialog may come first; it is dismissed through its negative button only when
        // it is showing and has one, so the latest dialog afterwards holds the server's message.
        if (confirm != null && confirm.isShowing() && confirm.findViewById(R.id.btn_dialog_negative) != null) {
            click(confirm.findViewById(R.id.btn_dialog_negative));
            AppTestSupport.settle();
        }
        String shown = IntlSteps.dialogText(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        org.junit.Assert.assertTrue(shown, shown.contains("联系人手机号不正确"));
        // No screen was started and no order was kept for this employee.
        org.junit.Assert.assertNull(nextStarted());
        assertEquals(0, server.Store.listOf("intl_orders", IntlSteps.userId(phone)).size());
    }

    /** A traveller kept without a birth date: 下一步 asks for it and keeps no order. */
    @Test
    public void aTravellerWithoutABirthDateIsAskedForIt() throws Exception {
        String phone = IntlSteps.newEmployee();
        // birth_date is removed from the traveller JSON that IntlSteps.traveller returns, before
        // the form is filled.
        IntlSteps.traveller(phone, "王小明", "E52345678").remove("birth_date");
        InterAirTicketFillInOrderActivity fill = fillInOrder(phone);
        chooseTraveller(fill, "王小明");
        writeRemark(fill, "东京客户会议");
        click(fill.findViewById(R.id.btn_next));
        AppTestSupport.settle();
        // The refusal is a toast, not a dialog, and the next screen is never started.
        assertEquals("生日填写有误，请重新填写", AppTestSupport.toast());
        org.junit.Assert.assertNull(nextStarted());
        assertEquals(0, server.Store.listOf("intl_orders", IntlSteps.userId(phone)).size());
    }

    /** 下一步 (confirming the cost centre of an earlier booking once), then 提交订单 on the submit screen. */
    private static void submit(InterAirTicketFillInOrderActivity fill) throws Exception {
        click(fill.findViewById(R.id.btn_next));
        AppTestSupport.settle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The negative button is clicked only when a dialog is showing, so the step also works
        // when none appears.
        if (confirm != null && confirm.isShowing()) {
            click(confirm.findViewById(R.id.btn_dialog_negative));
            AppTestSupport.settle();
        }
        // The submit screen is built from the Intent the form started, and the settle after 提交订单
        // lets the order reach the Store before tests read it.
        InternationalAirTicketSubmitOrderActivity submit = AppTestSupport.openStarted(nextStarted(), InternationalAirTicketSubmitOrderActivity.class);
        click(submit.findViewById(R.id.submit_order));
        AppTestSupport.settle();
    }
}
