/*
 * Stand-in for the app's server: product types and products with their moving prices, the
 * watchlist, option (quick-trade) orders and leverage orders with their holds, history, notices
 * and fund records.
 */
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stub.server.StubServer.m;
import static stub.server.StubServer.money;

class TradeApi {
    static final String[] TYPE_NAMES = {"0", "Watchlist", "1", "Forex", "2", "Metals", "3", "Crypto", "5", "Indices"};
    static final double FEE_RATE = 0.05;
    /** The nearest a leverage take-profit or stop-loss may be set to the price, in points. */
    static final String STOP_POINTS = "10";
    /** A leverage order's volume range, in lots. */
    static final String MIN_LOTS = "0.01", MAX_LOTS = "10";
    /** How long an option runs, on any chart: the time the app states (UserApi's guideTimeStr). */
    static final long OPTION_MS = 60_000L;
    /** Demo leverage positions held longer than this many days are closed (Store.settle). */
    static final int DEMO_HOLD_DAYS = 30;

    private final StubServer s;
    private final Store st;

    TradeApi(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.route(this::types, "/app/exchange/product/types");
        s.route(this::products, "/app/exchange/product/list");
        s.route(r -> watch(r, true), "/api/product/optional/add");
        s.route(r -> watch(r, false), "/api/product/optional/delete");
        s.route(this::createOption, "/app/option/exchange/trade/order/create", "/app/option/exchange/trade/order/create/v2");
        s.route(r -> optionList(r.user, false, -1), "/app/option/exchange/trade/hold/list");
        s.route(r -> {
            List<Object> out = new ArrayList<>();
            for (Store.OptionOrder o : st.optionOrders) {
                if (o.user == r.user() && o.closed && !o.notified) {
                    out.add(optionJson(s, o));
                }
            }
            return out;
        }, "/app/option/exchange/trade/notify/list");
        s.route(r -> {
            boolean any = false;
            for (Store.OptionOrder o : st.optionOrders) {
                if (o.user == r.user() && o.closed && !o.notified && (r.s("orderId").isEmpty() || r.s("orderId").equals(String.valueOf(o.id)))) {
                    o.notified = true;
                    any = true;
                }
            }
            return m("show", any);
        }, "/app/option/exchange/trade/notify/show", "/app/option/exchange/trade/notify/batch/close");
        s.route(this::optionHistory, "/app/option/exchange/trade/history/list");
        s.route(r -> optionJson(s, order(st.optionOrders, r.user(), r.s("dataId", r.s("orderId", r.s("id"))))), "/app/option/exchange/trade/history/detail");
        s.route(r -> m("image", "", "canTest", true), "/app/option/exchange/trade/can/test");

        s.route(this::createLever, "/order/create/v4");
        s.route(r -> {
            Store.LeverOrder o = order(st.leverOrders, r.user(), r.s("orderId"));
            if (o.closed) throw new StubServer.Fail("30022", "The order is already closed");
            st.closeLever(o, 1);
            return leverJson(s, o);
        }, "/app/wp/exchange/trade/order/close");
        s.route(this::updateLever, "/order/update/v4", "/app/wp/exchange/trade/order/update/v3");
        s.route(r -> leverHold(r.user(), r.i("simulation", Store.REAL)), "/app/wp/exchange/trade/hold/list");
        s.route(r -> r.user == null && r.s("appToken").isEmpty() ? m() : m("realModel", leverHold(r.user(), Store.REAL),
                "testModel", leverHold(r.user, Store.DEMO), "ewalletModel", leverHold(r.user, Store.EWALLET)), "/app/wp/exchange/trade/hold/list/all");
        s.route(this::leverHistory, "/app/wp/exchange/trade/history/list");
        s.route(r -> leverHistoryJson(order(st.leverOrders, r.user(), r.s("dataId", r.s("orderId", r.s("id"))))), "/app/wp/exchange/trade/history/detail");
        s.route(r -> {
            List<Object> out = new ArrayList<>();
            for (Store.LeverOrder o : st.leverOrders) {
                if (o.user == r.user() && o.closed && "0".equals(o.notifyStatus)) out.add(leverJson(s, o));
            }
            return out;
        }, "/app/wp/exchange/trade/notify/list");
        s.route(r -> {
            for (Store.LeverOrder o : st.leverOrders) {
                if (o.user == r.user() && o.closed && (r.s("orderId").isEmpty() || r.s("orderId").equals(String.valueOf(o.id)))) {
                    o.notifyStatus = r.s("notifyStatus", "1");
                }
            }
            return r.s("orderId");
        }, "/app/wp/exchange/trade/notify/close", "/app/wp/exchange/trade/notify/batch/close", "/app/wp/exchange/trade/update/notify/status");
        s.route(r -> m("currencyRate", "1"), "/app/wp/exchange/trade/currency/rate");
        s.route(this::copyOrders, "/app/wp/exchange/trade/copy/order/list");
        s.route(r -> page(new ArrayList<>(order(st.leverOrders, r.user(), r.s("orderId")).fees), r), "/app/wp/exchange/trade/deferred/list");
        s.route(r -> m("isOpen", "1".equals(r.user().settings.get("orderConfirm")) ? 1 : 0), "/user/switch/order/confirm/select");
        s.route(r -> {
            Store.User u = r.user();
            u.settings.put("orderConfirm", "1".equals(u.settings.get("orderConfirm")) ? "0" : "1");
            return null;
        }, "/user/switch/order/confirm/update");
        s.route(this::fundsFlow, "/user/account/funds/flow/list");
        s.route(this::lamp, "/news/api/billboard/option/profit/lamp");
    }

