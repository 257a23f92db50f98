package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.DiningOrderDetailActivity;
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
        String id = ((JSONObject) postJson("/dinner/order/create",
                "{\"shop_id\":\"s501\",\"request_price\":360,\"person_count\":3,\"reason\":\"客户招待\"}")).getString("order_id");
        openFromOrderTab(R.id.linear_dining);
        DiningOrderListActivity list = follow(DiningOrderListActivity.class);
        clickRow(list, "海底捞火锅(国贸店)");
        DiningOrderDetailActivity detail = follow(DiningOrderDetailActivity.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("海底捞火锅(国贸店)") && shown.contains("待支付"));

        detail.findViewById(R.id.tv_go2refund).performClick();
        clickDialog("取消订单");
        AppTestSupport.settle();
        assertEquals("订单已取消", toast());
        assertEquals("已取消", Store.get("order_list_dinner", id).getJSONObject("status").getString("value"));
        assertTrue(texts(detail), texts(detail).contains("已取消"));
    }
}
