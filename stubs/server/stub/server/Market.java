/*
 * Stand-in for the app's server: the products it quotes. Each price starts from a seed and moves
 * by a random walk once a second; quotes and settlements read the current price, K-lines and trade
 * signals the price history (twelve hours, one sample a second, the part before start walked back
 * from the seed).
 */
package stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Market {
    /** Excode of the option (quick-trade) products; their contract is "FLASH|code". */
    static final String OPTION_EXCODE = "FLASH";
    static final String LEVER_EXCODE = "WH";

    static class Product {
        final String code, name, type, typeName, currency;
        final int digits;
        final double seed, vol, spreadPoints, contractSize;
        double price, open, high, low;
        /** Trading suspended until this time (the product lists' isStop 1 and stopEndTime); 0: trading. */
        long stopEnd;
        /** The walk leaves the price as it is (StubServer.holdPrice). */
        boolean held;

        boolean stopped() {
            return System.currentTimeMillis() < stopEnd;
        }
        /** Price history, one sample a second, as a ring: times[i], prices[i]; oldest at (head - size). */
        final long[] times = new long[HISTORY];
        final double[] prices = new double[HISTORY];
        int head, size;

        void record(long time, double v) {
            times[head] = time;
            prices[head] = v;
            head = (head + 1) % HISTORY;
            size = Math.min(HISTORY, size + 1);
        }

        long timeAt(int i) {
            return times[(head - size + i + HISTORY) % HISTORY];
        }

        double priceAt(int i) {
            return prices[(head - size + i + HISTORY) % HISTORY];
        }

        Product(String code, String name, String type, String typeName, double seed, int digits,
                double vol, double spreadPoints, double contractSize) {
            this.code = code;
            this.name = name;
            this.type = type;
            this.typeName = typeName;
            this.currency = "USD";
            this.seed = seed;
            this.digits = digits;
            this.vol = vol;
            this.spreadPoints = spreadPoints;
            this.contractSize = contractSize;
            this.price = this.open = this.high = this.low = seed;
        }

        double point() {
            return Math.pow(10, -digits);
        }

        /** Bid: what a long position closes at. */
        double sell() {
            return price;
        }

        /** Ask: what a long position opens at. */
        double buy() {
            return price + spreadPoints * point();
        }

        String fmt(double v) {
            return new BigDecimal(v).setScale(digits, RoundingMode.HALF_UP).toPlainString();
        }

        String change() {
            return fmt(price - seed);
        }

        String changePercent() {
            return new BigDecimal((price - seed) / seed * 100).setScale(2, RoundingMode.HALF_UP).toPlainString();
        }

        /** The 13-field quote line (excode, productCode, sellone, opening, closed, highest, lowest,
         *  margin, mp, time, buyone, klMp, klMargin) of a subscription: its excode and code as subscribed. */
        String quoteLine(String excode, String contract) {
            return String.join(",", excode, contract, fmt(sell()), fmt(open), fmt(seed), fmt(high), fmt(low),
                    change(), changePercent(), String.valueOf(System.currentTimeMillis()), fmt(buy()),
                    changePercent(), change());
        }
    }

    static final int HISTORY = 12 * 3600;
    final Map<String, Product> products = new LinkedHashMap<>();
    private final Random random = new Random();

    Market() {
        add(new Product("EURUSD", "EUR/USD", "1", "Forex", 1.08500, 5, 0.00025, 12, 100000));
        add(new Product("GBPUSD", "GBP/USD", "1", "Forex", 1.27100, 5, 0.00030, 15, 100000));
        add(new Product("USDJPY", "USD/JPY", "1", "Forex", 151.200, 3, 0.00025, 14, 100000));
        add(new Product("AUDUSD", "AUD/USD", "1", "Forex", 0.66200, 5, 0.00030, 14, 100000));
        add(new Product("XAUUSD", "Gold", "2", "Metals", 2330.00, 2, 0.00030, 35, 100));
        add(new Product("XAGUSD", "Silver", "2", "Metals", 27.500, 3, 0.00040, 30, 5000));
        add(new Product("BTCUSD", "Bitcoin", "3", "Crypto", 65000.0, 1, 0.00060, 150, 1));
        add(new Product("ETHUSD", "Ethereum", "3", "Crypto", 3200.00, 2, 0.00070, 120, 1));
        add(new Product("US30", "Dow Jones", "5", "Indices", 39000.0, 1, 0.00030, 30, 1));
        add(new Product("NAS100", "Nasdaq 100", "5", "Indices", 18000.0, 1, 0.00035, 25, 1));
        // -Dstub.suspend=CODE: that product's trading is suspended for the first hour, as the server suspends a product
        Product stopped = products.get(System.getProperty("stub.suspend", ""));
        if (stopped != null) stopped.stopEnd = System.currentTimeMillis() + 3600_000L;
    }

    /** Adds a product with a back history: the same random walk run backwards from its seed. */
    private void add(Product p) {
        products.put(p.code, p);
        long now = System.currentTimeMillis() / 1000 * 1000;
        double[] back = new double[HISTORY - 1];
        double v = p.seed;
        for (int i = back.length - 1; i >= 0; i--) {
            v = v / Math.exp(p.vol * random.nextGaussian());
            back[i] = v;
        }
        for (int i = 0; i < back.length; i++) p.record(now - (back.length - i) * 1000L, back[i]);
        p.record(now, p.seed);
    }

    /** Candles of one cycle from the price history, oldest first: {start, open, high, low, close}. */
    synchronized List<double[]> candles(Product p, long cycleMs, int max) {
        List<double[]> out = new ArrayList<>();
        double[] c = null;
        for (int i = 0; i < p.size; i++) {
            long t = p.timeAt(i) / cycleMs * cycleMs;
            double v = p.priceAt(i);
            if (c == null || c[0] != t) {
                c = new double[]{t, v, v, v, v};
                out.add(c);
            } else {
                c[2] = Math.max(c[2], v);
                c[3] = Math.min(c[3], v);
                c[4] = v;
            }
        }
        return out.size() > max ? new ArrayList<>(out.subList(out.size() - max, out.size())) : out;
    }

    /** The price at a time (the last sample at or before it), or the oldest one kept. */
    synchronized double priceAt(Product p, long time) {
        int lo = 0, hi = p.size - 1;
        while (lo < hi) {
            int mid = (lo + hi + 1) / 2;
            if (p.timeAt(mid) <= time) lo = mid;
            else hi = mid - 1;
        }
        return p.priceAt(lo);
    }

    synchronized void step() {
        long now = System.currentTimeMillis();
        for (Product p : products.values()) {
            if (!p.held) p.price = p.price * Math.exp(p.vol * random.nextGaussian());
            p.high = Math.max(p.high, p.price);
            p.low = Math.min(p.low, p.price);
            p.record(now, p.price);
        }
    }

    /** Finds a product by its code, an option contract "FLASH|code" or a quote key "excode|code". */
    Product find(String key) {
        if (key == null) return null;
        String k = key.trim();
        int bar = k.lastIndexOf('|');
        if (bar >= 0) k = k.substring(bar + 1);
        if (k.startsWith("MT_")) k = k.substring(3);
        return products.get(k.toUpperCase());
    }

    List<Product> ofType(String type) {
        List<Product> out = new ArrayList<>();
        for (Product p : products.values()) if (type == null || p.type.equals(type)) out.add(p);
        return out;
    }
}
