package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall (ui/purchase, ui/newmall), meals (ui/meals) and takeaway (ui/food).
 *
 * Mall: products and categories come from data/shop_products.json and shop_categories.json; the
 * cart ("shop_cart": one row per user, order type and sku), delivery addresses
 * ("shop_mall_addresses"), orders ("shop_mall_orders", listed in "order_list_mall") and after-sale
 * services ("shop_after_sales", listed in "order_list_after_sale") are kept from what the app
 * posts. Freight is 8 yuan below 99 yuan of goods. A sku whose classify is 2 is a big item
 * (reserved delivery and installation dates), else a small one (delivery date and time range).
 *
 * Meals: restaurants from data/shop_restaurants.json; the pre-check applies the employee's meal
 * rule ("rule_dinner": dinner_frequency_limit_price per meal) and authority; orders go to
 * "shop_dinner_orders" and "order_list_dinner". Alipay stays unbound: binding needs the Alipay
 * sign-in, which answers cancelled here.
 *
 * Takeaway: the employee's addresses ("shop_food_addresses"), place search and nearby places from
 * data/shop_places.json, the company places of the takeaway rule ("rule_takeaway_places") and
 * orders ("shop_takeaway_orders", "order_list_takeaway").
 */
public class ShopRoutes {
    static final double FREE_FREIGHT_FROM = 99;
    static final double FREIGHT = 8;
    /** Stock states: in stock, sold out. */
    static final int IN_STOCK = 33;
    static final int SOLD_OUT = 34;
    static final long EXCEED_NEEDS_REASON = 100009;
    /** A mall order over the purchase rule: the write order asks for a reason (100601-100603) and submits again. */
    static final long PURCHASE_EXCEED_NEEDS_REASON = 100603;
    static final long TAKEAWAY_PLACE_NOT_ALLOWED = 100028;

    public static void install() {
        // ---- mall: categories, search, products ----
        Routes.register("/v1/api/mall/categories", req -> Data.array("shop_categories.json"));
        Routes.register("/mall_biz/mall/personal/getCategories", req -> personalCategories());
        Routes.register("/v1/api/mall/search", ShopRoutes::search);
        Routes.register("/search/api/v0/mall/search/page", ShopRoutes::search);
        Routes.register("/v1/api/mall/products/{id}", req -> productDetail(req, req.pathVar("id")));
        Routes.register("/mall_biz/mall/personal/queryAppSkuDetail/", req -> productDetail(req, req.need("sku_id")));
        // ---- new mall ----
        Routes.register("/stereo/open/config/private/mall/index", req -> Data.object("shop_mall_config.json"));
        Routes.register("/stereo/open/config/private/mall/recommend/goods", ShopRoutes::recommend);
        Routes.register("/stereo/open/config/private/mall/channel/goods", ShopRoutes::channel);
        // ---- cart ----
        Routes.register("/mall_biz/mall/cart/getCartItems", req -> cart(req, cartRows(req), null));
        Routes.register("/mall_biz/mall/cart/addItem", ShopRoutes::editCart);
        Routes.register("/mall_biz/mall/cart/setChecked", req -> {
            boolean checked = req.intParam("checked_type", 0) == 1;
            for (JSONObject row : cartRows(req)) row.put("checked", checked);
            return cart(req, cartRows(req), null);
        });
        Routes.register("/mall_biz/mall/cart/deleteItem", req -> {
            // One id, or several joined by commas.
            for (String id : req.need("id").split(",")) {
                JSONObject row = Store.get("shop_cart", id.trim());
                if (row == null || !row.getString("user_id").equals(req.userId())) throw new ApiError(404, "商品已不在购物车中");
            }
            for (String id : req.need("id").split(",")) Store.remove("shop_cart", id.trim());
            JSONObject out = cart(req, cartRows(req), null);
            out.remove("items");
            return out;
        });
        // ---- delivery addresses and regions ----
        Routes.register("/v1/api/mall/address/list", req -> new JSONArray(new ArrayList<Object>(Store.listOf("shop_mall_addresses", req.userId()))));
        Routes.register("POST /v1/api/mall/address", req -> saveAddress(req, null));
        Routes.register("POST /v1/api/mall/address/{id}", req -> saveAddress(req, req.pathVar("id")));
        Routes.register("GET /v1/api/mall/address/{id}", req -> {
            ownAddress(req, req.pathVar("id"));
            Store.remove("shop_mall_addresses", req.pathVar("id"));
            return new JSONObject();
        });
        Routes.register("/v1/api/mall/provinces", req -> Data.object("shop_regions.json").getJSONArray("provinces"));
        Routes.register("/v1/api/mall/cities/{id}", req -> regions("cities", req.pathVar("id")));
        Routes.register("/v1/api/mall/counties/{id}", req -> regions("counties", req.pathVar("id")));
        Routes.register("/v1/api/mall/towns/{id}", req -> regions("towns", req.pathVar("id")));
        // ---- orders and after-sale ----
        Routes.register("/v1/api/mall/order/pre_check", ShopRoutes::preOrder);
        Routes.register("/v1/api/mall/orders", ShopRoutes::bookOrder);
        Routes.register("/v1/api/mall/order/pay", ShopRoutes::payOrder);
        Routes.register("/v1/api/mall/after_sale/available", req -> {
            mallOrder(req, req.need("order_id"));
            JSONObject out = new JSONObject(true);
            out.put("service_type", codes("10", "退货", "20", "换货", "30", "维修"));
            out.put("pick_type", codes("4", "上门取件", "40", "客户发货", "7", "客户送货"));
            return out;
        });
        Routes.register("/v1/api/mall/after_sale/apply", ShopRoutes::applyAfterSale);
        Routes.register("/v1/api/mall/after_sale/express/submit", req -> {
            JSONObject sale = Store.get("shop_after_sales", req.need("afs_service_id"));
            if (sale == null || !sale.getString("user_id").equals(req.userId())) throw new ApiError(404, "售后单不存在");
            if (isEmpty(req.param("express_company")) || isEmpty(req.param("express_code"))) throw new ApiError(400, "请填写快递公司和快递单号");
            sale.put("express_company", req.param("express_company"));
            sale.put("express_code", req.param("express_code"));
            sale.put("freight_money", req.params.getDoubleValue("freight_money"));
            sale.put("deliver_date", req.param("deliver_date"));
            return new JSONObject();
        });
        Routes.register("/v1/api/mall/after_sale/detail", req -> afterSaleDetail(req, req.need("as_id")));
        // ---- meals ----
        Routes.register("/dinner/shops", ShopRoutes::restaurants);
        Routes.register("/dinner/shop/detail/{id}", req -> {
            JSONObject shop = restaurant(req.pathVar("id"));
            if (shop == null) throw new ApiError(404, "餐厅不存在");
            return shop;
        });
        Routes.register("/dinner/order/pre_check", ShopRoutes::dinnerPreCheck);
        Routes.register("/dinner/order/create", ShopRoutes::dinnerOrder);
        Routes.register("/dinner/user/alipay/check", req -> alipayUnbound());
        Routes.register("/uc/alipay/employee/relation/get", req -> alipayUnbound());
        // The sign for the Alipay sign-in; the sign-in itself answers cancelled (see alipayUnbound).
        Routes.register("POST /dinner/user/alipay/sign", req -> {
            JSONObject out = new JSONObject(true);
            out.put("sign", "target_id=" + Store.newId("AS") + "&sign_type=RSA2&sign=stand-in");
            return out;
        });
        // ---- takeaway ----
        Routes.register("/dinner/takeaway/employee/address/list/{company}", req -> new JSONArray(new ArrayList<Object>(Store.listOf("shop_food_addresses", req.userId()))));
        Routes.register("/dinner/takeaway/employee/address/add", req -> saveFoodAddress(req, false));
        Routes.register("/dinner/takeaway/employee/address/update", req -> saveFoodAddress(req, true));
        Routes.register("/dinner/takeaway/employee/address/delete/{id}", req -> {
            foodAddress(req, req.pathVar("id"));
            Store.remove("shop_food_addresses", req.pathVar("id"));
            return new JSONObject();
        });
        Routes.register("/business/common/map/v2/listMaps", ShopRoutes::searchPlaces);
        Routes.register("/business/common/map/v2/listAreas", ShopRoutes::nearbyPlaces);
        Routes.register("/saas_plus/takeaway/rules/locations_auth", req -> {
            JSONArray ids = takeawayPlaceIds(req);
            JSONObject out = new JSONObject(true);
            out.put("limitLocation", ids != null);
            out.put("takeawayLocationIds", ids == null ? new JSONArray() : ids);
            return out;
        });
        Routes.register("/saas/order/check/takeaway/address", ShopRoutes::checkTakeawayAddress);
        Routes.register("/dinner/takeaway/company/address/list", ShopRoutes::companyPlaces);
        Routes.register("/dinner/eleme/entrance/login", ShopRoutes::takeawayEntrance);
        Routes.register("/dinner/eleme/order/create", ShopRoutes::takeawayOrder);
    }

