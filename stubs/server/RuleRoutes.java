/*
 * Registers with Routes the handlers for company rules of eight kinds, car and takeaway places,
 * city levels, booking authority and message settings, keeping their rows in Store tables that are
 * matched to the company_id of req.user. Each Kind ties a rule table to the JSON field that
 * carries its id, the field of its employee count and its numeric rule type, which kindOf maps
 * back to the Kind. save writes the posted params as a rule row, while list returns copies sorted
 * newest first, with employee_ids removed and posted codes turned into key/value pairs.
 * replaceEmployees removes the employees it assigns from the kind's other rules, and riskEmployees
 * reports the company users that no rule of the kind covers. Authority and message-setup rows get
 * default values the first time they are read, and rule() answers 404 for an unknown id or a rule
 * of another company.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rules of the company (ui/rule): flight, international flight, hotel, train, car, meal, takeaway
 * and purchase rules kept from what the app posts, the employees each rule applies to (an employee
 * has at most one rule of a kind; those without one are "at risk"), car and takeaway places, city
 * levels; authority config (ui/authorityconfig), message and notify settings (ui/singleconfig) and
 * custom fields (ui/customfields). Employees are the users of the caller's company.
 */
public class RuleRoutes {

    /** One kind of rule: its table, the JSON field of its id and of its employee count, its rule type. */
    static final class Kind {
        final String table;
        final String idField;
        final String countField;
        final int ruleType;

        Kind(String table, String idField, String countField, int ruleType) {
            this.table = table;
            this.idField = idField;
            this.countField = countField;
            this.ruleType = ruleType;
        }
    }

    static final Kind AIR = new Kind("rule_air", "airRuleId", "employeeCount", 5);
    static final Kind INTL = new Kind("rule_intl_air", "airRuleId", "employeeCount", 8);
    static final Kind HOTEL = new Kind("rule_hotel", "id", "employee_count", 6);
    static final Kind TRAIN = new Kind("rule_train", "ruleId", "employeeCount", 7);
    static final Kind CAR = new Kind("rule_car", "id", "employeeCount", 2);
    static final Kind DINNER = new Kind("rule_dinner", "id", "employee_count", 4);
    static final Kind TAKEAWAY = new Kind("rule_takeaway", "id", "employeeCount", 9);
    static final Kind MALL = new Kind("rule_mall", "id", "employeeCount", 3);
    static final Kind[] KINDS = {AIR, INTL, HOTEL, TRAIN, CAR, DINNER, TAKEAWAY, MALL};

