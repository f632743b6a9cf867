/*
 * Stand-in for the app's server: deposits (the payment page it serves answers unpaid, so no
 * deposit is ever credited), demo top-ups, withdrawals (they take the amount off the real
 * balance; a cancel gives it back), payout accounts and their records.
 */
package stub.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.StubServer.m;
import static stub.server.StubServer.money;

class FundsApi {
    static final double DEMO_TOPUP_MAX = 100000, MIN_DEPOSIT = 10, MIN_WITHDRAW = 10;
    private final StubServer s;
    private final Store st;
    private final UserApi users;

    FundsApi(StubServer s, UserApi users) {
        this.s = s;
        this.st = s.store;
        this.users = users;
    }

    void register() {
        // marginPay: a VIP card may also be paid from the balance (CardApi.buy)
        s.route(r -> m("currency", r.user().currency, "symbol", "$", "marginPay", true, "list", payMethods()), "/app/recharge/types");
        s.route(this::rechargeConfig, "/app/recharge/amount/list/v3");
        s.route(this::pay, "/app/recharge/pay/h5/v2");
        s.route(this::depositRecords, "/app/recharge/record/v3");
        s.route(r -> {
            Store.Deposit d = st.deposits.stream().filter(o -> o.user == r.user()).reduce((a, b) -> b).orElse(null);
            if (d == null) return null;
            Map<String, Object> status = m("rechargeStatus", "1".equals(d.status) ? 1 : 0, "symbol", "$");
            String[] pack = betterPack(d);
            String[] own = orderPack(d);
            if (pack != null) status.put("retrieveModel", m("title", "Get " + pack[2] + "% credit on this deposit", "title2", own == null
                            ? "Choose the gift pack before you pay" : "Instead of the " + own[2] + "% pack on this order ($" + money(packCredit(d.amount, own)) + ")",
                    "giveAmt", money(packCredit(d.amount, pack)), "symbol", "$", "text", ""));
            return status;
        }, "/app/recharge/last/recharge/status");
        s.route(this::unpaidGuide, "/app/recharge/unpaid/guide");
        s.route(r -> {
            // the retention offer taken (retrieveType 2): the order gets the gift pack it was offered
            Store.Deposit d = lastUnpaid(st, r.user());
            if ("2".equals(r.s("retrieveType")) && d != null && betterPack(d) != null) d.packageId = betterPack(d)[0];
            return r.s("rechargeSource");
        }, "/app/recharge/update/recharge/source");
        s.route(r -> {
            r.user().profile.put("depositInfo", new java.util.LinkedHashMap<>(r.p));
            return null;
        }, "/app/recharge/save/info");

        s.route(this::demoTopUp, "/app/recharge/demo/amount/add");
        s.route(r -> {
            Store.User u = r.user();
            List<Object> amounts = new ArrayList<>();
            for (String a : new String[]{"1000", "5000", "10000", "50000"}) {
                amounts.add(m("amount", a, "prompt", "", "recommend", "10000".equals(a)));
            }
            return m("balance", money(u.account(Store.DEMO).balance), "currency", u.currency, "currencyName", u.currency,
                    "symbol", "$", "defaultAmount", "10000", "minAmount", "100", "maxAmount", money(DEMO_TOPUP_MAX),
                    "rechargeAmount", amounts);
        }, "/app/recharge/demo/amount/list");
        s.route(this::demoRecords, "/app/recharge/demo/record/list");

        s.route(this::cashOutTypes, "/app/cashOut/types");
        s.route(this::withdraw, "/app/cashOut/aggregation/transfer/insert/v2", "/app/cashOut/india/transfer/insert",
                "/app/cashOut/vietnam/transfer/insert", "/app/cashOut/thailand/transfer/insert",
                "/app/cashOut/philippines/transfer/insert", "/app/cashOut/taiwan/transfer/insert",
                "/app/cashOut/hongkong/transfer/insert", "/app/cashOut/dynamic/transfer/insert",
                "/app/cashOut/local/currency/dynamic/transfer/insert", "/app/cashOut/wireTransfer/insert");
        s.route(this::cancel, "/app/cashOut/cancel", "/app/cashOut/india/transfer/cancel", "/app/cashOut/aggregation/cancel");
        s.route(this::withdrawRecords, "/app/cashOut/india/list/v3", "/app/cashOut/aggregation/record");
        s.route(this::addCard, "/app/cashOut/india/bank/insert", "/app/cashOut/vietnam/bank/insert", "/app/cashOut/thailand/bank/insert",
                "/app/cashOut/philippines/bank/insert", "/app/cashOut/taiwan/bank/insert", "/app/cashOut/hongkong/bank/insert",
                "/app/cashOut/dynamic/bank/insert", "/app/cashOut/local/currency/dynamic/bank/insert/v2", "/app/cashOut/wire/bank/insert",
                "/app/cashOut/ewallet/insert");
        s.route(this::remitInfo, "/app/cashOut/dynamic/user/banks", "/app/cashOut/local/currency/dynamic/user/banks");
        s.route(this::cardPayouts, "/app/cashOut/creditCardList");
        s.route(r -> withdraw(cardPayout(r)), "/app/cashOut/credit/insert");
        s.route(r -> new ArrayList<>(r.user().bankCards), "/app/cashOut/get/encrypt/bank/card/list");
        s.route(this::deleteCard, "/app/cashOut/india/bank/delete", "/app/cashOut/vietnam/bank/delete", "/app/cashOut/thailand/bank/delete",
                "/app/cashOut/philippines/bank/delete", "/app/cashOut/taiwan/bank/delete", "/app/cashOut/hongkong/bank/delete",
                "/app/cashOut/local/currency/bank/delete");
        s.route(this::cashOutInfo, "/app/cashOut/user/aggregation/banks/v4");
        s.route(r -> {
            if (r.d("amounts", -1) < 0) throw new StubServer.Fail("72003", "Enter an amount");
            return money(0);
        }, "/app/cashOut/aggregation/fee");
        s.route(this::giftTab, "/app/recharge/gift/list/tab/v2", "/app/recharge/gift/list/activity/tab/v2");
        s.route(r -> {
            // the app reads back the kind of account it may add
            if (r.user().bankCards.size() >= 10) throw new StubServer.Fail("72025", "You can keep at most 10 payout accounts");
            return r.i("addCardType", 1);
        }, "/app/cashOut/add/card/before/check/v2");
    }