    // ---- helpers ----

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static JSONArray codes(String... pairs) {
        JSONArray out = new JSONArray();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            JSONObject c = new JSONObject(true);
            c.put("code", pairs[i]);
            c.put("name", pairs[i + 1]);
            out.add(c);
        }
        return out;
    }

    static JSONObject status(int key, String value) {
        JSONObject s = new JSONObject(true);
        s.put("key", key);
        s.put("value", value);
        return s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A moment as the backend writes it, in Beijing time, as the app reads times (DateUtil, GMT+8). */
    static String beijingTime(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8:00"));
        return f.format(new Date(millis));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The employee's rule of a kind (the Store table of RuleRoutes), or null when none applies. */
    static JSONObject ruleOf(Req req, String table) {
        for (JSONObject r : Store.list(table)) {
            JSONArray ids = r.getJSONArray("employee_ids");
            if (ids != null && ids.stream().anyMatch(id -> String.valueOf(id).equals(req.userId()))) return r;
        }
        return null;
    }

    /** Whether the employee may book this kind (RuleRoutes' "rule_authorities"; allowed until changed). */
    static boolean allowed(Req req, String flag) {
        JSONObject a = Store.get("rule_authorities", req.userId());
        return a == null || a.getBooleanValue(flag);
    }

    static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** "lng,lat" as the app sends a location, or null. */
    static double[] location(String lbs) {
        if (isEmpty(lbs) || !lbs.contains(",")) return null;
        try {
            String[] p = lbs.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- products ----

    static List<JSONObject> products() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : Data.array("shop_products.json")) out.add((JSONObject) o);
        return out;
    }

    static JSONObject product(String skuId) {
        for (JSONObject p : products()) {
            if (p.getString("sku_id").equals(skuId)) return p;
        }
        return null;
    }

    static int stockState(JSONObject p, int wanted) {
        return p.getIntValue("remain") >= Math.max(1, wanted) ? IN_STOCK : SOLD_OUT;
    }

    static JSONObject personalCategories() {
        JSONArray all = Data.array("shop_categories.json");
        JSONArray hot = new JSONArray();
        for (Object c : all) {
            for (Object s : ((JSONObject) c).getJSONArray("sub_categories")) {
                JSONArray third = ((JSONObject) s).getJSONArray("sub_categories");
                if (third != null && !third.isEmpty()) hot.add(third.get(0));
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("hotCategories", hot);
        out.put("allCategories", all);
        return out;
    }

    static boolean inCategory(JSONObject p, String code) {
        return code.equals(p.getString("category_code1")) || code.equals(p.getString("category_code2"))
                || code.equals(p.getString("category_code3"));
    }

    static List<String> multi(Req req, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) {
            Object v = req.params.get(k);
            if (v instanceof JSONArray) {
                for (Object x : (JSONArray) v) out.add(String.valueOf(x));
            } else if (v != null && !String.valueOf(v).isEmpty() && !"[]".equals(String.valueOf(v))) {
                for (String x : String.valueOf(v).replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                    if (!x.trim().isEmpty()) out.add(x.trim());
                }
            }
        }
        return out;
    }

    /** Search by query, category codes and brands; sort_by 1 price, 2 praise (order asc / desc). */
    static Object search(Req req) {
        String query = req.param("query");
        List<String> codes = multi(req, "category_codes", "category_code");
        List<String> brands = multi(req, "brand_names", "brand_name");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : products()) {
            if (!isEmpty(query) && !(p.getString("short_description").contains(query.trim())
                    || p.getString("brand_name").contains(query.trim()))) continue;
            if (!codes.isEmpty() && codes.stream().noneMatch(c -> inCategory(p, c))) continue;
            if (!brands.isEmpty() && !brands.contains(p.getString("brand_name"))) continue;
            found.add(p);
        }
        int sortBy = req.intParam("sort_by", 0);
        boolean desc = "desc".equalsIgnoreCase(req.param("order"));
        if (sortBy == 1 || sortBy == 2) {
            Comparator<JSONObject> by = sortBy == 1
                    ? Comparator.comparingDouble(p -> p.getDoubleValue("sale_price"))
                    : Comparator.comparingInt(p -> p.getIntValue("rate"));
            found.sort(desc ? by.reversed() : by);
        }
        int pageNum = req.intParam("page_num", 1);
        int pageSize = req.intParam("page_size", 10);
        JSONArray skus = new JSONArray();
        for (Object o : Store.page(found, pageNum, pageSize)) {
            JSONObject p = (JSONObject) o;
            JSONObject s = new JSONObject(true);
            s.put("sku_id", p.getLongValue("sku_id"));
            s.put("status", 1);
            s.put("brand_name", p.getString("brand_name"));
            s.put("short_description", p.getString("short_description"));
            s.put("image_path", p.getString("image"));
            s.put("evaluation", evaluation(p));
            s.put("sale_price", p.getDoubleValue("sale_price"));
            s.put("settlement_price", p.getDoubleValue("settlement_price"));
            s.put("has_gift", false);
            s.put("remain", p.getIntValue("remain"));
            s.put("stock_state_id", stockState(p, 1));
            skus.add(s);
        }
        JSONObject out = new JSONObject(true);
        out.put("total", found.size());
        out.put("page_size", pageSize);
        out.put("cur_page", pageNum);
        out.put("aggregation", aggregation(found));
        out.put("skus", skus);
        return out;
    }

    static JSONObject evaluation(JSONObject p) {
        JSONObject e = new JSONObject(true);
        e.put("rate", p.getIntValue("rate"));
        // Shares of all reviews (0.97 for 97%), as the app scales them by 100.
        e.put("positive_count", p.getIntValue("rate") / 100.0);
        e.put("mix_count", (100 - p.getIntValue("rate")) / 100.0);
        e.put("opposite_count", 0);
        return e;
    }

    /** The brands and categories (three levels) of the found products, with their counts. */
    static JSONObject aggregation(List<JSONObject> found) {
        Map<String, Integer> brandCount = new LinkedHashMap<>();
        for (JSONObject p : found) brandCount.merge(p.getString("brand_name"), 1, Integer::sum);
        JSONArray brands = new JSONArray();
        for (Map.Entry<String, Integer> b : brandCount.entrySet()) {
            JSONObject o = new JSONObject(true);
            o.put("brand_name", b.getKey());
            o.put("doc_count", b.getValue());
            brands.add(o);
        }
        JSONArray categories = new JSONArray();
        for (Object o : Data.array("shop_categories.json")) {
            JSONObject c1 = counted((JSONObject) o, found, "category_code1");
            if (c1 == null) continue;
            JSONArray subs = new JSONArray();
            for (Object s : ((JSONObject) o).getJSONArray("sub_categories")) {
                JSONObject c2 = counted((JSONObject) s, found, "category_code2");
                if (c2 == null) continue;
                JSONArray thirds = new JSONArray();
                for (Object t : ((JSONObject) s).getJSONArray("sub_categories")) {
                    JSONObject c3 = counted((JSONObject) t, found, "category_code3");
                    if (c3 != null) thirds.add(c3);
                }
                c2.put("sub_categories", thirds);
                subs.add(c2);
            }
            c1.put("sub_categories", subs);
            categories.add(c1);
        }
        JSONObject out = new JSONObject(true);
        out.put("categories_name", "分类");
        out.put("brand_name", "品牌");
        out.put("categories", categories);
        out.put("brand_names", brands);
        return out;
    }

    static JSONObject counted(JSONObject category, List<JSONObject> found, String field) {
        int n = 0;
        for (JSONObject p : found) {
            if (category.getString("category_code").equals(p.getString(field))) n++;
        }
        if (n == 0) return null;
        JSONObject c = new JSONObject(true);
        c.put("category_code", category.getIntValue("category_code"));
        c.put("describe", category.getString("describe"));
        c.put("doc_count", n);
        return c;
    }

    static Object productDetail(Req req, String skuId) {
        JSONObject p = product(skuId);
        if (p == null) throw new ApiError(404, "商品不存在或已下架");
        JSONObject d = new JSONObject(true);
        d.put("sku_id", p.getLongValue("sku_id"));
        d.put("status", 1);
        d.put("brand_name", p.getString("brand_name"));
        d.put("short_description", p.getString("short_description"));
        JSONObject category = new JSONObject(true);
        for (int i = 1; i <= 3; i++) category.put("category_code" + i, p.getIntValue("category_code" + i));
        d.put("category", category);
        d.put("sale_unit", p.getString("sale_unit"));
        d.put("weight", p.getString("weight"));
        d.put("product_area", p.getString("product_area"));
        d.put("ware_q_d", p.getString("short_description") + " x1");
        d.put("detail_info", "<table><tr><td>品牌</td><td>" + p.getString("brand_name") + "</td></tr><tr><td>产地</td><td>"
                + p.getString("product_area") + "</td></tr></table>");
        d.put("introduction", p.getString("introduction"));
        d.put("remain", p.getIntValue("remain"));
        d.put("remain_desc", p.getIntValue("remain") > 0 ? "有货" : "无货");
        d.put("is_seven_days_return", p.getString("is_seven_days_return"));
        d.put("vender_id", p.getIntValue("vender_id"));
        d.put("isfb_product", p.getBooleanValue("isfb_product"));
        JSONObject image = new JSONObject(true);
        image.put("main_path", p.getString("image"));
        JSONArray paths = new JSONArray();
        paths.add(p.getString("image"));
        image.put("detail_path_list", paths);
        d.put("image", image);
        d.put("evaluation", evaluation(p));
        d.put("sale_price", p.getDoubleValue("sale_price"));
        d.put("settlement_price", p.getDoubleValue("settlement_price"));
        JSONObject address = null;
        String addressId = req.param("address_id");
        if (!isEmpty(addressId)) {
            address = Store.get("shop_mall_addresses", addressId);
        } else {
            for (JSONObject a : Store.listOf("shop_mall_addresses", req.userId())) {
                if (a.getBooleanValue("is_default")) address = a;
            }
        }
        // The stock state is that of the chosen delivery address; without one there is no check.
        d.put("stock_state_id", address == null ? 0 : stockState(p, 1));
        if (address != null) d.put("mall_address", address);
        return d;
    }

    static JSONObject goods(JSONObject p) {
        JSONObject g = new JSONObject(true);
        g.put("skuId", p.getString("sku_id"));
        g.put("mainPath", p.getString("image"));
        g.put("shortDescription", p.getString("short_description"));
        g.put("isfbProduct", p.getBooleanValue("isfb_product"));
        g.put("evaluationRate", p.getIntValue("rate"));
        g.put("evaluateDescription", "好评率" + p.getIntValue("rate") + "%");
        g.put("markingPrice", p.getDoubleValue("sale_price"));
        g.put("parPrice", p.getDoubleValue("settlement_price"));
        return g;
    }

    static Object recommend(Req req) {
        List<JSONObject> all = products();
        all.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("rate")).reversed());
        JSONArray list = new JSONArray();
        for (Object o : Store.page(all, req.intParam("pageIndex", 1), req.intParam("pageSize", 20))) list.add(goods((JSONObject) o));
        JSONObject out = new JSONObject(true);
        out.put("title", "为你推荐");
        out.put("goodList", list);
        return out;
    }

    /** The goods of a channel: its target_id is a category code. */
    static Object channel(Req req) {
        String target = req.need("target_id");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : products()) {
            if (inCategory(p, target)) found.add(p);
        }
        JSONArray list = new JSONArray();
        for (Object o : Store.page(found, req.intParam("pageIndex", 1), req.intParam("pageSize", 20))) list.add(goods((JSONObject) o));
        String image = "";
        for (Object o : Data.object("shop_mall_config.json").getJSONArray("channel")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("id").equals(req.param("config_id"))) image = c.getString("image_src");
        }
        JSONObject out = new JSONObject(true);
        out.put("imageBgSrc", image);
        out.put("goodCount", found.size());
        out.put("goodList", list);
        return out;
    }

    // ---- cart ----

    static List<JSONObject> cartRows(Req req) {
        final String orderType = req.param("order_type", "1");
        return Store.list("shop_cart", r -> r.getString("user_id").equals(req.userId())
                && r.getString("order_type").equals(orderType));
    }

    /** {items, total_amount (all pieces), total_money (checked ones), select_all}. */
    static JSONObject cart(Req req, List<JSONObject> rows, List<JSONObject> items) {
        int amount = 0;
        double money = 0;
        boolean all = !rows.isEmpty();
        for (JSONObject r : rows) {
            amount += r.getIntValue("amount");
            if (r.getBooleanValue("checked")) {
                money += r.getDoubleValue("sale_price") * r.getIntValue("amount");
            } else {
                all = false;
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("items", new JSONArray(new ArrayList<Object>(items == null ? rows : items)));
        out.put("total_amount", amount);
        out.put("total_money", Math.round(money * 100) / 100.0);
        out.put("select_all", all);
        return out;
    }

    /**
     * The posted Product: amount 0 sets its checked flag; any other amount is added to the amount
     * in the cart (a new line starts checked). A line whose amount drops to 0 or less is removed.
     */
    static Object editCart(Req req) {
        JSONObject body = req.jsonObject();
        String skuId = body.getString("sku_id");
        JSONObject p = product(skuId);
        if (p == null) throw new ApiError(404, "商品不存在或已下架");
        String orderType = body.getString("order_type") == null ? "1" : body.getString("order_type");
        JSONObject row = null;
        for (JSONObject r : Store.listOf("shop_cart", req.userId())) {
            if (r.getString("sku_id").equals(skuId) && r.getString("order_type").equals(orderType)) row = r;
        }
        int delta = body.getIntValue("amount");
        if (row == null) {
            if (delta <= 0) throw new ApiError(400, "商品已不在购物车中");
            row = new JSONObject(true);
            row.put("user_id", req.userId());
            row.put("order_type", orderType);
            row.put("sku_id", skuId);
            row.put("name", p.getString("short_description"));
            row.put("image_url", p.getString("image"));
            row.put("sale_price", p.getDoubleValue("sale_price"));
            row.put("price", p.getDoubleValue("sale_price"));
            row.put("vendor_id", p.getIntValue("vender_id"));
            row.put("isfb_product", p.getBooleanValue("isfb_product"));
            row.put("is_seven_days_return", p.getString("is_seven_days_return"));
            row.put("status", 1);
            row.put("amount", 0);
            row.put("checked", true);
            Store.put("shop_cart", row, "ci");
        }
        if (delta == 0) {
            row.put("checked", body.getBooleanValue("checked"));
        } else {
            int amount = row.getIntValue("amount") + delta;
            if (amount > p.getIntValue("remain")) throw new ApiError(400, "库存不足，最多可购买" + p.getIntValue("remain") + "件");
            row.put("amount", amount);
        }
        row.put("remain", p.getIntValue("remain"));
        row.put("stock_state_id", stockState(p, row.getIntValue("amount")));
        List<JSONObject> items = new ArrayList<>();
        items.add(row);
        if (row.getIntValue("amount") <= 0) {
            Store.remove("shop_cart", row.getString("id"));
        }
        req.params.put("order_type", orderType);
        return cart(req, cartRows(req), items);
    }

    // ---- addresses ----

    static JSONObject ownAddress(Req req, String id) {
        JSONObject a = Store.get("shop_mall_addresses", id);
        if (a == null || !req.userId().equals(a.getString("user_id"))) throw new ApiError(404, "地址不存在");
        return a;
    }

    static Object saveAddress(Req req, String id) {
        JSONObject body = req.jsonObject();
        if (isEmpty(body.getString("name"))) throw new ApiError(400, "请填写收货人");
        if (isEmpty(body.getString("phone")) || !body.getString("phone").matches("1\\d{10}")) throw new ApiError(400, "请填写正确的手机号");
        if (body.getIntValue("province_code") == 0 || isEmpty(body.getString("detail"))) throw new ApiError(400, "请填写完整的收货地址");
        JSONObject row = id == null ? new JSONObject(true) : ownAddress(req, id);
        row.putAll(body);
        row.put("user_id", req.userId());
        row.put("modify_time", now());
        if (id != null) row.put("id", id);
        else row.remove("id");
        List<JSONObject> mine = Store.listOf("shop_mall_addresses", req.userId());
        if (mine.isEmpty() || (mine.size() == 1 && id != null)) row.put("is_default", true);
        if (row.getBooleanValue("is_default")) {
            for (JSONObject a : mine) a.put("is_default", false);
            row.put("is_default", true);
        }
        Store.put("shop_mall_addresses", row, "ad");
        return row;
    }

    static Object regions(String level, String parent) {
        JSONArray list = Data.object("shop_regions.json").getJSONObject(level).getJSONArray(parent);
        return list == null ? new JSONArray() : list;
    }

    // ---- pre-order, order, pay, after-sale ----

    static JSONArray skusOf(JSONObject body) {
        JSONArray skus = body.getJSONArray("sku");
        if (skus == null || skus.isEmpty()) throw new ApiError(400, "请选择商品");
        return skus;
    }

    static JSONObject addressOf(Req req, JSONObject body) {
        // The app sends the chosen address as address_info; without one, the default address.
        String id = body.getString("address_id");
        JSONObject info = body.getJSONObject("address_info");
        if (isEmpty(id) && info != null) id = info.getString("id");
        if (isEmpty(id)) {
            for (JSONObject a : Store.listOf("shop_mall_addresses", req.userId())) {
                if (a.getBooleanValue("is_default")) return a;
            }
            throw new ApiError(500012, "请您先设置地址");
        }
        return ownAddress(req, id);
    }

    static Object preOrder(Req req) {
        JSONObject body = req.jsonObject();
        JSONObject address = addressOf(req, body);
        double total = 0;
        JSONArray stock = new JSONArray();
        JSONObject classify = new JSONObject(true);
        boolean big = false;
        boolean small = false;
        for (Object o : skusOf(body)) {
            JSONObject s = (JSONObject) o;
            JSONObject p = product(s.getString("id"));
            if (p == null) throw new ApiError(404, "商品不存在或已下架");
            int num = s.getIntValue("num");
            total += p.getDoubleValue("sale_price") * num;
            JSONObject st = new JSONObject(true);
            st.put("sku_id", p.getLongValue("sku_id"));
            st.put("area_id", address.getString("province_code") + "_" + address.getString("city_code"));
            st.put("stock_state_id", stockState(p, num));
            st.put("stock_state_desc", stockState(p, num) == IN_STOCK ? "有货" : "无货");
            st.put("remain_num", p.getIntValue("remain"));
            st.put("sale_price", p.getDoubleValue("sale_price"));
            st.put("settlement_price", p.getDoubleValue("settlement_price"));
            st.put("is_seven_days_return", p.getString("is_seven_days_return"));
            stock.add(st);
            int kind = p.getIntValue("classify") == 2 ? 2 : 1;
            classify.put(p.getString("sku_id"), kind);
            big |= kind == 2;
            small |= kind == 1;
        }
        total = Math.round(total * 100) / 100.0;
        double freight = total >= FREE_FREIGHT_FROM ? 0 : FREIGHT;
        JSONObject f = new JSONObject(true);
        f.put("freight", freight);
        f.put("base_freight", (int) freight);
        f.put("remote_region_freight", 0);
        // A personal order (order_type 2) takes no coupon: the app neither offers nor sends one.
        JSONArray coupons = body.getIntValue("order_type") == 2 ? new JSONArray() : ReportRoutes.usableCoupons(20, total);
        double off = ReportRoutes.couponOff(ReportRoutes.chosenCoupon(coupons, body.getString("coupon_code"), true), total);
        JSONObject out = new JSONObject(true);
        out.put("coupon_discount_amount", off);
        out.put("freight", f);
        out.put("trade_freight_price", freight);
        out.put("mall_address", address);
        out.put("total_price", total);
        out.put("net_pay_price", Math.round((total + freight - off) * 100) / 100.0);
        out.put("coupon_list", coupons);
        out.put("stock", stock);
        out.put("support_ship", true);
        out.put("support_install", big);
        out.put("sku_classify_maps", classify);
        out.put("calendar_list", small ? smallCalendar() : new JSONArray());
        if (big) {
            JSONArray reserving = new JSONArray();
            JSONArray install = new JSONArray();
            for (int day = 2; day <= 4; day++) {
                String date = day(day);
                JSONObject r = new JSONObject(true);
                r.put("reserving_date", day);
                r.put("date_str", date);
                reserving.add(r);
                JSONArray dates = new JSONArray();
                for (int k = day; k <= day + 1; k++) {
                    JSONObject in = new JSONObject(true);
                    in.put("install_date", k);
                    in.put("date_str", day(k));
                    dates.add(in);
                }
                JSONObject m = new JSONObject(true);
                m.put(date, dates);
                install.add(m);
            }
            out.put("reserving_date_list", reserving);
            out.put("install_date_list", install);
        }
        return out;
    }

    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Small items: the next three days, morning and afternoon (today only the afternoon). */
    static JSONArray smallCalendar() {
        JSONArray out = new JSONArray();
        for (int d = 0; d < 3; d++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, d);
            JSONObject date = new JSONObject(true);
            date.put("week", c.get(Calendar.DAY_OF_WEEK));
            date.put("today", d == 0);
            date.put("date_str", day(d));
            JSONArray times = new JSONArray();
            String[][] ranges = {{"1", "09:00-15:00"}, {"2", "15:00-19:00"}};
            for (String[] r : ranges) {
                JSONObject t = new JSONObject(true);
                t.put("time_range_code", Integer.parseInt(r[0]));
                t.put("time_range", r[1]);
                t.put("enable", d > 0 || r[0].equals("2"));
                t.put("reserving_date", day(d));
                times.add(t);
            }
            date.put("time_list", times);
            out.add(date);
        }
        return out;
    }

    /**
     * Books a mall order: the address must be the user's, every sku in stock, and within the
     * employee's purchase rule (limit_price_highest per piece) unless submitted as exceeded with a
     * reason (else 100603, which asks for one), or, for a company order where the authority asks
     * for an application (mall_need_apply_flag), 100037. The ordered skus leave the cart.
     */
    static Object bookOrder(Req req) {
        JSONObject body = req.jsonObject();
        JSONObject address = addressOf(req, body);
        if (!allowed(req, "mall_flag")) throw new ApiError(100001, "您没有采购权限");
        JSONObject rule = ruleOf(req, "rule_mall");
        double limit = rule == null ? 0 : rule.getDoubleValue("limit_price_highest");
        double total = 0;
        int count = 0;
        JSONArray skuList = new JSONArray();
        for (Object o : skusOf(body)) {
            JSONObject s = (JSONObject) o;
            JSONObject p = product(s.getString("id"));
            if (p == null) throw new ApiError(404, "商品不存在或已下架");
            int num = s.getIntValue("num");
            if (num <= 0 || stockState(p, num) != IN_STOCK) throw new ApiError(400, p.getString("short_description") + " 库存不足");
            if (limit > 0 && p.getDoubleValue("sale_price") > limit) {
                if (body.getIntValue("order_type") != 2 && RuleRoutes.authority(req.user).getBooleanValue("mall_need_apply_flag")) {
                    throw new ApiError(100037, "商品单价超出采购规则上限" + money(limit) + "元，需先提交采购申请");
                }
                JSONObject exceed = body.getJSONObject("exceed_info");
                if (!body.getBooleanValue("exceeded") || exceed == null || isEmpty(exceed.getString("reason"))) {
                    String msg = "商品单价超出采购规则上限" + money(limit) + "元，请填写超规理由";
                    JSONObject data = new JSONObject(true);
                    data.put("err_msg_info", errInfo("订单超规", PURCHASE_EXCEED_NEEDS_REASON, msg));
                    throw new ApiError(PURCHASE_EXCEED_NEEDS_REASON, msg, 0, data);
                }
            }
            total += p.getDoubleValue("sale_price") * num;
            count += num;
            JSONObject line = new JSONObject(true);
            line.put("sku_id", p.getString("sku_id"));
            line.put("name", p.getString("short_description"));
            line.put("image_main_path", p.getString("image"));
            line.put("price", p.getDoubleValue("sale_price"));
            line.put("count", num);
            skuList.add(line);
        }
        total = Math.round(total * 100) / 100.0;
        double freight = total >= FREE_FREIGHT_FROM ? 0 : FREIGHT;
        String orderId = Store.newId("MO");
        JSONObject order = new JSONObject(true);
        order.putAll(body);
        order.put("id", orderId);
        order.put("user_id", req.userId());
        order.put("company_id", req.user.getString("company_id"));
        double off = ReportRoutes.couponOff(ReportRoutes.chosenCoupon(ReportRoutes.usableCoupons(20, total), body.getString("coupon_code"), false), total);
        order.put("total_price", Math.round((total + freight - off) * 100) / 100.0);
        order.put("address", address);
        order.put("state", 1);
        order.put("create_time", System.currentTimeMillis());
        Store.put("shop_mall_orders", order);

        JSONObject mallOrder = new JSONObject(true);
        mallOrder.put("order_id", orderId);
        mallOrder.put("create_time", order.getLongValue("create_time"));
        mallOrder.put("total_price", order.getDoubleValue("total_price"));
        mallOrder.put("total_sku_count", count);
        mallOrder.put("status", OrderRoutes.mallStatus(order));
        JSONObject item = new JSONObject(true);
        item.put("id", orderId);
        item.put("user_id", req.userId());
        item.put("company_id", req.user.getString("company_id"));
        item.put("state", 1);
        item.put("order_type", body.getIntValue("order_type") == 2 ? 2 : 1);
        item.put("employee_name", req.user.getString("name"));
        item.put("can_process", false);
        item.put("status_color", "#FF9800");
        item.put("mall_order", mallOrder);
        item.put("sku_list", skuList);
        Store.put("order_list_mall", item);

        String orderType = body.getString("order_type") == null ? "1" : body.getString("order_type");
        for (Object o : skuList) {
            String sku = ((JSONObject) o).getString("sku_id");
            for (JSONObject r : Store.listOf("shop_cart", req.userId())) {
                if (r.getString("sku_id").equals(sku) && r.getString("order_type").equals(orderType)) Store.remove("shop_cart", r.getString("id"));
            }
        }
        Calendar over = Calendar.getInstance();
        over.add(Calendar.MINUTE, 30);
        JSONObject out = new JSONObject(true);
        out.put("order_id", orderId);
        out.put("over_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(over.getTime()));
        return out;
    }

    static JSONObject mallOrder(Req req, String orderId) {
        JSONObject o = Store.get("shop_mall_orders", orderId);
        if (o == null || !req.userId().equals(o.getString("user_id"))) throw new ApiError(404, "订单不存在");
        return o;
    }

    /** The company pays the order; it then waits for delivery. */
    static Object payOrder(Req req) {
        JSONObject order = mallOrder(req, req.need("order_id"));
        if (order.getIntValue("state") != 1) throw new ApiError(400, "订单状态已变更，无需支付");
        paid(order);
        return new JSONObject();
    }

    /** The order (and its row in the order centre) is paid; it then waits for delivery. */
    static void paid(JSONObject order) {
        order.put("state", 2);
        JSONObject item = Store.get("order_list_mall", order.getString("id"));
        if (item != null) {
            item.put("state", 2);
            item.put("status_color", "#4CAF50");
            item.put("can_process", true);
            item.getJSONObject("mall_order").put("status", OrderRoutes.mallStatus(order));
        }
    }

    static Object applyAfterSale(Req req) {
        JSONObject body = req.jsonObject();
        JSONObject order = mallOrder(req, body.getString("order_id"));
        if (order.getIntValue("state") < 2) throw new ApiError(400, "订单未支付，不能申请售后");
        int expect = body.getIntValue("customer_expect");
        if (expect != 10 && expect != 20 && expect != 30) throw new ApiError(400, "请先选择售后类型");
        String desc = body.getString("question_desc");
        if (desc == null || desc.length() < 10) throw new ApiError(400, "问题描述过短,请至少输入10个字");
        JSONObject sale = new JSONObject(true);
        sale.putAll(body);
        sale.put("user_id", req.userId());
        sale.put("company_id", req.user.getString("company_id"));
        sale.put("state", 1);
        sale.put("create_time", System.currentTimeMillis());
        Store.put("shop_after_sales", sale, "SA");
        JSONObject item = new JSONObject(true);
        item.put("id", sale.getString("id"));
        item.put("user_id", req.userId());
        item.put("company_id", req.user.getString("company_id"));
        item.put("state", 1);
        item.put("order_id", order.getString("id"));
        item.put("service_id", sale.getString("id"));
        item.put("customer_expect", expect);
        item.put("status", status(1, "审核中"));
        Store.put("order_list_after_sale", item);
        JSONObject out = new JSONObject(true);
        out.put("sa_id", sale.getString("id"));
        return out;
    }

    /**
     * An after-sale service's progress. The way back follows the chosen pickware type (4 picked
     * up, 7 taken to a point, 40 sent by express); a self-run (fb) product is sent back by express.
     * The track lists the newest step first.
     */
    static Object afterSaleDetail(Req req, String id) {
        JSONObject sale = Store.get("shop_after_sales", id);
        if (sale == null || !req.userId().equals(sale.getString("user_id"))) throw new ApiError(404, "售后单不存在");
        JSONObject pick = sale.getJSONObject("as_pickware_dto");
        JSONObject line = sale.getJSONObject("as_detail_dto");
        int type = pick == null ? 0 : pick.getIntValue("pickware_type");
        String time = beijingTime(sale.getLongValue("create_time"));
        JSONObject out = new JSONObject(true);
        out.put("as_id", id);
        out.put("order_id", sale.getString("order_id"));
        out.put("sku_id", line == null ? 0 : line.getLongValue("sku_id"));
        out.put("sku_num", line == null ? 0 : line.getIntValue("sku_num"));
        out.put("service_type", sale.getIntValue("customer_expect"));
        out.put("step", 1);
        out.put("step_name", "审核中");
        out.put("create_time", sale.getLongValue("create_time"));
        out.put("pick_deliver", type == 40 || (line != null && line.getBooleanValue("isfb_product")));
        out.put("pick_station", type == 7);
        out.put("pick_get", type == 4);
        JSONObject back = new JSONObject(true);
        back.put("address", "北京市大兴区亦庄经济开发区科创十一街18号 售后部");
        back.put("tel", "010-66668888");
        back.put("link_man", "售后服务部");
        back.put("post_code", "100176");
        out.put("pick_deliver_address", back);
        out.put("pick_station_address", "北京市朝阳区建国路88号 自提点");
        JSONArray track = new JSONArray();
        if (sale.getString("express_code") != null) {
            JSONObject sent = new JSONObject(true);
            sent.put("time", time);
            sent.put("status", "商品已寄回：" + sale.getString("express_company") + " " + sale.getString("express_code"));
            sent.put("operator", req.user.getString("name"));
            track.add(sent);
        }
        JSONObject applied = new JSONObject(true);
        applied.put("time", time);
        applied.put("status", "售后申请已提交，等待审核");
        applied.put("operator", "系统");
        track.add(applied);
        out.put("track", track);
        return out;
    }

    // ---- meals ----

    static List<JSONObject> restaurantRows() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : Data.array("shop_restaurants.json")) out.add((JSONObject) o);
        return out;
    }

    static JSONObject restaurant(String shopId) {
        for (JSONObject r : restaurantRows()) {
            if (r.getString("shop_id").equals(shopId)) return r;
        }
        return null;
    }

    /** The restaurants of a city, matching the input, nearest first when a location is given. */
    static Object restaurants(Req req) {
        String city = req.param("city_code");
        String input = req.param("input");
        String lng = req.param("longitude");
        String lat = req.param("latitude");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : restaurantRows()) {
            if (!isEmpty(city) && !city.equals(r.getString("city_code"))) continue;
            if (!isEmpty(input) && !(r.getString("branch_shop_name").contains(input.trim()) || r.getString("address").contains(input.trim()))) continue;
            JSONObject copy = (JSONObject) r.clone();
            if (!isEmpty(lng) && !isEmpty(lat)) {
                try {
                    copy.put("distance", Math.round(distanceMetres(Double.parseDouble(lat), Double.parseDouble(lng),
                            r.getDoubleValue("lat"), r.getDoubleValue("lng"))));
                } catch (NumberFormatException e) {
                    copy.put("distance", 0);
                }
            }
            found.add(copy);
        }
        found.sort(Comparator.comparingLong(r -> r.getLongValue("distance")));
        JSONObject out = new JSONObject(true);
        out.put("data", Store.page(found, req.intParam("page_index", 1), req.intParam("page_size", 20)));
        return out;
    }

    static JSONObject errInfo(String title, long code, String content) {
        JSONObject line = new JSONObject(true);
        line.put("code", code);
        line.put("type", 1);
        line.put("content", content);
        JSONArray list = new JSONArray();
        list.add(line);
        JSONObject info = new JSONObject(true);
        info.put("title", title);
        info.put("err_code_list", list);
        return info;
    }

    /**
     * err_type 0 to go on, 1 a plain error, 2 a rule result (100009: over the meal limit, a reason
     * is needed; once exceed_submit comes with a reason, the employee pays the part over it).
     */
    static Object dinnerPreCheck(Req req) {
        JSONObject body = req.jsonObject();
        double price;
        try {
            price = Double.parseDouble(body.getString("request_price"));
        } catch (Exception e) {
            price = 0;
        }
        JSONObject out = new JSONObject(true);
        out.put("request_price", price);
        if (!allowed(req, "dinner_flag")) {
            out.put("err_type", 1);
            out.put("err_msg", "您没有用餐权限，请联系管理员开通");
            return out;
        }
        if (price <= 0) {
            out.put("err_type", 1);
            out.put("err_msg", "请输入正确的申请金额");
            return out;
        }
        if (isEmpty(body.getString("cost_attribution"))) {
            out.put("err_type", 1);
            out.put("err_msg", "请选择费用归属");
            return out;
        }
        JSONObject rule = ruleOf(req, "rule_dinner");
        double limit = rule == null ? 0 : rule.getDoubleValue("dinner_frequency_limit_price");
        double day = rule == null ? 0 : rule.getDoubleValue("dinner_everyday_limit_price");
        out.put("single_limit_amount", (int) limit);
        out.put("day_limit_amount", (int) day);
        boolean exceed = limit > 0 && price > limit;
        out.put("is_exceed", exceed);
        if (exceed && !(body.getBooleanValue("exceed_submit") && !isEmpty(body.getString("over_explanation")))) {
            String msg = "超出单次用餐标准" + money(limit) + "元";
            out.put("err_type", 2);
            out.put("err_code", EXCEED_NEEDS_REASON);
            out.put("err_msg", msg);
            out.put("exceed_msg", msg);
            out.put("err_msg_info", errInfo("订单超规", EXCEED_NEEDS_REASON, msg));
            return out;
        }
        double company = exceed ? limit : price;
        out.put("err_type", 0);
        out.put("err_code", 0);
        out.put("company_pay_amount", company);
        out.put("employee_pay_amount", (int) Math.ceil(price - company));
        out.put("use_date", body.getString("use_date"));
        out.put("use_begin_time", body.getString("use_begin_time"));
        out.put("use_end_time", body.getString("use_end_time"));
        return out;
    }

    static Object dinnerOrder(Req req) {
        JSONObject body = req.jsonObject();
        JSONObject shop = restaurant(body.getString("shop_id"));
        if (shop == null) throw new ApiError(404, "餐厅不存在");
        if (body.getDoubleValue("request_price") <= 0) throw new ApiError(400, "请输入正确的申请金额");
        if (body.getIntValue("person_count") <= 0) throw new ApiError(400, "请输入用餐人数");
        JSONObject order = new JSONObject(true);
        order.putAll(body);
        order.put("user_id", req.userId());
        order.put("company_id", req.user.getString("company_id"));
        order.put("state", 1);
        Store.put("shop_dinner_orders", order, "DO");
        JSONObject item = new JSONObject(true);
        item.put("id", order.getString("id"));
        item.put("user_id", req.userId());
        item.put("company_id", req.user.getString("company_id"));
        item.put("state", 1);
        item.put("order_id", order.getString("id"));
        item.put("branch_shop_name", shop.getString("branch_shop_name"));
        item.put("shop_addr", shop.getString("address"));
        item.put("contact_name", isEmpty(body.getString("contact_name")) ? req.user.getString("name") : body.getString("contact_name"));
        item.put("person_count", body.getIntValue("person_count"));
        item.put("create_time", now());
        item.put("status", status(1, "待支付"));
        item.put("status_color", "#FF9800");
        item.put("total_price_str", "¥" + money(body.getDoubleValue("request_price")));
        Store.put("order_list_dinner", item);
        JSONObject out = new JSONObject(true);
        out.put("order_id", order.getString("id"));
        return out;
    }

    /** Binding goes through the Alipay sign-in, which the stand-in answers cancelled, so it stays unbound. */
    static JSONObject alipayUnbound() {
        JSONObject out = new JSONObject(true);
        out.put("need_bind", true);
        out.put("need_wait", false);
        return out;
    }

    // ---- takeaway ----

    static JSONObject foodAddress(Req req, String id) {
        JSONObject a = Store.get("shop_food_addresses", id);
        if (a == null || !req.userId().equals(a.getString("user_id"))) throw new ApiError(404, "地址不存在");
        return a;
    }

    static Object saveFoodAddress(Req req, boolean update) {
        JSONObject body = req.jsonObject();
        if (isEmpty(body.getString("user_name"))) throw new ApiError(400, "请填写联系人");
        if (isEmpty(body.getString("telephone")) || !body.getString("telephone").matches("1\\d{10}")) throw new ApiError(400, "请填写正确的手机号");
        if (isEmpty(body.getString("address"))) throw new ApiError(400, "请选择收餐地址");
        JSONObject row = update ? foodAddress(req, body.getString("id")) : new JSONObject(true);
        row.putAll(body);
        if (!update) row.remove("id");
        row.put("user_id", req.userId());
        List<JSONObject> mine = Store.listOf("shop_food_addresses", req.userId());
        if (row.getBooleanValue("is_default")) {
            for (JSONObject a : mine) a.put("is_default", false);
            row.put("is_default", true);
        }
        Store.put("shop_food_addresses", row, "fa");
        JSONObject out = new JSONObject(true);
        out.put("id", row.getString("id"));
        return out;
    }

    static Object searchPlaces(Req req) {
        String city = req.param("cityname");
        String keyword = req.param("keyword");
        double[] at = location(req.param("location"));
        int limit = req.intParam("limit", 20);
        JSONArray out = new JSONArray();
        for (Object o : Data.search(Data.array("shop_places.json"), keyword, "name", "address")) {
            JSONObject p = (JSONObject) ((JSONObject) o).clone();
            if (!isEmpty(city) && !city.startsWith(p.getString("cityname")) && !p.getString("cityname").startsWith(city)) continue;
            if (at != null) {
                long m = Math.round(distanceMetres(at[1], at[0], p.getDoubleValue("lat"), p.getDoubleValue("lng")));
                p.put("distance", m >= 1000 ? String.format("%.1fkm", m / 1000.0) : m + "m");
            }
            if (out.size() < limit) out.add(p);
        }
        return out;
    }

    /** The places nearest to "lng,lat" (first the nearest), and the city of the nearest one. */
    static Object nearbyPlaces(Req req) {
        double[] at = location(req.need("location"));
        if (at == null) throw new ApiError(400, "定位信息不正确");
        List<JSONObject> places = new ArrayList<>();
        for (Object o : Data.array("shop_places.json")) places.add((JSONObject) o);
        places.sort(Comparator.comparingDouble(p -> distanceMetres(at[1], at[0], p.getDoubleValue("lat"), p.getDoubleValue("lng"))));
        JSONArray nearby = new JSONArray();
        for (JSONObject p : places) {
            JSONObject n = new JSONObject(true);
            n.put("name", p.getString("name"));
            n.put("address", p.getString("address"));
            n.put("lat", p.getString("lat"));
            n.put("lng", p.getString("lng"));
            nearby.add(n);
        }
        JSONObject detail = new JSONObject(true);
        detail.put("city_name", places.isEmpty() ? "" : places.get(0).getString("cityname"));
        detail.put("lat", String.valueOf(at[1]));
        detail.put("lng", String.valueOf(at[0]));
        JSONObject out = new JSONObject(true);
        out.put("address_detail", detail);
        out.put("nearby_list", nearby);
        return out;
    }

    /** The place ids the employee's takeaway rule allows, or null when the places are not limited. */
    static JSONArray takeawayPlaceIds(Req req) {
        JSONObject rule = ruleOf(req, "rule_takeaway");
        if (rule == null) return null;
        JSONArray ids = rule.getJSONArray("takeawayLocationIds");
        return ids == null || ids.isEmpty() ? null : ids;
    }

    static Object checkTakeawayAddress(Req req) {
        JSONObject out = new JSONObject(true);
        if (!allowed(req, "takeaway_flag")) {
            out.put("err_type", 1);
            out.put("err_code", 100001);
            out.put("err_msg", "您没有外卖权限");
            return out;
        }
        JSONArray ids = takeawayPlaceIds(req);
        String place = req.param("company_address_id");
        if (ids != null && (isEmpty(place) || ids.stream().noneMatch(id -> String.valueOf(id).equals(place)))) {
            String msg = "该地址不在公司允许的送餐地点内";
            out.put("err_type", 2);
            out.put("err_code", TAKEAWAY_PLACE_NOT_ALLOWED);
            out.put("err_msg", msg);
            out.put("err_msg_info", errInfo("送餐地址不可用", TAKEAWAY_PLACE_NOT_ALLOWED, msg));
            return out;
        }
        out.put("err_type", 0);
        out.put("err_code", 0);
        return out;
    }

    /** The company's takeaway places (RuleRoutes' "rule_takeaway_places"), by ids and name. */
    static Object companyPlaces(Req req) {
        List<String> ids = multi(req, "id_list");
        String name = req.param("comment_name");
        boolean all = "true".equals(req.param("query_all"));
        String company = req.user.getString("company_id");
        JSONArray list = new JSONArray();
        for (JSONObject p : Store.list("rule_takeaway_places", r -> company.equals(r.getString("company_id")))) {
            if (!all && !ids.isEmpty() && !ids.contains(p.getString("id"))) continue;
            if (!isEmpty(name) && (p.getString("comment_name") == null || !p.getString("comment_name").contains(name.trim()))) continue;
            JSONObject copy = (JSONObject) p.clone();
            copy.put("company_address_id", p.getString("id"));
            list.add(copy);
        }
        JSONObject out = new JSONObject(true);
        out.put("address_list", Store.page(toRows(list), req.intParam("page_index", 1), req.intParam("page_size", 100)));
        return out;
    }

    static List<JSONObject> toRows(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : a) out.add((JSONObject) o);
        return out;
    }

    /** Opens the takeaway web page for a delivery place; the business code identifies the session. */
    static Object takeawayEntrance(Req req) {
        JSONObject body = req.jsonObject();
        if (isEmpty(body.getString("address")) || isEmpty(body.getString("user_name")) || isEmpty(body.getString("telephone"))) {
            throw new ApiError(400, "请完善收餐地址和联系人");
        }
        if (!allowed(req, "takeaway_flag")) throw new ApiError(100001, "您没有外卖权限");
        String code = Store.newId("BC");
        JSONObject session = new JSONObject(true);
        session.putAll(body);
        session.put("id", code);
        session.put("user_id", req.userId());
        Store.put("shop_takeaway_sessions", session);
        JSONObject out = new JSONObject(true);
        out.put("business_code", code);
        out.put("url", "https://h5.ele.me/?business_code=" + code);
        return out;
    }

    static Object takeawayOrder(Req req) {
        JSONObject body = req.jsonObject();
        JSONObject session = Store.get("shop_takeaway_sessions", body.getString("business_code"));
        if (session == null || !req.userId().equals(session.getString("user_id"))) throw new ApiError(400, "下单信息已失效，请重新选择");
        if (isEmpty(body.getString("cost_attribution_id"))) throw new ApiError(400, "请选择费用归属");
        JSONObject order = new JSONObject(true);
        order.putAll(body);
        order.put("user_id", req.userId());
        order.put("company_id", req.user.getString("company_id"));
        order.put("state", 1);
        // The app posts no price: it is the Ele.me booking's (Store "eleme_bookings" {id: eleme_booking_key,
        // order_price, restaurant_name}, which Ele.me's page made and priced before sending the app its order_price).
        JSONObject booking = Store.get("eleme_bookings", body.getString("eleme_booking_key"));
        order.put("order_price", booking == null ? 0 : booking.getDoubleValue("order_price"));
        Store.put("shop_takeaway_orders", order, "TO");
        JSONObject item = new JSONObject(true);
        item.put("id", order.getString("id"));
        item.put("user_id", req.userId());
        item.put("company_id", req.user.getString("company_id"));
        item.put("state", 1);
        item.put("orderId", order.getString("id"));
        item.put("createTime", now());
        item.put("statusColor", "#FF9800");
        item.put("orderStatus", status(1, "待支付"));
        JSONObject user = new JSONObject(true);
        user.put("username", session.getString("user_name"));
        item.put("userInfo", user);
        JSONObject restaurant = new JSONObject(true);
        restaurant.put("restaurantName", booking == null ? null : booking.getString("restaurant_name"));
        item.put("restaurantInfo", restaurant);
        JSONObject pay = new JSONObject(true);
        pay.put("totalPriceStr", String.format("¥%.2f", order.getDoubleValue("order_price")));
        pay.put("companyTotalPayStr", pay.getString("totalPriceStr"));
        item.put("paymentInfo", pay);
        Store.put("order_list_takeaway", item);
        JSONObject out = new JSONObject(true);
        out.put("order_id", order.getString("id"));
        out.put("err_type", 0);
        return out;
    }
}
