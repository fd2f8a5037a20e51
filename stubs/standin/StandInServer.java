/* Stand-in: the SDK's game server (router rest/*.do and whatever other helpers route), a plain local HTTP server on 127.0.0.1. */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Port: system property standin.port (default 18631); if that default is taken, a free port is
 * used and start() names it. A request is answered by the endpoint with the longest path ending it
 * matches (200, application/json), else 404; an endpoint that throws gives 500.
 *
 * Router endpoints (rest/&lt;channel&gt;/&lt;version&gt;/&lt;app&gt;/*.do, app = appTitle + extraSign) check the
 * client's sign with the app key of system property standin.appKey.&lt;app&gt;, else standin.appKey (the
 * appKey of sdk.xml). They answer {"code":"0","msg":"success",...}; refusals keep the shape with
 * code "1001" bad sign, "1002" missing field (msg names it), "1003" no app key set for the app.
 */
public final class StandInServer {

    private static final Map<String, Endpoint> ROUTES = new ConcurrentHashMap<>();
    private static final List<Request> RECEIVED = Collections.synchronizedList(new ArrayList<Request>());
    private static final Map<String, String> UIDS = new ConcurrentHashMap<>();
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private static String base;

    private StandInServer() {
    }

    public static synchronized String start() {
        if (base != null) {
            return base;
        }
        int port = Integer.getInteger("standin.port", 18631);
        final HttpServer[] server = new HttpServer[1];
        try {
            try {
                server[0] = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (BindException e) {
                if (System.getProperty("standin.port") != null) {
                    throw e;
                }
                server[0] = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot bind 127.0.0.1:" + port, e);
        }
        server[0].createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server[0].setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "StandInServer");
                thread.setDaemon(true);
                return thread;
            }
        }));
        routeRouter();
        AccountServer.install();
        CollectServer.install();
        UpdateServer.install();
        // started from a daemon thread, so the server's own thread is a daemon too: no server thread holds the JVM open
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                server[0].start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        base = "http://127.0.0.1:" + server[0].getAddress().getPort();
        System.out.println("stand-in server on " + base);
        return base;
    }

    public static void route(String pathEnding, Endpoint endpoint) {
        ROUTES.put(pathEnding, endpoint);
    }

    public static List<Request> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    public static void clearReceived() {
        RECEIVED.clear();
    }

    public interface Endpoint {
        String answer(Request request) throws Exception;
    }

    public static final class Request {
        public final String method, path, body;
        public final Map<String, String> query, form;

        Request(String method, String path, String rawQuery, String body, String contentType) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.query = decode(rawQuery);
            this.form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? decode(body) : Collections.<String, String>emptyMap();
        }

        /** A field from the query, else from the form. */
        String param(String name) {
            String value = query.get(name);
            return value != null ? value : form.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + " " + form;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), new String(bytes.toByteArray(), StandardCharsets.UTF_8),
                exchange.getRequestHeaders().getFirst("Content-Type"));
        RECEIVED.add(request);

        String ending = null;
        for (String candidate : ROUTES.keySet()) {
            if (request.path.endsWith(candidate) && (ending == null || candidate.length() > ending.length())) {
                ending = candidate;
            }
        }
        int status = 404;
        String answer = "not found: " + request.path;
        if (ending != null) {
            try {
                answer = ROUTES.get(ending).answer(request);
                status = 200;
            } catch (Exception e) {
                status = 500;
                answer = String.valueOf(e);
            }
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                map.put(pair, "");
            }
        }
        return map;
    }

    // ---- the router's server: rest/<channel>/<version>/<app>/<suffix> ----

    abstract static class RouterEndpoint implements Endpoint {
        private final String[] fields;

        RouterEndpoint(String... fields) {
            this.fields = fields;
        }

        @Override
        public String answer(Request request) throws Exception {
            int rest = request.path.indexOf("/rest/");
            String[] parts = rest < 0 ? new String[0] : request.path.substring(rest + 6).split("/");
            if (parts.length != 4) {
                return refusal("1002", "missing field: rest/<channel>/<version>/<app>");
            }
            String channel = parts[0], version = parts[1], app = parts[2];
            String appKey = System.getProperty("standin.appKey." + app, System.getProperty("standin.appKey"));
            if (appKey == null) {
                return refusal("1003", "unknown app: " + app);
            }
            for (String field : fields) {
                if (isEmpty(request.param(field))) {
                    return refusal("1002", "missing field: " + field);
                }
            }
            if (!md5(signSource(request, channel, version, app, appKey)).equalsIgnoreCase(request.param("sign"))) {
                return refusal("1001", "sign error");
            }
            JSONObject answer = new JSONObject(true);
            answer.put("code", "0");
            answer.put("msg", "success");
            fill(request, answer);
            return answer.toJSONString();
        }

        abstract String signSource(Request r, String channel, String version, String app, String appKey) throws Exception;

        abstract void fill(Request r, JSONObject answer);
    }

    private static void routeRouter() {
        route("/login.do", new RouterEndpoint("pword", "sign") {
            @Override
            public String answer(Request r) throws Exception {
                // a channel signing in by token (the global SDK) sends no passport: the account server knows the token
                if (isEmpty(r.param("pport")) && AccountServer.account(r.param("pword")) == null) {
                    return refusal("1002", "missing field: pport");
                }
                return super.answer(r);
            }

            @Override
            String signSource(Request r, String channel, String version, String app, String appKey) throws Exception {
                return URLDecoder.decode(channel + app + version + r.param("pport") + r.param("pword") + appKey, "UTF-8");
            }

            @Override
            void fill(Request r, JSONObject answer) {
                String passport = r.param("pport");
                JSONObject account = isEmpty(passport) ? AccountServer.account(r.param("pword")) : null;
                if (account != null) {
                    passport = account.getString("pp");
                    UIDS.put(passport, account.getString("uid"));
                } else if (!UIDS.containsKey(passport)) {
                    UIDS.put(passport, String.valueOf(10000 + COUNTER.incrementAndGet()));
                }
                answer.put("uid", UIDS.get(passport));
                answer.put("passport", passport);
                answer.put("token", UUID.randomUUID().toString().replace("-", ""));
            }
        });
        route("/createOrder.do", new RouterEndpoint("prodNo", "uid", "shopId", "num", "cash", "sign") {
            @Override
            String signSource(Request r, String channel, String version, String app, String appKey) {
                return channel + app + version + r.param("cash") + r.param("shopId") + r.param("num") + r.param("prodNo") + appKey;
            }

            @Override
            void fill(Request r, JSONObject answer) {
                answer.put("orderNo", String.format("SO%d%04d", System.currentTimeMillis() / 1000, COUNTER.incrementAndGet()));
                for (String field : new String[] {"prodNo", "uid", "shopId", "num", "cash", "sid"}) {
                    answer.put(field, r.param(field));
                }
            }
        });
        route("/xinge_notify.do", new RouterEndpoint("token", "sign") {
            @Override
            String signSource(Request r, String channel, String version, String app, String appKey) throws Exception {
                return URLDecoder.decode(channel + app + version + appKey, "UTF-8");
            }

            @Override
            void fill(Request r, JSONObject answer) {
            }
        });
        route("/queryHorsewarRoleInfo.do", new RouterEndpoint("sid", "uid", "sign") {
            @Override
            String signSource(Request r, String channel, String version, String app, String appKey) throws Exception {
                return URLDecoder.decode(r.param("sid") + r.param("uid") + appKey, "UTF-8");
            }

            @Override
            void fill(Request r, JSONObject answer) {
                // the stand-in keeps no game data: the account has no roles on the server
                answer.put("sid", r.param("sid"));
                answer.put("uid", r.param("uid"));
                answer.put("roles", new JSONArray());
            }
        });
    }

    private static String refusal(String code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer.toJSONString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String md5(String source) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
