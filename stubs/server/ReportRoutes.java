package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Dashboard, attention (trips), wallet, cards and coupons (ui/dashboard, ui/attention, ui/wallet,
 * ui/card, ui/coupon, ui/dashboardconfig). Everything is computed from what the app booked: the
 * order centre's rows "order_list_KIND" (flight, hotel, train, car, mall, dinner, takeaway, movie,
 * card) that the booking parts fill. A row gives its amount (total_price / price / total_price_str),
 * its day (starting_date, departure_time, checkin_date, schedule_time, create_time... else today)
 * and its saving (save_price).
 *
 * Wallet: coin flows in "fbb_flows" {user_id, amount (+ got / - spent, yuan), business_type,
 * order_type, order_id, create_time, common_json}; FenBei tickets in "vouchers" {user_id, amount,
 * balance (yuan), usable, name, ...}, each user's start set copied from data/report_vouchers.json
 * the first time the wallet asks ("report_seeded"); ticket flows in "voucher_flows"; transfers in
 * "voucher_transfers"; ticket flow types 1 spent, 2 refund, 6 given away, 7 received. Cards: data/report_cards.json, orders in "card_orders" and the order
 * centre's "order_list_card". Coupons: data/report_coupons.json. Trips the user removed:
 * "report_trip_hidden". Dashboard receivers: "dashboard_receivers".
 */
public class ReportRoutes {

    static final String[] KINDS = {"flight", "hotel", "train", "car", "mall", "dinner", "takeaway", "movie", "card"};
    static final Map<Integer, String> NAMES = new LinkedHashMap<>();
    static final Map<Integer, String> COLORS = new LinkedHashMap<>();

    static {
        cat(7, "机票", "#1E88E5");
        cat(40, "国际机票", "#3949AB");
        cat(11, "酒店", "#AB47BC");
        cat(15, "火车票", "#00897B");
        cat(3, "用车", "#29B6F6");
        cat(20, "采购", "#8E24AA");
        cat(30, "用餐", "#F4511E");
        cat(50, "外卖", "#FDD835");
        cat(124, "电影票", "#EC407A");
        cat(123, "卡券", "#FFB74D");
    }

    static void cat(int code, String name, String color) {
        NAMES.put(code, name);
        COLORS.put(code, color);
    }

    public static void install() {
        // dashboard
        Routes.register("/api/appgate/dashboard/overview/v3", ReportRoutes::overview);
        Routes.register("/api/appgate/dashboard/company/consume/v3", ReportRoutes::companyConsume);
        Routes.register("/api/appgate/dashboard/personal/consume", req -> detailAll(req));
        Routes.register("/api/appgate/dashboard/consume/travel/v3", ReportRoutes::detailTravel);
        Routes.register("/api/appgate/dashboard/consume/car/v2", ReportRoutes::detailCar);
        Routes.register("/api/appgate/dashboard/consume/purchase", req -> detailOther(req, 20));
        Routes.register("/api/appgate/dashboard/consume/dinner", req -> detailOther(req, 30));
        Routes.register("/api/appgate/dashboard/consume/takeaway", req -> detailOther(req, 50));
        Routes.register("/api/appgate/dashboard/company/save", req -> saveReport(req, true));
        Routes.register("/api/appgate/dashboard/personal/save", req -> saveReport(req, false));
        Routes.register("/besmart/v1/dashboard/statement/save/total", req -> statementSave(req, false));
        Routes.register("/besmart/v1/dashboard/statement/save/query", req -> statementSave(req, true));
        Routes.register("/uc/privilege/consume_analyze", ReportRoutes::privileges);
        // company bills: the current month is not out yet, earlier months are out
        Routes.register("/api/appgate/dashboard/company/bill/notout", req -> billV2(req, month(today())));
        Routes.register("/api/appgate/dashboard/company/bill/month/last", req -> billV2(req, lastOutMonth(req)));
        Routes.register("/api/appgate/dashboard/company/bill/month/detail", req -> billV2(req, req.need("bill_id")));
        Routes.register("/api/appgate/dashboard/company/bill/month/list", ReportRoutes::billMonths);
        Routes.register("/api/appgate/dashboard/company/bill/list", ReportRoutes::billList);
        Routes.register("/api/appgate/dashboard/company/bill/month", ReportRoutes::monthBill);
        Routes.register("/api/appgate/dashboard/company/bill/unsettled", ReportRoutes::unsettled);
        // dashboard config
        Routes.register("/saas/dashboard/setup/receiver/query", ReportRoutes::receivers);
        Routes.register("/saas/dashboard/setup/receiver/save", ReportRoutes::saveReceivers);
        // attention
        Routes.register("/uc/attention/trip/wait_trip_list", ReportRoutes::waitTrips);
        Routes.register("/uc/attention/trip/history_trip_list", ReportRoutes::historyTrips);
        Routes.register("/uc/attention/trip/detail", req -> {
            JSONObject t = trip(req, req.need("id"));
            if (t == null) throw new ApiError(404, "行程不存在");
            return t;
        });
        Routes.register("/uc/attention/trip/delete", req -> {
            JSONObject h = new JSONObject(true);
            h.put("id", req.userId() + ":" + req.need("id"));
            h.put("user_id", req.userId());
            Store.put("report_trip_hidden", h);
            return null;
        });
        Routes.register("/uc/attention/trip/sync_status", req -> null);
        Routes.register("/saas/apply/v2/query_initialize_apply", ReportRoutes::attentionApprovals);
        // wallet
        Routes.register("/uc/wallet/person/fbb_flow_list", ReportRoutes::flowList);
        Routes.register("/fbp/person/fbb/query/detail/v3", req -> {
            JSONObject f = Store.get("fbb_flows", req.need("id"));
            if (f == null || !req.userId().equals(f.getString("user_id"))) throw new ApiError(404, "流水不存在");
            return flowInfo(f);
        });
        Routes.register("/vouchers/management/select_available_voucher_list_by_employee_id/v2", req -> voucherList(req, true));
        Routes.register("/vouchers/management/select_unavailable_voucher_list_by_employee_id/v2", req -> voucherList(req, false));
        Routes.register("/vouchers/management/select_voucher_flow_by_voucher_id/v2", ReportRoutes::voucherFlows);
        Routes.register("/vouchers/transfer/person/vouchers/v2", req -> {
            JSONObject out = new JSONObject(true);
            out.put("dataList", voucherList(req, true));
            return out;
        });
        Routes.register("/vouchers/transfer/person/{phone}/v2", ReportRoutes::transferPhone);
        Routes.register("/vouchers/transfer/person/v2", ReportRoutes::transfer);
        Routes.register("/vouchers/transfer/person/flow/v2", req -> {
            JSONArray out = new JSONArray();
            List<JSONObject> rows = Store.listOf("voucher_transfers", req.userId());
            for (int i = rows.size() - 1; i >= 0; i--) out.add(rows.get(i));
            return out;
        });
        // cards
        Routes.register("/v1/welfare_biz/category/searchSpu", req -> {
            JSONArray out = new JSONArray();
            for (Object c : Data.array("report_cards.json")) {
                JSONObject cat = (JSONObject) ((JSONObject) c).clone();
                JSONArray spus = new JSONArray();
                for (Object s : cat.getJSONArray("spu_list")) {
                    JSONObject spu = (JSONObject) ((JSONObject) s).clone();
                    spu.remove("skus");
                    spus.add(spu);
                }
                cat.put("spu_list", spus);
                out.add(cat);
            }
            return out;
        });
        Routes.register("/v1/welfare_biz/category/getCardComboInfo", req -> cardDetail(spu(req.need("spu_id"))));
        Routes.register("/v1/welfare_biz/category/createOrderInfo", ReportRoutes::createCardOrder);
        Routes.register("/v1/welfare_biz/category/getOrderList", req -> {
            List<JSONObject> rows = Store.listOf("order_list_card", req.userId());
            java.util.Collections.reverse(rows);
            JSONObject out = new JSONObject(true);
            out.put("results", Store.page(rows, req.intParam("page_index", 1), req.intParam("page_size", 10)));
            return out;
        });
        Routes.register("/v1/welfare_biz/category/getOrderDetail", req -> cardOrder(req).getJSONObject("detail"));
        Routes.register("/v1/welfare_biz/category/detailsOfCharge", req -> cardOrder(req).getJSONObject("charge"));
        Routes.register("/v1/welfare_biz/category/cancelOrder", ReportRoutes::cancelCardOrder);
        // coupons
        Routes.register("/v1/api/spaceX/coupon/unexpired", ReportRoutes::coupons);
        Routes.register("/v1/api/spaceX/coupon/detail", req -> {
            String code = req.need("code");
            for (Object o : Data.array("report_coupons.json")) {
                if (code.equals(((JSONObject) o).getString("code"))) return o;
            }
            throw new ApiError(404, "优惠券不存在");
        });
    }

