/*
 * Stand-in for the app's server: the products it quotes. Each price starts from a seed and moves
 * by a random walk once a second; quotes and settlements read the current price.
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
    /** Excode of the leverage products. */
    static final String LEVER_EXCODE = "WH";

    static class Product {
        final String code, name, type, typeName, currency;
        final int digits;
        final double seed, vol, spreadPoints, contractSize;
        double price, open, high, low;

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

        /** The 13-field quote line: excode, productCode, sellone, opening, closed, highest, lowest,
         *  margin, mp, time, buyone, klMp, klMargin. */
        String quoteLine(String excode) {
            return String.join(",", excode, code, fmt(sell()), fmt(open), fmt(seed), fmt(high), fmt(low),
                    change(), changePercent(), String.valueOf(System.currentTimeMillis()), fmt(buy()),
                    fmt(price), change());
        }
    }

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
    }

    private void add(Product p) {
        products.put(p.code, p);
    }

    synchronized void step() {
        for (Product p : products.values()) {
            p.price = p.price * Math.exp(p.vol * random.nextGaussian());
            p.high = Math.max(p.high, p.price);
            p.low = Math.min(p.low, p.price);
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
