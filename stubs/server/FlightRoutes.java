/*
 * Answers the app's domestic flight requests from the fixed list in flight_flights.json rather
 * than live airline data. Fares come from a formula and seat statuses are only read, so every
 * search, quote and check gives the same result for a given flight and weekday. The handlers share
 * that list and three Store tables: orders, order-centre rows and change requests. A booking
 * request passes through seatOf, seat and quote to get there.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Domestic flights (ui/airline): vendors, search by cities, date and filters, the low-price
 * calendar, cabins of one flight (one way and round trip), booking checks, price check, pre-order,
 * order create and company pay, cheaper-flight reminders; rescheduling (endorse) of an order.
 *
 * Flights come from data/flight_flights.json, each flying daily: its cities (start_city,
 * end_city: the app's city codes BJS, SHA...), airports, local times, a full economy fare
 * (base_price) and the economy discount. A day's prices: economy = base_price x discount, business
 * 2.2 x and first 3 x base_price, 10% more on Fridays and Sundays, rounded to 10. seats gives each
 * cabin's seat status ("A" many, a number the seats left, "0" sold out).
 *
 * Orders are kept in the Store table "flight_orders" (the posted booking param of the leg, plus
 * order_id, user_id, company_id, status) and listed in "order_list_flight" for the order centre;
 * a submitted change is kept in "flight_endorses" under the order id.
 */
public class FlightRoutes {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final int AIRPORT_TAX = 50;
    static final int FUEL_TAX = 20;
    static final int LIMIT_PERSON = 9;
    /** Order status: waiting for payment, paid. */
    static final int UNPAID = 1;
    static final int PAID = 2;
    static final String[][] CABINS = {{"Y", "经济舱", "3"}, {"C", "公务舱", "2"}, {"F", "头等舱", "1"}};
    static final Map<String, String> AREA_IDS = new HashMap<>();

    static {
        String[][] areas = {{"BJS", "1000001"}, {"SHA", "2000002"}, {"CAN", "3000003"}, {"SZX", "3000004"},
                {"HGH", "2000005"}, {"CTU", "5000007"}};
        for (String[] a : areas) AREA_IDS.put(a[0], a[1]);
    }

    /** The name of the city with this code, from the city list through its area id. */
    static String cityName(String code) {
        return ApprovalRoutes.cityName(AREA_IDS.get(code));
    }

    public static void install() {
        Routes.register("/v1/api/common/vendor/list", req -> vendors());
        Routes.register("/v1/api/air/flight/search", FlightRoutes::search);
        Routes.register("/bass/air/min_price_calendar", FlightRoutes::calendar);
        Routes.register("/v1/api/air/flight/price", FlightRoutes::cabins);
        Routes.register("/v1/api/air/goBackFlight/price", FlightRoutes::roundTripCabins);
        Routes.register("/v1/api/air/order/reminder_air", FlightRoutes::cheaperFlights);
        Routes.register("/saas/order/check/airPri", ApprovalRoutes::tripCheck);
        Routes.register("/v1/api/air/order/check", FlightRoutes::bookingCheck);
        Routes.register("/air_biz/v1/api/air/flight/checkPrice", FlightRoutes::checkPrice);
        Routes.register("/v1/api/air/order/checkname", FlightRoutes::checkName);
        Routes.register("/v1/api/air/order/pre_create", FlightRoutes::preOrder);
        Routes.register("/v1/api/air/order/create", FlightRoutes::createOrder);
        Routes.register("/v1/api/air/order/pay", FlightRoutes::pay);
        Routes.register("/v1/api/air/endorse/flight/search", FlightRoutes::endorseSearch);
        Routes.register("/v1/api/air/endorse/flight/price", FlightRoutes::endorseCabins);
        Routes.register("/v1/api/air/order/endorse", FlightRoutes::endorse);
        Routes.register("/v1/api/air/order/endorse_detail", FlightRoutes::endorseDetail);
        // The trains the flight results suggest on the searched route: none are kept here.
        Routes.register("/v1/api/train/check_recommend", req -> {
            JSONObject out = new JSONObject(true);
            out.put("recommend", new JSONArray());
            return out;
        });
    }

    // ---- flights and prices ----