    /** The app's withdrawal page of each country by dial code (CashOutAct.setupTabs types). */
    static final String[][] COUNTRY_PAGES = {{"91", "1", "India"}, {"84", "2", "Vietnam"}, {"66", "3", "Thailand"},
            {"63", "4", "Philippines"}, {"886", "5", "Taiwan"}, {"852", "12", "Hong Kong"}};

    /**
     * A user of a listed country gets the country's page and wire transfer (Taiwan: its local-currency page, the page the app
     * opens for a tab with a countryId, Taiwan's 134); Malaysia card payouts and wire transfer; others none (the default page).
     */
    private Object cashOutTypes(StubServer.Req r) {
        String tel = r.user().telCode;
        if ("60".equals(tel)) return List.of(m("type", 6, "name", "Card payout", "countryId", 0), m("type", 7, "name", "Wire transfer", "countryId", 0));
        for (String[] c : COUNTRY_PAGES) {
            if (c[0].equals(tel)) return List.of(m("type", Integer.parseInt(c[1]), "name", c[2] + " bank", "countryId", 0),
                    "886".equals(tel) ? m("type", 5, "name", "Local currency", "countryId", 134) : m("type", 7, "name", "Wire transfer", "countryId", 0));
        }
        return new ArrayList<>();
    }

    private double free(Store.User u) {
        double[] lev = st.leverSums(u, Store.REAL);
        return Math.max(u.account(Store.REAL).balance + lev[0] - lev[1], 0);
    }

    /** The local-currency page (RemitInfo): the user's bank accounts added through it (its countryId), the kind of account it adds (the tab's type), the limits, fee and arrival time. */
    private Object remitInfo(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> banks = new ArrayList<>();
        for (Map<String, Object> c : u.bankCards) {
            if ("bank".equals(c.get("type")) && r.s("countryId", "0").equals(c.get("countryId"))) banks.add(m("id", c.get("id"), "bankName", c.get("bankName"), "bankAccount", c.get("cardNo")));
        }
        return m("bankInfos", m("bankList", banks, "bankTypes", List.of(m("type", r.i("type", 1), "currency", u.currency))),
                "cashMinAmount", money(MIN_WITHDRAW), "cashMaxAmount", money(free(u)), "arrivalTime", "1-3 business days",
                "feeType", 2, "fee", 0.0, "cashMinFee", money(0));
    }

