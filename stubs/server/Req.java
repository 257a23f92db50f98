package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One request as the app sends it: query params (GET, createGetHttpBuilder), form params
 * (createPostHttpBuilder), a JSON body (createPostJsonBuilder), simple multipart fields (uploads).
 * All of them land in {@link #params}; a JSON body that is not an object is kept in {@link #json}.
 */
public class Req {
    public final String method;
    public final String path;
    public final String body;
    /** Query, form, multipart text fields and the fields of a JSON object body, merged. */
    public final JSONObject params = new JSONObject(true);
    /** The parsed JSON body (object or array), or null. */
    public final Object json;
    /** Uploaded files: field name -> bytes. */
    public final Map<String, byte[]> files = new java.util.LinkedHashMap<>();
    /** Values of {name} segments of the matched route. */
    public final Map<String, String> pathVars = new HashMap<>();
    public final String token;
    /** The logged-in user row of the token (table "users"), or null. */
    public JSONObject user;
    private final HttpExchange exchange;

    Req(HttpExchange ex) throws IOException {
        exchange = ex;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        addQuery(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        body = new String(raw, StandardCharsets.UTF_8);
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        Object parsed = null;
        if (type.startsWith("multipart/")) {
            addMultipart(raw, type);
        } else if (type.contains("x-www-form-urlencoded")) {
            addQuery(body);
        } else if (!body.trim().isEmpty()) {
            try {
                parsed = JSON.parse(body);
            } catch (Exception e) {
                if (body.contains("=")) addQuery(body);
            }
            if (parsed instanceof JSONObject) params.putAll((JSONObject) parsed);
        }
        json = parsed;
        String t = header("X-Auth-Token");
        if (t == null || t.isEmpty()) t = params.getString("X-Auth-Token");
        token = t == null || t.isEmpty() ? null : t;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String param(String name) {
        return params.getString(name);
    }

    public String param(String name, String def) {
        String v = params.getString(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.getString(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** The param, or an ApiError (code 400) naming it when it is missing or empty. */
    public String need(String name) {
        String v = params.getString(name);
        if (v == null || v.trim().isEmpty()) throw new ApiError(400, "缺少参数: " + name);
        return v.trim();
    }

    public String pathVar(String name) {
        return pathVars.get(name);
    }

    /** The logged-in user's id (routes registered with Routes.register always have a user). */
    public String userId() {
        return user == null ? null : user.getString("id");
    }

    /** The JSON body as an object (an empty one when the body was not an object). */
    public JSONObject jsonObject() {
        return json instanceof JSONObject ? (JSONObject) json : new JSONObject(params);
    }

    public JSONArray jsonArray() {
        return json instanceof JSONArray ? (JSONArray) json : new JSONArray();
    }

    private void addQuery(String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            put(k, v);
        }
    }

    private void put(String k, Object v) {
        Object old = params.get(k);
        if (old == null) {
            params.put(k, v);
        } else if (old instanceof JSONArray) {
            ((JSONArray) old).add(v);
        } else {
            JSONArray all = new JSONArray();
            all.add(old);
            all.add(v);
            params.put(k, all);
        }
    }

    private void addMultipart(byte[] raw, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so offsets match the raw bytes.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) continue;
            String name = m.group(1);
            if (headers.contains("filename=")) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
