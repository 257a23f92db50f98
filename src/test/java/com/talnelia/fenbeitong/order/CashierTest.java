/*
 * Robolectric tests of the private cashier reached from a hotel order's detail screen, run against
 * the test server. Each test books a hotel order, taps the pay button, goes through the cashier
 * and then checks Store. One test checks that a pay attempt through Alipay leaves the order unpaid
 * and opens no success screen. The other picks tickets, unticks them and checks that the voucher
 * balance is untouched.
 */
package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.PaySuccessActivity;
import com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity;
import com.talnelia.fenbeitong.ui.wallet.FenBeiTicketBillActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }


    @Test
    public void privateOrderGoesToTheCashierAndStaysUnpaidWhenAlipayDoesNotPay() throws Exception {
        // The total is read from the store rather than written in, so the amount check follows
        // whatever price the booking produced.
        String id = bookHotel("唐僧", 2);
        double total = Store.get("hotel_orders", id).getDoubleValue("total_price");
        HotelOrderDetailActivity detail = open(HotelOrderDetailActivity.class, HotelOrderDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), id));
        forgetStarted();
        AppTestSupport.click(detail.findViewById(R.id.tv_pay_order));
        PrivateCashierV2Activity cashier = follow(PrivateCashierV2Activity.class);
        String shown = texts(cashier);
        // The cashier must show the total with two decimals and the label 酒店订单 followed by this
        // order's id.
        assertTrue(shown, shown.contains(String.format("%.2f", total)) && shown.contains("酒店订单 " + id));

        AppTestSupport.click(cashier.findViewById(R.id.btn_pay_now));
        AppTestSupport.settle();
        // The sleep between two settle calls gives work running off the main looper time to
        // finish, and the second settle runs whatever that work posted back.
        Thread.sleep(500);
        AppTestSupport.settle();
        Intent next;
        // Drains every recorded screen start, and none of them may be the pay-success screen.
        while ((next = nextStarted()) != null) {
            assertTrue(!next.getComponent().getClassName().equals(PaySuccessActivity.class.getName()));
        }
        // The pay channel is recorded even though the payment did not go through, and the status
        // is expected to stay 1.
        assertEquals("PAY_ALI_APP", Store.get("hotel_orders", id).getString("pay_channel"));
        assertEquals(1, Store.get("hotel_orders", id).getIntValue("status"));
    }

    /** Tickets picked by hand, then unticked: paying with the coins leaves the ticket whole and the rest to Alipay. */
    @Test
    public void ticketsPickedThenUntickedAreNotSpent() throws Exception {
        // The third argument is passed as-is to choose the hotel for this booking.
        String id = bookHotel("沙僧", 2, "H2002");
        HotelOrderDetailActivity detail = open(HotelOrderDetailActivity.class, HotelOrderDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), id));
        forgetStarted();
        AppTestSupport.click(detail.findViewById(R.id.tv_pay_order));
        PrivateCashierV2Activity cashier = follow(PrivateCashierV2Activity.class);
        AppTestSupport.touchShown(cashier.findViewById(R.id.ll_go2fbj));
        FenBeiTicketBillActivity tickets = follow(FenBeiTicketBillActivity.class);
        // Confirming on the ticket screen returns to the cashier, where the next two touches on
        // the select toggles untick what was picked.
        AppTestSupport.touchShown(tickets.findViewById(R.id.rl_confirm));
        AppTestSupport.touchShown(cashier.findViewById(R.id.tv_fbj_select));
        AppTestSupport.touchShown(cashier.findViewById(R.id.tv_fbb_select));
        AppTestSupport.touchShown(cashier.findViewById(R.id.btn_pay_now));
        AppTestSupport.settle();
        // Vouchers are filtered by both name and the admin's user id, so a voucher of the same
        // name held by another user cannot match, and its balance must still be 200.0 within
        // 0.001.
        String user = Store.findUser("phone", AppTestSupport.ADMIN_PHONE).getString("id");
        assertEquals(200.0, Store.list("vouchers", v -> "年度福利券".equals(v.getString("name"))
                && user.equals(v.getString("user_id"))).get(0).getDoubleValue("balance"), 0.001);
        assertEquals(1, Store.get("hotel_orders", id).getIntValue("status"));
    }
}
