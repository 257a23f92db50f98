package com.talnelia.fenbeitong.shop;

import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.next;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the shop tests share: logging in, the home grid's services, the next screen, taps, texts. */
public final class ShopSteps {
    static final int MALL = 5;
    static final int MEALS = 6;
    static final int TAKEAWAY = 7;

    private ShopSteps() {
    }

    private static int users;

    /** A new employee of 星河科技 in the stand-in server (own cart, addresses, orders); returns its row. */
    public static JSONObject newEmployee() {
        JSONObject copy = JSONObject.parseObject(server.Store.findUser("phone", AppTestSupport.EMPLOYEE_PHONE).toJSONString());
        copy.remove("id");
        String phone;
        do {
            phone = String.format("1350000%04d", ++users);
        } while (server.Store.findUser("phone", phone) != null);
        copy.put("phone", phone);
        copy.put("name", "购物" + users);
        copy.put("password", AppTestSupport.PASSWORD);
        return server.Store.put("users", copy, "su");
    }

    /** A new employee in the company and department of the user with this phone (13900000003: 远航贸易). */
    public static JSONObject newEmployeeBeside(String colleaguePhone) {
        JSONObject colleague = server.Store.findUser("phone", colleaguePhone);
        JSONObject user = newEmployee();
        user.put("company_id", colleague.getString("company_id"));
        user.put("org_unit", colleague.getJSONObject("org_unit"));
        return user;
    }

    /** A mall delivery address of the user, kept by the server (北京 朝阳区). */
    public static JSONObject mallAddress(JSONObject user) {
        JSONObject a = new JSONObject(true);
        a.put("user_id", user.getString("id"));
        a.put("name", "张三");
        a.put("phone", "13912345678");
        a.put("province_code", 1);
        a.put("province", "北京");
        a.put("city_code", 72);
        a.put("city", "朝阳区");
        a.put("county_code", 2819);
        a.put("county", "三环到四环之间");
        a.put("detail", "建国路88号");
        a.put("is_default", true);
        return server.Store.put("shop_mall_addresses", a, "ad");
    }

    /** A takeaway delivery address of the user, kept by the server (国贸大厦). */
    static JSONObject foodAddress(JSONObject user) {
        JSONObject a = new JSONObject(true);
        a.put("user_id", user.getString("id"));
        a.put("user_name", "李四");
        a.put("telephone", "13912345679");
        a.put("address", "国贸大厦");
        a.put("address_detail", "18层");
        a.put("city_name", "北京");
        a.put("city_code", "110100");
        a.put("lat", 39.9087);
        a.put("lng", 116.4590);
        a.put("is_default", true);
        return server.Store.put("shop_food_addresses", a, "fa");
    }

    /** A mall order of the user that the company paid and that was delivered (num of the sku to the address); returns its id. */
    static String receivedOrder(JSONObject user, JSONObject address, String sku, int num) {
        JSONObject line = new JSONObject(true);
        line.put("id", sku);
        line.put("num", num);
        JSONObject o = new JSONObject(true);
        o.put("user_id", user.getString("id"));
        o.put("company_id", user.getString("company_id"));
        o.put("order_type", 1);
        o.put("sku", new com.alibaba.fastjson.JSONArray(java.util.Collections.<Object>singletonList(line)));
        o.put("address", address);
        o.put("total_price", 100);
        o.put("state", 3);
        o.put("create_time", System.currentTimeMillis());
        return server.Store.put("shop_mall_orders", o, "MO").getString("id");
    }

