/*
 * Tests after-sale service for a delivered mall order in Robolectric, from the order detail
 * through the apply screen, the return-way dialog and the address and express screens. ShopSteps
 * sets up a new employee with an address and a received order, and afterwards reads back the rows
 * stored for that employee. applyFor logs in, opens the order detail and taps apply. Each test
 * then submits, checks the toast and checks the shop_after_sales rows.
 */
package com.talnelia.fenbeitong.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseAftermarketProgressActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderDetailActivity;
import com.talnelia.fenbeitong.ui.purchase.ApplyAfterSaleActivity;
import com.talnelia.fenbeitong.ui.purchase.ApplyAfterSaleAddressActivity;
import com.talnelia.fenbeitong.ui.purchase.ReturnExpressActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** After-sale of a delivered mall order: from its order detail to the kept service and the return shipment. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /** Logs in, opens the order's detail (as its row in the order list does) and taps 申请售后 on its item. */
    private static ApplyAfterSaleActivity applyFor(JSONObject user, String orderId) throws Exception {
        // Logs in as the employee who owns the order, so the detail screen loads that user's order
        // from the server.
        AppTestSupport.logIn(user.getString("phone"), AppTestSupport.PASSWORD);
        // The detail screen is built from its own newIntent instead of being reached through the
        // order list.
        PurchaseOrderDetailActivity detail = Robolectric.buildActivity(PurchaseOrderDetailActivity.class,
                PurchaseOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), orderId)).setup().get();
        AppTestSupport.settle();
        // Clears the activities recorded as started so far, so that open below picks up the one
        // the apply tap starts.
        AppTestSupport.forgetStarted();
        View apply = detail.findViewById(R.id.tv_apply_aftermarket);
        // The apply entry must be visible, which only holds for an order that may still take an
        // after-sale request.
        assertEquals(View.VISIBLE, apply.getVisibility());
        ShopSteps.click(apply);
        AppTestSupport.settle();
        return AppTestSupport.open(ApplyAfterSaleActivity.class);
    }

    /** Taps the return way at the position in the dialog that 提交 shows. */
    private static void pickReturnWay(int position) {
        // The return-way choice is an AlertDialog list opened by the submit button, so it is read
        // from the latest dialog.
        ListView ways = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // ListView children are only the rows on screen, so the position is shifted by the first
        // visible one; for example, position 1 with the first row visible is child 1.
        AppTestSupport.touch(ways.getChildAt(position - ways.getFirstVisiblePosition()));
    }

    @Test
    public void returnPickedUpAtHomeIsKeptWithBothAddresses() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        JSONObject home = ShopSteps.mallAddress(user);
        String order = ShopSteps.receivedOrder(user, home, "100101", 2);
        ApplyAfterSaleActivity apply = applyFor(user, order);
        assertEquals("得力 A4 复印纸 70g 500张/包", AppTestSupport.text(apply, R.id.text_product_name));
        // The count x2 comes from the quantity 2 passed to receivedOrder.
        assertEquals("x2", AppTestSupport.text(apply, R.id.text_product_count));

        ShopSteps.click(apply, R.id.text_return);
        AppTestSupport.type(apply, R.id.edit_question_desc, "纸张受潮发皱，无法正常打印使用");
        ShopSteps.click(apply, R.id.btn_commit);
        pickReturnWay(0); // 上门取件
        ApplyAfterSaleAddressActivity address = AppTestSupport.open(ApplyAfterSaleAddressActivity.class);
        assertEquals("上门取件", AppTestSupport.text(address, R.id.text_type_name));
        ShopSteps.click(address, R.id.btn_commit);
        // Submitting before any address is chosen is refused with a toast.
        assertEquals("请先选择地址", AppTestSupport.toast());
        ShopSteps.click(address, R.id.linear_address_take);
        // Both the pickup and the shipping address take index 0, which is the single address made
        // for this user, so both stored address ids equal home's id below.
        ShopSteps.chooseAddress(address, 0);
        ShopSteps.click(address, R.id.linear_address_send);
        ShopSteps.chooseAddress(address, 0);
        assertEquals("建国路88号", AppTestSupport.text(address, R.id.text_take_address));
        ShopSteps.click(address, R.id.btn_commit);
        AppTestSupport.settle();

        assertEquals("提交成功", AppTestSupport.toast());
        AppTestSupport.open(MainActivity.class);
        // The main screen hands on to the after-sale list, which lists the service just applied for.
        com.talnelia.fenbeitong.ui.order.PurchaseAftermarketOrderListActivity list = null;
        // Takes intents off the started queue until the after-sale list appears, skipping any
        // other screen the main screen starts first.
        for (android.content.Intent i; list == null && (i = AppTestSupport.nextStarted()) != null; ) {
            if (i.getComponent().getClassName().endsWith("PurchaseAftermarketOrderListActivity")) {
                list = AppTestSupport.open(com.talnelia.fenbeitong.ui.order.PurchaseAftermarketOrderListActivity.class, i);
            }
        }
        assertTrue(AppTestSupport.texts(list).toString(), AppTestSupport.texts(list).contains("得力 A4 复印纸 70g 500张/包"));
        assertEquals(1, ShopSteps.rowsOf("shop_after_sales", user).size());
        JSONObject sale = ShopSteps.rowsOf("shop_after_sales", user).get(0);
        assertEquals(order, sale.getString("order_id"));
        assertEquals(10, sale.getIntValue("customer_expect"));
        assertEquals(2, sale.getJSONObject("as_detail_dto").getIntValue("sku_num"));
        // Pickup at home is stored as customer_expect 10 with pickware_type 4, and sku_num 2
        // matches the ordered quantity.
        assertEquals(4, sale.getJSONObject("as_pickware_dto").getIntValue("pickware_type"));
        assertEquals(home.getString("id"), sale.getJSONObject("as_pickware_dto").getString("address_id"));
        assertEquals(home.getString("id"), sale.getJSONObject("as_returnware_dto").getString("address_id"));
    }

    /** A self-run product is returned at once; its progress offers the express way back, whose shipment is kept. */
    @Test
    public void selfRunProductIsSentBackByExpressFromItsProgress() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        String order = ShopSteps.receivedOrder(user, ShopSteps.mallAddress(user), "100202", 1);
        ApplyAfterSaleActivity apply = applyFor(user, order);
        // For this product the button reads 确认提交, and submitting sends the application without
        // first showing the return-way dialog.
        assertEquals("确认提交", AppTestSupport.text(apply, R.id.btn_commit));
        AppTestSupport.type(apply, R.id.edit_question_desc, "鼠标左键失灵，点击经常没有反应");
        ShopSteps.click(apply, R.id.btn_commit);
        AppTestSupport.settle();
        assertEquals("提交成功", AppTestSupport.toast());
        assertTrue(apply.isFinishing());
        JSONObject sale = ShopSteps.rowsOf("shop_after_sales", user).get(0);
        assertEquals(10, sale.getIntValue("customer_expect"));

        PurchaseAftermarketProgressActivity progress = AppTestSupport.open(PurchaseAftermarketProgressActivity.class);
        assertEquals(sale.getString("id"), AppTestSupport.text(progress, R.id.tv_service_num));
        assertEquals(View.VISIBLE, progress.findViewById(R.id.tv_delivery_to_jd).getVisibility());
        ShopSteps.click(progress, R.id.tv_delivery_to_jd);
        ReturnExpressActivity express = AppTestSupport.open(ReturnExpressActivity.class);
        assertEquals("售后服务部  010-66668888", AppTestSupport.text(express, R.id.text_jd_name));
        AppTestSupport.type(express, R.id.edit_express_company, "顺丰速运");
        // A price written with a comma, 12,5, is refused; the same value with a point, 12.5, is
        // stored as freight 12.5.
        AppTestSupport.type(express, R.id.edit_express_price, "12,5");
        AppTestSupport.type(express, R.id.express_number, "SF1234567890");
        ShopSteps.click(express, R.id.btn_commit);
        assertEquals("输入的价格不合法", AppTestSupport.toast());
        AppTestSupport.type(express, R.id.edit_express_price, "12.5");
        ShopSteps.click(express, R.id.btn_commit);
        AppTestSupport.settle();
        assertEquals("提交成功", AppTestSupport.toast());
        assertTrue(express.isFinishing());
        assertEquals("顺丰速运", sale.getString("express_company"));
        assertEquals("SF1234567890", sale.getString("express_code"));
        // Compared with a tolerance of 0.001, because the freight is read back as a double.
        assertEquals(12.5, sale.getDoubleValue("freight_money"), 0.001);
    }

    /** The type must be chosen and the description be 10 characters or more; nothing is sent before. */
    @Test
    public void returnWithoutTypeOrWithAShortDescriptionIsRefused() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        ApplyAfterSaleActivity apply = applyFor(user, ShopSteps.receivedOrder(user, ShopSteps.mallAddress(user), "100102", 1));
        // This description has 13 characters, which is long enough, so the first refusal is caused
        // only by the missing service type.
        AppTestSupport.type(apply, R.id.edit_question_desc, "笔芯漏墨，弄脏了文件和衣服");
        ShopSteps.click(apply, R.id.btn_commit);
        pickReturnWay(1);
        assertEquals("请先选择售后类型", AppTestSupport.toast());

        ShopSteps.click(apply, R.id.text_change);
        // This description has 9 characters, one short of the 10 required, so it is refused even
        // though a type is now chosen.
        AppTestSupport.type(apply, R.id.edit_question_desc, "屏幕有划痕无法使用");
        ShopSteps.click(apply, R.id.btn_commit);
        pickReturnWay(1);
        assertEquals("问题描述过短,请至少输入10个字", AppTestSupport.toast());
        // Neither refusal started another screen, and the user has no after-sale rows stored.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShopSteps.rowsOf("shop_after_sales", user).isEmpty());
    }
}