    private Object types(StubServer.Req r) {
        List<Object> types = new ArrayList<>();
        for (int i = 0; i < TYPE_NAMES.length; i += 2) {
            String type = TYPE_NAMES[i];
            List<String> list = new ArrayList<>();
            if ("0".equals(type)) {
                if (r.user != null) list.addAll(watchlist(r.user, r.s("tradeType", "1")));
            } else {
                for (Market.Product p : s.market.ofType(type)) list.add(contract(p, r.s("tradeType", "1")));
            }
            types.add(m("name", TYPE_NAMES[i + 1], "productType", type, "productList", list));
        }
        return m("defaultType", "1", "defaultCode", contract(s.market.products.get("EURUSD"), r.s("tradeType", "1")), "types", types);
    }

    static String contract(Market.Product p, String tradeType) {
        return "2".equals(tradeType) ? p.code : Market.OPTION_EXCODE + "|" + p.code;
    }

    private Set<String> watchlist(Store.User u, String tradeType) {
        return u.watch.computeIfAbsent(tradeType, k -> new LinkedHashSet<>());
    }

    private Object products(StubServer.Req r) {
        String tradeType = r.s("tradeType", "1");
        String type = r.s("productType", "1");
        List<Market.Product> list = new ArrayList<>();
        if ("0".equals(type)) {
            if (r.user != null) for (String c : watchlist(r.user, tradeType)) list.add(s.market.find(c));
        } else {
            list = s.market.ofType(type);
        }
        List<Object> out = new ArrayList<>();
        synchronized (s.market) {
            for (Market.Product p : list) {
                if (p == null) continue;
                boolean watched = r.user != null && watchlist(r.user, tradeType).contains(contract(p, tradeType));
                out.add("2".equals(tradeType) ? leverProduct(p, watched) : optionProduct(p, watched, r.user));
            }
        }
        return out;
    }

