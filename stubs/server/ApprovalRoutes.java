/*
 * Serves the approval endpoints over two Store tables: install maps each path to a handler, and
 * handlers find rows by id, check the caller's company through mine or flow, and refuse with
 * ApiError. Submitting runs through save, which sets state, ids and logs, resolves the approver
 * chain with approvers, sets current_approver and step 0, and sends notify messages. operate then
 * walks step along that same chain, while a refusal or revoke clears current_approver. operate,
 * revoke and the flow edits change the row returned by Store.get in place and do not call
 * Store.put again. List routes filter rows with pending, startFilter, searched and sameCompany and
 * shape them with page and item; flowForUser turns a stored company flow into the node list the
 * app submits back inside apply.flow.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Applications (ui/approval): the forms the app creates (table "approvals", rows are the posted
 * ApprovalForm {apply, guest_list, trip_list, log_list, ...} plus user_id / company_id), their
 * lists, detail, agree / refuse / transfer / revoke, and the company's approval flows (table
 * "approval_flows"). Mid-trip (order) applications use the same table with apply_order_type 2;
 * the order parts or tests put them there.
 *
 * States: 1 draft, 2 in approval, 4 agreed, 16 refused, 64 revoked. Log actions: 4 submitted,
 * 16 agreed, 32 refused, 64 transferred, 128 revoked, 0 waiting.
 */
public class ApprovalRoutes {
    static final String T = "approvals";
    static final String FLOWS = "approval_flows";

