package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * International flights, travellers (companions), trip remarks and insurance (ui/internationalairline,
 * ui/companion, ui/remark, ui/insurance). Flights and their cabins come from data/intl_flights.json
 * filtered by the request's cities, date and filters; nationalities from data/intl_nations.json; id
 * types, remark tips, reasons and insurance kinds from data/intl_options.json. Travellers the app
 * posts are kept in the Store ("companions", one row a traveller with its user_id); international
 * orders in "intl_orders" plus a row in the order centre's "order_list_flight".
 */
public class IntlRoutes {
    static final long OVERRIDE = 10001;
    static final long BAD_PHONE = 1000120;
    static final long BAD_REQUEST = 400001;
    static final long NOT_FOUND = 400404;

    public static void install() {
        Routes.register("/airticket/intl/flight/list", IntlRoutes::flightList);
        Routes.register("/airticket/intl/flight/detail", IntlRoutes::flightDetail);
        Routes.register("/airticket/intl/nation", req -> Data.array("intl_nations.json"));
        Routes.register("/airticket/intl/order/preCreate", req -> preCreate(req, false));
        Routes.register("/airticket/intl/order/create", req -> preCreate(req, true));
        Routes.register("/airticket/intl/order/pay", IntlRoutes::pay);
        Routes.register("/saas/order/check/intlAirPri", ApprovalRoutes::tripCheck);

        Routes.register("/uc/employees/types", req -> options().getJSONArray("id_types"));
        Routes.register("/uc/frequent/create", req -> saveCompanion(req, false));
        Routes.register("/uc/frequent/update", req -> saveCompanion(req, true));
        Routes.register("/uc/frequent/delete", IntlRoutes::deleteCompanions);
        Routes.register("/uc/frequent/delete_recently_frequent", IntlRoutes::deleteCompanions);
        Routes.register("/uc/frequent/synchronized", IntlRoutes::markUsed);
        Routes.register("/uc/frequent/recently_list", req -> recently(req, false));
        Routes.register("/uc/frequent/oneself_recently_list", req -> recently(req, true));
        Routes.register("/uc/frequent/query_nonbusiness_list", IntlRoutes::nonBusiness);
        Routes.register("/uc/frequent/query_orgnazation_list", IntlRoutes::colleagues);
        Routes.register("/uc/frequent/query_id_number", req -> {
            JSONObject r = new JSONObject(true);
            r.put("is_exist", findByIdNumber(req, req.param("id_number"), null) != null);
            return r;
        });
        Routes.register("/uc/frequent/auth", req -> permissions("unemployeeTrain", "unemployeeAir", "unemployeeIntlAir", "unemployeeHotel"));
        Routes.register("/uc/frequent/employee_permission", req -> permissions("self_reserve", "other_reserve", "non_enterprise_reserve"));

        Routes.register("/common/get_order_mark_items", req -> items("order_marks", req.param("type")));
        Routes.register("/order/get_order_exceed_reason_items", req -> items("exceed_reasons", req.param("type")));
        Routes.register("/saas/apply/reasons", IntlRoutes::applyReasons);
        Routes.register("/v1/api/insurance/{type}/categories", IntlRoutes::insurances);
    }

    static JSONObject options() {
        return Data.object("intl_options.json");
    }

    // ---- flights ----

