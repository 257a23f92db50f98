/*
 * Robolectric tests for the after-sale tab of the purchase order list: the progress and refund of
 * a returned pack, a pack left at a pick-up station, and withdrawing a request still under review.
 * returnOnePack builds each case through the server: it orders paper, pays, then applies to return
 * one of the two packs. afterSaleTab then opens the purchase list from the order tab, moves its
 * ViewPager to the after-sale page and returns that fragment's view. row reads one entry of it.
 * Tests may change the service's Store record between the apply and the opening of the tab, so the
 * list is loaded with that state.
 */
package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.text;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.PurchaseAftermarketProgressActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseRefundDetailActivity;
import com.talnelia.fenbeitong.ui.order.fragment.PurchaseAftermarketFragment;
import com.talnelia.fenbeitong.ui.purchase.ReturnTakePointActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The purchase list's after-sale tab: a service's progress, its refund, withdrawing it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAfterSaleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }

    /** Pays a paper order and asks to return one pack of it, picked up at the door; returns the service id. */
    static String returnOnePack(String receiver) throws Exception {
        // Type 4 is the picked-up-at-the-door return that the refund test's freight deduction
        // refers to.
        return returnOnePack(receiver, 4);
    }

    /** As returnOnePack, the pack going back the given way (4 picked up, 7 left at a pick-up station). */
    static String returnOnePack(String receiver, int pickwareType) throws Exception {
        // The order must be paid before the after-sale apply path accepts it.
        String order = orderPaper(receiver);
        postJson("/v1/api/mall/order/pay", "{\"order_id\":\"" + order + "\"}");
        // Only sku 100101 is ordered, so returning one of its two packs names that sku with a
        // count of 1; the service id comes back as sa_id.
        return ((JSONObject) postJson("/v1/api/mall/after_sale/apply", "{\"order_id\":\"" + order + "\",\"customer_expect\":10,"
                + "\"question_desc\":\"纸张受潮无法使用，申请退货处理\",\"as_detail_dto\":{\"sku_id\":\"100101\",\"sku_num\":1},"
                + "\"as_pickware_dto\":{\"pickware_type\":" + pickwareType + "}}")).getString("sa_id");
    }

    /** Opens the purchase orders from the order tab and shows the after-sale tab's list. */
    static View afterSaleTab() throws Exception {
        openFromOrderTab(R.id.linear_purchase);
        PurchaseOrderActivity list = follow(PurchaseOrderActivity.class);
        // Page 4 of the pager is the after-sale page; settling lets its fragment attach and load
        // its list.
        find(list.getWindow().getDecorView(), ViewPager.class).setCurrentItem(4);
        AppTestSupport.settle();
        // The fragment is found by its type among all attached fragments, since the pager's page
        // index is not a fragment index.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof PurchaseAftermarketFragment) return f.getView();
        }
        throw new AssertionError("no after-sale tab");
    }

    /** The row of the list (newest first) that is the n-th shown. */
    static View row(View tab, int n) {
        // Offset by one: n = 0 reads child 1 of the ListView, so the first row searched is its
        // second child.
        return find(tab, android.widget.ListView.class).getChildAt(n + 1);
    }

    @Test
    public void refundedServiceShowsItsProgressAndRefund() throws Exception {
        String id = returnOnePack("赵六");
        // The record is changed in the Store before the tab opens, so the list's first fetch
        // already sees the refunded state.
        JSONObject sale = Store.get("shop_after_sales", id);
        // The seller takes the pack back and refunds it, less the pick-up freight.
        sale.put("state", 5);
        // With one pack at 24.90, a deduction of 8 leaves 16.90, the three amounts the refund
        // screen must show.
        sale.put("refund_deduct", 8);
        sale.put("refund_reason", "扣除上门取件运费");
        View tab = afterSaleTab();
        View row = row(tab, 0);
        assertTrue(texts(row), texts(row).contains("退款完成") && texts(row).contains("得力 A4 复印纸"));
        // Clears earlier started activities, so follow finds the progress screen started by this
        // tap.
        forgetStarted();
        AppTestSupport.click(row.findViewById(R.id.tv_querry_progress));
        PurchaseAftermarketProgressActivity progress = follow(PurchaseAftermarketProgressActivity.class);
        assertTrue(texts(progress), texts(progress).contains(id));

        // On a refunded row this button opens the refund detail rather than asking to cancel.
        AppTestSupport.click(row.findViewById(R.id.tv_cancel_apply));
        PurchaseRefundDetailActivity refund = follow(PurchaseRefundDetailActivity.class);
        String shown = texts(refund);
        assertTrue(shown, shown.contains("24.90") && shown.contains("16.90") && shown.contains("8.00") && shown.contains("扣除上门取件运费"));
    }

    @Test
    public void packLeftAtAPickUpStationShowsTheStationAddress() throws Exception {
        // Type 7 sends the pack back through a pick-up station instead of a door pick-up.
        returnOnePack("孙八", 7);
        View row = row(afterSaleTab(), 0);
        forgetStarted();
        AppTestSupport.click(row.findViewById(R.id.tv_querry_progress));
        PurchaseAftermarketProgressActivity progress = follow(PurchaseAftermarketProgressActivity.class);
        // With no door pick-up, the pick-up line is hidden and the station entry leads to its
        // address.
        assertEquals(View.GONE, progress.findViewById(R.id.tv_pickup).getVisibility());
        AppTestSupport.click(progress.findViewById(R.id.tv_delivery_to_point));
        ReturnTakePointActivity point = follow(ReturnTakePointActivity.class);
        assertEquals("北京市朝阳区建国路88号 自提点", text(point, R.id.text_point_desc));
    }

    @Test
    public void serviceUnderReviewIsWithdrawnFromTheList() throws Exception {
        String id = returnOnePack("钱七");
        View row = row(afterSaleTab(), 0);
        // A request still under review shows 取消申请 on this button, unlike the refunded case.
        assertEquals("取消申请", ((android.widget.TextView) row.findViewById(R.id.tv_cancel_apply)).getText().toString());
        AppTestSupport.click(row.findViewById(R.id.tv_cancel_apply));
        clickDialog("确定");
        AppTestSupport.settle();
        assertEquals("取消成功", toast());
        // After the confirmed withdrawal the service record is left in state 9.
        assertEquals(9, Store.get("shop_after_sales", id).getIntValue("state"));
    }
}
