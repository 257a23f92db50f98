package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Path -> handler. Each part keeps its paths in one file, server/PartRoutes.java, with a
 * {@code public static void install()} that calls {@link #register} / {@link #open}; the parts
 * listed in {@link #PARTS} are installed when present, so a new part file needs no edit here
 * beyond its name.
 *
 * A path is what follows HOST, e.g. "/uc/auth/login/password". It may hold {name} segments
 * ("/bemore/v1/mall/product_classfications/{id}/do_retrieve/", read with req.pathVar("id")) and
 * may start with a method ("DELETE /x") when one path answers several methods differently.
 */
public final class Routes {
    /** Parts whose server/NAMERoutes.java is installed if it exists. */
    static final String[] PARTS = {"Login", "Main", "Home", "Core", "Flight", "Intl", "Hotel", "Train",
            "Car", "Order", "Approval", "Rule", "Shop", "People", "Report"};

    static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final boolean open;

        Route(String method, String path, Handler handler, boolean open) {
            this.method = method;
            this.segments = path.split("/", -1);
            this.handler = handler;
            this.open = open;
        }

        boolean matches(String m, String[] parts, Map<String, String> vars) {
            if (method != null && !method.equalsIgnoreCase(m)) return false;
            if (parts.length != segments.length) return false;
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    vars.put(s.substring(1, s.length() - 1), parts[i]);
                } else if (!s.equals(parts[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private static final Map<String, Route> exact = new LinkedHashMap<>();
    private static final List<Route> patterns = new ArrayList<>();
    private static boolean installed;

    private Routes() {
    }

    /** A path that needs a logged-in user (X-Auth-Token); without a valid token it answers HTTP 401. */
    public static void register(String path, Handler handler) {
        add(path, handler, false);
    }

    /** A path open without login (log in, send code, public config). */
    public static void open(String path, Handler handler) {
        add(path, handler, true);
    }

    private static synchronized void add(String key, Handler handler, boolean open) {
        String method = null;
        String path = key.trim();
        int sp = path.indexOf(' ');
        if (sp > 0) {
            method = path.substring(0, sp).toUpperCase();
            path = path.substring(sp + 1).trim();
        }
        Route r = new Route(method, path, handler, open);
        if (path.contains("{")) {
            patterns.add(r);
        } else {
            String k = (method == null ? "" : method + " ") + path;
            if (exact.put(k, r) != null) System.err.println("[server] path registered twice: " + k);
        }
    }

    static synchronized Route find(String method, String path, Map<String, String> vars) {
        Route r = exact.get(method.toUpperCase() + " " + path);
        if (r == null) r = exact.get(path);
        if (r != null) return r;
        String[] parts = path.split("/", -1);
        for (Route p : patterns) {
            vars.clear();
            if (p.matches(method, parts, vars)) return p;
        }
        vars.clear();
        return null;
    }

    static synchronized void installAll() {
        if (installed) return;
        installed = true;
        for (String part : PARTS) {
            Class<?> c;
            try {
                c = Class.forName("server." + part + "Routes");
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                c.getMethod("install").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("installing " + c.getName(), e);
            }
        }
    }
}
