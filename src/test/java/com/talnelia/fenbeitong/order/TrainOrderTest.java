package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.TrainOrderActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainRefundOrderActivity;
import com.talnelia.fenbeitong.ui.order.TrainRefundOrderPassengerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class TrainOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }


    @Test
    public void orderTabListsTheTrainOrderOpensItsDetailAndCancelsIt() throws Exception {
        String id = bookTrain("赵敏");
        openFromOrderTab(R.id.linear_train);
        TrainOrderActivity list = follow(TrainOrderActivity.class);
        clickRow(list, "赵敏");
        TrainOrderDetailActivity detail = follow(TrainOrderDetailActivity.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("G1") && shown.contains("待支付") && shown.contains("北京南"));

        detail.findViewById(R.id.tv_cancel_order).performClick();
        clickDialog("取消订单");
        AppTestSupport.settle();
        assertEquals("订单已取消", toast());
        assertEquals("已取消", Store.get("order_list_train", id).getJSONObject("status").getString("value"));
    }

    @Test
    public void issuedTicketIsRefundedOnlyWhenChosen() throws Exception {
        String id = bookTrain("周芷若");
        postJson("/v1/api/train/order/pay", "{\"order_id\":\"" + id + "\"}");
        TrainOrderDetailActivity detail = open(TrainOrderDetailActivity.class, TrainOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        assertTrue(texts(detail), texts(detail).contains("已出票"));
        drain();
        detail.findViewById(R.id.tv_go2refund).performClick();
        AppTestSupport.settle();
        TrainRefundOrderActivity refund = follow(TrainRefundOrderActivity.class);
        refund.findViewById(R.id.ll_return_ticket).performClick();
        TrainRefundOrderPassengerActivity choose = follow(TrainRefundOrderPassengerActivity.class);

        choose.findViewById(R.id.btn_commit_train_refund).performClick();
        AppTestSupport.settle();
        assertEquals("请至少选择一张票", toast());

        RecyclerView rows = find(choose.getWindow().getDecorView(), RecyclerView.class);
        rows.getChildAt(0).findViewById(R.id.rl_passenger).performClick();
        AppTestSupport.settle();
        choose.findViewById(R.id.btn_commit_train_refund).performClick();
        clickDialog("确认退票");
        AppTestSupport.settle();
        assertEquals("退票中", Store.get("order_list_train", id).getJSONObject("status").getString("value"));
        assertEquals("[\"" + id + "-1\"]", Store.get("train_orders", id).getJSONArray("refund_tickets").toJSONString());
    }
}