    /**
     * Answers the caller's pending address choice: opens the started address list, taps its row at
     * the position and hands the chosen address back to the caller.
     */
    static void chooseAddress(Activity caller, int position) throws InterruptedException {
        Intent ask = next(com.talnelia.fenbeitong.ui.purchase.PurcahseChooseAddressActivity.class);
        Activity chooser = Robolectric.buildActivity(com.talnelia.fenbeitong.ui.purchase.PurcahseChooseAddressActivity.class, ask).setup().get();
        com.talnelia.fenbeitong.AppTestSupport.settle();
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.address_recyler_view);
        AppTestSupport.touch(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_address));
        shadowOf(caller).receiveResult(ask, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** A product line of a purchase application: amount of the sku at the price the applicant saw. */
    static JSONObject appliedProduct(String sku, String name, int amount, double price) {
        JSONObject product = new JSONObject(true);
        product.put("sku_id", sku);
        product.put("name", name);
        product.put("image_url", "http://img.stand-in/" + sku + ".png");
        product.put("amount", amount);
        product.put("price", price);
        product.put("sale_price", price);
        product.put("vendor_id", 1);
        return product;
    }

    /**
     * A purchase application of the user that the approver agreed to, kept by the server as the
     * app's form sends it: one journey with the products, the delivery address, the cost centre
     * and the reason.
     */
    static JSONObject approvedPurchase(JSONObject user, JSONObject address, JSONObject... products) {
        double budget = 0;
        for (JSONObject p : products) budget += p.getIntValue("amount") * p.getDoubleValue("price");
        JSONObject cost = new JSONObject(true);
        cost.put("id", "d3002");
        cost.put("name", "市场部");
        cost.put("category", 1);
        JSONObject trip = new JSONObject(true);
        trip.put("order_reason", "办公用品补充");
        trip.put("order_reason_desc", "季度采购");
        trip.put("cost_attribution_name", cost);
        trip.put("mall_list", new com.alibaba.fastjson.JSONArray(java.util.Arrays.<Object>asList((Object[]) products)));
        trip.put("address_info", address);
        JSONObject flow = new JSONObject(true);
        flow.put("cc_list", new com.alibaba.fastjson.JSONArray());
        JSONObject apply = new JSONObject(true);
        apply.put("apply_order_type", 3);
        apply.put("type", 4);
        apply.put("state", 4);
        apply.put("user_name", user.getString("name"));
        apply.put("employee_id", user.getString("id"));
        apply.put("budget", Math.round(budget * 100));
        apply.put("flow", flow);
        JSONObject form = new JSONObject(true);
        form.put("user_id", user.getString("id"));
        form.put("company_id", user.getString("company_id"));
        form.put("apply", apply);
        form.put("trip_list", new com.alibaba.fastjson.JSONArray(java.util.Collections.<Object>singletonList(trip)));
        form.put("log_list", new com.alibaba.fastjson.JSONArray());
        server.Store.put("approvals", form, "AP");
        apply.put("id", form.getString("id"));
        return form;
    }

    /** The rows of a server table that belong to the user. */
    static java.util.List<JSONObject> rowsOf(String table, JSONObject user) {
        return server.Store.listOf(table, user.getString("id"));
    }

    /** Logs in as the user and taps the home grid's service at the position. */
    static void openService(JSONObject user, int position) throws Exception {
        ClickUtil.sLastClickTime = 0L;
        // The user allowed what the home screen asks for (then it loads the city lists).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        AppTestSupport.logIn(user.getString("phone"), AppTestSupport.PASSWORD);
        MainActivity main = AppTestSupport.openMain();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_service);
        AppTestSupport.touch(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens the next started product detail; its first answer fills the product page. */
    static com.talnelia.fenbeitong.ui.purchase.PurchaseProductDetailActivity openDetail() throws InterruptedException {
        return open(com.talnelia.fenbeitong.ui.purchase.PurchaseProductDetailActivity.class);
    }

    /** A tap; then half a second passes (the app drops taps within 400 ms of the last one). */
    public static void click(View v) {
        AppTestSupport.assertTappable(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The first view under root whose text contains the given text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static TextView findText(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text);
    }

    /** All texts shown under root (for messages). */
    static String texts(View root) {
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            b.append(v.getResources().getResourceEntryName(v.getId() == View.NO_ID ? android.R.id.text1 : v.getId()))
                    .append('=').append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }
}