    private Map<String, Object> optionProduct(Market.Product p, boolean watched, Store.User u) {
        int orders = 0;
        if (u != null) for (Store.OptionOrder o : st.optionOrders) if (o.user == u && !o.closed && o.code.equals(p.code)) orders++;
        List<Object> profit = new ArrayList<>(), loss = new ArrayList<>();
        for (String pct : new String[]{"50", "80", "100"}) {
            profit.add(m("percent", pct, "point", Double.parseDouble(pct) / 100, "isDefault", "80".equals(pct)));
            loss.add(m("percent", pct, "point", Double.parseDouble(pct) / 100, "isDefault", "100".equals(pct)));
        }
        double pointsFor100 = Math.round(p.price * p.vol / 0.05 / p.point());
        List<String> amounts = List.of("10", "20", "50", "100", "200", "500");
        return m("contract", contract(p, "1"), "type", Market.OPTION_EXCODE,
                "excode", Market.OPTION_EXCODE, "quotationCode", p.code, "name", p.code,
                "icon", "", "productType", p.type,
                "amounts", amounts, "ewalletAmounts", amounts, "defaultAmount", "20", "profitRate", "0.80",
                "profitRateCard", "0.90", "feeRate", FEE_RATE, "investmentAmount", 1, "maxStopProfit", 100,
                "maxStopLoss", 100, "minStopProfit", 50, "minStopLoss", 50, "creditMinStopProfit", 50, "creditMinStopLoss", 50,
                "oneHundredStopProfit", 100, "oneHundredStopLoss", 100,
                "stopProfitLevelModels", profit, "stopLossLevelModels", loss, "stopProfitPoint", pointsFor100,
                "stopLossPoint", pointsFor100, "stopProfitPointCard", pointsFor100, "stopLossPointCard", pointsFor100,
                "defaultStopLoss", 100, "stopPlRange", List.of("50", "100"), "isClosed", "1", "isStop", p.stopped() ? 1 : 0, "wpExist", 1,
                "optional", watched ? 1 : 0, "orderCount", orders, "sell", p.fmt(p.sell()), "buy", p.fmt(p.buy()),
                "mp", p.changePercent(), "margin", p.change(), "klMp", p.changePercent(), "klMargin", p.change(),
                "showPoint", p.digits, "pointStep", p.fmt(p.point()), "minMovePoint", p.fmt(p.point()),
                "calculatePoint", 1, "calPointStep", p.fmt(p.point()), "pointValue", 1, "ykDouble", 1.0,
                "vdsp", 100, "vdsl", 100, "startTime", "00:00", "endTime", "23:59", "stopEndTime", p.stopped() ? p.stopEnd : 0L,
                "closedPrompt", "");
    }

    private Map<String, Object> leverProduct(Market.Product p, boolean watched) {
        return m("productId", "MT_" + p.code, "contract", p.code, "name", p.name,
                "typeName", p.typeName, "typeId", Integer.parseInt(p.type), "excode", Market.LEVER_EXCODE,
                "quotationCode", p.code, "quotationId", p.code.hashCode() & 0xffff, "unit", unit(p),
                "price", p.fmt(p.price), "buy", p.fmt(p.buy()), "sell", p.fmt(p.sell()), "mp", p.changePercent(),
                "margin", p.change(), "decimalPoint", p.digits, "dotCount", p.digits, "volDotCount", "2",
                "pointPrice", p.fmt(p.point()), "pointPlDotCount", "2", "zeroNum", String.valueOf(p.digits),
                "standardVolume", String.valueOf((long) p.contractSize), "minCreateNumber", MIN_LOTS, "maxCreateNumber", MAX_LOTS, "fixedNumber", "0.01", "fixedVolume", units(p, "0.01"),
                "minCreateVolume", units(p, MIN_LOTS), "maxCreateVolume", units(p, MAX_LOTS), "defaultCreateNumber", "0.01", "defaultCreateVolume", units(p, "0.01"),
                "creditMaxCreateNumber", MAX_LOTS, "creditMaxCreateVolume", units(p, MAX_LOTS), // an e-wallet (credit) order's range is the same
                "leverages", "10,20,50,100", "defaultLeverage", "20", "leverageType", "1", "minAmount", "1",
                "maxAmount", "100000", "defaultAmount", "100", "defaultStopPlPoint", STOP_POINTS, "maxSl", 100, "sxf", "0",
                "tradeStatus", 1, "isClosed", "1", "closedPrompt", "", "productCurrency", p.currency, "optional", watched ? 1 : 0,
                "isOneClick", 0, "orderCount", 0, "dayProfit", "0", "icon", "", "weight", "1", "ignoreRate", false,
                "startTime", "00:00", "endTime", "23:59", "closeTimes", new ArrayList<>());
    }

    /** A volume in the product's own units (volume mode): that many lots of its contract size. */
    private static String units(Market.Product p, String lots) {
        return new java.math.BigDecimal(lots).multiply(java.math.BigDecimal.valueOf(p.contractSize)).stripTrailingZeros().toPlainString();
    }