    /** The card-payout page (WithdrawMethod): the cards the user's paid deposits came from, each with what it can take back, the limits, fee and arrival time. */
    private Object cardPayouts(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> cards = new ArrayList<>();
        for (Store.Deposit d : st.deposits) {
            if (d.user == u && "1".equals(d.method) && !"0".equals(d.status)) cards.add(m("cardId", d.id, "cardName", "Card",
                    "bankCard", String.format(Locale.US, "****%04d", d.id % 10000), "balance", money(leftOn(st, d)), "methodId", d.method));
        }
        return m("bankInfo", cards, "canAddEwallet", 0, "cashMinAmount", money(MIN_WITHDRAW), "cashMaxAmount", money(free(u)),
                "cashFeeText", money(0), "fee", 0.0, "feeType", 2, "arrivalTime", "1-3 business days");
    }

    /** The card-payout page names the deposit cards it withdraws to as cardIds: the deposit cards of a withdrawal (rechargeCardIds). */
    static StubServer.Req cardPayout(StubServer.Req r) {
        if ("6".equals(r.s("payType"))) r.p.put("rechargeCardIds", r.p.remove("cardIds"));
        return r;
    }

    private Object rechargeConfig(StubServer.Req r) {
        Store.User u = r.user();
        Store.Deposit d = lastUnpaid(st, u);
        List<Object> amounts = new ArrayList<>();
        for (String a : new String[]{"10", "50", "100", "500", "1000"}) amounts.add(m("amount", a, "recommend", "100".equals(a)));
        return m("balance", money(u.account(Store.REAL).balance), "rechargeNum", String.valueOf(countDeposits(u)),
                "rechargeStatus", u.firstRecharge ? 1 : 0, "singleMaxValue", "10000", "currencys",
                List.of(m("currency", u.currency, "currencyName", u.currency, "symbol", "$", "minAmount", money(MIN_DEPOSIT), "maxAmount", "10000",
                        "defaultAmount", "100", "rechargeAmount", amounts, "list", payMethods())),
                "unpaid", d == null ? null : m("amount", money(d.amount)), "profitRate", "0",
                "giveCredit", "0", "payTypeShow", "1", "generalMsgOne", "Your details are asked once, before your first deposit",
                "generalMsgTwo", "Leave now and this deposit is not made.");
    }

    /** The deposit channels of the amount page (RechargePayMethod); payType is the methodId that pay() records. */
    private List<Object> payMethods() {
        return List.of(m("payType", 1, "payName", "Card", "rechargeMin", money(MIN_DEPOSIT), "rechargeLimit", "10000", "isDefault", 1),
                m("payType", 2, "payName", "E-wallet", "rechargeMin", money(MIN_DEPOSIT), "rechargeLimit", "10000", "isDefault", 0));
    }

    private int countDeposits(Store.User u) {
        int n = 0;
        for (Store.Deposit d : st.deposits) if (d.user == u) n++;
        return n;
    }

    static Store.Deposit lastUnpaid(Store st, Store.User u) {
        for (int i = st.deposits.size() - 1; i >= 0; i--) {
            Store.Deposit d = st.deposits.get(i);
            if (d.user == u && "0".equals(d.status)) return d;
        }
        return null;
    }

    static boolean paid(Store st, Store.User u) {
        return st.deposits.stream().anyMatch(d -> d.user == u && !"0".equals(d.status));
    }

    /** The best gift pack an unpaid first deposit could take, when it gives more than the order's own pack; else null. */
    private String[] betterPack(Store.Deposit d) {
        if (paid(st, d.user)) return null;
        String[] best = null;
        for (String[] g : GIFT_PACKS) if (d.amount >= Double.parseDouble(g[1])) best = g;
        String[] own = orderPack(d);
        return best == null || own != null && Double.parseDouble(own[2]) >= Double.parseDouble(best[2]) ? null : best;
    }

    /** The credit a gift pack gives on a deposit: its percent, up to its cap. */
    static double packCredit(double amount, String[] g) {
        return Math.min(amount * Double.parseDouble(g[2]) / 100, Double.parseDouble(g[3]));
    }

