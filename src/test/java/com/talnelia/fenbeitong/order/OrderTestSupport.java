package com.talnelia.fenbeitong.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.airline.UserPrefs;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;

/** Order tests: creating orders through the server's create paths, following started screens, reading texts. */
final class OrderTestSupport {

    private OrderTestSupport() {
    }

    /** Posts a form to a server path as the logged-in user and returns the answer's data. */
    static Object post(String path, Map<String, String> form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) body.add(e.getKey(), e.getValue());
        Request request = new Request.Builder().url(System.getProperty("fenbeitong.host") + path)
                .addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth()).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject answer = JSON.parseObject(response.body().string());
            if (answer.getIntValue("code") != 0) throw new AssertionError(path + ": " + answer);
            return answer.get("data");
        }
    }

    /** Posts a JSON body to a server path as the logged-in user and returns the answer's data. */
    static Object postJson(String path, String json) throws Exception {
        JSONObject answer = answer(path, json);
        if (answer.getIntValue("code") != 0) throw new AssertionError(path + ": " + answer);
        return answer.get("data");
    }

    /** The whole answer (code, msg, data) of a JSON post. */
    static JSONObject answer(String path, String json) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("fenbeitong.host") + path)
                .addHeader("X-Auth-Token", UserPrefs.getInstance().getUserAuth())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** Books one night at 北京国贸大酒店 (room R1, plan P1) in five days at the price the server quotes; returns the order id. */
    static String bookHotel(String guest) throws Exception {
        return bookHotel(guest, 1);
    }

    /** As bookHotel, for the company (orderType 1) or privately (2). */
    static String bookHotel(String guest, int orderType) throws Exception {
        return bookHotel(guest, orderType, "H1001");
    }

    /** As bookHotel, at this hotel (room R1, plan P1). */
    static String bookHotel(String guest, int orderType, String hotel) throws Exception {
        java.time.LocalDate in = java.time.LocalDate.now().plusDays(5);
        String body = "{\"hotel_code\":\"" + hotel + "\",\"room_code\":\"R1\",\"plan_code\":\"P1\",\"room_count\":1,\"order_type\":" + orderType + ","
                + "\"check_in_date\":\"" + in + "\",\"checkout_date\":\"" + in.plusDays(1) + "\",\"guests\":[{\"name\":\"" + guest + "\"}],"
                + "\"contact_name\":\"张伟\",\"contact_phone_no\":\"13800000001\",\"total_price\":";
        JSONObject quote = answer("/v1/api/hotel/order/create", body + "0}");
        double price = quote.getJSONObject("data").getJSONObject("msg_data").getDoubleValue("new_total_price");
        return ((JSONObject) postJson("/v1/api/hotel/order/create", body + price + "}")).getString("order_id");
    }

    /** Calls a car from 国贸 to 首都机场 and polls it until the ride is over (status 600); returns the order id. */
    static String finishedRide() throws Exception {
        String id = waitingRide();
        for (int i = 0; i < 10; i++) post("/taxi/order/taken_info", form("order_id", id));
        return id;
    }

    /** Calls a car from 国贸 to 首都机场; no driver has taken it yet. Returns the order id. */
    static String waitingRide() throws Exception {
        String body = "{\"type\":1,\"order_type\":1,\"departure_name\":\"国贸\",\"departure_lat\":\"39.909\",\"departure_lng\":\"116.459\","
                + "\"arrival_name\":\"首都机场T3\",\"arrival_lat\":\"40.080\",\"arrival_lng\":\"116.603\","
                + "\"car_info_list\":[{\"estimate_price\":30,\"vendor_id\":1,\"require_level\":600}]}";
        return ((JSONObject) postJson("/taxi/order/create_multiple", body)).getString("order_id");
    }

    /** Orders two packs of copy paper (sku 100101) to a new address of the user; returns the order id. */
    static String orderPaper(String receiver) throws Exception {
        JSONObject address = (JSONObject) postJson("/v1/api/mall/address",
                "{\"name\":\"" + receiver + "\",\"phone\":\"13800000001\",\"province_code\":1,\"detail\":\"建国门外大街1号\"}");
        String body = "{\"address_id\":\"" + address.getString("id") + "\",\"order_type\":1,\"sku\":[{\"id\":\"100101\",\"num\":2}]}";
        return ((JSONObject) postJson("/v1/api/mall/orders", body)).getString("order_id");
    }

    /** Books a G1 second-class train ticket for the passenger in four days; returns the order id. */
    static String bookTrain(String passenger) throws Exception {
        return bookTrain(passenger, "");
    }

    /** As bookTrain, with more fields of the order body (e.g. "\"insurance_info\":[...],"). */
    static String bookTrain(String passenger, String more) throws Exception {
        String body = "{" + more + "\"order_type\":1,\"contact_name\":\"张伟\",\"contact_phone\":\"13800000001\","
                + "\"route_info\":{\"train_code\":\"G1\",\"from_station_name\":\"北京南\",\"to_station_name\":\"上海虹桥\",\"start_time\":\"09:00\",\"arrive_time\":\"13:28\",\"arrive_days\":\"0\",\"train_start_date\":\"" + java.time.LocalDate.now().plusDays(4) + "\"},"
                + "\"seat_info\":{\"seat_type\":\"二等座\",\"seat_no\":\"O\",\"seat_price\":553.0},\"passengers\":[\"" + passenger + "\"]}";
        return ((JSONObject) postJson("/v1/api/train/order/create", body)).getString("order_id");
    }

    /** Opens a takeaway page for a delivery to 国贸大厦 and places its order (eleme key BK-consignee); returns the order id. */
    static String orderTakeaway(String consignee) throws Exception {
        JSONObject page = (JSONObject) postJson("/dinner/eleme/entrance/login", "{\"order_type\":1,\"address\":\"国贸大厦18层\","
                + "\"user_name\":\"" + consignee + "\",\"telephone\":\"13800000001\"}");
        return ((JSONObject) postJson("/dinner/eleme/order/create", "{\"business_code\":\"" + page.getString("business_code") + "\","
                + "\"eleme_booking_key\":\"BK-" + consignee + "\",\"cost_attribution_id\":\"d1\",\"cost_attribution_name\":\"研发部\"}")).getString("order_id");
    }

    /** Books the user on CA925 北京-东京, economy, in ten days; returns {order id, total price text}. */
    static String[] bookIntlFlight(String contact) throws Exception {
        String body = "{\"contact_name\":\"" + contact + "\",\"contact_phone\":\"13800000001\",\"flight_code\":\"CA925\","
                + "\"booking_tag_key\":\"CA925|Y|" + java.time.LocalDate.now().plusDays(10) + "\",\"starting_city_code\":\"BJS\",\"arrived_city_code\":\"TYO\","
                + "\"cost_attribution\":{\"id\":\"d1\",\"name\":\"研发部\",\"category\":1},"
                + "\"passenger_id_list\":[\"" + UserPrefs.getInstance().getUserId() + "\"],\"total_price\":";
        double price = ((JSONObject) postJson("/airticket/intl/order/preCreate", body + "0}")).getDoubleValue("total_price");
        String id = ((JSONObject) postJson("/airticket/intl/order/create", body + price + "}")).getString("order_id");
        return new String[]{id, price == Math.rint(price) ? "¥" + (long) price : String.format("¥%.2f", price)};
    }

    /** Opens the order centre tab of the main screen and taps one of its entries (e.g. R.id.linear_train). */
    static void openFromOrderTab(int entry) throws InterruptedException {
        openFromOrderTab(null, entry);
    }

    /** The same from the order tab's page with this title (个人因私: a company user's second page). */
    static void openFromOrderTab(String page, int entry) throws InterruptedException {
        com.talnelia.fenbeitong.ui.MainActivity main = Robolectric.buildActivity(com.talnelia.fenbeitong.ui.MainActivity.class).setup().get();
        AppTestSupport.settle();
        AppTestSupport.click(main, com.talnelia.fenbeitong.R.id.rel_order);
        AppTestSupport.settle();
        if (page != null) {
            AppTestSupport.click((View) AppTestSupport.findText(main.getWindow().getDecorView(), page).getParent());
            AppTestSupport.settle();
        }
        // Pages slide in beside the others, which stay laid out: frames end the slides.
        AppTestSupport.drawFrame(main);
        AppTestSupport.drawFrame(main);
        AppTestSupport.forgetStarted();
        AppTestSupport.click(shown(main.getWindow().getDecorView(), entry));
    }

    /** The first shown view with this id under v in the window (each page of the order tab holds the same ids). */
    static View shown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (at[0] >= 0 && at[0] < v.getRootView().getWidth()) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View x = shown(((ViewGroup) v).getChildAt(i), id);
                if (x != null) return x;
            }
        }
        return null;
    }

    /** From the order tab's flight orders, opens the order of the passenger. */
    static com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity flightOrderFromTab(String passenger) throws InterruptedException {
        openFromOrderTab(com.talnelia.fenbeitong.R.id.linear_airline);
        clickRow(follow(com.talnelia.fenbeitong.ui.order.AirlineOrderActivity.class), passenger);
        return follow(com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity.class);
    }

    /** Touches the row of a list (ListView or RecyclerView) on the screen that shows the text, where it shows. */
    static void clickRow(Activity a, String text) {
        AppTestSupport.touchShown(rowWith(a, text));
    }

    /** The words the list row holding this text shows. */
    static String rowTexts(Activity a, String text) {
        return texts(rowWith(a, text));
    }

    /** The row of the screen's list (ListView or RecyclerView) that shows the text. */
    private static View rowWith(Activity a, String text) {
        View list = find(a.getWindow().getDecorView(), android.widget.ListView.class);
        if (list == null) list = find(a.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (texts(g.getChildAt(i)).contains(text)) return g.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Taps the button with this text in the latest dialog. */
    static void clickDialog(String label) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = withText(d.getWindow().getDecorView(), label);
        if (v == null) throw new AssertionError("no " + label + " in dialog: " + texts(d.getWindow().getDecorView()));
        AppTestSupport.click(v);
    }

    static View withText(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View x = withText(((ViewGroup) v).getChildAt(i), label);
                if (x != null) return x;
            }
        }
        return null;
    }

    /** Starts the next started activity whose class is the given one (skipping others) and lets it load. */
    static <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        Intent i;
        while ((i = AppTestSupport.nextStarted()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return AppTestSupport.open(type, i);
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    static Map<String, String> form(String... kv) {
        Map<String, String> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** Books a domestic flight order (CA1501, economy, in three days) through the server's create path; returns its id. */
    static String bookFlight(String passenger) throws Exception {
        return bookFlight(passenger, "");
    }

    /** As bookFlight, with more fields of the leg (e.g. "\"insurance_info\":[...],"). */
    static String bookFlight(String passenger, String more) throws Exception {
        String param = "{" + more + "\"segment_info\":{\"flight_no\":\"CA1501\",\"departure_date\":\""
                + java.time.LocalDate.now().plusDays(3) + "\",\"cabin\":\"Y\"},\"passengers\":[{\"name\":\"" + passenger + "\"}]}";
        JSONObject data = (JSONObject) post("/v1/api/air/order/create", form("outbound_param", param, "order_type", "1"));
        return data.getJSONObject("outbound").getJSONObject("data").getString("order_id");
    }

    static <T extends View> T find(View v, Class<T> t) {
        if (t.isInstance(v)) return t.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T x = find(((ViewGroup) v).getChildAt(i), t);
                if (x != null) return x;
            }
        }
        return null;
    }

    /** All visible texts under a view, joined by '|'. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
