/*
 * Robolectric tests of the takeaway flow, run against a test server that is started once for the
 * class. controlInfo carries a fresh employee from the address list to the takeaway web page. It
 * then plants a booking in server.Store and hands the page a resubmit URL, which brings up the
 * control-info form. submit must follow controlInfo: it taps pay on the form that controlInfo
 * returns and reads back the one order kept for that user. The other tests build a new address
 * through the search and nearby-place screens, and show that a takeaway rule limiting places
 * refuses an address and starts no session.
 */
package com.talnelia.fenbeitong.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.food.EditFoodAddressActivity;
import com.talnelia.fenbeitong.ui.food.FoodAddressActivity;
import com.talnelia.fenbeitong.ui.food.FoodChooseAddressActivity;
import com.talnelia.fenbeitong.ui.food.FoodSearchAddressActivity;
import com.talnelia.fenbeitong.ui.food.FoodWebViewActivity;
import com.talnelia.fenbeitong.ui.food.FoodWriteControlInfoActivity;
import com.talnelia.fenbeitong.ui.order.PublicCashierV2Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Takeaway from the home grid: the delivery addresses and the takeaway web page. */
@RunWith(RobolectricTestRunner.class)
public class FoodTest {

    /**
     * Runs once before any test; every test reads and writes server.Store tables, so the server
     * must be up first.
     */
    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /** The page a web view under root loaded last (the takeaway page makes its own web view). */
    private static String loadedUrl(android.view.View root) {
        // A WebView that has loaded nothing is still a ViewGroup, so it falls through to the child
        // search below instead of ending the search with null.
        if (root instanceof WebView && shadowOf((WebView) root).getLastLoadedUrl() != null) {
            return shadowOf((WebView) root).getLastLoadedUrl();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            // Depth-first in child order: the first web view found with a loaded URL wins, and
            // null comes back when none in the tree loaded anything.
            for (int i = 0; i < g.getChildCount(); i++) {
                String url = loadedUrl(g.getChildAt(i));
                if (url != null) return url;
            }
        }
        return null;
    }

