// Stand-in for the SDK's own servers (account, statistics and pay: a game's server, not rebuilt
// here). One JDK HttpServer on a free loopback port; the SDK's URLs stay as written and reach it
// through the JVM's proxy setting (http.proxyHost / http.proxyPort, see useAsHttpProxy). It answers
// from what it was sent and keeps every request, so that a test can check what the SDK sent.
// Billing (Users/getpaid, android.php/Index/pay) answers "0" unless markPaid was called for the uid.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welsalia.sdk.ltaccountsdk.utils.MD5;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class SdkServerStandIn {

    /** One request as the stand-in received it (path, query or form parameters undecoded) and its answer. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;
        public final String answer;

        Request(String path, Map<String, String> params, String answer) {
            this.path = path;
            this.params = params;
            this.answer = answer;
        }
    }

    private static final String OK = "{\"code\":100,\"status\":1}";

    private final HttpServer server;
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> uids = new ConcurrentHashMap<>();
    private final AtomicLong nextUid = new AtomicLong(100001);
    private final Set<String> activated = ConcurrentHashMap.newKeySet();
    private final Set<String> paidUids = ConcurrentHashMap.newKeySet();
    private final Map<String, String> userInfo = new ConcurrentHashMap<>();

    private SdkServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SdkServerStandIn start() throws IOException {
        return new SdkServerStandIn();
    }

    /** Points the JVM's plain-HTTP proxy setting at this stand-in. */
    public SdkServerStandIn useAsHttpProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Billing: only a test's own call marks a uid as paid. */
    public void markPaid(String uid) {
        paidUids.add(uid);
    }

    public List<Request> received() {
        return received;
    }

    /** The last request received on a path ending with the given one, or null. */
    public Request last(String pathEnd) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.endsWith(pathEnd)) {
                return received.get(i);
            }
        }
        return null;
    }

    public String userInfo(String uid) {
        return userInfo.get(uid);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(form));
        String body = answer(path, params);
        received.add(new Request(path, params, body));
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, Map<String, String> p) {
        switch (path) {
            case "/index.php/Users/fashlogin":
                String fbId = p.getOrDefault("fb_id", "");
                String key = fbId.isEmpty() ? "device:" + p.get("device_id") : "fb:" + fbId;
                return uids.computeIfAbsent(key, k -> Long.toString(nextUid.getAndIncrement()));
            case "/index.php/Index/index":
                boolean first = activated.add(p.get("deviceid") + "+" + p.get("gid"));
                return "{\"code\":100,\"status\":" + (first ? 0 : 1) + "}";
            case "/index.php/Index/opencount":
                return p.containsKey("deviceid") && p.containsKey("gid") ? OK : "{\"code\":101,\"status\":0}";
            case "/index.php/Index/paylog":
                String sig = MD5.getMD5(p.get("gid") + p.get("ltid") + p.get("jid"));
                return sig.equals(p.get("sig")) ? OK : "{\"code\":102,\"status\":0}";
            case "/index.php/Index/onlinelog":
                try {
                    JsonArray online = JsonParser.parseString(p.get("onlog")).getAsJsonObject().getAsJsonArray("online");
                    return online.size() > 0 ? OK : "{\"code\":101,\"status\":0}";
                } catch (RuntimeException e) {
                    return "{\"code\":103,\"status\":0}";
                }
            case "/index.php/Users/setuinfo":
                userInfo.put(p.get("uid"), p.get("uinfo"));
                return "1";
            case "/index.php/Users/getpaid":
            case "/android.php/Index/pay":
                return paidUids.contains(p.get("uid")) ? "1" : "0";
            default:
                return null;
        }
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> params = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return params;
    }
}
