package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hotels (ui/hotel): search by city, dates, keyword, site, brand, star and price; filters and
 * place suggestions; detail and rate plans priced night by night for the chosen dates; the
 * calendar of free rooms; server time; booking check, pre-order (with price change), order create
 * and company pay; campaigns and special requests.
 *
 * Hotels come from data/hotel_hotels.json: each has its city, district (site type 18), business
 * zone (11), station (12, 0 for none), brand, star_rated ("0" economy .. "3" five star), rooms and
 * their plans. A plan's nightly price is its base_price, 20% more on Friday and Saturday nights; a
 * hotel is full on the weekdays in full_weekdays (1 Monday .. 7 Sunday). Agreement plans show only
 * to the companies in the hotel's agreement_companies. A plan's book_price_delta is added at
 * booking time, as a vendor whose price changed since the list was shown (the pre-order then
 * answers the price change, category 151020).
 *
 * Orders are kept in the Store table "hotel_orders" (the whole request plus order_id, user_id,
 * company_id, order_type, status) and listed in "order_list_hotel" for the order centre.
 */
public class HotelRoutes {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final int PAGE_SIZE = 10;
    static final long PRICE_CHANGED = 151020;
    static final long CONTACT_PHONE_ERROR = 1000120;
    /** Order status: waiting for payment, paid. */
    static final int UNPAID = 1;
    static final int PAID = 2;

    public static void install() {
        Routes.register("/business/hotel/search", req -> search(req, false));
        Routes.register("/business/hotel/enterprise/search", req -> search(req, true));
        Routes.register("/business/hotel/searchItem", HotelRoutes::filterItems);
        Routes.register("/business/hotel/enterprise/hashotel", HotelRoutes::hasEnterpriseHotel);
        Routes.register("/business/hotel/query/one/rateplan", req -> detail(req, req.param("code"), false, true));
        Routes.register("/business/hotel/enterprise/query/one/rateplan", req -> detail(req, req.param("code"), true, true));
        Routes.register("/business/hotel/query/one/{code}", req -> detail(req, req.pathVar("code"), false, false));
        Routes.register("/business/hotel/enterprise/query/one/{code}", req -> detail(req, req.pathVar("code"), true, false));
        Routes.register("/business/hotel/calendar/date", HotelRoutes::calendar);
        Routes.register("/search/api/v1/hotel/{city}/recommends", HotelRoutes::recommends);
        Routes.register("/search/api/v1/hotel/{city}/site/{type}", HotelRoutes::sites);
        Routes.register("/search/api/v1/hotel/{city}/suggest", HotelRoutes::suggest);
        Routes.register("/saas/rules/hotel/info", HotelRoutes::ruleInfo);
        Routes.register("/saas/order/check/hotelPri", ApprovalRoutes::tripCheck);
        Routes.register("/v1/api/hotel/check_day", HotelRoutes::checkDay);
        Routes.register("/v1/api/hotel/pre_order", req -> preOrder(req, false));
        Routes.register("/v1/api/hotel/pre_order_private", req -> preOrder(req, true));
        Routes.register("/v1/api/hotel/special_config", req -> Data.object("hotel_special.json"));
        Routes.register("/v1/api/hotel/order/create", HotelRoutes::createOrder);
        Routes.register("/v1/api/hotel/order/pay", HotelRoutes::payOrder);
        Routes.register("/campaign/hotel/campaign_list", HotelRoutes::campaignList);
        Routes.register("/campaign/hotel/campaign_detail", HotelRoutes::campaignDetail);
        Routes.register("/system/timestamp", req -> {
            JSONObject out = new JSONObject(true);
            out.put("timestamp", System.currentTimeMillis());
            return out;
        });
    }

    // ---- hotels, dates, prices ----