    /**
     * The itineraries between the two cities. With fb_fcode (a round trip's chosen outbound) the
     * return itineraries are listed instead, each under the code "outbound,return" and priced for
     * both legs. Filters: airline, dep/arr airport code, non_stop.
     */
    static JSONObject flightList(Req req) {
        String dep = req.need("dep_city");
        String arr = req.need("arr_city");
        String outboundCode = req.param("fb_fcode");
        boolean back = outboundCode != null && !outboundCode.isEmpty();
        JSONObject outbound = back ? itinerary(outboundCode) : null;
        if (back && outbound == null) throw new ApiError(NOT_FOUND, "去程航班不存在");
        String from = back ? arr : dep;
        String to = back ? dep : arr;
        String airline = req.param("airline");
        String depAirport = req.param("dep_airport_code");
        String arrAirport = req.param("arr_airport_code");
        boolean nonStop = "true".equals(req.param("non_stop"));
        JSONArray flights = new JSONArray();
        JSONArray departures = new JSONArray();
        JSONArray arrivals = new JSONArray();
        JSONArray companies = new JSONArray();
        for (Object o : Data.array("intl_flights.json")) {
            JSONObject f = (JSONObject) o;
            if (!servesCity(from, f, "dep") || !servesCity(to, f, "arr")) continue;
            addKey(departures, f.getString("dep_airport_code"), f.getString("dep_airport_name"));
            addKey(arrivals, f.getString("arr_airport_code"), f.getString("arr_airport_name"));
            for (Object fl : f.getJSONArray("flights")) {
                JSONObject x = (JSONObject) fl;
                addKey(companies, x.getString("airline"), x.getString("airline_name"));
            }
            if (notEmpty(depAirport) && !depAirport.contains(f.getString("dep_airport_code"))) continue;
            if (notEmpty(arrAirport) && !arrAirport.contains(f.getString("arr_airport_code"))) continue;
            if (notEmpty(airline) && !airline.contains(((JSONObject) f.getJSONArray("flights").get(0)).getString("airline"))) continue;
            if (nonStop && f.getIntValue("transit_num") + f.getIntValue("stop_num") > 0) continue;
            if (notEmpty(req.param("dep_time")) && !inSlots(f.getString("dep_time"), req.param("dep_time"))) continue;
            JSONObject item = new JSONObject(true);
            item.putAll(f);
            item.remove("segments");
            item.remove("prices");
            double price = lowest(f) + (back ? lowest(outbound) : 0);
            item.put("price", money(price));
            item.put("fb_fcode", f.getString("flight_code"));
            if (back) item.put("flight_code", outboundCode + "," + f.getString("flight_code"));
            flights.add(item);
        }
        JSONObject out = new JSONObject(true);
        out.put("flights", flights);
        out.put("departure_list", departures);
        out.put("arrival_list", arrivals);
        out.put("company", companies);
        return out;
    }

    /** Segments of the outbound (and return) itinerary on the asked dates, and the cabins for both legs. */
    static JSONObject flightDetail(Req req) {
        String[] codes = req.need("flight_code").split(",");
        JSONObject go = itinerary(codes[0]);
        JSONObject back = codes.length > 1 ? itinerary(codes[1]) : null;
        if (go == null || (codes.length > 1 && back == null)) throw new ApiError(NOT_FOUND, "航班不存在");
        JSONObject out = new JSONObject(true);
        out.put("go_segments", segments(go, req.param("dep_date")));
        if (back != null) out.put("back_segments", segments(back, req.param("ret_date")));
        JSONArray prices = new JSONArray();
        for (int i = 0; i < go.getJSONArray("prices").size(); i++) {
            JSONObject p = new JSONObject(true);
            p.putAll(go.getJSONArray("prices").getJSONObject(i));
            double price = p.getDoubleValue("price");
            double tax = p.getDoubleValue("tax");
            if (back != null) {
                JSONObject b = back.getJSONArray("prices").getJSONObject(Math.min(i, back.getJSONArray("prices").size() - 1));
                price += b.getDoubleValue("price");
                tax += b.getDoubleValue("tax");
                p.put("max_seats", Math.min(p.getIntValue("max_seats"), b.getIntValue("max_seats")));
            }
            p.put("price", money(price));
            p.put("tax", money(tax));
            p.put("price_str", "¥" + money(price));
            p.put("tax_str", "¥" + money(tax));
            p.put("price_key", req.param("flight_code") + "|" + p.getString("cabin"));
            p.put("booking_tag_key", req.param("flight_code") + "|" + p.getString("cabin") + "|" + req.param("dep_date")
                    + (back != null ? "|" + req.param("ret_date") : ""));
            p.put("tgq_info", options().getJSONObject("tgq"));
            prices.add(p);
        }
        out.put("price_info", prices);
        return out;
    }

