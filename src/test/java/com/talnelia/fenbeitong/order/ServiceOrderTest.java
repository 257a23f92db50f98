/*
 * Covers takeaway, movie-ticket and Bemore orders in the app under Robolectric against a test
 * server started once for the class, with the admin logged in before each test. Data is seeded two
 * ways: put straight into the server's Store (Ele.me bookings, ticket rows built by movieTicket)
 * or posted through its JSON routes. The tests then open the app's lists and details, act on them,
 * and check the screen texts, the toasts and the stored records. A takeaway order needs its
 * booking in eleme_bookings before orderTakeaway is called.
 */
package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.order.BemoreOrderActivity;
import com.talnelia.fenbeitong.ui.order.BemoreOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.MovieOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.MovieOrderListActivity;
import com.talnelia.fenbeitong.ui.order.TakeawayOrderActivity;
import com.talnelia.fenbeitong.ui.order.TakeawayOrderDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Takeaway, movie and Bemore orders, each opened from its list in the order tab. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest {

    /**
     * All tests in the class share the one server started here.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Each test starts logged in as the admin account.
     */
    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }

    @Test
    public void orderTabListsTheTakeawayOrderOpensItsDetailAndCancelsIt() throws Exception {
        // Ele.me's page made and priced the booking before sending the app to order it.
        Store.put("eleme_bookings", JSONObject.parseObject("{\"id\":\"BK-欧阳锋\",\"order_price\":58.8,\"restaurant_name\":\"庆丰包子铺(国贸店)\"}"));
        // The seeded booking's id is BK- followed by the same name passed to orderTakeaway here.
        String id = orderTakeaway("欧阳锋");
        openFromOrderTab(R.id.linear_takeaway);
        TakeawayOrderActivity list = follow(TakeawayOrderActivity.class);
        // Its row names the restaurant and the amount.
        assertTrue(rowTexts(list, "待支付"), rowTexts(list, "待支付").contains("庆丰包子铺(国贸店)") && rowTexts(list, "待支付").contains("¥58.80"));
        // The company's list shows no booker: the newest waiting order is this one.
        clickRow(list, "待支付");
        TakeawayOrderDetailActivity detail = follow(TakeawayOrderDetailActivity.class);
        String shown = texts(detail);
        // The detail must show the order id, status, delivery address, department and the price,
        // formatted as ¥58.80 from the booking's 58.8.
        assertTrue(shown, shown.contains(id) && shown.contains("待支付") && shown.contains("国贸大厦18层") && shown.contains("研发部") && shown.contains("¥58.80"));

        AppTestSupport.click(detail.findViewById(R.id.tv_cancel_order));
        clickDialog("取消订单");
        AppTestSupport.settle();
        // The open detail must refresh to 已取消 by itself, and the stored orderStatus value must
        // agree.
        assertTrue(texts(detail), texts(detail).contains("已取消"));
        assertEquals("已取消", Store.get("order_list_takeaway", id).getJSONObject("orderStatus").getString("value"));
    }

    /**
     * 立即支付 on a waiting takeaway opens the personal cashier, where 张伟's coins ticked pay the 58.80: the detail and the
     * list row read 已支付, the detail offers no payment and the coins are 58.80 fewer.
     */
    @Test
    public void takeawayIsPaidWithCoins() throws Exception {
        Store.put("eleme_bookings", JSONObject.parseObject("{\"id\":\"BK-洪七公\",\"order_price\":58.8}"));
        orderTakeaway("洪七公");
        // The user is looked up by the admin phone so the balance read is the logged-in account's.
        JSONObject user = Store.findUser("phone", AppTestSupport.ADMIN_PHONE);
        // The balance is read before paying so the drop can be measured afterwards.
        java.math.BigDecimal coins = server.MainRoutes.coinBalance(user);
        openFromOrderTab(R.id.linear_takeaway);
        clickRow(follow(TakeawayOrderActivity.class), "待支付");
        TakeawayOrderDetailActivity detail = follow(TakeawayOrderDetailActivity.class);
        AppTestSupport.click(detail.findViewById(R.id.tv_pay_order));
        com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity cashier = follow(com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity.class);
        // The coin option is ticked before pay is pressed; both are touched as a finger would on
        // shown views.
        AppTestSupport.touchShown(cashier.findViewById(R.id.tv_fbb_select));
        AppTestSupport.touchShown(cashier.findViewById(R.id.btn_pay_now));
        AppTestSupport.settle();
        follow(com.talnelia.fenbeitong.ui.order.PaySuccessActivity.class);
        // compareTo ignores scale. If the balance was 100.00 before, the new balance must compare
        // equal to 41.20, whether it prints as 41.20 or 41.2.
        assertEquals(0, coins.subtract(new java.math.BigDecimal("58.80")).compareTo(server.MainRoutes.coinBalance(user)));
        openFromOrderTab(R.id.linear_takeaway);
        // The paid order is found on the reopened list by its 已支付 status.
        clickRow(follow(TakeawayOrderActivity.class), "已支付");
        String shown = texts(follow(TakeawayOrderDetailActivity.class));
        assertTrue(shown, shown.contains("已支付") && !shown.contains("立即支付"));
    }

    /** A ticket order as the ticket seller lists it for the user (status key 80 issued, 1 unpaid). */
    static String movieTicket(String show, int key, String status) {
        // An ordered JSONObject keeps the fields in the order they are put.
        JSONObject row = new JSONObject(true);
        String id = Store.newId("MO");
        // id and orderId hold the same value, so the row answers to either key.
        row.put("id", id);
        row.put("orderId", id);
        // The row belongs to the logged-in user, whose id comes from UserPrefs.
        row.put("user_id", UserPrefs.getInstance().getUserId());
        // state and orderStatus.key carry the same key. The cancel test reads the key back from
        // orderStatus.
        row.put("state", key);
        row.put("orderStatus", JSONObject.parseObject("{\"key\":" + key + ",\"value\":\"" + status + "\"}"));
        row.put("statusColor", "#4BC911");
        row.put("showName", show);
        row.put("showPlace", "万达影城");
        row.put("showRegion", "CBD店");
        row.put("showSeat", "5排8座");
        row.put("showBeginTime", "2026-12-20 19:30:00");
        row.put("reserveTime", "2026-12-14 10:00:00");
        row.put("totalPrice", "¥45.00");
        // Only an issued ticket (key 80) gets a print code, which the detail test expects as
        // PC2046.
        if (key == 80) row.put("takePrintCode", "PC2046");
        Store.put("order_list_movie", row);
        return id;
    }

    @Test
    public void orderTabListsTheMovieTicketAndItsDetailShowsTheShow() throws Exception {
        String id = movieTicket("流浪地球", 80, "已出票");
        // The movie list is opened under the 个人因私 title.
        openFromOrderTab("个人因私", R.id.linear_film);
        MovieOrderListActivity list = follow(MovieOrderListActivity.class);
        clickRow(list, "流浪地球");
        MovieOrderDetailActivity detail = follow(MovieOrderDetailActivity.class);
        String shown = texts(detail);
        // The detail must join place and region with a space and show the seat and print code.
        assertTrue(shown, shown.contains(id) && shown.contains("万达影城 CBD店") && shown.contains("5排8座") && shown.contains("PC2046"));
    }

    @Test
    public void orderTabListsTheBemoreOrderAndItsDetailShowsWhatWasAsked() throws Exception {
        // The Bemore order is created with product bp1, count 2 and two asked-for fields. The
        // detail must echo the count as X2, show 536 and repeat the 定制内容 answer.
        postJson("/bemore/v1/mall/orders/do_create/", "{\"product\":\"bp1\",\"count\":2,\"order_infos\":["
                + "{\"message\":\"联系人\",\"content\":\"黄药师\"},{\"message\":\"定制内容\",\"content\":\"桃花岛\"}]}");
        openFromOrderTab(R.id.linear_bemore);
        BemoreOrderActivity list = follow(BemoreOrderActivity.class);
        clickRow(list, "定制商务茶礼盒");
        BemoreOrderDetailActivity detail = follow(BemoreOrderDetailActivity.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("待联系") && shown.contains("X2") && shown.contains("536") && shown.contains("定制内容") && shown.contains("桃花岛"));
    }

    @Test
    public void unpaidTicketOffersPaymentUntilCancelled() throws Exception {
        String id = movieTicket("哪吒", 1, "待支付");
        // The detail is opened straight from its intent rather than from the list.
        MovieOrderDetailActivity detail = open(MovieOrderDetailActivity.class, MovieOrderDetailActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), id));
        // While unpaid (key 1), the pay button is shown.
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.tv_pay_order).getVisibility());

        AppTestSupport.click(detail.findViewById(R.id.tv_cancel_order));
        clickDialog("取消订单");
        AppTestSupport.settle();
        assertTrue(texts(detail), texts(detail).contains("已取消") && !texts(detail).contains("立即支付"));
        // After cancelling, the stored status key must have moved from 1 to 82 and the pay button
        // text must be gone.
        assertEquals(82, Store.get("order_list_movie", id).getJSONObject("orderStatus").getIntValue("key"));
    }

    /** The open detail is handed another order: it loads and shows that order. */
    @Test
    public void openDetailShowsTheOrderOfANewIntent() throws Exception {
        Store.put("eleme_bookings", JSONObject.parseObject("{\"id\":\"BK-黄药师\",\"order_price\":30.5}"));
        // Two bookings are seeded because two takeaway orders are made below.
        Store.put("eleme_bookings", JSONObject.parseObject("{\"id\":\"BK-周伯通\",\"order_price\":42.0}"));
        String first = orderTakeaway("黄药师");
        String second = orderTakeaway("周伯通");
        // setup() takes the activity through create, start and resume with the first order's
        // intent.
        org.robolectric.android.controller.ActivityController<TakeawayOrderDetailActivity> detail = org.robolectric.Robolectric.buildActivity(
                TakeawayOrderDetailActivity.class, TakeawayOrderDetailActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), first)).setup();
        AppTestSupport.settle();
        // The activity is paused, handed the second order's intent and resumed, which is how
        // Android delivers a new intent to an activity already showing.
        detail.pause().newIntent(TakeawayOrderDetailActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), second)).resume();
        AppTestSupport.settle();
        String shown = texts(detail.get());
        // The detail must now show the second order, with ¥42.00 formatted from 42.0, and no trace
        // of the first id.
        assertTrue(shown, shown.contains(second) && shown.contains("¥42.00") && !shown.contains(first));
    }
}