    static List<JSONObject> hotels() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : Data.array("hotel_hotels.json")) out.add((JSONObject) o);
        return out;
    }

    static JSONObject hotel(String code) {
        for (JSONObject h : hotels()) {
            if (h.getString("code").equals(code)) return h;
        }
        return null;
    }

    /** A city code as the hotel city list gives it (the list's id) turned into the area code the hotels carry. */
    static String areaCode(String cityCode) {
        for (Object o : Data.array("train_cities.json")) {
            JSONObject c = (JSONObject) o;
            if (cityCode.equals(c.getString("id"))) return c.getString("city_code");
        }
        return cityCode;
    }

    static boolean inCity(JSONObject h, String cityCode, String cityName) {
        if (cityCode != null && !cityCode.isEmpty() && !"null".equals(cityCode)) {
            return areaCode(cityCode).equals(h.getString("city_code"))
                    || (cityName != null && !cityName.isEmpty() && cityName.startsWith(h.getString("city_name")));
        }
        return cityName == null || cityName.isEmpty() || cityName.startsWith(h.getString("city_name"));
    }

    static LocalDate day(String s, LocalDate def) {
        try {
            return LocalDate.parse(s.trim().substring(0, 10), DAY);
        } catch (Exception e) {
            return def;
        }
    }

    /** The nights from begin to end (end excluded); one night when end is not after begin. */
    static List<LocalDate> nights(String begin, String end) {
        LocalDate from = day(begin, LocalDate.now());
        LocalDate to = day(end, from.plusDays(1));
        if (!to.isAfter(from)) to = from.plusDays(1);
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate d = from; d.isBefore(to); d = d.plusDays(1)) out.add(d);
        return out;
    }

    static double nightPrice(JSONObject plan, LocalDate d) {
        double base = plan.getDoubleValue("base_price");
        boolean weekend = d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY;
        return Math.round(weekend ? base * 1.2 : base);
    }

    static boolean full(JSONObject h, LocalDate d) {
        JSONArray days = h.getJSONArray("full_weekdays");
        return days != null && days.contains(d.getDayOfWeek().getValue());
    }

    static boolean free(JSONObject h, JSONObject plan, List<LocalDate> nights) {
        if (plan.getIntValue("rooms_left") <= 0) return false;
        for (LocalDate d : nights) {
            if (full(h, d)) return false;
        }
        return true;
    }

    static String companyId(Req req) {
        return req.user == null ? null : req.user.getString("company_id");
    }

    static boolean agreementFor(JSONObject h, String companyId) {
        JSONArray cs = h.getJSONArray("agreement_companies");
        return cs != null && companyId != null && cs.contains(companyId);
    }

    /** The plans of a room this request may see (agreement plans only for the hotel's companies). */
    static List<JSONObject> plans(JSONObject h, JSONObject room, String companyId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : room.getJSONArray("plans")) {
            JSONObject p = (JSONObject) o;
            if (!p.getBooleanValue("agreement") || agreementFor(h, companyId)) out.add(p);
        }
        return out;
    }

    static double average(JSONObject plan, List<LocalDate> nights) {
        double sum = 0;
        for (LocalDate d : nights) sum += nightPrice(plan, d);
        return sum / nights.size();
    }

    /** The lowest average nightly price over the plans this request may see. */
    static int minPrice(JSONObject h, List<LocalDate> nights, String companyId) {
        double min = Double.MAX_VALUE;
        for (Object r : h.getJSONArray("rooms")) {
            for (JSONObject p : plans(h, (JSONObject) r, companyId)) min = Math.min(min, average(p, nights));
        }
        return min == Double.MAX_VALUE ? 0 : (int) Math.round(min);
    }

    static boolean vacant(JSONObject h, List<LocalDate> nights, String companyId) {
        for (Object r : h.getJSONArray("rooms")) {
            for (JSONObject p : plans(h, (JSONObject) r, companyId)) {
                if (free(h, p, nights)) return true;
            }
        }
        return false;
    }

    static String starName(String star) {
        switch (star == null ? "" : star) {
            case "0":
                return "经济型";
            case "1":
                return "三星舒适";
            case "2":
                return "四星高档";
            case "3":
                return "五星豪华";
            default:
                return "";
        }
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static Double number(String s) {
        try {
            return s == null || s.isEmpty() || "null".equals(s) ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String p : s.split(",")) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    // ---- search ----

    /**
     * GET /business/hotel/search and /business/hotel/enterprise/search (HotelSearchRequest params,
     * page): HotelSearchResult {total_page, hotel_list}. The enterprise search lists only hotels
     * with an agreement price for the user's company.
     */
    static Object search(Req req, boolean enterprise) {
        String companyId = companyId(req);
        List<LocalDate> nights = nights(req.param("begin"), req.param("end"));
        String keyword = req.param("keyword");
        String code = req.param("code");
        List<String> brands = csv(req.param("brands"));
        List<String> stars = csv(req.param("star_rated"));
        Double priceFrom = number(req.param("price_from"));
        Double priceTo = number(req.param("price_to"));
        String siteType = req.param("site_type");
        String siteValue = req.param("site_value");
        Double lat = number(req.param("lat"));
        Double lng = number(req.param("lng"));
        Double radius = number(req.param("radius"));
        Double pointLat = number(req.param("point_lat"));
        Double pointLng = number(req.param("point_lng"));
        String campaign = req.param("campaign_id");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject h : hotels()) {
            if (!inCity(h, req.param("city_code"), req.param("city_name"))) continue;
            if (enterprise && !agreementFor(h, companyId)) continue;
            boolean byCode = code != null && !code.isEmpty() && !"null".equals(code);
            if (byCode && !code.equals(h.getString("code"))) continue;
            if (!byCode && keyword != null && !keyword.trim().isEmpty() && !matches(h, keyword.trim())) continue;
            if (!brands.isEmpty() && !brands.contains(h.getString("brand_id"))) continue;
            if (!stars.isEmpty() && !stars.contains(h.getString("star_rated"))) continue;
            if (campaign != null && !campaign.isEmpty()) {
                JSONArray cs = h.getJSONArray("campaign_ids");
                if (cs == null || !cs.contains(campaign)) continue;
            }
            if (siteType != null && siteValue != null && !siteValue.isEmpty()
                    && !siteValue.equals(h.getString(siteField(siteType)))) continue;
            int min = minPrice(h, nights, companyId);
            if (priceFrom != null && min < priceFrom) continue;
            if (priceTo != null && priceTo < 999999 && min > priceTo) continue;
            if (lat != null && lng != null && radius != null && radius > 0
                    && distance(lat, lng, h.getDoubleValue("lat"), h.getDoubleValue("lng")) > radius) continue;
            JSONObject item = listItem(h, nights, companyId);
            Double fromLat = pointLat != null ? pointLat : lat;
            Double fromLng = pointLng != null ? pointLng : lng;
            if (fromLat != null && fromLng != null) {
                double m = distance(fromLat, fromLng, h.getDoubleValue("lat"), h.getDoubleValue("lng"));
                item.put("distance_m", m);
                item.put("far_distance", m < 1000 ? "距您" + Math.round(m) + "米" : String.format("距您%.1f公里", m / 1000));
            }
            found.add(item);
        }
        sort(found, req.param("sort"));
        int size = req.intParam("page_size", PAGE_SIZE);
        if (size <= 0) size = PAGE_SIZE;
        int page = Math.max(1, req.intParam("page", 1));
        JSONArray list = Store.page(found, page, size);
        for (Object o : list) ((JSONObject) o).remove("distance_m");
        JSONObject out = new JSONObject(true);
        out.put("total_page", String.valueOf(Math.max(1, (found.size() + size - 1) / size)));
        out.put("hotel_list", list);
        return out;
    }

    static boolean matches(JSONObject h, String keyword) {
        for (String f : new String[]{"name", "address", "business_zone", "brand_name", "district_name", "station_name"}) {
            String v = h.getString(f);
            if (v != null && !v.isEmpty() && (v.contains(keyword) || keyword.contains(v))) return true;
        }
        return false;
    }

    static String siteField(String siteType) {
        if ("12".equals(siteType)) return "station_id";
        if ("18".equals(siteType)) return "district_id";
        return "zone_id";
    }

    /** sort 2 price up, 3 price down, 4 nearest first, 5 best score; anything else keeps the data order. */
    static void sort(List<JSONObject> rows, String sort) {
        Comparator<JSONObject> c = null;
        if ("2".equals(sort)) c = Comparator.comparingInt(r -> r.getIntValue("min_price"));
        else if ("3".equals(sort)) c = Comparator.comparingInt((JSONObject r) -> r.getIntValue("min_price")).reversed();
        else if ("4".equals(sort)) c = Comparator.comparingDouble(r -> r.containsKey("distance_m") ? r.getDoubleValue("distance_m") : Double.MAX_VALUE);
        else if ("5".equals(sort)) c = Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("score")).reversed();
        if (c != null) rows.sort(c);
    }

    /** A HotelItem of the result list. */
    static JSONObject listItem(JSONObject h, List<LocalDate> nights, String companyId) {
        JSONObject item = new JSONObject(true);
        for (String f : new String[]{"code", "name", "cover_photo", "address", "star_rated", "business_zone", "score",
                "evaluate", "lat", "lng", "has_WIFI", "has_parking_lot", "has_pool", "has_gym", "has_meetingroom"}) {
            if (h.containsKey(f)) item.put(f, h.get(f));
        }
        item.put("star_rated_display_name", starName(h.getString("star_rated")));
        item.put("min_price", minPrice(h, nights, companyId));
        item.put("has_vacant_rooms", vacant(h, nights, companyId));
        boolean agreement = agreementFor(h, companyId);
        item.put("has_arranged_price", agreement);
        JSONArray tags = new JSONArray();
        if (agreement) tags.add("协议价");
        if (h.getJSONArray("campaign_ids") != null) tags.add("特惠");
        item.put("tags", tags);
        return item;
    }

    /**
     * GET /business/hotel/searchItem (city_code, brand_id): the brand filter group of the city,
     * HotelFilterItem {name: the search param, display_name, type, info: [{spot_id, spot_name,
     * is_checked}]}; the brand_id given comes checked.
     */
    static Object filterItems(Req req) {
        Map<String, String> brands = new LinkedHashMap<>();
        for (JSONObject h : hotels()) {
            if (inCity(h, req.param("city_code"), null) && !h.getString("brand_id").isEmpty()) {
                brands.put(h.getString("brand_id"), h.getString("brand_name"));
            }
        }
        JSONArray out = new JSONArray();
        if (brands.isEmpty()) return out;
        List<String> checked = csv(req.param("brand_id"));
        JSONObject group = new JSONObject(true);
        group.put("name", "brands");
        group.put("display_name", "品牌");
        group.put("type", 2);
        group.put("is_limit", checked.isEmpty());
        JSONArray info = new JSONArray();
        for (Map.Entry<String, String> e : brands.entrySet()) {
            JSONObject b = new JSONObject(true);
            b.put("spot_id", e.getKey());
            b.put("spot_name", e.getValue());
            b.put("is_checked", checked.contains(e.getKey()));
            info.add(b);
        }
        group.put("info", info);
        out.add(group);
        return out;
    }

    /** GET /business/hotel/enterprise/hashotel: whether the company has agreement hotels, and the first city of them. */
    static Object hasEnterpriseHotel(Req req) {
        JSONObject out = new JSONObject(true);
        String companyId = req.param("company_id", companyId(req));
        for (JSONObject h : hotels()) {
            if (agreementFor(h, companyId)) {
                out.put("has_enterprise_price", true);
                JSONObject city = new JSONObject(true);
                city.put("city_code", h.getString("city_code"));
                city.put("city_name", h.getString("city_name"));
                out.put("enterprise_cities", city);
                return out;
            }
        }
        out.put("has_enterprise_price", false);
        return out;
    }

    // ---- detail and rate plans ----

    /**
     * GET /business/hotel/query/one/{code} and .../rateplan (code, begin, end): HotelDetailV2,
     * status 0; an unknown hotel answers status 1. The rate plan answer carries room_list priced
     * for the nights asked.
     */
    static Object detail(Req req, String code, boolean enterprise, boolean rates) {
        JSONObject h = hotel(code);
        JSONObject out = new JSONObject(true);
        String companyId = companyId(req);
        if (h == null || (enterprise && !agreementFor(h, companyId))) {
            out.put("status", 1);
            return out;
        }
        out.put("status", 0);
        for (String f : new String[]{"code", "name", "star_rated", "evaluate", "address", "business_zone", "cover_photo",
                "introduce", "tel", "lat", "lng", "city_code", "city_name", "brand_name", "photos"}) {
            out.put(f, h.get(f));
        }
        out.put("district_code", String.valueOf(h.get("district_id")));
        out.put("star_rated_display_name", starName(h.getString("star_rated")));
        out.put("room_count", h.getJSONArray("rooms").size());
        JSONObject more = new JSONObject(true);
        more.put("establishment_date", h.getString("establishment_date"));
        more.put("renovation_date", h.getString("renovation_date"));
        out.put("hotel_detail", more);
        JSONObject baidu = new JSONObject(true);
        baidu.put("lat", h.getString("lat"));
        baidu.put("lng", h.getString("lng"));
        out.put("baidu", baidu);
        JSONObject transport = new JSONObject(true);
        transport.put("desc", h.getString("station_name") == null ? "位于" + h.getString("business_zone") + "商圈"
                : "距" + h.getString("station_name") + "约1公里");
        out.put("transport", transport);
        JSONArray facility = new JSONArray();
        String[][] names = {{"has_WIFI", "免费WiFi"}, {"has_parking_lot", "停车场"}, {"has_pool", "游泳池"},
                {"has_gym", "健身房"}, {"has_meetingroom", "会议室"}};
        for (int i = 0; i < names.length; i++) {
            if (h.getBooleanValue(names[i][0])) {
                JSONObject f = new JSONObject(true);
                f.put("name", names[i][1]);
                f.put("code", i + 1);
                facility.add(f);
            }
        }
        out.put("facility", facility);
        JSONObject group = new JSONObject(true);
        group.put("name", "酒店设施");
        group.put("code", 1);
        group.put("facility", facility);
        JSONArray groups = new JSONArray();
        groups.add(group);
        out.put("detail_facility", groups);
        out.put("campaign_info", campaignInfo(h));
        if (rates) out.put("room_list", rooms(h, nights(req.param("begin"), req.param("end")), companyId, enterprise));
        return out;
    }

    static JSONArray campaignInfo(JSONObject h) {
        JSONArray out = new JSONArray();
        JSONArray ids = h.getJSONArray("campaign_ids");
        if (ids == null) return out;
        for (Object o : Data.array("hotel_campaigns.json")) {
            JSONObject c = (JSONObject) o;
            if (ids.contains(c.getString("campaign_id"))) {
                JSONObject i = new JSONObject(true);
                i.put("campaign_id", c.getString("campaign_id"));
                i.put("campaign_type", c.getIntValue("campaign_type"));
                i.put("campaign_title_desc", c.getString("campaign_title_desc"));
                i.put("campaign_short_desc", c.getString("campaign_short_desc"));
                out.add(i);
            }
        }
        return out;
    }

    static JSONArray rooms(JSONObject h, List<LocalDate> nights, String companyId, boolean enterprise) {
        JSONArray out = new JSONArray();
        for (Object o : h.getJSONArray("rooms")) {
            JSONObject r = (JSONObject) o;
            JSONArray plans = new JSONArray();
            double min = Double.MAX_VALUE;
            boolean anyFree = false;
            boolean agreement = false;
            for (JSONObject p : plans(h, r, companyId)) {
                JSONObject plan = plan(h, r, p, nights, 1, 0);
                plans.add(plan);
                min = Math.min(min, average(p, nights));
                anyFree |= plan.getBooleanValue("status");
                agreement |= p.getBooleanValue("agreement");
            }
            if (plans.isEmpty()) continue;
            JSONObject room = new JSONObject(true);
            for (String f : new String[]{"code", "name", "area", "bed_type", "floor", "room_info"}) room.put(f, r.get(f));
            room.put("min_price_by_room", String.valueOf(Math.round(min)));
            room.put("status", anyFree);
            room.put("has_arranged_price", agreement);
            JSONArray photos = h.getJSONArray("photos");
            room.put("images", photos.size() > 1 ? ((JSONObject) photos.get(1)).getJSONArray("images") : new JSONArray());
            room.put("plan_list", plans);
            out.add(room);
        }
        return out;
    }

    /** A HotelRoomPlanItem priced for the nights and rooms; delta is added to each night (booking-time change). */
    static JSONObject plan(JSONObject h, JSONObject r, JSONObject p, List<LocalDate> nights, int roomCount, double delta) {
        JSONObject plan = new JSONObject(true);
        plan.put("code", p.getString("code"));
        plan.put("name", p.getString("name"));
        plan.put("breakfast", p.getString("breakfast"));
        plan.put("pay_type", p.getIntValue("pay_type"));
        plan.put("vendor_id", p.getIntValue("vendor_id"));
        plan.put("vendor_name", p.getString("vendor_name"));
        plan.put("is_agreement", p.getBooleanValue("agreement"));
        plan.put("has_arranged_price", p.getBooleanValue("agreement"));
        plan.put("has_enterprise_price", p.getBooleanValue("agreement"));
        plan.put("min_booking_amount", 1);
        plan.put("max_booking_amount", Math.max(1, Math.min(5, p.getIntValue("rooms_left"))));
        plan.put("max_booking_days", p.getIntValue("max_booking_days"));
        plan.put("instant_confirm", true);
        plan.put("status", free(h, p, nights));
        JSONArray tags = new JSONArray();
        if (p.getBooleanValue("agreement")) tags.add("协议价");
        plan.put("tags", tags);
        JSONObject price = new JSONObject(true);
        price.put("room_code", r.getString("code"));
        price.put("plan_code", p.getString("code"));
        price.put("rule", p.getString("rule"));
        JSONObject tag = new JSONObject(true);
        tag.put("key", p.getIntValue("rule_key"));
        tag.put("tag", p.getIntValue("rule_key"));
        tag.put("value", p.getString("rule"));
        price.put("rule_tag", tag);
        price.put("room_count", p.getIntValue("rooms_left"));
        JSONArray list = new JSONArray();
        double total = 0;
        for (LocalDate d : nights) {
            double night = nightPrice(p, d) + delta;
            JSONObject n = new JSONObject(true);
            n.put("date", d.format(DAY));
            n.put("price", night);
            n.put("settlement_price", night);
            n.put("roomCount", roomCount);
            list.add(n);
            total += night * roomCount;
        }
        price.put("price_list", list);
        price.put("total_price", total);
        price.put("total_settlement_price", total);
        price.put("min_price", String.valueOf(Math.round(total / roomCount / nights.size())));
        plan.put("price", price);
        return plan;
    }

    /** GET /business/hotel/calendar/date (code, start_time, end_time): [{date, has_room}] a day. */
    static Object calendar(Req req) {
        JSONObject h = hotel(req.need("code"));
        if (h == null) throw new ApiError(404, "酒店不存在");
        LocalDate from = day(req.param("start_time"), LocalDate.now());
        LocalDate to = day(req.param("end_time"), from);
        if (to.isBefore(from)) to = from;
        LocalDate last = to.isAfter(from) ? to : from.plusDays(90);
        JSONArray out = new JSONArray();
        for (LocalDate d = from; !d.isAfter(last); d = d.plusDays(1)) {
            JSONObject day = new JSONObject(true);
            day.put("date", d.format(DAY));
            day.put("has_room", !full(h, d));
            out.add(day);
        }
        return out;
    }

    // ---- places ----

    /** The places of a city, from its hotels and hotel_places.json: type 11 business zones, 12 stations, 18 districts. */
    static Map<Integer, Map<Integer, String>> places(String city) {
        Map<Integer, Map<Integer, String>> out = new LinkedHashMap<>();
        out.put(11, new LinkedHashMap<>());
        out.put(12, new LinkedHashMap<>());
        out.put(18, new LinkedHashMap<>());
        for (JSONObject h : hotels()) {
            if (!inCity(h, city, city)) continue;
            out.get(11).put(h.getIntValue("zone_id"), h.getString("business_zone"));
            if (h.getIntValue("station_id") != 0) out.get(12).put(h.getIntValue("station_id"), h.getString("station_name"));
            out.get(18).put(h.getIntValue("district_id"), h.getString("district_name"));
        }
        // the city's other districts and stations, where no hotel of the data lies (hotel_places.json)
        for (Object o : Data.array("hotel_places.json")) {
            JSONObject c = (JSONObject) o;
            if (city == null || !(areaCode(city).equals(c.getString("city_code")) || city.startsWith(c.getString("city_name")))) continue;
            for (Integer type : out.keySet()) {
                JSONObject more = c.getJSONObject(String.valueOf(type));
                if (more == null) continue;
                for (String id : more.keySet()) out.get(type).putIfAbsent(Integer.valueOf(id), more.getString(id));
            }
        }
        return out;
    }

    static String typeName(int type) {
        return type == 11 ? "商业区" : type == 12 ? "机场车站" : "行政区";
    }

    static JSONObject site(int type, int id, String name) {
        JSONObject s = new JSONObject(true);
        s.put("siteType", type);
        s.put("siteValue", id);
        s.put("siteName", name);
        return s;
    }

    /** GET /search/api/v1/hotel/{city}/recommends (size): the city's place groups, at most size places each. */
    static Object recommends(Req req) {
        int size = Math.max(1, req.intParam("size", 8));
        JSONArray out = new JSONArray();
        for (Map.Entry<Integer, Map<Integer, String>> g : places(req.pathVar("city")).entrySet()) {
            if (g.getValue().isEmpty()) continue;
            JSONArray sites = new JSONArray();
            for (Map.Entry<Integer, String> e : g.getValue().entrySet()) {
                if (sites.size() < size) sites.add(site(g.getKey(), e.getKey(), e.getValue()));
            }
            JSONObject item = new JSONObject(true);
            item.put("type", g.getKey());
            item.put("typeName", typeName(g.getKey()));
            item.put("more", g.getValue().size() > size);
            item.put("sites", sites);
            out.add(item);
        }
        return out;
    }

    /** GET /search/api/v1/hotel/{city}/site/{type}: every place of the type in the city. */
    static Object sites(Req req) {
        int type;
        try {
            type = Integer.parseInt(req.pathVar("type"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "位置类型不正确");
        }
        JSONArray out = new JSONArray();
        Map<Integer, String> g = places(req.pathVar("city")).get(type);
        if (g != null) {
            for (Map.Entry<Integer, String> e : g.entrySet()) out.add(site(type, e.getKey(), e.getValue()));
        }
        return out;
    }

    /**
     * GET /search/api/v1/hotel/{city}/suggest (search_key): hotels (type 1, value its code), brands
     * (2, the brand id) and places (11, 12, 18) of the city whose names hold the key.
     */
    static Object suggest(Req req) {
        String key = req.param("search_key", "").trim();
        JSONArray out = new JSONArray();
        if (key.isEmpty()) return out;
        String city = req.pathVar("city");
        Map<String, String> brands = new LinkedHashMap<>();
        for (JSONObject h : hotels()) {
            if (!inCity(h, city, city)) continue;
            if (h.getString("name").contains(key)) out.add(keyword(1, h.getString("name"), h.getString("code"), h.getString("business_zone")));
            if (!h.getString("brand_id").isEmpty() && h.getString("brand_name").contains(key)) {
                brands.put(h.getString("brand_id"), h.getString("brand_name"));
            }
        }
        for (Map.Entry<String, String> b : brands.entrySet()) out.add(keyword(2, b.getValue(), b.getKey(), "品牌"));
        for (Map.Entry<Integer, Map<Integer, String>> g : places(city).entrySet()) {
            for (Map.Entry<Integer, String> e : g.getValue().entrySet()) {
                if (e.getValue().contains(key)) out.add(keyword(g.getKey(), e.getValue(), String.valueOf(e.getKey()), typeName(g.getKey())));
            }
        }
        return out;
    }

    static JSONObject keyword(int type, String name, String value, String ext) {
        JSONObject k = new JSONObject(true);
        k.put("type", type);
        k.put("name", name);
        k.put("value", value);
        k.put("extText", ext);
        return k;
    }

    // ---- rules, booking ----

    /**
     * POST /saas/rules/hotel/info (areaId): the hotel rule of the user's company, from the Store
     * table "hotel_rules" (row id = company id: price, level "0".."3"); no rule when there is none.
     * HotelRulesInfo.level lists the stars allowed ("0,1,2"), as the result screen names each.
     */
    static Object ruleInfo(Req req) {
        JSONObject rule = Store.get("hotel_rules", companyId(req));
        JSONObject out = new JSONObject(true);
        out.put("hotelPriceFlag", rule != null && rule.getIntValue("price") > 0);
        out.put("levelFlag", rule != null && rule.getString("level") != null);
        out.put("price", rule == null ? 0 : rule.getIntValue("price"));
        // the stars allowed: the rule's level and those below it, e.g. level "2" gives "0,1,2"
        String level = rule == null ? null : rule.getString("level");
        StringBuilder stars = new StringBuilder();
        for (int i = 0; level != null && i <= Integer.parseInt(level); i++) stars.append(i == 0 ? "" : ",").append(i);
        out.put("level", level == null ? null : stars.toString());
        StringBuilder msg = new StringBuilder();
        if (out.getBooleanValue("hotelPriceFlag")) msg.append("每间夜不超过¥").append(out.getIntValue("price"));
        if (out.getBooleanValue("levelFlag")) {
            if (msg.length() > 0) msg.append("，");
            msg.append(starName(rule.getString("level"))).append("及以下");
        }
        out.put("ruleMsg", msg.toString());
        return out;
    }

    /** GET /v1/api/hotel/check_day (begin_date, price, is_recommend): no reasons needed, unless the stay starts before today. */
    static Object checkDay(Req req) {
        LocalDate begin = day(req.need("begin_date"), null);
        if (begin == null) throw new ApiError(400, "入住日期不正确");
        if (begin.isBefore(LocalDate.now())) throw new ApiError(400, "入住日期不能早于今天");
        return new JSONArray();
    }

    static JSONObject order(Req req) {
        JSONObject o = req.jsonObject();
        if (req.param("param") != null) o = JSON.parseObject(req.param("param"));
        return o;
    }

    /** The hotel, room and plan an order request names; ApiError 151015 when one is gone. */
    static JSONObject[] booked(JSONObject o) {
        JSONObject h = hotel(o.getString("hotel_code"));
        if (h != null) {
            for (Object r : h.getJSONArray("rooms")) {
                JSONObject room = (JSONObject) r;
                if (!room.getString("code").equals(o.getString("room_code"))) continue;
                for (Object p : room.getJSONArray("plans")) {
                    if (((JSONObject) p).getString("code").equals(o.getString("plan_code"))) {
                        return new JSONObject[]{h, room, (JSONObject) p};
                    }
                }
            }
        }
        throw new ApiError(100011, "该房型已不可预订，请选择其他房型", 0, categoryError(151015, "房型不可订", "该房型已不可预订，请选择其他房型"));
    }

    static JSONObject categoryError(int category, String title, String msg) {
        JSONObject e = new JSONObject(true);
        e.put("err_category", category);
        JSONObject info = new JSONObject(true);
        info.put("title", title);
        info.put("msg", msg);
        e.put("msg_info", info);
        return e;
    }

    /**
     * Checks an order request (HotelCreateOrderRequest) against the hotel as it is now: room count,
     * guests, contact phone, free rooms, and the total against the price the server counts
     * (delta included); a different total answers category 151020 with the changed nights.
     * Returns the server's total.
     */
    static double check(JSONObject o) {
        JSONObject[] b = booked(o);
        JSONObject h = b[0];
        JSONObject p = b[2];
        List<LocalDate> nights = nights(o.getString("check_in_date"), o.getString("checkout_date"));
        int rooms = o.getIntValue("room_count");
        if (rooms <= 0) rooms = 1;
        if (rooms > p.getIntValue("rooms_left")) throw new ApiError(100011, "房间数量不足，最多可订" + p.getIntValue("rooms_left") + "间");
        if (nights.size() > p.getIntValue("max_booking_days")) {
            throw new ApiError(100011, "此价格下入住天数不能超过" + p.getIntValue("max_booking_days") + "天");
        }
        if (!free(h, p, nights)) throw new ApiError(100011, "所选日期已满房", 0, categoryError(151010, "已满房", "所选日期已满房，请选择其他日期或房型"));
        JSONArray guests = o.getJSONArray("guests");
        if (guests == null || guests.isEmpty()) throw new ApiError(100011, "请填写入住人");
        String phone = o.getString("contact_phone_no");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(CONTACT_PHONE_ERROR, "请输入正确的联系人手机号");
        double delta = p.getDoubleValue("book_price_delta");
        JSONObject now = plan(h, b[1], p, nights, rooms, delta);
        double total = now.getJSONObject("price").getDoubleValue("total_price");
        double asked = o.getDoubleValue("total_price");
        if (Math.abs(total - asked) > 0.001) {
            JSONObject data = categoryError(151020, "价格变动", "您预订的房型价格发生变动，是否继续预订？");
            JSONObject md = new JSONObject(true);
            md.put("plan_code", p.getString("code"));
            md.put("vendor_id", p.getIntValue("vendor_id"));
            md.put("old_total_price", asked);
            md.put("new_total_price", total);
            md.put("old_total_settlement_price", asked);
            md.put("new_total_settlement_price", total);
            md.put("old_total_settlement_price_show", asked);
            md.put("new_total_settlement_price_show", total);
            md.put("old_price_avg", asked / rooms / nights.size());
            md.put("new_price_avg", total / rooms / nights.size());
            md.put("old_settlement_price_avg", asked / rooms / nights.size());
            md.put("new_settlement_price_avg", total / rooms / nights.size());
            JSONArray changed = new JSONArray();
            JSONArray all = new JSONArray();
            for (int i = 0; i < nights.size(); i++) {
                LocalDate d = nights.get(i);
                double old = nightPrice(p, d);
                double price = old + delta;
                JSONObject a = new JSONObject(true);
                a.put("date", d.format(DAY));
                a.put("price", price);
                a.put("settlement_price", price);
                all.add(a);
                if (price != old) {
                    JSONObject c = new JSONObject(true);
                    c.put("date", d.format(DAY));
                    c.put("old_price", old);
                    c.put("price", price);
                    c.put("old_settlement_price", old);
                    c.put("settlement_price", price);
                    c.put("room_count", rooms);
                    changed.add(c);
                }
            }
            md.put("change_price_list", changed);
            md.put("all_price_list", all);
            data.put("msg_data", md);
            throw new ApiError(PRICE_CHANGED, "价格变动", 0, data);
        }
        return total;
    }

    /** POST /v1/api/hotel/pre_order(_private) (HotelCreateOrderRequest JSON): PreHotelOrderResult. */
    static Object preOrder(Req req, boolean personal) {
        JSONObject o = order(req);
        double total = check(o);
        JSONArray coupons = ReportRoutes.usableCoupons(11, total);
        double off = ReportRoutes.couponOff(ReportRoutes.chosenCoupon(coupons, o.getString("use_coupon"), true), total);
        JSONObject out = new JSONObject(true);
        out.put("need_apply", false);
        out.put("total_settlement_price", total - off + TrainRoutes.insurance(o));
        out.put("coupon_discount_amount", off == 0 ? "0" : String.valueOf(off));
        out.put("coupon_list", coupons);
        return out;
    }

    /**
     * POST /v1/api/hotel/order/create (param: the request JSON, order_type 1 company / 2 private):
     * HotelCreateOrderResult {order_id, over_time, person_pay_flag}. A private order is paid by the
     * person (cashier); a company order by the company (order/pay).
     */
    static Object createOrder(Req req) {
        JSONObject o = order(req);
        double total = check(o);
        total -= ReportRoutes.couponOff(ReportRoutes.chosenCoupon(ReportRoutes.usableCoupons(11, total), o.getString("use_coupon"), false), total);
        int type = req.intParam("order_type", o.getIntValue("order_type") == 0 ? 1 : o.getIntValue("order_type"));
        JSONObject rule = type == 2 ? null : RuleRoutes.ownRule(req, RuleRoutes.HOTEL);
        double limit = rule == null ? 0 : rule.getDoubleValue("globalPrice") > 0 ? rule.getDoubleValue("globalPrice") : rule.getDoubleValue("otherTierPrice");
        double night = total / Math.max(1, nights(o.getString("check_in_date"), o.getString("checkout_date")).size()) / Math.max(1, o.getIntValue("room_count"));
        ApprovalRoutes.overRule(req, o, "hotel", limit > 0 && night > limit ? "每间夜价格超出酒店规则上限¥" + limit : null);
        total += TrainRoutes.insurance(o);
        JSONObject[] b = booked(o);
        JSONObject row = new JSONObject(true);
        row.putAll(o);
        row.put("id", null);
        row.put("user_id", req.userId());
        row.put("company_id", companyId(req));
        row.put("order_type", type);
        row.put("total_price", total);
        row.put("status", UNPAID);
        row.put("hotel_name", b[0].getString("name"));
        row.put("hotel_address", b[0].getString("address"));
        // the insurances posted (category, unit price, insured ids), named as the hotel's insurance list names them
        for (Object kind : IntlRoutes.options().getJSONObject("insurances").getJSONArray("11")) {
            for (Object i : row.getJSONArray("insurance_info") == null ? new JSONArray() : row.getJSONArray("insurance_info")) {
                if (((JSONObject) kind).getIntValue("category_code") == ((JSONObject) i).getIntValue("category_code")) {
                    ((JSONObject) i).put("category_name", ((JSONObject) kind).getString("category_name"));
                }
            }
        }
        LocalDateTime overTime = LocalDateTime.now().plusMinutes(30);
        row.put("over_time", overTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Store.put("hotel_orders", row, "HO");
        String id = row.getString("id");
        ApprovalRoutes.fileMid(req, o, id);
        row.put("order_id", id);
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("order_id", id);
        item.put("user_id", req.userId());
        item.put("company_id", companyId(req));
        item.put("hotel_name", b[0].getString("name"));
        item.put("hotel_address", b[0].getString("address"));
        item.put("checkin_date", millis(o.getString("check_in_date")));
        item.put("checkout_date", millis(o.getString("checkout_date")));
        item.put("employee_name", req.user == null ? "" : req.user.getString("name"));
        JSONArray guests = new JSONArray();
        for (Object g : o.getJSONArray("guests")) {
            JSONObject n = new JSONObject(true);
            n.put("name", ((JSONObject) g).getString("name"));
            guests.add(n);
        }
        item.put("guests", guests);
        item.put("price", total);
        item.put("total_price_str", "¥" + String.format("%.2f", total));
        item.put("is_external_order", 0);
        listState(item, UNPAID);
        Store.put("order_list_hotel", item);
        JSONObject out = new JSONObject(true);
        out.put("order_id", id);
        out.put("over_time", row.getString("over_time"));
        out.put("person_pay_flag", type == 2);
        return out;
    }

    static void listState(JSONObject item, int status) {
        item.put("status", status);
        item.put("state", status);
        item.put("status_name", status == PAID ? "已支付" : "待支付");
        item.put("status_color", status == PAID ? "#4BC911" : "#FF8E22");
    }

    static long millis(String day) {
        LocalDate d = day(day, LocalDate.now());
        return d.atStartOfDay(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
    }

    /** POST /v1/api/hotel/order/pay (order_id): the company pays its own unpaid company order. */
    static Object payOrder(Req req) {
        JSONObject row = Store.get("hotel_orders", req.need("order_id"));
        if (row == null || !req.userId().equals(row.getString("user_id"))) throw new ApiError(404, "订单不存在");
        if (row.getIntValue("order_type") == 2) throw new ApiError(100011, "因私订单请通过收银台支付");
        if (row.getIntValue("status") == PAID) throw new ApiError(100011, "订单已支付");
        if (!Store.charge(row.getString("company_id"), row.getDoubleValue("total_price"))) {
            throw new ApiError(100901, "企业余额不足，可改为因私预订", 0, categoryError(153010, "余额不足", "企业余额不足，可改为因私预订"));
        }
        paid(row);
        return Reply.ok(null, "支付成功");
    }

    /** The order and its row in the order centre read paid. */
    static void paid(JSONObject row) {
        row.put("status", PAID);
        JSONObject item = Store.get("order_list_hotel", row.getString("id"));
        if (item != null) listState(item, PAID);
    }

    // ---- campaigns ----

    static long lastMillis(JSONObject c) {
        LocalDateTime end = LocalDateTime.parse(c.getString("end_date"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        long left = end.atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli() - System.currentTimeMillis();
        return Math.max(0, left);
    }

    /** GET /campaign/hotel/campaign_list (business_type): the running campaigns [{campaign_id, campaign_image, campaign_type}]. */
    static Object campaignList(Req req) {
        JSONArray out = new JSONArray();
        for (Object o : Data.array("hotel_campaigns.json")) {
            JSONObject c = (JSONObject) o;
            String type = req.param("business_type");
            if (lastMillis(c) <= 0 || (type != null && !type.equals(c.getString("business_type")))) continue;
            JSONObject item = new JSONObject(true);
            item.put("campaign_id", c.getString("campaign_id"));
            item.put("campaign_image", c.getString("campaign_image"));
            item.put("campaign_type", c.getIntValue("campaign_type"));
            out.add(item);
        }
        return out;
    }

    /** GET /campaign/hotel/campaign_detail (campaign_id): HotelCampaignInfo with the time left and the cities of its hotels. */
    static Object campaignDetail(Req req) {
        String id = req.need("campaign_id");
        for (Object o : Data.array("hotel_campaigns.json")) {
            JSONObject c = (JSONObject) o;
            if (!id.equals(c.getString("campaign_id"))) continue;
            JSONObject out = new JSONObject(true);
            out.put("campaign_title", c.getString("campaign_title"));
            out.put("campaign_desc", c.getString("campaign_desc"));
            out.put("campaign_image", c.getString("campaign_image"));
            out.put("campaign_last_millis", lastMillis(c));
            Map<String, String> cities = new LinkedHashMap<>();
            for (JSONObject h : hotels()) {
                JSONArray ids = h.getJSONArray("campaign_ids");
                if (ids != null && ids.contains(id)) cities.put(h.getString("city_code"), h.getString("city_name"));
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> e : cities.entrySet()) {
                JSONObject city = new JSONObject(true);
                city.put("id", e.getKey());
                city.put("name", e.getValue());
                list.add(city);
            }
            out.put("campaign_citys", list);
            return out;
        }
        throw new ApiError(404, "活动不存在");
    }
}
