/*
 * Stand-in for the app's server: the first-deposit offer around deposits (the "dollar" guide and
 * tips, gift packs and their tiers, reminders of an unpaid order, deposit broadcasts), the credit
 * prompts (where credit leads, the credit disclaimer) and the withdrawal limits of the
 * user's level. Offers run from registration for OFFER_DAYS while the user has no paid deposit;
 * prompts shown once are remembered in Store.
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;

import static stub.server.StubServer.m;
import static stub.server.StubServer.money;

class RechargeApi {
    static final int OFFER_DAYS = 7;
    private final StubServer s;
    private final Store st;
    private final UserApi users;

    RechargeApi(StubServer s, UserApi users) {
        this.s = s;
        this.st = s.store;
        this.users = users;
    }

    void register() {
        s.route(r -> offerOpen(r.user()) ? exchangeInfo(r.user()) : null, "/activity/dollar/tip/v2");
        s.route(this::remind, "/app/recharge/remind/tip");
        s.route(r -> remember(r.user(), "leadAgain:" + ActivityApi.today()), "/app/recharge/lead/again/recharge/tip/callback");
        s.route(r -> giftOrder(r.user()), "/app/recharge/gift/info");
        s.route(this::giftPack, "/app/recharge/activity/gift/v2");
        s.route(r -> remember(r.user(), "giftPop:" + ActivityApi.today()), "/app/recharge/activity/gift/pop/status");
        s.route(r -> broadcast(), "/app/recharge/success/list/broadcast");
        s.route(r -> giveTip(r.user()), "/user/ewallet/recharge/give/tip");
        s.route(r -> accountTabs(r.user), "/user/account/type/tab/v2");
        s.route(this::jump, "/user/ewallet/get/jump/table");
        s.route(r -> remember(r.user(), "creditDisclaimer"), "/user/info/update/credit/disclaimer");
        s.route(r -> remember(r.user(), "firstStopTip"), "/app/ewallet/exchange/trade/first/stop/tip");
        // the guide info (no popup) for any account's tour (asked by its act 10) and the guided tutorial until the account's first trade; else the rating prompt, once a day
        s.route(r -> r.user().settings.remove("tourGuide") != null || guided(st, r.user()) ? m("popupType", 1, "guideInfo", guideInfo(r.user())) : r.user().settings.containsKey("seen.tipShown:" + ActivityApi.today()) ? null : tip(r.user()), "/user/tip/show");
        s.route(r -> limits(r.user()), "/user/level/v2/authority");
        s.route(this::imJump, "/app/im/active/page/jump/list");
    }

    /** Notes that the user saw or confirmed a prompt; the app reads no fields back. */
    private static Object remember(Store.User u, String what) {
        u.settings.put("seen." + what, String.valueOf(System.currentTimeMillis()));
        return m();
    }

    /** An account in the guided tutorial (registerAfterType A10) before its first trade. */
    static boolean guided(Store st, Store.User u) {
        if (!"A10".equals(u.registerAfterType)) return false;
        for (Store.OptionOrder o : st.optionOrders) if (o.user == u) return false;
        return true;
    }

    /** The rating prompt with the user's trading so far. */
    private Object tip(Store.User u) {
        remember(u, "tipShown:" + ActivityApi.today());
        return m("guideInfo", guideInfo(u));
    }

    /** The user's trading so far: trades, open trades, first trade time, paid deposits. */
    private Object guideInfo(Store.User u) {
        int trades = 0, held = 0;
        long first = 0;
        for (Store.OptionOrder o : st.optionOrders) {
            if (o.user != u) continue;
            trades++;
            if (!o.closed) held++;
            if (first == 0) first = o.createTime;
        }
        return m("tradeCount", trades, "holdCount", held, "chargeCount", FundsApi.paid(st, u) ? 1 : 0, "firstTradeTime", first);
    }

    private long offerLeft(Store.User u) {
        return Math.max(0, u.regTime + OFFER_DAYS * 86400_000L - System.currentTimeMillis());
    }

    private boolean offerOpen(Store.User u) {
        return !FundsApi.paid(st, u) && offerLeft(u) > 0;
    }

    private static String maxPercent() {
        return FundsApi.GIFT_PACKS[FundsApi.GIFT_PACKS.length - 1][2];
    }

    /** The credit a deposit earns under the first-deposit tiers. */
    static double credit(double amount) {
        String[] g = FundsApi.pack(amount);
        return amount >= Double.parseDouble(g[1]) ? FundsApi.packCredit(amount, g) : 0;
    }

    private Object exchangeInfo(Store.User u) {
        List<Object> tiers = new ArrayList<>();
        for (String[] g : FundsApi.GIFT_PACKS) {
            tiers.add(m("minAmount", g[1], "maxGiveAmount", g[3], "ratio", g[2], "showRatio", g[2] + "%",
                    "row1", "Deposit $" + g[1] + "+", "row2", "Get " + g[2] + "% up to $" + g[3]));
        }
        return m("amount", FundsApi.GIFT_PACKS[0][1], "symbol", "$", "currency", u.currency, "button", "Deposit",
                "row1", "First deposit bonus", "row2", "Up to " + maxPercent() + "% extra as credit", "times", offerLeft(u), "list", tiers);
    }

    /** The offer shown to keep a user who left an unpaid order: one option per gift pack. */
    private Object retain(Store.User u) {
        Store.Deposit d = FundsApi.lastUnpaid(st, u);
        List<Object> options = new ArrayList<>();
        for (String[] g : FundsApi.GIFT_PACKS) {
            double amount = Math.max(Double.parseDouble(g[1]), d == null ? 0 : d.amount);
            options.add(m("amount", money(amount), "button1", "Deposit", "button2", "Later", "hot", "2".equals(g[0]), "methodId", 1,
                    "packageId", g[0], "ratio", g[2], "row1", "Deposit $" + money(amount), "row2", "+$" + money(credit(amount)) + " credit",
                    "row3", g[2] + "%", "row4", "", "row5", ""));
        }
        return m("row1", d == null ? "" : "Your order " + d.orderNum + " of $" + money(d.amount) + " is unpaid",
                "dollarRetainDialogModel", m("amount", d == null ? "0.00" : money(d.amount), "button", "Pay now", "hot", true, "methodId",
                        d == null ? 1 : Integer.parseInt(d.method), "packageId", FundsApi.GIFT_PACKS[0][0],
                        "row1", "Finish your deposit", "row2", "+$" + money(credit(d == null ? 0 : d.amount)) + " credit", "row3", "", "row4", "",
                        "times", offerLeft(u)),
                "list", options);
    }

    /** A reminder of an unpaid order, at most once a day (the app confirms it with the callback). */
    private Object remind(StubServer.Req r) {
        Store.User u = r.user();
        if (FundsApi.lastUnpaid(st, u) == null || u.settings.containsKey("seen.leadAgain:" + ActivityApi.today())) return null;
        return m("dollarLeadTipModel", offerOpen(u) ? retain(u) : null, "symbol", "$");
    }

    private Object giftOrder(Store.User u) {
        if (!offerOpen(u)) return null;
        String[] g = FundsApi.GIFT_PACKS[0];
        double amount = Double.parseDouble(g[1]);
        return m("packageId", g[0], "strength", g[2], "rechargeAmount", money(amount), "sendAmount", money(credit(amount)),
                "rechargeSource", "gift", "buySource", "", "imCardId", "", "parentId", "", "countdownTime", offerLeft(u) / 1000,
                "titleContent", "First deposit gift", "subtitleContent", g[2] + "% extra as credit", "buttonName", "Deposit",
                "buttonProtocol", "cashin");
    }

    /**
     * The gift pack offered on the trade screen; after a few visits to the deposit page it grows. After a
     * compensated loss (its gift event, Store.compensateLoss) it is that loss's own pack, offered anew.
     */
    private Object giftPack(StubServer.Req r) {
        Store.User u = r.user();
        if (!offerOpen(u)) return null;
        String[] g = FundsApi.GIFT_PACKS[r.i("enterRechargeCount", 0) >= 2 ? 1 : 0];
        int losses = u.lossRecords.size();
        double amount = Double.parseDouble(g[1]);
        return m("protocol", "bkfxgo://cashin", "rechargeAmt", money(amount), "rechargeGiveAmt", money(credit(amount)), "sendAmount", money(credit(amount)),
                "source", "giftPack", "styleType", 1, "packageId", losses > 0 ? "loss" + losses : g[0], "otherStatus", "0", "otherMsg", "", "giftPackType", 1, "giftType", 1,
                "expireTime", offerLeft(u), "data", offerText(losses > 0 ? "Loss gift pack" : "First deposit gift pack", amount, g[2], offerLeft(u)), "iconTimeOpen", "1", "dataTimeOpen", "1", "showType", "1",
                "countDownOut", 0); // the time already counted down on the phone (LossGiftPackController 304)
    }

    /**
     * The offer's texts as the app reads them, "|" separated by position: icon text, title,
     * credit title, deposit title, deposit, credit, rate label, rate, note, countdown title,
     * milliseconds left, button.
     */
    private static String offerText(String title, double amount, String percent, long left) {
        return String.join("|", "+" + percent + "%", title, "Credit", "Deposit", "$" + money(amount), "$" + money(credit(amount)),
                "Credit rate ", percent + "%", "Credit goes to your e-wallet", "Offer ends in", String.valueOf(left), "Deposit now");
    }

    private Object broadcast() {
        List<Object> out = new ArrayList<>();
        for (int i = st.deposits.size() - 1; i >= 0 && out.size() < 20; i--) {
            Store.Deposit d = st.deposits.get(i);
            if ("0".equals(d.status)) continue;
            out.add(m("id", String.valueOf(d.id), "headUrl", d.user.avatar, "text", PromoApi.mask(d.user.nickName) + " deposited $" + money(d.amount)));
        }
        return out;
    }

    private Object giveTip(Store.User u) {
        List<Object> tiers = new ArrayList<>();
        for (int i = 0; i < FundsApi.GIFT_PACKS.length; i++) {
            String[] g = FundsApi.GIFT_PACKS[i];
            String end = i + 1 < FundsApi.GIFT_PACKS.length ? FundsApi.GIFT_PACKS[i + 1][1] : "";
            tiers.add(m("startAmount", g[1], "endAmount", end, "giveAmount", g[3], "type", 1,
                    "rechargeTitleText", "Deposit $" + g[1] + (end.isEmpty() ? "+" : "-" + end), "giveTitleText", g[2] + "% up to $" + g[3]));
        }
        boolean open = offerOpen(u);
        return m("title", "First deposit bonus", "message", open ? "Your first deposit earns extra credit" : "The first deposit bonus is over",
                "type", 1, "protocol", "cashin", "giveCount", String.valueOf(FundsApi.GIFT_PACKS.length), "rechargeGiveEwalletAmtModels", tiers,
                "symbol", "$", "tip", open);
    }

    /** The history tabs: one per account with its record kinds (quick and leverage trades counting open orders); the unpaid deposit as pending. */
    private Object accountTabs(Store.User u) {
        List<Object> tabs = new ArrayList<>();
        int total = 0;
        int[][] kinds = {{Store.REAL, 1, 2, 12, 3, 4}, {Store.EWALLET, 8, 9, 10, 11}, {Store.DEMO, 5, 6, 7}};
        for (int[] kind : kinds) {
            int sim = kind[0], options = 0, levers = 0;
            for (Store.OptionOrder o : st.optionOrders) if (!o.closed && o.user == u && o.simulation == sim) options++;
            for (Store.LeverOrder o : st.leverOrders) if (!o.closed && o.user == u && o.simulation == sim) levers++;
            List<Object> accounts = new ArrayList<>();
            for (int i = 1; i < kind.length; i++) {
                int t = kind[i];
                accounts.add(m("tabType", t, "showTab", true, "notifyNum", t == 3 || t == 6 || t == 10 ? options : t == 4 || t == 7 || t == 11 ? levers : 0));
            }
            total += options + levers;
            tabs.add(m("tabType", sim, "notifyNum", options + levers, "accountTypeModels", accounts));
        }
        Store.Deposit d = FundsApi.lastUnpaid(st, u);
        int pending = 0;
        for (Store.Deposit x : st.deposits) if (x.user == u && "0".equals(x.status)) pending++;
        return m("tabList", tabs, "unreadCount", total, "pendingCount", pending,
                "pendingOrder", d == null ? null : m("packageId", "", "rechargeAmount", money(d.amount), "sendAmount", money(credit(d.amount)),
                        "rechargeSource", "", "countdownTime", 0L, "titleContent", "Unpaid deposit " + d.orderNum,
                        "subtitleContent", "$" + money(d.amount), "buttonName", "Pay", "buttonProtocol", "cashin"));
    }

    /** Where credit leads: to trading while there is credit, else to a deposit. */
    private Object jump(StubServer.Req r) {
        Store.User u = r.user();
        boolean credit = u.account(Store.EWALLET).balance > 0;
        return m("getEwalletStatus", credit ? 1 : 0, "jumpType", credit ? 1 : 2, "cashInSource", "ewallet",
                "protocol", credit ? "tradeTab" : "cashin");
    }

    /** Withdrawal limits of the user's level: withdrawals a day (left today) and single amount. */
    private Object limits(Store.User u) {
        int level = users.level(u);
        int perDay = Integer.parseInt(UserApi.PRIVILEGES[0][level + 1]);
        double single = 1000 * (level + 1);
        return m("cashoutPageVipTip", "Level " + level + ": " + perDay + " withdrawal" + (perDay > 1 ? "s" : "") + " a day, up to $" + money(single) + " each",
                "optEwalletTradeMaxAmt", money(100 * (level + 1)), "optTradeMaxAmt", money(5000 * (level + 1)), "showDemo", 1,
                "singleCashoutMaxAmt", money(single), "symbol", "$", "eDayCashoutNum", Math.max(0, perDay - CashOutApi.withdrawalsToday(st, u)));
    }

    /** A chat card's link: it leads on (jump 0) while its offer is open, else jump 1 and why. */
    private Object imJump(StubServer.Req r) {
        Store.User u = r.user();
        String protocol = r.s("protocol");
        boolean depositOffer = protocol.contains("cashin") || protocol.contains("recharge") || protocol.contains("gift");
        if (protocol.isEmpty()) return m("jump", 1, "content", "This link is empty");
        if (depositOffer && !offerOpen(u)) return m("jump", 1, "content", "This offer has ended");
        return m("jump", 0, "content", "");
    }
}
