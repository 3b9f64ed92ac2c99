// Stand-in for the Loopers backend server, which can't be had here.
// A small HTTP server on loopback doing the real work of the API in shared/server-api.md on in-memory
// state: type 103 form requests dispatched on `method`, type 105 JSON requests dispatched on the
// cs_*.php file name, the avatar upload, uploaded and served files, and the gate scanner's part.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers HTTP requests on loopback against the shared in-memory state. handle serves /files/ and
 * /app_img/ paths at once; for any other path it merges the query string and the body (multipart,
 * JSON object or form) into one string map, where later keys overwrite earlier ones, and collects
 * uploaded files by file name. route then picks the gate paths, a cs_*.php name or the method
 * field, and wraps each result in an error_code/error_msg envelope, turning State.Fail into a
 * failure reply. route and the public gate and code helpers all synchronize on state, so they
 * never interleave.
 */
public class LoopersServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state = State.load();
    private final Api api = new Api(state, this);
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private LoopersServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "loopers-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        String apk = "Loopers " + state.data.app_version.version + " (stand-in APK)";
        putFile(state.data.app_version.file, apk.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static LoopersServer start(int port) {
        try {
            LoopersServer s = new LoopersServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the Loopers server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        LoopersServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 9530);
        System.out.println("Loopers server at " + s.url());
        Thread.currentThread().join();
    }

    /** The last verification code issued for the phone (what the SMS would have said), or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCodes.get(phone);
        }
    }

    /** The gate scanner reads the user's code at the entrance: starts a trade, returns its order code. */
    public String startTrade(String userPhone, int parkingId) {
        synchronized (state) {
            return gateStart(userPhone, parkingId).orderCode;
        }
    }

    /** The gate scanner at the exit: ends the user's open trade, pricing it from the car park. */
    public void endTrade(String userPhone) {
        synchronized (state) {
            state.endTrade(state.userByPhone(userPhone));
        }
    }

    private State.Trade gateStart(String phone, int parkingId) {
        State.User u = state.userByPhone(phone);
        State.Carpark c = state.carpark(parkingId);
        if (c == null) throw new State.Fail("停车场不存在");
        return state.startTrade(u, c);
    }

    void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] b = files.get(path.substring("/files/".length()));
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), b);
                return;
            }
            if (path.startsWith("/app_img/")) { // images the app links to, e.g. the ball-game button
                send(ex, 200, "image/png", State.solidImage(path));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = new LinkedHashMap<>();
            Map<String, byte[]> upload = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type, ex.getRequestHeaders().getFirst("Content-Type"), p, upload);
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) parseJson(text, p);
                else parseForm(text, p);
            }
            sendJson(ex, route(path, p, upload));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, fail(1, "服务器错误: " + e));
        }
    }

    private Map<String, Object> route(String path, Map<String, String> p, Map<String, byte[]> upload) {
        synchronized (state) {
            try {
                if (path.equals("/gate/start")) {
                    State.Trade t = gateStart(Api.s(p, "phone"), Api.i(p, "parking_id", -1));
                    return ok("content", Api.m("trade_id", t.id, "order_code", t.orderCode, "parking_id", t.lot.id));
                }
                if (path.equals("/gate/end")) {
                    State.Trade t = state.endTrade(state.userByPhone(Api.s(p, "phone")));
                    return ok("content", Api.m("trade_id", t.id, "order_code", t.orderCode, "status_", t.status,
                            "amount", Api.money(t.amount), "total_time", State.totalTime(t)));
                }
                if (path.endsWith(".php")) {
                    String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
                    if (name.equals("cs_upload")) return upload(p, upload);
                    return ok("content", api.php(name, p));
                }
                String method = Api.s(p, "method");
                if (method.isEmpty()) {
                    // MapFragment sends the Baidu favourite as JSON with no method
                    if (p.containsKey("BDname")) return ok("content", api.php("cs_userFavoriteForBaidu", p));
                    // YanZhengSecurityActivity sends the code to check as JSON with no method
                    if (p.containsKey("Verify_Code")) return ok("content", api.checkCode(p));
                    throw new State.Fail("缺少method参数");
                }
                Map<String, Object> nested = new LinkedHashMap<>();
                nested.put("content", api.call(method, p));
                return ok(method, nested);
            } catch (State.Fail f) {
                return fail(f.code, f.getMessage());
            }
        }
    }

    /** cs_upload.php: keeps the first file's bytes and serves them at /files/<name>; it becomes the caller's avatar. */
    private Map<String, Object> upload(Map<String, String> p, Map<String, byte[]> upload) {
        if (upload.isEmpty()) throw new State.Fail("没有收到上传的文件");
        Map.Entry<String, byte[]> f = upload.entrySet().iterator().next();
        String clean = f.getKey().replaceAll("[^A-Za-z0-9._-]", "");
        String name = "u" + state.nextId() + "_" + (clean.isEmpty() ? "avatar.jpg" : clean);
        putFile(name, f.getValue());
        String url = url() + "/files/" + name;
        State.User u = api.optUser(p);
        if (u != null) u.image = url;
        return ok("upload_url", url);
    }

    private static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("error_code", 0);
        r.put("error_msg", "");
        r.put(key, value);
        return r;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("error_code", code);
        r.put("error_msg", msg == null ? "" : msg);
        return r;
    }

    private static void sendJson(HttpExchange ex, Object reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    // ---- request bodies ----

    private static void parseForm(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseJson(String text, Map<String, String> p) {
        JsonObject o;
        try {
            o = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new State.Fail("请求格式错误");
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    /** multipart/form-data: text fields go to p, file parts to files (by file name). */
    private static void parseMultipart(byte[] body, String lowerType, String type, Map<String, String> p, Map<String, byte[]> files) {
        int at = lowerType.indexOf("boundary=");
        if (at < 0) return;
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attribute(head, "name"), fileName = attribute(head, "filename");
            if (fileName != null) files.put(fileName, content);
            else if (name != null) p.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
