package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * What the app has posted, in memory: named tables of JSON rows keyed by "id" (orders, approvals,
 * companions, addresses...), plus the users of data/users.json and the login sessions. Nothing is
 * written to disk; {@link #reset()} starts over.
 */
public final class Store {
    private static final Map<String, LinkedHashMap<String, JSONObject>> tables = new HashMap<>();
    private static long nextId = 1000;

    private Store() {
    }

    /** Stores the row under its "id", giving it a new one (prefix + number) when it has none. */
    public static synchronized JSONObject put(String table, JSONObject row, String idPrefix) {
        String id = row.getString("id");
        if (id == null || id.isEmpty()) {
            id = newId(idPrefix);
            row.put("id", id);
        }
        table(table).put(id, row);
        return row;
    }

    public static JSONObject put(String table, JSONObject row) {
        return put(table, row, table);
    }

    public static synchronized JSONObject get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    public static synchronized boolean remove(String table, String id) {
        return table(table).remove(id) != null;
    }

    /** All rows in the order they were put, newest last. */
    public static synchronized List<JSONObject> list(String table) {
        return new ArrayList<>(table(table).values());
    }

    public static synchronized List<JSONObject> list(String table, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(table).values()) {
            if (filter.test(row)) out.add(row);
        }
        return out;
    }

    /** The rows of one user (by their "user_id" field). */
    public static List<JSONObject> listOf(String table, String userId) {
        return list(table, r -> userId != null && userId.equals(r.getString("user_id")));
    }

    /** One page of rows (pageIndex from 1). */
    public static JSONArray page(List<JSONObject> rows, int pageIndex, int pageSize) {
        JSONArray out = new JSONArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) out.add(rows.get(i));
        return out;
    }

    public static synchronized String newId(String prefix) {
        return prefix + (++nextId);
    }

    /** The user row whose field equals the value (e.g. "phone"), or null. */
    public static JSONObject findUser(String field, String value) {
        if (value == null) return null;
        List<JSONObject> found = list("users", u -> value.equals(u.getString(field)));
        return found.isEmpty() ? null : found.get(0);
    }

    public static JSONObject company(String id) {
        return get("companies", id);
    }

    /** Takes a company payment from its balance (fbb_balance less what it paid); false when that is short. */
    public static synchronized boolean charge(String companyId, double amount) {
        JSONObject c = company(companyId);
        if (c == null || c.getDoubleValue("fbb_balance") - c.getDoubleValue("paid") < amount - 0.001) return false;
        c.put("paid", c.getDoubleValue("paid") + amount);
        return true;
    }

    /** Starts a session for the user and returns its token (sent back as X-Auth-Token). */
    public static synchronized String login(String userId) {
        String token = "tk" + java.util.UUID.randomUUID().toString().replace("-", "");
        JSONObject session = new JSONObject();
        session.put("id", token);
        session.put("user_id", userId);
        session.put("created", System.currentTimeMillis());
        put("sessions", session);
        return token;
    }

    /** The user of a live session token, or null for a missing, unknown or logged-out token. */
    public static synchronized JSONObject userOfToken(String token) {
        JSONObject session = get("sessions", token);
        return session == null ? null : get("users", session.getString("user_id"));
    }

    public static boolean logout(String token) {
        return token != null && remove("sessions", token);
    }

    /** Clears everything and loads users and companies from data/users.json again. */
    public static synchronized void reset() {
        tables.clear();
        JSONObject data = Data.object("users.json");
        for (Object c : data.getJSONArray("companies")) put("companies", (JSONObject) c);
        for (Object u : data.getJSONArray("users")) put("users", (JSONObject) u);
    }

    private static LinkedHashMap<String, JSONObject> table(String name) {
        LinkedHashMap<String, JSONObject> t = tables.get(name);
        if (t == null) {
            t = new LinkedHashMap<>();
            tables.put(name, t);
        }
        return t;
    }
}