    /** The unit a volume is counted in: the base currency or coin, ounces of a metal, contracts of an index. */
    private static String unit(Market.Product p) {
        return "2".equals(p.type) ? "oz" : "5".equals(p.type) ? "contracts" : p.code.substring(0, 3);
    }

    private Object watch(StubServer.Req r, boolean add) {
        String tradeType = r.s("tradeType", "1");
        Market.Product p = s.market.find(r.s("product"));
        if (p == null) throw new StubServer.Fail("30050", "Unknown product " + r.s("product"));
        String c = contract(p, tradeType);
        if (add) watchlist(r.user(), tradeType).add(c);
        else watchlist(r.user(), tradeType).remove(c);
        return r.s("product");
    }

    private Object createOption(StubServer.Req r) {
        Store.User u = r.user();
        Market.Product p = s.market.find(r.s("contract"));
        if (p == null) throw new StubServer.Fail("30050", "Unknown product " + r.s("contract"));
        if (p.stopped()) throw new StubServer.Fail("30051", p.name + " is suspended for now");
        double amount = r.d("amount", 0);
        if (amount <= 0) throw new StubServer.Fail("30031", "Choose an amount");
        int sim = u.account(r.i("simulation", Store.REAL)).simulation;
        // the guided tutorial's first trade, short of real funds, goes on its trial funds (the demo balance; isTest 2, "Trial")
        if (sim == Store.REAL && u.account(sim).balance < amount && RechargeApi.guided(st, u)) sim = Store.DEMO;
        if (u.account(sim).balance < amount) throw new StubServer.Fail("30018", "Insufficient balance");
        String type = r.s("type");
        if (!"1".equals(type) && !"2".equals(type)) throw new StubServer.Fail("30033", "Choose up or down");
        Store.OptionOrder o = new Store.OptionOrder();
        o.id = st.id();
        o.orderNum = st.orderNum("OP");
        o.user = u;
        o.code = p.code;
        o.contract = contract(p, "1");
        o.type = type;
        o.amount = amount;
        o.simulation = sim;
        o.createPrice = p.price;
        o.createTime = System.currentTimeMillis();
        o.expireAt = o.createTime + (s.optionPeriodMs > 0 ? s.optionPeriodMs : OPTION_MS);
        o.tpPercent = r.d("stopProfitPercent", 100);
        o.slPercent = r.d("stopLossPercent", 100);
        st.optionOrders.add(o);
        st.change(u, sim, -amount, 1, "Option order " + p.code, o.orderNum);
        StubServer.log("option order " + o.orderNum + " " + ("2".equals(type) ? "up" : "down") + " " + p.code + " at " + p.fmt(o.createPrice));
        return optionJson(s, o);
    }

    private static <T extends Store.Order> T order(List<T> orders, Store.User u, String id) {
        for (T o : orders) {
            if (o.user == u && (String.valueOf(o.id).equals(id) || o.orderNum.equals(id))) return o;
        }
        throw new StubServer.Fail("30022", "No such order");
    }

    static Map<String, Object> optionJson(StubServer s, Store.OptionOrder o) {
        Market.Product p = s.market.find(o.code);
        double pl = o.closed ? o.pl : s.store.optionPl(o, p.price);
        double fee = o.closed ? o.fee : Store.optionFee(o, pl);
        String sim = String.valueOf(o.simulation);
        double dir = "2".equals(o.type) ? 1 : -1; // the prices at which the P/L reaches the stop levels (Store.optionPl)
        return m("id", String.valueOf(o.id), "orderId", String.valueOf(o.id), "orderNum", o.orderNum, "userId", o.user.uuid,
                "type", Market.OPTION_EXCODE, "buyType", o.type, "contract", o.contract, "contractName", p.name,
                "contactCode", p.code, "productCurrency", p.currency, "icon", "", "amount", money(o.amount),
                "buyMoney", money(o.amount), "createPrice", p.fmt(o.createPrice), "createTime", o.createTime,
                "closePrice", o.closed ? p.fmt(o.closePrice) : p.fmt(p.price), "closeTime", o.closed ? o.closeTime : o.expireAt,
                "profitLoss", money(pl - fee), "changeProfitLoss", money(pl - fee), "yk", money(pl - fee), "fee", money(fee),
                "stopProfitAmount", money(o.amount * o.tpPercent / 100), "stopLossAmount", money(o.amount * o.slPercent / 100),
                "stopProfitPrice", p.fmt(o.createPrice * (1 + dir * o.tpPercent / 100 * p.vol / 0.05)), "stopLossPrice", p.fmt(o.createPrice * (1 - dir * o.slPercent / 100 * p.vol / 0.05)),
                "closeType", o.closed ? o.closeType : 0, "closeTypeDes", o.closed ? closeDesc(o.closeType) : "",
                "isTest", o.simulation, "fundType", sim,
                "isLeverage", 0, "notifyStatus", o.notified ? "1" : "0", "force", false, "days", "0", "deferred", "0.00",
                "compensateStatus", o.compensated > 0, "compensateAmount", money(o.compensated), "pushMsgFlag", true);
    }