    static List<JSONObject> flights() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : Data.array("flight_flights.json")) out.add((JSONObject) o);
        return out;
    }

    static JSONObject flight(String flightNo) {
        for (JSONObject f : flights()) {
            if (f.getString("flight_no").equalsIgnoreCase(flightNo)) return f;
        }
        return null;
    }

    static LocalDate day(String s) {
        if (s == null || s.trim().isEmpty()) throw new ApiError(400, "请选择出发日期");
        try {
            return LocalDate.parse(s.trim().substring(0, 10), DAY);
        } catch (RuntimeException e) {
            throw new ApiError(400, "日期格式不正确: " + s);
        }
    }

    static long millis(LocalDate d, String hhmm) {
        return d.atTime(LocalTime.parse(hhmm)).atZone(ZONE).toInstant().toEpochMilli();
    }

    static LocalDate dayOf(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }

    static int price(JSONObject f, String cabin, LocalDate d) {
        double p = f.getIntValue("base_price");
        if ("Y".equals(cabin)) p *= f.getDoubleValue("discount");
        else if ("C".equals(cabin)) p *= 2.2;
        else p *= 3;
        if (d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) p *= 1.1;
        return (int) (Math.round(p / 10) * 10);
    }

    /** The fare as a fraction of the full economy fare (0.65 for 65%); 1 and above show no discount. */
    static float discount(JSONObject f, String cabin, LocalDate d) {
        return Math.round(price(f, cabin, d) * 100f / f.getIntValue("base_price")) / 100f;
    }

    static boolean departed(JSONObject f, LocalDate d) {
        return millis(d, f.getString("dep")) < System.currentTimeMillis();
    }

    /** The arrival day: the next day when the arrival time is earlier than the departure time. */
    static LocalDate arrivalDay(JSONObject f, LocalDate d) {
        return LocalTime.parse(f.getString("arr")).isBefore(LocalTime.parse(f.getString("dep"))) ? d.plusDays(1) : d;
    }

    /** The Flight the app shows for one flight on one day. */
    static JSONObject flightOf(JSONObject f, LocalDate d) {
        JSONObject o = new JSONObject(true);
        o.put("flight_no", f.getString("flight_no"));
        o.put("airline", f.getString("airline"));
        o.put("airline_name", f.getString("airline_name"));
        o.put("starting_code", f.getString("start_city"));
        o.put("destination_code", f.getString("end_city"));
        o.put("departure_time", millis(d, f.getString("dep")));
        o.put("arrived_time", millis(arrivalDay(f, d), f.getString("arr")));
        for (String k : new String[]{"plane_type", "plane_type_short", "plane_size", "plane_size_short", "meal",
                "starting_airport", "starting_airport_short", "starting_terminal", "destination_airport",
                "destination_airport_short", "destination_terminal", "stop_info"}) {
            o.put(k, f.getString(k));
        }
        o.put("is_middle_stop", f.getBooleanValue("is_middle_stop"));
        o.put("stop_num", f.getIntValue("stop_num"));
        o.put("code_share", f.getBooleanValue("code_share"));
        o.put("share_num", f.getString("share_num"));
        o.put("share_airline_name", f.getString("share_airline_name"));
        o.put("airport_tax", AIRPORT_TAX);
        o.put("fuel_tax", FUEL_TAX);
        o.put("min_price", minPrice(f, d));
        o.put("tags", new JSONArray());
        return o;
    }

    /** The lowest price of the cabins that still have seats; the economy price when all are sold out. */
    static int minPrice(JSONObject f, LocalDate d) {
        int min = Integer.MAX_VALUE;
        for (String[] c : CABINS) {
            if (!"0".equals(seatStatus(f, c[0]))) min = Math.min(min, price(f, c[0], d));
        }
        return min == Integer.MAX_VALUE ? price(f, "Y", d) : min;
    }

    static String seatStatus(JSONObject f, String cabin) {
        JSONObject seats = f.getJSONObject("seats");
        String s = seats == null ? null : seats.getString(cabin);
        return s == null ? "0" : s;
    }

    static JSONObject code2Name(String code, String name) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("name", name);
        return o;
    }

    // ---- search ----

    /** GET /v1/api/common/vendor/list (category): the vendors searched one by one. */
    static JSONArray vendors() {
        JSONArray out = new JSONArray();
        JSONObject v = new JSONObject(true);
        v.put("key", 1);
        v.put("value", "分贝通");
        out.add(v);
        return out;
    }

    /** A multi-valued filter as the app sends it: "v1&key=v2&key=v3", or one value. */
    static Set<String> values(Req req, String name) {
        Set<String> out = new LinkedHashSet<>();
        String v = req.param(name);
        if (v == null || v.isEmpty()) return out;
        for (String part : v.split("&")) {
            String s = part.startsWith(name + "=") ? part.substring(name.length() + 1) : part;
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    /**
     * GET /v1/api/air/flight/search (start_code, end_code, date, is_direct, departure_airport,
     * arrival_airport, cabin, airline_code, vendor_ids; go_min_price, go_arrived_time, go_date for
     * the return leg): the day's flights between the two cities that have not left yet, with the
     * airports, airlines and cabins to filter by. A return leg lists only flights leaving after
     * the outbound arrival, each with the round-trip total.
     */
    static Object search(Req req) {
        String from = req.need("start_code");
        String to = req.need("end_code");
        LocalDate d = day(req.param("date"));
        boolean direct = "true".equals(req.param("is_direct"));
        Set<String> depAirports = values(req, "departure_airport");
        Set<String> arrAirports = values(req, "arrival_airport");
        Set<String> cabins = values(req, "cabin");
        Set<String> airlines = values(req, "airline_code");
        long goArrived = parseLong(req.param("go_arrived_time"), 0);
        int goMinPrice = (int) parseLong(req.param("go_min_price"), -1);

        JSONArray list = new JSONArray();
        Map<String, JSONObject> depList = new java.util.LinkedHashMap<>();
        Map<String, JSONObject> arrList = new java.util.LinkedHashMap<>();
        Map<String, JSONObject> companies = new java.util.LinkedHashMap<>();
        for (JSONObject f : flights()) {
            if (!f.getString("start_city").equals(from) || !f.getString("end_city").equals(to)) continue;
            if (departed(f, d)) continue;
            if (goArrived > 0 && millis(d, f.getString("dep")) <= goArrived) continue;
            depList.put(f.getString("starting_airport_code"), code2Name(f.getString("starting_airport_code"), f.getString("starting_airport")));
            arrList.put(f.getString("destination_airport_code"), code2Name(f.getString("destination_airport_code"), f.getString("destination_airport")));
            companies.put(f.getString("airline"), code2Name(f.getString("airline"), f.getString("airline_name")));
            if (direct && f.getBooleanValue("is_middle_stop")) continue;
            if (!depAirports.isEmpty() && !depAirports.contains(f.getString("starting_airport_code"))) continue;
            if (!arrAirports.isEmpty() && !arrAirports.contains(f.getString("destination_airport_code"))) continue;
            if (!airlines.isEmpty() && !airlines.contains(f.getString("airline"))) continue;
            if (!cabins.isEmpty()) {
                boolean any = false;
                for (String c : cabins) any |= !"0".equals(seatStatus(f, c));
                if (!any) continue;
            }
            JSONObject o = flightOf(f, d);
            if (goMinPrice >= 0) o.put("total_min_price", goMinPrice + o.getIntValue("min_price"));
            list.add(o);
        }
        JSONObject out = new JSONObject(true);
        out.put("flight_list", list);
        out.put("departure_list", new JSONArray(new ArrayList<Object>(depList.values())));
        out.put("arrival_list", new JSONArray(new ArrayList<Object>(arrList.values())));
        out.put("company", new JSONArray(new ArrayList<Object>(companies.values())));
        JSONArray cabinList = new JSONArray();
        for (String[] c : CABINS) cabinList.add(code2Name(c[0], c[1]));
        out.put("cabin", cabinList);
        return out;
    }

    static long parseLong(String s, long def) {
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * GET /bass/air/min_price_calendar (dep_city, arr_city, date_num): the lowest price of each day
     * from today on, for the days that have flights between the two cities.
     */
    static Object calendar(Req req) {
        String from = req.param("dep_city");
        String to = req.param("arr_city");
        int days = Math.min(req.intParam("date_num", 30), 365);
        JSONArray out = new JSONArray();
        LocalDate today = LocalDate.now(ZONE);
        for (int i = 0; i < days; i++) {
            LocalDate d = today.plusDays(i);
            int min = Integer.MAX_VALUE;
            for (JSONObject f : flights()) {
                if (f.getString("start_city").equals(from) && f.getString("end_city").equals(to) && !departed(f, d)) {
                    min = Math.min(min, minPrice(f, d));
                }
            }
            if (min == Integer.MAX_VALUE) continue;
            JSONObject p = new JSONObject(true);
            p.put("date", d.format(DAY));
            p.put("price", min);
            out.add(p);
        }
        return out;
    }

    // ---- cabins ----

    static JSONObject segment(JSONObject f, LocalDate d, String cabin) {
        JSONObject s = new JSONObject(true);
        s.put("flight_no", f.getString("flight_no"));
        s.put("starting_code", f.getString("start_city"));
        s.put("destination_code", f.getString("end_city"));
        s.put("starting_city", cityName(f.getString("start_city")));
        s.put("destination_city", cityName(f.getString("end_city")));
        s.put("starting_airport", f.getString("starting_airport"));
        s.put("destination_airport", f.getString("destination_airport"));
        s.put("starting_terminal", f.getString("starting_terminal"));
        s.put("destination_terminal", f.getString("destination_terminal"));
        s.put("departure_date", d.format(DAY));
        s.put("departure_time", f.getString("dep"));
        s.put("arrived_date", arrivalDay(f, d).format(DAY));
        s.put("arrived_time", f.getString("arr"));
        s.put("departure_timestamp", millis(d, f.getString("dep")));
        s.put("arrived_timestamp", millis(arrivalDay(f, d), f.getString("arr")));
        s.put("cabin", cabin);
        s.put("is_middle_stop", f.getBooleanValue("is_middle_stop"));
        s.put("stop_info", f.getString("stop_info"));
        s.put("plane_type", f.getString("plane_type"));
        s.put("airline_name", f.getString("airline_name"));
        s.put("carrier", f.getString("airline"));
        s.put("share_airline_name", f.getString("share_airline_name"));
        s.put("share_num", f.getString("share_num"));
        s.put("code_share", String.valueOf(f.getBooleanValue("code_share")));
        return s;
    }

    static JSONObject stipulate(String cabin, String name, int parPrice) {
        JSONObject s = new JSONObject(true);
        boolean eco = "Y".equals(cabin);
        s.put("cabin", name.replace("舱", ""));
        s.put("par_price", parPrice);
        s.put("stipulate_name", eco ? "退改收费" : "免费改期");
        s.put("refund_stipulate", eco ? "起飞前24小时以上收取票面价10%，24小时以内收取20%" : "起飞前收取票面价5%");
        s.put("change_stipulate", eco ? "起飞前24小时以上收取票面价5%，24小时以内收取10%" : "免费更改");
        s.put("modify_stipulate", "不得签转");
        s.put("comment", "以航空公司最新规定为准");
        JSONObject bag = new JSONObject(true);
        bag.put("baggage_name", eco ? "托运20KG" : "托运30KG");
        bag.put("baggage_context", (eco ? "免费托运行李20KG" : "免费托运行李30KG") + "，手提行李5KG");
        bag.put("color", "#1E88E5");
        s.put("baggage_info", bag);
        return s;
    }

    /** One cabin of one flight on one day as a SeatInfo. */
    static JSONObject seat(JSONObject f, LocalDate d, String[] cabin) {
        int sale = price(f, cabin[0], d);
        int par = "Y".equals(cabin[0]) ? f.getIntValue("base_price") : sale;
        JSONObject s = new JSONObject(true);
        s.put("vendor_id", 1);
        s.put("cabin", cabin[0]);
        s.put("seat_type", cabin[1]);
        s.put("product_name", cabin[1]);
        s.put("service_class", cabin[2]);
        s.put("seat_status", seatStatus(f, cabin[0]));
        s.put("discount", discount(f, cabin[0], d));
        s.put("par_price", par);
        s.put("settle_price", sale);
        s.put("tags", new JSONArray());
        JSONObject policy = new JSONObject(true);
        policy.put("policy_id", f.getString("flight_no") + "-" + cabin[0] + "-" + d.format(DAY));
        policy.put("policy_type", "1");
        s.put("policy_info", policy);
        s.put("segment_info", segment(f, d, cabin[0]));
        s.put("stipulate", stipulate(cabin[0], cabin[1], par));
        JSONObject p = new JSONObject(true);
        p.put("sale_price", sale);
        p.put("price", sale);
        p.put("settle_price", sale);
        p.put("par_price", par);
        p.put("discount", discount(f, cabin[0], d));
        p.put("airport_tax", AIRPORT_TAX);
        p.put("fuel_tax", FUEL_TAX);
        p.put("add_price", 0);
        s.put("price_info", p);
        return s;
    }

    static JSONObject flightOn(String flightNo, String from, String to) {
        JSONObject f = flight(flightNo);
        if (f == null || (from != null && !from.equals(f.getString("start_city"))) || (to != null && !to.equals(f.getString("end_city")))) {
            throw new ApiError(-6, "未查询到航班信息");
        }
        return f;
    }

    /** GET /v1/api/air/flight/price (start_code, end_code, date, flight_no, vendor_ids, order_type): the cabins of one flight. */
    static Object cabins(Req req) {
        JSONObject f = flightOn(req.need("flight_no"), req.param("start_code"), req.param("end_code"));
        LocalDate d = day(req.param("date"));
        return seatItems(f, d);
    }

    static JSONObject seatItems(JSONObject f, LocalDate d) {
        JSONArray seats = new JSONArray();
        for (String[] c : CABINS) seats.add(seat(f, d, c));
        JSONObject out = new JSONObject(true);
        out.put("airport_tax", AIRPORT_TAX);
        out.put("fuel_tax", FUEL_TAX);
        out.put("limit_person", LIMIT_PERSON);
        out.put("departure_area_id", AREA_IDS.get(f.getString("start_city")));
        out.put("arrival_area_id", AREA_IDS.get(f.getString("end_city")));
        out.put("seatItems", seats);
        return out;
    }

    /**
     * GET /v1/api/air/goBackFlight/price (go_ and back_ flight_no, start_code, end_code, date):
     * the cabin pairs of a round trip, the same cabin both ways, priced together.
     */
    static Object roundTripCabins(Req req) {
        JSONObject go = flightOn(req.need("go_flight_no"), req.param("go_start_code"), req.param("go_end_code"));
        JSONObject back = flightOn(req.need("back_flight_no"), req.param("back_start_code"), req.param("back_end_code"));
        LocalDate goDay = day(req.param("go_date"));
        LocalDate backDay = day(req.param("back_date"));
        if (millis(backDay, back.getString("dep")) <= millis(arrivalDay(go, goDay), go.getString("arr"))) {
            throw new ApiError(-6, "返程航班须晚于去程到达时间");
        }
        JSONArray items = new JSONArray();
        for (String[] c : CABINS) {
            JSONObject goSeat = seat(go, goDay, c);
            JSONObject backSeat = seat(back, backDay, c);
            String goStatus = goSeat.getString("seat_status");
            String backStatus = backSeat.getString("seat_status");
            JSONObject i = new JSONObject(true);
            i.put("product_name", c[1]);
            i.put("service_class", c[2]);
            i.put("go_vendor_id", "1");
            i.put("back_vendor_id", "1");
            i.put("go_seat_item", goSeat);
            i.put("back_seat_item", backSeat);
            i.put("go_stipulate", goSeat.get("stipulate"));
            i.put("back_stipulate", backSeat.get("stipulate"));
            i.put("go_discount", goSeat.getFloatValue("discount"));
            i.put("back_Discount", backSeat.getFloatValue("discount"));
            i.put("total_sale_price", goSeat.getJSONObject("price_info").getIntValue("sale_price")
                    + backSeat.getJSONObject("price_info").getIntValue("sale_price"));
            i.put("seat_status", fewer(goStatus, backStatus));
            i.put("stipulate_name", goSeat.getJSONObject("stipulate").getString("stipulate_name"));
            i.put("baggage_name", goSeat.getJSONObject("stipulate").getJSONObject("baggage_info").getString("baggage_name"));
            i.put("baggage_color", "#1E88E5");
            i.put("limit_person", LIMIT_PERSON);
            i.put("tags", new JSONArray());
            items.add(i);
        }
        JSONObject out = new JSONObject(true);
        out.put("go_flight_info", flightOf(go, goDay));
        out.put("back_flight_info", flightOf(back, backDay));
        out.put("airport_tax", 2 * AIRPORT_TAX);
        out.put("fuel_tax", 2 * FUEL_TAX);
        out.put("departure_area_id", AREA_IDS.get(go.getString("start_city")));
        out.put("arrival_area_id", AREA_IDS.get(go.getString("end_city")));
        out.put("limit_person", LIMIT_PERSON);
        out.put("seatItems", items);
        return out;
    }

    /** The scarcer of two seat statuses ("A" is plenty). */
    static String fewer(String a, String b) {
        if ("A".equals(a)) return b;
        if ("A".equals(b)) return a;
        return Integer.parseInt(a) <= Integer.parseInt(b) ? a : b;
    }

    /**
     * GET /v1/api/air/order/reminder_air (start_code, end_code, select_price, time): the same
     * day's flights on the route, within two hours of the chosen one, cheaper than its price.
     */
    static Object cheaperFlights(Req req) {
        String from = req.need("start_code");
        String to = req.need("end_code");
        int selected = req.intParam("select_price", 0);
        long time = parseLong(req.param("time"), 0);
        LocalDate d = dayOf(time);
        JSONArray list = new JSONArray();
        for (JSONObject f : flights()) {
            if (!f.getString("start_city").equals(from) || !f.getString("end_city").equals(to) || departed(f, d)) continue;
            long dep = millis(d, f.getString("dep"));
            if (dep == time || Math.abs(dep - time) > 2 * 3600_000L) continue;
            if (minPrice(f, d) >= selected) continue;
            list.add(flightOf(f, d));
        }
        JSONObject out = new JSONObject(true);
        out.put("vendor_ids", new JSONArray(Arrays.<Object>asList("1")));
        out.put("recommend", list);
        return out;
    }

    // ---- checks ----

    /**
     * GET /v1/api/air/order/check (departure_time, lower_price, select_price): the reasons asked
     * for a choice: a fare more than 200 above the lowest of the list, a flight leaving within two
     * hours. None when the choice needs no reason.
     */
    static Object bookingCheck(Req req) {
        double lower = parseDouble(req.param("lower_price"));
        double selected = parseDouble(req.param("select_price"));
        long dep = parseLong(req.param("departure_time"), 0);
        JSONArray out = new JSONArray();
        if (selected - lower > 200) {
            out.add(checkReason(1, "未选择最低价航班（最低价¥" + (int) lower + "）",
                    "航班时间更合适", "会议或行程安排", "需要提前到达", "其他"));
        }
        if (dep > 0 && dep - System.currentTimeMillis() < 2 * 3600_000L) {
            out.add(checkReason(2, "所选航班两小时内起飞", "临时行程", "工作紧急", "其他"));
        }
        return out;
    }

    static double parseDouble(String s) {
        if (s == null || s.trim().isEmpty()) return 0;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JSONObject checkReason(int type, String text, String... reasons) {
        JSONObject r = new JSONObject(true);
        r.put("type", type);
        r.put("check_reason", text);
        r.put("reasons", new JSONArray(Arrays.<Object>asList((Object[]) reasons)));
        return r;
    }

    /** The flight and day a posted SeatInfo / booking param names, checked against the data. */
    static Object[] seatOf(JSONObject seat) {
        JSONObject seg = seat == null ? null : seat.getJSONObject("segment_info");
        if (seg == null) throw new ApiError(400, "缺少航班信息");
        JSONObject f = flight(seg.getString("flight_no"));
        if (f == null) throw new ApiError(-6, "未查询到航班信息");
        LocalDate d = day(seg.getString("departure_date"));
        String cabin = seg.getString("cabin");
        String[] c = null;
        for (String[] x : CABINS) if (x[0].equals(cabin)) c = x;
        if (c == null) throw new ApiError(400, "舱位不存在: " + cabin);
        return new Object[]{f, d, c};
    }

    /**
     * POST /air_biz/v1/api/air/flight/checkPrice (outbound_param: the chosen SeatInfo): price_code
     * 401005 when the fare still holds, 401002 when the cabin is sold out or the flight has left,
     * 401001 (with the seat at its new price) when the fare changed.
     */
    static Object checkPrice(Req req) {
        JSONObject posted = JSON.parseObject(req.need("outbound_param"));
        Object[] s = seatOf(posted);
        JSONObject f = (JSONObject) s[0];
        LocalDate d = (LocalDate) s[1];
        String[] c = (String[]) s[2];
        JSONObject current = seat(f, d, c);
        double postedPrice = posted.getJSONObject("price_info") == null ? -1 : posted.getJSONObject("price_info").getDoubleValue("sale_price");
        double now = current.getJSONObject("price_info").getDoubleValue("sale_price");
        JSONObject out = new JSONObject(true);
        out.put("new_sale_price", now);
        out.put("seatItem", current);
        if ("0".equals(current.getString("seat_status")) || departed(f, d)) {
            out.put("price_code", "401002");
        } else if (Math.abs(postedPrice - now) < 0.01) {
            out.put("price_code", "401005");
        } else {
            out.put("price_code", "401001");
        }
        return out;
    }

    /** POST /v1/api/air/order/checkname (passengernames): a contact's name must be Chinese or Latin letters. */
    static Object checkName(Req req) {
        Object raw = req.params.get("passengernames");
        JSONArray names = raw instanceof JSONArray ? (JSONArray) raw : new JSONArray();
        if (raw instanceof String) names.add(raw);
        for (Object n : names) {
            String name = String.valueOf(n).trim();
            if (name.isEmpty() || !name.matches("[\\u4e00-\\u9fa5·]+|[A-Za-z/ ]+")) {
                throw new ApiError(-2, "联系人姓名“" + name + "”须为中文或英文字母");
            }
        }
        return new JSONObject();
    }

    // ---- pre-order, order, pay ----

    static int passengerCount(JSONObject param) {
        JSONArray p = param.getJSONArray("passengers");
        return p == null || p.isEmpty() ? 1 : p.size();
    }

    /**
     * The priced quote of one leg: code 401005 when the posted fare holds, 401001 (old and new
     * fare) when it changed, 401002 when the cabin is sold out.
     */
    static JSONObject quote(JSONObject param) {
        Object[] s = seatOf(param);
        JSONObject f = (JSONObject) s[0];
        LocalDate d = (LocalDate) s[1];
        String[] c = (String[]) s[2];
        if (departed(f, d)) throw new ApiError(201002, "航班已起飞，请重新选择");
        boolean soldOut = "0".equals(seatStatus(f, c[0]));
        JSONObject current = seat(f, d, c);
        double now = current.getJSONObject("price_info").getDoubleValue("sale_price");
        JSONObject pi = param.getJSONObject("price_info");
        double old = pi == null ? now : pi.getDoubleValue("sale_price");
        int n = passengerCount(param);
        double total = n * (now + AIRPORT_TAX + FUEL_TAX) + TrainRoutes.insurance(param);
        JSONArray coupons = ReportRoutes.usableCoupons(7, total);
        JSONObject coupon = ReportRoutes.chosenCoupon(coupons, param.getString("coupon_code"), true);
        double off = ReportRoutes.couponOff(coupon, total);
        JSONObject data = new JSONObject(true);
        data.put("coupon_list", coupons);
        data.put("total_price", total - off);
        data.put("original_total_price", total);
        data.put("old_sale_price", old);
        data.put("new_sale_price", now);
        data.put("coupon_code", coupon == null ? null : coupon.getString("code"));
        data.put("coupon_amount", off);
        data.put("need_apply", false);
        data.put("insured", TrainRoutes.insurance(param) > 0);
        JSONObject seatItem = new JSONObject(true);
        seatItem.put("segment_info", current.get("segment_info"));
        data.put("seat_item", seatItem);
        data.put("bk_info", new JSONObject());
        JSONObject leg = new JSONObject(true);
        boolean changed = Math.abs(old - now) >= 0.01;
        int code = soldOut ? 401002 : changed ? 401001 : 401005;
        leg.put("code", code);
        leg.put("msg", soldOut ? "当前舱位已无票" : changed ? "票价发生变动" : "价格无变化");
        leg.put("price_code", code);
        leg.put("data", data);
        return leg;
    }

    /** POST /v1/api/air/order/pre_create (round_trip, outbound_param, inbound_param): each leg's quote and the total. */
    static Object preOrder(Req req) {
        JSONObject outboundParam = JSON.parseObject(req.need("outbound_param"));
        JSONObject out = new JSONObject(true);
        JSONObject outbound = quote(outboundParam);
        double total = outbound.getJSONObject("data").getDoubleValue("total_price");
        out.put("outbound", outbound);
        if (req.param("inbound_param") != null) {
            JSONObject inbound = quote(JSON.parseObject(req.param("inbound_param")));
            total += inbound.getJSONObject("data").getDoubleValue("total_price");
            out.put("inbound", inbound);
        }
        out.put("total_price", total);
        return out;
    }

    /** Books one leg: code 0 with the new order, or the error code and message of the leg. */
    static JSONObject book(Req req, JSONObject param, String tripNo) {
        JSONObject status = new JSONObject(true);
        JSONObject f;
        LocalDate d;
        double sale;
        try {
            Object[] s = seatOf(param);
            f = (JSONObject) s[0];
            d = (LocalDate) s[1];
            String[] c = (String[]) s[2];
            if (departed(f, d) || "0".equals(seatStatus(f, c[0]))) {
                throw new ApiError(201001, "当前舱位已无票，请重新选择航班");
            }
            sale = seat(f, d, c).getJSONObject("price_info").getDoubleValue("sale_price");
            JSONObject pi = param.getJSONObject("price_info");
            if (pi != null && Math.abs(pi.getDoubleValue("sale_price") - sale) >= 0.01) {
                throw new ApiError(201001, "票价已变动，请重新选择航班");
            }
        } catch (ApiError e) {
            status.put("code", e.code);
            status.put("msg", e.getMessage());
            return status;
        }
        int n = passengerCount(param);
        double total = n * (sale + AIRPORT_TAX + FUEL_TAX) + TrainRoutes.insurance(param);
        total -= ReportRoutes.couponOff(ReportRoutes.chosenCoupon(ReportRoutes.usableCoupons(7, total), param.getString("coupon_code"), false), total);
        JSONObject row = new JSONObject(true);
        row.putAll(param);
        row.put("id", Store.newId("F"));
        row.put("order_id", row.getString("id"));
        row.put("user_id", req.userId());
        row.put("company_id", req.user == null ? null : req.user.getString("company_id"));
        row.put("status", UNPAID);
        row.put("total_price", total);
        row.put("trip_no", tripNo);
        // The order is stored without taking a seat from the flight's status, so the same cabin
        // stays bookable for any number of orders.
        Store.put("flight_orders", row);

        JSONObject seg = param.getJSONObject("segment_info");
        JSONObject item = new JSONObject(true);
        item.put("id", row.getString("id"));
        item.put("order_id", row.getString("id"));
        item.put("user_id", row.getString("user_id"));
        item.put("company_id", row.getString("company_id"));
        item.put("trip_type", 1);
        item.put("trip_type_info", 1);
        item.put("employee_name", req.user == null ? "" : req.user.getString("name"));
        item.put("total_price_str", "¥" + String.format("%.2f", total));
        item.put("is_external_order", 0);
        item.put("is_intl", 0);
        item.put("starting_city", cityName(f.getString("start_city")));
        item.put("arrived_city", cityName(f.getString("end_city")));
        item.put("starting_date", d.format(DAY));
        item.put("starting_time", f.getString("dep"));
        item.put("arrived_date", arrivalDay(f, d).format(DAY));
        item.put("arrived_time", f.getString("arr"));
        JSONArray flightInfo = new JSONArray();
        JSONObject fi = new JSONObject(true);
        fi.put("flight_no", f.getString("flight_no"));
        fi.put("airline_name", f.getString("airline_name"));
        flightInfo.add(fi);
        item.put("flight_info_list", flightInfo);
        item.put("passenger_list", param.getJSONArray("passengers") == null ? new JSONArray() : param.getJSONArray("passengers"));
        item.put("can_process", false);
        listState(item, UNPAID);
        Store.put("order_list_flight", item);
        if (seg != null) row.put("flight_no", seg.getString("flight_no"));

        JSONObject data = new JSONObject(true);
        data.put("order_id", row.getString("id"));
        status.put("code", 0);
        status.put("msg", "success");
        status.put("data", data);
        return status;
    }

    static void listState(JSONObject item, int status) {
        item.put("state", status);
        item.put("status", status == PAID ? "已支付" : "待支付");
        item.put("status_color", status == PAID ? "#4BC911" : "#FF8E22");
    }

    /**
     * POST /v1/api/air/order/create (round_trip, outbound_param, inbound_param, order_type): one
     * order a leg; a round trip whose return leg fails keeps the outbound order (201005).
     */
    static Object createOrder(Req req) {
        JSONObject outboundParam = JSON.parseObject(req.need("outbound_param"));
        JSONArray passengers = outboundParam.getJSONArray("passengers");
        if (passengers == null || passengers.isEmpty()) throw new ApiError(100001, "请添加乘机人");
        JSONObject rule = "2".equals(req.param("order_type")) ? null : RuleRoutes.ownRule(req, RuleRoutes.AIR);
        JSONObject price = outboundParam.getJSONObject("price_info");
        ApprovalRoutes.overRule(req, outboundParam, "air", rule != null && rule.getBooleanValue("airPriceFlag") && price != null
                && price.getDoubleValue("sale_price") > rule.getDoubleValue("airUnitPrice") ? "票价超出机票规则上限¥" + rule.getDoubleValue("airUnitPrice") : null);
        String tripNo = Store.newId("T");
        JSONObject out = new JSONObject(true);
        JSONObject outbound = book(req, outboundParam, tripNo);
        if (outbound.getIntValue("code") == 0) ApprovalRoutes.fileMid(req, outboundParam, outbound.getJSONObject("data").getString("order_id"));
        out.put("outbound", outbound);
        if (req.param("inbound_param") != null) {
            JSONObject inbound = book(req, JSON.parseObject(req.param("inbound_param")), tripNo);
            if (outbound.getIntValue("code") == 0 && inbound.getIntValue("code") != 0) {
                inbound.put("code", 201005);
                inbound.put("msg", "返程订单创建失败：" + inbound.getString("msg") + "，去程订单可单独支付");
            } else if (outbound.getIntValue("code") != 0 && inbound.getIntValue("code") == 0) {
                outbound.put("code", 201005);
                outbound.put("msg", "去程订单创建失败：" + outbound.getString("msg") + "，返程订单可单独支付");
            }
            out.put("inbound", inbound);
        }
        return out;
    }

    /**
     * POST /v1/api/air/order/pay (order_ids: JSON array): the company pays the user's unpaid
     * orders; one leg's id pays the whole trip (the app sends only the outbound id of a round trip).
     */
    static Object pay(Req req) {
        JSONArray ids = JSON.parseArray(req.need("order_ids"));
        JSONArray out = new JSONArray();
        for (Object o : ids) {
            String id = String.valueOf(o);
            JSONObject row = Store.get("flight_orders", id);
            JSONObject r = new JSONObject(true);
            JSONObject data = new JSONObject(true);
            data.put("order_id", id);
            JSONObject st = new JSONObject(true);
            if (row == null || !req.userId().equals(row.getString("user_id"))) {
                r.put("code", 201002);
                r.put("msg", "订单不存在");
                st.put("key", 3);
                st.put("value", "支付失败");
            } else if (row.getIntValue("status") == PAID) {
                r.put("code", 201004);
                r.put("msg", "订单已支付，请查看订单详情");
                st.put("key", 2);
                st.put("value", "已支付");
            } else {
                // A round trip is paid as one: both legs share the trip number.
                for (JSONObject leg : Store.list("flight_orders", x -> row.getString("trip_no").equals(x.getString("trip_no")))) {
                    leg.put("status", PAID);
                    JSONObject item = Store.get("order_list_flight", leg.getString("id"));
                    if (item != null) listState(item, PAID);
                }
                r.put("code", 0);
                r.put("msg", "支付成功");
                st.put("key", 2);
                st.put("value", "已支付");
            }
            data.put("status", st);
            r.put("data", data);
            out.add(r);
        }
        return out;
    }

    // ---- rescheduling ----

    static JSONObject ownOrder(Req req) {
        JSONObject row = Store.get("flight_orders", req.need("order_id"));
        if (row == null || !req.userId().equals(row.getString("user_id"))) throw new ApiError(404, "订单不存在");
        return row;
    }

    /** GET /v1/api/air/endorse/flight/search (order_id, dep_date): the flights of the order's route on the new day. */
    static Object endorseSearch(Req req) {
        JSONObject row = ownOrder(req);
        JSONObject f = flight(row.getString("flight_no"));
        if (f == null) throw new ApiError(-6, "未查询到航班信息");
        LocalDate d = day(req.param("dep_date"));
        JSONArray list = new JSONArray();
        for (JSONObject x : flights()) {
            if (x.getString("start_city").equals(f.getString("start_city")) && x.getString("end_city").equals(f.getString("end_city"))
                    && !departed(x, d)) {
                list.add(flightOf(x, d));
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("flight_list", list);
        return out;
    }

    /** GET /v1/api/air/endorse/flight/price (order_id, dep_date, flight_no): the new flight's cabins, each named (seat_msg) with the fare difference to pay. */
    static Object endorseCabins(Req req) {
        JSONObject row = ownOrder(req);
        JSONObject f = flightOn(req.need("flight_no"), null, null);
        LocalDate d = day(req.param("dep_date"));
        JSONObject items = seatItems(f, d);
        JSONObject pi = row.getJSONObject("price_info");
        double paid = pi == null ? 0 : pi.getDoubleValue("sale_price");
        for (Object o : items.getJSONArray("seatItems")) {
            JSONObject s = (JSONObject) o;
            s.put("gap_price", Math.max(0, s.getJSONObject("price_info").getDoubleValue("sale_price") - paid));
            s.put("seat_msg", s.getString("product_name"));
        }
        return items;
    }

    /** POST /v1/api/air/order/endorse (order_id, segment_info, stipulate_info, price_info, ticket_ids...): keeps the change request. */
    static Object endorse(Req req) {
        JSONObject row = ownOrder(req);
        if (row.getIntValue("status") != PAID) throw new ApiError(100011, "订单未出票，不能改期");
        JSONObject e = new JSONObject(true);
        e.putAll(req.params);
        e.put("id", row.getString("id"));
        e.put("user_id", req.userId());
        Store.put("flight_endorses", e);
        return Reply.ok(new JSONObject(), "改期申请已提交");
    }

    /**
     * A booked passenger by id: the companion row (table "companions", as PassengerResponse) when
     * there is one, else the user's own row when the id is the user's.
     */
    static JSONObject passenger(Req req, String id) {
        JSONObject c = Store.get("companions", id);
        JSONObject p = new JSONObject(true);
        JSONObject type = new JSONObject(true);
        type.put("key", 1);
        type.put("value", "身份证");
        if (c != null) {
            p.put("name", c.getString("name"));
            if (c.getJSONObject("id_type") != null) type = c.getJSONObject("id_type");
            p.put("identity_no", c.getString("id_number"));
        } else if (req.user != null && id.equals(req.userId())) {
            p.put("name", req.user.getString("name"));
            p.put("identity_no", req.user.getString("id_number"));
        } else {
            p.put("name", id);
        }
        p.put("identity_type_name", type);
        return p;
    }

    /** GET /v1/api/air/order/endorse_detail (order_id): the change requested for the order, with its passengers. */
    static Object endorseDetail(Req req) {
        JSONObject row = ownOrder(req);
        JSONObject e = Store.get("flight_endorses", row.getString("id"));
        if (e == null) throw new ApiError(404, "暂无改期申请");
        JSONObject info = new JSONObject(true);
        info.put("stipulate_info", e.get("stipulate_info"));
        info.put("segment_info", e.get("segment_info"));
        info.put("airline_logo_url", e.getString("airline_logo_url"));
        JSONArray passengers = new JSONArray();
        JSONArray ids = row.getJSONArray("passengers");
        if (ids != null) {
            for (Object id : ids) passengers.add(passenger(req, String.valueOf(id)));
        }
        info.put("passenger_info", passengers);
        JSONObject out = new JSONObject(true);
        out.put("air_ticket_endorse_info", info);
        return out;
    }
}
