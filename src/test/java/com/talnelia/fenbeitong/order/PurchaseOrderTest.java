/*
 * Runs the app's mall purchase screens under Robolectric against a test server that is started
 * once for the class, with the admin logged in before each test. Each test makes orders through
 * the orderPaper helper or by posting JSON to the server's mall routes. It then opens them from
 * the order tab or straight by intent and follows the activities each tap starts. Results are
 * checked three ways: the texts on screen, the toast shown and the records the server keeps in its
 * Store.
 */
package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.ui.order.PurchaseAftermarketProgressActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseLogisticsActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderDetailActivity;
import com.talnelia.fenbeitong.ui.purchase.ApplyAfterSaleActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {

    /**
     * Runs once for the class, so every test here talks to the same server and Store.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Each test starts logged in as the admin account, whatever the previous test did.
     */
    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }


    @Test
    public void orderTabListsThePurchaseOpensItsDetailAndCancelsIt() throws Exception {
        String id = orderPaper("李华");
        openFromOrderTab(R.id.linear_purchase);
        PurchaseOrderActivity list = follow(PurchaseOrderActivity.class);
        // The list row is picked by its item-count text, and the detail must show the id
        // orderPaper returned, the buyer's name and the unpaid status.
        clickRow(list, "共2件商品");
        PurchaseOrderDetailActivity detail = follow(PurchaseOrderDetailActivity.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains(id) && shown.contains("李华") && shown.contains("待支付"));

        // Cancelling needs the dialog's 取消订单 confirmation. Settling lets the request finish before
        // the toast and the stored state, expected to be 9, are read.
        AppTestSupport.click(detail.findViewById(R.id.tv_cancel_order));
        clickDialog("取消订单");
        AppTestSupport.settle();
        assertEquals("取消成功", toast());
        assertEquals(9, Store.get("shop_mall_orders", id).getIntValue("state"));
    }

    @Test
    public void paidPurchaseShowsItsLogistics() throws Exception {
        String id = orderPaper("韩梅");
        // Paying through the API rather than the screen moves the order on, so the detail opened
        // next reads 待收货.
        postJson("/v1/api/mall/order/pay", "{\"order_id\":\"" + id + "\"}");
        PurchaseOrderDetailActivity detail = open(PurchaseOrderDetailActivity.class,
                PurchaseOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        assertTrue(texts(detail), texts(detail).contains("待收货"));
        forgetStarted();
        AppTestSupport.click(detail.findViewById(R.id.ll_logistics));
        PurchaseLogisticsActivity logistics = follow(PurchaseLogisticsActivity.class);
        String shown = texts(logistics);
        // The logistics page must show the delivery in progress and the submitted step, but not
        // the signed-for step.
        assertTrue(shown, shown.contains("正在配送") && shown.contains("订单已提交") && !shown.contains("已签收"));
    }

    /** A personal mall order is listed on 个人因私's 商城订单 only (待支付 while unpaid), a company one on the company's list only. */
    @Test
    public void personalAndCompanyOrdersKeepToTheirLists() throws Exception {
        // The address is created first because both orders below refer to its id.
        String address = ((JSONObject) postJson("/v1/api/mall/address",
                "{\"name\":\"吴十\",\"phone\":\"13800000001\",\"province_code\":1,\"detail\":\"建国门外大街1号\"}")).getString("id");
        // Two orders of the same sku, 4 pieces as order_type 1 and 3 pieces as order_type 2. The
        // assertions below expect type 2 on the 个人因私 list at ¥82.70 and type 1 on the default list
        // at ¥99.60.
        postJson("/v1/api/mall/orders", "{\"address_id\":\"" + address + "\",\"order_type\":1,\"sku\":[{\"id\":\"100101\",\"num\":4}]}");
        postJson("/v1/api/mall/orders", "{\"address_id\":\"" + address + "\",\"order_type\":2,\"sku\":[{\"id\":\"100101\",\"num\":3}]}");
        openFromOrderTab("个人因私", R.id.linear_purchase);
        PurchaseOrderActivity mine = follow(PurchaseOrderActivity.class);
        String shown = texts(mine);
        assertTrue(shown, shown.contains("共3件商品 合计¥82.70") && !shown.contains("共4件商品 合计¥99.60"));
        // The unpaid order is on the 待支付 tab too.
        assertTrue(texts(tab(mine, "待支付")).contains("共3件商品 合计¥82.70"));
        // Opening without a title gives the default list, which must show the type 1 order and not
        // the personal one.
        openFromOrderTab(R.id.linear_purchase);
        shown = texts(follow(PurchaseOrderActivity.class));
        assertTrue(shown, shown.contains("共4件商品 合计¥99.60") && !shown.contains("共3件商品 合计¥82.70"));
    }

    /** A finger on the list's tab with this title; returns the page it slides in. */
    private static View tab(PurchaseOrderActivity list, String title) throws InterruptedException {
        // A frame is drawn first so the tab strip is laid out and the title can be found and
        // touched. After the touch, the page change is settled, drawn and settled again before the
        // pager is read.
        AppTestSupport.drawFrame(list);
        AppTestSupport.touch(AppTestSupport.findText(list.findViewById(R.id.tablayout), title));
        AppTestSupport.settle();
        AppTestSupport.drawFrame(list);
        AppTestSupport.settle();
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewpager);
        // The view returned belongs to the fragment at the pager's current item, so it reflects
        // the tab the touch selected.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** A self-run product in stock (its row offering neither logistics nor rebuying until paid) is paid by the company, received and returned; its progress reads one clock. */
    @Test
    public void selfRunPurchaseIsPaidReceivedAndTakenBack() throws Exception {
        JSONObject address = (JSONObject) postJson("/v1/api/mall/address",
                "{\"name\":\"周九\",\"phone\":\"13800000001\",\"province_code\":1,\"detail\":\"建国门外大街1号\"}");
        postJson("/v1/api/mall/orders", "{\"address_id\":\"" + address.getString("id") + "\",\"order_type\":1,\"sku\":[{\"id\":\"100203\",\"num\":1}]}");
        openFromOrderTab(R.id.linear_purchase);
        PurchaseOrderActivity list = follow(PurchaseOrderActivity.class);
        // rowTexts reads only the row holding this total. Before payment it must show 待支付 and
        // offer neither 查看物流 nor 再次购买.
        String row = rowTexts(list, "共1件商品 合计¥67.00");
        assertTrue(row, row.contains("待支付") && !row.contains("查看物流") && !row.contains("再次购买"));
        clickRow(list, "共1件商品 合计¥67.00");
        // Payment here goes through the detail's own pay button, not the API.
        AppTestSupport.click(follow(PurchaseOrderDetailActivity.class).findViewById(R.id.tv_pay_order));
        AppTestSupport.settle();
        assertEquals("支付成功", toast());
        // The list is reopened from the order tab so the row shows the paid state and now offers
        // 查看物流.
        openFromOrderTab(R.id.linear_purchase);
        row = rowTexts(follow(PurchaseOrderActivity.class), "共1件商品 合计¥67.00");
        assertTrue(row, row.contains("待收货") && row.contains("查看物流"));
        clickRow(list, "共1件商品 合计¥67.00");
        PurchaseOrderDetailActivity detail = follow(PurchaseOrderDetailActivity.class);
        // Receipt is confirmed through the 确定 dialog, and the after-sale button on the same detail
        // is used next.
        AppTestSupport.click(detail.findViewById(R.id.tv_congirm_purchase));
        clickDialog("确定");
        AppTestSupport.settle();
        assertEquals("确认收货成功", toast());
        AppTestSupport.click(detail.findViewById(R.id.tv_apply_aftermarket));
        AppTestSupport.settle();
        ApplyAfterSaleActivity apply = follow(ApplyAfterSaleActivity.class);
        // The problem description is typed before commit, and a successful commit leads on to the
        // progress screen.
        AppTestSupport.type(apply, R.id.edit_question_desc, "滚轮失灵，无法上下翻页使用");
        AppTestSupport.click(apply.findViewById(R.id.btn_commit));
        AppTestSupport.settle();
        assertEquals("提交成功", toast());
        // The assertion below expects the texts of every tv_logistics_time view, printed as a
        // list, to equal the apply time in brackets. So exactly one track row must carry that same
        // time.
        PurchaseAftermarketProgressActivity progress = follow(PurchaseAftermarketProgressActivity.class);
        // The apply time (from the service's moment) and its track row (the server's text) agree.
        assertEquals(AppTestSupport.texts(progress.getWindow().getDecorView(), R.id.tv_logistics_time).toString(),
                "[" + AppTestSupport.text(progress, R.id.tv_apply_time) + "]",
                AppTestSupport.texts(progress.getWindow().getDecorView(), R.id.tv_logistics_time).toString());
    }
}