    static String closeDesc(int closeType) {
        switch (closeType) {
            case 4: return "Take profit";
            case 5: return "Stop loss";
            case 6: return "Stop out";
            case 1: return "Closed";
            default: return "";
        }
    }

    private List<Object> optionList(Store.User u, boolean closed, int sim) {
        List<Object> out = new ArrayList<>();
        for (int i = st.optionOrders.size() - 1; i >= 0; i--) {
            Store.OptionOrder o = st.optionOrders.get(i);
            if (o.user == u && o.closed == closed && (sim < 0 || o.simulation == sim)) out.add(optionJson(s, o));
        }
        return out;
    }

    private Object optionHistory(StubServer.Req r) {
        Store.User u = r.user();
        int sim = u.account(r.i("simulation", Store.REAL)).simulation;
        List<Object> all = optionList(u, true, sim);
        double total = 0;
        for (Store.OptionOrder o : st.optionOrders) if (o.user == u && o.closed && o.simulation == sim) total += o.pl - o.fee;
        return m("orders", page(all, r), "count", all.size(), "profitLoss", money(total), "minAmount", "1",
                "unReceiveAmount", "0.00", "notifyStatus", "0", "simulation", sim, "showCoinTab", "0");
    }

    static List<Object> page(List<Object> all, StubServer.Req r) {
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("pageSize", 20));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Object createLever(StubServer.Req r) {
        Store.User u = r.user();
        Market.Product p = s.market.find(r.s("productId", r.s("contract")));
        if (p == null) throw new StubServer.Fail("30050", "Unknown product " + r.s("productId"));
        String type = r.s("type");
        if (!"1".equals(type) && !"2".equals(type)) throw new StubServer.Fail("30033", "Choose buy or sell");
        int sim = u.account(r.i("simulation", Store.REAL)).simulation;
        double leverage = Math.max(1, r.d("leverageRatio", 20));
        double open = "2".equals(type) ? p.buy() : p.sell();
        double volume;
        if (!r.s("volume").isEmpty() || !r.s("lots").isEmpty()) {
            volume = r.s("volume").isEmpty() ? r.d("lots", 0) * p.contractSize : r.d("volume", 0);
        } else {
            volume = r.d("amount", 0) * leverage / open;
        }
        if (volume <= 0) throw new StubServer.Fail("30031", "Choose a volume");
        double lots = volume / p.contractSize;
        if (lots < Double.parseDouble(MIN_LOTS) - 1e-9) throw new StubServer.Fail("30031", "Minimum volume: " + units(p, MIN_LOTS) + " " + unit(p));
        if (lots > Double.parseDouble(MAX_LOTS) + 1e-9) throw new StubServer.Fail("30031", "Maximum volume: " + units(p, MAX_LOTS) + " " + unit(p));
        double margin = open * volume / leverage;
        if (new UserApi(s).free(u, sim) < margin) throw new StubServer.Fail("30018", "Insufficient margin");
        Store.LeverOrder o = new Store.LeverOrder();
        o.id = st.id();
        o.orderNum = st.orderNum("WP");
        o.user = u;
        o.code = p.code;
        o.type = type;
        o.simulation = sim;
        o.leverage = leverage;
        o.volume = volume;
        o.lots = lots;
        o.margin = margin;
        o.createPrice = open;
        o.createTime = System.currentTimeMillis();
        setStops(o, p, r);
        st.leverOrders.add(o);
        StubServer.log("leverage order " + o.orderNum + " " + ("2".equals(type) ? "buy" : "sell") + " " + p.code + " at " + p.fmt(open));
        Map<String, Object> d = leverJson(s, o);
        d.put("amount", money(o.margin)); // the amount panel (createType 3) keeps it and shows it, with buyType, on its card
        d.put("buyType", type);
        return d;
    }

