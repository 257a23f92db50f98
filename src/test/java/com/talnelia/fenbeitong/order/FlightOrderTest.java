/*
 * Robolectric tests of flight orders against the test server, which is started once for the class,
 * with the admin logged in before each test. Orders are booked with bookFlight, and some are paid
 * by posting to the server's pay endpoint. The tests reach the detail screen through the order
 * tab, by opening it directly, or through an ActivityController. They check cancelling with and
 * without a reason, refunds that need a chosen passenger, company payment through the pay dialog,
 * insurance details, list redraw counts, delivery of a new intent, and the pickup and send checks.
 * For the last of these the server's detail route is temporarily swapped for one that changes two
 * flags.
 */
package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.AppTestSupport.click;
import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.PayDialog;
import com.talnelia.fenbeitong.ui.order.AirlineOrderActivity;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.order.CancelOrderActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderRufundChangeDescActivity;
import com.talnelia.fenbeitong.ui.order.InsuranceDetailActivity;
import com.talnelia.fenbeitong.ui.order.PaySuccessActivity;
import com.talnelia.fenbeitong.ui.order.RefundFlightOrderActivity;
import com.talnelia.fenbeitong.ui.order.RefundFlightSuccessActivity;
import com.talnelia.fenbeitong.ui.order.SelectRefundFlightTypeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class FlightOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }


    @Test
    public void orderTabListsTheFlightOrderOpensItsDetailAndCancelsIt() throws Exception {
        // The returned id is the order's key in both the flight_orders and order_list_flight
        // collections, and the passenger name is later used to find the order's row.
        String id = bookFlight("李雷");
        openFromOrderTab(R.id.linear_airline);
        AirlineOrderActivity list = follow(AirlineOrderActivity.class);
        // The | marks separate the texts of neighbouring views, so the row must show the city, the
        // airline with its flight number and the passenger in that order.
        assertTrue(texts(list), texts(list).contains("|北京 |中国国际航空CA1501|李雷|"));

        clickRow(list, "李雷");
        FlightOrderDetailActivity detail = follow(FlightOrderDetailActivity.class);
        String shown = texts(detail);
        // An unpaid order shows its id and status, and it offers no date change.
        assertTrue(shown, shown.contains(id) && shown.contains("待支付") && shown.contains("中国国际航空 CA1501") && !shown.contains("申请改期"));
        AppTestSupport.touchShown(detail.findViewById(R.id.show_refund_and_change_rule));
        FlightOrderRufundChangeDescActivity rules = follow(FlightOrderRufundChangeDescActivity.class);
        android.view.View page = rules.getWindow().getDecorView();
        // Each of the three rule fields is checked against its caption within the whole page.
        AppTestSupport.assertCaptioned("票面价", page, rules.findViewById(R.id.tv_detail_ticket_price));
        AppTestSupport.assertCaptioned("退票规定", page, rules.findViewById(R.id.tv_change_refund_stipulate));
        AppTestSupport.assertCaptioned("改期规定", page, rules.findViewById(R.id.tv_change_chan_stipulate));

        click(detail, R.id.tv_cancel_order);
        CancelOrderActivity cancel = follow(CancelOrderActivity.class);
        // The reason is chosen by its text, not by its position in the list.
        clickRow(cancel, "航班选错");
        click(cancel, R.id.tvSubmit);
        AppTestSupport.settle();
        assertTrue(cancel.isFinishing());
        // The cancel shows up in two places: the list status becomes 已取消, and the flight order
        // stores the reason id as the string 2.
        assertEquals("已取消", Store.get("order_list_flight", id).getString("status"));
        assertEquals("2", Store.get("flight_orders", id).getString("cancel_reason_id"));
    }

    @Test
    public void cancelWithoutAReasonIsRefusedAndTheOrderStays() throws Exception {
        String id = bookFlight("韩梅梅");
        FlightOrderDetailActivity detail = open(FlightOrderDetailActivity.class, FlightOrderDetailActivity.newOrderIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), id));
        forgetStarted();
        click(detail, R.id.tv_cancel_order);
        CancelOrderActivity cancel = follow(CancelOrderActivity.class);
        // Submits before any reason is chosen.
        click(cancel, R.id.tvSubmit);
        AppTestSupport.settle();
        assertEquals("没有选择取消原因", toast());
        // The list status is still the unpaid one, so the refused cancel changed nothing.
        assertEquals("待支付", Store.get("order_list_flight", id).getString("status"));
    }

    @Test
    public void issuedOrderIsRefundedOnlyForAChosenPassenger() throws Exception {
        String id = bookFlight("王芳");
        // Pays through the server endpoint directly, with order_ids sent as a JSON array holding
        // this single id.
        post("/v1/api/air/order/pay", form("order_ids", "[\"" + id + "\"]"));
        FlightOrderDetailActivity detail = flightOrderFromTab("王芳");
        assertTrue(texts(detail), texts(detail).contains("已出票"));
        click(detail, R.id.tv_go2refund);
        SelectRefundFlightTypeActivity type = follow(SelectRefundFlightTypeActivity.class);
        click(type, R.id.ll_self_refund);
        RefundFlightOrderActivity refund = follow(RefundFlightOrderActivity.class);

        click(refund, R.id.llSubmit2Return);
        AppTestSupport.settle();
        assertEquals("请选择退票乘机人", toast());
        // The status is still 2, the same value the company-pay test expects right after paying,
        // so the refused refund changed nothing.
        assertEquals(2, Store.get("flight_orders", id).getIntValue("status"));

        RecyclerView passengers = (RecyclerView) refund.findViewById(R.id.recycler_refund_flightinfo);
        android.widget.ImageView tick = passengers.getChildAt(0).findViewById(R.id.iv_flight_passenger_is_check);
        AppTestSupport.assertTappable(tick); // the tick shows a picture with a size
        // The constant state of the drawable currently shown is kept so that, after the touch,
        // identity shows that the picture changed and not only the selected flag.
        Object unticked = tick.getDrawable().getCurrent().getConstantState();
        AppTestSupport.touchShown(passengers.getChildAt(0).findViewById(R.id.ll_check_flight_passenger));
        // The tick is looked up again after the touch, not reused, so a row rebound by the adapter
        // is read afresh.
        tick = passengers.getChildAt(0).findViewById(R.id.iv_flight_passenger_is_check);
        assertTrue(tick.isSelected() && tick.getDrawable().getCurrent().getConstantState() != unticked);
        click(refund, R.id.llSubmit2Return);
        AppTestSupport.settle();
        RefundFlightSuccessActivity done = follow(RefundFlightSuccessActivity.class);
        assertTrue(texts(done), texts(done).contains("退票申请已提交") && texts(done).contains("查看订单详情"));
        assertEquals("退票中", Store.get("order_list_flight", id).getString("status"));
        // The refund is stored against the chosen passenger as the order id followed by -1.
        assertEquals(id + "-1", Store.get("flight_orders", id).getString("refund_products"));
    }

    @Test
    public void companyPaysTheOrderFromItsDetailAndThePaySuccessScreenLeadsBackToIt() throws Exception {
        String id = bookFlight("林平之");
        FlightOrderDetailActivity detail = flightOrderFromTab("林平之");
        click(detail, R.id.tv_pay_order);
        AppTestSupport.settle();
        // The pay button opens a dialog, taken here as the latest one shown, and its pay button is
        // pressed.
        android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.tvPay));
        AppTestSupport.settle();
        // After the company pays, the status becomes 2.
        assertEquals(2, Store.get("flight_orders", id).getIntValue("status"));

        PaySuccessActivity success = follow(PaySuccessActivity.class);
        AppTestSupport.settle();
        assertTrue(texts(success), texts(success).contains("支付成功|") && texts(success).contains("查看订单|返回首页|"));
        click(success, R.id.btn_order);
        // The view-order button starts MainActivity, not the detail, and passes the order id in
        // its order_id extra.
        android.content.Intent back = nextStarted();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(id, back.getStringExtra("order_id"));
    }

    @Test
    public void insuranceBookedWithTheTicketOpensFromItsRowOfTheOrderDetail() throws Exception {
        // The extra argument is a JSON fragment ending in a comma, so it is spliced into the
        // booking body; it books accident insurance at 30 a unit for 黄蓉.
        String id = bookFlight("黄蓉", "\"insurance_info\":[{\"category_code\":1,\"category_name\":\"航空意外险\",\"unit_price\":30,\"passenger_ids\":[\"黄蓉\"]}],");
        FlightOrderDetailActivity detail = open(FlightOrderDetailActivity.class, FlightOrderDetailActivity.newOrderIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), id));
        forgetStarted();
        click(detail, R.id.ll_insurance_container);
        InsuranceDetailActivity insurance = follow(InsuranceDetailActivity.class);
        String shown = texts(insurance);
        // The unit price is shown with two decimals, as (30.00元/份).
        assertTrue(shown, shown.contains("航空意外险") && shown.contains("(30.00元/份)") && shown.contains("CA1501") && shown.contains("黄蓉"));
    }

    /** Choosing a cancel reason redraws the reasons once: drawing a row announces no new change of the list. */
    @Test
    public void aCancelReasonChosenRedrawsTheListOnce() throws Exception {
        String id = bookFlight("郭靖");
        FlightOrderDetailActivity detail = open(FlightOrderDetailActivity.class, FlightOrderDetailActivity.newOrderIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), id));
        forgetStarted();
        click(detail, R.id.tv_cancel_order);
        CancelOrderActivity cancel = follow(CancelOrderActivity.class);
        // A one-element array lets the anonymous observer increment a count that the test reads
        // afterwards, since a captured local must stay effectively final.
        final int[] changes = {0};
        // The observer is registered on the adapter of the first ListView found under the decor
        // view, so every notifyDataSetChanged from that adapter is counted.
        find(cancel.getWindow().getDecorView(), android.widget.ListView.class).getAdapter().registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        clickRow(cancel, "航班选错");
        AppTestSupport.settle();
        // Exactly one change is allowed: the choice notifies once, and redrawing the rows must not
        // notify again.
        assertEquals(1, changes[0]);
    }

    /** Two orders paid together (as a round trip's two legs are) are both paid, and the caller's list keeps both. */
    @Test
    public void thePayDialogPaysEveryOrderItIsGiven() throws Exception {
        String first = bookFlight("杨过");
        String second = bookFlight("小龙女");
        FlightOrderDetailActivity detail = open(FlightOrderDetailActivity.class, FlightOrderDetailActivity.newOrderIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), first));
        // A mutable copy is handed to the dialog, and after paying it must still hold both ids in
        // their original order.
        java.util.List<String> ids = new java.util.ArrayList<>(java.util.Arrays.asList(first, second));
        PayDialog pay = new PayDialog(detail);
        pay.setOrderInfo(ids, "2000.00");
        pay.show();
        click(pay.findViewById(R.id.tvPay));
        AppTestSupport.settle();
        assertEquals(java.util.Arrays.asList(first, second), ids);
        assertEquals(2, Store.get("flight_orders", first).getIntValue("status"));
        assertEquals(2, Store.get("flight_orders", second).getIntValue("status"));
    }

    /** The open detail is handed another order (a notice tapped, say): it shows that order. */
    @Test
    public void openDetailShowsTheOrderOfANewIntent() throws Exception {
        String first = bookFlight("郭靖");
        String second = bookFlight("杨过");
        // setup() takes the activity through create, start and resume, and the controller is kept
        // so that a new intent can be delivered later.
        org.robolectric.android.controller.ActivityController<FlightOrderDetailActivity> detail = org.robolectric.Robolectric.buildActivity(
                FlightOrderDetailActivity.class, FlightOrderDetailActivity.newOrderIntent(org.robolectric.RuntimeEnvironment.getApplication(), first)).setup();
        AppTestSupport.settle();
        // Pausing, delivering the intent and then resuming follows the order in which Android
        // hands a new intent to a running activity.
        detail.pause().newIntent(FlightOrderDetailActivity.newOrderIntent(org.robolectric.RuntimeEnvironment.getApplication(), second)).resume();
        AppTestSupport.settle();
        // The second order's id and passenger are shown, and the first order's id no longer
        // appears anywhere.
        assertTrue(texts(detail.get()), texts(detail.get()).contains(second) && texts(detail.get()).contains("杨过") && !texts(detail.get()).contains(first));
    }

    /**
     * An issued order whose arrival city offers airport cars and whose departure city offers none:
     * 接机服务 (at the arrival) opens the car booking, 送机服务 (at the departure) says the city has none.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void pickupIsCheckedForTheArrivalCityAndSendForTheDepartureCity() throws Exception {
        String id = bookFlight("段誉");
        post("/v1/api/air/order/pay", form("order_ids", "[\"" + id + "\"]"));
        // Reflection reads the private static map named exact in server.Routes and the handler
        // field of the detail route stored there, so the replacement below can call the original
        // handler.
        java.lang.reflect.Field routes = server.Routes.class.getDeclaredField("exact");
        routes.setAccessible(true);
        java.util.Map<String, Object> exact = (java.util.Map<String, Object>) routes.get(null);
        Object route = exact.get("/v1/api/air/order/detail");
        java.lang.reflect.Field handler = route.getClass().getDeclaredField("handler");
        handler.setAccessible(true);
        final server.Handler answer = (server.Handler) handler.get(route);
        // The replacement answers with the original response and then sets the departure city's
        // car flag to false and the arrival city's to true.
        server.Routes.register("GET /v1/api/air/order/detail", req -> {
            com.alibaba.fastjson.JSONObject o = (com.alibaba.fastjson.JSONObject) answer.handle(req);
            o.put("starting_city_use_car_authority", false);
            o.put("destination_city_use_car_authority", true);
            return o;
        });
        // The finally block removes the entry registered under the GET key, even when an assertion
        // fails, so later tests on the same server do not get the changed flags.
        try {
            FlightOrderDetailActivity detail = open(FlightOrderDetailActivity.class, FlightOrderDetailActivity.newOrderIntent(
                    org.robolectric.RuntimeEnvironment.getApplication(), id));
            forgetStarted();
            AppTestSupport.touchShown(detail.findViewById(R.id.tv_go2pickup));
            android.content.Intent pickup = nextStarted();
            // The toast text is the failure message, so if no car screen starts, the message shows
            // what the app said instead.
            assertTrue(String.valueOf(toast()), pickup != null
                    && com.talnelia.fenbeitong.ui.car.ShuttleActivity.class.getName().equals(pickup.getComponent().getClassName()));
            AppTestSupport.touchShown(detail.findViewById(R.id.tv_go2send));
            assertEquals("该城市尚未开通接送机服务", toast());
            // The send button only shows a toast and starts no screen.
            assertTrue(nextStarted() == null);
        } finally {
            exact.remove("GET /v1/api/air/order/detail");
        }
    }
}