    // ------------------------------------------------------------------ orders

    /** One booked order, normalised: category, user, company, amount, save, day (yyyy-MM-dd), row. */
    static List<JSONObject> orders(Req req, boolean company, String month) {
        String companyId = req.user.getString("company_id");
        List<JSONObject> out = new ArrayList<>();
        for (String kind : KINDS) {
            for (JSONObject r : Store.list("order_list_" + kind)) {
                boolean mine = company ? companyId != null && companyId.equals(r.getString("company_id"))
                        : req.userId().equals(r.getString("user_id"));
                if (!mine || r.getBooleanValue("canceled") || String.valueOf(r.get("status")).contains("取消")
                        || String.valueOf(r.get("status_desc")).contains("取消")) continue;
                JSONObject o = new JSONObject(true);
                o.put("kind", kind);
                o.put("category", category(kind, r));
                o.put("user_id", r.getString("user_id"));
                o.put("order_id", r.getString("order_id") == null ? r.getString("id") : r.getString("order_id"));
                o.put("amount", amount(r));
                o.put("save", r.getBigDecimal("save_price") == null ? BigDecimal.ZERO : r.getBigDecimal("save_price"));
                o.put("day", day(r));
                o.put("row", r);
                if (month == null || month.isEmpty() || o.getString("day").startsWith(month)) out.add(o);
            }
        }
        return out;
    }

    static int category(String kind, JSONObject r) {
        switch (kind) {
            case "flight": return r.getIntValue("is_intl") == 1 ? 40 : 7;
            case "hotel": return 11;
            case "train": return 15;
            case "car": return 3;
            case "mall": return 20;
            case "dinner": return 30;
            case "takeaway": return 50;
            case "movie": return 124;
            default: return 123;
        }
    }

    static BigDecimal amount(JSONObject r) {
        for (String k : new String[]{"total_price", "price", "total_amount", "amount", "pay_money"}) {
            Object v = r.get(k);
            if (v instanceof Number) return new BigDecimal(v.toString());
            if (v instanceof String && ((String) v).matches("-?\\d+(\\.\\d+)?")) return new BigDecimal((String) v);
        }
        String s = r.getString("total_price_str");
        if (s != null) {
            String d = s.replaceAll("[^0-9.]", "");
            if (d.matches("\\d+(\\.\\d+)?")) return new BigDecimal(d);
        }
        return BigDecimal.ZERO;
    }

    static String day(JSONObject r) {
        for (String k : new String[]{"starting_date", "departure_time", "checkin_date", "schedule_time", "start_time",
                "order_time", "create_time"}) {
            Object v = r.get(k);
            if (v instanceof Number && ((Number) v).longValue() > 100000000000L) return fmt("yyyy-MM-dd", ((Number) v).longValue());
            if (v instanceof String && ((String) v).matches("\\d{4}-\\d{2}-\\d{2}.*")) return ((String) v).substring(0, 10);
            if (v instanceof String && ((String) v).matches("\\d{12,}")) return fmt("yyyy-MM-dd", Long.parseLong((String) v));
        }
        return today();
    }

