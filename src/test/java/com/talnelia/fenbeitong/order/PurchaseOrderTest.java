package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.PurchaseLogisticsActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }


    @Test
    public void orderTabListsThePurchaseOpensItsDetailAndCancelsIt() throws Exception {
        String id = orderPaper("李华");
        openFromOrderTab(R.id.linear_purchase);
        PurchaseOrderActivity list = follow(PurchaseOrderActivity.class);
        clickRow(list, "共2件商品");
        PurchaseOrderDetailActivity detail = follow(PurchaseOrderDetailActivity.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains(id) && shown.contains("李华") && shown.contains("待支付"));

        detail.findViewById(R.id.tv_cancel_order).performClick();
        clickDialog("取消订单");
        AppTestSupport.settle();
        assertEquals("取消成功", toast());
        assertEquals(9, Store.get("shop_mall_orders", id).getIntValue("state"));
    }

    @Test
    public void paidPurchaseShowsItsLogistics() throws Exception {
        String id = orderPaper("韩梅");
        postJson("/v1/api/mall/order/pay", "{\"order_id\":\"" + id + "\"}");
        PurchaseOrderDetailActivity detail = open(PurchaseOrderDetailActivity.class,
                PurchaseOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        assertTrue(texts(detail), texts(detail).contains("待收货"));
        forgetStarted();
        detail.findViewById(R.id.ll_logistics).performClick();
        PurchaseLogisticsActivity logistics = follow(PurchaseLogisticsActivity.class);
        String shown = texts(logistics);
        assertTrue(shown, shown.contains("正在配送") && shown.contains("订单已提交") && !shown.contains("已签收"));
    }
}
