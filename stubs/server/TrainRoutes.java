package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Trains and city lists (ui/train, ui/citylist): stations and city lists answered from
 * data/train_cities.json, timetables and seats from data/train_timetable.json filtered by the
 * request's stations and date, 12306 accounts from data/train_accounts.json. Pre-orders are priced
 * from the posted seat and passengers; orders, payments and ticket changes are kept in the Store
 * ("train_orders", the order centre's "order_list_train", "train_endorse", "train_sold" for the
 * seats taken).
 */
public class TrainRoutes {
    static final int SERVICE_FEE = 5;
    static final int PRESALE_DAYS = 30;
    static final int CONTACT_LIMIT = 15;
    static final long NOT_FOUND = 400404;
    static final long BAD_REQUEST = 400001;

    public static void install() {
        Routes.register("/v1/api/train/stations/query", req -> trainCities(null));
        Routes.register("/v1/api/train/timetable/list", req -> timetable(req, false));
        Routes.register("/v1/api/train/timetable/list_grab", req -> timetable(req, true));
        Routes.register("/v1/api/train/seats/query", TrainRoutes::seats);
        Routes.register("/v1/api/train/seats/grab_list", TrainRoutes::grabSeats);
        Routes.register("/v1/api/train/number/list", TrainRoutes::stops);
        Routes.register("/v1/api/train/check", TrainRoutes::recommend);
        Routes.register("/v1/api/train/check_reason", req -> new JSONArray());
        Routes.register("/v1/api/train/crestate", req -> new JSONObject());
        Routes.register("/saas/order/check/trainPri", ApprovalRoutes::tripCheck);
        Routes.register("/saas/order/check/grapTrain", ApprovalRoutes::tripCheck);
        Routes.register("/train_biz/train/annotate", req -> grabFees());
        Routes.register("/v1/api/train/pre_order", req -> preOrder(req, false));
        Routes.register("/v1/api/train/pre_order_grab", req -> preOrder(req, true));
        Routes.register("/v1/api/train/order/create", req -> createOrder(req, false));
        Routes.register("/v1/api/train/order/create_grab", req -> createOrder(req, true));
        Routes.register("/v1/api/train/order/pay", TrainRoutes::pay);
        Routes.register("/v1/api/train/account_validate", TrainRoutes::validateAccount);
        Routes.register("/v1/api/train/account/contacts", req -> account(req).getJSONArray("contacts"));
        Routes.register("/v1/api/train/account/contacts/check", TrainRoutes::contactStatus);
        Routes.register("/v1/api/train/account/contacts/check_count", TrainRoutes::contactCount);
        Routes.register("/v1/api/train/order/endorse", TrainRoutes::endorse);
        Routes.register("/v1/api/train/order/endorse_status", TrainRoutes::endorseStatus);
        Routes.register("/v1/api/train/order/cancel_endorse", req -> endorseDone(req, req.param("chunk_id"), false));
        Routes.register("/v1/api/train/order/confirm_endorse", req -> endorseDone(req, req.param("endorse_chunk_id"), true));
        // city lists of the other services (ui/citylist CityList, FenbeiCityList, SearchCityActivity)
        Routes.register("/taxi/citylist", req -> carCities());
        Routes.register("/v1/api/air/city_list", req -> airlineCities());
        Routes.register("/airticket/intl/city/list", req -> interCities(req.param("content")));
        Routes.register("/business/common/map/areas/searchAreaOrAirport", req -> searchAirports(req.param("content")));
        Routes.register("/business/hotel/cities", req -> hotelCities(req.param("input")));
        Routes.register("/business/hotel/enterprise/cities", req -> hotelCities(null).getJSONArray("city_list"));
        Routes.register("/dinner/citys", req -> mealCities(req.param("input")));
        Routes.register("/business/common/takeaway/ele/cityList", req -> foodCities(req.param("input")));
        Routes.register("/area/category", req -> fenbeiCities(0, null));
        Routes.register("/area/list/{type}", req -> fenbeiCities(parseInt(req.pathVar("type"), 0), req.param("input")));
    }

    // ---- cities ----

    static JSONArray cities(boolean withIntl, String input) {
        JSONArray out = new JSONArray();
        for (Object o : Data.array("train_cities.json")) {
            JSONObject c = (JSONObject) o;
            if (!withIntl && c.getBooleanValue("intl_only")) continue;
            if (matches(c, input)) out.add(c);
        }
        return out;
    }

    static boolean matches(JSONObject c, String input) {
        if (input == null || input.trim().isEmpty()) return true;
        String k = input.trim().toLowerCase();
        if (c.getString("name").contains(k) || c.getString("pinyin").startsWith(k) || c.getString("jianpin").startsWith(k)) return true;
        for (Object a : c.getJSONObject("airline").getJSONArray("airports")) {
            JSONObject ap = (JSONObject) a;
            if (ap.getString("name").contains(k) || ap.getString("code").toLowerCase().equals(k)) return true;
        }
        return false;
    }

