/*
 * Robolectric tests of the mall, run against a test server started once for the class. The helpers
 * carry a user toward the write-order screen: openMall from the home grid, addToCart through
 * product pages, and writeOrder through the cart. orderAgreed goes from an approved purchase
 * application to its submit screen. Each test makes a fresh employee with ShopSteps and seeds
 * addresses, rules or applications in server.Store. It then taps through the screens and checks
 * both the text shown and the rows the server kept for that user. A screen started for a result is
 * answered with shadowOf(...).receiveResult, as giveReason does for the reason screen.
 * forgetStarted clears earlier screens when the next open must find only screens the walk starts.
 */
package com.talnelia.fenbeitong.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.approval.PurchaseApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.newmall.MallOperationActivity;
import com.talnelia.fenbeitong.ui.newmall.NewMallActivity;
import com.talnelia.fenbeitong.ui.newmall.NewMallClassifyActivity;
import com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity;
import com.talnelia.fenbeitong.ui.purchase.AddAddressActivity;
import com.talnelia.fenbeitong.ui.purchase.CollectionActivity;
import com.talnelia.fenbeitong.ui.purchase.PurcahseChooseAddressActivity;
import com.talnelia.fenbeitong.ui.purchase.PurchaseProductDetailActivity;
import com.talnelia.fenbeitong.ui.purchase.PurchaseApprovalSubmitOrderActivity;
import com.talnelia.fenbeitong.ui.purchase.PurchaseSearchResultActivity;
import com.talnelia.fenbeitong.ui.purchase.PurchaseWriteOrderActivity;
import com.talnelia.fenbeitong.ui.purchase.SelectDistributionTimeActivity;
import com.talnelia.fenbeitong.ui.purchase.ShoppingCartV2Activity;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The mall from the home grid: search, product, cart, order; the new mall's categories and channels. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Runs once before any test; every test works on the server's tables.
     */
    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * The mall opens as a home-grid service for the user, and the screen it starts is returned.
     */
    private static NewMallActivity openMall(JSONObject user) throws Exception {
        ShopSteps.openService(user, ShopSteps.MALL);
        return AppTestSupport.open(NewMallActivity.class);
    }

    @Test
    public void searchShowsMatchingProductsWithTheirPraise() throws Exception {
        // Tapping the keyword box on the mall opens the separate search screen, where the search
        // is actually typed.
        NewMallActivity mall = openMall(ShopSteps.newEmployee());
        ShopSteps.click(mall, R.id.edit_keyword);
        PurchaseSearchResultActivity search = AppTestSupport.open(PurchaseSearchResultActivity.class);
        AppTestSupport.type(search, R.id.edit_keyword, "鼠标");
        ShopSteps.click(search, R.id.tv_search_purchase);
        AppTestSupport.settle();
        assertNotNull(ShopSteps.findText(search, "罗技 M330 静音无线鼠标"));
        // Only matching products are listed: the paper is absent from a mouse search.
        assertNull(ShopSteps.findText(search, "得力 A4"));
        assertTrue("no empty-list text beside the results", !AppTestSupport.texts(search).contains("暂无搜索结果"));
        // The server's praise share (97 of 100 reviews) shows as a percentage.
        assertNotNull(ShopSteps.texts(search.getWindow().getDecorView()), ShopSteps.findText(search, "97%好评"));
    }

    @Test
    public void productGoesThroughCartToAKeptOrder() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        // An address is seeded first; without one, adding to the cart is refused with a dialog
        // (see withoutAddressTheCartAsksForOneAndANewOneIsKept).
        ShopSteps.mallAddress(user);
        NewMallActivity mall = openMall(user);
        // The recommended product opens its detail page, which openDetail picks up.
        ShopSteps.click(mall.findViewById(R.id.ll_recommend_purchase));
        PurchaseProductDetailActivity detail = ShopSteps.openDetail();
        assertEquals("得力 A4 复印纸 70g 500张/包", AppTestSupport.text(detail, R.id.text_name));
        ShopSteps.click(detail, R.id.linear_add_shoppingcart);
        AppTestSupport.settle();
        assertEquals("1", AppTestSupport.text(detail, R.id.text_shoppingcart_count));

        ShopSteps.click(detail, R.id.linear_open_shoppingcart);
        ShoppingCartV2Activity cart = AppTestSupport.open(ShoppingCartV2Activity.class);
        // One pack at 24.90 makes the cart total.
        assertEquals("24.90", AppTestSupport.text(cart, R.id.text_price_total));
        ShopSteps.click(cart, R.id.linear_settle);
        AppTestSupport.settle();

        PurchaseWriteOrderActivity write = AppTestSupport.open(PurchaseWriteOrderActivity.class);
        // The consignee comes from the seeded address.
        assertEquals("张三", AppTestSupport.text(write, R.id.tv_detail_addresses_name));
        // Below 99 yuan of goods the order pays 8 yuan freight: 24.90 + 8.
        assertEquals("32.90", AppTestSupport.text(write, R.id.text_price_total));
        // No order exists yet: nothing to pay, so 去支付 can't be brought onto the screen.
        android.view.View pay = write.findViewById(R.id.btn_hotel_pay);
        // The pay button is first asked to scroll into view, so still having no visible rect shows
        // it is hidden, not merely scrolled away.
        pay.requestRectangleOnScreen(new android.graphics.Rect(0, 0, pay.getWidth(), pay.getHeight()), true);
        assertTrue("去支付 before submitting", !pay.getGlobalVisibleRect(new android.graphics.Rect()));
        ShopSteps.click(write, R.id.btn_purchase_create_order);
        AppTestSupport.settle();
        // Creating the order starts the personal cashier.
        AppTestSupport.next(PrivateCashierV2Activity.class);
        assertEquals(1, ShopSteps.rowsOf("shop_mall_orders", user).size());
        // The server keeps the same 32.90 that the form showed, goods plus freight.
        assertEquals(32.9, ShopSteps.rowsOf("shop_mall_orders", user).get(0).getDoubleValue("total_price"), 0.001);
        // Ordered goods are removed from the cart.
        assertTrue("ordered goods leave the cart", ShopSteps.rowsOf("shop_cart", user).isEmpty());
    }

    @Test
    public void chosenDeliveryTimeShowsOnTheOrder() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        ShopSteps.mallAddress(user);
        NewMallActivity mall = openMall(user);
        ShopSteps.click(mall.findViewById(R.id.ll_recommend_purchase));
        PurchaseProductDetailActivity detail = ShopSteps.openDetail();
        ShopSteps.click(detail, R.id.linear_add_shoppingcart);
        AppTestSupport.settle();
        ShopSteps.click(detail, R.id.linear_open_shoppingcart);
        ShoppingCartV2Activity cart = AppTestSupport.open(ShoppingCartV2Activity.class);
        ShopSteps.click(cart, R.id.linear_settle);
        AppTestSupport.settle();
        PurchaseWriteOrderActivity write = AppTestSupport.open(PurchaseWriteOrderActivity.class);
        // The default delivery time is noted so the change can be shown below.
        String first = AppTestSupport.text(write, R.id.tvTime1);

        ShopSteps.click(write, R.id.RLDistributionTime);
        android.content.Intent ask = AppTestSupport.next(SelectDistributionTimeActivity.class);
        SelectDistributionTimeActivity times = org.robolectric.Robolectric.buildActivity(SelectDistributionTimeActivity.class, ask).setup().get();
        // The time panel opens a picker dialog holding a date list and an hour list.
        ShopSteps.click(times, R.id.rlSGSelectTimePanel);
        Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView dates = (RecyclerView) pick.findViewById(R.id.rvDate);
        // The second date is tapped first, and its text is read afterwards, from the same row
        // position.
        AppTestSupport.tapRow(dates, 1);
        String date = ((TextView) dates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDate)).getText().toString();
        RecyclerView hours = (RecyclerView) pick.findViewById(R.id.rvTime);
        // The hour text is read after the date tap, because the hour list belongs to the chosen
        // date, and before its own row is tapped.
        String hour = ((TextView) hours.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTime)).getText().toString();
        AppTestSupport.tapRow(hours, 1);
        // The action-bar button confirms the pick and sets the time screen's result.
        ShopSteps.click(times, R.id.actionbar_right);
        // The result is handed back by hand, as the write screen started the time screen for a
        // result.
        org.robolectric.Shadows.shadowOf(write).receiveResult(ask, org.robolectric.Shadows.shadowOf(times).getResultCode(),
                org.robolectric.Shadows.shadowOf(times).getResultIntent());
        String chosen = AppTestSupport.text(write, R.id.tvTime1);
        // The order shows the date and the hour joined by one space.
        assertEquals(date + " " + hour, chosen);
        assertTrue(!chosen.equals(first));
    }

    @Test
    public void withoutAddressTheCartAsksForOneAndANewOneIsKept() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        NewMallActivity mall = openMall(user);
        ShopSteps.click(mall.findViewById(R.id.ll_recommend_purchase));
        PurchaseProductDetailActivity detail = ShopSteps.openDetail();
        ShopSteps.click(detail, R.id.linear_add_shoppingcart);
        AppTestSupport.settle();
        // Adding to the cart with no address raises a dialog instead of adding.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        assertNotNull(ShopSteps.findText(d.getWindow().getDecorView(), "请先添加收货地址"));
        // The refused add leaves nothing in the cart.
        assertTrue(ShopSteps.rowsOf("shop_cart", user).isEmpty());

        // 去添加: the address list, then a new address with its region picked level by level.
        ShopSteps.click(d.findViewById(R.id.btn_dialog_negative));
        PurcahseChooseAddressActivity choose = AppTestSupport.open(PurcahseChooseAddressActivity.class);
        ShopSteps.click(choose, R.id.rlAddPassenger);
        AddAddressActivity add = AppTestSupport.open(AddAddressActivity.class);
        AppTestSupport.type(add, R.id.et_add_addresses_name, "王五");
        AppTestSupport.type(add, R.id.et_address_phone, "13912345670");
        AppTestSupport.type(add, R.id.et_address_deail, "中关村大街1号");
        ShopSteps.click(add, R.id.tv_address_level);
        AppTestSupport.settle();
        ListView levels = (ListView) add.findViewById(R.id.lv_address_choose);
        // Each tap opens the next region level in the same list. The picks are index 0, then 1,
        // then 0. getChildAt counts only the visible rows, so the first visible position is
        // subtracted: a pick of 1 with first visible 0 is child 1.
        for (int pick : new int[]{0, 1, 0}) {
            AppTestSupport.touch(levels.getChildAt(pick - levels.getFirstVisiblePosition()));
            AppTestSupport.settle();
        }
        // The chosen levels are joined into one line.
        assertEquals("北京海淀区中关村", AppTestSupport.text(add, R.id.tv_address_level));
        ShopSteps.click(add, R.id.actionbar_right);
        AppTestSupport.settle();
        assertEquals("保存成功!", AppTestSupport.toast());
        // The first kept row is the new address.
        JSONObject kept = ShopSteps.rowsOf("shop_mall_addresses", user).get(0);
        assertEquals("王五", kept.getString("name"));
        assertEquals(2848, kept.getIntValue("county_code"));
        assertTrue("the first address is the default", kept.getBooleanValue("is_default"));
    }

    /** 我的 → 收货地址: an address that is not the default, edited and saved, leaves the default where it was. */
    @Test
    public void savingAnotherAddressKeepsTheDefault() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        // Both addresses are seeded; the first seeded one is the default (the one checked as
        // default at the end).
        JSONObject home = ShopSteps.mallAddress(user);
        JSONObject office = ShopSteps.mallAddress(user);
        // The second address is marked not default and given its own detail text, by which its row
        // is found in the list.
        office.put("is_default", false);
        office.put("detail", "光华路1号");
        com.talnelia.fenbeitong.ui.MainActivity main = AppTestSupport.logInToMain(user.getString("phone"));
        // Clears the screens that login started, so the next open finds only the ones opened from
        // the mine page.
        AppTestSupport.forgetStarted();
        ShopSteps.click(main, R.id.rel_mine);
        ShopSteps.click(main, R.id.rl_receiving_address);
        PurcahseChooseAddressActivity list = AppTestSupport.open(PurcahseChooseAddressActivity.class);
        android.view.View row = ShopSteps.findText(list, "光华路1号");
        while (row.findViewById(R.id.tv_edit_address) == null) row = (android.view.View) row.getParent();
        ShopSteps.click(row.findViewById(R.id.tv_edit_address));
        AddAddressActivity edit = AppTestSupport.open(AddAddressActivity.class);
        // Saves the address unchanged.
        ShopSteps.click(edit, R.id.actionbar_right);
        AppTestSupport.settle();
        assertEquals("保存成功!", AppTestSupport.toast());
        // Both stored rows are read back after the save: the edited one stays not default, and the
        // first one stays default.
        assertTrue("the edited address stays not the default", !server.Store.get("shop_mall_addresses", office.getString("id")).getBooleanValue("is_default"));
        assertTrue("the default stays", server.Store.get("shop_mall_addresses", home.getString("id")).getBooleanValue("is_default"));
    }

    @Test
    public void categoriesAndChannelsOpenTheirScreens() throws Exception {
        NewMallActivity mall = openMall(ShopSteps.newEmployee());
        // The third category opens the category screen.
        AppTestSupport.tapRow((RecyclerView) mall.findViewById(R.id.recycler_mall_category), 2);
        NewMallClassifyActivity classify = AppTestSupport.open(NewMallClassifyActivity.class);
        assertNotNull(ShopSteps.findText(classify, "电脑数码"));
        assertNotNull(ShopSteps.findText(classify, "复印纸"));

        // The first topic opens its channel.
        AppTestSupport.tapRow((RecyclerView) mall.findViewById(R.id.recycler_mall_topic), 0);
        MallOperationActivity channel = AppTestSupport.open(MallOperationActivity.class);
        assertEquals("办公专区", AppTestSupport.text(channel, R.id.actionbar_title));
        assertNotNull(ShopSteps.findText(channel, "晨光 中性笔"));
        // A channel lists only its own products.
        assertNull(ShopSteps.findText(channel, "ThinkPad"));
    }

    /** Logs in as the user and puts each sku once into the cart of the order type from its product page; returns the last page. */
    private static PurchaseProductDetailActivity addToCart(JSONObject user, int orderType, String... skus) throws Exception {
        // A product page needs a logged-in user, and logIn gives one without walking the home
        // screen.
        AppTestSupport.logIn(user.getString("phone"), AppTestSupport.PASSWORD);
        PurchaseProductDetailActivity detail = null;
        for (String sku : skus) {
            // A sku listed twice gets two adds, so its cart count is 2;
            // personalOrderShowsTheTotalItIsKeptWith relies on this.
            detail = AppTestSupport.open(PurchaseProductDetailActivity.class,
                    PurchaseProductDetailActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), sku, orderType));
            ShopSteps.click(detail.findViewById(R.id.linear_add_shoppingcart));
            AppTestSupport.settle();
        }
        // Clears the product pages started so far, so writeOrder's open finds the cart it starts.
        AppTestSupport.forgetStarted();
        return detail;
    }

    /** From the product page through the cart (a finger on 去结算, which stays at the window's foot) to the write order of its order type. */
    private static PurchaseWriteOrderActivity writeOrder(PurchaseProductDetailActivity detail) throws Exception {
        ShopSteps.click(detail.findViewById(R.id.linear_open_shoppingcart));
        android.view.View settle = AppTestSupport.open(ShoppingCartV2Activity.class).findViewById(R.id.linear_settle);
        // A touch only lands on a view inside the window, so the settle button must have a visible
        // rect before it is touched.
        assertTrue("去结算 in the window", settle.getGlobalVisibleRect(new android.graphics.Rect()));
        AppTestSupport.touch(settle);
        AppTestSupport.settle();
        return AppTestSupport.open(PurchaseWriteOrderActivity.class);
    }

    /** Answers the reason screen the write order opened with the reason. */
    private static void giveReason(PurchaseWriteOrderActivity write, String reason) {
        // Finds the intent the write screen started for a result to the reason screen; it fails if
        // none was started.
        Intent ask = AppTestSupport.startedForResult(write, RemarkActivity.class);
        // Returns RESULT_OK with the reason under the car_remark extra, which the write screen
        // reads.
        Shadows.shadowOf(write).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("car_remark", new Remark(reason, true)));
    }

    /** A personal order (order type 2) takes no coupon: the form shows what the kept order asks. */
    @Test
    public void personalOrderShowsTheTotalItIsKeptWith() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        ShopSteps.mallAddress(user);
        PurchaseWriteOrderActivity write = writeOrder(addToCart(user, 2, "100102", "100102", "100301"));
        // 2 x 15.80 + 699.00, no freight from 99 yuan on
        assertEquals("730.60", AppTestSupport.text(write, R.id.text_price_total));
        ShopSteps.click(write.findViewById(R.id.btn_purchase_create_order));
        AppTestSupport.settle();
        AppTestSupport.next(PrivateCashierV2Activity.class);
        // The kept order's total matches the 730.60 on the form.
        assertEquals(730.6, ShopSteps.rowsOf("shop_mall_orders", user).get(0).getDoubleValue("total_price"), 0.001);
    }

    /** The personal cashier offers the ticket good for 采购 and the coins; the ticket pays the order and keeps the rest, and its 使用记录 opens the order. */
    @Test
    public void personalOrderIsPaidWithATicket() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        ShopSteps.mallAddress(user);
        // One pack of paper, ordered as personal (order type 2).
        ShopSteps.click(writeOrder(addToCart(user, 2, "100101")).findViewById(R.id.btn_purchase_create_order));
        AppTestSupport.settle();
        PrivateCashierV2Activity cashier = AppTestSupport.open(PrivateCashierV2Activity.class);
        String shown = ShopSteps.texts(cashier.getWindow().getDecorView());
        // The cashier offers the ticket for the full 32.90 and shows the coin balance.
        assertTrue(shown, shown.contains("按最优组合扣减 ￥32.90") && shown.contains("余额20.00") && shown.contains("使用分贝券全额支付"));
        AppTestSupport.assertCaptioned("支付宝支付", cashier.getWindow().getDecorView(), cashier.findViewById(R.id.tv_alipay_nonuse));
        AppTestSupport.assertCaptioned("待支付", cashier.getWindow().getDecorView(), cashier.findViewById(R.id.tv_title_staff_to_be_paid));
        // Clears what opened so far, so next finds the success screen that paying starts.
        AppTestSupport.forgetStarted();
        AppTestSupport.touchShown(cashier.findViewById(R.id.btn_pay_now));
        AppTestSupport.settle();
        AppTestSupport.next(com.talnelia.fenbeitong.ui.order.PaySuccessActivity.class);
        // Paying moves the order's state to 2.
        assertEquals(2, ShopSteps.rowsOf("shop_mall_orders", user).get(0).getIntValue("state"));
        // After paying 32.90 the ticket keeps a balance of 167.1.
        assertEquals(167.1, ShopSteps.rowsOf("vouchers", user).get(0).getDoubleValue("balance"), 0.001);
        String id = ShopSteps.rowsOf("shop_mall_orders", user).get(0).getString("id");
        // the ticket's 使用记录 reads the business (采购) and the order, and opens the order
        com.talnelia.fenbeitong.ui.MainActivity main = AppTestSupport.openMain();
        AppTestSupport.click(main, R.id.rel_wallet);
        AppTestSupport.click(main, R.id.cv_card);
        Activity tickets = AppTestSupport.open(com.talnelia.fenbeitong.ui.wallet.FenBeiTicketActivity.class);
        // Walks up from the ticket's name to the row holding its record link.
        android.view.View row = AppTestSupport.findText(tickets.getWindow().getDecorView(), "年度福利券");
        while (row.findViewById(R.id.ll_record) == null) row = (android.view.View) row.getParent();
        AppTestSupport.touchShown(row.findViewById(R.id.ll_record));
        Activity flows = AppTestSupport.open(com.talnelia.fenbeitong.ui.wallet.FenBeiTicketBillActivity.class);
        android.view.View use = AppTestSupport.findText(flows.getWindow().getDecorView(), "采购订单 " + id);
        assertNotNull(use);
        // The row's content view names the business as 采购.
        assertEquals("采购", ((TextView) ((android.view.View) use.getParent()).findViewById(R.id.content)).getText().toString());
        AppTestSupport.touchShown(use);
        shown = ShopSteps.texts(AppTestSupport.open(com.talnelia.fenbeitong.ui.order.PurchaseOrderDetailActivity.class).getWindow().getDecorView());
        // The order detail opened from the record is the personal one, awaiting receipt, at
        // ¥32.90.
        assertTrue(shown, shown.contains("订单详情（因私）") && shown.contains("待收货") && shown.contains("¥32.90"));
    }

    /** A company order over the purchase rule asks for a reason, then is kept with it. */
    @Test
    public void orderOverThePurchaseRuleIsKeptWithTheReasonAskedFor() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        ShopSteps.mallAddress(user);
        // The rule caps the price at 10 for this employee, below the paper's 24.90, so the order
        // goes over it.
        server.Store.put("rule_mall", JSONObject.parseObject("{\"company_id\":\"c1001\",\"limit_price_highest\":10,"
                + "\"employee_ids\":[\"" + user.getString("id") + "\"]}"), "");
        PurchaseWriteOrderActivity write = writeOrder(addToCart(user, 1, "100101"));
        // The company asks for the purchase's reason.
        ShopSteps.click(write.findViewById(R.id.linear_remark));
        // This first reason is the purchase's own reason; the over-rule reason comes later.
        giveReason(write, "办公用纸");
        ShopSteps.click(write.findViewById(R.id.btn_purchase_create_order));
        // Where the app asks whether to keep the department as the cost attribution, keep it.
        Dialog keep = ShadowDialog.getLatestDialog();
        if (keep != null && keep.isShowing()) ShopSteps.click(keep.findViewById(R.id.btn_dialog_negative));
        AppTestSupport.settle();
        Dialog over = ShadowDialog.getLatestDialog();
        // Submitting over the rule raises the over-rule dialog, and no order is kept yet.
        assertNotNull(ShopSteps.texts(over.getWindow().getDecorView()), ShopSteps.findText(over.getWindow().getDecorView(), "订单超规需填写超规理由"));
        assertTrue(ShopSteps.rowsOf("shop_mall_orders", user).isEmpty());
        // The dialog's right button opens the reason screen again, this time for the over-rule
        // reason.
        AppTestSupport.click(over.findViewById(R.id.tvRightButton));
        // The second reason is the one stored as the order's exceed_info.
        giveReason(write, "急需用纸");
        AppTestSupport.settle();
        JSONObject order = ShopSteps.rowsOf("shop_mall_orders", user).get(0);
        assertEquals("急需用纸", order.getJSONObject("exceed_info").getString("reason"));
    }

    /** Logs in and opens the user's agreed application (as its row in my applications does), then taps 去下单. */
    private static PurchaseApprovalSubmitOrderActivity orderAgreed(JSONObject user, String applyId) throws Exception {
        AppTestSupport.logIn(user.getString("phone"), AppTestSupport.PASSWORD);
        // The detail is built directly with its intent, opened from the my-applications tab as
        // that row would open it.
        PurchaseApprovalDetailActivity detail = org.robolectric.Robolectric.buildActivity(PurchaseApprovalDetailActivity.class,
                PurchaseApprovalDetailActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), applyId,
                        com.talnelia.fenbeitong.app.Constants.ApplyListTab.MYAPPLICATION.getCode())).setup().get();
        AppTestSupport.settle();
        AppTestSupport.forgetStarted();
        // An agreed application shows 去下单 on its commit button.
        assertEquals("去下单", AppTestSupport.text(detail, R.id.tv_commit));
        ShopSteps.click(detail, R.id.tv_commit);
        return AppTestSupport.open(PurchaseApprovalSubmitOrderActivity.class);
    }

    /** An agreed purchase application is ordered from its detail (去下单) and then paid by the company. */
    @Test
    public void agreedApplicationIsOrderedAndPaidByTheCompany() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        JSONObject home = ShopSteps.mallAddress(user);
        // The application asks for three packs of pens at 15.80, delivered to the seeded address.
        String applyId = ShopSteps.approvedPurchase(user, home,
                ShopSteps.appliedProduct("100102", "晨光 中性笔 0.5mm 黑色 12支装", 3, 15.80)).getString("id");
        PurchaseApprovalSubmitOrderActivity submit = orderAgreed(user, applyId);
        assertEquals("张三", AppTestSupport.text(submit, R.id.tv_detail_addresses_name));
        // The submit screen takes the remark and cost centre from the application.
        assertEquals("办公用品补充；季度采购", AppTestSupport.text(submit, R.id.text_remark));
        assertEquals("市场部", AppTestSupport.text(submit, R.id.tv_cost_center_name));
        // 3 x 15.80 = 47.40 of goods, below 99 yuan: 8 yuan freight.
        assertEquals("55.40", AppTestSupport.text(submit, R.id.text_price_total));
        ShopSteps.click(submit, R.id.btn_purchase_create_order);
        AppTestSupport.settle();
        assertEquals(1, ShopSteps.rowsOf("shop_mall_orders", user).size());
        JSONObject order = ShopSteps.rowsOf("shop_mall_orders", user).get(0);
        // The kept order is linked to its application.
        assertEquals(applyId, order.getString("order_apply_id"));
        assertEquals(55.4, order.getDoubleValue("total_price"), 0.001);
        // State 1 is the created, unpaid order; paying below makes it 2.
        assertEquals(1, order.getIntValue("state"));

        // the pay panel slid up: 去支付 is where a finger can reach it
        AppTestSupport.touch(submit.findViewById(R.id.btn_hotel_pay));
        AppTestSupport.settle();
        // The company payment reports success in a toast.
        assertEquals("支付成功", AppTestSupport.toast());
        assertEquals(2, order.getIntValue("state"));
        // After paying, the app returns to the main screen.
        AppTestSupport.next(com.talnelia.fenbeitong.ui.MainActivity.class);
    }

    /**
     * Since the application, one product sold out and the other's price rose: the order asks once
     * (the products left out count as the changes) and then holds only the available one, at
     * today's price.
     */
    @Test
    public void agreedApplicationOrdersOnlyWhatIsStillAvailableAfterAsking() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        // The mouse is applied for at 99.00 and two packs of paper at 22.90.
        String applyId = ShopSteps.approvedPurchase(user, ShopSteps.mallAddress(user),
                ShopSteps.appliedProduct("100202", "罗技 M330 静音无线鼠标", 1, 99.00),
                ShopSteps.appliedProduct("100101", "得力 A4 复印纸 70g 500张/包", 2, 22.90)).getString("id");
        PurchaseApprovalSubmitOrderActivity submit = orderAgreed(user, applyId);
        android.view.ViewGroup rows = (android.view.ViewGroup) submit.findViewById(R.id.llPurchases);
        // Only the first row, the mouse, shows the no-stock marker.
        assertEquals(android.view.View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ll_no_purcahse).getVisibility());
        assertEquals(android.view.View.GONE, rows.getChildAt(1).findViewById(R.id.ll_no_purcahse).getVisibility());
        // The second row starts below the first, so the products sit one per row.
        assertTrue("one product a row", rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());
        ShopSteps.click(submit, R.id.btn_purchase_create_order);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ShopSteps.texts(ask.getWindow().getDecorView()),
                ShopSteps.findText(ask.getWindow().getDecorView(), "有1项商品存在库存或价格变化"));
        // Asking first keeps nothing.
        assertTrue(ShopSteps.rowsOf("shop_mall_orders", user).isEmpty());
        // The negative button goes on with the order.
        ShopSteps.click(ask.findViewById(R.id.btn_dialog_negative));
        AppTestSupport.settle();
        JSONObject order = ShopSteps.rowsOf("shop_mall_orders", user).get(0);
        // The order holds only the paper.
        assertEquals(1, order.getJSONArray("sku").size());
        assertEquals("100101", order.getJSONArray("sku").getJSONObject(0).getString("id"));
        // 2 x 24.90 today + 8 yuan freight.
        assertEquals(57.8, order.getDoubleValue("total_price"), 0.001);
    }

    /** The collection opens from the mine page; 管理 shows the edit bar and 完成 hides it. */
    @Test
    public void collectionFromTheMinePageTogglesItsEditBar() throws Exception {
        // Logs in without walking the home screen, then builds the main screen directly.
        AppTestSupport.logIn(ShopSteps.newEmployee().getString("phone"), AppTestSupport.PASSWORD);
        com.talnelia.fenbeitong.ui.MainActivity main = org.robolectric.Robolectric.buildActivity(com.talnelia.fenbeitong.ui.MainActivity.class).setup().get();
        AppTestSupport.settle();
        // Clears the main screen's own starts, so the collection open finds the one the mine page
        // starts.
        AppTestSupport.forgetStarted();
        ShopSteps.click(main, R.id.rel_mine);
        ShopSteps.click(main, R.id.linear_my_collection);
        CollectionActivity collection = AppTestSupport.open(CollectionActivity.class);
        // The edit bar starts hidden.
        assertEquals(android.view.View.GONE, collection.findViewById(R.id.ll_edit_collection).getVisibility());
        // The same action-bar button both shows and hides the bar, and its text flips between 完成
        // and 管理.
        ShopSteps.click(collection, R.id.actionbar_right);
        assertEquals("完成", AppTestSupport.text(collection, R.id.actionbar_right));
        assertEquals(android.view.View.VISIBLE, collection.findViewById(R.id.ll_edit_collection).getVisibility());
        ShopSteps.click(collection, R.id.actionbar_right);
        assertEquals("管理", AppTestSupport.text(collection, R.id.actionbar_right));
        assertEquals(android.view.View.GONE, collection.findViewById(R.id.ll_edit_collection).getVisibility());
    }
}
