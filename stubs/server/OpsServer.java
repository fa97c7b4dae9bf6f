// Stand-in for the operations backend, used by the tests and the app's start; not the real server.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP side of the stand-in: binds 127.0.0.1, checks the login token, turns each request into a
 * JSON parameter object and hands it to {@link OpsState}, which holds all data and rules. Every
 * request is handled while holding this object's lock.
 */
public final class OpsServer {

    /** One request as the endpoints see it. */
    private static final class Call {
        final String memberId; // the logged-in caller; null for login
        final JsonObject params; // query parameters overlaid with the body's fields
        final byte[] body;
        final String contentType;

        Call(String memberId, JsonObject params, byte[] body, String contentType) {
            this.memberId = memberId;
            this.params = params;
            this.body = body;
            this.contentType = contentType;
        }
    }

    private interface Route {
        JsonElement run(Call c) throws OpsState.Refusal;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final OpsState state;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<String, Route>();

    private OpsServer(OpsState state, HttpServer http, ExecutorService executor) {
        this.state = state;
        this.http = http;
        this.executor = executor;
        addRoutes();
    }

    /** Starts a server on 127.0.0.1 with a fresh copy of the seed; port 0 picks any free port. */
    public static OpsServer start(int port) {
        OpsState state = OpsState.fromSeed(OpsServer.class.getResourceAsStream("seed.json"));
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "ops-server");
                t.setDaemon(true);
                return t;
            });
            final OpsServer server = new OpsServer(state, http, executor);
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        OpsServer server = start(port);
        System.out.println(server.url());
        // The HTTP dispatcher thread is not a daemon, so the process keeps running.
    }

    /** The stored work order (a deep copy), or null when there is none with that id. */
    public synchronized JsonObject order(String id) {
        return state.order(id);
    }

    /** Deep copies of all stored work orders, seeded ones first, then in creation order. */
    public synchronized List<JsonObject> orders() {
        return state.orders();
    }

    private void addRoutes() {
        routes.put("POST /user/login", c -> state.login(c.params));
        routes.put("GET /message/app/list", c -> state.messages(c.params));
        routes.put("POST /member/loginOpsMemberInfo", c -> state.memberInfo(c.memberId));
        routes.put("POST /work/order/indexList", c -> state.orderList(c.memberId, c.params));
        routes.put("POST /work/order/selectDetailById", c -> state.orderDetail(c.memberId, c.params));
        routes.put("POST /work/order/statistical", c -> state.statistics(c.memberId));
        routes.put("POST /oss/uploadFiles.do", c -> upload(c));
        routes.put("POST /work/order/operate/app/create", c -> state.createOrder(c.memberId, c.params));
        routes.put("POST /work/order/operate/confirmReceipt", c -> state.confirmReceipt(c.memberId, c.params));
        routes.put("POST /work/order/operate/beginWork", c -> state.beginWork(c.memberId, c.params));
        routes.put("POST /work/order/operate/complete", c -> state.complete(c.memberId, c.params));
        routes.put("POST /work/order/operate/check", c -> state.check(c.memberId, c.params));
        routes.put("POST /work/order/operate/rejectAssign", c -> state.rejectAssign(c.memberId, c.params));
        routes.put("POST /work/order/operate/updateOrderPlanTime", c -> state.updatePlanTime(c.memberId, c.params));
        routes.put("GET /sysArea/list", c -> state.areaList(c.params));
        routes.put("POST /sysArea/selectNameByCode", c -> state.areaNames(c.params));
        routes.put("POST /stationInfo/app/findPage", c -> state.stations(c.params));
        routes.put("POST /sysDict/list", c -> state.dictList(c.params));
        routes.put("POST /sysDict/getDictByTypeCode", c -> state.dictByTypeCode(c.params));
        routes.put("POST /member/app/selectPage", c -> state.memberPage(c.params));
        routes.put("POST /work/order/history/selectAll", c -> state.history(c.params));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if ("GET".equals(method) && path.startsWith("/files/")) {
                serveFile(exchange, path);
                return;
            }
            Route route = routes.get(method + " " + path);
            if (route == null) {
                sendText(exchange, 404, "Not Found");
                return;
            }
            JsonObject answer;
            synchronized (this) {
                answer = dispatch(route, path, exchange, body);
            }
            sendJson(exchange, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendText(exchange, 500, "Internal Server Error: " + e);
        } finally {
            exchange.close();
        }
    }

    private JsonObject dispatch(Route route, String path, HttpExchange exchange, byte[] body) {
        String memberId = null;
        if (!"/user/login".equals(path)) {
            memberId = state.memberForToken(exchange.getRequestHeaders().getFirst("token"));
            if (memberId == null) {
                return envelope(401, "未登录", JsonNull.INSTANCE);
            }
        }
        try {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Call call = new Call(memberId, params(exchange, contentType, body), body, contentType);
            JsonElement data = route.run(call);
            return envelope(200, "success", data == null ? JsonNull.INSTANCE : data);
        } catch (OpsState.Refusal r) {
            return envelope(r.code, r.getMessage(), JsonNull.INSTANCE);
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** Query parameters, overlaid with the fields of a JSON or form-urlencoded body. */
    private static JsonObject params(HttpExchange exchange, String contentType, byte[] body)
            throws OpsState.Refusal {
        JsonObject p = new JsonObject();
        addForm(p, exchange.getRequestURI().getRawQuery());
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/") || text.isEmpty()) {
            return p;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            addForm(p, text);
            return p;
        }
        JsonElement json;
        try {
            json = JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw new OpsState.Refusal(400, "请求体不是有效的JSON");
        }
        if (!json.isJsonObject()) {
            throw new OpsState.Refusal(400, "请求体应为JSON对象");
        }
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
            p.add(e.getKey(), e.getValue());
        }
        return p;
    }

    private static void addForm(JsonObject p, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            p.addProperty(key, value);
        }
    }

    /** Stores each "file" part and answers one URL per part, in order. */
    private JsonElement upload(Call c) throws OpsState.Refusal {
        List<Multipart.Part> parts = Multipart.parse(c.body, c.contentType);
        JsonArray urls = new JsonArray();
        for (Multipart.Part part : parts) {
            if (!"file".equals(part.name) || part.filename == null) {
                continue;
            }
            String name = part.filename;
            name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
            if (name.isEmpty()) {
                name = "file";
            }
            int n = state.storeFile(name, part.contentType, part.data);
            urls.add(url() + "/files/" + n + "/" + encode(name));
        }
        if (urls.size() == 0) {
            throw new OpsState.Refusal(400, "未收到文件");
        }
        return urls;
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String[] segments = path.split("/");
        OpsState.StoredFile file = null;
        if (segments.length >= 3 && segments[2].matches("\\d{1,9}")) {
            synchronized (this) {
                file = state.file(Integer.parseInt(segments[2]));
            }
        }
        if (file == null) {
            sendText(exchange, 404, "Not Found");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", file.contentType);
        send(exchange, 200, file.data);
    }

    private static void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        send(exchange, status, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