    /** TrainCityModel rows: cities with stations, or the one whose name is given. */
    static JSONArray trainCities(String name) {
        JSONArray out = new JSONArray();
        for (Object o : cities(false, null)) {
            JSONObject c = (JSONObject) o;
            JSONArray st = c.getJSONArray("stations");
            if (st.isEmpty() || (name != null && !name.equals(c.getString("name")))) continue;
            JSONObject t = new JSONObject(true);
            t.put("code", st.getJSONObject(0).getString("code"));
            t.put("ch_name", c.getString("name"));
            t.put("en_name", c.getString("pinyin"));
            t.put("station_spell", c.getString("jianpin"));
            out.add(t);
        }
        return out;
    }

    static JSONObject carCities() {
        JSONArray list = new JSONArray();
        JSONArray hot = new JSONArray();
        for (Object o : cities(false, null)) {
            JSONObject c = (JSONObject) o;
            JSONObject m = new JSONObject(true);
            m.put("name", c.getString("name"));
            m.put("area", c.getString("area"));
            m.put("pinyin", c.getString("pinyin"));
            m.put("jianpin", c.getString("jianpin"));
            m.put("sort", c.getString("sort"));
            list.add(m);
            if (c.getBooleanValue("hot")) hot.add(m);
        }
        return result("city_list", list, "hot_city_list", hot);
    }

    static JSONObject airlineCity(JSONObject c) {
        JSONObject a = c.getJSONObject("airline");
        JSONObject m = new JSONObject(true);
        m.put("id", parseInt(c.getString("id"), 0));
        m.put("real_city", c.getString("name"));
        m.put("real_code", a.getString("code"));
        m.put("airport", a.getString("merge_airport"));
        m.put("city", c.getString("name"));
        m.put("code", a.getString("code"));
        m.put("city_pinyin", c.getString("pinyin"));
        m.put("city_short_pinyin", c.getString("jianpin"));
        m.put("merge_airport", a.getString("merge_airport"));
        m.put("merge_code", a.getString("merge_code"));
        m.put("sort", c.getString("sort"));
        m.put("area_id", c.getString("id"));
        m.put("area_name", c.getString("full_name"));
        return m;
    }

    static JSONObject airlineCities() {
        JSONArray list = new JSONArray();
        JSONArray hot = new JSONArray();
        for (Object o : cities(false, null)) {
            JSONObject m = airlineCity((JSONObject) o);
            list.add(m);
            if (((JSONObject) o).getBooleanValue("hot")) hot.add(m);
        }
        return result("city_list", list, "hot_city_list", hot);
    }

    static JSONObject interCities(String input) {
        JSONArray list = new JSONArray();
        JSONArray hot = new JSONArray();
        for (Object o : cities(true, input)) {
            JSONObject c = (JSONObject) o;
            JSONObject m = new JSONObject(true);
            m.put("id", c.getString("id"));
            m.put("name", c.getString("name"));
            m.put("pinyin", c.getString("pinyin"));
            m.put("sort", c.getString("sort"));
            m.put("description", c.getString("full_name"));
            m.put("cr_code", c.getString("cr_code"));
            m.put("cr_name", c.getString("cr_name"));
            m.put("city_port_code", c.getJSONObject("airline").getString("code"));
            m.put("station_list", c.getJSONObject("airline").getJSONArray("airports"));
            list.add(m);
            if (c.getBooleanValue("hot")) {
                JSONObject h = new JSONObject(true);
                h.put("name", c.getString("name"));
                h.put("cityListBean", copy(m));
                hot.add(h);
            }
        }
        return result("city_list", list, "hot_city_list", hot);
    }

    static JSONObject searchAirports(String input) {
        JSONArray out = new JSONArray();
        for (Object o : cities(true, input)) {
            JSONObject c = (JSONObject) o;
            JSONObject a = c.getJSONObject("airline");
            JSONArray stations = new JSONArray();
            for (Object p : a.getJSONArray("airports")) {
                JSONObject s = new JSONObject(true);
                s.put("name", ((JSONObject) p).getString("name"));
                s.put("code", ((JSONObject) p).getString("code"));
                s.put("cityName", c.getString("name"));
                s.put("cityCode", a.getString("code"));
                stations.add(s);
            }
            JSONObject m = new JSONObject(true);
            m.put("name", c.getString("name"));
            m.put("code", a.getString("code"));
            m.put("station_list", stations);
            out.add(m);
        }
        JSONObject r = new JSONObject(true);
        r.put("cities", out);
        return r;
    }

    static JSONObject hotelCities(String input) {
        JSONArray list = new JSONArray();
        JSONArray hot = new JSONArray();
        for (Object o : cities(false, input)) {
            JSONObject c = (JSONObject) o;
            JSONObject m = new JSONObject(true);
            m.put("city_code", c.getString("id"));
            m.put("city_name", c.getString("name"));
            m.put("self_city_code", c.getString("id"));
            m.put("self_city_name", c.getString("name"));
            m.put("parent_id", parseInt(c.getString("id"), 0));
            m.put("parent_name", c.getString("full_name"));
            m.put("pinyin", c.getString("pinyin"));
            m.put("short_pinyin", c.getString("jianpin"));
            m.put("sort", c.getString("sort"));
            list.add(m);
            if (c.getBooleanValue("hot")) hot.add(m);
        }
        return result("city_list", list, "hot_city_list", hot);
    }

