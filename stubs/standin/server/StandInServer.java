/*
 * Stand-in for the app's backend (every path under /ter-fin-wealth/app), which can't be had: one
 * process on loopback with real state (a user store keyed by mobile, the sign keys it hands out)
 * and the content the app only shows read from seed.json beside this file. It answers in the
 * envelope BaseResponse reads: {"success", "code", "msg", "result"}.
 * Run alone: java -cp target/classes:<gson jar> standin.server.StandInServer [port]
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.concurrent.Executors;

public class StandInServer {
    public static final String PREFIX = "/ter-fin-wealth/app";

    private final HttpServer server;
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Gson gson = new Gson();
    /** The seed content; tests and the start example may change it while the server runs. */
    public final JsonObject seed;
    /** Users by mobile. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** ID-card images received, by the uploader's mid; liveness biz tokens handed out, to their mid. */
    public final Map<String, byte[]> idCardImages = new ConcurrentHashMap<>();
    private final Map<String, String> bizTokens = new ConcurrentHashMap<>();
    /** Login, registration and account paths, with their SMS codes. */
    public final LoginPaths login = new LoginPaths(this);
    /** Bank-card paths. */
    public final CardPaths cards = new CardPaths(this);
    public final MinePaths mine = new MinePaths(this);
    public final HomePaths home = new HomePaths(this);
    public final WealthPaths wealth = new WealthPaths(this);
    public final FundPaths fund = new FundPaths(this);
    /** The paths answered so far, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Requests being answered now. */
    public final AtomicInteger inFlight = new AtomicInteger();

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("mobile").getAsString(), user.getAsJsonObject().deepCopy());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
    }

    public StandInServer start() {
        server.start();
        log("stand-in server on " + url());
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                JsonElement file = seed.getAsJsonObject("files").get(path.substring("/files/".length()));
                send(exchange, file == null ? 404 : 200, file == null ? "" : file.getAsString(),
                        path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
                return;
            }
            Map<String, String> params = params(exchange);
            String signCheck = checkSign(params);
            log(exchange.getRequestMethod() + " " + path + " " + signCheck);
            if (path.endsWith("/register/validate/image/code")) {
                byte[] png = login.captchaImage(base64Decode(params.get("keyEncrypt")));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
                return;
            }
            if (path.equals(PREFIX + "/register/union/login/finWealth") && "sign ok".equals(signCheck)) {
                // union login: the page the app asked for, once its signed session is checked
                exchange.getResponseHeaders().set("Location", URLDecoder.decode(params.get("url"), "UTF-8"));
                send(exchange, 302, "", "text/plain");
                return;
            }
            path = path.substring(path.indexOf(PREFIX));
            Object answer = "sign ok".equals(signCheck) ? route(path.substring(PREFIX.length()), params)
                    : error("-1", "签名错误");
            requests.add(path.substring(PREFIX.length()));
            send(exchange, 200, gson.toJson(answer), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            log("error " + e);
            send(exchange, 500, "", "text/plain");
        } finally {
            inFlight.decrementAndGet();
        }
    }

    /** One path a case; each module's paths are added here. */
    private Object route(String path, Map<String, String> p) {
        switch (path) {
            case "/portal/version/check":
                return ok(versionCheck(p.get("appVersion")));
            case "/common/info":
                return ok(seed.get("commonConfig"));
            case "/account/checkMobile": {
                Map<String, String> result = new LinkedHashMap<>();
                JsonObject user = users.get(base64Decode(p.get("mobile")));
                // 0: no account; 1: an account with a password; 2: an account that has none yet
                result.put("isRegistered", user == null ? "0" : user.has("password") ? "1" : "2");
                return ok(result);
            }
            case "/face/idCardImg": {
                JsonObject user = userByMid(p.get("mid"));
                if (user == null || p.get("@image") == null || p.get("@image").isEmpty()) {
                    return error("-1", "证件照片无法识别");
                }
                idCardImages.put(p.get("mid"), p.get("@image").getBytes(StandardCharsets.ISO_8859_1));
                return ok(user.get("idCard"));
            }
            case "/face/bizToken": {
                JsonObject user = userByMid(p.get("mid"));
                JsonObject card = user == null || !idCardImages.containsKey(p.get("mid")) ? null : user.getAsJsonObject("idCard");
                if (card == null || !card.get("name").getAsString().equals(p.get("idcard_name"))
                        || !card.get("idcard_number").getAsString().equals(p.get("idcard_number"))) {
                    return error("-1", "身份信息不符");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                bizTokens.put(token, p.get("mid"));
                return ok(Collections.singletonMap("biz_token", token));
            }
            case "/face/verify": {
                String image = p.get("@image");
                String mid = p.get("biz_token") == null ? null : bizTokens.remove(p.get("biz_token"));
                if (mid == null || !mid.equals(p.get("mid")) || image == null || image.isEmpty()) {
                    return error("-1", "活体检测未通过");
                }
                return ok(Collections.singletonMap("image_best", Base64.getEncoder().encodeToString(image.getBytes(StandardCharsets.ISO_8859_1))));
            }
            case "/portal/operation/banner": {
                JsonArray banners = new JsonArray();
                for (JsonElement banner : seed.getAsJsonArray("banners")) {
                    if (banner.getAsJsonObject().get("location").getAsString().equals(p.get("location"))) {
                        banners.add(banner);
                    }
                }
                return ok(banners);
            }
            default:
                // each module's group answers its own paths and null for the others
                for (BiFunction<String, Map<String, String>, Object> group : List.<BiFunction<String, Map<String, String>, Object>>of(
                        login::route, cards::route, mine::route, home::route, wealth::route, fund::route)) {
                    Object answer = group.apply(path, p);
                    if (answer != null) {
                        return answer;
                    }
                }
                return error("404", "接口不存在");
        }
    }

    JsonObject userByMid(String mid) {
        for (JsonObject user : users.values()) {
            if (user.get("mid").getAsString().equals(mid)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject versionCheck(String appVersion) {
        JsonObject version = seed.getAsJsonObject("version").deepCopy();
        if (compareVersions(version.get("latestVersion").getAsString(), appVersion) <= 0) {
            version.addProperty("updateState", "0");
        }
        // the package's full address: this server and the seed's path
        version.addProperty("latestVersionUrl", url() + version.get("latestVersionUrl").getAsString());
        return version;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** A new 6-digit SMS code, printed on the console as an SMS gateway would send it. */
    static String smsCode(String to, String what) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        log("SMS to " + to + ": " + what + " " + code);
        return code;
    }

    /** An amount as the seed and the app write it ("1,200.00"); empty is zero. */
    static BigDecimal amount(String text) {
        return new BigDecimal(text == null || text.isEmpty() ? "0" : text.replace(",", ""));
    }

    /** The app sends mobiles, passwords, codes and ID and card numbers Base64-encoded. */
    static String base64Decode(String encoded) {
        return encoded == null ? "" : new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    }

    /**
     * The app signs the sorted non-empty parameters (k=v&...&key=K) with MD5. K is the sign key
     * handed out at login for the user named by "mid", else the default key, which the app has
     * not without its native library: the empty string.
     */
    private String checkSign(Map<String, String> params) {
        String sign = params.get("sign");
        if (sign == null) {
            return "unsigned";
        }
        JsonObject user = userByMid(params.get("mid"));
        String key = user != null && user.has("dynamicSignKey") ? user.get("dynamicSignKey").getAsString() : "";
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey()) && !e.getKey().startsWith("@") && e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(key);
        return md5(sb.toString()).equals(sign) ? "sign ok" : "sign mismatch";
    }

    static Map<String, Object> ok(Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", true);
        body.put("code", "");
        body.put("msg", "");
        body.put("result", result);
        return body;
    }

    static Map<String, Object> error(String code, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", false);
        body.put("code", code);
        body.put("msg", msg);
        return body;
    }

    /** Query parameters, for a JSON body its top-level fields, and for a multipart body its parts as "@name" (bytes as ISO-8859-1). */
    private Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new TreeMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            JsonObject body = JsonParser.parseString(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                // a list is signed as the app's Java list prints it: [1, 2]
                params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().isJsonArray()
                        ? listText(e.getValue().getAsJsonArray()) : e.getValue().getAsString());
            }
        }
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
            for (String part : new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1).split(boundary)) {
                int name = part.indexOf("name=\"");
                int content = part.indexOf("\r\n\r\n");
                if (name >= 0 && content > name) {
                    String key = part.substring(name + 6, part.indexOf('"', name + 6));
                    params.put("@" + key, part.substring(content + 4, part.length() - 2));
                }
            }
        }
        return params;
    }

    private static String listText(JsonArray list) {
        StringBuilder text = new StringBuilder("[");
        for (JsonElement item : list) {
            text.append(text.length() > 1 ? ", " : "").append(item.getAsString());
        }
        return text.append(']').toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void log(String line) {
        System.out.println("[stand-in server] " + line);
    }

    public static void main(String[] args) throws IOException {
        new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
    }
}