    static String fmt(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(millis));
    }

    static String today() {
        return fmt("yyyy-MM-dd", System.currentTimeMillis());
    }

    static String month(String day) {
        return day.substring(0, 7);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal sum(List<JSONObject> orders, String field) {
        BigDecimal s = BigDecimal.ZERO;
        for (JSONObject o : orders) s = s.add(o.getBigDecimal(field));
        return s;
    }

    static Map<Integer, List<JSONObject>> byCategory(List<JSONObject> orders) {
        Map<Integer, List<JSONObject>> out = new LinkedHashMap<>();
        for (Integer c : NAMES.keySet()) {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : orders) if (o.getIntValue("category") == c) l.add(o);
            if (!l.isEmpty()) out.put(c, l);
        }
        return out;
    }

    static JSONObject form(String title, String content) {
        JSONObject f = new JSONObject(true);
        f.put("title", title);
        f.put("content", content);
        f.put("show_question", false);
        return f;
    }

    static JSONObject summary(String title, String content, String tag) {
        JSONObject s = new JSONObject(true);
        s.put("title", title);
        s.put("content", content);
        s.put("tag", tag);
        return s;
    }

    /** Chart items (DashboardChartItem) of the orders' amounts by category, percent of the total. */
    static JSONArray chart(List<JSONObject> orders) {
        JSONArray items = new JSONArray();
        BigDecimal total = sum(orders, "amount");
        for (Map.Entry<Integer, List<JSONObject>> e : byCategory(orders).entrySet()) {
            BigDecimal a = sum(e.getValue(), "amount");
            JSONObject it = new JSONObject(true);
            it.put("name", NAMES.get(e.getKey()));
            it.put("content", "¥" + money(a));
            it.put("color", COLORS.get(e.getKey()));
            it.put("percent", total.signum() == 0 ? 0 : a.multiply(new BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP).doubleValue());
            items.add(it);
        }
        return items;
    }

    static JSONArray forms(List<JSONObject> orders) {
        JSONArray items = new JSONArray();
        int n = orders.size();
        BigDecimal total = sum(orders, "amount");
        items.add(form("订单数", String.valueOf(n)));
        items.add(form("消费金额(元)", money(total)));
        items.add(form("单均消费(元)", n == 0 ? "0.00" : money(total.divide(new BigDecimal(n), 2, RoundingMode.HALF_UP))));
        items.add(form("节省金额(元)", money(sum(orders, "save"))));
        return items;
    }

    /** A ranking (DashboardFormLongItem): the top names by amount, e.g. employees or cities. */
    static JSONObject rank(String title, String head, List<JSONObject> orders, java.util.function.Function<JSONObject, String> key) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            String k = key.apply(o);
            if (k == null || k.isEmpty()) continue;
            sums.merge(k, o.getBigDecimal("amount"), BigDecimal::add);
        }
        List<Map.Entry<String, BigDecimal>> list = new ArrayList<>(sums.entrySet());
        list.sort((a, b) -> b.getValue().compareTo(a.getValue()));
        JSONArray data = new JSONArray();
        for (int i = 0; i < list.size() && i < 10; i++) {
            JSONObject d = new JSONObject(true);
            d.put("name", list.get(i).getKey());
            d.put("count", money(list.get(i).getValue()));
            data.add(d);
        }
        JSONObject h = new JSONObject(true);
        h.put("name", head);
        h.put("count", "金额(元)");
        JSONObject item = new JSONObject(true);
        item.put("title", title);
        item.put("head", h);
        item.put("data", data);
        return item;
    }

    static String userName(String userId) {
        JSONObject u = Store.get("users", userId);
        return u == null ? "" : u.getString("name");
    }

    static String city(JSONObject o) {
        JSONObject r = o.getJSONObject("row");
        for (String k : new String[]{"arrived_city", "arrival_city_name", "to_station_name", "city_name", "hotel_address"}) {
            if (r.getString(k) != null && !r.getString(k).isEmpty()) return r.getString(k);
        }
        return null;
    }

    static boolean canViewCompany(JSONObject user) {
        JSONArray auth = user.getJSONArray("auth");
        return auth != null && auth.contains("company_dashboard_view");
    }

    /** Orders of a SpendAnalyze*Request: company-wide or one group of it, or the user's own. */
    static List<JSONObject> scoped(Req req) {
        JSONObject q = req.jsonObject();
        boolean company = q.getIntValue("is_company") == 1 || (q.containsKey("group_type") && !q.containsKey("is_company"));
        List<JSONObject> all = orders(req, company && canViewCompany(req.user), q.getString("month"));
        return company ? group(all, q.getIntValue("group_type"), q.getString("group_id")) : all;
    }

    /** group_type 2: one department, 3: one cost centre, 4: one employee (by group_id); else all. */
    static List<JSONObject> group(List<JSONObject> all, int type, String id) {
        if (type < 2 || type > 4 || id == null || id.isEmpty()) return all;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : all) {
            JSONObject u = Store.get("users", o.getString("user_id"));
            JSONObject org = u == null ? null : u.getJSONObject("org_unit");
            String key = type == 2 ? (org == null ? null : org.getString("id"))
                    : type == 3 ? o.getJSONObject("row").getString("cost_attribution_id") : o.getString("user_id");
            if (id.equals(key)) out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ dashboard

    static Object overview(Req req) {
        String m = month(today());
        JSONObject out = new JSONObject(true);
        if (canViewCompany(req.user) && req.user.getString("company_id") != null) {
            List<JSONObject> c = orders(req, true, m);
            JSONObject company = new JSONObject(true);
            company.put("summary", summary("本月企业消费(元)", money(sum(c, "amount")), m));
            company.put("spend_analyze", items(chart(c)));
            company.put("save_report", items(forms(c)));
            JSONObject bill = new JSONObject(true);
            bill.put("content", money(sum(c, "amount")));
            bill.put("sub_content", c.size() + "笔订单");
            bill.put("month_title", m.replace("-", "年") + "月");
            bill.put("question_content", "");
            JSONObject state = new JSONObject(true);
            state.put("key", 1);
            state.put("value", "未出账");
            bill.put("state", state);
            bill.put("bill_exist", !c.isEmpty());
            company.put("bill_info", bill);
            JSONObject comp = LoginRoutes.company(req.user);
            BigDecimal balance = comp == null || comp.getBigDecimal("fbb_balance") == null ? BigDecimal.ZERO : comp.getBigDecimal("fbb_balance");
            BigDecimal used = sum(orders(req, true, null), "amount");
            JSONObject amount = new JSONObject(true);
            amount.put("available_amount", money(balance.subtract(used).max(BigDecimal.ZERO)));
            amount.put("temp_amount", "0.00");
            amount.put("cooperation_mode", comp == null ? null : comp.getJSONObject("cooperating_model"));
            JSONArray parts = new JSONArray();
            parts.add(part("已用", used, balance, "#FF8E22"));
            parts.add(part("可用", balance.subtract(used).max(BigDecimal.ZERO), balance, "#4BC911"));
            amount.put("items", parts);
            company.put("amount_info", amount);
            out.put("company", company);
        }
        List<JSONObject> p = orders(req, false, m);
        JSONObject person = new JSONObject(true);
        person.put("summary", summary("本月个人消费(元)", money(sum(p, "amount")), m));
        person.put("spend_analyze", items(chart(p)));
        person.put("save_report", items(forms(p)));
        person.put("summary_history", summary("累计消费(元)", money(sum(orders(req, false, null), "amount")), "全部"));
        out.put("person", person);
        return out;
    }

    static JSONObject part(String name, BigDecimal a, BigDecimal total, String color) {
        JSONObject it = new JSONObject(true);
        it.put("name", name);
        it.put("content", "¥" + money(a));
        it.put("color", color);
        it.put("percent", total.signum() == 0 ? 0 : a.multiply(new BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP).doubleValue());
        return it;
    }

    static JSONObject items(JSONArray items) {
        JSONObject o = new JSONObject(true);
        o.put("items", items);
        return o;
    }

    static Object companyConsume(Req req) {
        List<JSONObject> orders = scoped(req);
        BigDecimal total = sum(orders, "amount");
        JSONObject out = new JSONObject(true);
        out.put("summary", summary("总消费(元)", money(total), req.jsonObject().getString("month")));
        JSONArray cats = new JSONArray();
        for (Object o : chart(orders)) {
            JSONObject c = (JSONObject) o;
            for (Map.Entry<Integer, String> e : NAMES.entrySet()) {
                if (e.getValue().equals(c.getString("name"))) c.put("category_type", detailType(e.getKey()));
            }
            c.put("need_show_budget", false);
            cats.add(c);
        }
        out.put("consume_items", cats);
        out.put("save_items", forms(orders));
        JSONArray top = new JSONArray();
        top.add(rank("员工消费排行", "员工", orders, o -> userName(o.getString("user_id"))));
        top.add(rank("目的地排行", "城市", orders, ReportRoutes::city));
        out.put("top_items", top);
        return out;
    }

    /** SpendAnalyzeDetailActivity's business types: 1 travel, 2 car, 3 purchase, 4 dining, 5 takeaway (others none). */
    static int detailType(int category) {
        switch (category) {
            case 7: case 40: case 11: case 15: return 1;
            case 3: return 2;
            case 20: return 3;
            case 30: return 4;
            case 50: return 5;
            default: return 0;
        }
    }

    static Object detailAll(Req req) {
        List<JSONObject> orders = scoped(req);
        JSONObject out = new JSONObject(true);
        out.put("summary", summary("消费总额(元)", money(sum(orders, "amount")), req.jsonObject().getString("month")));
        out.put("analyze", items(chart(orders)));
        out.put("items", forms(orders));
        out.put("budget_info", new JSONArray());
        return out;
    }

    static List<JSONObject> only(List<JSONObject> orders, int... cats) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders) for (int c : cats) if (o.getIntValue("category") == c) out.add(o);
        return out;
    }

    static Object detailTravel(Req req) {
        List<JSONObject> all = scoped(req);
        List<JSONObject> travel = only(all, 7, 40, 11, 15);
        JSONObject out = new JSONObject(true);
        JSONObject s = summary("差旅消费(元)", money(sum(travel, "amount")), req.jsonObject().getString("month"));
        JSONArray sItems = new JSONArray();
        for (Map.Entry<Integer, List<JSONObject>> e : byCategory(travel).entrySet()) {
            JSONObject it = new JSONObject(true);
            it.put("title", NAMES.get(e.getKey()));
            it.put("content", money(sum(e.getValue(), "amount")));
            sItems.add(it);
        }
        s.put("items", sItems);
        out.put("summary", s);
        out.put("distribute", items(chart(travel)));
        List<JSONObject> train = only(all, 15);
        JSONObject trainInfo = new JSONObject(true);
        trainInfo.put("type_scale", items(chart(train)));
        trainInfo.put("seat_scale", items(chart(train)));
        trainInfo.put("items", forms(train));
        JSONArray trainTop = new JSONArray();
        trainTop.add(rank("火车目的地排行", "城市", train, ReportRoutes::city));
        trainInfo.put("top_items", trainTop);
        out.put("train_info", trainInfo);
        JSONObject hotelInfo = new JSONObject(true);
        hotelInfo.put("items", forms(only(all, 11)));
        out.put("hotel_info", hotelInfo);
        List<JSONObject> plane = only(all, 7, 40);
        JSONObject planeInfo = new JSONObject(true);
        JSONArray planeTop = new JSONArray();
        planeTop.add(rank("机票目的地排行", "城市", plane, ReportRoutes::city));
        planeInfo.put("top_items", planeTop);
        planeInfo.put("items", forms(plane));
        out.put("plane_info", planeInfo);
        out.put("items", forms(travel));
        JSONArray top = new JSONArray();
        top.add(rank("差旅目的地排行", "城市", travel, ReportRoutes::city));
        out.put("top_items", top);
        return out;
    }

    static Object detailCar(Req req) {
        List<JSONObject> car = only(scoped(req), 3);
        JSONObject out = new JSONObject(true);
        out.put("summary", summary("用车消费(元)", money(sum(car, "amount")), req.jsonObject().getString("month")));
        out.put("type_scale", items(chart(car)));
        out.put("items", forms(car));
        int[] hours = new int[4];
        for (JSONObject o : car) {
            String t = o.getJSONObject("row").getString("schedule_time");
            int h = 12;
            if (t != null && t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}.*")) h = Integer.parseInt(t.substring(11, 13));
            hours[Math.min(3, h / 6)]++;
        }
        JSONArray range = new JSONArray();
        String[] names = {"0-6点", "6-12点", "12-18点", "18-24点"};
        for (int i = 0; i < 4; i++) {
            JSONObject r = new JSONObject(true);
            r.put("x_name", names[i]);
            r.put("value", hours[i]);
            range.add(r);
        }
        out.put("time_range", range);
        JSONArray top = new JSONArray();
        top.add(rank("用车人排行", "员工", car, o -> userName(o.getString("user_id"))));
        out.put("top_items", top);
        return out;
    }

    static Object detailOther(Req req, int category) {
        List<JSONObject> orders = only(scoped(req), category);
        JSONObject out = new JSONObject(true);
        out.put("summary", summary(NAMES.get(category) + "消费(元)", money(sum(orders, "amount")), req.jsonObject().getString("month")));
        out.put("category_scale", items(chart(orders)));
        out.put("items", forms(orders));
        return out;
    }

    static Object saveReport(Req req, boolean company) {
        List<JSONObject> orders = orders(req, company && canViewCompany(req.user), null);
        JSONObject out = new JSONObject(true);
        out.put("summary", summary("累计节省(元)", money(sum(orders, "save")), "全部订单"));
        JSONArray sections = new JSONArray();
        for (Map.Entry<Integer, List<JSONObject>> e : byCategory(orders).entrySet()) {
            JSONObject sec = new JSONObject(true);
            sec.put("title", NAMES.get(e.getKey()));
            JSONArray its = new JSONArray();
            its.add(form("订单数", String.valueOf(e.getValue().size())));
            its.add(form("消费金额(元)", money(sum(e.getValue(), "amount"))));
            its.add(form("节省金额(元)", money(sum(e.getValue(), "save"))));
            sec.put("items", its);
            sections.add(sec);
        }
        out.put("save_report", sections);
        return out;
    }

    /** type 1 company, 2 department, 3 cost centre, 4 employee (id); dateTime yyyyMM; businessType 0 all or a tab / category. */
    static Object statementSave(Req req, boolean list) {
        String dt = req.param("dateTime", "");
        String month = dt.length() == 6 ? dt.substring(0, 4) + "-" + dt.substring(4) : null;
        boolean company = canViewCompany(req.user);
        List<JSONObject> orders = company ? group(orders(req, true, month), req.intParam("type", 1), req.param("id"))
                : orders(req, false, month);
        int biz = req.intParam("businessType", 0);
        int[] tabs = {0, 7, 11, 15, 3};
        if (biz > 0 && biz < tabs.length) biz = tabs[biz];
        List<JSONObject> saved = new ArrayList<>();
        for (JSONObject o : orders) {
            if (o.getBigDecimal("save").signum() > 0 && (biz == 0 || o.getIntValue("category") == biz
                    || (biz == 7 && o.getIntValue("category") == 40))) saved.add(o);
        }
        JSONObject out = new JSONObject(true);
        out.put("totalSaving", money(sum(saved, "save")));
        if (list) {
            JSONArray rows = new JSONArray();
            for (JSONObject o : saved) {
                JSONObject r = o.getJSONObject("row");
                JSONObject s = new JSONObject(true);
                s.put("orderType", o.getIntValue("category"));
                s.put("employeeName", userName(o.getString("user_id")));
                s.put("orderAmount", money(o.getBigDecimal("amount")));
                s.put("saveAmount", money(o.getBigDecimal("save")));
                s.put("startTime", o.getString("day") + " 00:00:00");
                s.put("endTime", o.getString("day") + " 00:00:00");
                s.put("startCityName", r.getString("starting_city") != null ? r.getString("starting_city") : r.getString("from_station_name"));
                s.put("arrivalCityName", r.getString("arrived_city") != null ? r.getString("arrived_city") : r.getString("to_station_name"));
                s.put("commonJson", tripJson(o).getJSONObject("common"));
                rows.add(s);
            }
            out.put("savingsList", rows);
        }
        return out;
    }

    static Object privileges(Req req) {
        boolean company = canViewCompany(req.user);
        JSONObject out = new JSONObject(true);
        out.put("employee", true);
        out.put("company_privilege", company);
        out.put("department_privilege", company);
        out.put("all_department", company);
        out.put("costcenter_privilege", false);
        out.put("all_costcenter", false);
        JSONArray depts = new JSONArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        String companyId = req.user.getString("company_id");
        for (JSONObject u : Store.list("users", u -> companyId != null && companyId.equals(u.getString("company_id")))) {
            JSONObject org = u.getJSONObject("org_unit");
            if (org != null && (company || u.getString("id").equals(req.userId())) && seen.add(org.getString("id"))) depts.add(org);
        }
        out.put("department", depts);
        out.put("costcenter", new JSONArray());
        return out;
    }

    // ------------------------------------------------------------------ bills

    static String lastOutMonth(Req req) {
        String now = month(today());
        String last = null;
        for (JSONObject o : orders(req, true, null)) {
            String m = month(o.getString("day"));
            if (m.compareTo(now) < 0 && (last == null || m.compareTo(last) > 0)) last = m;
        }
        // no out bill yet: last month's (empty) bill, so the app always gets a summary
        return last != null ? last : java.time.YearMonth.parse(now).minusMonths(1).toString();
    }

    /** BillItemV2 of one month (yyyy-MM or yyyyMM): the company's orders of that month by day. */
    static Object billV2(Req req, String month) {
        JSONObject out = new JSONObject(true);
        out.put("bill_instruction_url", "");
        if (month == null) {
            out.put("bill_exist", 0);
            return out;
        }
        if (month.length() == 6) month = month.substring(0, 4) + "-" + month.substring(4);
        List<JSONObject> orders = orders(req, true, month);
        orders.sort((a, b) -> b.getString("day").compareTo(a.getString("day")));
        BigDecimal total = sum(orders, "amount");
        boolean billIssued = month.compareTo(month(today())) < 0;
        JSONObject s = new JSONObject(true);
        s.put("bill_name", month.replace("-", "年") + "月" + (billIssued ? "账单" : "未出账单"));
        s.put("bill_month", month.replace("-", "."));
        s.put("total_amount", money(total));
        s.put("service_amount", "0.00");
        s.put("unpaid_amount", billIssued ? money(total) : "0.00");
        s.put("repayment_amount", "0.00");
        s.put("last_repayment_date", billIssued ? nextMonth(month) + "-10" : "");
        s.put("bill_begin_date", month.replace("-", ".") + ".01");
        s.put("bill_end_date", billIssued ? lastDay(month) : today().replace("-", "."));
        JSONObject rs = new JSONObject(true);
        rs.put("key", total.signum() == 0 ? 2 : 1);
        rs.put("value", total.signum() == 0 ? "无需还款" : "待还款");
        s.put("repayment_state", rs);
        out.put("summary", s);
        out.put("bill_exist", orders.isEmpty() ? 0 : 1);
        int page = req.intParam("page_index", 1);
        int size = req.intParam("page_size", 30);
        Map<String, JSONArray> days = new LinkedHashMap<>();
        for (Object x : Store.page(orders, page, size)) {
            JSONObject o = (JSONObject) x;
            JSONObject d = new JSONObject(true);
            d.put("date", o.getString("day"));
            d.put("order_id", o.getString("order_id"));
            d.put("order_category", o.getIntValue("category"));
            d.put("title", NAMES.get(o.getIntValue("category")));
            d.put("employee_name", userName(o.getString("user_id")));
            d.put("total_amount", money(o.getBigDecimal("amount")));
            d.put("service_amount", "0.00");
            days.computeIfAbsent(o.getString("day"), k -> new JSONArray()).add(d);
        }
        JSONArray detail = new JSONArray();
        for (Map.Entry<String, JSONArray> e : days.entrySet()) {
            JSONObject g = new JSONObject(true);
            g.put("date", e.getKey());
            g.put("date_list", e.getValue());
            detail.add(g);
        }
        out.put("detail_list", detail);
        return out;
    }

    static String lastDay(String month) {
        java.time.YearMonth ym = java.time.YearMonth.parse(month);
        return month.replace("-", ".") + "." + ym.lengthOfMonth();
    }

    static String nextMonth(String month) {
        int y = Integer.parseInt(month.substring(0, 4));
        int m = Integer.parseInt(month.substring(5, 7)) + 1;
        if (m > 12) {
            m = 1;
            y++;
        }
        return String.format("%04d-%02d", y, m);
    }

    /** The out months (before this one) with their totals, newest first. */
    static List<Map.Entry<String, List<JSONObject>>> outMonths(Req req) {
        Map<String, List<JSONObject>> months = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        String now = month(today());
        for (JSONObject o : orders(req, true, null)) {
            String m = month(o.getString("day"));
            if (m.compareTo(now) < 0) months.computeIfAbsent(m, k -> new ArrayList<>()).add(o);
        }
        return new ArrayList<>(months.entrySet());
    }

    static Object billMonths(Req req) {
        JSONObject out = new JSONObject(true);
        out.put("bill_instruction_url", "");
        Map<String, JSONArray> years = new LinkedHashMap<>();
        int count = 0;
        for (Map.Entry<String, List<JSONObject>> e : outMonths(req)) {
            String m = e.getKey();
            BigDecimal total = sum(e.getValue(), "amount");
            JSONObject b = new JSONObject(true);
            b.put("bill_id", m.replace("-", ""));
            b.put("bill_no", m.replace("-", ""));
            b.put("year", m.substring(0, 4));
            b.put("bill_name", m.replace("-", "年") + "月账单");
            b.put("total_amount", money(total));
            b.put("unpaid_amount", money(total));
            b.put("repayment_amount", "0.00");
            b.put("service_amount", "0.00");
            b.put("bill_begin_date", m.replace("-", ".") + ".01");
            b.put("bill_end_date", lastDay(m));
            b.put("last_repayment_date", nextMonth(m) + "-10");
            JSONObject st = new JSONObject(true);
            st.put("key", 1);
            st.put("value", "待还款");
            b.put("repayment_state", st);
            years.computeIfAbsent(m.substring(0, 4), k -> new JSONArray()).add(b);
            count++;
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> e : years.entrySet()) {
            JSONObject y = new JSONObject(true);
            y.put("year", e.getKey());
            y.put("year_list", e.getValue());
            list.add(y);
        }
        out.put("bill_count", count);
        out.put("bill_list", list);
        return out;
    }

    static JSONObject state(int key, String value) {
        JSONObject s = new JSONObject(true);
        s.put("key", key);
        s.put("value", value);
        return s;
    }

    /** BillItem: the current month's total, then one charge-off row per out month. */
    static Object billList(Req req) {
        List<JSONObject> now = orders(req, true, month(today()));
        JSONObject out = new JSONObject(true);
        JSONObject s = summary(month(today()).replace("-", "年") + "月消费(元)", money(sum(now, "amount")), "本月未出账");
        s.put("desc_link", "");
        s.put("state", state(1, "未出账"));
        out.put("summary", s);
        JSONArray items = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> e : outMonths(req)) {
            JSONObject it = new JSONObject(true);
            it.put("id", e.getKey().replace("-", ""));
            it.put("title", e.getKey().replace("-", "年") + "月账单");
            it.put("content", "¥" + money(sum(e.getValue(), "amount")));
            it.put("state", state(1, "待还款"));
            items.add(it);
        }
        JSONObject co = new JSONObject(true);
        co.put("items", Store.page(new ArrayList<JSONObject>(items.toJavaList(JSONObject.class)),
                req.intParam("page_index", 1), req.intParam("page_size", 20)));
        out.put("charge_off", co);
        return out;
    }

    static Object monthBill(Req req) {
        String id = req.need("bill_id");
        String m = id.length() == 6 ? id.substring(0, 4) + "-" + id.substring(4) : id;
        List<JSONObject> orders = orders(req, true, m);
        BigDecimal total = sum(orders, "amount");
        JSONObject s = new JSONObject(true);
        s.put("title", m.replace("-", "年") + "月账单(元)");
        s.put("content", money(total));
        s.put("sub_content", "最后还款日 " + nextMonth(m) + "-10");
        s.put("bill_time_range", m + "-01 至 " + lastDay(m).replace(".", "-"));
        s.put("already_back", "0.00");
        s.put("rest", money(total));
        s.put("desc_link", "");
        s.put("state", total.signum() == 0 ? state(2, "已还清") : state(1, "待还款"));
        JSONArray items = new JSONArray();
        for (Map.Entry<Integer, List<JSONObject>> e : byCategory(orders).entrySet()) {
            JSONObject it = new JSONObject(true);
            it.put("title", NAMES.get(e.getKey()) + "(" + e.getValue().size() + "笔)");
            it.put("content", "¥" + money(sum(e.getValue(), "amount")));
            items.add(it);
        }
        JSONObject out = new JSONObject(true);
        out.put("summary", s);
        out.put("items", items);
        return out;
    }

    static Object unsettled(Req req) {
        JSONArray out = new JSONArray();
        for (Map.Entry<Integer, List<JSONObject>> e : byCategory(orders(req, true, month(today()))).entrySet()) {
            JSONObject it = new JSONObject(true);
            it.put("category", e.getKey());
            it.put("title", NAMES.get(e.getKey()));
            it.put("content", e.getValue().size() + "笔订单");
            it.put("sub_content", "¥" + money(sum(e.getValue(), "amount")));
            out.add(it);
        }
        return out;
    }

    // ------------------------------------------------------------------ dashboard config

    static Object receivers(Req req) {
        String code = req.param("item_code", "dashboard_view");
        String company = PeopleRoutes.company(req);
        JSONObject row = Store.get("dashboard_receivers", company + ":" + code);
        JSONArray list = new JSONArray();
        if (row != null) {
            for (Object id : row.getJSONArray("receiver_list")) {
                JSONObject u = Store.get(PeopleRoutes.EMP, String.valueOf(id));
                if (u == null || !company.equals(u.getString("company_id"))) continue;
                JSONObject r = new JSONObject(true);
                r.put("id", u.getString("id"));
                r.put("name", u.getString("name"));
                String dept = PeopleRoutes.firstDept(u);
                r.put("dept", dept == null ? "" : PeopleRoutes.deptName(company, dept));
                list.add(r);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("receiver_list", list);
        return out;
    }

    static Object saveReceivers(Req req) {
        JSONObject q = req.jsonObject();
        JSONObject row = new JSONObject(true);
        row.put("id", req.user.getString("company_id") + ":" + q.getString("item_code"));
        row.put("receiver_list", q.getJSONArray("receiver_list") == null ? new JSONArray() : q.getJSONArray("receiver_list"));
        Store.put("dashboard_receivers", row);
        return null;
    }

    // ------------------------------------------------------------------ attention

    /** The TripChildListBean of a booked order (flight, hotel, train, car), or null for other kinds. */
    static JSONObject tripJson(JSONObject o) {
        JSONObject r = o.getJSONObject("row");
        String kind = o.getString("kind");
        JSONObject t = new JSONObject(true);
        t.put("id", kind + "-" + o.getString("order_id"));
        t.put("order_id", o.getString("order_id"));
        t.put("trip_type", r.getIntValue("trip_type") == 2 ? 2 : 1);
        t.put("state", 0);
        t.put("reservations_is_self", true);
        String day = o.getString("day");
        t.put("start_date", day);
        JSONObject common = new JSONObject(true);
        JSONArray contacts = new JSONArray();
        JSONObject me = Store.get("users", o.getString("user_id"));
        if (me != null) {
            JSONObject c = new JSONObject(true);
            c.put("name", me.getString("name"));
            c.put("phone_num", me.getString("phone"));
            contacts.add(c);
        }
        String reservations = me == null ? "" : me.getString("name");
        switch (kind) {
            case "flight": {
                boolean intl = o.getIntValue("category") == 40;
                t.put("business_type", intl ? 2 : 1);
                t.put("start_city_name", r.getString("starting_city"));
                t.put("arrival_city_name", r.getString("arrived_city"));
                t.put("start_time", day + " " + hhmm(r.getString("starting_time")) + ":00");
                t.put("end_time", r.getString("arrived_date") == null ? day : r.getString("arrived_date") + " " + hhmm(r.getString("arrived_time")) + ":00");
                JSONObject air = new JSONObject(true);
                JSONArray fl = r.getJSONArray("flight_info_list");
                JSONObject f0 = fl == null || fl.isEmpty() ? new JSONObject() : fl.getJSONObject(0);
                air.put("airline_company", f0.getString("airline_name"));
                air.put("flight_number", f0.getString("flight_no"));
                air.put("start_airport_name", r.getString("starting_city"));
                air.put("arrival_airport_name", r.getString("arrived_city"));
                air.put("start_airport_terminal", "");
                air.put("arrival_airport_terminal", "");
                air.put("reservations", reservations);
                air.put("contacts", contacts);
                common.put(intl ? "intl_air" : "air", air);
                break;
            }
            case "train": {
                t.put("business_type", 3);
                t.put("start_city_name", r.getString("from_station_name"));
                t.put("arrival_city_name", r.getString("to_station_name"));
                t.put("start_time", time(r.get("departure_time"), day));
                t.put("end_time", time(r.get("arrival_time"), day));
                JSONObject train = new JSONObject(true);
                train.put("train_number", r.getString("train_code"));
                train.put("start_site_name", r.getString("from_station_name"));
                train.put("arrival_site_name", r.getString("to_station_name"));
                train.put("seat_type", r.getString("seat_type") == null ? "" : r.getString("seat_type"));
                train.put("seat_name", "");
                train.put("reservations", reservations);
                train.put("contacts", contacts);
                common.put("train", train);
                break;
            }
            case "hotel": {
                t.put("business_type", 7);
                t.put("start_city_name", r.getString("city_name"));
                t.put("start_time", time(r.get("checkin_date"), day));
                t.put("end_time", time(r.get("checkout_date"), day).substring(0, 10));
                JSONObject hotel = new JSONObject(true);
                hotel.put("hotel_name", r.getString("hotel_name"));
                hotel.put("hotel_address", r.getString("hotel_address"));
                hotel.put("hotel_telephone", r.getString("hotel_phone"));
                hotel.put("room_type", r.getString("room_name") == null ? "" : r.getString("room_name"));
                hotel.put("room_number", "1间");
                hotel.put("arrival_city", r.getString("city_name"));
                hotel.put("reservations", reservations);
                hotel.put("contacts", contacts);
                common.put("hotel", hotel);
                break;
            }
            case "car": {
                int type = r.getIntValue("type");
                t.put("business_type", type == 2 ? 5 : type == 3 ? 6 : 4);
                t.put("start_city_name", r.getString("departure_name"));
                t.put("arrival_city_name", r.getString("arrival_name"));
                String st = r.getString("schedule_time");
                t.put("start_time", st != null && st.matches("\\d{4}-\\d{2}-\\d{2} .*") ? st : day + " 00:00:00");
                t.put("end_time", t.getString("start_time"));
                JSONObject taxi = new JSONObject(true);
                taxi.put("start_site_name", r.getString("departure_name"));
                taxi.put("arrival_site_name", r.getString("arrival_name"));
                taxi.put("estimate_time", t.getString("start_time").length() >= 16 ? t.getString("start_time").substring(11, 16) : "");
                taxi.put("driver", r.getString("driver_name"));
                taxi.put("driver_phone", r.getString("driver_phone"));
                taxi.put("license_plate", r.getString("license_plate"));
                taxi.put("reservations", reservations);
                taxi.put("contacts", contacts);
                common.put("taxi", taxi);
                break;
            }
            default:
                return new JSONObject(java.util.Collections.singletonMap("common", new JSONObject()));
        }
        t.put("common_json", common);
        t.put("common", toFlowCommon(kind, common, t));
        return t;
    }

    /** The savings list's commonJson (taxi/air/hotel/train/intlAir in camel case). */
    static JSONObject toFlowCommon(String kind, JSONObject common, JSONObject t) {
        JSONObject c = new JSONObject(true);
        if (common.containsKey("air") || common.containsKey("intl_air")) {
            JSONObject a = common.containsKey("air") ? common.getJSONObject("air") : common.getJSONObject("intl_air");
            JSONObject air = new JSONObject(true);
            air.put("airlineName", a.getString("airline_company"));
            air.put("flightNo", a.getString("flight_number"));
            c.put(common.containsKey("air") ? "air" : "intlAir", air);
        } else if (common.containsKey("train")) {
            JSONObject train = new JSONObject(true);
            train.put("trainCode", common.getJSONObject("train").getString("train_number"));
            c.put("train", train);
        } else if (common.containsKey("hotel")) {
            JSONObject hotel = new JSONObject(true);
            hotel.put("hotelName", common.getJSONObject("hotel").getString("hotel_name"));
            hotel.put("hotelAddress", common.getJSONObject("hotel").getString("hotel_address"));
            c.put("hotel", hotel);
        } else if (common.containsKey("taxi")) {
            JSONObject taxi = new JSONObject(true);
            taxi.put("message", "用车");
            taxi.put("departureAddr", common.getJSONObject("taxi").getString("start_site_name"));
            taxi.put("arrivalAddr", common.getJSONObject("taxi").getString("arrival_site_name"));
            c.put("taxi", taxi);
        }
        return c;
    }

    static String hhmm(String s) {
        return s != null && s.matches("\\d{2}:\\d{2}.*") ? s.substring(0, 5) : "00:00";
    }

    static String time(Object v, String day) {
        if (v instanceof Number) return fmt("yyyy-MM-dd HH:mm:ss", ((Number) v).longValue());
        if (v instanceof String && ((String) v).matches("\\d{12,}")) return fmt("yyyy-MM-dd HH:mm:ss", Long.parseLong((String) v));
        if (v instanceof String && ((String) v).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) return (String) v;
        if (v instanceof String && ((String) v).matches("\\d{4}-\\d{2}-\\d{2}")) return v + " 00:00:00";
        return day + " 00:00:00";
    }

    /** The user's trips (booked flights, trains, hotels, cars) not removed, by start time. */
    static List<JSONObject> trips(Req req) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders(req, false, null)) {
            if (!"flight,train,hotel,car".contains(o.getString("kind"))) continue;
            JSONObject t = tripJson(o);
            if (Store.get("report_trip_hidden", req.userId() + ":" + t.getString("id")) != null) continue;
            t.remove("common");
            out.add(t);
        }
        out.sort((a, b) -> a.getString("start_time").compareTo(b.getString("start_time")));
        return out;
    }

    static JSONObject trip(Req req, String id) {
        for (JSONObject t : trips(req)) if (id.equals(t.getString("id"))) return t;
        return null;
    }

    static Object waitTrips(Req req) {
        String today = today();
        JSONArray tripList = new JSONArray();
        JSONObject city = null;
        JSONObject date = null;
        int count = 0;
        for (JSONObject t : trips(req)) {
            if (t.getString("start_date").compareTo(today) < 0) continue;
            count++;
            String c = t.getString("arrival_city_name") != null ? t.getString("arrival_city_name") : t.getString("start_city_name");
            if (city == null || !String.valueOf(c).equals(city.getString("city"))) {
                city = new JSONObject(true);
                city.put("city", c);
                city.put("date_list", new JSONArray());
                tripList.add(city);
                date = null;
            }
            if (date == null || !t.getString("start_date").equals(date.getString("date"))) {
                date = new JSONObject(true);
                date.put("date", t.getString("start_date"));
                date.put("weather", "");
                date.put("trip_child_list", new JSONArray());
                city.getJSONArray("date_list").add(date);
            }
            date.getJSONArray("trip_child_list").add(t);
        }
        JSONObject out = new JSONObject(true);
        out.put("sync_state_init", true);
        out.put("total_count", count);
        out.put("trip_list", tripList);
        out.put("message_list", new JSONArray());
        out.put("change_trip_list", new JSONArray());
        out.put("original_change_trip_list", new JSONArray());
        return out;
    }

    static Object historyTrips(Req req) {
        String today = today();
        List<JSONObject> past = new ArrayList<>();
        for (JSONObject t : trips(req)) if (t.getString("start_date").compareTo(today) < 0) past.add(0, t);
        JSONObject out = new JSONObject(true);
        out.put("total_count", past.size());
        out.put("trip_list", Store.page(past, req.intParam("page_no", 1), req.intParam("page_size", 20)));
        return out;
    }

    /** The attention tab's three cards: the first waiting approval, my newest application, the newest copy to me. */
    static Object attentionApprovals(Req req) {
        List<JSONObject> pending = new ArrayList<>();
        List<JSONObject> handled = new ArrayList<>();
        List<JSONObject> mine = new ArrayList<>();
        List<JSONObject> cc = new ArrayList<>();
        for (JSONObject r : Store.list(ApprovalRoutes.T)) {
            int st = ApprovalRoutes.state(r);
            if (st == 1) continue;
            if (req.userId().equals(r.getString("user_id"))) mine.add(0, r);
            if (!ApprovalRoutes.sameCompany(req, r)) continue;
            if (st == 2 && req.userId().equals(ApprovalRoutes.current(r))) pending.add(0, r);
            JSONArray by = r.getJSONArray("handled_by");
            if (by != null && by.contains(req.userId())) handled.add(r);
            if (ApprovalRoutes.ccUsers(r).contains(req.userId())) cc.add(0, r);
        }
        int mineWaiting = 0;
        for (JSONObject r : mine) if (ApprovalRoutes.state(r) == 2) mineWaiting++;
        JSONObject out = new JSONObject(true);
        out.put("approve_count", pending.size());
        out.put("approve_total_count", pending.size() + handled.size());
        out.put("approve_info", pending.isEmpty() ? null : ApprovalRoutes.item(pending.get(0)));
        out.put("start_apply_count", mineWaiting);
        out.put("start_apply_total_count", mine.size());
        out.put("start_apply_info", mine.isEmpty() ? null : ApprovalRoutes.item(mine.get(0)));
        out.put("cc_count", cc.size());
        out.put("cc_total_count", cc.size());
        out.put("cc_info", cc.isEmpty() ? null : ApprovalRoutes.item(cc.get(0)));
        return out;
    }

    // ------------------------------------------------------------------ wallet

    /** PersonFbbFlowInfo of a coin flow: business type 2 granted, 1 spent, 3 refund (by sign when not given). */
    static JSONObject flowInfo(JSONObject f) {
        BigDecimal a = f.getBigDecimal("amount") == null ? BigDecimal.ZERO : f.getBigDecimal("amount");
        JSONObject o = new JSONObject(true);
        o.put("id", f.getString("id"));
        o.put("orderId", f.getString("order_id"));
        o.put("businessType", f.containsKey("business_type") ? f.getIntValue("business_type") : a.signum() >= 0 ? 2 : 1);
        o.put("orderType", f.getIntValue("order_type"));
        o.put("amount", a.doubleValue());
        o.put("createTime", f.getString("create_time") == null ? today() + " 00:00:00" : f.getString("create_time"));
        JSONObject common = f.getJSONObject("common_json");
        if (common == null) {
            common = new JSONObject(true);
            JSONObject ci = new JSONObject(true);
            ci.put("companyName", "");
            ci.put("operatorName", "");
            ci.put("comment", f.getString("comment") == null ? (a.signum() >= 0 ? "分贝币发放" : "分贝币消费") : f.getString("comment"));
            common.put("companyInfo", ci);
        }
        o.put("commonJson", common);
        return o;
    }

    /** type 0 all, 2 granted, 1 spent, 3 refunds; newest first, pages of pageSize. */
    static Object flowList(Req req) {
        int type = req.intParam("type", 0);
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> all = Store.listOf("fbb_flows", req.userId());
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject info = flowInfo(all.get(i));
            if (type == 0 || info.getIntValue("businessType") == type) rows.add(info);
        }
        JSONObject out = new JSONObject(true);
        out.put("personFbbFlowList", Store.page(rows, req.intParam("pageIndex", 1), req.intParam("pageSize", 20)));
        return out;
    }

    static void seedVouchers(Req req) {
        if (Store.get("report_seeded", req.userId()) != null) return;
        JSONObject mark = new JSONObject();
        mark.put("id", req.userId());
        Store.put("report_seeded", mark);
        long now = System.currentTimeMillis();
        for (Object o : Data.array("report_vouchers.json")) {
            JSONObject d = (JSONObject) o;
            JSONObject v = new JSONObject(true);
            v.put("user_id", req.userId());
            v.put("name", d.getString("name"));
            v.put("amount", d.getBigDecimal("amount"));
            v.put("balance", d.getBigDecimal("amount"));
            v.put("desc", d.getString("desc"));
            v.put("rules", d.getString("rules"));
            v.put("types", d.getJSONArray("types"));
            v.put("effective", fmt("yyyy-MM-dd HH:mm:ss", now));
            v.put("expiry", fmt("yyyy-MM-dd HH:mm:ss", now + d.getLongValue("days") * 86400000L));
            v.put("usable", true);
            v.put("status_name", "可用");
            Store.put("vouchers", v, "V");
        }
    }

    static boolean expired(JSONObject v) {
        String e = v.getString("expiry");
        return e != null && e.compareTo(fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())) < 0;
    }

    static BigDecimal fen(BigDecimal yuan) {
        return (yuan == null ? BigDecimal.ZERO : yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP);
    }

    static JSONObject voucherBean(JSONObject v) {
        BigDecimal amount = v.getBigDecimal("amount") == null ? BigDecimal.ZERO : v.getBigDecimal("amount");
        BigDecimal balance = v.getBigDecimal("balance") == null ? amount : v.getBigDecimal("balance");
        JSONObject b = new JSONObject(true);
        b.put("voucherId", v.getString("id"));
        b.put("voucherName", v.getString("name"));
        b.put("voucherDenomination", fen(amount));
        b.put("balance", fen(balance));
        b.put("usedAmount", fen(amount.subtract(balance)));
        b.put("recoveryAmount", 0);
        b.put("statusName", v.getString("status_name"));
        b.put("status", v.getIntValue("status"));
        b.put("voucherDesc", v.getString("desc"));
        b.put("voucherRules", v.getString("rules"));
        b.put("voucherTypeList", v.getJSONArray("types"));
        b.put("voucherEffectiveTime", v.getString("effective"));
        b.put("voucherExpiryTime", v.getString("expiry"));
        return b;
    }

    static JSONArray voucherList(Req req, boolean usable) {
        seedVouchers(req);
        JSONArray out = new JSONArray();
        for (JSONObject v : Store.listOf("vouchers", req.userId())) {
            boolean ok = v.getBooleanValue("usable") && !expired(v) && (v.getBigDecimal("balance") == null || v.getBigDecimal("balance").signum() > 0);
            if (ok == usable) out.add(voucherBean(v));
        }
        return out;
    }

    static Object voucherFlows(Req req) {
        String id = req.jsonObject().getString("voucherId");
        JSONArray total = new JSONArray();
        JSONArray pay = new JSONArray();
        JSONArray refund = new JSONArray();
        List<JSONObject> rows = Store.list("voucher_flows", f -> id != null && id.equals(f.getString("voucher_id"))
                && req.userId().equals(f.getString("user_id")));
        for (int i = rows.size() - 1; i >= 0; i--) {
            JSONObject f = rows.get(i);
            JSONObject t = new JSONObject(true);
            t.put("type", f.getIntValue("type"));
            t.put("businessType", f.getIntValue("business_type"));
            t.put("businessTypeName", f.getString("business_type_name"));
            t.put("amount", fen(f.getBigDecimal("amount")));
            t.put("createTime", f.getString("create_time"));
            t.put("orderSnapshot", f.getString("snapshot"));
            t.put("fbOrderId", f.getString("order_id"));
            total.add(t);
            if (f.getIntValue("type") == 1) pay.add(t);
            if (f.getIntValue("type") == 2) refund.add(t);
        }
        JSONObject out = new JSONObject(true);
        out.put("totalVouchersOperationFlowList", total);
        out.put("paymentVouchersOperationFlowList", pay);
        out.put("refundVouchersOperationFlowList", refund);
        return out;
    }

    static Object transferPhone(Req req) {
        String phone = req.pathVar("phone");
        JSONObject u = Store.findUser("phone", phone);
        if (u == null || u.getString("company_id") == null || !u.getString("company_id").equals(req.user.getString("company_id"))) {
            throw new ApiError(100201, "该手机号不是本企业员工");
        }
        if (u.getString("id").equals(req.userId())) throw new ApiError(100202, "不能转赠给自己");
        JSONObject out = new JSONObject(true);
        out.put("employeeName", u.getString("name"));
        out.put("employeePhone", phone);
        return out;
    }

    /** Moves transferAmount (fen) of one ticket to a colleague: a new ticket for them, flows and records for both. */
    static Object transfer(Req req) {
        JSONObject q = req.jsonObject();
        JSONObject v = Store.get("vouchers", q.getString("voucherId"));
        if (v == null || !req.userId().equals(v.getString("user_id")) || !v.getBooleanValue("usable")) {
            throw new ApiError(53060003, "分贝券不可用");
        }
        if (expired(v)) throw new ApiError(53060005, "分贝券已过期");
        JSONObject to = Store.findUser("phone", q.getString("toEmployeePhone"));
        if (to == null || to.getString("id").equals(req.userId())) throw new ApiError(100201, "该手机号不是本企业员工");
        BigDecimal amount;
        try {
            amount = new BigDecimal(q.getString("transferAmount")).movePointLeft(2);
        } catch (Exception e) {
            throw new ApiError(400, "转赠金额有误");
        }
        BigDecimal balance = v.getBigDecimal("balance");
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) throw new ApiError(53060004, "转赠金额超过可用余额");
        v.put("balance", balance.subtract(amount));
        JSONObject nv = (JSONObject) v.clone();
        nv.remove("id");
        nv.put("user_id", to.getString("id"));
        nv.put("amount", amount);
        nv.put("balance", amount);
        nv.put("name", v.getString("name") + "(转赠)");
        Store.put("vouchers", nv, "V");
        String now = fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        record(req.userId(), 2, "转赠给" + to.getString("name"), amount, now);
        record(to.getString("id"), 1, req.user.getString("name") + "转赠", amount, now);
        voucherFlow(req.userId(), v.getString("id"), 6, 0, "转赠", "转赠给" + to.getString("name"), null, amount.negate(), now);
        voucherFlow(to.getString("id"), nv.getString("id"), 7, 0, "获赠", req.user.getString("name") + "转赠", null, amount, now);
        return null;
    }

    static void record(String userId, int type, String title, BigDecimal yuan, String now) {
        JSONObject r = new JSONObject(true);
        r.put("user_id", userId);
        r.put("type", type);
        r.put("title", title);
        r.put("transferAmount", fen(yuan));
        r.put("creatTime", now);
        Store.put("voucher_transfers", r, "VT");
    }

    static void voucherFlow(String userId, String voucherId, int type, int business, String name, String snapshot, String orderId, BigDecimal yuan, String now) {
        JSONObject f = new JSONObject(true);
        f.put("user_id", userId);
        f.put("voucher_id", voucherId);
        f.put("type", type);
        f.put("business_type", business);
        f.put("business_type_name", name);
        f.put("amount", yuan.abs());
        f.put("create_time", now);
        f.put("snapshot", snapshot);
        f.put("order_id", orderId);
        Store.put("voucher_flows", f, "VF");
    }

    // ------------------------------------------------------------------ cards

    static JSONObject spu(String id) {
        for (Object c : Data.array("report_cards.json")) {
            for (Object s : ((JSONObject) c).getJSONArray("spu_list")) {
                if (((JSONObject) s).getString("id").equals(id)) return (JSONObject) s;
            }
        }
        throw new ApiError(404, "商品不存在");
    }

    static JSONObject cardDetail(JSONObject spu) {
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"spu_name", "spu_picture_url", "spu_benefits", "spu_attentions"}) d.put(k, spu.getString(k));
        JSONArray results = new JSONArray();
        for (Object o : spu.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) ((JSONObject) o).clone();
            sku.put("spu_id", spu.getString("id"));
            results.add(sku);
        }
        d.put("results", results);
        return d;
    }

    /** The sku's price is the catalogue's, not the request's; the order waits unpaid (0) for the person to pay at the cashier, its card not yet issued. */
    static Object createCardOrder(Req req) {
        JSONObject spu = spu(req.need("spu_id"));
        JSONObject sku = null;
        for (Object o : spu.getJSONArray("skus")) if (((JSONObject) o).getString("id").equals(req.need("sku_id"))) sku = (JSONObject) o;
        if (sku == null) throw new ApiError(404, "商品不存在");
        int count = Math.max(1, req.intParam("amount", 1));
        BigDecimal price = sku.getBigDecimal("product_discount");
        BigDecimal total = price.multiply(new BigDecimal(count));
        String id = Store.newId("CO");
        String now = fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        JSONObject detail = new JSONObject(true);
        detail.put("order_id", id);
        detail.put("create_time", now);
        detail.put("product_name", sku.getString("product_name"));
        detail.put("spu_name", spu.getString("spu_name"));
        detail.put("spu_attentions", spu.getString("spu_attentions"));
        detail.put("order_person", req.user.getString("name"));
        detail.put("pay_money", money(total));
        detail.put("product_picture_url", spu.getString("spu_picture_url"));
        detail.put("total_price_str", "¥" + money(total));
        detail.put("status_desc", "待支付");
        detail.put("comment", "");
        detail.put("order_status", 0);
        JSONObject charge = new JSONObject(true);
        charge.put("amount_public", 0);
        charge.put("amount_personal", total.doubleValue());
        charge.put("amount_fbb", 0);
        charge.put("amount_voucher", 0);
        charge.put("amount_third", 0);
        charge.put("total_price", total.doubleValue());
        JSONArray list = new JSONArray();
        JSONObject line = new JSONObject(true);
        line.put("sku_name", sku.getString("product_name"));
        line.put("sale_price", price.doubleValue());
        line.put("amount", count);
        list.add(line);
        charge.put("list", list);
        JSONObject order = new JSONObject(true);
        order.put("id", id);
        order.put("user_id", req.userId());
        order.put("total_price", total.doubleValue());
        order.put("detail", detail);
        order.put("charge", charge);
        Store.put("card_orders", order);
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("order_id", id);
        row.put("user_id", req.userId());
        row.put("company_id", req.user.getString("company_id"));
        row.put("spu_name", spu.getString("spu_name"));
        row.put("product_name", sku.getString("product_name"));
        row.put("total_price", total);
        row.put("total_price_str", "¥" + money(total));
        row.put("create_time", now);
        row.put("status_desc", "待支付");
        row.put("status_color", "#FF8E22");
        Store.put("order_list_card", row);
        JSONObject out = new JSONObject(true);
        out.put("order_id", id);
        return out;
    }

    static JSONObject cardOrder(Req req) {
        JSONObject o = Store.get("card_orders", req.need("order_id"));
        if (o == null || !req.userId().equals(o.getString("user_id"))) throw new ApiError(404, "订单不存在");
        return o;
    }

    static Object cancelCardOrder(Req req) {
        JSONObject o = cardOrder(req);
        if (o.getJSONObject("detail").getIntValue("order_status") != 0) throw new ApiError(100301, "订单当前状态不可取消");
        o.getJSONObject("detail").put("order_status", 3);
        o.getJSONObject("detail").put("status_desc", "已取消");
        JSONObject row = Store.get("order_list_card", o.getString("id"));
        if (row != null) {
            row.put("status_desc", "已取消");
            row.put("canceled", true);
        }
        return null;
    }

    /** The personal cashier paid the order: it reads 1 (paid, its card not yet issued) 已支付, as does its list row. */
    static void cardPaid(JSONObject o) {
        o.getJSONObject("detail").put("order_status", 1);
        o.getJSONObject("detail").put("status_desc", "已支付");
        JSONObject row = Store.get("order_list_card", o.getString("id"));
        if (row != null) {
            row.put("status_desc", "已支付");
            row.put("status_color", "#4CAF50");
        }
    }

    // ------------------------------------------------------------------ coupons

    /** Unexpired coupons of one category (key; empty or 0 all), pages of pageSize when pageIndex is sent. */
    static Object coupons(Req req) {
        int cat = req.intParam("category", 0);
        String today = today();
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : Data.array("report_coupons.json")) {
            JSONObject c = (JSONObject) o;
            if ((cat == 0 || c.getJSONObject("category").getIntValue("key") == cat) && c.getString("validity").compareTo(today) >= 0) rows.add(c);
        }
        JSONObject out = new JSONObject(true);
        out.put("totalCount", rows.size());
        out.put("results", req.param("pageIndex") == null ? JSON.toJSON(rows)
                : Store.page(rows, req.intParam("pageIndex", 1), req.intParam("pageSize", 20)));
        return out;
    }

    /**
     * The pre-order's coupons: the unexpired coupons of the kind (category key) whose threshold
     * ("满N元" in their terms; none when the terms name none) the amount meets.
     */
    static JSONArray usableCoupons(int kind, double amount) {
        JSONArray out = new JSONArray();
        for (Object o : Data.array("report_coupons.json")) {
            JSONObject c = (JSONObject) o;
            if (c.getJSONObject("category").getIntValue("key") != kind || c.getString("validity").compareTo(today()) < 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("满(\\d+(\\.\\d+)?)元").matcher(c.getString("useDesc") + c.getString("specifications"));
            if (!m.find() || amount >= Double.parseDouble(m.group(1))) out.add(c);
        }
        return out;
    }

    /**
     * The usable coupon the order names by its code ("" or another code: none). A pre-order that
     * names none yet (null) gets the first, which the app then takes as chosen.
     */
    static JSONObject chosenCoupon(JSONArray usable, String code, boolean preOrder) {
        for (Object o : usable) {
            JSONObject c = (JSONObject) o;
            if (code == null ? preOrder : code.equals(c.getString("code"))) return c;
        }
        return null;
    }

    /** What the coupon takes off the amount, to the cent. */
    static double couponOff(JSONObject coupon, double amount) {
        return coupon == null ? 0 : Math.round(Math.min(amount, coupon.getDoubleValue("value")) * 100) / 100.0;
    }
}
