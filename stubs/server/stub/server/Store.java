/*
 * Stand-in for the app's server: the in-memory state behind every answer (users, sessions,
 * verification codes, accounts and balances, orders, fund records) and the settlement of open
 * orders from the current prices.
 */
package stub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {
    /** Account kinds, as the app's "simulation" field numbers them. */
    static final int REAL = 0, DEMO = 2, EWALLET = 9;
    static final double DEMO_START = 10000, REGISTER_CREDIT = 20;
    static final long CODE_TTL_MS = 10 * 60 * 1000L;

    static class Account {
        final int simulation;
        double balance;

        Account(int simulation) {
            this.simulation = simulation;
        }
    }

    static class User {
        String uuid, accountNum, email = "", mobile = "", telCode = "", password = "", nickName, avatar = "";
        String appToken, tradeToken, language = "en-US", currency = "USD", countryId = "", registerAfterType = "";
        long regTime;
        int emailActive, mobileBind, createType = 1, stopPLType = 1, plShowType = 1, registerAfterLead = -1;
        boolean firstRecharge;
        final Set<String> devices = new HashSet<>();
        final Map<Integer, Account> accounts = new LinkedHashMap<>();
        final Map<String, Set<String>> watch = new HashMap<>();
        final Map<String, String> settings = new HashMap<>();
        final Map<String, Object> profile = new LinkedHashMap<>();
        final Set<String> signDays = new LinkedHashSet<>();
        final Set<String> claimed = new HashSet<>();
        final List<Map<String, Object>> cards = new ArrayList<>();
        final List<Map<String, Object>> bankCards = new ArrayList<>();
        /** The user whose invite link brought this one, or null. */
        User inviter;
        /** Lucky-draw chances earned by chance tasks or bought with credit; the records of all chances received; the draws made. */
        int bonusChances;
        final List<Map<String, Object>> chanceLog = new ArrayList<>();
        final List<Map<String, Object>> draws = new ArrayList<>();
        /** Identity documents submitted, and the pictures uploaded (address -> size). */
        final List<Map<String, Object>> documents = new ArrayList<>();
        final Map<String, String> uploads = new LinkedHashMap<>();
        final List<Map<String, Object>> lossRecords = new ArrayList<>();

        Account account(int simulation) {
            Account a = accounts.get(simulation);
            return a != null ? a : accounts.get(REAL);
        }

        String name() {
            return !email.isEmpty() ? email : mobile;
        }
    }

    abstract static class Order {
        long id;
        String orderNum, code, type;
        User user;
        int simulation, closeType;
        double fee, createPrice, closePrice, pl;
        long createTime, closeTime;
        boolean closed;

        /** The money the order puts in: an option's amount, a leverage order's margin. */
        abstract double stake();
    }

    static class OptionOrder extends Order {
        String contract;
        double amount, tpPercent, slPercent, compensated;
        long expireAt;
        boolean notified;

        @Override
        double stake() {
            return amount;
        }
    }

    static class LeverOrder extends Order {
        double volume, lots, leverage, margin, stopProfitPrice, stopLossPrice, deferred;
        /** Overnight fees charged at each daily rollover held over: amount and date. */
        final List<Map<String, Object>> fees = new ArrayList<>();
        String notifyStatus = "0";

        @Override
        double stake() {
            return margin;
        }
    }

    static class Flow {
        long id, time;
        User user;
        int simulation, type;
        double amount, balance;
        String desc, orderNum;
    }

    static class Deposit {
        long id, time;
        String orderNum, method, status = "0", packageId = "";
        double amount;
        User user;
    }

    static class Withdrawal {
        long id, time;
        String orderNum, method, cardNo;
        double amount;
        int status; // 0 under review, 3 cancelled
        User user;
        List<Map<String, Object>> split = new ArrayList<>(); // its payouts (CashOutApi.payout), each with the card it goes to
    }

    /** A build published for download: version code, name, notes, whether it must be installed. */
    static class Release {
        int code;
        String name, notes;
        boolean forced;
    }

    /** The newest published build, or null while none is; -Dstub.release=CODE,NAME announces one from the start. */
    Release release = announced(System.getProperty("stub.release", ""));

    static Release announced(String setting) {
        int comma = setting.indexOf(',');
        if (comma < 0) return null;
        Release r = new Release();
        r.code = Integer.parseInt(setting.substring(0, comma).trim());
        r.name = setting.substring(comma + 1).trim();
        r.notes = "Version " + r.name + " is available";
        return r;
    }

    /** The leads after registration (the app's registerAfterLead) of the registration groups, with -Dstub.registerAfterLead=group. */
    static final int[] LEAD_GROUPS = {-1, 1, 2, 3, 10};

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    /** Accounts made by a sign-in service, under "provider:id" (google, apple, fb). */
    final Map<String, User> thirdParty = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>(); // account -> {code, issuedAt}
    private final Map<String, Long> verified = new HashMap<>(); // account -> verified at
    final List<OptionOrder> optionOrders = new ArrayList<>();
    final List<LeverOrder> leverOrders = new ArrayList<>();
    final List<Flow> flows = new ArrayList<>();
    final List<Deposit> deposits = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    /** Device id -> the user whose invite link the device opened (from the install referrer). */
    final Map<String, User> referrals = new HashMap<>();
    /**
     * Which daily check-in the server runs (the entrance's signV): 1 the day list, 2 the weekly
     * trade check-in, 3 the daily tasks page, 4 the Activity tab's panel; -Dstub.signVersion=N picks one.
     */
    int signVersion = Integer.getInteger("stub.signVersion", 4);
    /** The onboarding flow new accounts get (the app's registerAfterType: A10 the guided tutorial, B8/B9 ...); -Dstub.registerAfterType=T. */
    String registerAfterType = System.getProperty("stub.registerAfterType", "");

    /** The next daily rollover (00:00 UTC), when open leverage orders pay an overnight fee of OVERNIGHT_RATE of their value. */
    long rolloverAt = (System.currentTimeMillis() / 86400_000L + 1) * 86400_000L;
    static final double OVERNIGHT_RATE = 0.0001;

    Store(StubServer server) {
        this.server = server;
    }

    long id() {
        return ++nextId;
    }

    String orderNum(String prefix) {
        return prefix + System.currentTimeMillis() % 100000000L + id();
    }

    /** A new deposit order of the user's (unpaid until its status says otherwise). */
    Deposit deposit(User u, String prefix, double amount) {
        Deposit d = new Deposit();
        d.id = id();
        d.orderNum = orderNum(prefix);
        d.amount = amount;
        d.time = System.currentTimeMillis();
        d.user = u;
        deposits.add(d);
        return d;
    }

    String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    static String key(String account) {
        if (account == null) return "";
        String a = account.trim().toLowerCase();
        return a.contains("@") ? a : a.replaceAll("[^0-9]", "");
    }

    User find(String account) {
        String k = key(account);
        if (k.isEmpty()) return null;
        for (User u : users.values()) {
            if (k.equals(key(u.email)) || k.equals(key(u.mobile))) return u;
        }
        return null;
    }

    User create(String email, String telCode, String mobile, String password, String deviceId, boolean credit) {
        User u = new User();
        u.uuid = String.valueOf(10000000 + id());
        u.accountNum = "8" + u.uuid;
        u.email = email == null ? "" : email.trim();
        u.mobile = mobile == null ? "" : mobile.trim();
        u.telCode = telCode == null ? "" : telCode.trim();
        u.password = password == null ? "" : password;
        u.nickName = "Trader" + u.uuid.substring(u.uuid.length() - 4);
        u.regTime = System.currentTimeMillis();
        u.mobileBind = u.mobile.isEmpty() ? 0 : 1;
        u.registerAfterType = registerAfterType;
        String lead = System.getProperty("stub.registerAfterLead", "-1");
        u.registerAfterLead = "group".equals(lead) ? LEAD_GROUPS[(int) (Long.parseLong(u.uuid) % LEAD_GROUPS.length)] : Integer.parseInt(lead);
        u.devices.add(deviceId);
        u.inviter = referrals.remove(deviceId);
        u.accounts.put(REAL, new Account(REAL));
        u.accounts.put(DEMO, new Account(DEMO));
        u.accounts.put(EWALLET, new Account(EWALLET));
        users.put(u.uuid, u);
        change(u, DEMO, DEMO_START, 11, "Demo account opening balance", null);
        if (credit) change(u, EWALLET, REGISTER_CREDIT, 12, "Registration credit", null);
        StubServer.log("registered user " + u.uuid + " " + u.name());
        return u;
    }

    /** Opens a session: new tokens that the app sends back as appToken and tradeToken. */
    void login(User u) {
        if (u.appToken != null) sessions.remove(u.appToken);
        if (u.tradeToken != null) sessions.remove(u.tradeToken);
        u.appToken = token();
        u.tradeToken = token();
        sessions.put(u.appToken, u);
        sessions.put(u.tradeToken, u);
    }

    /** Pictures uploaded (avatars, documents), under the address the answer handed back; served there. */
    final Map<String, byte[]> pictures = new java.util.concurrent.ConcurrentHashMap<>();

    /** Tokens of sessions ended because the password was changed in another session. */
    final java.util.Set<String> endedByPassword = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The password is changed in another session: the user's session ends (the app hears 00020) and that one opens. */
    void passwordChangedElsewhere(User u, String password) {
        u.password = password;
        if (u.appToken != null) endedByPassword.add(u.appToken);
        if (u.tradeToken != null) endedByPassword.add(u.tradeToken);
        login(u);
    }

    void logout(User u) {
        sessions.remove(u.appToken);
        sessions.remove(u.tradeToken);
        u.appToken = null;
        u.tradeToken = null;
    }

    User userByToken(String appToken, String tradeToken) {
        User u = appToken == null ? null : sessions.get(appToken);
        return u != null ? u : tradeToken == null ? null : sessions.get(tradeToken);
    }

    String issueCode(String account, String purpose) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(key(account), new String[]{code, String.valueOf(System.currentTimeMillis())});
        StubServer.log("CODE " + code + " for " + account + " (" + purpose + ")");
        return code;
    }

    /** True when the code is the last one issued for the account and is still fresh. */
    boolean checkCode(String account, String code) {
        String[] c = codes.get(key(account));
        boolean ok = c != null && c[0].equals(code == null ? "" : code.trim())
                && System.currentTimeMillis() - Long.parseLong(c[1]) < CODE_TTL_MS;
        if (ok) verified.put(key(account), System.currentTimeMillis());
        return ok;
    }

    boolean recentlyVerified(String account) {
        Long t = verified.get(key(account));
        return t != null && System.currentTimeMillis() - t < CODE_TTL_MS;
    }

    String lastCode(String account) {
        synchronized (this) {
            String[] c = codes.get(key(account));
            return c == null ? null : c[0];
        }
    }

    /** Changes a balance and keeps the record; tells the user's quote connection. */
    Flow change(User u, int simulation, double amount, int type, String desc, String orderNum) {
        Account a = u.account(simulation);
        a.balance += amount;
        Flow f = new Flow();
        f.id = id();
        f.time = System.currentTimeMillis();
        f.user = u;
        f.simulation = a.simulation;
        f.type = type;
        f.amount = amount;
        f.balance = a.balance;
        f.desc = desc;
        f.orderNum = orderNum;
        flows.add(f);
        if (server.feed != null) server.feed.sendEvent(u.uuid, "user_bal", null);
        return f;
    }

    double optionPl(OptionOrder o, double price) {
        Market.Product p = server.market.find(o.code);
        double dir = "2".equals(o.type) ? 1 : -1;
        double pl = o.amount * dir * (price - o.createPrice) / o.createPrice * (0.05 / p.vol);
        return Math.max(-o.amount * o.slPercent / 100, Math.min(o.amount * o.tpPercent / 100, pl));
    }

    /** The fee is a share of a profit: at the take-profit level it is the product's fee rate of the amount. */
    static double optionFee(OptionOrder o, double pl) {
        return pl > 0 ? pl * TradeApi.FEE_RATE * 100 / o.tpPercent : 0;
    }

    double leverPl(LeverOrder o) {
        Market.Product p = server.market.find(o.code);
        return "2".equals(o.type) ? (p.sell() - o.createPrice) * o.volume : (o.createPrice - p.buy()) * o.volume;
    }

    void closeOption(OptionOrder o, int closeType) {
        Market.Product p = server.market.find(o.code);
        o.closePrice = p.price;
        o.pl = optionPl(o, p.price);
        o.fee = optionFee(o, o.pl);
        o.closed = true;
        o.closeType = closeType;
        o.closeTime = System.currentTimeMillis();
        StubServer.log("option order " + o.orderNum + " settled at " + p.fmt(o.closePrice) + " pl " + StubServer.money(o.pl));
        change(o.user, o.simulation, o.amount + o.pl - o.fee, 2, "Option order settled " + o.code, o.orderNum);
        compensateLoss(o);
        if (server.feed != null) server.feed.sendEvent(o.user.uuid, "option_close", TradeApi.optionJson(server, o));
        if (o.simulation != DEMO) o.user.chanceLog.add(StubServer.m("createTime", o.closeTime, "desc", "Option trade settled " + o.code + ": +1", "status", "0"));
        if (server.feed != null && o.simulation != DEMO) server.feed.sendEvent(o.user.uuid, "act", ActivityApi.chanceEarned());
        if (server.feed != null && o.pl > 0 && o.simulation != DEMO)
            server.feed.broadcast("broadcastTip", StubServer.m("text", o.user.nickName + " earned $" + StubServer.money(o.pl - o.fee) + " on " + o.code, "protocol", ""));
    }

    void closeLever(LeverOrder o, int closeType) {
        Market.Product p = server.market.find(o.code);
        o.pl = leverPl(o);
        o.closePrice = "2".equals(o.type) ? p.sell() : p.buy();
        o.closed = true;
        o.closeType = closeType;
        o.closeTime = System.currentTimeMillis();
        StubServer.log("leverage order " + o.orderNum + " closed at " + p.fmt(o.closePrice) + " pl " + StubServer.money(o.pl));
        if (server.feed != null) server.feed.sendEvent(o.user.uuid, "wp_close", TradeApi.leverJson(server, o));
        change(o.user, o.simulation, o.pl - o.fee, 4, "Leverage order closed " + o.code, o.orderNum);
    }

    /** Settles options at their stop levels or at expiry, and leverage orders at their stop prices. */
    void settle() {
        long now = System.currentTimeMillis();
        synchronized (this) {
            for (OptionOrder o : optionOrders) {
                if (o.closed) continue;
                double pl = optionPl(o, server.market.find(o.code).price);
                if (pl >= o.amount * o.tpPercent / 100) closeOption(o, 4);
                else if (pl <= -o.amount * o.slPercent / 100) closeOption(o, 5);
                else if (now >= o.expireAt) closeOption(o, 1);
            }
            for (LeverOrder o : leverOrders) {
                if (o.closed) continue;
                Market.Product p = server.market.find(o.code);
                double exit = "2".equals(o.type) ? p.sell() : p.buy();
                boolean up = "2".equals(o.type);
                if (o.stopProfitPrice > 0 && (up ? exit >= o.stopProfitPrice : exit <= o.stopProfitPrice)) closeLever(o, 4);
                else if (o.stopLossPrice > 0 && (up ? exit <= o.stopLossPrice : exit >= o.stopLossPrice)) closeLever(o, 5);
                else if (o.simulation == DEMO && now - o.createTime >= TradeApi.DEMO_HOLD_DAYS * 86400_000L) closeLever(o, 1);
            }
            if (now >= rolloverAt) {
                for (LeverOrder o : leverOrders) {
                    if (o.closed) continue;
                    double fee = -o.volume * o.createPrice * OVERNIGHT_RATE;
                    o.deferred += fee;
                    o.fees.add(0, StubServer.m("amount", StubServer.money(fee), "date", now));
                    change(o.user, o.simulation, fee, 5, "Overnight fee " + o.code, o.orderNum);
                }
                rolloverAt = (now / 86400_000L + 1) * 86400_000L;
            }
            for (User u : users.values()) {
                for (int sim : new int[]{REAL, DEMO, EWALLET}) {
                    double[] s = leverSums(u, sim);
                    if (s[1] > 0 && u.account(sim).balance + s[0] <= s[1] * 0.5) {
                        for (LeverOrder o : leverOrders) if (!o.closed && o.user == u && o.simulation == sim) closeLever(o, 6);
                    }
                }
            }
        }
    }

    List<Order> orders() {
        List<Order> all = new ArrayList<>(optionOrders);
        all.addAll(leverOrders);
        return all;
    }

    /** Floating profit and used margin of the open leverage orders of one account. */
    double[] leverSums(User u, int simulation) {
        double pl = 0, margin = 0;
        for (LeverOrder o : leverOrders) {
            if (o.closed || o.user != u || o.simulation != simulation) continue;
            pl += leverPl(o);
            margin += o.margin;
        }
        return new double[]{pl, margin};
    }

    // ---- loss compensation: the first losing trades on real or credit money after registration

    static final int LOSS_COMP_NUM = 3, LOSS_COMP_DAYS = 7;
    static final double LOSS_COMP_MAX = 10;

    boolean lossCompOpen(User u) {
        return u.lossRecords.size() < LOSS_COMP_NUM && System.currentTimeMillis() - u.regTime < LOSS_COMP_DAYS * 86400_000L;
    }

    /** Pays back a settled losing option trade (up to the cap) as credit and keeps the record. */
    void compensateLoss(OptionOrder o) {
        User u = o.user;
        if (o.simulation == DEMO || o.pl >= 0 || !lossCompOpen(u)) return;
        double back = Math.min(-o.pl, LOSS_COMP_MAX);
        o.compensated = back;
        change(u, EWALLET, back, 35, "Loss compensation " + o.code, o.orderNum);
        if (server.feed != null) {
            server.feed.sendEvent(u.uuid, "ewt_bal", StubServer.m("notifyType", "1"));
            server.feed.sendEvent(u.uuid, "gift", null);
        }
        u.lossRecords.add(StubServer.m("seq", u.lossRecords.size() + 1, "contract", o.code, "profitLoss", StubServer.money(o.pl),
                "compensateAmt", StubServer.money(back), "closeTime", String.valueOf(o.closeTime), "holdTime", String.valueOf(o.createTime),
                "status", 1, "symbol", "$", "shown", false));
    }
}