    static JSONObject segments(JSONObject itinerary, String date) {
        JSONObject out = new JSONObject(true);
        out.put("dep_city_name", itinerary.getString("dep_city_name"));
        out.put("arr_city_name", itinerary.getString("arr_city_name"));
        out.put("duration", itinerary.getString("duration"));
        JSONArray segs = new JSONArray();
        Calendar day = day(date);
        for (Object o : itinerary.getJSONArray("segments")) {
            JSONObject s = new JSONObject(true);
            s.putAll((JSONObject) o);
            s.put("dep_date", ymd(day));
            s.put("dep_timestamp", at(day, s.getString("dep_time")));
            day.add(Calendar.DAY_OF_MONTH, s.getIntValue("arr_days"));
            s.put("arr_date", ymd(day));
            s.put("arr_timestamp", at(day, s.getString("arr_time")));
            s.remove("arr_days");
            segs.add(s);
        }
        out.put("segments", segs);
        return out;
    }

    /** The city code asked for is the itinerary's city (e.g. BJS) or its airport (e.g. PEK). */
    static boolean servesCity(String code, JSONObject itinerary, String end) {
        return code.equals(itinerary.getString(end + "_city_code")) || code.equals(itinerary.getString(end + "_airport_code"));
    }

    /** Whether "HH:mm" lies in one of the slots ("06:00-12:00") named in the filter text. */
    static boolean inSlots(String time, String slots) {
        Matcher m = Pattern.compile("(\\d\\d:\\d\\d)-(\\d\\d:\\d\\d)").matcher(slots);
        boolean any = false;
        while (m.find()) {
            any = true;
            if (time.compareTo(m.group(1)) >= 0 && time.compareTo(m.group(2)) < 0) return true;
        }
        return !any;
    }

    static JSONObject itinerary(String code) {
        for (Object o : Data.array("intl_flights.json")) {
            if (code.equals(((JSONObject) o).getString("flight_code"))) return (JSONObject) o;
        }
        return null;
    }

    static double lowest(JSONObject itinerary) {
        double min = Double.MAX_VALUE;
        for (Object p : itinerary.getJSONArray("prices")) min = Math.min(min, ((JSONObject) p).getDoubleValue("price"));
        return min;
    }

    /** The cabin's fare (both legs) for one passenger, from the booking_tag_key "codes|cabin|dep_date[|ret_date]". */
    static double farePerPassenger(String bookingKey) {
        String[] parts = bookingKey == null ? new String[0] : bookingKey.split("\\|");
        if (parts.length < 2) throw new ApiError(BAD_REQUEST, "舱位信息有误，请重新选择");
        double total = 0;
        for (String code : parts[0].split(",")) {
            JSONObject it = itinerary(code);
            if (it == null) throw new ApiError(NOT_FOUND, "航班不存在");
            JSONObject cabin = null;
            for (Object p : it.getJSONArray("prices")) {
                if (parts[1].equals(((JSONObject) p).getString("cabin"))) cabin = (JSONObject) p;
            }
            if (cabin == null) throw new ApiError(NOT_FOUND, "舱位不存在");
            total += cabin.getDoubleValue("price");
        }
        return total;
    }

    // ---- orders ----

