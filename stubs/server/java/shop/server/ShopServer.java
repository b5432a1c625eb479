/*
 * Stand-in for the shop's server, which is not here. A small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) on a free port of 127.0.0.1, its state in memory, seeded from
 * shop-data.json beside it. It routes by path only ("/api/user/index" -> "user/index"; other paths
 * without their leading "/"), reads the form fields the app sends (query, url-encoded or
 * multipart body) and answers in the envelope the app's beans read:
 * {"status":"1"|"0", "success":true|false, "msg":"...", "data":...}.
 * Each area of the app registers its own routes (HomeRoutes, LoginRoutes, ...).
 * Run alone: java shop.server.ShopServer [port]
 */
package shop.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {
    /** The setting the app's HTTP layer reads (AsyHttpClicenUtils.SERVER_SETTING). */
    public static final String SETTING = "shop.server";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static ShopServer sRunning;

    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** One request: its path, its form fields and, for multipart, its file parts. */
    public static class Request {
        public final String path;
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        /** The field's value, "" when absent. */
        public String param(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }

        public int intParam(String key, int def) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** The answer envelope. */
    public static class Envelope {
        public final String status;
        public final boolean success;
        public final String msg;
        public final Object data;

        Envelope(boolean success, String msg, Object data) {
            this.status = success ? "1" : "0";
            this.success = success;
            this.msg = msg;
            this.data = data;
        }
    }

    public static Envelope ok(Object data) {
        return new Envelope(true, "操作成功", data);
    }

    public static Envelope ok(String msg, Object data) {
        return new Envelope(true, msg, data);
    }

    public static Envelope fail(String msg) {
        return new Envelope(false, msg, null);
    }

    /** An HTML page, for the app's web screens. */
    public static final class Page {
        final byte[] html;

        Page(byte[] html) {
            this.html = html;
        }
    }

    public static Page page(String title, String body) {
        return new Page(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public ShopServer() {
        HomeRoutes.register(this);
        LoginRoutes.register(this);
        AccountRoutes.register(this);
        GoodsRoutes.register(this);
        OrderRoutes.register(this);
        MyOrderRoutes.register(this);
        MineRoutes.register(this);
        PointsRoutes.register(this);
    }

    /** A path ending in "/*" serves every path under it. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * The running server, started on first use, with the app's setting pointed at it; its state is
     * seeded afresh from the data file each time.
     */
    public static synchronized ShopServer startFresh() {
        if (sRunning == null) {
            sRunning = new ShopServer();
            sRunning.listen(0);
        }
        sRunning.store.reset();
        System.setProperty(SETTING, sRunning.baseUrl());
        return sRunning;
    }

    public void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = path.startsWith("/api/") ? path.substring(5) : path.replaceFirst("^/+", "");
        Request request = new Request(key);
        parseForm(exchange.getRequestURI().getRawQuery(), request);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, request);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        }
        Route route = routes.get(key);
        if (route == null && key.contains("/")) {
            route = routes.get(key.substring(0, key.lastIndexOf('/') + 1) + "*");
        }
        Object answer;
        int code = 200;
        if (route == null) {
            code = 404;
            answer = fail("no such path: " + path);
        } else {
            try {
                synchronized (store) {
                    answer = route.handle(request);
                }
            } catch (Exception e) {
                code = 500;
                answer = fail(String.valueOf(e));
            }
        }
        byte[] out = answer instanceof Page ? ((Page) answer).html : answer instanceof byte[] ? (byte[]) answer
                : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof Page ? "text/html; charset=utf-8"
                : answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String raw, Request request) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                request.form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) {
        ShopServer server = new ShopServer();
        server.store.reset();
        server.listen(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("shop server stand-in on " + server.baseUrl());
    }
}
