/* Stand-in for the app's backend (the real one is not available): a small in-memory HTTP server that answers
 * the app's form POSTs with the {"status","msg","data"} envelope. Areas register their paths with on(). */
package com.sydalio.nhbbs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class BackendStandIn {

    /** Answers one path: returns the envelope's data (null for none) or throws Fail for status 0. */
    public interface Handler {
        Object handle(Req r);
    }

    /** A status-0 answer with its msg. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** The form fields and query parameters of one call. */
    public static class Req {
        private final Map<String, String> p;

        Req(Map<String, String> p) {
            this.p = p;
        }

        public boolean has(String k) {
            return p.containsKey(k);
        }

        public String str(String k) {
            return p.get(k);
        }

        public Long lng(String k) {
            String v = p.get(k);
            try {
                return v == null || v.isEmpty() ? null : Long.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数错误: " + k);
            }
        }

        public Integer integer(String k) {
            Long v = lng(k);
            return v == null ? null : v.intValue();
        }

        public Double dbl(String k) {
            String v = p.get(k);
            try {
                return v == null || v.isEmpty() ? null : Double.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数错误: " + k);
            }
        }
    }

    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public final Accounts accounts;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();
    private final Map<String, List<Req>> received = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final JsonObject seed = new JsonObject();
    private HttpServer server;
    private ExecutorService pool;

    public BackendStandIn() {
        accounts = new Accounts(this);
        Areas.install(this);
    }

    /** The backend's area of this type, made on first use; areas reach each other through it. */
    public synchronized <T> T area(Class<T> type, Function<BackendStandIn, T> make) {
        Object a = areas.get(type);
        if (a == null) areas.put(type, a = make.apply(this));
        return type.cast(a);
    }

    /** The calls of one path answered so far, oldest first, with what the app sent. */
    public synchronized List<Req> received(String path) {
        return received.containsKey(path) ? new ArrayList<>(received.get(path)) : new ArrayList<Req>();
    }

    public synchronized void on(String path, Handler h) {
        handlers.put(path, h);
    }

    /** Merges the top-level keys of a JSON seed (records other parties create) into the current seed. */
    public synchronized BackendStandIn seed(String json) {
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
            seed.add(e.getKey(), e.getValue());
        }
        return this;
    }

    public synchronized JsonElement seeded(String key) {
        return seed.get(key);
    }

    /** Keeps a Base64 picture as sent by the app and returns the relative path the app prefixes with its image base. */
    public synchronized String saveImage(String data) {
        if (data == null || data.isEmpty()) return data;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(data);
            String path = "upload/" + (images.size() + 1) + ".jpg";
            images.put(path, bytes);
            return path;
        } catch (IllegalArgumentException notBase64) {
            return data;
        }
    }

    /** Keeps a file to be served at this relative path (an app build for download); returns the path. */
    public synchronized String keep(String path, byte[] bytes) {
        images.put(path, bytes);
        return path;
    }

    public BackendStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            JsonObject env = new JsonObject();
            synchronized (this) {
                if (images.containsKey(path)) {
                    send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", images.get(path));
                    return;
                }
                Handler h = handlers.get(path);
                if (h == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Req req = new Req(params);
                if (!received.containsKey(path)) received.put(path, new ArrayList<Req>());
                received.get(path).add(req);
                try {
                    Object data = h.handle(req);
                    env.addProperty("status", 1);
                    env.addProperty("msg", "成功");
                    if (data != null) env.add("data", gson.toJsonTree(data));
                } catch (Fail f) {
                    env.addProperty("status", 0);
                    env.addProperty("msg", f.getMessage());
                } catch (RuntimeException e) {
                    send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Starts a stand-in: -Dbackend.port (default a free port), -Dbackend.seed=FILE. */
    public static BackendStandIn startFromProperties() throws IOException {
        BackendStandIn b = new BackendStandIn();
        String seedFile = System.getProperty("backend.seed");
        if (seedFile != null) b.seed(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        return b.start(Integer.getInteger("backend.port", 0));
    }

    /** Runs the stand-in on its own and prints its URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(startFromProperties().url());
    }
}