    /**
     * Home -> takeaway -> the user's address -> the takeaway page, which makes and prices the
     * booking (35.5) and asks for its control info: the form.
     */
    private static FoodWriteControlInfoActivity controlInfo(JSONObject user) throws Exception {
        // The seeded address is the one the list must show and the row 0 that gets touched below.
        ShopSteps.foodAddress(user);
        ShopSteps.openService(user, ShopSteps.TAKEAWAY);
        FoodAddressActivity addresses = AppTestSupport.open(FoodAddressActivity.class);
        assertEquals("国贸大厦18层", AppTestSupport.text(addresses, R.id.tv_adress));
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.address_list_view);
        // Touching the first row picks the address, and settle lets the screen that this starts
        // come up before it is opened.
        AppTestSupport.touch(list.findViewHolderForAdapterPosition(0).itemView);
        AppTestSupport.settle();
        FoodWebViewActivity web = AppTestSupport.open(FoodWebViewActivity.class);
        // The takeaway page builds its own web view, so its URL is found by walking the window's
        // view tree.
        String url = loadedUrl(web.getWindow().getDecorView());
        // The URL doubles as the assertion message, so a wrong page shows where it went.
        assertTrue(url, url.startsWith("https://h5.ele.me/?business_code="));
        // Opening the page once must leave exactly one takeaway session row for this user.
        assertEquals(1, server.Store.list("shop_takeaway_sessions", r -> user.getString("id").equals(r.getString("user_id"))).size());
        // The key is built from the user id, so each test's user gets its own booking; an id of u1
        // gives BK-u1.
        String key = "BK-" + user.getString("id");
        // The booking must be in the store before handleUrl runs, and its order_price matches the
        // 35.5 in the URL that follows.
        server.Store.put("eleme_bookings", JSONObject.parseObject("{\"id\":\"" + key + "\",\"order_price\":35.5}"));
        // Stands in for the page navigating to its resubmit URL: the query carries the price, the
        // order type, the order info shown on the form and the booking key.
        web.handleUrl("https://h5.ele.me/eleme/resubmit?operate_type=1&order_price=35.5&order_type=1&order_info=%E5%96%9C%E8%8C%B6&eleme_booking_key=" + key);
        return AppTestSupport.open(FoodWriteControlInfoActivity.class);
    }

    /** 提交订单 on the form (where the app asks whether to keep the department as the cost attribution, keep it): the kept order. */
    private static JSONObject submit(FoodWriteControlInfoActivity info, JSONObject user) throws Exception {
        ShopSteps.click(info, R.id.btn_pay_order);
        AppTestSupport.settle();
        // The latest dialog may be an older or dismissed one, so only a dialog that is showing is
        // answered.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View keep = d == null || !d.isShowing() ? null : d.findViewById(R.id.btn_dialog_negative);
        // The negative button keeps the department; with no such dialog the click is skipped.
        if (keep != null) ShopSteps.click(keep);
        AppTestSupport.settle();
        // Exactly one kept order for the user is expected, and it is returned for the caller's
        // checks.
        java.util.List<JSONObject> orders = ShopSteps.rowsOf("shop_takeaway_orders", user);
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    @Test
    public void chosenAddressOpensTheTakeawayPageAndItsOrderIsKept() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        FoodWriteControlInfoActivity info = controlInfo(user);
        // The order info carried in the resubmit URL shows on the form.
        assertNotNull(ShopSteps.findText(info, "喜茶"));
        JSONObject order = submit(info, user);
        // The kept order points back to the booking planted by controlInfo.
        assertEquals("BK-" + user.getString("id"), order.getString("eleme_booking_key"));
        // The cashier asks the order's amount.
        java.util.List<String> shown = AppTestSupport.texts(AppTestSupport.open(PublicCashierV2Activity.class));
        // The cashier shows 35.5 with two decimals, as ¥35.50, next to the order id.
        assertTrue(shown.toString(), shown.contains("外卖订单 " + order.getString("id")) && shown.contains("¥35.50"));
    }

    /** 远航贸易 asks a project code on its takeaway orders: typed on the form, it is sent and kept with the order. */
    @Test
    public void theCompanysCustomFieldIsTypedOnTheFormAndKeptWithTheOrder() throws Exception {
        JSONObject user = ShopSteps.newEmployeeBeside("13900000003");
        FoodWriteControlInfoActivity info = controlInfo(user);
        // The label's parent row holds the input, so the field is found from its label.
        android.view.View field = (android.view.View) ShopSteps.findText(info, "项目编号").getParent();
        ((android.widget.EditText) field.findViewById(R.id.edit_customize_field)).setText("XM0303");
        // Only the first custom_remark entry is checked: the one filled on the form.
        JSONObject sent = submit(info, user).getJSONArray("custom_remark").getJSONObject(0);
        assertEquals("项目编号", sent.getString("custom_field_title"));
        assertEquals("XM0303", sent.getString("custom_field_content"));
    }

    /** A new address: its place searched and picked from the nearby places, then kept by the server. */
    @Test
    public void newAddressWithAPickedPlaceIsKept() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        // No address is seeded here, so the list starts empty and the new one is the only row
        // kept.
        ShopSteps.openService(user, ShopSteps.TAKEAWAY);
        FoodAddressActivity addresses = AppTestSupport.open(FoodAddressActivity.class);
        ShopSteps.click(addresses, R.id.ll_create_food_address);
        EditFoodAddressActivity edit = AppTestSupport.open(EditFoodAddressActivity.class);
        assertEquals("新建收货地址", AppTestSupport.text(edit, R.id.actionbar_title));
        // Coarse location only: with the fine one the map screen listens to GpsStatus, which this
        // Android (API 35) no longer offers.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        ShopSteps.click(edit, R.id.ll_choose_address);
        AppTestSupport.settle();
        // The edit screen started the choose screen for a result; that intent is kept so the
        // result can be routed back to it.
        Intent ask = AppTestSupport.next(FoodChooseAddressActivity.class);
        // The choose screen is built here with that intent, so it runs its lifecycle under the
        // test's control.
        FoodChooseAddressActivity choose = org.robolectric.Robolectric.buildActivity(FoodChooseAddressActivity.class, ask).setup().get();
        AppTestSupport.settle();

        ShopSteps.click(choose, R.id.ll_search_address);
        FoodSearchAddressActivity search = AppTestSupport.open(FoodSearchAddressActivity.class);
        // Typing a keyword and settling lets the search results load before they are checked.
        AppTestSupport.type(search, R.id.edit_search, "中关村");
        AppTestSupport.settle();
        assertNotNull(ShopSteps.findText(search, "中关村软件园"));
        // The search lists only places matching the keyword, so the nearby place picked later is
        // absent here.
        assertNull(ShopSteps.findText(search, "望京SOHO"));

        // The pick is made from the choose screen's nearby list, not from the search results.
        RecyclerView nearby = (RecyclerView) choose.findViewById(R.id.recommend_address_list);
        for (int i = 0; i < nearby.getChildCount(); i++) {
            // Every visible row is checked, and touching the matching one sets the choose screen's
            // result.
            if (ShopSteps.findText(nearby.getChildAt(i), "望京SOHO") != null) AppTestSupport.touch(nearby.getChildAt(i));
        }
        // Hands the choose screen's result code and intent to the edit screen, as if it had
        // returned.
        shadowOf(edit).receiveResult(ask, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        AppTestSupport.type(edit, R.id.et_name, "赵六");
        AppTestSupport.type(edit, R.id.et_phone_num, "13912345671");
        AppTestSupport.type(edit, R.id.et_address_detail, "3号楼");
        ShopSteps.click(edit, R.id.ll_save);
        AppTestSupport.settle();
        java.util.List<JSONObject> kept = ShopSteps.rowsOf("shop_food_addresses", user);
        assertEquals(1, kept.size());
        // The kept address is the nearby place that was picked, not the searched keyword.
        assertEquals("望京SOHO", kept.get(0).getString("address"));
        assertEquals("赵六", kept.get(0).getString("user_name"));
    }

    /** Where the takeaway rule limits the places, an address outside them is refused with the rule's message. */
    @Test
    public void addressOutsideTheRulesPlacesIsRefused() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        ShopSteps.foodAddress(user);
        // The rule names this one employee and lists only the place id tp-none, which the seeded
        // address is not in.
        JSONObject rule = new JSONObject(true);
        rule.put("company_id", user.getString("company_id"));
        rule.put("employee_ids", new com.alibaba.fastjson.JSONArray(java.util.Collections.singletonList(user.getString("id"))));
        rule.put("takeawayLocationIds", new com.alibaba.fastjson.JSONArray(java.util.Collections.singletonList("tp-none")));
        // Stores the rule under the id rt, where the address check finds it.
        server.Store.put("rule_takeaway", rule, "rt");
        ShopSteps.openService(user, ShopSteps.TAKEAWAY);
        FoodAddressActivity addresses = AppTestSupport.open(FoodAddressActivity.class);
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.address_list_view);
        AppTestSupport.touch(list.findViewHolderForAdapterPosition(0).itemView);
        AppTestSupport.settle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        String shown = ShopSteps.texts(d.getWindow().getDecorView());
        assertTrue(shown, shown.contains("该地址不在公司允许的送餐地点内"));
        // The refused address starts no screen.
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // No takeaway session is made for the user.
        assertTrue(server.Store.list("shop_takeaway_sessions", r -> user.getString("id").equals(r.getString("user_id"))).isEmpty());
    }
}
