/*
 * Stand-in for the app's server: K-line candles built from Market's price history, the trade
 * signals ("trade chances") and market news of the analysis pages worked out from the same history
 * with the user's subscriptions kept in Store, and the translation service. There is no translator here:
 * the text comes back unchanged, marked as not translated.
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.m;

class ChartApi {
    /** Candle length per cycle code, as the app's CycleConfig names them. */
    static final Map<String, Long> CYCLES = Map.of("11", 1_000L, "12", 5_000L, "13", 15_000L, "14", 30_000L,
            "10", 60_000L, "2", 300_000L, "min5", 300_000L);
    static final int MAX_CANDLES = 300;
    /** Trade signals: one per product each half hour, valid for two hours. */
    static final long SIGNAL_EVERY = 30 * 60_000L, SIGNAL_VALID = 2 * 3600_000L;
    /** News: one item per product each quarter hour, on the move of that quarter hour. */
    static final long NEWS_EVERY = 15 * 60_000L;

    private final StubServer s;
    private final Store st;

    ChartApi(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.route(this::kline, "/app/exchange/product/kline");
        s.route(r -> {
            StubServer.log("translate (stand-in, text left unchanged) to " + r.s("target"));
            return m("translatedText", r.p.getOrDefault("q", ""));
        }, "/app/translate/google");
        s.route(this::signals, "/news/api/transaction/opportunity/list");
        s.route(this::subscribe, "/news/api/transaction/subscibe");
        s.route(this::report, "/news/api/transaction/detail");
        s.route(this::newsList, "/latest/news/list");
        s.route(this::newsDetail, "/latest/news/detail");
    }

    private Market.Product product(StubServer.Req r, String key) {
        Market.Product p = s.market.find(r.s(key));
        if (p == null) throw new StubServer.Fail("30050", "Unknown product " + r.s(key));
        return p;
    }

    /** Candles of a product and cycle, oldest first; volume is the stake of the orders opened in each. */
    private Object kline(StubServer.Req r) {
        Market.Product p = product(r, "code");
        Long cycle = CYCLES.get(r.s("klinePeriod"));
        if (cycle == null) throw new StubServer.Fail("30051", "Unknown K-line cycle " + r.s("klinePeriod"));
        List<Object> out = new ArrayList<>();
        for (double[] c : s.market.candles(p, cycle, MAX_CANDLES)) {
            long t = (long) c[0];
            double volume = 0;
            for (Store.Order o : st.orders()) if (o.code.equals(p.code) && o.createTime >= t && o.createTime < t + cycle) volume += o.stake();
            out.add(m("id", t / cycle, "time", t, "closeTime", t + cycle, "open", round(p, c[1]), "high", round(p, c[2]), "low", round(p, c[3]),
                    "close", round(p, c[4]), "close2", p.fmt(c[4]), "volume", volume));
        }
        return out;
    }

    private static double round(Market.Product p, double v) {
        return Double.parseDouble(p.fmt(v));
    }

    private boolean subscribed(Store.User u, Market.Product p) {
        return u != null && "1".equals(u.settings.get("signal." + p.code));
    }

    /** One signal: the half hour's move sets the direction; the quote then (sell: bid, buy: ask), as the row shows it. */
    private Map<String, Object> signal(Store.User u, Market.Product p, long t) {
        double now = s.market.priceAt(p, t), before = s.market.priceAt(p, t - SIGNAL_EVERY);
        boolean down = now < before;
        String id = p.code + "-" + t;
        return m("id", id, "articleId", id, "contract", p.code, "excode", Market.LEVER_EXCODE, "productType", p.type,
                "directionType", down ? 1 : 2, "buy", p.fmt(now + p.spreadPoints * p.point()), "sell", p.fmt(now),
                "content", p.name + (down ? " turned down: sell near " : " turned up: buy near ") + p.fmt(now),
                "reportTime", t, "expired", System.currentTimeMillis() - t > SIGNAL_VALID ? 1 : 0,
                "subscibeStatus", subscribed(u, p) ? 1 : 2);
    }

    private Object signals(StubServer.Req r) {
        String status = r.s("subscibeStatus"), type = r.s("productType");
        long last = (long) r.d("lastTime", 0), now = System.currentTimeMillis() / SIGNAL_EVERY * SIGNAL_EVERY;
        long oldest = System.currentTimeMillis() - (Market.HISTORY - 1800) * 1000L;
        List<Object> all = new ArrayList<>();
        for (long t = now; t > oldest; t -= SIGNAL_EVERY) {
            if (last > 0 && t >= last) continue;
            for (Market.Product p : s.market.products.values()) {
                if (!type.isEmpty() && !type.equals(p.type)) continue;
                boolean sub = subscribed(r.user, p);
                if ("1".equals(status) && !sub || "0".equals(status) && sub) continue;
                all.add(signal(r.user, p, t));
            }
        }
        return TradeApi.page(all, r);
    }

    private long lastSignals = System.currentTimeMillis() / SIGNAL_EVERY;

    /** When a new half hour's signals come out, the quote connection sends them as information (the list the app reads). */
    void publish() {
        long period = System.currentTimeMillis() / SIGNAL_EVERY;
        if (period == lastSignals) return;
        lastSignals = period;
        List<Object> items = new ArrayList<>();
        for (Market.Product p : s.market.products.values()) items.add(signal(null, p, period * SIGNAL_EVERY));
        s.feed.broadcast("information", m("cache", 0, "data", items));
    }

    /** Subscribes the product's signals, or unsubscribes when already subscribed. */
    private Object subscribe(StubServer.Req r) {
        Store.User u = r.user();
        Market.Product p = product(r, "contract");
        boolean sub = !subscribed(u, p);
        u.settings.put("signal." + p.code, sub ? "1" : "0");
        return m("contract", p.code, "subscibeStatus", sub ? 1 : 2);
    }

    private Object report(StubServer.Req r) {
        Market.Product p = product(r, "contract");
        String id = r.s("articleId");
        long t;
        try {
            t = Long.parseLong(id.substring(id.lastIndexOf('-') + 1));
        } catch (RuntimeException e) {
            throw new StubServer.Fail("30052", "Unknown report " + id);
        }
        Map<String, Object> sig = signal(r.user, p, t);
        double[] range = range(p, t - 4 * SIGNAL_EVERY, t);
        double hi = range[0], lo = range[1], close = s.market.priceAt(p, t);
        double pivot = (hi + lo + close) / 3;
        boolean down = Integer.valueOf(1).equals(sig.get("directionType"));
        return m("articleId", id, "contract", p.code, "excode", Market.LEVER_EXCODE, "productType", p.type, "time", t,
                "buy", sig.get("buy"), "sell", sig.get("sell"), "pivot", p.fmt(pivot),
                "supportAndResistances", "S1 " + p.fmt(2 * pivot - hi) + " / R1 " + p.fmt(2 * pivot - lo),
                "priceReference", p.fmt(close), "tradeStrategy", (down ? "Sell below " : "Buy above ") + p.fmt(pivot),
                "backStrategy", (down ? "Buy above " : "Sell below ") + p.fmt(down ? hi : lo),
                "comments", p.name + " moved from " + p.fmt(lo) + " to " + p.fmt(hi) + " in the last two hours",
                "inverstmentHorizon", "Intraday", "signalPerson", "Stand-in analysis", "writteOn", String.valueOf(t),
                "legalDocument", "", "complianceStatement", "Computed from the test server's own prices; not advice.",
                "copyRight", "");
    }

    /** Highest, lowest and average price of a product from one time to another, a sample a minute. */
    private double[] range(Market.Product p, long from, long to) {
        double hi = Double.MIN_VALUE, lo = Double.MAX_VALUE, sum = 0;
        int n = 0;
        for (long x = from; x <= to; x += 60_000L, n++) {
            double v = s.market.priceAt(p, x);
            hi = Math.max(hi, v);
            lo = Math.min(lo, v);
            sum += v;
        }
        return new double[]{hi, lo, sum / n};
    }

    /** A news item of product index i for the quarter hour ending at t; its id names both. */
    private Map<String, Object> news(List<Market.Product> all, int i, long t) {
        Market.Product p = all.get(i);
        double now = s.market.priceAt(p, t), before = s.market.priceAt(p, t - NEWS_EVERY);
        double pct = (now - before) / before * 100, sigma = p.vol * Math.sqrt(NEWS_EVERY / 1000.0) * 100;
        int level = Math.abs(pct) > 1.5 * sigma ? 1 : Math.abs(pct) > 0.75 * sigma ? 2 : 3;
        String summary = p.name + (pct >= 0 ? " rose " : " fell ") + String.format(java.util.Locale.US, "%.2f%%", Math.abs(pct))
                + " to " + p.fmt(now) + " in fifteen minutes";
        return m("id", t / 1000 * 100 + i, "lastId", 0, "createTime", t - i * 7_000L, "importantLevel", level,
                "contentType", p.type, "summary", summary);
    }

    /** News newest first, filtered by level and product type; createTime, when sent, asks for older items. */
    private Object newsList(StubServer.Req r) {
        String level = r.s("importantLevel"), type = r.s("productType");
        long cursor = (long) r.d("createTime", 0), now = System.currentTimeMillis() / NEWS_EVERY * NEWS_EVERY;
        long oldest = System.currentTimeMillis() - (Market.HISTORY - 1800) * 1000L;
        List<Market.Product> all = new ArrayList<>(s.market.products.values());
        List<Object> out = new ArrayList<>();
        for (long t = now; t > oldest; t -= NEWS_EVERY) {
            for (int i = 0; i < all.size(); i++) {
                if (!type.isEmpty() && !"0".equals(type) && !type.equals(all.get(i).type)) continue;
                Map<String, Object> n = news(all, i, t);
                if (cursor > 0 && (long) n.get("createTime") >= cursor) continue;
                if (!level.isEmpty() && !level.equals(String.valueOf(n.get("importantLevel")))) continue;
                out.add(n);
            }
        }
        if (cursor > 0) return new ArrayList<>(out.subList(0, Math.min(out.size(), Math.max(1, r.i("pageSize", 20)))));
        return TradeApi.page(out, r);
    }

    /** The item's summary again, and a narration of the hour before it from the same prices. */
    private Object newsDetail(StubServer.Req r) {
        long id = (long) r.d("id", -1);
        List<Market.Product> all = new ArrayList<>(s.market.products.values());
        int i = (int) (id % 100);
        long t = id / 100 * 1000;
        if (id < 0 || i >= all.size() || t % NEWS_EVERY != 0) throw new StubServer.Fail("30053", "Unknown news " + r.s("id"));
        Market.Product p = all.get(i);
        double[] range = range(p, t - 4 * NEWS_EVERY, t);
        double hi = range[0], lo = range[1], close = s.market.priceAt(p, t), avg = range[2];
        String narrate = "Over the hour before, " + p.name + " traded between " + p.fmt(lo) + " and " + p.fmt(hi)
                + ". It stands at " + p.fmt(close) + ", " + (close >= avg ? "above" : "below") + " its hourly average of " + p.fmt(avg) + ".";
        return m("summary", news(all, i, t).get("summary"), "aiNarrate", narrate);
    }
}