    /** The gift pack an order was opened with, or null. A loss offer's own package (loss<n>) gives the tier its amount reaches, as its credit does. */
    private static String[] orderPack(Store.Deposit d) {
        for (String[] g : GIFT_PACKS) if (g[0].equals(d.packageId)) return g;
        if (d.packageId.startsWith("loss") && RechargeApi.credit(d.amount) > 0) {
            String[] g = pack(d.amount);
            return new String[]{d.packageId, g[1], g[2], g[3]};
        }
        return null;
    }

    /** The last unpaid order offered again (RechargeBonus): paying it sends its id as parentId. */
    private Object unpaidGuide(StubServer.Req r) {
        Store.Deposit d = lastUnpaid(st, r.user());
        String[] pack = d == null ? null : orderPack(d);
        return d == null ? null : m("id", d.id, "amountStr", money(d.amount), "symbol", "$", "currency", r.user().currency,
                "buttonDesc", "Pay " + money(d.amount), "giveEwalletDesc", pack == null ? "" : "+" + pack[2] + "% gift pack: +$" + money(packCredit(d.amount, pack)),
                "expireTime", Math.max(0L, d.time + UNPAID_KEPT_MS - System.currentTimeMillis()),
                "methodIdList", orderMethodFirst(d));
    }

    /** How long an unpaid order is offered again with its countdown (milliseconds left in expireTime). */
    static final long UNPAID_KEPT_MS = 24 * 3600_000L;

    /** The channels with the order's own first: the app starts the resumed order on the first one. */
    private List<Object> orderMethodFirst(Store.Deposit d) {
        List<Object> methods = new ArrayList<>(payMethods());
        methods.sort(Comparator.comparing(o -> !d.method.equals(String.valueOf(((Map<?, ?>) o).get("payType")))));
        return methods;
    }

    /** Opens a deposit order and hands back the payment page, which answers unpaid. */
    private Object pay(StubServer.Req r) {
        Store.User u = r.user();
        double amount = r.d("amount", 0);
        if (amount < MIN_DEPOSIT) throw new StubServer.Fail("10035", "The minimum deposit is " + money(MIN_DEPOSIT));
        // a first deposit needs the payer's details (saved by /app/recharge/save/info)
        if (!u.profile.containsKey("depositInfo")) throw new StubServer.Fail("10052", "Fill in your details before the first deposit");
        Store.Deposit d = lastUnpaid(st, u);
        if (d == null || !String.valueOf(d.id).equals(r.s("parentId"))) {
            d = st.deposit(u, "RC", amount);
        }
        d.method = r.s("methodId", "1");
        // a resumed order keeps its own gift pack unless the payment names one
        d.packageId = r.s("packageId", d.packageId);
        StubServer.log("deposit order " + d.orderNum + " " + money(d.amount) + " opened (unpaid)");
        String url = s.baseUrl() + "/h5/pay?orderNum=" + d.orderNum;
        return m("url", url, "callback", s.baseUrl() + "/h5/pay/result?orderNum=" + d.orderNum, "amount", money(amount),
                "code", d.orderNum, "orderNum", d.orderNum, "message", "", "limitAmount", false,
                "tipModel", m("orderNum", d.orderNum, "rechargeNum", "$" + pack(amount)[1], "profitRate", "+" + pack(amount)[2] + "%", "tipShow", 0));
    }

    /** The gift pack a deposit of this amount reaches (the first one below all): the retention dialog's minimum and rate. */
    static String[] pack(double amount) {
        String[] best = GIFT_PACKS[0];
        for (String[] g : GIFT_PACKS) if (amount >= Double.parseDouble(g[1])) best = g;
        return best;
    }