    /**
     * Checks the contact and travellers and prices the order; with place true the order is kept
     * and its id answered.
     */
    static JSONObject preCreate(Req req, boolean place) {
        JSONObject body = req.jsonObject();
        String phone = body.getString("contact_phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(BAD_PHONE, "请填写正确的11位联系人手机号");
        JSONArray ids = body.getJSONArray("passenger_id_list");
        if (ids == null || ids.isEmpty()) throw new ApiError(BAD_REQUEST, "请选择乘机人");
        List<String> names = new ArrayList<>();
        for (Object id : ids) {
            JSONObject c = ownCompanion(req, String.valueOf(id));
            JSONObject colleague = Store.get("users", String.valueOf(id));
            if (c == null && colleague != null && colleague.getString("company_id").equals(req.user.getString("company_id"))) {
                names.add(colleague.getString("name"));
                continue;
            }
            if (c == null) throw new ApiError(NOT_FOUND, "乘机人不存在");
            if (!notEmpty(c.getString("family_name")) || !notEmpty(c.getString("given_name"))
                    || !notEmpty(c.getString("cert_valid_date"))) {
                throw new ApiError(BAD_REQUEST, c.getString("name") + "的国际机票证件信息不完整");
            }
            names.add(c.getString("name"));
        }
        double total = Math.round(farePerPassenger(body.getString("booking_tag_key")) * ids.size() * 100) / 100.0;
        JSONObject out = new JSONObject(true);
        out.put("total_price", total);
        out.put("can_order", true);
        out.put("price_change", Math.abs(total - body.getDoubleValue("total_price")) > 0.01);
        if (!place) return out;
        JSONObject order = new JSONObject(true);
        order.putAll(body);
        order.remove("id");
        order.put("user_id", req.userId());
        order.put("company_id", req.user.getString("company_id"));
        order.put("total_price", total);
        order.put("status", status(1, "待支付"));
        order.put("create_time", System.currentTimeMillis());
        Store.put("intl_orders", order, "IO");
        JSONObject row = new JSONObject(true);
        row.put("id", order.getString("id"));
        row.put("order_id", order.getString("id"));
        row.put("user_id", req.userId());
        row.put("company_id", req.user.getString("company_id"));
        row.put("state", 1);
        row.put("status", "待支付");
        row.put("is_intl", 1);
        row.put("employee_name", req.user.getString("name"));
        row.put("total_price_str", "¥" + money(total));
        row.put("passenger_list", names);
        // The list row's trip (1 one way, 2 there and back), days and times and flights, as the detail's segments.
        String[] key = body.getString("booking_tag_key").split("\\|");
        String[] codes = key[0].split(",");
        // its cities by name, as the way out's itinerary names them
        row.put("starting_city", itinerary(codes[0]).getString("dep_city_name"));
        row.put("arrived_city", itinerary(codes[0]).getString("arr_city_name"));
        row.put("trip_type", codes.length > 1 ? 2 : 1);
        JSONArray flights = new JSONArray();
        for (int i = 0; i < codes.length; i++) {
            JSONArray legs = segments(itinerary(codes[i]), key.length > 2 + i ? key[2 + i] : null).getJSONArray("segments");
            JSONObject first = legs.getJSONObject(0);
            JSONObject last = legs.getJSONObject(legs.size() - 1);
            row.put(i == 0 ? "starting_date" : "back_starting_date", first.getString("dep_date"));
            row.put(i == 0 ? "starting_time" : "back_starting_time", first.getString("dep_time"));
            if (i == 0) row.put("arrived_date", last.getString("arr_date"));
            if (i == 0) row.put("arrived_time", last.getString("arr_time"));
            for (Object f : itinerary(codes[i]).getJSONArray("flights")) {
                JSONObject x = new JSONObject(true);
                x.put("airline_name", ((JSONObject) f).getString("airline_name"));
                x.put("flight_no", ((JSONObject) f).getString("flight_no"));
                flights.add(x);
            }
        }
        row.put("flight_info_list", flights);
        Store.put("order_list_flight", row);
        out.put("order_id", order.getString("id"));
        return out;
    }

    static JSONObject pay(Req req) {
        JSONObject order = Store.get("intl_orders", req.need("order_id"));
        if (order == null || !req.userId().equals(order.getString("user_id"))) throw new ApiError(NOT_FOUND, "订单不存在");
        if (order.getJSONObject("status").getIntValue("key") != 1) throw new ApiError(BAD_REQUEST, "订单当前状态不可支付");
        order.put("status", status(2, "出票中"));
        order.put("pay_time", System.currentTimeMillis());
        JSONObject row = Store.get("order_list_flight", order.getString("id"));
        if (row != null) {
            row.put("state", 2);
            row.put("status", "出票中");
        }
        JSONObject r = new JSONObject(true);
        r.put("order_id", order.getString("id"));
        return r;
    }

    // ---- travellers ----

    /**
     * Adds or updates a traveller of the user. A second traveller with the same id number answers
     * 10001 (override?) unless is_coverage is set, which then overwrites that one.
     */
    static Object saveCompanion(Req req, boolean update) {
        JSONObject body = req.jsonObject();
        String name = body.getString("name");
        if (!notEmpty(name)) throw new ApiError(BAD_REQUEST, "请填写姓名");
        JSONObject row = update ? ownCompanion(req, body.getString("id")) : null;
        if (update && row == null) throw new ApiError(NOT_FOUND, "出行人不存在");
        JSONObject same = findByIdNumber(req, body.getString("id_number"), update ? row.getString("id") : null);
        if (same != null) {
            if (!body.getBooleanValue("is_coverage")) throw new ApiError(OVERRIDE, "已存在相同证件号的出行人，是否覆盖？");
            if (row != null) Store.remove("companions", row.getString("id"));
            row = same;
        }
        if (row == null) {
            row = new JSONObject(true);
            row.put("user_id", req.userId());
            row.put("owner_id", req.userId());
            row.put("company_id", req.user.getString("company_id"));
            row.put("use_num", 0);
            row.put("frequent_type", 1);
        }
        for (String k : body.keySet()) {
            if (!"id".equals(k) && !"id_type".equals(k) && !"is_coverage".equals(k)) row.put(k, body.get(k));
        }
        row.put("id_type", idType(body.getIntValue("id_type")));
        row.put("pinyin", name);
        row.put("modify_time", String.valueOf(System.currentTimeMillis()));
        Store.put("companions", row, "fq");
        return row;
    }

    static Object deleteCompanions(Req req) {
        JSONArray ids = req.jsonObject().getJSONArray("id_list");
        if (ids == null || ids.isEmpty()) throw new ApiError(BAD_REQUEST, "请选择要删除的出行人");
        for (Object id : ids) {
            if (ownCompanion(req, String.valueOf(id)) != null) Store.remove("companions", String.valueOf(id));
        }
        return new JSONObject();
    }

    /** The travellers of a booking were used: they move up the recently used lists. */
    static Object markUsed(Req req) {
        JSONArray ids = req.jsonObject().getJSONArray("id_list");
        if (ids != null) {
            for (Object id : ids) {
                JSONObject c = ownCompanion(req, String.valueOf(id));
                if (c == null) continue;
                c.put("use_num", c.getIntValue("use_num") + 1);
                c.put("last_used", System.currentTimeMillis());
            }
        }
        return new JSONObject();
    }

    /** {recently_total, recently_list}: the user's travellers, last used first; self puts the user first. */
    static JSONObject recently(Req req, boolean self) {
        List<JSONObject> all = Store.listOf("companions", req.userId());
        all.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("last_used")).reversed());
        int size = req.intParam("page_size", 20);
        JSONArray list = new JSONArray();
        if (self) list.add(userAsPassenger(req.user));
        for (JSONObject c : all) {
            if (list.size() >= size) break;
            list.add(c);
        }
        JSONObject out = new JSONObject(true);
        out.put("name", "最近使用");
        out.put("recently_total", all.size() + (self ? 1 : 0));
        out.put("recently_list", list);
        return out;
    }

    static JSONObject nonBusiness(Req req) {
        List<JSONObject> all = Store.list("companions", c -> req.userId().equals(c.getString("user_id"))
                && !c.getBooleanValue("is_employee"));
        JSONArray lately = new JSONArray();
        for (JSONObject c : all) {
            if (c.getLongValue("last_used") > 0) lately.add(c);
        }
        JSONObject out = new JSONObject(true);
        out.put("lately_list", lately);
        out.put("nonbusiness_list", new JSONArray(new ArrayList<Object>(all)));
        return out;
    }

    /**
     * The colleagues of the user's company as travellers; with user_id, that employee alone, with
     * the id, gender and birth date the organization holds for them.
     */
    static JSONArray colleagues(Req req) {
        JSONArray out = new JSONArray();
        String company = req.user.getString("company_id");
        if (notEmpty(req.param("user_id"))) {
            PeopleRoutes.seed();
            JSONObject e = Store.get(PeopleRoutes.EMP, req.param("user_id"));
            if (e != null && e.getString("company_id").equals(company)) out.add(employeeAsPassenger(e));
            return out;
        }
        for (JSONObject u : Store.list("users", u -> company != null && company.equals(u.getString("company_id")))) {
            out.add(userAsPassenger(u));
        }
        return out;
    }

    static JSONObject userAsPassenger(JSONObject u) {
        JSONObject p = colleague(u, u.getJSONObject("org_unit"));
        p.put("id_type", idType(1));
        p.put("frequent_type", 1);
        return p;
    }

    /** A person of the company (a user or an organization employee) as a traveller, before the ID. */
    static JSONObject colleague(JSONObject person, JSONObject unit) {
        JSONObject p = new JSONObject(true);
        p.put("id", person.getString("id"));
        p.put("name", person.getString("name"));
        p.put("pinyin", person.getString("name"));
        p.put("phone_num", person.getString("phone"));
        p.put("is_employee", true);
        p.put("is_orgnazation", true);
        p.put("selected_employee_id", person.getString("id"));
        p.put("company_id", person.getString("company_id"));
        p.put("unit_name", unit == null ? "" : unit.getString("name"));
        return p;
    }

    static JSONObject employeeAsPassenger(JSONObject e) {
        JSONObject p = colleague(e, Store.get(PeopleRoutes.DEPT, e.getJSONArray("org_unit_ids").getString(0)));
        JSONArray certs = e.getJSONArray("cert_list");
        JSONObject cert = certs == null || certs.isEmpty() ? null : certs.getJSONObject(0);
        p.put("id_type", cert == null ? idType(1) : cert.getJSONObject("cert_type"));
        if (cert != null) p.put("id_number", cert.getString("cert_no"));
        if (e.getJSONObject("gender") != null) p.put("gender", e.getJSONObject("gender").getIntValue("key"));
        String birth = e.getString("birth_date");
        if (birth != null && birth.matches("\\d{8}")) birth = birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6);
        p.put("birth_date", birth);
        p.put("frequent_type", 1);
        return p;
    }

    static JSONObject ownCompanion(Req req, String id) {
        JSONObject c = Store.get("companions", id);
        return c != null && req.userId().equals(c.getString("user_id")) ? c : null;
    }

    static JSONObject findByIdNumber(Req req, String idNumber, String exceptId) {
        if (!notEmpty(idNumber)) return null;
        for (JSONObject c : Store.listOf("companions", req.userId())) {
            if (idNumber.equalsIgnoreCase(c.getString("id_number")) && !c.getString("id").equals(exceptId)) return c;
        }
        return null;
    }

    static JSONObject idType(int key) {
        for (Object o : options().getJSONArray("id_types")) {
            if (((JSONObject) o).getIntValue("key") == key) return (JSONObject) o;
        }
        return status(key, "其他证件");
    }

    /** Every permission of this stand-in company is granted. */
    static JSONObject permissions(String... names) {
        JSONObject r = new JSONObject(true);
        for (String n : names) r.put(n, true);
        return r;
    }

    // ---- remarks and insurance ----

    static JSONObject items(String group, String type) {
        JSONArray list = options().getJSONObject(group).getJSONArray(type == null ? "" : type);
        JSONObject r = new JSONObject(true);
        r.put("items", list == null ? new JSONArray() : list);
        return r;
    }

    static JSONArray applyReasons(Req req) {
        JSONArray names = options().getJSONObject("apply_reasons").getJSONArray(req.param("type", ""));
        JSONArray out = new JSONArray();
        if (names == null) return out;
        for (int i = 0; i < names.size(); i++) {
            JSONObject r = new JSONObject(true);
            r.put("id", req.param("type") + "-" + (i + 1));
            r.put("name", names.getString(i));
            out.add(r);
        }
        return out;
    }

    /** The insurance kinds of a product type on sale for a trip at expire_time: none for a day already past. */
    static JSONArray insurances(Req req) {
        JSONArray list = options().getJSONObject("insurances").getJSONArray(req.pathVar("type"));
        long start = parseLong(req.param("expire_time"), -1);
        if (list == null || (start > 0 && start < day(null).getTimeInMillis())) return new JSONArray();
        return list;
    }

    // ---- helpers ----

    static void addKey(JSONArray list, String key, String value) {
        for (Object o : list) {
            if (key.equals(((JSONObject) o).getString("key"))) return;
        }
        JSONObject kv = new JSONObject(true);
        kv.put("key", key);
        kv.put("value", value);
        list.add(kv);
    }

    static JSONObject status(int key, String value) {
        JSONObject s = new JSONObject(true);
        s.put("key", key);
        s.put("value", value);
        return s;
    }

    static boolean notEmpty(String s) {
        return s != null && !s.trim().isEmpty();
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    static long parseLong(String s, long def) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return def;
        }
    }

    static Calendar day(String date) {
        Calendar c = Calendar.getInstance();
        if (notEmpty(date)) {
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            } catch (ParseException e) {
                throw new ApiError(BAD_REQUEST, "日期格式有误");
            }
        }
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    static String ymd(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static long at(Calendar day, String hhmm) {
        String[] p = hhmm.split(":");
        return day.getTimeInMillis() + (Integer.parseInt(p[0]) * 60L + Integer.parseInt(p[1])) * 60000L;
    }
}