    static JSONObject mealCities(String input) {
        JSONArray list = new JSONArray();
        JSONArray hot = new JSONArray();
        for (Object o : cities(false, input)) {
            JSONObject c = (JSONObject) o;
            JSONObject m = new JSONObject(true);
            m.put("province_code", c.getString("province_code"));
            m.put("city_code", c.getString("city_code"));
            m.put("city_name", c.getString("full_name"));
            m.put("pinyin", c.getString("pinyin"));
            m.put("jianpin", c.getString("jianpin"));
            m.put("sort", c.getString("sort"));
            list.add(m);
            if (c.getBooleanValue("hot")) hot.add(m);
        }
        JSONObject r = result("city_list", list, "hot_city_list", hot);
        r.put("location", new JSONArray());
        return r;
    }

    static JSONObject foodCities(String input) {
        JSONArray list = new JSONArray();
        JSONArray hot = new JSONArray();
        for (Object o : cities(false, input)) {
            JSONObject c = (JSONObject) o;
            JSONObject m = new JSONObject(true);
            m.put("id", c.getString("city_code"));
            m.put("name", c.getString("name"));
            m.put("pinyin", c.getString("pinyin"));
            m.put("sort", c.getString("sort"));
            list.add(m);
            if (c.getBooleanValue("hot")) hot.add(m);
        }
        return result("city_list", list, "hot_city_list", hot);
    }

    /**
     * FenbeiCityResult {cities, hot}; the list type is FenbeiCityList's category code (7 flight,
     * 11 hotel, 15 train, 0 all): each city says what it supports and lists its airports or
     * stations for that type.
     */
    static JSONObject fenbeiCities(int type, String input) {
        JSONArray list = new JSONArray();
        JSONArray hot = new JSONArray();
        for (Object o : cities(false, input)) {
            JSONObject c = (JSONObject) o;
            boolean train = !c.getJSONArray("stations").isEmpty();
            if (type == 15 && !train) continue;
            JSONArray stations = type == 15 ? c.getJSONArray("stations")
                    : type == 7 ? c.getJSONObject("airline").getJSONArray("airports") : new JSONArray();
            JSONObject m = new JSONObject(true);
            m.put("name", c.getString("name"));
            m.put("id", c.getString("id"));
            m.put("pinyin", c.getString("pinyin"));
            m.put("support_hotel", true);
            m.put("support_train", train);
            m.put("support_plane", true);
            m.put("support_car", true);
            m.put("description", c.getString("full_name"));
            m.put("station_list", stations);
            m.put("all_station_list", copy(stations));
            list.add(m);
            if (c.getBooleanValue("hot")) hot.add(m);
        }
        return result("cities", list, "hot", hot);
    }

    static JSONObject result(String listKey, JSONArray list, String hotKey, JSONArray hot) {
        JSONObject r = new JSONObject(true);
        r.put(listKey, list);
        r.put(hotKey, copy(hot));
        return r;
    }

    /** A deep copy, so one reply never holds the same object twice (fastjson would write "$ref"). */
    static <T> T copy(T o) {
        return (T) JSON.parse(JSON.toJSONString(o), Feature.OrderedField);
    }

    // ---- trains ----

    static JSONObject train(String code) {
        for (Object o : Data.array("train_timetable.json")) {
            if (((JSONObject) o).getString("train_code").equalsIgnoreCase(code)) return (JSONObject) o;
        }
        throw new ApiError(NOT_FOUND, "未找到车次 " + code);
    }

    static boolean onRoute(JSONObject t, String from, String to) {
        return at(t, "from", from) && at(t, "to", to);
    }

    static boolean at(JSONObject t, String side, String place) {
        if (place == null || place.isEmpty()) return false;
        return place.equals(t.getString(side + "_city")) || place.equals(t.getString(side + "_station_name"));
    }

    /** The travel date as a calendar (GMT+8); yyyy-MM-dd or yyyyMMdd. */
    static Calendar day(String date) {
        if (date == null) throw new ApiError(BAD_REQUEST, "请选择出发日期");
        SimpleDateFormat f = new SimpleDateFormat(date.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            c.setTime(f.parse(date.length() > 10 ? date.substring(0, 10) : date));
            return c;
        } catch (ParseException e) {
            throw new ApiError(BAD_REQUEST, "出发日期格式不正确");
        }
    }

