/*
 * Robolectric tests of dining orders, created through the server's JSON endpoint and then followed
 * through the order tab, the list and the detail screen. One test cancels a fresh order through a
 * confirm dialog and checks both the store and the refreshed detail. The other backdates an
 * order's create_time so that it is pending payment, then follows the company-pay flow. It checks
 * the Alipay link that is started and the pay-problem screen that follows, whose completed button
 * passes the order id on and closes the screen.
 */
package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static com.talnelia.fenbeitong.AppTestSupport.text;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.DiningOrderDetailActivity;
import com.talnelia.fenbeitong.ui.meals.MealPayWithProblemActivity;
import com.talnelia.fenbeitong.ui.order.DiningOrderListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class DiningOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }


    @Test
    public void orderTabListsTheDiningOrderOpensItsDetailAndCancelsIt() throws Exception {
        // The order is made by posting JSON straight to the server, not through the app, and the
        // response is read as a JSONObject for its order_id.
        String id = ((JSONObject) postJson("/dinner/order/create",
                "{\"shop_id\":\"s501\",\"request_price\":360,\"person_count\":3,\"reason\":\"客户招待\"}")).getString("order_id");
        openFromOrderTab(R.id.linear_dining);
        DiningOrderListActivity list = follow(DiningOrderListActivity.class);
        clickRow(list, "海底捞火锅(国贸店)");
        DiningOrderDetailActivity detail = follow(DiningOrderDetailActivity.class);
        String shown = texts(detail);
        // Just ordered: the company's pay voucher is still being issued, and the order can be cancelled.
        assertTrue(shown, shown.contains("海底捞火锅(国贸店)") && shown.contains("发券中") && shown.contains("电话:010-65050001"));

        // The refund button opens a dialog, and clickDialog presses its cancel-order button.
        AppTestSupport.click(detail.findViewById(R.id.tv_go2refund));
        clickDialog("取消订单");
        AppTestSupport.settle();
        assertEquals("订单已取消", toast());
        // In this collection the status is a nested object, and its value string is what changes.
        assertEquals("已取消", Store.get("order_list_dinner", id).getJSONObject("status").getString("value"));
        // The same detail instance is read again without reopening, so it must refresh itself
        // after the cancel.
        assertTrue(texts(detail), texts(detail).contains("已取消"));
    }

    @Test
    public void issuedVoucherIsPaidByTheCompanyThroughAlipay() throws Exception {
        // The price of 288 is later matched as the row text ¥288.00, so the row found is this
        // order even when orders from other tests are listed.
        String id = ((JSONObject) postJson("/dinner/order/create",
                "{\"shop_id\":\"s501\",\"request_price\":288,\"person_count\":2,\"reason\":\"项目聚餐\"}")).getString("order_id");
        // Ten minutes later the voucher has been issued to the user's Alipay.
        Store.get("order_list_dinner", id).put("create_time", java.time.LocalDateTime.now().minusMinutes(10)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        openFromOrderTab(R.id.linear_dining);
        DiningOrderListActivity list = follow(DiningOrderListActivity.class);
        clickRow(list, "¥288.00");
        DiningOrderDetailActivity detail = follow(DiningOrderDetailActivity.class);
        assertTrue(texts(detail), texts(detail).contains("待支付"));
        // Once payment is pending, the cancel button is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_go2refund).getVisibility());
        // The view with the id tv_take_photo carries the company-pay label on this screen.
        TextView pay = (TextView) detail.findViewById(R.id.tv_take_photo);
        assertEquals("企业支付", pay.getText().toString());
        AppTestSupport.click(pay);
        AppTestSupport.settle();
        // The pay button opens a confirm dialog, and the Alipay link is started only after it is
        // pressed.
        clickDialog("去支付");
        // The restaurant's Alipay shop is opened to pay (the latest screen started), and the detail closes.
        assertEquals("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=kf501", nextStarted().getDataString());
        assertTrue(detail.isFinishing());

        // The pay-problem screen follows once the detail closes, and it offers retry, done,
        // abandon and view-bill choices.
        MealPayWithProblemActivity problems = follow(MealPayWithProblemActivity.class);
        assertEquals("支付遇到问题", text(problems, R.id.actionbar_title));
        assertEquals("已完成付款", text(problems, R.id.tv_finish_pay));
        String shown = texts(problems);
        assertTrue(shown, shown.contains("重新支付") && shown.contains("已完成支付") && shown.contains("放弃支付") && shown.contains("查看我的账单"));

        AppTestSupport.click(problems.findViewById(R.id.btn_completed_payment));
        // The completed button starts a screen that carries this order's id in its order_id extra,
        // and then finishes itself.
        assertEquals(id, nextStarted().getStringExtra("order_id"));
        assertTrue(problems.isFinishing());
    }
}
