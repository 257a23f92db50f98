package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's HTTP gateway (HOST and UPLOAD_HOST of network/ApiRequestFactory), on
 * 127.0.0.1. Every answer is the envelope the app parses into network.BaseBean:
 * {"code":0,"msg":"success","type":0,"data":...}; a nonzero code is a business error. A path
 * registered with Routes.register needs the X-Auth-Token of a login, else HTTP 401; an unknown
 * path answers HTTP 404 with code 404 and is listed by {@link #missed()}.
 */
public class Server {
    private static Server shared;

    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;
    private boolean log;
    private final List<String> missed = Collections.synchronizedList(new ArrayList<>());

    /** Starts on the port (0 = a free one) and returns the base URL, e.g. http://127.0.0.1:40123. */
    public synchronized String start(int port) throws IOException {
        Routes.installAll();
        Store.reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        // The dispatcher thread takes the daemon flag of the thread that starts it, so started
        // from a daemon thread the server does not keep a test JVM alive.
        Thread starter = new Thread(http::start, "stand-in-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        return baseUrl;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /**
     * Starts one shared server for this process (once) and sets the system property
     * fenbeitong.host to its URL, which AppConfig.hostOverride() hands to ApiRequestFactory. Call
     * it before ApiRequestFactory is first used, since HOST is fixed when that class loads.
     */
    public static synchronized String startOnce() {
        if (shared == null) {
            Server s = new Server();
            try {
                s.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            shared = s;
        }
        System.setProperty("fenbeitong.host", shared.baseUrl);
        return shared.baseUrl;
    }

    /** The server of {@link #startOnce()}, or null before it. */
    public static synchronized Server shared() {
        return shared;
    }

    /** "METHOD /path" of every request that found no route, in order. */
    public List<String> missed() {
        synchronized (missed) {
            return new ArrayList<>(missed);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Server s = new Server();
        s.log = true;
        String url = s.start(port);
        System.setProperty("fenbeitong.host", url);
        System.out.println("stand-in server at " + url);
        System.out.println("start the app with -Dfenbeitong.host=" + url);
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String what = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        try {
            Req req = new Req(ex);
            Map<String, String> vars = new HashMap<>();
            Routes.Route route = Routes.find(req.method, req.path, vars);
            if (route == null) {
                missed.add(what);
                System.err.println("[server] no route: " + what);
                reply = new Reply(404, 404, "接口不存在: " + req.path, 0, null);
            } else {
                req.pathVars.putAll(vars);
                req.user = Store.userOfToken(req.token);
                if (!route.open && req.user == null) {
                    // ApiCallBack.onError and ApiObservable both send the user to log in again on 401.
                    reply = new Reply(401, 401, "登录已失效，请重新登录", 0, null);
                } else {
                    reply = call(route.handler, req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, 500, "服务器错误: " + e, 0, null);
        }
        byte[] out = reply.raw != null ? reply.raw : JSON.toJSONString(reply.body, SerializerFeature.WriteMapNullValue)
                .getBytes(StandardCharsets.UTF_8);
        if (log) System.out.println("[server] " + what + " -> " + reply.status + " " + reply.body.get("code"));
        ex.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.contentType : "application/json;charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Reply call(Handler handler, Req req) throws Exception {
        try {
            Object result = handler.handle(req);
            return result instanceof Reply ? (Reply) result : Reply.ok(result);
        } catch (ApiError e) {
            return Reply.error(e);
        }
    }
}
