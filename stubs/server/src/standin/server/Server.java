/* Backend stand-in for the app's server: an HTTP server on 127.0.0.1 that answers every path the app
 * calls from route tables (resources routes/<area>.tsv) over an in-memory record store seeded from seed.json. */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class Server {
    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** Named handlers: a route row whose op is a name here runs it; a path with no row runs the handler of that name (e.g. "ecsdk/send"). */
    public static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<String, Handler>();
    static final String[] MODULES = {"Start", "Account", "Work", "Approval", "Meeting", "CloudDisk", "Customer", "Document", "Community", "Im"};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static {
        Named.register(HANDLERS);
        // A module's own handlers, where it has any: standin.server.Handlers<Module>.register(Map).
        for (String m : MODULES) {
            try {
                java.lang.reflect.Method register = Class.forName("standin.server.Handlers" + m).getDeclaredMethod("register", Map.class);
                register.setAccessible(true);
                register.invoke(null, HANDLERS);
            } catch (ClassNotFoundException e) {
                // this module needs no handlers of its own
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public final Store store = new Store();
    public final Map<String, Route> routes = new LinkedHashMap<String, Route>();
    /** Session id to user Oid. */
    public final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    /** How many times each stored file was served, by the raw path of its URL. */
    final Map<String, Integer> served = new ConcurrentHashMap<String, Integer>();
    private final HttpServer http;
    private final ExecutorService pool;

    private Server(int port) throws IOException {
        for (String m : MODULES) loadRoutes(m.toLowerCase(Locale.ROOT));
        JsonObject seed = new JsonParser().parse(text(resource("seed.json"))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : seed.entrySet())
            for (JsonElement e : t.getValue().getAsJsonArray()) store.add(t.getKey(), e.getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.start();
    }

    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in at " + s.url());
    }

    static InputStream resource(String name) {
        return Server.class.getResourceAsStream("/standin/server/" + name);
    }

    static String text(InputStream in) throws IOException {
        return new String(bytes(in), StandardCharsets.UTF_8);
    }

    static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        in.close();
        return b.toByteArray();
    }

    private void loadRoutes(String module) throws IOException {
        InputStream in = resource("routes/" + module + ".tsv");
        if (in == null) return;
        BufferedReader rd = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = rd.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            Route r = new Route(module, line.split("\t", -1));
            if (!routes.containsKey(r.path)) routes.put(r.path, r);
        }
        rd.close();
    }

    /** Collapses repeated slashes and drops leading "/", "v1/", "api/" and a trailing "/" (case kept). */
    static String clean(String p) {
        p = p.replaceAll("/+", "/");
        for (String old = null; !p.equals(old); ) {
            old = p;
            if (p.startsWith("/")) p = p.substring(1);
            if (p.toLowerCase().startsWith("v1/") || p.toLowerCase().startsWith("api/")) p = p.substring(p.indexOf('/') + 1);
        }
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    static String norm(String p) {
        return clean(p.trim()).toLowerCase();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = clean(ex.getRequestURI().getPath()), method = ex.getRequestMethod();
            byte[] in = bytes(ex.getRequestBody());
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = url().substring(7);
            String low = path.toLowerCase();
            if (low.startsWith("oss/") || low.startsWith("files/")) {
                if (method.equals("GET")) {
                    byte[] f = files.get(path);
                    if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    else {
                        served.merge(clean(ex.getRequestURI().getRawPath()), 1, Integer::sum);
                        send(ex, 200, mime(path), f);
                    }
                    return;
                }
                files.put(path, in);
                JsonObject o = new JsonObject();
                o.addProperty("scode", 200);
                o.addProperty("remark", "");
                o.addProperty("Url", "http://" + host + "/v1/" + clean(ex.getRequestURI().getRawPath()));
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject body = parse(new String(in, StandardCharsets.UTF_8));
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                if (!body.has(k)) body.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            String sid = ex.getRequestHeaders().getFirst("SessionId");
            for (String k : new String[]{"SessionId", "SessionID", "sessionId"}) {
                if ((sid == null || sid.isEmpty()) && body.has(k)) sid = Store.str(body, k);
                body.remove(k);
            }
            JsonObject rep;
            synchronized (store) {
                rep = dispatch(norm(path), body, sid, host);
            }
            if (rep.has("html")) send(ex, 200, "text/html;charset=utf-8", Store.str(rep, "html").getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json;charset=utf-8", GSON.toJson(rep).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs the route (or named handler) for a normalised path; unknown sessions get 802 unless the row says public. */
    public JsonObject dispatch(String path, JsonObject body, String sid, String host) throws Exception {
        Route rt = routes.get(path);
        int i = path.lastIndexOf('/');
        if (rt == null && i > 0 && (rt = routes.get(path.substring(0, i) + "/{id}")) != null)
            body.addProperty("id", path.substring(i + 1));
        Handler h = rt != null ? rt : HANDLERS.get(path);
        String uid = sid == null ? null : sessions.get(sid);
        Req r = new Req(this, rt, path, body, sid, host, uid == null ? null : store.get("user", uid));
        if (h == null) return r.reply(404, "no such path: " + path);
        if (r.user == null && (rt == null || !rt.p.containsKey("public"))) return r.reply(802, "登录已失效，请重新登录");
        return h.handle(r);
    }

    static JsonObject parse(String s) {
        try {
            JsonElement e = new JsonParser().parse(s.trim().isEmpty() ? "{}" : s);
            if (e.isJsonPrimitive()) e = new JsonParser().parse(e.getAsString());
            if (e.isJsonObject()) return e.getAsJsonObject();
            if (e.isJsonArray()) {
                JsonObject list = new JsonObject();
                list.add("List", e);
                return list;
            }
        } catch (Exception ignored) {
        }
        return new JsonObject();
    }

    static String mime(String p) {
        String e = p.substring(p.lastIndexOf('.') + 1).toLowerCase();
        if (e.equals("png")) return "image/png";
        if (e.equals("jpg") || e.equals("jpeg")) return "image/jpeg";
        if (e.equals("gif")) return "image/gif";
        if (e.equals("mp4")) return "video/mp4";
        if (e.equals("apk")) return "application/vnd.android.package-archive";
        if (e.equals("txt")) return "text/plain;charset=utf-8";
        if (e.equals("pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        OutputStream o = ex.getResponseBody();
        o.write(b);
        o.close();
    }
}