    /** Days from today (GMT+8) to the travel date; negative for a past date. */
    static int daysAhead(Calendar day) {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return (int) Math.floor((day.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
    }

    static String ymd(Calendar day) {
        return String.format("%04d%02d%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    static String soldKey(String date, String code, String seatType) {
        return date + "/" + code + "/" + seatType;
    }

    static int sold(String date, String code, String seatType) {
        JSONObject row = Store.get("train_sold", soldKey(date, code, seatType));
        return row == null ? 0 : row.getIntValue("count");
    }

    static synchronized void sell(String date, String code, String seatType, int n) {
        JSONObject row = Store.get("train_sold", soldKey(date, code, seatType));
        if (row == null) {
            row = new JSONObject();
            row.put("id", soldKey(date, code, seatType));
        }
        row.put("count", Math.max(0, row.getIntValue("count") + n));
        Store.put("train_sold", row);
    }

    static String cityId(String name) {
        for (Object o : cities(false, null)) {
            JSONObject c = (JSONObject) o;
            if (c.getString("name").equals(name)) return c.getString("id");
        }
        return "";
    }

    /** The seats of a train on a date (TrainSeatItem), left counts less what was booked. */
    static JSONArray seatItems(JSONObject t, String date, boolean onSale) {
        JSONArray out = new JSONArray();
        int no = 0;
        for (Object o : t.getJSONArray("seats")) {
            JSONObject s = (JSONObject) o;
            int left = Math.max(0, parseInt(s.getString("seat_num"), 0) - sold(date, t.getString("train_code"), s.getString("seat_type")));
            JSONObject m = new JSONObject(true);
            m.put("seat_type", s.getString("seat_type"));
            m.put("seat_price", s.getDoubleValue("seat_price"));
            m.put("seat_num", String.valueOf(left));
            m.put("seat_no", s.getString("seat_no"));
            m.put("service_fee", SERVICE_FEE);
            m.put("can_group_change", true);
            m.put("price_ext", s.getJSONArray("price_ext") == null ? new JSONArray() : s.getJSONArray("price_ext"));
            m.put("can_grab", left == 0);
            m.put("grab_fee", 20);
            m.put("departure_area_id", cityId(t.getString("from_city")));
            m.put("arrival_area_id", cityId(t.getString("to_city")));
            m.put("can_choose_seat", s.getBooleanValue("can_choose_seat"));
            m.put("saas_no", ++no);
            m.put("is_in_pre_sale", onSale);
            m.put("seat_note", onSale ? "" : "未开售");
            m.put("note_endorse", "");
            out.add(m);
        }
        return out;
    }

    /** A TrainItem of the timetable for the date. */
    static JSONObject trainItem(JSONObject t, Calendar day) {
        String date = ymd(day);
        int ahead = daysAhead(day);
        boolean onSale = ahead >= 0 && ahead <= PRESALE_DAYS;
        JSONArray seats = seatItems(t, date, onSale);
        JSONObject m = new JSONObject(true);
        for (String k : new String[]{"train_code", "train_no", "train_type", "train_speed_type", "from_station_name",
                "from_station_code", "to_station_name", "to_station_code", "start_time", "arrive_time", "arrive_days",
                "run_time", "run_time_minute"}) {
            m.put(k, t.get(k));
        }
        m.put("train_start_date", date);
        JSONObject cheapest = null;
        boolean grab = false;
        for (Object o : seats) {
            JSONObject s = (JSONObject) o;
            if (cheapest == null || s.getDoubleValue("seat_price") < cheapest.getDoubleValue("seat_price")) cheapest = s;
            grab |= "0".equals(s.getString("seat_num"));
        }
        m.put("seat_price", cheapest == null ? 0 : cheapest.getDoubleValue("seat_price"));
        m.put("seat_num", cheapest == null ? "0" : cheapest.getString("seat_num"));
        m.put("seats_info", seats);
        m.put("can_grab", grab && onSale);
        m.put("is_in_pre_sale", onSale);
        m.put("query_key", t.getString("train_code") + "_" + date);
        return m;
    }

    /** Trains between the request's stations on its date; trainType 1 high speed, 2 others. */
    static JSONArray timetable(Req req, boolean grab) {
        String from = req.param("from_station_chinese_name", req.param("from_station_chinesename"));
        String to = req.param("to_station_chinese_name", req.param("to_station_chinesename"));
        if (from == null || to == null) throw new ApiError(BAD_REQUEST, "请选择出发和到达城市");
        Calendar day = day(req.param("train_date"));
        if (daysAhead(day) < 0) throw new ApiError(BAD_REQUEST, "出发日期不能早于今天");
        int type = req.intParam("trainType", 0);
        String code = req.param("train_code");
        JSONArray out = new JSONArray();
        for (Object o : Data.array("train_timetable.json")) {
            JSONObject t = (JSONObject) o;
            if (!onRoute(t, from, to)) continue;
            if (type == 1 && t.getIntValue("train_speed_type") != 1) continue;
            if (type == 2 && t.getIntValue("train_speed_type") == 1) continue;
            if (!grab && code != null && !code.isEmpty() && !code.equalsIgnoreCase(t.getString("train_code"))) continue;
            out.add(trainItem(t, day));
        }
        return out;
    }

    static JSONArray seats(Req req) {
        JSONObject t = train(req.need("train_code"));
        Calendar day = day(req.param("train_date"));
        return trainItem(t, day).getJSONArray("seats_info");
    }

    /** The seat types of the chosen trains, each once at its highest price (grabbing pays that). */
    static JSONArray grabSeats(Req req) {
        JSONArray codes = req.params.getJSONArray("train_codes");
        Calendar day = day(req.param("train_date"));
        JSONObject byType = new JSONObject(true);
        for (Object c : codes == null ? new JSONArray() : codes) {
            for (Object o : trainItem(train(String.valueOf(c)), day).getJSONArray("seats_info")) {
                JSONObject s = (JSONObject) o;
                JSONObject had = byType.getJSONObject(s.getString("seat_type"));
                if (had == null || had.getDoubleValue("seat_price") < s.getDoubleValue("seat_price")) byType.put(s.getString("seat_type"), s);
            }
        }
        JSONArray out = new JSONArray();
        out.addAll(byType.values());
        return out;
    }

    static JSONArray stops(Req req) {
        JSONObject t = train(req.need("train_code"));
        JSONArray out = new JSONArray();
        int i = 0;
        for (Object o : t.getJSONArray("stops")) {
            JSONObject s = (JSONObject) ((JSONObject) o).clone();
            s.put("station_no", String.format("%02d", ++i));
            out.add(s);
        }
        return out;
    }

    /** Other trains of the route that day with seats left. */
    static JSONObject recommend(Req req) {
        String from = req.param("from_station_chinese_name");
        String to = req.param("to_station_chinese_name");
        Calendar day = day(req.param("train_date"));
        String time = req.param("start_train_time");
        JSONArray out = new JSONArray();
        for (Object o : Data.array("train_timetable.json")) {
            JSONObject t = (JSONObject) o;
            if (!onRoute(t, from, to) || t.getString("start_time").equals(time)) continue;
            JSONObject item = trainItem(t, day);
            if (!"0".equals(item.getString("seat_num")) && item.getBooleanValue("is_in_pre_sale")) out.add(item);
        }
        JSONObject r = new JSONObject(true);
        r.put("recommend", out);
        return r;
    }

    static JSONArray feeList() {
        JSONArray list = new JSONArray();
        String[][] fees = {{"低速抢票", "0", "1"}, {"快速抢票", "20", "2"}, {"高速抢票", "30", "3"}, {"极速抢票", "50", "4"}};
        for (String[] f : fees) {
            JSONObject g = new JSONObject(true);
            g.put("name", f[0]);
            g.put("price", Integer.parseInt(f[1]));
            g.put("orig", Integer.parseInt(f[1]));
            g.put("grad", Integer.parseInt(f[2]));
            g.put("note", "每人" + f[1] + "元");
            g.put("can_grab", true);
            g.put("speed_up", Integer.parseInt(f[2]) > 1);
            list.add(g);
        }
        return list;
    }

    static JSONObject grabFees() {
        JSONArray list = feeList();
        JSONObject r = new JSONObject(true);
        r.put("service_fee", SERVICE_FEE);
        r.put("grab_fee_def", list.getJSONObject(1));
        r.put("grab_fee_list", list);
        return r;
    }

    // ---- booking ----

    static JSONArray passengers(JSONObject body) {
        JSONArray p = body.getJSONArray("passengers");
        if (p == null || p.isEmpty()) throw new ApiError(BAD_REQUEST, "请添加乘车人");
        if (p.size() > 5) throw new ApiError(BAD_REQUEST, "每单最多5位乘车人");
        return p;
    }

    /** The seat the order pays for: seat_info, or for grabbing the dearest of multi_seat_no. */
    static JSONObject paidSeat(JSONObject body) {
        JSONObject seat = body.getJSONObject("seat_info");
        JSONArray multi = body.getJSONArray("multi_seat_no");
        if (multi != null) {
            for (Object o : multi) {
                JSONObject s = (JSONObject) o;
                if (seat == null || s.getDoubleValue("seat_price") > seat.getDoubleValue("seat_price")) seat = s;
            }
        }
        if (seat == null || seat.getString("seat_type") == null) throw new ApiError(BAD_REQUEST, "请选择座位");
        return seat;
    }

    static double grabFee(JSONObject body) {
        JSONObject g = body.getJSONObject("grab_fee");
        return g == null ? 0 : g.getDoubleValue("price");
    }

    static double insurance(JSONObject body) {
        double sum = 0;
        JSONArray list = body.getJSONArray("insurance_info");
        for (Object o : list == null ? new JSONArray() : list) {
            JSONObject i = (JSONObject) o;
            JSONArray ids = i.getJSONArray("passenger_ids");
            sum += i.getDoubleValue("unit_price") * (ids == null ? 0 : ids.size());
        }
        return sum;
    }

    /**
     * Ticket and service fee per passenger, plus the insurance chosen. A grab order pays the grab fee
     * instead of the service fee: its price list (车票, 抢票费, the coupon) is what it costs.
     */
    static double total(JSONObject body, boolean grab) {
        int n = passengers(body).size();
        JSONObject seat = paidSeat(body);
        double unit = seat.getDoubleValue("seat_price") + (grab ? grabFee(body) : SERVICE_FEE);
        return Math.round((unit * n + insurance(body)) * 100) / 100.0;
    }

    static JSONObject preOrder(Req req, boolean grab) {
        JSONObject body = req.jsonObject();
        double total = total(body, grab);
        JSONArray coupons = ReportRoutes.usableCoupons(15, total);
        double off = ReportRoutes.couponOff(ReportRoutes.chosenCoupon(coupons, body.getString("use_coupon"), true), total);
        JSONObject r = new JSONObject(true);
        r.put("total_price", Math.round((total - off) * 100) / 100.0);
        r.put("coupon_discount_amount", off);
        r.put("need_apply", false);
        r.put("apply_list", new JSONArray());
        r.put("unit_seat_price", paidSeat(body).getDoubleValue("seat_price"));
        r.put("unit_grab_fee", grab ? grabFee(body) : 0);
        r.put("coupon_list", coupons);
        return r;
    }

    static String passengerName(Req req, String id) {
        JSONObject p = Store.get("companions", id);
        if (p != null && p.getString("name") != null) return p.getString("name");
        JSONObject u = Store.get("users", id) != null ? Store.get("users", id) : Store.get(PeopleRoutes.EMP, id);
        return u != null ? u.getString("name") : id;
    }

    static long millis(String ymd, String hhmm, int plusDays) {
        Calendar c = day(ymd);
        String[] hm = (hhmm == null ? "00:00" : hhmm).split(":");
        c.set(Calendar.HOUR_OF_DAY, parseInt(hm[0], 0));
        c.set(Calendar.MINUTE, hm.length > 1 ? parseInt(hm[1], 0) : 0);
        c.add(Calendar.DATE, plusDays);
        return c.getTimeInMillis();
    }

    static Object createOrder(Req req, boolean grab) {
        JSONObject body = req.jsonObject();
        JSONArray passengers = passengers(body);
        // private orders (order_type 2) carry the contact phone only
        if ((body.getIntValue("order_type") != 2 && isBlank(body.getString("contact_name"))) || isBlank(body.getString("contact_phone"))) {
            throw new ApiError(BAD_REQUEST, "请填写联系人和联系电话");
        }
        JSONObject route = body.getJSONObject("route_info");
        if (route == null || route.getString("train_code") == null) throw new ApiError(BAD_REQUEST, "请选择车次");
        JSONObject seat = paidSeat(body);
        JSONObject rule = body.getIntValue("order_type") == 2 ? null : RuleRoutes.ownRule(req, RuleRoutes.TRAIN);
        ApprovalRoutes.overRule(req, body, "train", rule != null && rule.getDoubleValue("priceLimit") > 0
                && seat.getDoubleValue("seat_price") > rule.getDoubleValue("priceLimit") ? "票价超出火车规则上限¥" + rule.getDoubleValue("priceLimit") : null);
        String date = ymd(day(route.getString("train_start_date")));
        if (!grab) {
            int left = 0;
            for (Object o : trainItem(train(route.getString("train_code")), day(date)).getJSONArray("seats_info")) {
                JSONObject s = (JSONObject) o;
                if (s.getString("seat_type").equals(seat.getString("seat_type"))) left = parseInt(s.getString("seat_num"), 0);
            }
            if (left < passengers.size() && !body.getBooleanValue("is_accept_standing")) {
                throw new ApiError(BAD_REQUEST, seat.getString("seat_type") + "余票不足");
            }
            sell(date, route.getString("train_code"), seat.getString("seat_type"), Math.min(left, passengers.size()));
        }
        double total = total(body, grab);
        total = Math.round((total - ReportRoutes.couponOff(ReportRoutes.chosenCoupon(ReportRoutes.usableCoupons(15, total), body.getString("use_coupon"), false), total)) * 100) / 100.0;
        String orderId = Store.newId("T");
        JSONArray names = new JSONArray();
        for (Object p : passengers) names.add(passengerName(req, String.valueOf(p)));

        JSONObject status = new JSONObject(true);
        status.put("key", grab ? 7 : 1);
        status.put("value", grab ? "抢票中" : "待支付");
        JSONObject order = new JSONObject(true);
        order.put("id", orderId);
        order.put("user_id", req.userId());
        order.put("company_id", req.user.getString("company_id"));
        order.put("order_type", body.getIntValue("order_type"));
        order.put("is_grab_order", grab);
        order.put("total_price", total);
        order.put("status", status);
        order.put("route_info", route);
        order.put("seat_info", seat);
        order.put("passengers", passengers);
        order.put("passenger_names", names);
        order.put("insurance_info", body.getJSONArray("insurance_info"));
        order.put("custom_remark", body.getJSONArray("custom_remark"));
        order.put("contact_name", body.getString("contact_name"));
        order.put("contact_phone", body.getString("contact_phone"));
        order.put("create_time", System.currentTimeMillis());
        Store.put("train_orders", order);

        JSONObject row = new JSONObject(true);
        row.put("id", orderId);
        row.put("user_id", req.userId());
        row.put("company_id", req.user.getString("company_id"));
        row.put("state", status.getIntValue("key"));
        row.put("order_id", orderId);
        row.put("train_code", route.getString("train_code"));
        row.put("from_station_name", route.getString("from_station_name"));
        row.put("to_station_name", route.getString("to_station_name"));
        row.put("departure_time", millis(date, route.getString("start_time"), 0));
        row.put("arrival_time", millis(date, route.getString("arrive_time"), parseInt(route.getString("arrive_days"), 0)));
        row.put("employee_name", req.user.getString("name"));
        row.put("passenger_names", names);
        row.put("is_grab_order", grab);
        row.put("is_external_order", 0);
        row.put("total_price_str", String.format("¥%.2f", total));
        row.put("status", status);
        row.put("status_color", grab ? "#FF8E22" : "#FB4646");
        Store.put("order_list_train", row);
        ApprovalRoutes.fileMid(req, body, orderId);

        JSONObject r = new JSONObject(true);
        r.put("order_id", orderId);
        if (grab) {
            r.put("err_code", 0);
            r.put("company_pay_amount", total);
        }
        return r;
    }

    static JSONObject ownOrder(Req req, String orderId) {
        JSONObject order = Store.get("train_orders", orderId);
        if (order == null || !req.userId().equals(order.getString("user_id"))) throw new ApiError(NOT_FOUND, "订单不存在");
        return order;
    }

    static JSONObject pay(Req req) {
        JSONObject order = ownOrder(req, req.need("order_id"));
        int state = order.getJSONObject("status").getIntValue("key");
        if (state != 1 && state != 7) throw new ApiError(BAD_REQUEST, "订单当前状态不可支付");
        if (order.getIntValue("order_type") != 2 && !Store.charge(order.getString("company_id"), order.getDoubleValue("total_price"))) {
            throw new ApiError(10301001, "企业余额不足，可改为因私预订");
        }
        JSONObject status = new JSONObject(true);
        status.put("key", order.getBooleanValue("is_grab_order") ? 7 : 2);
        status.put("value", order.getBooleanValue("is_grab_order") ? "抢票中" : "出票中");
        order.put("status", status);
        order.put("pay_time", System.currentTimeMillis());
        JSONObject row = Store.get("order_list_train", order.getString("id"));
        if (row != null) {
            row.put("status", status);
            row.put("state", status.getIntValue("key"));
        }
        JSONObject r = new JSONObject(true);
        r.put("order_id", order.getString("id"));
        r.put("code", 0);
        return r;
    }

    // ---- 12306 account ----

    /** The 12306 account of the posted user_name and user_pwd, else an error. */
    static JSONObject account(Req req) {
        String name = req.param("user_name");
        String pwd = req.param("user_pwd");
        if (isBlank(name) || isBlank(pwd)) throw new ApiError(BAD_REQUEST, "请输入12306帐号和密码");
        for (Object o : Data.array("train_accounts.json")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("user_name").equals(name.trim())) {
                if (a.getString("user_pwd").equals(pwd)) return a;
                break;
            }
        }
        throw new ApiError(BAD_REQUEST, "12306帐号或密码错误");
    }

    static JSONObject validateAccount(Req req) {
        JSONObject r = new JSONObject(true);
        try {
            account(req);
            r.put("success", true);
            r.put("msg", "登录成功");
        } catch (ApiError e) {
            r.put("success", false);
            r.put("msg", e.getMessage());
        }
        return r;
    }

    static JSONObject contactOf(JSONObject account, String name) {
        for (Object o : account.getJSONArray("contacts")) {
            if (((JSONObject) o).getString("name").equals(name)) return (JSONObject) o;
        }
        return null;
    }

    /** Per passenger: key 1 when the account's contact of that name has not passed the check. */
    static JSONObject contactStatus(Req req) {
        JSONObject account = account(req);
        JSONArray out = new JSONArray();
        JSONArray ids = req.params.getJSONArray("passengers");
        for (Object id : ids == null ? new JSONArray() : ids) {
            JSONObject c = contactOf(account, passengerName(req, String.valueOf(id)));
            boolean failed = c != null && c.getJSONObject("check_status").getIntValue("key") == 1;
            JSONObject s = new JSONObject(true);
            s.put("passenger_id", String.valueOf(id));
            s.put("key", failed ? 1 : 0);
            s.put("value", failed ? "未通过核验" : "已通过");
            out.add(s);
        }
        JSONObject r = new JSONObject(true);
        r.put("passenger_list", out);
        return r;
    }

    static JSONObject contactCount(Req req) {
        JSONObject account = account(req);
        int have = account.getJSONArray("contacts").size();
        int added = 0;
        JSONArray ids = req.params.getJSONArray("passengers");
        for (Object id : ids == null ? new JSONArray() : ids) {
            if (contactOf(account, passengerName(req, String.valueOf(id))) == null) added++;
        }
        JSONObject r = new JSONObject(true);
        r.put("limit_count", CONTACT_LIMIT);
        r.put("from_count", have);
        r.put("to_count", have + added);
        r.put("is_over", have + added > CONTACT_LIMIT);
        r.put("err_msg", have + added > CONTACT_LIMIT ? "12306常用联系人已超过" + CONTACT_LIMIT + "人，请先在12306删除部分联系人" : "");
        return r;
    }

    // ---- ticket change ----

    static Object endorse(Req req) {
        JSONObject order = ownOrder(req, req.need("order_id"));
        JSONObject body = req.jsonObject();
        JSONObject t = train(body.getString("train_code"));
        JSONObject newSeat = null;
        for (Object o : trainItem(t, day(body.getString("start_date"))).getJSONArray("seats_info")) {
            if (((JSONObject) o).getString("seat_type").equals(body.getString("seat_type"))) newSeat = (JSONObject) o;
        }
        if (newSeat == null) throw new ApiError(BAD_REQUEST, "该车次无此座位");
        JSONArray products = body.getJSONArray("product_ids");
        int n = products == null || products.isEmpty() ? order.getJSONArray("passengers").size() : products.size();
        if (parseInt(newSeat.getString("seat_num"), 0) < n) throw new ApiError(BAD_REQUEST, "余票不足，无法改签");
        double diff = newSeat.getDoubleValue("seat_price") - order.getJSONObject("seat_info").getDoubleValue("seat_price");
        double fee = diff < 0 ? Math.round(-diff * 0.05 * 100) / 100.0 : 0;

        JSONObject route = new JSONObject(true);
        for (String k : new String[]{"train_code", "train_no", "start_time", "arrive_time", "arrive_days", "run_time"}) route.put(k, t.get(k));
        route.put("train_start_date", ymd(day(body.getString("start_date"))));
        route.put("from_station_name", t.getString("from_station_name"));
        route.put("to_station_name", t.getString("to_station_name"));
        JSONObject info = new JSONObject(true);
        info.put("diff_price", diff);
        info.put("endorse_fee", fee);
        info.put("supplementary_payment", Math.max(0, diff));
        info.put("reason", "改签占座成功，请确认");
        JSONArray tickets = new JSONArray();
        JSONArray names = order.getJSONArray("passenger_names");
        for (int i = 0; i < n; i++) {
            JSONObject ticket = new JSONObject(true);
            ticket.put("passenger_name", names != null && i < names.size() ? names.getString(i) : "");
            ticket.put("passenger_identity_no", "");
            ticket.put("seat_type", newSeat.getString("seat_type"));
            ticket.put("seat_location", "");
            ticket.put("ticket_price", newSeat.getDoubleValue("seat_price"));
            JSONObject st = new JSONObject(true);
            st.put("key", 1);
            st.put("value", "改签待确认");
            ticket.put("ticket_status", st);
            ticket.put("endorse_info", copy(info));
            tickets.add(ticket);
        }
        JSONObject chunk = new JSONObject(true);
        chunk.put("order_id", order.getString("id"));
        chunk.put("seat_type", newSeat.getString("seat_type"));
        chunk.put("seat_price", newSeat.getDoubleValue("seat_price"));
        chunk.put("endorse_confirmable", true);
        chunk.put("route_info", route);
        chunk.put("endorse_info", info);
        chunk.put("tickets", tickets);
        Store.put("train_endorse", chunk, "E");
        chunk.put("chunk_id", chunk.getString("id"));
        return Reply.ok(null, "改签申请已提交");
    }

    static JSONObject endorseStatus(Req req) {
        JSONObject order = ownOrder(req, req.need("order_id"));
        JSONObject r = new JSONObject(true);
        List<JSONObject> chunks = Store.list("train_endorse", c -> order.getString("id").equals(c.getString("order_id")));
        JSONArray out = new JSONArray();
        out.addAll(chunks);
        r.put("chunks", out);
        return r;
    }

    /** The order's last ticket change that is pending or was confirmed (not cancelled), or null. */
    static JSONObject change(JSONObject order) {
        JSONObject last = null;
        for (JSONObject c : Store.list("train_endorse", c -> order.getString("id").equals(c.getString("order_id")))) {
            if (c.getBooleanValue("endorse_confirmable") || c.getBooleanValue("confirmed")) last = c;
        }
        return last;
    }

    static Object endorseDone(Req req, String chunkId, boolean confirm) {
        JSONObject order = ownOrder(req, req.need("order_id"));
        JSONObject chunk = Store.get("train_endorse", chunkId);
        if (chunk == null || !order.getString("id").equals(chunk.getString("order_id"))) throw new ApiError(NOT_FOUND, "改签单不存在");
        if (!chunk.getBooleanValue("endorse_confirmable")) throw new ApiError(BAD_REQUEST, "改签单已处理");
        chunk.put("endorse_confirmable", false);
        chunk.put("confirmed", confirm);
        chunk.getJSONObject("endorse_info").put("reason", confirm ? "改签成功" : "改签已取消");
        for (Object o : chunk.getJSONArray("tickets")) {
            ((JSONObject) o).getJSONObject("endorse_info").put("reason", confirm ? "改签成功" : "改签已取消");
            JSONObject st = ((JSONObject) o).getJSONObject("ticket_status");
            st.put("key", confirm ? 2 : 3);
            st.put("value", confirm ? "已改签" : "改签取消");
        }
        if (confirm) {
            JSONObject route = order.getJSONObject("route_info");
            route.putAll(chunk.getJSONObject("route_info"));
            route.remove("train_end_date"); // the detail counts it again from the new train's arrive_days
            JSONObject seat = order.getJSONObject("seat_info");
            seat.put("seat_type", chunk.getString("seat_type"));
            seat.put("seat_price", chunk.getDoubleValue("seat_price"));
            JSONObject row = Store.get("order_list_train", order.getString("id"));
            if (row != null) {
                row.put("train_code", route.getString("train_code"));
                row.put("from_station_name", route.getString("from_station_name"));
                row.put("to_station_name", route.getString("to_station_name"));
                row.put("departure_time", millis(route.getString("train_start_date"), route.getString("start_time"), 0));
                row.put("arrival_time", millis(route.getString("train_start_date"), route.getString("arrive_time"), parseInt(route.getString("arrive_days"), 0)));
            }
        }
        return Reply.ok(null, confirm ? "确认成功" : "取消成功");
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }
}
