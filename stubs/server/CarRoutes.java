package server;

import static server.Reply.keyValue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Car hailing (ui/car): places (data/car_places.json, plus the user's home and company in Store
 * "car_address"), estimates computed from the distance between the two points and the car types
 * of data/car_types.json, car orders (Store "car_orders", also listed in "order_list_car") whose
 * status moves on as the app polls (300 waiting, 400 driver coming, 410 arrived, 500 on the way,
 * 600 ended), cancel, airport shuttle (data/car_airports.json, data/car_flights.json), rule and
 * cashier answers. Pay answers unpaid.
 */
public class CarRoutes {

    /** Status a car order passes through; one step every STEP polls of taken_info / ongoing. */
    static final int[] FLOW = {300, 400, 410, 500, 600};
    static final int STEP = 2;

    public static void install() {
        Routes.register("/taxi/suggest", req -> {
            String city = trimCity(req.param("city", ""));
            JSONArray rows = new JSONArray();
            for (Object o : Data.search(Data.array("car_places.json"), req.param("input"), "displayname", "address")) {
                JSONObject p = (JSONObject) o;
                if (city.isEmpty() || trimCity(p.getString("city")).equals(city)) rows.add(p);
            }
            JSONObject out = new JSONObject(true);
            out.put("place_list", rows);
            return out;
        });
        Routes.register("/taxi/address/insert", req -> {
            int type = req.intParam("type", 1);
            JSONObject row = new JSONObject(true);
            row.put("id", req.userId() + "-" + type);
            row.put("user_id", req.userId());
            row.put("type", type);
            for (String k : new String[]{"displayname", "address", "area", "city"}) row.put(k, req.param(k));
            row.put("lat", Double.parseDouble(req.param("lat", "0")));
            row.put("lng", Double.parseDouble(req.param("lng", "0")));
            Store.put("car_address", row);
            return new JSONObject();
        });
        Routes.register("/taxi/address/list", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject r : Store.listOf("car_address", req.userId())) {
                JSONObject l = new JSONObject(r);
                l.remove("id");
                l.remove("user_id");
                list.add(l);
            }
            JSONObject out = new JSONObject(true);
            out.put("address_list", list);
            return out;
        });
        Routes.register("/taxi/estimate_v2", CarRoutes::estimate);
        Routes.register("/taxi/order/create_multiple", CarRoutes::create);
        Routes.register("/taxi/order/taken_info", req -> takenInfo(poll(order(req))));
        Routes.register("/taxi/order/ongoing", req -> takenInfo(poll(order(req))));
        Routes.register("/taxi/order/recall", req -> {
            JSONObject o = order(req);
            o.put("status", 300);
            o.put("polls", 0);
            listRow(o);
            return new JSONObject();
        });
        Routes.register("/taxi/order/cancel", req -> {
            JSONObject o = order(req);
            int status = o.getIntValue("status");
            if (status >= 500) throw new ApiError(100701, "行程已开始，无法取消");
            JSONObject out = new JSONObject(true);
            if (status >= 400 && !"true".equals(req.param("force"))) {
                out.put("cost", 5);
                out.put("message", "司机已接单，现在取消需支付5元取消费，是否取消？");
                return out;
            }
            o.put("cancel_fee", status >= 400 ? 5 : 0);
            o.put("status", 610);
            listRow(o);
            out.put("cost", 0);
            out.put("message", "订单已取消");
            return out;
        });
        Routes.register("/car_biz/taxi/add/dida/tipping", req -> {
            JSONObject o = order(req);
            o.put("tipping", req.intParam("tipping", 0));
            return new JSONObject();
        });
        Routes.register("/taxi/dida/tipping", req -> {
            JSONObject out = new JSONObject(true);
            out.put("list", JSONArray.parseArray("[0,5,10,15,20]"));
            out.put("tipping_enable", "1");
            return out;
        });
        Routes.register("/car_biz/taxi/check/dida", req -> new JSONObject());
        Routes.register("/taxi/order/ongoingOrder", req -> ongoingOrders(req, 1));
        Routes.register("/car_biz/taxi/order/person/ongoingOrder", req -> ongoingOrders(req, 2));
        Routes.register("/taxi/order/detail", req -> detail(order(req)));
        Routes.register("/saas/car/rules/employee/rule/detail", req -> {
            JSONObject out = new JSONObject(true);
            out.put("employeeRuleInfo", rule(req));
            return out;
        });
        Routes.register("/car_biz/v2/orders/taxi/type", req -> {
            JSONObject out = new JSONObject(true);
            JSONArray taxiType = new JSONArray();
            JSONArray supplier = new JSONArray();
            java.util.Set<Integer> vendors = new java.util.HashSet<>();
            for (Object t : Data.array("car_types.json")) {
                JSONObject type = (JSONObject) t;
                taxiType.add(keyValue(type.getIntValue("code"), type.getString("name")));
                for (Object v : type.getJSONArray("vendors")) {
                    JSONObject vendor = (JSONObject) v;
                    if (vendors.add(vendor.getIntValue("vendor_id"))) {
                        supplier.add(keyValue(vendor.getIntValue("vendor_id"), vendor.getString("vendor_name")));
                    }
                }
            }
            JSONArray server = new JSONArray();
            String[] names = {"实时用车", "预约用车", "接机", "送机"};
            for (int i = 0; i < names.length; i++) server.add(keyValue(i, names[i]));
            out.put("taxi_type", taxiType);
            out.put("server_type", server);
            out.put("supplier_type", supplier);
            out.put("taxi_related", new JSONArray());
            return out;
        });
        Routes.register("/taxi/airportList", req -> {
            JSONArray list = new JSONArray();
            for (Object o : Data.array("car_airports.json")) {
                JSONObject a = (JSONObject) o;
                if (a.getString("city_id").equals(req.param("city_id"))) list.add(a);
            }
            JSONObject out = new JSONObject(true);
            out.put("airport_list", list);
            return out;
        });
        Routes.register("/taxi/airportCitylist", req -> {
            JSONArray cities = new JSONArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (Object o : Data.array("car_airports.json")) {
                JSONObject a = (JSONObject) o;
                if (!seen.add(a.getString("city_id"))) continue;
                JSONObject c = new JSONObject(true);
                c.put("name", a.getString("city"));
                c.put("area", a.getString("city_id"));
                c.put("pinyin", a.getString("pinyin"));
                c.put("jianpin", a.getString("pinyin").substring(0, 1));
                c.put("sort", a.getString("pinyin").substring(0, 1).toUpperCase());
                cities.add(c);
            }
            JSONObject out = new JSONObject(true);
            out.put("city_list", cities);
            out.put("hot_city_list", cities);
            return out;
        });
        Routes.register("/taxi/flightInfo", req -> {
            JSONArray list = new JSONArray();
            for (Object o : Data.array("car_flights.json")) {
                JSONObject f = (JSONObject) o;
                if (!f.getString("flight_no").equalsIgnoreCase(req.param("flight_no", "").trim())) continue;
                JSONObject out = new JSONObject(f);
                out.put("dep_date", req.param("dep_date"));
                // the app reads the times as yyyy-MM-dd HH:mm:ss (arrival tips, pick-up time)
                out.put("dep_time", req.param("dep_date") + " " + f.getString("dep_time") + ":00");
                out.put("arr_time", req.param("dep_date") + " " + f.getString("arr_time") + ":00");
                for (Object a : Data.array("car_airports.json")) {
                    JSONObject airport = (JSONObject) a;
                    if (airport.getString("code").equals(f.getString("arr_airport"))
                            && airport.getString("terminal_code").equals(f.getString("arr_terminal"))) {
                        out.put("arr_terminal_name", airport.getString("name"));
                        out.put("arr_terminal_lat", airport.getDoubleValue("lat"));
                        out.put("arr_terminal_lng", airport.getDoubleValue("lng"));
                    }
                }
                out.put("dep_fb_area_infos", JSONArray.parseArray("[{\"fb_area_code\":\"" + f.getString("dep_city_id")
                        + "\",\"fb_area_name\":\"" + f.getString("dep_city") + "\"}]"));
                out.put("arr_fb_area_infos", JSONArray.parseArray("[{\"fb_area_code\":\"" + f.getString("arr_city_id")
                        + "\",\"fb_area_name\":\"" + f.getString("arr_city") + "\"}]"));
                list.add(out);
            }
            if (list.isEmpty()) throw new ApiError(100801, "未查询到该航班信息");
            return list;
        });
        Routes.register("/cashier/pay/bqability/v2", req -> {
            JSONObject out = new JSONObject(true);
            out.put("fbbBalance", req.user.getIntValue("fbb_balance"));
            out.put("vouchersCanUseAmount", req.user.getIntValue("vouchers_amount"));
            return out;
        });
        Routes.register("/fbp/payment/order/create/v1", req -> {
            JSONObject o = Store.get("car_orders", req.param("personOrderNo"));
            if (o == null) throw new ApiError(100901, "订单不存在");
            JSONObject charge = new JSONObject(true);
            double total = o.getDoubleValue("total_price");
            double personal = o.getDoubleValue("personal_pay_price");
            charge.put("order_no", "P" + o.getString("order_id"));
            charge.put("subject", "用车订单");
            charge.put("body", o.getString("departure_name") + " - " + o.getString("arrival_name"));
            charge.put("currency", "cny");
            charge.put("amount", personal);
            charge.put("orderAmount", total);
            charge.put("companyAmount", total - personal);
            charge.put("companyCardAmount", 0);
            charge.put("companyActualAmount", total - personal);
            JSONObject out = new JSONObject(true);
            out.put("charge", charge);
            out.put("needPay", o.getBooleanValue("personal_paid") ? 1 : 0);
            return out;
        });
        // Shared with the other fill-order screens: a cost attribution stays valid while it has an id.
        Routes.register("/saas/cost/attribution/valid", req -> {
            if (req.param("id", "").isEmpty()) throw new ApiError(100301, "费用归属已失效，请重新选择");
            JSONObject out = new JSONObject(true);
            out.put("id", req.param("id"));
            out.put("category", req.intParam("category", 1));
            return out;
        });
        Routes.register("/fbp/payment/auth/sign/v1", req -> {
            JSONObject out = new JSONObject(true);
            out.put("needPay", 0);
            out.put("signInfo", "");
            return out;
        });
    }

    static String trimCity(String city) {
        return city == null ? "" : city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Straight-line distance in km between two points. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            throw new ApiError(100101, "请选择上车地点和目的地");
        }
    }

    /**
     * Prices of every car type and vendor for the trip: road distance (1.3 x straight line),
     * minutes at 30 km/h, price = (base + per_km * km + per_min * minutes) * vendor factor *
     * dynamic multiple, at least the base.
     */
    static Object estimate(Req req) {
        double km = 1.3 * km(number(req.param("flat")), number(req.param("flng")), number(req.param("tlat")), number(req.param("tlng")));
        int minutes = (int) Math.ceil(km / 30.0 * 60);
        JSONArray infos = new JSONArray();
        for (Object t : Data.array("car_types.json")) {
            JSONObject type = (JSONObject) t;
            JSONObject info = new JSONObject(true);
            info.put("code", type.getString("code"));
            info.put("name", type.getString("name"));
            info.put("rule", type.getString("rule"));
            info.put("tipping_enable", type.getString("tipping_enable") == null ? "0" : type.getString("tipping_enable"));
            info.put("tip", "0");
            JSONArray prices = new JSONArray();
            int i = 0;
            for (Object v : type.getJSONArray("vendors")) {
                JSONObject vendor = (JSONObject) v;
                double dynamic = vendor.getDoubleValue("dynamic");
                double plain = type.getDoubleValue("base") + type.getDoubleValue("per_km") * km + type.getDoubleValue("per_min") * minutes;
                double price = Math.round(Math.max(type.getDoubleValue("base"), plain * vendor.getDoubleValue("factor")) * dynamic * 100) / 100.0;
                JSONObject p = new JSONObject(true);
                p.put("vendor_id", vendor.getIntValue("vendor_id"));
                p.put("vendor_name", vendor.getString("vendor_name"));
                p.put("price", price);
                p.put("price_str", "约" + String.format("%.1f", price) + "元");
                p.put("min_price", price);
                p.put("dynamic_price", dynamic == 1.0 ? 0 : dynamic);
                p.put("dynamic_md5", dynamic == 1.0 ? "" : Integer.toHexString((type.getString("code") + vendor.getString("vendor_id") + dynamic).hashCode()));
                p.put("duration", 3 + (i++ * 2));
                p.put("desciption", "预计行驶" + String.format("%.1f", km) + "公里，" + minutes + "分钟");
                p.put("available", true);
                p.put("available_message", "");
                p.put("has_fast", i == 1);
                p.put("has_economize", vendor.getDoubleValue("factor") < 1.0);
                p.put("tip", "0");
                p.put("tipping_enable", info.getString("tipping_enable"));
                prices.add(p);
            }
            info.put("price_list", prices);
            infos.add(info);
        }
        JSONObject out = new JSONObject(true);
        out.put("city_area", req.param("arrival_city_id", req.param("city", "")));
        out.put("multiple_flag", 1);
        out.put("has_duration", 1);
        out.put("coupon_amount", 0);
        out.put("price_info", infos);
        return out;
    }

    static JSONObject rule(Req req) {
        JSONObject rule = req.user.getJSONObject("car_rule");
        if (rule != null) return rule;
        rule = new JSONObject(true);
        rule.put("taxiRule", true);
        rule.put("taxiRuleFlag", true);
        rule.put("exceedBuyType", 1);
        rule.put("priceLimitFlag", false);
        rule.put("personalPay", false);
        rule.put("priceLimit", 0);
        rule.put("allowShuttle", true);
        return rule;
    }

    /** A car order from the posted CarOrderRequest; the first chosen car of car_info_list is the one sent. */
    static Object create(Req req) {
        JSONObject r = req.jsonObject();
        if (r == null || r.getString("departure_lat") == null || r.getString("arrival_lat") == null) {
            throw new ApiError(100101, "请选择上车地点和目的地");
        }
        JSONArray cars = r.getJSONArray("car_info_list");
        if (cars == null || cars.isEmpty()) throw new ApiError(100102, "请选择车型");
        JSONObject car = cars.getJSONObject(0);
        double price = car.getDoubleValue("estimate_price");
        JSONObject rule = rule(req);
        if (rule.getBooleanValue("priceLimitFlag") && price > rule.getDoubleValue("priceLimit")
                && !r.getBooleanValue("exceeded") && rule.getIntValue("exceedBuyType") == 1) {
            throw new ApiError(100601, "预估价超出用车标准" + rule.getDoubleValue("priceLimit") + "元，请填写超标理由");
        }
        // over the limit where the rule lets the employee pay the rest: asked once (100016), then kept
        boolean personalPart = rule.getBooleanValue("priceLimitFlag") && price > rule.getDoubleValue("priceLimit")
                && rule.getBooleanValue("personalPay") && !r.getBooleanValue("has_person");
        if (personalPart && !r.getBooleanValue("personalpay_sumbit")) {
            JSONObject exceed = new JSONObject(true);
            exceed.put("is_exceed", true);
            exceed.put("exceed_msg", "预估价超出用车标准" + rule.getDoubleValue("priceLimit") + "元，超出部分需个人支付");
            throw new ApiError(100016, "超出用车标准", 0, exceed);
        }
        JSONObject o = new JSONObject(true);
        String id = Store.newId("C");
        o.put("id", id);
        o.put("order_id", id);
        o.put("user_id", req.userId());
        o.put("company_id", req.user.getString("company_id"));
        o.put("status", 300);
        o.put("polls", 0);
        o.put("type", r.getString("type"));
        o.put("order_type", r.getIntValue("order_type"));
        o.put("has_person", r.getBooleanValue("has_person"));
        // the insurances posted (category, unit price, insured ids), named as the car's insurance list names them
        JSONArray insured = r.getJSONArray("insurance_info") == null ? new JSONArray() : r.getJSONArray("insurance_info");
        for (Object kind : IntlRoutes.options().getJSONObject("insurances").getJSONArray("3")) {
            for (Object b : insured) {
                if (((JSONObject) kind).getIntValue("category_code") == ((JSONObject) b).getIntValue("category_code")) {
                    ((JSONObject) b).put("category_name", ((JSONObject) kind).getString("category_name"));
                }
            }
        }
        o.put("insurance_info", insured);
        o.put("custom_remark", r.getJSONArray("custom_remark"));
        for (String k : new String[]{"departure_name", "departure_address", "departure_city", "arrival_name",
                "arrival_address", "arrival_city", "passenger_name", "passenger_phone", "remark_reason", "remark_detail"}) {
            o.put(k, r.getString(k));
        }
        o.put("departure_lat", number(r.getString("departure_lat")));
        o.put("departure_lng", number(r.getString("departure_lng")));
        o.put("arrival_lat", number(r.getString("arrival_lat")));
        o.put("arrival_lng", number(r.getString("arrival_lng")));
        if (o.getString("passenger_name") == null) o.put("passenger_name", req.user.getString("name"));
        o.put("vendor_id", car.getIntValue("vendor_id"));
        o.put("vendor_name", vendorName(car.getIntValue("vendor_id")));
        o.put("spec_id", car.getIntValue("require_level"));
        o.put("estimate_price", price);
        if (personalPart) o.put("company_limit", rule.getDoubleValue("priceLimit"));
        o.put("order_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.put("schedule_time", r.getString("departure_time") == null ? o.getString("order_time") : r.getString("departure_time"));
        Store.put("car_orders", o);
        listRow(o);
        JSONObject out = new JSONObject(true);
        out.put("order_id", id);
        out.put("status", 300);
        out.put("dptLat", r.getString("departure_lat"));
        out.put("dptLng", r.getString("departure_lng"));
        out.put("detLat", r.getString("arrival_lat"));
        out.put("detLng", r.getString("arrival_lng"));
        out.put("departureName", r.getString("departure_name"));
        out.put("arrivalName", r.getString("arrival_name"));
        return out;
    }

    static String vendorName(int vendorId) {
        for (Object t : Data.array("car_types.json")) {
            for (Object v : ((JSONObject) t).getJSONArray("vendors")) {
                if (((JSONObject) v).getIntValue("vendor_id") == vendorId) return ((JSONObject) v).getString("vendor_name");
            }
        }
        return "";
    }

    static JSONObject order(Req req) {
        JSONObject o = Store.get("car_orders", req.param("order_id"));
        if (o == null || !o.getString("user_id").equals(req.userId())) throw new ApiError(100901, "订单不存在");
        return o;
    }

    /** One poll: an order still under way moves one status on every STEP polls; at 600 the price is fixed. */
    static JSONObject poll(JSONObject o) {
        int status = o.getIntValue("status");
        int at = indexOf(status);
        if (at >= 0 && at < FLOW.length - 1) {
            int polls = o.getIntValue("polls") + 1;
            o.put("polls", polls);
            if (polls % STEP == 0) {
                o.put("status", FLOW[at + 1]);
                if (FLOW[at + 1] == 600) {
                    double total = o.getDoubleValue("estimate_price") + o.getIntValue("tipping");
                    o.put("total_price", total);
                    o.put("personal_pay_price", o.getBooleanValue("has_person") ? total
                            : o.containsKey("company_limit") ? Math.round(Math.max(0, total - o.getDoubleValue("company_limit")) * 100) / 100.0 : 0);
                }
                listRow(o);
            }
        }
        return o;
    }

    static int indexOf(int status) {
        for (int i = 0; i < FLOW.length; i++) if (FLOW[i] == status) return i;
        return -1;
    }

    /** The driver: 2 km north-east of the boarding point when taken, coming closer at each status. */
    static JSONObject driver(JSONObject o) {
        int at = Math.max(0, indexOf(o.getIntValue("status")));
        double share = at <= 1 ? 0.02 : 0;
        JSONObject d = new JSONObject(true);
        d.put("driver_name", "王师傅");
        d.put("driver_phone", "13900001111");
        d.put("driver_card", "京B" + o.getString("order_id").substring(1) + "X");
        d.put("driver_car_type", "大众帕萨特");
        d.put("driver_car_color", "白色");
        d.put("driver_avatar", "");
        d.put("driver_order_count", 1286);
        d.put("dlat", o.getDoubleValue("departure_lat") + share);
        d.put("dlng", o.getDoubleValue("departure_lng") + share);
        return d;
    }

    static JSONObject takenInfo(JSONObject o) {
        int status = o.getIntValue("status");
        JSONObject t = new JSONObject(true);
        t.put("order_id", o.getString("order_id"));
        t.put("status", status);
        t.put("is_taken", status >= 400 && status != 610 ? "1" : "0");
        t.put("driver_num", status == 300 ? 3 : 1);
        t.put("vendor_id", o.getIntValue("vendor_id"));
        t.put("vendor_name", o.getString("vendor_name"));
        t.put("passenger_name", o.getString("passenger_name"));
        t.put("departure_time", o.getString("schedule_time"));
        t.put("wait_duration", o.getIntValue("polls") * 5);
        t.put("tipping", o.getIntValue("tipping"));
        JSONObject spec = new JSONObject(true);
        spec.put("id", o.getIntValue("spec_id"));
        spec.put("name", "");
        t.put("spec", spec);
        if (status >= 400 && status != 610) {
            JSONObject d = driver(o);
            t.put("driver_info", d);
            t.put("dlat", d.getString("dlat"));
            t.put("dlng", d.getString("dlng"));
        }
        if (o.containsKey("total_price")) t.put("price", String.valueOf(o.getDoubleValue("total_price")));
        return t;
    }

    /** The list item of the order centre (Store "order_list_car"), kept in step with the order. */
    static void listRow(JSONObject o) {
        JSONObject row = new JSONObject(true);
        row.put("id", o.getString("order_id"));
        row.put("user_id", o.getString("user_id"));
        row.put("company_id", o.getString("company_id"));
        row.put("state", o.getIntValue("status"));
        row.put("order_id", o.getString("order_id"));
        row.put("status", o.getIntValue("status"));
        row.put("status_info", statusInfo(o.getIntValue("status")));
        row.put("type", o.getIntValue("type"));
        row.put("passenger_name", o.getString("passenger_name"));
        row.put("departure_name", o.getString("departure_name"));
        row.put("departure_lat", o.getDoubleValue("departure_lat"));
        row.put("departure_lng", o.getDoubleValue("departure_lng"));
        row.put("arrival_name", o.getString("arrival_name"));
        JSONObject arrival = new JSONObject(true);
        arrival.put("name", o.getString("arrival_name"));
        arrival.put("tlat", o.getDoubleValue("arrival_lat"));
        arrival.put("tlng", o.getDoubleValue("arrival_lng"));
        row.put("arrival_place", arrival);
        row.put("vendor_name", o.getString("vendor_name"));
        row.put("order_time", o.getString("order_time"));
        row.put("schedule_time", o.getString("schedule_time"));
        double price = o.containsKey("total_price") ? o.getDoubleValue("total_price") : o.getDoubleValue("estimate_price");
        row.put("price", price);
        row.put("total_price_str", String.format("%.2f", price));
        JSONObject spec = new JSONObject(true);
        spec.put("id", o.getIntValue("spec_id"));
        row.put("spec", spec);
        Store.put("order_list_car", row);
    }

    static String statusInfo(int status) {
        switch (status) {
            case 300: return "等待接单";
            case 400: return "司机正在赶来";
            case 410: return "司机已到达";
            case 500: return "行程中";
            case 600: return "行程结束";
            case 610: return "已取消";
            default: return "处理中";
        }
    }

    /** Orders under way (300 to 500) and ended orders whose personal part is unpaid, of one order type. */
    static Object ongoingOrders(Req req, int orderType) {
        List<JSONObject> mine = Store.list("car_orders", o -> o.getString("user_id").equals(req.userId())
                && o.getIntValue("order_type") == orderType);
        JSONArray unpaid = new JSONArray();
        JSONObject first = null;
        int on = 0;
        for (JSONObject o : mine) {
            int s = o.getIntValue("status");
            if (s >= 300 && s <= 500) {
                on++;
                if (first == null) first = o;
            } else if (s == 600 && o.getDoubleValue("personal_pay_price") > 0 && !o.getBooleanValue("personal_paid")) {
                JSONObject u = new JSONObject(true);
                u.put("order_id", o.getString("order_id"));
                unpaid.add(u);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("has_on", on);
        if (first != null) out.put("order", Store.get("order_list_car", first.getString("order_id")));
        out.put("wait_pay_order_count", unpaid.size());
        out.put("wait_pay_order_list", unpaid);
        out.put("wait_person_pay_order_count", unpaid.size());
        out.put("wait_person_pay_order_list", unpaid);
        return out;
    }

    static Object detail(JSONObject o) {
        JSONObject d = new JSONObject(true);
        int status = o.getIntValue("status");
        d.put("order_id", o.getString("order_id"));
        d.put("status", status);
        d.put("status_info", statusInfo(status));
        d.put("type", o.getIntValue("type"));
        d.put("order_type", o.getIntValue("order_type"));
        d.put("passenger_name", o.getString("passenger_name"));
        d.put("order_time", o.getString("order_time"));
        d.put("schedule_time", o.getString("schedule_time"));
        d.put("remark_reason", o.getString("remark_reason"));
        d.put("remark_detail", o.getString("remark_detail"));
        d.put("custom_remark", o.getJSONArray("custom_remark"));
        JSONObject dep = new JSONObject(true);
        dep.put("name", o.getString("departure_name"));
        dep.put("address", o.getString("departure_address"));
        dep.put("dlat", o.getDoubleValue("departure_lat"));
        dep.put("dlng", o.getDoubleValue("departure_lng"));
        d.put("departure_place", dep);
        JSONObject arr = new JSONObject(true);
        arr.put("name", o.getString("arrival_name"));
        arr.put("address", o.getString("arrival_address"));
        arr.put("tlat", o.getDoubleValue("arrival_lat"));
        arr.put("tlng", o.getDoubleValue("arrival_lng"));
        d.put("arrival_place", arr);
        JSONObject spec = new JSONObject(true);
        spec.put("id", o.getIntValue("spec_id"));
        for (Object t : Data.array("car_types.json")) {
            if (((JSONObject) t).getIntValue("code") == o.getIntValue("spec_id")) spec.put("name", ((JSONObject) t).getString("name"));
        }
        d.put("spec", spec);
        // The booker: the user who called the car.
        JSONObject booker = Store.get("users", o.getString("user_id"));
        d.put("em_name", booker.getString("name"));
        d.put("em_tel", booker.getString("phone"));
        JSONObject vendor = new JSONObject(true);
        vendor.put("key", o.getIntValue("vendor_id"));
        vendor.put("value", o.getString("vendor_name"));
        d.put("vendor", vendor);
        if (status >= 400 && status != 610) {
            JSONObject driver = driver(o);
            d.put("driver_info", driver);
            d.put("tel", driver.getString("driver_phone"));
        }
        double total = o.containsKey("total_price") ? o.getDoubleValue("total_price") : o.getDoubleValue("cancel_fee");
        d.put("total_price", total);
        d.put("total_price_str", String.format("%.2f", total));
        // The fee lines of that total: the fare and dispatch fee of a finished ride, or the cancel fee.
        JSONArray fees = new JSONArray();
        if (o.containsKey("total_price")) {
            fees.add(fee("车费", o.getDoubleValue("estimate_price")));
            if (o.getIntValue("tipping") > 0) fees.add(fee("调度费", o.getIntValue("tipping")));
        } else if (o.getDoubleValue("cancel_fee") > 0) {
            fees.add(fee("取消费", o.getDoubleValue("cancel_fee")));
        }
        d.put("price_detail", fees);
        // each insurance with its insured persons, covering the ride's day, in force once a driver has taken it
        JSONObject kept = new JSONObject(true);
        kept.put("id", o.getString("order_id"));
        kept.put("insurance_info", o.getJSONArray("insurance_info"));
        kept.put("status", IntlRoutes.status(status >= 400 && status != 610 ? 2 : 1, ""));
        JSONObject day = new JSONObject(true);
        day.put("train_start_date", o.getString("schedule_time").substring(0, 10));
        day.put("train_end_date", o.getString("schedule_time").substring(0, 10));
        d.put("insurance_info", OrderRoutes.trainInsurances(null, kept, day));
        d.put("personal_pay_price", o.getDoubleValue("personal_pay_price"));
        d.put("company_pay_price", total - o.getDoubleValue("personal_pay_price"));
        d.put("need_personal", o.getDoubleValue("personal_pay_price") > 0 ? 1 : 0);
        d.put("is_personal_paied", o.getBooleanValue("personal_paid") ? 1 : 0);
        d.put("can_comment", status == 600);
        d.put("can_complaint", status == 600);
        // what OrderRoutes kept of the ride's complaint and comment ({score, content})
        d.put("is_complaint", o.get("complaint") != null);
        d.put("comment", o.getJSONObject("comment"));
        d.put("can_process", true);
        return d;
    }

    static JSONObject fee(String name, double amount) {
        JSONObject f = new JSONObject(true);
        f.put("name", name);
        f.put("amount", amount);
        return f;
    }
}