    /** Take-profit and stop-loss from prices, or from amounts of profit and loss. */
    private void setStops(Store.LeverOrder o, Market.Product p, StubServer.Req r) {
        double dir = "2".equals(o.type) ? 1 : -1;
        if (r.p.containsKey("stopProfitPrice") || r.p.containsKey("stopProfit")) {
            double price = r.d("stopProfitPrice", 0), amount = r.d("stopProfit", 0);
            o.stopProfitPrice = price > 0 ? price : amount > 0 ? o.createPrice + dir * amount / o.volume : 0;
        }
        if (r.p.containsKey("stopLossPrice") || r.p.containsKey("stopLoss")) {
            double price = r.d("stopLossPrice", 0), amount = Math.abs(r.d("stopLoss", 0));
            o.stopLossPrice = price > 0 ? price : amount > 0 ? o.createPrice - dir * amount / o.volume : 0;
        }
        if (o.stopProfitPrice > 0 && dir * (o.stopProfitPrice - o.createPrice) <= 0)
            throw new StubServer.Fail("31000", "Take-profit must be beyond the open price");
        if (o.stopLossPrice > 0 && dir * (o.createPrice - o.stopLossPrice) <= 0)
            throw new StubServer.Fail("31001", "Stop-loss must be on the losing side of the open price");
    }

    private Object updateLever(StubServer.Req r) {
        Store.LeverOrder o = order(st.leverOrders, r.user(), r.s("orderId"));
        if (o.closed) throw new StubServer.Fail("30022", "The order is already closed");
        double tp = o.stopProfitPrice, sl = o.stopLossPrice;
        o.stopProfitPrice = 0;
        o.stopLossPrice = 0;
        try {
            setStops(o, s.market.find(o.code), r);
        } catch (StubServer.Fail f) {
            o.stopProfitPrice = tp;
            o.stopLossPrice = sl;
            throw f;
        }
        return leverJson(s, o);
    }

    static Map<String, Object> leverJson(StubServer s, Store.LeverOrder o) {
        Market.Product p = s.market.find(o.code);
        double pl = o.closed ? o.pl : s.store.leverPl(o);
        return withPoints(s, o, m("orderId", String.valueOf(o.id), "id", String.valueOf(o.id), "orderNum", o.orderNum, "orderNumber", money(o.lots),
                "code", p.code, "excode", Market.LEVER_EXCODE, "productId", "MT_" + p.code, "productName", p.name,
                "typeName", p.typeName, "typeId", p.type, "type", o.type, "unit", unit(p), "lots", money(o.lots),
                "contactVolume", String.valueOf(o.volume), "margin", money(o.margin), "buyMoney", money(o.margin),
                "buy", p.fmt(p.buy()), "sell", p.fmt(p.sell()), "mp", p.changePercent(), "createPrice", p.fmt(o.createPrice),
                "closePrice", o.closed ? p.fmt(o.closePrice) : "", "createTime", o.createTime, "closeTime", o.closeTime,
                "createType", "1", "profitLoss", money(pl), "realTimeProfitLoss", money(pl), "changeProfitLoss", money(pl),
                "changeRealTimeProfitLoss", money(pl), "fee", money(o.fee), "deferred", money(o.deferred), "days", String.valueOf(o.fees.size()),
                "stopProfitPrice", o.stopProfitPrice > 0 ? p.fmt(o.stopProfitPrice) : "",
                "stopLossPrice", o.stopLossPrice > 0 ? p.fmt(o.stopLossPrice) : "",
                "leverageRatio", String.valueOf((int) o.leverage), "leverageType", "1", "decimalPoint", p.digits,
                "pointPrice", p.fmt(p.point()), "pointStep", p.fmt(p.point()), "calculatePoint", "1", "yk", "1",
                "pointPlDotCount", "2", "productCurrency", p.currency, "currencyRate", "1", "unitPrice", p.fmt(o.createPrice),
                "isTest", o.simulation, "isLeverage", 1,
                "isClosed", o.closed ? 1 : 0, "isOpen", !o.closed, "closeType", o.closeType,
                "notifyStatus", o.notifyStatus, "weight", "1"));
    }

