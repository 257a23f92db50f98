package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The small JSON files of stubs/server/data, read once. They are found on the class path
 * (server/data/NAME), else in the folder given by the system property fenbeitong.server.data,
 * else in stubs/server/data under the working folder or one of its parents. Callers get copies,
 * so filtering or changing them leaves the files' contents alone.
 */
public final class Data {
    private static final Map<String, String> texts = new HashMap<>();

    private Data() {
    }

    public static JSONObject object(String name) {
        return JSON.parseObject(text(name));
    }

    public static JSONArray array(String name) {
        return JSON.parseArray(text(name));
    }

    /**
     * The rows whose fields contain the keyword (case-insensitive); all rows for an empty keyword.
     */
    public static JSONArray search(JSONArray rows, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) return rows;
        String k = keyword.trim().toLowerCase();
        JSONArray out = new JSONArray();
        for (Object o : rows) {
            JSONObject row = (JSONObject) o;
            for (String f : fields) {
                String v = row.getString(f);
                if (v != null && v.toLowerCase().contains(k)) {
                    out.add(row);
                    break;
                }
            }
        }
        return out;
    }

    static synchronized String text(String name) {
        String t = texts.get(name);
        if (t == null) {
            t = read(name);
            texts.put(name, t);
        }
        return t;
    }

    private static String read(String name) {
        try (InputStream in = Data.class.getResourceAsStream("/server/data/" + name)) {
            if (in != null) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            String dir = System.getProperty("fenbeitong.server.data");
            if (dir != null && new File(dir, name).isFile()) {
                return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
            }
            for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/server/data/" + name);
                if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException("reading server data " + name, e);
        }
        throw new IllegalStateException("server data file not found: stubs/server/data/" + name);
    }
}
