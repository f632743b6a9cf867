/*
 * Stand-in for the app's server (HTTP API and quote connection), for runs and tests on this
 * machine only. It binds 127.0.0.1, keeps all state in memory and computes every answer from the
 * requests it has seen. It is not the real service.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public class StubServer {
    static final String HOST = "127.0.0.1";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An answer the app reads as a failure: errorCode and errorInfo of the envelope. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String info) {
            super(info);
            this.code = code;
        }
    }

    /** One request: its path, its parameters (query, form or multipart fields), its file parts and its user. */
    class Req {
        final String path;
        final Map<String, String> p;
        final Map<String, byte[]> files;
        final Store.User user;

        Req(String path, Map<String, String> p, Map<String, byte[]> files) {
            this.path = path;
            this.p = p;
            this.files = files;
            this.user = store.userByToken(p.get("appToken"), p.get("tradeToken"));
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String s(String k, String def) {
            String v = s(k);
            return v.isEmpty() ? def : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user, or the "not logged in" answer that sends the app to its login screen. */
        Store.User user() {
            if (user == null && (store.endedByPassword.contains(s("appToken")) || store.endedByPassword.contains(s("tradeToken"))))
                throw new Fail("00020", "Your password was changed in another session; enter it to log in again");
            if (user == null) throw new Fail("00016", "Please log in first");
            return user;
        }

        String deviceId() {
            return s("deviceId", "unknown-device");
        }
    }

    final Store store = new Store(this);
    final Market market = new Market();
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "stub-server-clock"));
    private HttpServer http;
    QuoteFeed feed;
    volatile long optionPeriodMs;
    TrackingApi tracking;
    ChartApi chart;
    ActivityApi activity;
    ImApi im;

    public static StubServer start() {
        try {
            StubServer s = new StubServer();
            s.http = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
            s.http.createContext("/", s::handle);
            s.http.setExecutor(Executors.newCachedThreadPool(r -> daemon(r, "stub-server-http")));
            s.feed = new QuoteFeed(s);
            UserApi users = new UserApi(s);
            users.register();
            new TradeApi(s).register();
            new FundsApi(s, users).register();
            ActivityApi activity = new ActivityApi(s);
            activity.register();
            s.activity = activity;
            PromoApi promo = new PromoApi(s, activity);
            promo.register();
            new DrawApi(s, activity, promo).register();
            new CardApi(s, activity).register();
            new ProfileApi(s).register();
            new RechargeApi(s, users).register();
            new CashOutApi(s, users).register();
            s.im = new ImApi(s);
            s.im.register();
            s.tracking = new TrackingApi(s);
            s.tracking.register();
            s.chart = new ChartApi(s);
            s.chart.register();
            s.http.start();
            s.clock.scheduleAtFixedRate(s::tick, 1, 1, TimeUnit.SECONDS);
            log("stub server on " + s.baseUrl() + " quote tcp " + s.feed.tcpPort() + " websocket " + s.feed.wsPort());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public int pendingTrackingPoints(String account) {
        return tracking.pending(store.find(account)).size();
    }

    public String baseUrl() {
        return "http://" + HOST + ":" + http.getAddress().getPort();
    }

    /** The last verification code issued for an email or a phone number, or null. */
    public String lastCode(String account) {
        return store.lastCode(account);
    }

    /** Which quote connection method ("1" TCP, "2" WebSocket) the start-up config lists first. */
    public void preferQuoteMethod(String type) {
        feed.preferred = type;
    }

    /** How long an option order runs before it settles at the current price (0: TradeApi.OPTION_MS). */
    public void optionPeriod(long millis) {
        optionPeriodMs = millis;
    }

    /** Which daily check-in the server runs, 1 to 4 (the entrance's sign state). */
    public void signVersion(int version) {
        synchronized (store) {
            store.signVersion = version;
        }
    }

    /** Suspends trading in a product (its code) for ms from now, as the server suspends one; 0 resumes it. */
    public void suspend(String code, long ms) {
        synchronized (market) {
            market.products.get(code).stopEnd = ms > 0 ? System.currentTimeMillis() + ms : 0;
        }
    }

    /** The market jumps: a product's price (its code) moves by factor at once, as on news (a test's sure move). */
    public void movePrice(String code, double factor) {
        synchronized (market) {
            market.products.get(code).price *= factor;
        }
    }

    /** A product's price holds still (true) or walks again (false): a test's open trade stays between its stops however slow the machine. */
    public void holdPrice(String code, boolean hold) {
        synchronized (market) {
            market.products.get(code).held = hold;
        }
    }

    /** The onboarding flow accounts registered from now on get (registerAfterType, e.g. "A10" the guided tutorial; "" none). */
    public void registerAfterType(String type) {
        synchronized (store) {
            store.registerAfterType = type;
        }
    }

    /** From now on what the quote connection sends waits until {@link #deliverQuotes} (the runner holds it so a run repeats). */
    public void holdQuotes() {
        feed.held = true;
    }

    /** Once the quote connection has handled what the clients sent, sends what it holds; false when it held nothing. */
    public boolean deliverQuotes() {
        return feed.deliver();
    }

    /** Drops every quote connection, as a server restart would; the clients must reconnect. */
    public void dropQuoteConnections() {
        feed.dropAll();
    }

    /** Publishes a new build of the app: the version check offers it to older versions. */
    public void publishRelease(int code, String name, String notes, boolean forced) {
        Store.Release rel = new Store.Release();
        rel.code = code;
        rel.name = name;
        rel.notes = notes;
        rel.forced = forced;
        synchronized (store) {
            store.release = rel;
        }
    }

    /** Moves the next daily rollover, when held leverage orders pay their overnight fee, to this time (epoch ms). */
    public void rollover(long atMillis) {
        synchronized (store) {
            store.rolloverAt = atMillis;
        }
    }

    /** Sends an event of the quote connection's protocol ({type, success, data}) to every connected client. */
    public void broadcast(String type, Object data) {
        feed.broadcast(type, data);
    }

    /** Test set-up: a deposit of this much to the account's real balance has been paid (the payment page never pays). */
    public void depositPaid(String account, double amount) {
        synchronized (store) {
            Store.Deposit d = store.deposit(store.find(account), "DP", amount);
            d.method = "1";
            d.status = "1";
            store.change(d.user, Store.REAL, amount, 13, "Deposit paid", d.orderNum);
            feed.sendEvent(store.find(account).uuid, "act", m("actType", 9, "body", ""));
        }
    }

    /** The account's personal manager sends it this chat message (see ImApi.managerSends); answers the message's id. */
    public String managerSends(String account, String json) {
        synchronized (store) {
            Store.User u = store.find(account);
            if (u == null) throw new IllegalArgumentException("no account " + account);
            return im.managerSends(u, json);
        }
    }

    /** The uuid of the account that signing in with this service's ("google", "apple", "fb") id opened, or null. */
    public String thirdPartyAccount(String provider, String id) {
        Store.User u = store.thirdParty.get(provider + ":" + id);
        return u == null ? null : u.uuid;
    }

    /** Test set-up: the account has withdrawn this much of its real balance; the withdrawal is under review. */
    public void withdrawn(String account, double amount) {
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = store.id();
        w.orderNum = store.orderNum("WD");
        w.amount = amount;
        w.time = System.currentTimeMillis();
        w.user = store.find(account);
        w.method = "aggregation";
        w.cardNo = "";
        store.withdrawals.add(w);
    }

    /** Test set-up: the account's VIP cards were bought this many days earlier (each card's days move back as many days). */
    public void cardsBoughtEarlier(String account, int days) {
        synchronized (store) {
            for (Map<String, Object> c : store.find(account).cards) c.put("startDay", (Long) c.get("startDay") - days);
        }
    }

    public void stop() {
        clock.shutdownNow();
        feed.stop();
        http.stop(0);
        log("stub server stopped");
    }

    static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private void tick() {
        try {
            market.step();
            store.settle();
            feed.pushQuotes();
            tracking.push();
            chart.publish();
        } catch (RuntimeException e) {
            log("tick failed: " + e);
        }
    }

    void route(Function<Req, Object> handler, String... paths) {
        for (String p : paths) routes.put(p, handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            log(ex.getRequestMethod() + " " + path + " " + shown(params));
            if (path.startsWith("/h5/qrcode/")) {
                send(ex, 200, "image/png", Pages.qrCode("zalo-" + path.substring(11, path.length() - 4)));
                return;
            }
            byte[] picture = Pages.picture(this, path);
            if (picture != null) {
                send(ex, 200, picture[0] == (byte) 0xFF ? "image/jpeg" : "image/png", picture);
                return;
            }
            if (path.equals(CashOutApi.BRANCH_FILE)) { // a data file the app downloads as it is, not an answer
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(CashOutApi.branchFile()));
                return;
            }
            if (Pages.serves(path)) {
                send(ex, 200, "text/html; charset=utf-8", Pages.page(this, path, params));
                return;
            }
            Function<Req, Object> h = routes.get(path);
            Map<String, Object> env;
            if (h == null) {
                log("MISSING path " + path);
                env = m("success", false, "errorCode", "404", "errorInfo", "Not served by the stand-in: " + path);
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        Req req = new Req(path, params, files);
                        data = h.apply(req);
                        if (req.user != null) activity.tasksDone(req.user); // a trade or a top-up may finish a task
                    }
                    env = m("success", true, "errorCode", "0", "errorInfo", "", "data", data);
                } catch (Fail f) {
                    log("  -> " + f.code + " " + f.getMessage());
                    env = m("success", false, "errorCode", f.code, "errorInfo", f.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env));
        } catch (RuntimeException e) {
            log("ERROR " + path + ": " + e);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(m("success", false, "errorCode", "99999", "errorInfo", "Stand-in error: " + e)));
        }
    }

    private static String shown(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey();
            if (k.equals("t") || k.equals("auth") || k.equals("deviceInformation")) continue;
            String v = k.toLowerCase().contains("password") ? "***" : e.getValue();
            sb.append(k).append('=').append(v).append(' ');
        }
        return sb.toString().trim();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                into.put(k, v);
            }
        }
    }

    /** Keeps the text fields of a multipart body, notes the file parts among them and keeps their bytes. */
    static void parseMultipart(byte[] body, String type, Map<String, String> into, Map<String, byte[]> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            String value = part.substring(end + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (head.contains("filename=")) {
                into.put(m.group(1), "file:" + value.length() + " bytes");
                files.put(m.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                into.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A JSON object in field order: m("a", 1, "b", "x"). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** Money as the app shows it: two decimals. */
    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }
}