    public static void install() {
        Routes.register("POST /saas/apply/v2/create", ApprovalRoutes::create);
        // detail gets the row through mine, so an id from another company answers the same error
        // as a missing one.
        Routes.register("/saas/apply/v2/detail", req -> detail(req, mine(req, req.need("apply_id"))));
        // Only the caller's own non-draft rows, narrowed by the comma-joined codes of startFilter;
        // this list does not check the company.
        Routes.register("/saas/apply/v2/start_apply_list", req -> page(req, Store.list(T, r ->
                req.userId().equals(r.getString("user_id")) && state(r) != 1 && startFilter(r, req.param("type")))));
        Routes.register("/saas/apply/v2/approve_list", req -> page(req, Store.list(T, r -> pending(req, r))));
        // The caller must be in ccUsers of the row's flow, which holds both node users and the
        // item_id of person nodes; drafts never count.
        Routes.register("/saas/apply/v2/cc_list", req -> page(req, Store.list(T, r ->
                state(r) != 1 && sameCompany(req, r) && ccUsers(r).contains(req.userId()) && searched(req, r))));
        Routes.register("/saas/apply/v2/draft_list", req -> page(req, Store.list(T, r ->
                req.userId().equals(r.getString("user_id")) && state(r) == 1)));
        // user_id defaults to the caller; another id lists that user's non-draft rows, still
        // limited to the caller's company.
        Routes.register("/saas/apply/v2/history_apply_list", req -> page(req, Store.list(T, r ->
                req.param("user_id", req.userId()).equals(r.getString("user_id")) && state(r) != 1 && sameCompany(req, r))));
        Routes.register("/saas/apply/v2/history_travel_time_list", ApprovalRoutes::travelTimes);
        Routes.register("/saas/apply/v2/order_list", ApprovalRoutes::relatedOrders);
        // Only the owner's drafts can be deleted; mine runs first, so a row of another company
        // answers as missing.
        Routes.register("DELETE /saas/apply/delete", req -> {
            JSONObject row = mine(req, req.need("apply_id"));
            if (state(row) != 1 || !req.userId().equals(row.getString("user_id"))) throw new ApiError(-1, "只能删除自己的草稿");
            Store.remove(T, row.getString("id"));
            return null;
        });
        // status is read by operate as 1 agree, 2 refuse, 3 transfer; approver_id is used only by
        // a transfer.
        Routes.register("POST /saas/apply/approve", req -> operate(req, req.jsonObject().getString("apply_id"),
                req.jsonObject().getIntValue("status"), req.jsonObject().getString("comment"), req.jsonObject().getString("approver_id")));
        // revoke takes the row id from the body field id, not apply_id as approve does.
        Routes.register("POST /saas/apply/revoke", req -> revoke(req, req.jsonObject().getString("id")));
        // Mid-trip (order) applications.
        Routes.register("/saas/apply/center/detail", ApprovalRoutes::midDetail);
        // The mid-trip screens' agree, repulse and pass paths are mapped onto operate's status 1,
        // 2 and 3, so both kinds of application share one state machine.
        Routes.register("POST /saas/apply/center/approve", req -> operate(req, req.jsonObject().getString("apply_id"), 1,
                req.jsonObject().getString("comment"), null));
        Routes.register("POST /saas/apply/center/repulse", req -> operate(req, req.jsonObject().getString("apply_id"), 2,
                req.jsonObject().getString("comment"), null));
        Routes.register("POST /saas/apply/center/pass", req -> operate(req, req.jsonObject().getString("apply_id"), 3,
                req.jsonObject().getString("comment"), req.jsonObject().getString("approver_id")));
        Routes.register("POST /saas/apply/center/revoke", req -> revoke(req, req.jsonObject().getString("id")));
        // Flows.
        Routes.register("/saas/apply_flow/v2/get_byuser", ApprovalRoutes::flowForUser);
        Routes.register("/saas/apply_flow/v2/query_list", ApprovalRoutes::flowList);
        Routes.register("POST /saas/apply_flow/v2/set_flow", ApprovalRoutes::saveFlow);
        // can_delete 2 blocks deletion; saveFlow sets 1 on the flows it creates.
        Routes.register("POST /saas/apply_flow/v2/delete", req -> {
            JSONObject flow = flow(req, req.jsonObject().getString("id"));
            if (flow.getIntValue("can_delete") == 2) throw new ApiError(-1, "默认审批流不能删除");
            Store.remove(FLOWS, flow.getString("id"));
            return null;
        });
        Routes.register("POST /saas/apply_flow/v2/update_status", req -> {
            // Written onto the row that flow returned, without a Store.put.
            flow(req, req.jsonObject().getString("id")).put("cost_center_status", req.jsonObject().getIntValue("cost_center_status"));
            return null;
        });
        Routes.register("/saas/apply_flow/v2/use/query_list", req -> {
            // The flow id arrives as company_apply_setting_id; an unknown or foreign id is an
            // ApiError from flow.
            JSONObject flow = flow(req, req.need("company_apply_setting_id"));
            JSONObject out = new JSONObject(true);
            out.put("apply_for_company", flow.getBooleanValue("apply_for_company"));
            JSONArray used = flow.getJSONArray("apply_use_list");
            out.put("apply_use_list", used == null ? new JSONArray() : used);
            return out;
        });
        // Replaces the flow's use list with the posted user ids and turns apply_for_company off;
        // the use count is the list size, so three ids give count 3. flowForUser here does not
        // read apply_use_list.
        Routes.register("POST /saas/apply_flow/v2/use/save", req -> {
            JSONObject body = req.jsonObject();
            JSONObject flow = flow(req, body.getString("company_apply_setting_id"));
            JSONArray items = body.getJSONArray("item_list");
            JSONArray used = new JSONArray();
            if (items != null) {
                // Ids may arrive as numbers or strings; String.valueOf makes the lookup key, and a
                // user that is not found is named by its id.
                for (Object id : items) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", id);
                    JSONObject user = Store.get("users", String.valueOf(id));
                    item.put("name", user != null ? user.getString("name") : String.valueOf(id));
                    used.add(item);
                }
            }
            flow.put("apply_use_list", used);
            flow.put("apply_for_company", false);
            flow.put("company_apply_setting_use_count", used.size());
            return null;
        });
        Routes.register("/saas/roles", req -> Data.array("approval_roles.json"));
        // The two keys match the cc_notice_type_enums that save and saveFlow write: key 2 copies
        // on submit, any other key copies after approval.
        Routes.register("/saas/apply_flow/v2/query_notice_type", req -> {
            JSONArray types = new JSONArray();
            types.add(JSONObject.parseObject("{\"key\":1,\"value\":\"审批通过后抄送\"}"));
            types.add(JSONObject.parseObject("{\"key\":2,\"value\":\"提交时抄送\"}"));
            return types;
        });
        // Fixed settings, the same for every caller.
        Routes.register("/saas/message/setup/apply_config/query", req -> {
            JSONObject c = new JSONObject(true);
            c.put("whether_trip_apply_budget", 1);
            c.put("apply_reason_chailv", 1);
            c.put("apply_reason_desc", 0);
            c.put("apply_reason_taxi", 1);
            return c;
        });
        Routes.register("/saas/message/setup/travel_statistics/query", req -> {
            JSONObject c = new JSONObject(true);
            c.put("whether_travel_statistics", 0);
            return c;
        });
    }

    static String now() {
        return ShopRoutes.beijingTime(System.currentTimeMillis());
    }

    /**
     * Creates and attaches an empty ordered apply object when the row has none, so callers can
     * read and write it without null checks; merely reading a row can therefore add an empty apply
     * to it.
     */
    static JSONObject apply(JSONObject row) {
        JSONObject a = row.getJSONObject("apply");
        if (a == null) {
            a = new JSONObject(true);
            row.put("apply", a);
        }
        return a;
    }

    static int state(JSONObject row) {
        // A missing state reads as 0 through getIntValue, which matches none of the states the
        // routes test.
        return apply(row).getIntValue("state");
    }

    static boolean sameCompany(Req req, JSONObject row) {
        // False when the caller has no company_id, so such a caller matches no company-scoped row.
        String c = req.user.getString("company_id");
        return c != null && c.equals(row.getString("company_id"));
    }

    static String dept(JSONObject user) {
        JSONObject org = user.getJSONObject("org_unit");
        return org == null ? "" : org.getString("name");
    }

    /** A row of this user's company, or an error. */
    static JSONObject mine(Req req, String id) {
        JSONObject row = Store.get(T, id);
        // Missing and foreign rows give the same error text.
        if (row == null || !sameCompany(req, row)) throw new ApiError(-1, "申请单不存在");
        return row;
    }

    /**
     * One log entry: the comment goes into both check_reason and log, as empty text when null;
     * receiver is set only for transfers.
     */
    static JSONObject log(JSONObject user, int action, String comment, String receiver) {
        JSONObject log = new JSONObject(true);
        log.put("sponsor", user.getString("name"));
        log.put("action", action);
        log.put("time", now());
        log.put("check_reason", comment == null ? "" : comment);
        log.put("log", comment == null ? "" : comment);
        if (receiver != null) log.put("receiver", receiver);
        return log;
    }

    static JSONArray logs(JSONObject row) {
        // Creates and attaches an empty log_list when absent, so entries added to the result land
        // in the row.
        JSONArray logs = row.getJSONArray("log_list");
        if (logs == null) {
            logs = new JSONArray();
            row.put("log_list", logs);
        }
        return logs;
    }

    /** The approver ids in order: the fixed flow's chosen users, else the chosen approver. */
    static List<String> approvers(JSONObject row) {
        List<String> out = new ArrayList<>();
        JSONObject flow = apply(row).getJSONObject("flow");
        JSONArray nodes = flow == null ? null : flow.getJSONArray("fixation_flow_list");
        // flow_type 1 skips the fixed nodes and leaves just apply.approver_id; nodes without a
        // user or user_id are dropped, so three nodes where the second has no user give two
        // approvers.
        if (nodes != null && apply(row).getIntValue("flow_type") != 1) {
            for (Object o : nodes) {
                JSONObject user = ((JSONObject) o).getJSONObject("user");
                if (user != null && user.getString("user_id") != null) out.add(user.getString("user_id"));
            }
        }
        // The chosen approver is used only when the fixed flow gave nobody.
        if (out.isEmpty() && apply(row).getString("approver_id") != null) out.add(apply(row).getString("approver_id"));
        return out;
    }

    static Set<String> ccUsers(JSONObject row) {
        // A set, so a user named both on a node and as a person node's item_id counts once.
        Set<String> out = new HashSet<>();
        JSONObject flow = apply(row).getJSONObject("flow");
        JSONArray nodes = flow == null ? null : flow.getJSONArray("cc_list");
        if (nodes != null) {
            for (Object o : nodes) {
                JSONObject n = (JSONObject) o;
                JSONObject user = n.getJSONObject("user");
                if (user != null && user.getString("user_id") != null) out.add(user.getString("user_id"));
                if (n.getIntValue("item_type") == 2 && n.getString("item_id") != null) out.add(n.getString("item_id"));
            }
        }
        return out;
    }

    static String current(JSONObject row) {
        // Null once the row leaves state 2, since agree-to-end, refuse and revoke remove it.
        return row.getString("current_approver");
    }

    /** The search box of the order search (name of the applicant, apply type). */
    static boolean searched(Req req, JSONObject row) {
        String name = req.param("name");
        // name matches as a substring of the applicant's user_name; absent or empty means no name
        // filter.
        if (name != null && !name.isEmpty() && !String.valueOf(apply(row).getString("user_name")).contains(name)) return false;
        // apply_type 0 or absent accepts every type.
        int type = req.intParam("apply_type", 0);
        return type == 0 || apply(row).getIntValue("type") == type;
    }

    /** type 1 (and 3, the search): waiting for me; 2: ones I have handled. */
    static boolean pending(Req req, JSONObject row) {
        // Drafts, other companies and rows failing the search never match; type 2 then takes rows
        // whose handled_by holds the caller, in any state now, and any other type takes rows in
        // approval whose current_approver is the caller.
        if (!sameCompany(req, row) || state(row) == 1 || !searched(req, row)) return false;
        if (req.intParam("type", 1) == 2) {
            return row.getJSONArray("handled_by") != null && row.getJSONArray("handled_by").contains(req.userId());
        }
        return state(row) == 2 && req.userId().equals(current(row));
    }

    /**
     * The tabs of "my applications": 1 in approval, 0 done; the done tab's filters: 2 valid, 3 invalid,
     * 4 travel orders, 5 meals, 6 purchases (a row matches any of the comma-joined codes).
     */
    static boolean startFilter(JSONObject row, String types) {
        // Blank or absent types accept every row; an unknown code matches nothing.
        if (types == null || types.trim().isEmpty()) return true;
        JSONObject a = apply(row);
        int st = a.getIntValue("state");
        // Codes are joined by OR: with types "1,5", an agreed row of type 5 fails code 1 but
        // matches through code 5.
        for (String t : types.split(",")) {
            switch (t.trim()) {
                case "1": if (st == 2) return true; break;
                case "0": if (st != 2) return true; break;
                case "2": if (st == 4 && a.getIntValue("apply_order_type") == 1) return true; break;
                case "3": if ((st == 16 || st == 64) && a.getIntValue("apply_order_type") == 1) return true; break;
                case "4": if (st != 2 && a.getIntValue("apply_order_type") == 2 && a.getIntValue("type") != 5) return true; break;
                case "5": if (st != 2 && a.getIntValue("type") == 5) return true; break;
                case "6": if (st != 2 && a.getIntValue("apply_order_type") == 3) return true; break;
                default: break;
            }
        }
        return false;
    }

    static Object create(Req req) {
        return save(req, req.jsonObject());
    }

    /** Saves a posted form (an application, or the mid-trip one a booking carries) for req.user. */
    static Object save(Req req, JSONObject form) {
        // The posted form itself is filled in and stored as the row.
        JSONObject a = apply(form);
        String id = a.getString("id");
        // An id that names no stored row is kept and becomes the new row's id.
        JSONObject old = id == null || id.isEmpty() ? null : Store.get(T, id);
        // Editing needs the owner and a draft, refused or revoked row; failing either test rejects
        // it.
        if (old != null && (state(old) != 1 && state(old) != 16 && state(old) != 64
                || !req.userId().equals(old.getString("user_id")))) {
            throw new ApiError(-1, "该申请单不能修改");
        }
        // Any posted state other than 1 counts as a submission and is stored as 2.
        boolean draft = a.getIntValue("state") == 1;
        if (!draft && (form.getJSONArray("trip_list") == null || form.getJSONArray("trip_list").isEmpty())
                && a.getIntValue("apply_order_type") == 1) {
            throw new ApiError(-1, "请添加行程");
        }
        if (id == null || id.isEmpty()) id = Store.newId("AP");
        a.put("id", id);
        a.put("state", draft ? 1 : 2);
        if (a.getIntValue("apply_order_type") == 0) a.put("apply_order_type", 1);
        a.put("user_name", req.user.getString("name"));
        a.put("employee_id", req.userId());
        a.put("user_dept", dept(req.user));
        a.put("company_id", req.user.getString("company_id"));
        // A resubmission keeps the first create_time; update_time is set on every save.
        a.put("create_time", old == null ? now() : apply(old).getString("create_time"));
        a.put("update_time", now());
        form.put("id", id);
        form.put("user_id", req.userId());
        form.put("company_id", req.user.getString("company_id"));
        // The posted log_list is dropped: a new row starts with an empty log, an edit carries over
        // the stored one.
        form.put("log_list", old == null ? new JSONArray() : logs(old));
        // The app sends the cc notice type as apply.flow_cc_type; its forms read it back as the flow's enum.
        JSONObject flow = a.getJSONObject("flow");
        // An enum already on the flow is kept; otherwise flow_cc_type 0 or absent gives key 1, and
        // flow_cc_type 2 gives key 2 with the on-submit text.
        if (flow != null && flow.getJSONObject("cc_notice_type_enums") == null) {
            JSONObject notice = new JSONObject(true);
            int key = a.getIntValue("flow_cc_type") == 0 ? 1 : a.getIntValue("flow_cc_type");
            notice.put("key", key);
            notice.put("value", key == 2 ? "提交时抄送" : "审批通过后抄送");
            flow.put("cc_notice_type_enums", notice);
        }
        // The app sends trip cities by id only (the names are not serialized); the lists show names.
        JSONArray trips = form.getJSONArray("trip_list");
        // Only absent names are filled; cityName returns the id itself when no city matches.
        if (trips != null) {
            for (Object o : trips) {
                JSONObject t = (JSONObject) o;
                if (t.getString("start_city_name") == null && t.getString("start_city_id") != null) t.put("start_city_name", cityName(t.getString("start_city_id")));
                if (t.getString("arrival_city_name") == null && t.getString("arrival_city_id") != null) t.put("arrival_city_name", cityName(t.getString("arrival_city_id")));
            }
        }
        // On submission the first approver becomes current_approver at step 0, a submitted entry
        // (action 4) carrying apply_reason is logged, and that approver gets a to-approve message
        // (view type 2).
        if (!draft) {
            List<String> approvers = approvers(form);
            if (approvers.isEmpty()) throw new ApiError(-1, "请选择审批人");
            form.put("current_approver", approvers.get(0));
            form.put("step", 0);
            logs(form).add(log(req.user, 4, a.getString("apply_reason"), null));
            JSONObject next = Store.get("users", approvers.get(0));
            if (next != null) a.put("approver_name", next.getString("name"));
            notify(form, approvers.get(0), 2);
            // cc_notice_type_enums cannot be null here, since the block above fills it for any
            // flow without one; only key 2 copies the cc users now.
            if (flow != null && flow.getJSONObject("cc_notice_type_enums").getIntValue("key") == 2) {
                for (String cc : ccUsers(form)) notify(form, cc, 3);
            }
        }
        // Stored only after every check, so a submission with no approver leaves no row behind.
        Store.put(T, form);
        JSONObject out = new JSONObject(true);
        out.put("id", id);
        return out;
    }

    /** The 审批通知 (itemType 4) of an application for a user: 2 to approve it, 3 copied to them. */
    static void notify(JSONObject row, String userId, int viewType) {
        JSONObject a = apply(row);
        JSONObject m = HomeRoutes.addMessage(userId, 4, viewType == 2 ? "您有一条新的待审批申请" : "您收到一条抄送的申请",
                a.getString("user_name") + "提交的申请：" + a.getString("apply_reason"));
        // For the travel stage (apply_order_type 1) apply_type is offset by 50, so type 1 gives
        // 51; order_type is 20 for stage 3, else the apply type.
        int stage = a.getIntValue("apply_order_type");
        m.put("setting_type", stage);
        m.put("apply_type", stage == 1 ? 50 + a.getIntValue("type") : a.getIntValue("type"));
        m.put("view_type", viewType);
        m.put("apply_id", row.getString("id"));
        m.put("apply_status", a.getIntValue("state"));
        m.put("order_type", stage == 3 ? 20 : a.getIntValue("type"));
    }

    /**
     * POST /saas/order/check/{air,intlAir,hotel,train,grapTrain}Pri (TripPriRequest): verifyFlag when the
     * user's authority asks for an application first (*_need_apply_flag), applyFlag when an agreed
     * travel application of theirs holds a trip of that kind, cities and day (apply: those applications).
     */
    static Object tripCheck(Req req) {
        JSONObject q = req.jsonObject();
        int kind = q.getIntValue("trip_type");
        // trip_type 11 reads the hotel authority flags, 15 the train ones, anything else the air
        // ones.
        String field = kind == 11 ? "hotel" : kind == 15 ? "train" : "air";
        String day = String.valueOf(q.getString("start_time"));
        // Only the date prefix, the first 10 characters, takes part in the comparison below.
        day = day.length() >= 10 ? day.substring(0, 10) : day;
        JSONArray applies = new JSONArray();
        // Candidates are the caller's agreed travel applications that have trips.
        for (JSONObject row : Store.list(T, r -> req.userId().equals(r.getString("user_id")) && state(r) == 4
                && apply(r).getIntValue("apply_order_type") == 1 && r.getJSONArray("trip_list") != null)) {
            // A row is added once, on its first matching trip: same trip type, same start city by
            // name, same arrival city unless the query gives none, and the day within start and
            // end by string comparison of the date prefixes.
            for (Object o : row.getJSONArray("trip_list")) {
                JSONObject t = (JSONObject) o;
                // A trip with no end_time covers only its start day.
                String from = String.valueOf(t.getString("start_time")), to = t.getString("end_time") == null ? from : t.getString("end_time");
                // the journey screen sends city codes, the booking screens area ids: both name the city
                if (t.getIntValue("type") == kind && sameCity(t.getString("start_city_id"), q.getString("start_city_id"))
                        && (q.getString("arrival_city_id") == null || sameCity(t.getString("arrival_city_id"), q.getString("arrival_city_id")))
                        && from.substring(0, Math.min(10, from.length())).compareTo(day) <= 0
                        && to.substring(0, Math.min(10, to.length())).compareTo(day) >= 0) {
                    applies.add(item(row));
                    break;
                }
            }
        }
        JSONObject r = new JSONObject(true);
        r.put("err_code", 0);
        // verifyFlag comes from the authority alone, whatever applications were found.
        r.put("verifyFlag", RuleRoutes.authority(req.user).getBooleanValue(field + "_need_apply_flag"));
        r.put("applyFlag", !applies.isEmpty());
        r.put("apply", applies);
        return r;
    }

    /**
     * A company booking over the user's rule (broken: what it breaks; null within the rule) where
     * the authority asks for an application (field_exceed_buy_type 3): 100016 with the rule broken
     * (BreakRuleNewResponse), which the pre-order screens turn into the mid-trip application. Posted
     * again with it (during_apply_info; force_submit, the train's force_sumbit), the booking goes on
     * and fileMid files it.
     */
    static void overRule(Req req, JSONObject body, String field, String broken) {
        // Nothing is thrown when the rule holds, when the authority's exceed_buy_type for this
        // field is not 3, or when the body already carries during_apply_info, which is what lets
        // the repost through.
        if (broken == null || RuleRoutes.authority(req.user).getIntValue(field + "_exceed_buy_type") != 3
                || body.getJSONObject("during_apply_info") != null) return;
        JSONObject line = new JSONObject(true);
        line.put("code", 100016);
        line.put("type", 3);
        line.put("content", broken);
        JSONObject info = new JSONObject(true);
        info.put("title", "订单超规");
        info.put("err_code_list", new JSONArray(Arrays.<Object>asList(line)));
        JSONObject data = new JSONObject(true);
        data.put("err_code", 100016);
        data.put("err_msg", broken);
        data.put("is_exceed", true);
        data.put("exceed_msg", broken);
        data.put("err_msg_info", info);
        // Type 0, so the app's listener gets code 100016 with data whose err_msg_info holds one
        // line of code 100016 and type 3.
        throw new ApiError(100016, broken, 0, data);
    }

    /** Files the mid-trip application a booking carries (during_apply_info) for its order. */
    static void fileMid(Req req, JSONObject body, String orderId) {
        JSONObject form = body.getJSONObject("during_apply_info");
        // A booking without an application files nothing.
        if (form == null) return;
        // Stage 2 keeps the row out of tripCheck and out of startFilter's codes 2 and 3, which
        // need stage 1; apply_reason falls back to exceed_buy_desc.
        apply(form).put("apply_order_type", 2);
        if (apply(form).getString("apply_reason") == null) apply(form).put("apply_reason", apply(form).getString("exceed_buy_desc"));
        for (Object t : form.getJSONArray("trip_list") == null ? new JSONArray() : form.getJSONArray("trip_list")) {
            ((JSONObject) t).put("order_id", orderId);
        }
        // the order just kept, as its detail answers it, under the kind the application's screen reads
        JSONObject order = new JSONObject(true);
        // All three order tables are looked up by the same id; each that has it adds its detail
        // under its own key.
        JSONObject train = Store.get("train_orders", orderId);
        JSONObject hotel = Store.get("hotel_orders", orderId);
        JSONObject flight = Store.get("flight_orders", orderId);
        if (train != null) {
            order.put("train_info", OrderRoutes.trainDetail(req, train));
            order.getJSONObject("train_info").put("is_grab_order", train.getBooleanValue("is_grab_order"));
            order.getJSONObject("train_info").put("total_price", train.getDoubleValue("total_price"));
        }
        if (hotel != null) order.put("hotel_info", OrderRoutes.hotelDetail(req, hotel));
        if (flight != null) order.put("air_info", OrderRoutes.flightDetail(req, flight));
        order.put("order_id", orderId);
        order.put("order_person", req.user.getString("name"));
        order.put("contact_name", body.getString("contact_name"));
        // The phone is read from contact_phone when that key is present, else from
        // contact_phone_no.
        order.put("contact_phone", body.getString(body.containsKey("contact_phone") ? "contact_phone" : "contact_phone_no"));
        form.put("order_info", order);
        // save then applies its usual rules: the form's state decides draft or submission, and a
        // submission still needs an approver; stage 2 skips the trip check.
        save(req, form);
    }

    static boolean sameCity(String a, String b) {
        // Compared by resolved name, so a city code and an area id of the same city match; a null
        // on either side never matches.
        return a != null && b != null && cityName(a).equals(cityName(b));
    }

    static String cityName(String id) {
        // train_cities.json is searched before rule_cities.json, matching city_code or id; the
        // first match wins, and an unmatched id comes back as is, so two unknown ids match only if
        // equal.
        for (String file : new String[]{"train_cities.json", "rule_cities.json"}) {
            for (Object o : Data.array(file)) {
                JSONObject c = (JSONObject) o;
                if (id.equals(c.getString("city_code")) || id.equals(c.getString("id"))) return c.getString("name");
            }
        }
        return id;
    }

    /** The form as the detail screens read it, with what this user may do (operate_auth). */
    static Object detail(Req req, JSONObject row) {
        // out and a are cloned so that operate_auth and the waiting log entry set below do not go
        // into the stored row.
        JSONObject out = (JSONObject) row.clone();
        JSONObject a = (JSONObject) apply(row).clone();
        int auth = 0;
        boolean owner = req.userId().equals(row.getString("user_id"));
        // Bits add up: an owner who is also the current approver of a row in approval gets 0x70 |
        // 0x80 = 0xF0.
        if (a.getIntValue("state") == 2 && req.userId().equals(current(row))) auth |= 0x70;
        if (a.getIntValue("state") == 2 && owner) auth |= 0x80;
        if ((a.getIntValue("state") == 16 || a.getIntValue("state") == 64) && owner) auth |= 0x02;
        a.put("operate_auth", auth);
        JSONArray logs = new JSONArray();
        logs.addAll(logs(row));
        // While in approval, a waiting entry (action 0) naming the current approver is appended to
        // the copy only.
        if (a.getIntValue("state") == 2) {
            JSONObject waiting = new JSONObject(true);
            JSONObject next = Store.get("users", current(row));
            waiting.put("sponsor", next == null ? "" : next.getString("name"));
            waiting.put("action", 0);
            waiting.put("time", "");
            logs.add(waiting);
        }
        out.put("apply", a);
        out.put("log_list", logs);
        return out;
    }

    static Object operate(Req req, String id, int status, String comment, String to) {
        JSONObject row = mine(req, id);
        // Only the current approver of a row in approval may act.
        if (state(row) != 2 || !req.userId().equals(current(row))) throw new ApiError(-1, "该申请单已处理或您不是当前审批人");
        JSONArray handled = row.getJSONArray("handled_by");
        if (handled == null) row.put("handled_by", handled = new JSONArray());
        // The caller is added to handled_by once, which feeds pending's type 2 list.
        if (!handled.contains(req.userId())) handled.add(req.userId());
        JSONObject a = apply(row);
        if (status == 1) {
            logs(row).add(log(req.user, 16, comment, null));
            List<String> approvers = approvers(row);
            // With a chain of three at step 0, an agree moves to step 1 and the second user; from
            // step 2 the row becomes agreed (4). flow_type 1 agrees at once.
            int step = row.getIntValue("step") + 1;
            if (a.getIntValue("flow_type") != 1 && step < approvers.size()) {
                row.put("step", step);
                row.put("current_approver", approvers.get(step));
            } else {
                a.put("state", 4);
                row.remove("current_approver");
            }
        } else if (status == 2) {
            // A refusal needs a non-blank comment, kept as repulse_desc.
            if (comment == null || comment.trim().isEmpty()) throw new ApiError(-1, "请填写拒绝理由");
            logs(row).add(log(req.user, 32, comment, null));
            a.put("state", 16);
            a.put("repulse_desc", comment);
            row.remove("current_approver");
        } else if (status == 3) {
            // A transfer needs a user of the caller's company and changes only current_approver;
            // with chain [A, B], A handing over to C, C's agree moves on to B at step 1.
            JSONObject next = to == null ? null : Store.get("users", to);
            if (next == null || !req.user.getString("company_id").equals(next.getString("company_id"))) {
                throw new ApiError(-1, "请选择转交人");
            }
            logs(row).add(log(req.user, 64, comment, next.getString("name")));
            row.put("current_approver", to);
            a.put("approver_name", next.getString("name"));
        } else {
            throw new ApiError(-1, "不支持的操作");
        }
        return null;
    }

    static Object revoke(Req req, String id) {
        JSONObject row = mine(req, id);
        // Only the applicant may revoke, and only while in approval; the log entry has no comment.
        if (state(row) != 2 || !req.userId().equals(row.getString("user_id"))) throw new ApiError(-1, "该申请单不能撤销");
        logs(row).add(log(req.user, 128, null, null));
        apply(row).put("state", 64);
        row.remove("current_approver");
        return null;
    }

    /** One page of list rows: {count, data: [MyApprovalItem.DataBean]}; page from 1 (absent: 1). */
    static Object page(Req req, List<JSONObject> rows) {
        // Rows are reversed before paging, and count is the total before paging; a page below 1
        // becomes 1, and page_size defaults to 10.
        List<JSONObject> sorted = new ArrayList<>(rows);
        java.util.Collections.reverse(sorted);
        int page = Math.max(1, req.intParam("page", 1));
        int size = req.intParam("page_size", 10);
        JSONArray data = new JSONArray();
        for (Object o : Store.page(sorted, page, size)) data.add(item((JSONObject) o));
        JSONObject out = new JSONObject(true);
        out.put("count", rows.size());
        out.put("data", data);
        return out;
    }

    /**
     * Indexed by state code, length 17; 64 lies past the end and is named in item, and codes with
     * no name give empty text.
     */
    static final String[] STATE_NAMES = {"", "草稿", "审批中", "", "已同意", "", "", "", "", "", "", "", "", "", "", "", "已拒绝"};

    static JSONObject item(JSONObject row) {
        JSONObject a = apply(row);
        JSONObject it = new JSONObject(true);
        for (String k : Arrays.asList("id", "type", "apply_order_type", "state", "user_name", "user_dept", "approver_name",
                "budget", "create_time", "expiration_time", "exceed_buy_type", "cost_attribution_id",
                "cost_attribution_category", "apply_reason", "apply_reason_desc")) {
            if (a.containsKey(k)) it.put(k, a.get(k));
        }
        int st = a.getIntValue("state");
        it.put("state_name", st == 64 ? "已撤销" : st < STATE_NAMES.length ? STATE_NAMES[st] : "");
        // cost_attribution_name may be an object, whose name is taken, or plain text.
        JSONObject cost = a.get("cost_attribution_name") instanceof JSONObject ? a.getJSONObject("cost_attribution_name") : null;
        if (cost != null) it.put("cost_attribution_name", cost.getString("name"));
        else if (a.get("cost_attribution_name") instanceof String) it.put("cost_attribution_name", a.getString("cost_attribution_name"));
        JSONArray partners = new JSONArray();
        JSONArray guests = row.getJSONArray("guest_list");
        // travel_partner lists the guests' names.
        if (guests != null) for (Object g : guests) partners.add(((JSONObject) g).getString("name"));
        it.put("travel_partner", partners);
        JSONArray trips = new JSONArray();
        JSONArray rowTrips = row.getJSONArray("trip_list");
        if (rowTrips != null) {
            for (Object o : rowTrips) {
                // Trips are cloned so the display fields added here stay out of the stored row;
                // start city X and arrival city Y give the title X-Y, and time_range joins start
                // and end with 至.
                JSONObject t = (JSONObject) ((JSONObject) o).clone();
                if (!t.containsKey("time_range")) t.put("time_range", t.getString("start_time")
                        + (t.getString("end_time") == null ? "" : " 至 " + t.getString("end_time")));
                if (!t.containsKey("title")) t.put("title", t.getString("start_city_name")
                        + (t.getString("arrival_city_name") == null ? "" : "-" + t.getString("arrival_city_name")));
                trips.add(t);
            }
        }
        it.put("trip_list", trips);
        return it;
    }

    static Object travelTimes(Req req) {
        // The agreed rows of user_id, defaulting to the caller, within the caller's company; each
        // trip gives one start and end pair.
        String user = req.param("user_id", req.userId());
        JSONArray out = new JSONArray();
        for (JSONObject row : Store.list(T, r -> user.equals(r.getString("user_id")) && state(r) == 4 && sameCompany(req, r))) {
            JSONArray trips = row.getJSONArray("trip_list");
            if (trips == null) continue;
            for (Object o : trips) {
                JSONObject t = (JSONObject) o;
                JSONObject time = new JSONObject(true);
                time.put("start_time", t.getString("start_time"));
                time.put("end_time", t.getString("end_time"));
                out.add(time);
            }
        }
        return out;
    }

    static Object relatedOrders(Req req) {
        // Pages the row's order_list in stored order, page_size defaulting to 20.
        JSONObject row = mine(req, req.need("apply_id"));
        JSONArray orders = row.getJSONArray("order_list");
        List<JSONObject> all = new ArrayList<>();
        if (orders != null) for (Object o : orders) all.add((JSONObject) o);
        int page = Math.max(1, req.intParam("page", 1));
        int size = req.intParam("page_size", 20);
        JSONObject out = new JSONObject(true);
        out.put("count", all.size());
        out.put("page", page);
        out.put("p_size", size);
        out.put("data", Store.page(all, page, size));
        return out;
    }

    /** MidApprovalDetail: {apply, trip_list, order_info, guest_list, log_list}. */
    static Object midDetail(Req req) {
        JSONObject row = mine(req, req.need("apply_id"));
        JSONObject out = (JSONObject) detail(req, row);
        JSONObject a = out.getJSONObject("apply");
        a.put("current_time", now());
        // node_status is 1 when at most one approver is left from step: three approvers at step 2
        // give 1, at step 0 give 0.
        a.put("node_status", approvers(row).size() - row.getIntValue("step") <= 1 ? 1 : 0);
        // The mid-trip screen always gets an order_info, empty when none was filed.
        if (!out.containsKey("order_info")) out.put("order_info", new JSONObject());
        return out;
    }

    // ---- flows ----

    static JSONObject flow(Req req, String id) {
        JSONObject f = Store.get(FLOWS, id);
        // Missing and foreign flows give the same error.
        if (f == null || !req.user.getString("company_id").equals(f.getString("company_id"))) throw new ApiError(-1, "审批流不存在");
        return f;
    }

    static Object saveFlow(Req req) {
        JSONObject body = req.jsonObject();
        if (body.getString("flow_name") == null || body.getString("flow_name").trim().isEmpty()) throw new ApiError(-1, "请填写审批流名称");
        int type = body.getIntValue("company_apply_type");
        // company_apply_type 2 or 3 needs at least one node in the fixed or the conditional list.
        if ((type == 2 || type == 3) && (body.getJSONArray("fixation_flow_list") == null
                || body.getJSONArray("fixation_flow_list").isEmpty()) && (body.getJSONArray("conditional_flow_list") == null
                || body.getJSONArray("conditional_flow_list").isEmpty())) {
            throw new ApiError(-1, "请添加审批人");
        }
        // Nodes are named in the posted body before it is copied into the row.
        for (String list : new String[]{"fixation_flow_list", "cc_list", "normal_fixation_flow_list", "normal_cc_list"}) {
            nameNodes(body.getJSONArray(list));
        }
        for (String list : new String[]{"conditional_flow_list", "normal_conditional_flow_list"}) {
            if (body.getJSONArray(list) != null) for (Object c : body.getJSONArray(list)) nameNodes(((JSONObject) c).getJSONArray("flow"));
        }
        // With an id the stored flow is updated through putAll, so fields absent from the body
        // keep their values; a new flow gets can_delete 1, a zero use count and apply_for_company
        // false.
        JSONObject old = body.getString("id") == null ? null : flow(req, body.getString("id"));
        JSONObject row = old == null ? new JSONObject(true) : old;
        row.putAll(body);
        row.put("company_id", req.user.getString("company_id"));
        if (old == null) {
            row.put("can_delete", 1);
            row.put("company_apply_setting_use_count", 0);
            row.put("apply_for_company", false);
        }
        // Rebuilt on every save from cc_notice_type; 0 or absent is stored as key 0 with the
        // after-approval text.
        JSONObject notice = new JSONObject(true);
        notice.put("key", body.getIntValue("cc_notice_type"));
        notice.put("value", body.getIntValue("cc_notice_type") == 2 ? "提交时抄送" : "审批通过后抄送");
        row.put("cc_notice_type_enums", notice);
        Store.put(FLOWS, row, "AF");
        return null;
    }

    /** Names the nodes (the app sends item_type and item_id only): a person, a role, a supervisor level. */
    static void nameNodes(JSONArray nodes) {
        // item_type 2 is named from users (null when unknown), 16 by level, so item_id 3 gives
        // 第3级主管; other types come from approval_roles.json, where type 1 must also match the role
        // id and the last matching role wins.
        if (nodes == null) return;
        JSONArray roles = Data.array("approval_roles.json");
        for (Object o : nodes) {
            JSONObject n = (JSONObject) o;
            int type = n.getIntValue("item_type");
            String id = n.getString("item_id");
            String name = null;
            if (type == 2) {
                JSONObject user = id == null ? null : Store.get("users", id);
                if (user != null) name = user.getString("name");
            } else if (type == 16) {
                name = "1".equals(id) ? "直接主管" : "第" + id + "级主管";
            } else {
                for (Object r : roles) {
                    JSONObject role = (JSONObject) r;
                    if (role.getIntValue("item_type") == type && (type != 1 || role.getString("id").equals(id))) name = role.getString("name");
                }
            }
            n.put("item_name", name);
        }
    }

    static Object flowList(Req req) {
        // Flows of the caller's company for one setting type and apply type, page_index counted
        // from 1.
        int setting = req.intParam("company_setting_type", 1);
        int type = req.intParam("apply_type", 1);
        List<JSONObject> all = Store.list(FLOWS, f -> req.user.getString("company_id").equals(f.getString("company_id"))
                && f.getIntValue("company_setting_type") == setting && f.getIntValue("apply_type") == type);
        int page = Math.max(1, req.intParam("page_index", 1));
        JSONObject out = new JSONObject(true);
        out.put("data", Store.page(all, page, req.intParam("page_size", 10)));
        return out;
    }

    /**
     * The flow that applies to this user: the company's saved flow for the stage and type (its
     * nodes' candidates filled from the company's people), else a flexible flow where the
     * applicant picks the approver.
     */
    static Object flowForUser(Req req) {
        int setting = req.intParam("setting_type", 1);
        int type = req.intParam("apply_type", 1);
        String company = req.user.getString("company_id");
        // When several flows match, the last listed one is used.
        List<JSONObject> flows = Store.list(FLOWS, f -> company.equals(f.getString("company_id"))
                && f.getIntValue("company_setting_type") == setting && f.getIntValue("apply_type") == type);
        JSONObject out;
        if (flows.isEmpty()) {
            out = new JSONObject(true);
            out.put("company_setting_type", setting);
            out.put("apply_type", type);
            out.put("company_apply_type", 1);
            out.put("fixation_flow_list", new JSONArray());
            out.put("cc_list", new JSONArray());
            JSONObject notice = new JSONObject(true);
            notice.put("key", 1);
            notice.put("value", "审批通过后抄送");
            out.put("cc_notice_type_enums", notice);
        } else {
            // The clone lets the node lists below be replaced without touching the stored flow's
            // top-level fields.
            out = (JSONObject) flows.get(flows.size() - 1).clone();
            // condition_min and condition_max are scaled by 100 before comparing: min 10 and max
            // 50 cover budget 1000 up to but not including 5000; max 0 or less means no upper
            // bound, and when several conditions match the last wins.
            double budget = Double.parseDouble(req.param("budget", "0"));
            if (out.getIntValue("company_apply_type") == 3 && out.getJSONArray("conditional_flow_list") != null) {
                for (Object o : out.getJSONArray("conditional_flow_list")) {
                    JSONObject c = (JSONObject) o;
                    if (budget >= c.getDoubleValue("condition_min") * 100
                            && (c.getDoubleValue("condition_max") <= 0 || budget < c.getDoubleValue("condition_max") * 100)) {
                        out.put("fixation_flow_list", c.getJSONArray("flow"));
                    }
                }
            }
            out.put("fixation_flow_list", candidates(req, out.getJSONArray("fixation_flow_list")));
            out.put("cc_list", candidates(req, out.getJSONArray("cc_list")));
        }
        return out;
    }

    /** Fills each node's users: a chosen person (item_type 2) is itself, a role is the company's admins. */
    static JSONArray candidates(Req req, JSONArray nodes) {
        JSONArray out = new JSONArray();
        if (nodes == null) return out;
        String company = req.user.getString("company_id");
        for (Object o : nodes) {
            // Each node is cloned before users is added to it.
            JSONObject n = (JSONObject) ((JSONObject) o).clone();
            JSONArray users = new JSONArray();
            // A person node is matched by id alone; other nodes get every user of the company with
            // role key 1, except the caller. The first candidate becomes the node's user, which
            // approvers and ccUsers read at submit.
            List<JSONObject> people = n.getIntValue("item_type") == 2
                    ? Store.list("users", u -> u.getString("id").equals(n.getString("item_id")))
                    : Store.list("users", u -> company.equals(u.getString("company_id")) && !u.getString("id").equals(req.userId())
                    && u.getJSONObject("role") != null && u.getJSONObject("role").getIntValue("key") == 1);
            for (JSONObject u : people) {
                JSONObject c = new JSONObject(true);
                c.put("user_id", u.getString("id"));
                c.put("name", u.getString("name"));
                c.put("depts", dept(u));
                c.put("avatar", u.getString("head_url"));
                users.add(c);
            }
            n.put("users", users);
            if (!users.isEmpty()) n.put("user", users.getJSONObject(0).clone()); // a copy: a shared object goes out as a $ref
            out.add(n);
        }
        return out;
    }
}