    /** An order of the leverage history (list and detail), read as OptionOrder, whose closeType is the closing method's words. */
    private Map<String, Object> leverHistoryJson(Store.LeverOrder o) {
        Map<String, Object> d = leverJson(s, o);
        d.put("closeType", o.closed ? closeDesc(o.closeType) : "");
        return d;
    }

    /** The points the price has moved for the order (its way is positive), the profit of one point, the nearest stop. */
    private static Map<String, Object> withPoints(StubServer s, Store.LeverOrder o, Map<String, Object> d) {
        Market.Product p = s.market.find(o.code);
        double exit = o.closed ? o.closePrice : "2".equals(o.type) ? p.sell() : p.buy();
        long points = Math.round(("2".equals(o.type) ? 1 : -1) * (exit - o.createPrice) / p.point());
        d.put("changePoint", (points > 0 ? "+" : "") + points);
        d.put("pointPl", money(o.volume * p.point()));
        d.put("defaultStopPlPoint", STOP_POINTS);
        return d;
    }

    private Object leverHold(Store.User u, int sim) {
        UserApi ua = new UserApi(s);
        Map<String, Object> d = ua.balance(u, sim);
        List<Object> orders = new ArrayList<>();
        for (Store.LeverOrder o : st.leverOrders) {
            if (o.user == u && !o.closed && o.simulation == u.account(sim).simulation) orders.add(leverJson(s, o));
        }
        d.put("orders", orders);
        d.put("accountType", u.account(sim).simulation);
        d.put("simulationValidityDay", String.valueOf(DEMO_HOLD_DAYS));
        return d;
    }

    private Object leverHistory(StubServer.Req r) {
        Store.User u = r.user();
        int sim = u.account(r.i("simulation", Store.REAL)).simulation;
        List<Object> all = new ArrayList<>();
        double total = 0;
        for (int i = st.leverOrders.size() - 1; i >= 0; i--) {
            Store.LeverOrder o = st.leverOrders.get(i);
            if (o.user == u && o.closed && o.simulation == sim) {
                all.add(leverHistoryJson(o));
                total += o.pl;
            }
        }
        return m("orders", page(all, r), "count", all.size(), "profitLoss", money(total), "changeProfitLoss", money(total),
                "minAmount", "1", "notifyStatus", "0", "simulation", sim);
    }

    /** Recent leverage orders of all users on one product, newest first. */
    private Object copyOrders(StubServer.Req r) {
        Market.Product p = s.market.find(r.s("code"));
        List<Object> out = new ArrayList<>();
        for (int i = st.leverOrders.size() - 1; i >= 0 && out.size() < 20; i--) {
            Store.LeverOrder o = st.leverOrders.get(i);
            if (p != null && !o.code.equals(p.code)) continue;
            out.add(m("createTime", o.createTime, "code", o.code, "avatarPic", o.user.avatar, "buyType", o.type,
                    "price", s.market.find(o.code).fmt(o.createPrice), "amount", money(o.lots), "pl", money(o.closed ? o.pl : st.leverPl(o))));
        }
        return out;
    }

    /** The latest settled profitable option orders of all users. */
    private Object lamp(StubServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (int i = st.optionOrders.size() - 1; i >= 0 && out.size() < 10; i--) {
            Store.OptionOrder o = st.optionOrders.get(i);
            if (!o.closed || o.pl <= 0) continue;
            Market.Product p = s.market.find(o.code);
            out.add(m("nickName", o.user.nickName, "avatar", o.user.avatar, "userId", o.user.uuid, "productName", p.name,
                    "buyType", o.type, "createPrice", p.fmt(o.createPrice), "closePrice", p.fmt(o.closePrice),
                    "closeTime", o.closeTime, "profitLoss", money(o.pl), "type", 1, "number", 1));
        }
        return out;
    }