    static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t));
    }

    static Map<String, Object> depositJson(Store.Deposit d) {
        return m("id", d.id, "orderNum", d.orderNum, "amount", money(d.amount), "symbol", "$", "status", "0".equals(d.status) ? "1" : "2",
                "statusDesc", "0".equals(d.status) ? "Unpaid" : "Paid", "createTime", d.time, "methodName", "1".equals(d.method) ? "Card" : "E-wallet",
                "groupName", "Deposit", "rechargeType", 1, "sendAmount", "0.00", "countdownTime", 0);
    }

    private Object depositRecords(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> all = new ArrayList<>();
        String status = r.s("status");
        for (int i = st.deposits.size() - 1; i >= 0; i--) {
            Store.Deposit d = st.deposits.get(i);
            if (d.user == u && (status.isEmpty() || status.equals("0".equals(d.status) ? "1" : "2"))) all.add(depositJson(d)); // the app reads "1" unpaid, "2" paid
        }
        List<Object> page = TradeApi.page(all, r);
        double paid = 0, credit = 0;
        for (Store.Flow f : st.flows) {
            if (f.user == u && f.simulation == Store.REAL && f.type == 13) paid += f.amount;
            // credit granted, not the stakes (and gains) settled trades return to the e-wallet
            if (f.user == u && f.simulation == Store.EWALLET && f.amount > 0 && f.type != 2 && f.type != 4) credit += f.amount;
        }
        return r.p.containsKey("type") ? m("rechargeModels", page, "demoRecordModels", new ArrayList<>(), "symbol", "$",
                "amount", money(paid), "otherAmount", money(credit), "count", all.size()) : page;
    }

    private Object demoTopUp(StubServer.Req r) {
        Store.User u = r.user();
        double amount = r.d("amount", 0);
        if (amount <= 0) throw new StubServer.Fail("72001", "Choose an amount");
        if (u.account(Store.DEMO).balance + amount > DEMO_TOPUP_MAX)
            throw new StubServer.Fail("72002", "The demo balance can hold at most " + money(DEMO_TOPUP_MAX));
        st.change(u, Store.DEMO, amount, 11, "Demo top-up", null);
        return money(u.account(Store.DEMO).balance);
    }

    private Object demoRecords(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> all = new ArrayList<>();
        double total = 0;
        for (int i = st.flows.size() - 1; i >= 0; i--) {
            Store.Flow f = st.flows.get(i);
            if (f.user == u && f.simulation == Store.DEMO && f.type == 11) {
                all.add(m("amount", money(f.amount), "createTime", String.valueOf(f.time), "statusDesc", f.desc));
                total += f.amount;
            }
        }
        return m("count", all.size(), "symbol", "$", "amount", money(total), "otherAmount", "0.00", "otherCount", 0,
                "demoRecordModels", TradeApi.page(all, r));
    }

    private Object withdraw(StubServer.Req r) {
        Store.User u = r.user();
        double amount = r.d("amount", r.d("withdrawAmt", r.d("cashAmount", 0)));
        if (amount < MIN_WITHDRAW) throw new StubServer.Fail("72003", "The minimum withdrawal is " + money(MIN_WITHDRAW));
        double[] lev = st.leverSums(u, Store.REAL);
        if (u.account(Store.REAL).balance + lev[0] - lev[1] < amount) throw new StubServer.Fail("72004", "The amount is more than the free balance");
        // the password the withdrawal dialog asks for is the account's
        if (!u.password.isEmpty() && !u.password.equals(r.p.get("password"))) throw new StubServer.Fail("20002", "The password is wrong");
        List<Map<String, Object>> split = CashOutApi.split(st, users, r, amount);
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = st.id();
        w.orderNum = st.orderNum("WD");
        w.amount = amount;
        w.time = System.currentTimeMillis();
        w.user = u;
        w.method = r.path.replace("/app/cashOut/", "").replace("/transfer/insert", "");
        w.cardNo = r.s("cardNo", r.s("bankCardId", r.s("cardId")));
        w.split = split;
        st.withdrawals.add(w);
        st.change(u, Store.REAL, -amount, 21, "Withdrawal", w.orderNum);
        StubServer.log("withdrawal " + w.orderNum + " " + money(amount) + " under review");
        // the payouts the preview made, parts of the one order the result screen can cancel
        for (Map<String, Object> p : split) p.put("orderId", w.id);
        return m("netAmt", money(amount), "amount", money(amount), "fee", "0.00", "cancelStatus", 1, "symbol", "$", "withdrawAmt", money(amount),
                "mergeOrderText", "", "splitList", split, "message", "Withdrawal submitted", "url", "",
                "auto", 0, "fundsRecordIds", List.of(String.valueOf(w.id)));
    }

    private Store.Withdrawal withdrawal(Store.User u, String id) {
        for (Store.Withdrawal w : st.withdrawals) {
            if (w.user == u && (String.valueOf(w.id).equals(id) || w.orderNum.equals(id))) return w;
        }
        throw new StubServer.Fail("72007", "No such withdrawal");
    }

    private Object cancel(StubServer.Req r) {
        Store.User u = r.user();
        String id = r.s("id", r.s("orderNum", r.s("dataId", r.s("orderId", splitOrderId(r)))));
        Store.Withdrawal w = withdrawal(u, id);
        if (w.status != 0) throw new StubServer.Fail("72010", "This withdrawal can no longer be cancelled");
        w.status = 3;
        st.change(u, Store.REAL, w.amount, 22, "Withdrawal cancelled", w.orderNum);
        return String.valueOf(System.currentTimeMillis()); // the result screen shows the cancel time
    }

    /** The cancel dialog's splitOrders: [{"orderId":..,"payType":..}]; its first order. */
    private static String splitOrderId(StubServer.Req r) {
        if (r.s("splitOrders").isEmpty()) return "";
        return com.google.gson.JsonParser.parseString(r.s("splitOrders")).getAsJsonArray().get(0).getAsJsonObject().get("orderId").getAsString();
    }

    static Map<String, Object> withdrawalJson(Store.Withdrawal w) {
        return m("id", String.valueOf(w.id), "dataId", String.valueOf(w.id), "orderNum", w.orderNum, "amount", money(w.amount),
                "symbol", "$", "status", w.status, "statusDesc", w.status == 0 ? "Under review" : "Cancelled",
                "cancelStatus", w.status == 0 ? 1 : 0, "reviewStatus", w.status, "withdrawTime", w.time, "handleTime", date(w.time),
                "cardNo", w.cardNo, "methodName", w.method, "groupName", "Withdrawal", "charge", "0.00", "type", 1, "payType", 1);
    }

    private Object withdrawRecords(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> all = new ArrayList<>();
        double total = 0;
        String status = r.s("status");
        for (int i = st.withdrawals.size() - 1; i >= 0; i--) {
            Store.Withdrawal w = st.withdrawals.get(i);
            if (w.user != u || (!status.isEmpty() && !status.equals(String.valueOf(w.status)))) continue;
            all.add(withdrawalJson(w));
            if (w.status == 0) total += w.amount;
        }
        List<Object> page = TradeApi.page(all, r);
        return r.p.containsKey("type") ? m("count", all.size(), "amount", money(total), "symbol", "$", "otherAmount", "0.00",
                "otherCount", "0", "cashOutModels", page) : page;
    }

    private Object addCard(StubServer.Req r) {
        Store.User u = r.user();
        // the dynamic forms send their fields as one JSON object, bankFileds
        if (!r.s("bankFileds").isEmpty()) {
            Map<String, Object> f = StubServer.GSON.fromJson(r.s("bankFileds"), new com.google.gson.reflect.TypeToken<Map<String, Object>>() {}.getType());
            f.forEach((k, v) -> r.p.putIfAbsent(k, String.valueOf(v)));
        }
        String no = r.s("cardNo", r.s("bank_account", r.s("bankCard", r.s("bankAccount", r.s("bankAccountNumber", r.s("vpa", r.s("account", r.s("accountNo", r.s("email")))))))));
        if (no.isEmpty()) throw new StubServer.Fail("72019", "Enter the account number");
        Map<String, Object> card = m("id", String.valueOf(st.id()), "cardNo", no,
                "bankName", r.s("bankName", r.path.contains("ewallet") ? "E-wallet" : r.p.containsKey("vpa") ? "UPI" : "Bank"), "name", r.s("name", r.s("accountName", u.nickName)),
                "type", r.path.contains("ewallet") ? "ewallet" : r.path.contains("wire") ? "wire" : "bank",
                "createTime", System.currentTimeMillis(), "countryId", r.s("countryId", "0")); // the page it was added on: a local-currency page sends its countryId, a country's own form none
        // the dynamic form's bank (bank_id, its name) and branch rows
        if (r.p.containsKey("bank_id")) CashOutApi.bankAndBranch(r.s("bank_id"), r.s("branch_digit"), r.s("branch_name"), card);
        if ("wire".equals(card.get("type"))) {
            card.put("iban", r.s("iban"));
            card.put("swiftCode", r.s("swiftCode"));
            card.put("bankAddress", r.s("bankAddress"));
        }
        u.bankCards.add(card);
        return r.path.contains("dynamic") ? card.get("id") : card;
    }

    /** The withdrawal page: limits from the free real balance and the user's payout accounts by kind. */
    private Object cashOutInfo(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> banks = new ArrayList<>(), wires = new ArrayList<>(), wallets = new ArrayList<>(), paid = new ArrayList<>();
        for (Map<String, Object> c : u.bankCards) {
            Object type = c.get("type");
            if ("wire".equals(type)) {
                wires.add(m("id", c.get("id"), "bankName", c.get("bankName"), "bankAccount", c.get("cardNo"), "beneficiaryName", c.get("name"),
                        "iban", c.get("iban"), "swiftCode", c.get("swiftCode"), "bankAddress", c.get("bankAddress"),
                        "auditStatus", 1, "showAuditStatus", 0, "showBalance", 0, "methodId", 3));
            } else if ("ewallet".equals(type)) {
                wallets.add(m("id", c.get("id"), "cardNumber", c.get("cardNo"), "typeName", c.get("bankName"), "type", 2, "status", 1,
                        "showAuditStatus", 0, "showBalance", 0));
            } else {
                banks.add(m("id", c.get("id"), "bankName", c.get("bankName"), "branchName", c.get("bankBranchName"), "bankAccount", c.get("cardNo"), "name", c.get("name"),
                        "currency", u.currency, "status", 1, "auditStatus", 1, "type", 1, "showAuditStatus", 0, "showBalance", 0));
            }
        }
        for (Store.Deposit d : st.deposits) if (d.user == u && !"0".equals(d.status)) paid.add(depositCard(st, d));
        double free = u.account(Store.REAL).balance + st.leverSums(u, Store.REAL)[0] - st.leverSums(u, Store.REAL)[1];
        Object about = u.profile.get("aboutYou");
        String name = ProfileApi.aboutName(u);
        // type 5: bank accounts, then e-wallets, then wire accounts take a withdrawal (the page's pick order)
        return m("type", 5, "cashMinAmount", money(MIN_WITHDRAW), "cashMaxAmount", money(Math.max(free, 0)),
                "cashoutExplain", "Withdrawals are reviewed within 1-3 business days; at most $" + money(Math.max(free, 0)) + " is free now",
                "logId", String.valueOf(st.id()), "rechargeCards", paid, "wireCards", wires,
                "bankCard", m("bankList", banks, "bankTypes", List.of(m("countryId", 1, "currency", u.currency, "type", 1, "typeName", "Bank card"))),
                "eWalletModel", m("cardModelList", wallets, "description", "E-wallet payouts arrive within a day", "singleAmtMax", money(Math.max(free, 0)),
                        "typeModels", List.of(m("countryId", 1, "fileNumLimit", 1, "name", "E-wallet", "type", 2))),
                "bankBut", banks.size() < 10 ? 1 : 0, "wireBut", wires.size() < 10 ? 1 : 0, "eWalletBut", wallets.size() < 10 ? 1 : 0,
                "reWireBut", wires.isEmpty() ? 0 : 1, "reEWalletBut", wallets.isEmpty() ? 0 : 1, "eWalletModuleSort", wallets.isEmpty() ? 2 : 1,
                "beneficiaryName", name.isEmpty() ? u.nickName : name, "beneficiaryAddress", about instanceof Map ? String.valueOf(((Map<?, ?>) about).get("address")) : "",
                "fee", "0.00", "singleMaxValue", "10000", "arrivalTime", "1-3 business days", "poiStatus", u.profile.containsKey("poi") ? 1 : 0,
                "porStatus", u.profile.containsKey("por") ? 1 : 0);
    }

    /** The card a paid deposit came from (RechargeRecord), its number masked, with what is left of the deposit to withdraw back to it. */
    static Map<String, Object> depositCard(Store st, Store.Deposit d) {
        String left = money(leftOn(st, d));
        // the page totals rechargeAmount as what the deposit cards can take back
        return m("id", d.id, "cardName", "1".equals(d.method) ? "Card" : "E-wallet", "bankCard", String.format(Locale.US, "****%04d", d.id % 10000),
                "pic", "", "balance", left, "rechargeAmount", left, "showBalance", 1, "auditStatus", 1);
    }

    /** A paid deposit less the payouts back to its card of the withdrawals not cancelled. */
    static double leftOn(Store st, Store.Deposit d) {
        double left = d.amount;
        for (Store.Withdrawal w : st.withdrawals) {
            if (w.user != d.user || w.status == 3) continue;
            for (Map<String, Object> p : w.split) if (String.valueOf(d.id).equals(String.valueOf(p.get("cardId")))) left -= Double.parseDouble(String.valueOf(p.get("cashoutAmount")));
        }
        return left;
    }

    /** Deposit gifts: offered until the first paid deposit; the screen variant is the user's A/B group. */
    private Object giftTab(StubServer.Req r) {
        Store.User u = r.user();
        boolean first = !paid(st, u);
        List<Object> gifts = new ArrayList<>();
        if (first) for (String[] g : GIFT_PACKS) {
            // the deposit pages multiply the amount by a rate pack's (type 1) percentage; the activity tab's cards show it as text
            String rate = "1".equals(g[4]) && !r.path.contains("activity") ? new BigDecimal(g[2]).movePointLeft(2).toPlainString() : g[2];
            Map<String, Object> gift = m("packageId", g[0], "minAmount", g[1], "percentage", rate, "giveMaxAmt", g[3], "rechargeSource", r.s("source", "deposit"),
                    "giftDesc", g[2] + "% credit on a deposit of $" + g[1] + " or more", "showGiftName", "+" + g[2] + "%", "type", Integer.parseInt(g[4]),
                    "giftUseNum", 0, "isShowGiftIcon", true, "expireTime", Math.max(0, u.regTime + 7 * 86400_000L - System.currentTimeMillis()),
                    "giftColor", "#F5A623", "rechargeText", "Deposit");
            // the high-reward guide rides on the top pack for the accounts the server shows it to (the setting stub.highRewardGuide=1)
            if (g == GIFT_PACKS[GIFT_PACKS.length - 1] && "1".equals(System.getProperty("stub.highRewardGuide"))) {
                gift.put("rechargeGiftTipModel", m("row1", "High reward", "row2", g[2] + "% credit on a deposit of $" + g[1], "row3", "Deposit $" + g[1],
                        "row4", "Get $" + g[3], "row5", "Deposit", "rechargeAmount", g[1], "launchAmount", g[1], "giveAmount", g[3], "packageId", g[0],
                        "rechargeSource", "_high_reward", "buySource", "high_reward"));
            }
            gifts.add(gift);
        }
        return m("isRechargeGift", first ? 1 : 0, "trade211RechargeUiAbc", abGroup(u),
                "rechargeNotGiftUiStyle", "1", "giftList", gifts, "type", 1, "guideType", first ? 1 : 0, "showGuideType", first ? 1 : 0,
                "contentOne", first ? "Get credit on your first deposit" : "", "contentTwo", "");
    }

    /** First-deposit gift packs: packageId, minimum deposit, credit percent, credit cap, type (1 the percent of the deposit up to the cap, 2 the cap). */
    static final String[][] GIFT_PACKS = {{"1", "50", "12.5", "20", "1"}, {"2", "200", "30", "60", "2"}, {"3", "1000", "50", "500", "2"}};
    /** The deposit-screen variants the app routes to (CashInNewAct: 0/1 gift pack, the others V3). */
    static final String[] AB_GROUPS = {"0", "2", "3", "4", "5", "7", "8"};

    /** The user's deposit-screen group: the setting stub.rechargeUi when given, else one by account. */
    static String abGroup(Store.User u) {
        return System.getProperty("stub.rechargeUi", AB_GROUPS[(int) (Long.parseLong(u.uuid) % AB_GROUPS.length)]);
    }

    private Object deleteCard(StubServer.Req r) {
        // the password the Remove dialog asks for is the account's, as the withdrawal's
        if (!r.user().password.isEmpty() && !r.user().password.equals(r.p.get("password"))) throw new StubServer.Fail("20002", "The password is wrong");
        String id = r.s("id", r.s("cardId", r.s("bankId")));
        if (!r.user().bankCards.removeIf(c -> id.equals(c.get("id")))) throw new StubServer.Fail("72020", "No such account");
        return id;
    }
}
