/*
 * Robolectric tests that drive the hotel order screens against a local test server, then read the
 * server's Store records to check what the screens did. The server starts once per class and each
 * test logs in as the admin first. Each test books its own order through the server's create path
 * under a distinct guest name, so rows can be told apart. It then reaches the screens from the
 * main screen's order tab, or by an intent built from the order id.
 */
package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.AppTestSupport.click;
import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.AppTestSupport.type;
import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.HotelCheckOutActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.OrderSearchActivity;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class HotelOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }


    @Test
    public void orderTabListsTheHotelOrderOpensItsDetailAndCancelsIt() throws Exception {
        // The guest name is the only field that differs between tests, so it is what the detail
        // screen and the search are checked against.
        String id = bookHotel("孙悟空");
        openFromOrderTab(R.id.linear_hotel);
        HotelOrderActivity list = follow(HotelOrderActivity.class);
        // Picks the list row whose visible texts contain the hotel name, so a row from another
        // test's booking with the same hotel may match first.
        clickRow(list, "北京国贸大酒店");
        HotelOrderDetailActivity detail = follow(HotelOrderDetailActivity.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("北京国贸大酒店") && shown.contains("豪华大床房") && shown.contains("孙悟空"));

        // Cancelling asks for confirmation first, so nothing reaches the server until 确定 is tapped
        // in the latest dialog.
        click(detail, R.id.tv_cancel_order);
        clickDialog("确定");
        AppTestSupport.settle();
        // Both the order record and the order list's record are checked, because the list screen
        // reads the second and a cancel must update both.
        assertEquals(3, Store.get("hotel_orders", id).getIntValue("status"));
        assertEquals("已取消", Store.get("order_list_hotel", id).getString("status_name"));
    }

    @Test
    public void bookedHotelOrderChecksOutAfterConfirming() throws Exception {
        String id = bookHotel("猪八戒");
        // The order is paid through the server directly, skipping the payment screens, so the
        // detail screen opens in its booked state.
        post("/v1/api/hotel/order/pay", form("order_id", id));
        HotelOrderDetailActivity detail = open(HotelOrderDetailActivity.class, HotelOrderDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), id));
        assertTrue(texts(detail), texts(detail).contains("预订成功"));
        // Drops the activities started so far, so follow only sees what the check-out tap starts.
        forgetStarted();
        click(detail, R.id.tv_go2refund);
        HotelCheckOutActivity checkOut = follow(HotelCheckOutActivity.class);
        assertTrue(texts(checkOut), texts(checkOut).contains("入住前一天18:00前可免费取消"));

        click(checkOut, R.id.tv_apply_check_out);
        // Dismissing with 取消 must leave the paid status of 2 untouched; the same button is then
        // tapped again to confirm for real.
        clickDialog("取消");
        AppTestSupport.settle();
        assertEquals(2, Store.get("hotel_orders", id).getIntValue("status"));

        click(checkOut, R.id.tv_apply_check_out);
        clickDialog("确定");
        AppTestSupport.settle();
        assertEquals("退房申请已提交", toast());
        // A confirmed check-out closes the screen after the toast.
        assertTrue(checkOut.isFinishing());
        assertEquals(4, Store.get("hotel_orders", id).getIntValue("status"));
    }

    @Test
    public void orderSearchFindsOnlyTheOrderOfTheGuestAskedFor() throws Exception {
        // Two bookings are needed so the search can be seen leaving one of them out.
        bookHotel("沙和尚");
        bookHotel("白龙马");
        openFromOrderTab(R.id.linear_hotel);
        HotelOrderActivity list = follow(HotelOrderActivity.class);
        click(list, R.id.iv_search_order);
        OrderSearchActivity search = follow(OrderSearchActivity.class);
        type(search, R.id.edit_keyword, "沙和尚");
        click(search, R.id.tv_search_purchase);
        // The search answer arrives asynchronously, so the screen's texts are only read after
        // settling.
        AppTestSupport.settle();
        String shown = texts(search);
        assertTrue(shown, shown.contains("沙和尚") && !shown.contains("白龙马"));
    }
}
