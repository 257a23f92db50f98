/*
 * Robolectric tests for international flight orders: the order tab's airline list, the detail
 * screen, cancelling, and a payment the server refuses. Each test books CA925 through the server's
 * pre-create and create paths, then checks the screens and the server's Store. The refusal test
 * swaps in its own answer for the pay route and drops that route again in a finally block, so the
 * swap lasts only for that test.
 */
package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.AppTestSupport.click;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.AirlineOrderActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class IntlFlightOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }

    @Test
    public void orderTabListsTheInternationalOrderOpensItsDetailAndCancelsIt() throws Exception {
        // Holds the order id and the price as the screens write it, for example ¥3210 for a whole
        // price or ¥3210.50 otherwise; the price is the key used to find the row.
        String[] order = bookIntlFlight("洪七公");
        openFromOrderTab(R.id.linear_airline);
        AirlineOrderActivity list = follow(AirlineOrderActivity.class);
        // One way: the row shows its days and times (CA925 08:30 - 12:55) and its flight.
        String row = texts(list);
        // The text "null" would mean a field the row needed was missing; the date is the one
        // bookIntlFlight books, ten days from today.
        assertTrue(row, !row.contains("null") && row.contains(java.time.LocalDate.now().plusDays(10) + " 08:30 - ") && row.contains("CA925"));
        clickRow(list, order[1]);
        InternationalFlightOrderDetailActivity detail = follow(InternationalFlightOrderDetailActivity.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains(order[0]) && shown.contains("待支付") && shown.contains("洪七公")
                && shown.contains("经济舱|中国国际航空CA925") && shown.contains("首都国际机场T3"));

        click(detail, R.id.tv_cancel_order);
        // The button label is read from the app's resources, so the test follows any change to
        // that string.
        clickDialog(detail.getString(R.string.cancel_dialog_positive));
        AppTestSupport.settle();
        assertEquals("订单已取消", toast());
        // International orders store their status as an object, and its key is what changes on
        // cancel.
        assertEquals(3, Store.get("intl_orders", order[0]).getJSONObject("status").getIntValue("key"));
        // The detail screen must also refresh itself to the cancelled state without being
        // reopened.
        assertTrue(texts(detail), texts(detail).contains("已取消"));
    }

    /** The pay answer refuses the payment (201002): the pay dialog stays under the notice, and no success is told. */
    @Test
    public void refusedPaymentIsNotToldAsPaid() throws Exception {
        String[] order = bookIntlFlight("欧阳克");
        // The replacement answer echoes the posted order_id with code 201002, so the app gets a
        // well-formed refusal for this order.
        server.Routes.register("POST /airticket/intl/order/pay", req -> JSONObject.parseObject(
                "{\"code\":201002,\"msg\":\"航班已起飞，请重新选择\",\"data\":{\"order_id\":\"" + req.need("order_id") + "\"}}"));
        try {
            InternationalFlightOrderDetailActivity detail = AppTestSupport.open(InternationalFlightOrderDetailActivity.class,
                    InternationalFlightOrderDetailActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), order[0]));
            click(detail, R.id.tv_pay_order);
            AppTestSupport.settle();
            // Tapping pay on the detail screen opens a pay dialog; it is kept so that it can still
            // be checked after the refusal notice opens.
            android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            click(pay.findViewById(R.id.tvPay));
            AppTestSupport.settle();
            // The pay dialog must stay open under the notice, and the toast must not claim
            // success; toast() may be null, hence String.valueOf.
            assertTrue(pay.isShowing());
            assertTrue(String.valueOf(toast()), !"支付成功".equals(toast()));
            // The latest dialog is now the notice, which must show the server's message.
            assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("航班已起飞，请重新选择"));
        } finally {
            AppTestSupport.dropRoute("POST /airticket/intl/order/pay");
        }
    }
}
