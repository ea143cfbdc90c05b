/*
 * Stand-in for the app's backend server and for the outside star-sign API (route.showapi.com, which
 * http.HttpClient sends to <base>showapi/...). A plain JDK HTTP server on the loopback address: state
 * (users, tokens, SMS codes, likes, collections, orders ...) lives in memory, content comes from
 * api/data.json ("{base}" in it stands for this server's own address). Every answer is computed from
 * the request and that state.
 * Start it alone: java -cp target/classes:<gson jar> api.ApiServer [port]   (default 8090)
 */
package api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

public class ApiServer {

    /** One request handler: returns an envelope (ok/fail), or a String that is sent as an HTML page. */
    public interface Route {
        Object answer(Request r);
    }

    public static class User {
        public final String id, phone;
        public String password, token, name, portraitUrl = "", agencyCode = "", inviter = "";
        public int sex = 1, vip, agency;
        public final long created = System.currentTimeMillis();
        /** Marks such as "like:video:3" or "collect:12". */
        public final Set<String> marks = new HashSet<>();
        /** Stored records by kind: questions, feedback, comments, withdrawals, watched ... */
        public final Map<String, List<Object>> records = new HashMap<>();

        User(String id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        }

        public List<Object> records(String kind) {
            List<Object> list = records.get(kind);
            if (list == null) {
                list = new ArrayList<>();
                records.put(kind, list);
            }
            return list;
        }
    }

    public class Request {
        public final String path;
        /** The part of the path after a prefix route ("page/article/" + rest). */
        public String rest = "";
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The user whose token was sent, or null. */
        public User user() {
            return tokens.get(param("token"));
        }

        public int pageNum() {
            return Math.max(1, intParam("pageNum", intParam("page", 1)));
        }

        public int pageSize() {
            return Math.max(1, intParam("pageSize", PAGE_SIZE));
        }

        /** The slice of a list that the page number and size sent ask for. */
        public <T> List<T> page(List<T> all) {
            int from = Math.min(all.size(), (pageNum() - 1) * pageSize());
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize())));
        }
    }

    public static final int PAGE_SIZE = 10;
    public static final Map<String, Object> NOT_LOGGED_IN = fail(401, "请先登录");

    public final JsonObject data;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Random random = new Random();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;
    private int ids = 1000;

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/api/data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : list("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(o.get("phone").getAsString(), o.get("password").getAsString());
            u.name = o.get("name").getAsString();
            u.agency = o.has("agencyCode") ? 1 : 0;
            u.agencyCode = o.has("agencyCode") ? o.get("agencyCode").getAsString() : "";
            u.inviter = o.has("inviter") ? o.get("inviter").getAsString() : "";
        }
        // Pictures named in the data ({base}img/<name>.png): one solid colour per name
        route("img/", new Route() {
            @Override
            public Object answer(Request r) {
                BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Graphics g = picture.getGraphics();
                g.setColor(new Color(r.rest.hashCode() | 0x404040));
                g.fillRect(0, 0, 64, 64);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                try {
                    ImageIO.write(picture, "png", png);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return png.toByteArray();
            }
        });
        HomeApi.register(this);
        AccountApi.register(this);
        MemberApi.register(this);
        QuestionApi.register(this);
        MediaApi.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 = any free one). */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[api] listening on " + s.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers a handler for a path; a path ending in "/" takes every path below it. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("message", "success");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** A refusal sent with a non-2xx HTTP status, so that the caller's error callback gets the message. */
    public static Map<String, Object> refuse(int status, String message) {
        Map<String, Object> m = fail(status, message);
        m.put("status", status);
        return m;
    }

    /** A list from the data file ([] when it has none). */
    public JsonArray list(String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    /** The entries of a data list whose field equals the value. */
    public List<JsonObject> where(String key, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (value.isEmpty() || (o.has(field) && o.get(field).getAsString().equals(value))) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized String nextId() {
        return String.valueOf(++ids);
    }

    public synchronized User addUser(String phone, String password) {
        User u = new User(nextId(), phone, password);
        users.put(phone, u);
        return u;
    }

    /** Gives the user a new token and returns it. */
    public synchronized String login(User u) {
        u.token = Long.toHexString(random.nextLong()) + u.id;
        tokens.put(u.token, u);
        return u.token;
    }

    /** Makes a random 6-digit SMS code for the phone and prints it where a person can read it. */
    public synchronized String sendSms(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("[api] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last SMS code sent to the phone (what its owner would read on the phone). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        parse(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        Request r = new Request(path, params);
        Route route = routes.get(path);
        for (int cut = path.lastIndexOf('/'); route == null && cut > 0; cut = path.lastIndexOf('/', cut - 1)) {
            route = routes.get(path.substring(0, cut + 1));
            r.rest = path.substring(cut + 1);
        }
        Object answer;
        synchronized (this) {
            answer = route == null ? fail(404, "not found: " + path) : route.answer(r);
        }
        boolean page = answer instanceof String, image = answer instanceof byte[];
        byte[] out = image ? (byte[]) answer : (page ? (String) answer : gson.toJson(answer))
                .replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", image ? "image/png" : (page ? "text/html" : "application/json") + "; charset=utf-8");
        Object status = answer instanceof Map ? ((Map<?, ?>) answer).get("status") : null;
        ex.sendResponseHeaders(route == null ? 404 : status != null ? (Integer) status : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