    public static void install() {
        rulePaths("/saas/air/rules", AIR);
        rulePaths("/saas/inter/air/rules", INTL);
        rulePaths("/saas/hotel/rules", HOTEL);
        rulePaths("/saas/train/rules", TRAIN);
        rulePaths("/saas/dinner/rules", DINNER);
        rulePaths("/saas_plus/takeaway/rules", TAKEAWAY);
        Routes.register("/saas/car/rules/v3/create", req -> save(req, CAR, true));
        Routes.register("/saas/car/rules/v3/update", req -> save(req, CAR, false));
        Routes.register("/saas/car/rules/v3/list", req -> list(req, CAR));
        Routes.register("/saas/car/rules/v2/employee", req -> employees(req, CAR, req.param("id")));
        Routes.register("/saas/companies/self/rules/taxies/replace/employees",
                req -> setEmployees(req, CAR, req.param("taxiRuleId")));
        Routes.register("/saas/mall/rules/v3/add", req -> save(req, MALL, true));
        Routes.register("/saas/mall/rules/v3/update/{id}", req -> {
            req.params.put("id", req.pathVar("id"));
            return save(req, MALL, false);
        });
        Routes.register("/saas/mall/rules/v3/list", req -> list(req, MALL));
        Routes.register("/saas/mall/rules/employee", req -> employees(req, MALL, req.param("rule_id")));
        Routes.register("PUT /saas/mall/rules/{id}/employee", req -> {
            JSONArray ids = req.params.getJSONArray("employee_ids");
            return replaceEmployees(req, MALL, req.pathVar("id"), ids == null ? new JSONArray() : ids);
        });
        Routes.register("/saas/rules/delete_rules", req -> {
            Kind kind = kindOf(req.intParam("rule_type", 0));
            return delete(req, kind == null ? AIR : kind, req.params.getJSONArray("rule_ids"));
        });
        Routes.register("/saas/rules/tips/info", req -> {
            JSONObject out = new JSONObject();
            out.put("total", riskEmployees(req, kindOf(req.intParam("ruleType", 0))).size());
            return out;
        });
        Routes.register("/saas/rules/tips/list", req -> {
            JSONObject out = new JSONObject();
            out.put("result", Store.page(riskEmployees(req, kindOf(req.intParam("ruleType", 0))),
                    req.intParam("pageIndex", 1), req.intParam("pageSize", 20)));
            return out;
        });
        Routes.register("/saas_plus/takeaway/rules/valid_time_range", RuleRoutes::checkTimeRange);

        places();
        cityLevels();
        Routes.register("/saas/hotel/rules/price/get", req -> {
            JSONObject out = new JSONObject();
            out.put("priceLimitType", 0);
            return out;
        });
        Routes.register("/saas/hotel/rules/detail", req -> {
            JSONObject rule = rule(req, HOTEL, req.param("rule_id"));
            JSONObject out = new JSONObject();
            out.put("globalPrice", rule.getDoubleValue("globalPrice"));
            out.put("seniorList", rule.getJSONArray("seniorList") == null ? new JSONArray() : rule.getJSONArray("seniorList"));
            return out;
        });
        // Senior (type 2) hotel rules, set up on the web console: a price for the other cities
        // (globalPrice, -1 no limit) and per-province limits (priceLimitList, each with its
        // lowSeasonPriceList / busySeasonPriceList). Without ruleId, the caller's own hotel rule.
        Routes.register("/saas/hotel/rules/price/app/list", req -> {
            JSONObject rule = req.param("ruleId") != null ? rule(req, HOTEL, req.param("ruleId")) : ownRule(req, HOTEL);
            JSONArray limits = rule == null || rule.getJSONArray("priceLimitList") == null ? new JSONArray() : rule.getJSONArray("priceLimitList");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : limits) {
                JSONObject p = new JSONObject(true);
                for (String f : new String[]{"priceLimitId", "provinceId", "provinceName"}) p.put(f, ((JSONObject) o).get(f));
                rows.add(p);
            }
            JSONObject out = new JSONObject(true);
            out.put("globalPrice", rule == null || !rule.containsKey("globalPrice") ? -1 : rule.getIntValue("globalPrice"));
            out.put("pageIndex", req.intParam("pageIndex", 1));
            out.put("pageSize", req.intParam("pageSize", 50));
            out.put("priceLimitList", Store.page(rows, req.intParam("pageIndex", 1), req.intParam("pageSize", 50)));
            return out;
        });
        Routes.register("/saas/hotel/rules/price/info", req -> {
            for (JSONObject rule : rules(req, HOTEL)) {
                JSONArray limits = rule.getJSONArray("priceLimitList");
                for (Object o : limits == null ? new JSONArray() : limits) {
                    JSONObject p = (JSONObject) o;
                    if (!p.getString("priceLimitId").equals(req.param("priceLimitId"))) continue;
                    JSONObject info = new JSONObject(true);
                    info.put("lowSeasonPriceList", p.get("lowSeasonPriceList"));
                    info.put("busySeasonPriceList", p.get("busySeasonPriceList"));
                    JSONObject out = new JSONObject();
                    out.put("priceLimitInfo", info);
                    return out;
                }
            }
            throw new ApiError(404, "价格限制不存在");
        });
        Routes.register("/saas/rules/tips/car/list", req -> Data.object("rule_car_types.json"));
        Routes.register("/taxi/setting/dida/tipping", req -> {
            JSONObject out = new JSONObject();
            out.put("list", JSONArray.parseArray("[-1, 5, 10, 20, 30, 50]"));
            out.put("tipping_enable", "1");
            return out;
        });
        Routes.register("/train_biz/train/grab_fee_list", req -> Data.object("rule_grab_fees.json"));
        Routes.register("/saas/category/v2/list", req -> Data.array("rule_categories.json"));
        Routes.register("/saas/fields/setup/app_query", req -> {
            JSONArray out = new JSONArray();
            for (Object o : Data.array("rule_custom_fields.json")) {
                JSONObject f = (JSONObject) o;
                if (!String.valueOf(f.get("business")).equals(req.param("business"))) continue;
                // a field the caller's company requires (required_by) is checked for it
                JSONArray by = f.getJSONArray("required_by");
                if (by != null && by.contains(company(req))) f.put("isChecked", 1);
                out.add(f);
            }
            return out;
        });
        authority();
        messages();
    }

    // ---- rules ----

    static void rulePaths(String prefix, Kind kind) {
        Routes.register(prefix + "/create", req -> save(req, kind, true));
        Routes.register(prefix + "/update", req -> save(req, kind, false));
        Routes.register(prefix + "/list", req -> list(req, kind));
        Routes.register(prefix + "/employee", req -> employees(req, kind, req.param("rule_id")));
        Routes.register(prefix + "/full_update_employee", req -> setEmployees(req, kind, req.param("id")));
        Routes.register(prefix + "/delete", req -> delete(req, kind, req.params.getJSONArray("rule_ids")));
    }

    static Kind kindOf(int ruleType) {
        for (Kind k : KINDS) {
            if (k.ruleType == ruleType) return k;
        }
        return null;
    }

    static String company(Req req) {
        return req.user.getString("company_id");
    }

    static List<JSONObject> rules(Req req, Kind kind) {
        String company = company(req);
        return Store.list(kind.table, r -> company != null && company.equals(r.getString("company_id")));
    }

    static JSONObject rule(Req req, Kind kind, String id) {
        JSONObject rule = Store.get(kind.table, id);
        if (rule == null || !String.valueOf(company(req)).equals(rule.getString("company_id"))) {
            throw new ApiError(404, "规则不存在");
        }
        return rule;
    }

    /** Creates a rule (a new id) or replaces an existing one, keeping the employees it applies to. */
    static Object save(Req req, Kind kind, boolean create) {
        JSONObject row = new JSONObject(true);
        row.putAll(req.params);
        String name = row.getString("name") != null ? row.getString("name") : row.getString("ruleName");
        if (name == null || name.trim().isEmpty()) throw new ApiError(400, "请输入规则名称");
        for (JSONObject other : rules(req, kind)) {
            boolean same = name.trim().equals(other.getString("name") != null ? other.getString("name") : other.getString("ruleName"));
            if (same && (create || !other.getString("id").equals(row.getString(kind.idField)))) {
                throw new ApiError(400, "规则名称已存在");
            }
        }
        JSONArray employees = new JSONArray();
        if (create) {
            row.remove("id");
        } else {
            JSONObject old = rule(req, kind, row.getString(kind.idField));
            employees = old.getJSONArray("employee_ids");
            row.put("id", old.getString("id"));
        }
        row.put("company_id", company(req));
        row.put("employee_ids", employees);
        row.put(kind.countField, employees.size());
        row.put("modifyTime", System.currentTimeMillis());
        if (kind == CAR) row.put("departure", carPlaces(row.getJSONArray("departureLocationId")));
        if (kind == TAKEAWAY) row.put("takeawayLocationList", takeawayPlaces(row.getJSONArray("takeawayLocationIds")));
        if (kind == MALL) row.put("limit_price_highest", row.getDoubleValue("limit_price_highest"));
        Store.put(kind.table, row, "");
        row.put(kind.idField, kind.idField.equals("id") ? row.get("id") : row.getString("id"));
        return new JSONObject();
    }

    static JSONArray list(Req req, Kind kind) {
        JSONArray out = new JSONArray();
        List<JSONObject> rows = rules(req, kind);
        // The newest (last changed) rule first.
        rows.sort((a, b) -> Long.compare(b.getLongValue("modifyTime"), a.getLongValue("modifyTime")));
        for (JSONObject r : rows) {
            JSONObject copy = (JSONObject) r.clone();
            copy.remove("employee_ids");
            // Posted as codes, listed as key/value pairs (KeyValueResponse).
            if (kind == AIR || kind == INTL) keyValues(copy, "airCabinTypes", CABINS);
            if (kind == TRAIN) {
                keyValues(copy, "trainSeatTypes", SEATS);
                keyValues(copy, "grapSeatTypes", SEATS);
            }
            if (kind == CAR) keyValues(copy, "allowedTaxiType", carTypes());
            out.add(copy);
        }
        return out;
    }

    static final Map<String, String> CABINS = labels("1", "商务舱", "3", "经济舱");
    static final Map<String, String> SEATS = labels("6", "高铁无座", "4", "二等座", "3", "一等座", "2", "特等座",
            "1", "商务座", "5", "软卧", "8", "动卧", "7", "高级软卧", "16", "无座", "15", "硬座", "14", "软座",
            "13", "硬卧", "12", "软卧", "11", "高级软卧");

    static Map<String, String> labels(String... pairs) {
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) out.put(pairs[i], pairs[i + 1]);
        return out;
    }

    static Map<String, String> carTypes() {
        Map<String, String> out = new LinkedHashMap<>();
        JSONObject types = Data.object("rule_car_types.json");
        for (String list : types.keySet()) {
            for (Object o : types.getJSONArray(list)) {
                out.put(((JSONObject) o).getString("key"), ((JSONObject) o).getString("value"));
            }
        }
        return out;
    }

    static void keyValues(JSONObject row, String field, Map<String, String> labels) {
        JSONArray codes = row.getJSONArray(field);
        if (codes == null) return;
        JSONArray out = new JSONArray();
        for (Object code : codes) {
            if (code instanceof JSONObject) {
                out.add(code);
                continue;
            }
            JSONObject kv = new JSONObject(true);
            kv.put("key", code);
            kv.put("value", labels.getOrDefault(String.valueOf(code), String.valueOf(code)));
            out.add(kv);
        }
        row.put(field, out);
    }

    static Object delete(Req req, Kind kind, JSONArray ids) {
        if (ids == null || ids.isEmpty()) throw new ApiError(400, "请选择要删除的规则");
        for (Object id : ids) {
            rule(req, kind, String.valueOf(id));
            Store.remove(kind.table, String.valueOf(id));
        }
        return new JSONObject();
    }

    /** The users of the caller's company, as RuleEmployee rows. */
    static List<JSONObject> staff(Req req) {
        String company = company(req);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : Store.list("users", u -> company != null && company.equals(u.getString("company_id")))) {
            out.add(employee(u));
        }
        return out;
    }

    static JSONObject employee(JSONObject user) {
        JSONObject e = new JSONObject(true);
        e.put("id", user.getString("id"));
        e.put("name", user.getString("name"));
        JSONArray orgs = new JSONArray();
        JSONArray names = new JSONArray();
        JSONObject org = user.getJSONObject("org_unit");
        if (org != null) {
            orgs.add(org);
            names.add(org.getString("name"));
        }
        e.put("orgs", orgs);
        e.put("orgUnitNames", names);
        e.put("orgUnitIds", org == null ? "" : org.getString("name"));
        return e;
    }

    static Object employees(Req req, Kind kind, String ruleId) {
        JSONObject rule = rule(req, kind, ruleId);
        Set<String> ids = new HashSet<>(rule.getJSONArray("employee_ids").toJavaList(String.class));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : staff(req)) {
            if (ids.contains(e.getString("id"))) rows.add(e);
        }
        JSONObject out = new JSONObject();
        out.put("totalCount", rows.size());
        out.put("employees", Store.page(rows, req.intParam("pageIndex", 1), req.intParam("pageSize", 10)));
        return out;
    }

    /** Full list (fullEmployeeIds) or changes (addEmployeeIds, deleteEmployeeIds) of a rule's employees. */
    static Object setEmployees(Req req, Kind kind, String ruleId) {
        JSONArray full = req.params.getJSONArray("fullEmployeeIds");
        if (full == null) {
            Set<String> ids = new java.util.LinkedHashSet<>(rule(req, kind, ruleId).getJSONArray("employee_ids").toJavaList(String.class));
            JSONArray add = req.params.getJSONArray("addEmployeeIds");
            JSONArray del = req.params.getJSONArray("deleteEmployeeIds");
            if (add != null) ids.addAll(add.toJavaList(String.class));
            if (del != null) ids.removeAll(del.toJavaList(String.class));
            full = new JSONArray(new ArrayList<Object>(ids));
        }
        return replaceEmployees(req, kind, ruleId, full);
    }

    /** An employee keeps one rule of a kind: giving them this rule takes them off the others. */
    static Object replaceEmployees(Req req, Kind kind, String ruleId, JSONArray ids) {
        JSONObject rule = rule(req, kind, ruleId);
        Set<String> staffIds = new HashSet<>();
        for (JSONObject e : staff(req)) staffIds.add(e.getString("id"));
        JSONArray kept = new JSONArray();
        for (Object id : ids) {
            if (!staffIds.contains(String.valueOf(id))) throw new ApiError(400, "员工不存在");
            if (!kept.contains(String.valueOf(id))) kept.add(String.valueOf(id));
        }
        for (JSONObject other : rules(req, kind)) {
            if (other == rule) continue;
            JSONArray list = other.getJSONArray("employee_ids");
            list.removeAll(kept);
            other.put(kind.countField, list.size());
        }
        rule.put("employee_ids", kept);
        rule.put(kind.countField, kept.size());
        return new JSONObject();
    }

    /** The rule of the kind the caller is given, or null. */
    static JSONObject ownRule(Req req, Kind kind) {
        for (JSONObject r : rules(req, kind)) {
            if (r.getJSONArray("employee_ids").contains(req.user.getString("id"))) return r;
        }
        return null;
    }

    /** Employees of the company with no rule of the kind (all kinds when the kind is unknown). */
    static List<JSONObject> riskEmployees(Req req, Kind kind) {
        Set<String> covered = new HashSet<>();
        if (kind != null) {
            for (JSONObject r : rules(req, kind)) covered.addAll(r.getJSONArray("employee_ids").toJavaList(String.class));
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : staff(req)) {
            if (!covered.contains(e.getString("id"))) out.add(e);
        }
        return out;
    }

    /**
     * A new takeaway period may not overlap the others: limitTimeRange tells whether a range of
     * rangeList overlaps one of oldRangeList on the same day, dayType lists the days of those ranges.
     */
    static Object checkTimeRange(Req req) {
        JSONArray ranges = req.params.getJSONArray("rangeList");
        JSONArray old = req.params.getJSONArray("oldRangeList");
        JSONArray days = new JSONArray();
        if (ranges != null && old != null) {
            for (Object a : ranges) {
                for (Object b : old) {
                    JSONObject x = (JSONObject) a;
                    JSONObject y = (JSONObject) b;
                    if (sameDay(x.getIntValue("dayType"), y.getIntValue("dayType"))
                            && minutes(x, "beginTime") < end(y) && minutes(y, "beginTime") < end(x)
                            && !days.contains(x.getIntValue("dayType"))) {
                        days.add(x.getIntValue("dayType"));
                    }
                }
            }
        }
        JSONObject out = new JSONObject();
        out.put("limitTimeRange", !days.isEmpty());
        out.put("dayType", days);
        return out;
    }

    /** Day codes 1-7 are single days, 8 Monday to Friday, 9 Saturday and Sunday. */
    static boolean sameDay(int a, int b) {
        if (a == b) return true;
        if (a > b) return sameDay(b, a);
        return (b == 8 && a <= 5) || (b == 9 && (a == 6 || a == 7));
    }

    static int minutes(JSONObject range, String field) {
        String t = range.getString(field);
        if (t == null || !t.contains(":")) return 0;
        String[] p = t.split(":");
        return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
    }

    /** An end time of 00:00, or one before the start (over midnight), counts as the end of the day. */
    static int end(JSONObject range) {
        int end = minutes(range, "endTime");
        return end <= minutes(range, "beginTime") ? 24 * 60 + end : end;
    }

    // ---- car and takeaway places ----

    static void places() {
        Routes.register("/saas/car/rules/v2/locations/create", req -> {
            JSONObject row = new JSONObject(true);
            row.putAll(req.params);
            if (row.getString("name") == null || row.getString("name").isEmpty()) throw new ApiError(400, "请选择位置");
            row.remove("id");
            row.put("company_id", company(req));
            Store.put("rule_car_places", row, "");
            row.put("id", Integer.parseInt(row.getString("id")));
            return new JSONObject();
        });
        Routes.register("/saas/car/rules/v2/locations/list", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : companyRows(req, "rule_car_places")) {
                JSONObject item = new JSONObject(true);
                item.put("companyName", Store.company(company(req)) == null ? "" : Store.company(company(req)).getString("name"));
                item.put("location", p);
                boolean used = false;
                for (JSONObject r : rules(req, CAR)) {
                    JSONArray ids = r.getJSONArray("departureLocationId");
                    if (ids != null && ids.toJavaList(String.class).contains(p.getString("id"))) used = true;
                }
                item.put("isUsed", used);
                out.add(item);
            }
            return out;
        });
        Routes.register("/saas/car/rules/v2/locations/delete", req -> {
            JSONArray ids = req.params.getJSONArray("taxiLocationIds");
            if (ids != null) {
                for (Object id : ids) Store.remove("rule_car_places", String.valueOf(id));
            }
            return new JSONObject();
        });
        Routes.register("/saas_plus/takeaway/rules/locations/create", req -> {
            JSONObject row = new JSONObject(true);
            row.putAll(req.params);
            if (row.getString("address") == null || row.getString("address").isEmpty()) throw new ApiError(400, "请选择送餐地址");
            row.remove("id");
            row.put("company_id", company(req));
            Store.put("rule_takeaway_places", row, "");
            return new JSONObject();
        });
        Routes.register("/saas_plus/takeaway/rules/locations/list", req -> {
            JSONObject out = new JSONObject();
            out.put("address_list", new JSONArray(new ArrayList<Object>(companyRows(req, "rule_takeaway_places"))));
            return out;
        });
        Routes.register("/saas_plus/takeaway/rules/locations/delete", req -> {
            Store.remove("rule_takeaway_places", req.param("id"));
            return new JSONObject();
        });
    }

    static List<JSONObject> companyRows(Req req, String table) {
        String company = company(req);
        return Store.list(table, r -> company != null && company.equals(r.getString("company_id")));
    }

    static JSONArray carPlaces(JSONArray ids) {
        JSONArray out = new JSONArray();
        if (ids != null) {
            for (Object id : ids) {
                JSONObject p = Store.get("rule_car_places", String.valueOf(id));
                if (p != null) out.add(p);
            }
        }
        return out;
    }

    static JSONArray takeawayPlaces(JSONArray ids) {
        JSONArray out = new JSONArray();
        if (ids != null) {
            for (Object id : ids) {
                JSONObject p = Store.get("rule_takeaway_places", String.valueOf(id));
                if (p != null) out.add(p);
            }
        }
        return out;
    }

    // ---- city levels (hotel rules) ----

    static void cityLevels() {
        Routes.register("/area/getcompany_area_and_levels", req -> {
            Map<Integer, JSONArray> byLevel = new LinkedHashMap<>();
            // Levels 1 and 2; -1 holds the other cities.
            for (int lev : new int[]{1, 2, -1}) byLevel.put(lev, new JSONArray());
            JSONObject chosen = Store.get("rule_city_levels", company(req));
            for (Object o : Data.array("rule_cities.json")) {
                JSONObject city = (JSONObject) o;
                int lev = city.getIntValue("lev");
                if (chosen != null && chosen.containsKey(city.getString("id"))) lev = chosen.getIntValue(city.getString("id"));
                JSONObject c = new JSONObject(true);
                c.put("id", city.getString("id"));
                c.put("name", city.getString("name"));
                c.put("lev", lev);
                c.put("sort", city.getString("sort"));
                c.put("jianpin", city.getString("jianpin"));
                byLevel.get(lev).add(c);
            }
            JSONArray out = new JSONArray();
            for (Map.Entry<Integer, JSONArray> e : byLevel.entrySet()) {
                JSONObject level = new JSONObject(true);
                level.put("lev", e.getKey());
                level.put("area_list", e.getValue());
                out.add(level);
            }
            return out;
        });
        Routes.register("/area/setcompany_level", req -> {
            int level = req.intParam("level", 0);
            if (level != 1 && level != 2 && level != -1) throw new ApiError(400, "城市级别不正确");
            JSONObject chosen = Store.get("rule_city_levels", company(req));
            if (chosen == null) {
                chosen = new JSONObject();
                chosen.put("id", company(req));
                Store.put("rule_city_levels", chosen);
            }
            // The list is the whole set of cities of that level: the others of the level go back to -1.
            for (Object o : Data.array("rule_cities.json")) {
                String id = ((JSONObject) o).getString("id");
                int lev = chosen.containsKey(id) ? chosen.getIntValue(id) : ((JSONObject) o).getIntValue("lev");
                if (lev == level) chosen.put(id, -1);
            }
            JSONArray ids = req.params.getJSONArray("city_id_list");
            if (ids != null) {
                for (Object id : ids) chosen.put(String.valueOf(id), level);
            }
            return new JSONObject();
        });
    }

    // ---- authority config ----

    static final String[][] AUTH_TYPES = {{"7", "air"}, {"11", "hotel"}, {"15", "train"}, {"3", "taxi"},
            {"20", "mall"}, {"30", "dinner"}, {"40", "international_air"}, {"50", "takeaway"}};

    /** The authority row of an employee; everyone may book everything until changed. */
    static JSONObject authority(JSONObject user) {
        JSONObject a = Store.get("rule_authorities", user.getString("id"));
        if (a == null) {
            a = new JSONObject(true);
            a.put("id", user.getString("id"));
            for (String f : new String[]{"air_flag", "hotel_flag", "train_flag", "taxi_flag", "mall_flag",
                    "dinner_flag", "international_air_flag", "takeaway_flag"}) {
                a.put(f, true);
            }
            for (String f : new String[]{"air_exceed_buy_type", "hotel_exceed_buy_type", "train_exceed_buy_type",
                    "taxi_exceed_buy_type", "takeaway_exceed_buy_type", "dinner_exceed_flag"}) {
                a.put(f, 1);
            }
            a.put("mall_exceed_flag", false);
            a.put("personal_pay", false);
            Store.put("rule_authorities", a);
        }
        JSONObject out = (JSONObject) a.clone();
        out.put("name", user.getString("name"));
        JSONObject org = user.getJSONObject("org_unit");
        out.put("org_units", org == null ? "" : org.getString("name"));
        return out;
    }

    static void authority() {
        Routes.register("/uc/biz_authorization", req -> {
            JSONObject out = new JSONObject(true);
            for (String[] t : AUTH_TYPES) {
                JSONArray names = new JSONArray();
                for (JSONObject u : companyUsers(req)) {
                    if (authority(u).getBooleanValue(t[1] + "_flag")) names.add(u.getString("name"));
                }
                JSONObject bean = new JSONObject();
                bean.put("count", names.size());
                bean.put("names", names);
                out.put(t[1] + "_names", bean);
            }
            return out;
        });
        Routes.register("/uc/biz_authorization/v2/{type}", req -> {
            String field = null;
            for (String[] t : AUTH_TYPES) {
                if (t[0].equals(req.pathVar("type"))) field = t[1];
            }
            if (field == null) throw new ApiError(400, "权限类型不正确");
            String exceed = req.param("exceed_allow");
            String pay = req.param("personal_pay");
            JSONArray out = new JSONArray();
            for (JSONObject u : companyUsers(req)) {
                JSONObject a = authority(u);
                if (!a.getBooleanValue(field + "_flag")) continue;
                // exceed_allow: "0" for all, else the exceed types wanted ("1,3": 1 not allowed,
                // 2 with a reason, 3 with approval; purchase: 1 not allowed, 2 allowed).
                if (exceed != null && !exceed.isEmpty() && !exceed.equals("0")
                        && !java.util.Arrays.asList(exceed.split(",")).contains(String.valueOf(exceedType(a, field)))) continue;
                if ("1".equals(pay) && !a.getBooleanValue("personal_pay")) continue;
                out.add(a);
            }
            return out;
        });
        Routes.register("PUT /uc/organization/v2/modify_rules", req -> {
            JSONArray ids = req.params.getJSONArray("employee_ids");
            if (ids == null || ids.isEmpty()) throw new ApiError(400, "请选择员工");
            String[][] policies = {{"air_policy", "air", "air_priv_flag"}, {"hotel_policy", "hotel", "hotel_priv_flag"},
                    {"train_policy", "train", "train_priv_flag"}, {"car_policy", "taxi", "car_priv_flag"},
                    {"mall_policy", "mall", "mall_priv_flag"}, {"dinner_policy", "dinner", "dinner_priv_flag"},
                    {"intl_air_policy", "international_air", "air_priv_flag"},
                    {"takeaway_policy", "takeaway", "takeaway_priv_flag"}};
            for (Object id : ids) {
                JSONObject user = Store.get("users", String.valueOf(id));
                if (user == null || !String.valueOf(company(req)).equals(user.getString("company_id"))) {
                    throw new ApiError(400, "员工不存在");
                }
                authority(user);
                JSONObject a = Store.get("rule_authorities", user.getString("id"));
                for (String[] p : policies) {
                    JSONObject policy = req.params.getJSONObject(p[0]);
                    if (policy == null) continue;
                    if (policy.containsKey(p[2])) a.put(p[1] + "_flag", policy.getBooleanValue(p[2]));
                    if (policy.containsKey("exceed_buy_type")) {
                        a.put(p[1].equals("dinner") ? "dinner_exceed_flag" : p[1] + "_exceed_buy_type", policy.getIntValue("exceed_buy_type"));
                    }
                    if (p[1].equals("mall") && policy.containsKey("exceed_buy_flag")) a.put("mall_exceed_flag", policy.getBooleanValue("exceed_buy_flag"));
                    if (policy.containsKey("personal_pay")) a.put("personal_pay", policy.getBooleanValue("personal_pay"));
                    for (String need : new String[]{"air_verify_flag", "hotel_verify_flag", "train_verify_flag", "mall_verify_flag"}) {
                        if (policy.containsKey(need)) a.put(need.replace("_verify_flag", "_need_apply_flag"), policy.getBooleanValue(need));
                    }
                }
            }
            // A policy with a rule (rule_limit_flag, rule_id) gives the employees that rule.
            Kind[] kinds = {AIR, HOTEL, TRAIN, CAR, MALL, DINNER, INTL, TAKEAWAY};
            for (int i = 0; i < policies.length; i++) {
                JSONObject policy = req.params.getJSONObject(policies[i][0]);
                if (policy == null || !policy.getBooleanValue("rule_limit_flag")) continue;
                String ruleId = policy.getString("rule_id");
                if (ruleId == null || ruleId.isEmpty() || "-1".equals(ruleId) || "0".equals(ruleId)) continue;
                JSONArray all = new JSONArray();
                all.addAll(rule(req, kinds[i], ruleId).getJSONArray("employee_ids"));
                for (Object id : ids) {
                    if (!all.contains(String.valueOf(id))) all.add(String.valueOf(id));
                }
                replaceEmployees(req, kinds[i], ruleId, all);
            }
            return new JSONObject();
        });
    }

    static int exceedType(JSONObject a, String field) {
        if (field.equals("dinner")) return a.getIntValue("dinner_exceed_flag");
        if (field.equals("mall")) return a.getBooleanValue("mall_exceed_flag") ? 2 : 1;
        return a.getIntValue(field + "_exceed_buy_type");
    }

    static List<JSONObject> companyUsers(Req req) {
        String company = company(req);
        return Store.list("users", u -> company != null && company.equals(u.getString("company_id")));
    }

    // ---- message and notify settings ----

    static JSONObject setup(Req req) {
        JSONObject s = Store.get("rule_message_setup", company(req));
        if (s == null) {
            s = JSONObject.parseObject("{\"consume_info\":{\"consume_info_notice\":0,\"receiver_list\":[]},"
                    + "\"large_over\":{\"large_over_notice\":{\"is_check\":0,\"over_amount\":1000},\"receiver_list\":[],\"email_list\":[]},"
                    + "\"analysis_report\":{\"weekly\":0,\"monthly\":0,\"email_list\":[]},"
                    + "\"balance_remind\":{\"balance_remind_notice\":{\"is_check\":0,\"amount\":100},\"receiver_list\":[],\"email_list\":[]}}");
            s.put("id", company(req));
            Store.put("rule_message_setup", s);
        }
        return s;
    }

    static void messages() {
        Routes.register("/saas/message/setup/query", req -> {
            JSONObject out = (JSONObject) setup(req).clone();
            out.remove("id");
            return out;
        });
        Routes.register("/saas/message/setup/save", req -> {
            JSONObject s = setup(req);
            for (String part : new String[]{"consume_info", "large_over", "analysis_report", "balance_remind"}) {
                JSONObject posted = req.params.getJSONObject(part);
                if (posted != null) s.getJSONObject(part).putAll(posted);
            }
            return new JSONObject();
        });
        Routes.register("/saas/message/setup/recievers/query", req -> {
            JSONObject part = setup(req).getJSONObject(req.need("item_code"));
            if (part == null) throw new ApiError(400, "消息类型不正确");
            JSONObject out = new JSONObject();
            out.put("receiver_list", part.getJSONArray("receiver_list") == null ? new JSONArray() : part.getJSONArray("receiver_list"));
            return out;
        });
        Routes.register("/saas/message/setup/receiver/save", req -> {
            JSONObject part = setup(req).getJSONObject(req.need("item_code"));
            if (part == null) throw new ApiError(400, "消息类型不正确");
            JSONArray receivers = new JSONArray();
            JSONArray ids = req.params.getJSONArray("receiver_list");
            if (ids != null) {
                for (Object id : ids) {
                    JSONObject u = Store.get("users", String.valueOf(id));
                    if (u == null || !String.valueOf(company(req)).equals(u.getString("company_id"))) throw new ApiError(400, "员工不存在");
                    JSONObject r = new JSONObject(true);
                    r.put("id", u.getString("id"));
                    r.put("name", u.getString("name"));
                    r.put("dept", u.getJSONObject("org_unit") == null ? "" : u.getJSONObject("org_unit").getString("name"));
                    receivers.add(r);
                }
            }
            part.put("receiver_list", receivers);
            return new JSONObject();
        });
        Routes.register("/saas/message/setup/email/save", req -> {
            JSONObject part = setup(req).getJSONObject(req.need("item_code"));
            if (part == null) throw new ApiError(400, "消息类型不正确");
            JSONArray emails = req.params.getJSONArray("email_list");
            JSONArray kept = new JSONArray();
            if (emails != null) {
                for (Object e : emails) {
                    String mail = String.valueOf(e).trim();
                    if (!mail.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new ApiError(400, "邮箱格式不正确: " + mail);
                    kept.add(mail);
                }
            }
            part.put("email_list", kept);
            return new JSONObject();
        });
    }
}