    /** The type filter's code of a record kind: 1 Trade, 2 Settlement, 3 Deposit, 4 Withdraw, 6 Refund, 5 Reward, 99 Other. */
    static String flowKind(int type) {
        switch (type) {
            case 1: return "1";
            case 2: case 4: return "2";
            case 13: return "3";
            case 21: return "4";
            case 22: return "6";
            case 12: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 39: return "5";
            default: return "99";
        }
    }

    /** Fund records of the user grouped by month (SymbolMonths of MonthSummary of FlowDetail). */
    private Object fundsFlow(StubServer.Req r) {
        Store.User u = r.user();
        SimpleDateFormat month = new SimpleDateFormat("MM/yyyy", Locale.US); // the app draws from the "/" on smaller
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String q = r.s("queryType");
        Map<String, Map<String, Object>> months = new LinkedHashMap<>();
        long last = 0;
        for (int i = st.flows.size() - 1; i >= 0; i--) {
            Store.Flow f = st.flows.get(i);
            if (f.user != u || f.simulation != Store.REAL) continue; // the real account's records
            if (!q.isEmpty() && !q.equals("0") && !q.equals(flowKind(f.type))) continue;
            String key = month.format(new Date(f.time));
            Map<String, Object> ms = months.computeIfAbsent(key, k -> m("yearMonthStr", k, "inAmount", 0.0, "outAmount", 0.0,
                    "detailList", new ArrayList<>()));
            if (f.amount >= 0) ms.put("inAmount", (Double) ms.get("inAmount") + f.amount);
            else ms.put("outAmount", (Double) ms.get("outAmount") - f.amount);
            @SuppressWarnings("unchecked") List<Object> details = (List<Object>) ms.get("detailList");
            // what the row records, opened by its tap: 1 a deposit, 2 a withdrawal (from infoJson), 3 an option, 4 a leverage order (by dataId)
            int pop = 0;
            long dataId = f.id;
            Object info = null;
            if (f.type == 13) {
                Store.Deposit d = st.deposits.stream().filter(x -> x.orderNum.equals(f.orderNum)).findFirst().get();
                pop = 1;
                dataId = d.id;
                info = FundsApi.depositJson(d);
            } else if (f.type == 21 || f.type == 22) {
                Store.Withdrawal w = st.withdrawals.stream().filter(x -> x.orderNum.equals(f.orderNum)).findFirst().get();
                pop = 2;
                dataId = w.id;
                info = FundsApi.withdrawalJson(w);
            } else if (f.type == 1 || f.type == 2 || f.type == 35) {
                pop = 3;
                dataId = order(st.optionOrders, u, f.orderNum).id;
            } else if (f.type == 4 || f.type == 5) {
                pop = 4;
                dataId = order(st.leverOrders, u, f.orderNum).id;
            }
            Map<String, Object> row = m("id", f.id, "dataId", dataId, "userId", u.uuid, "createTime", f.time, "userLocalTime", local.format(new Date(f.time)),
                    "type", f.amount >= 0 ? 1 : 2, "queryType", flowKind(f.type), "amount", f.amount, "amountStr", money(Math.abs(f.amount)),
                    "balance", f.balance, "balanceStr", money(f.balance), "orderNum", f.orderNum == null ? "" : f.orderNum,
                    "sourceKeyDesc", f.desc, "statusDesc", f.desc, "flowDetailType", f.type, "popType", pop);
            if (info != null) row.put("infoJson", StubServer.GSON.toJson(info));
            details.add(row);
            last = Math.max(last, f.time);
        }
        for (Map<String, Object> ms : months.values()) {
            ms.put("inAmountStr", money((Double) ms.get("inAmount")));
            ms.put("outAmountStr", money((Double) ms.get("outAmount")));
        }
        return m("symbol", "$", "lastTime", String.valueOf(last), "monthList", new ArrayList<>(months.values()));
    }
}
