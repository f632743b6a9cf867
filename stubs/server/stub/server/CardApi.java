/*
 * Stand-in for the app's server: VIP cards. A card is bought with the real balance (the app sends
 * the user to a deposit when that is short); from the next day on, each day of the card on which
 * the user trades the card's daily amount (real or credit) returns a share of the card's value as
 * credit, claimed once.
 * Cards, their days and the claims are kept in Store (User.cards and User.claimed).
 */
package stub.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.m;
import static stub.server.StubServer.money;

class CardApi {
    /** Card type, name, price, value returned, days, trade amount a day needed to earn the day's return. */
    static final Object[][] TYPES = {{1, "Silver card", 10.0, 15.0, 5, 20.0}, {2, "Gold card", 50.0, 80.0, 5, 100.0}};
    /** Day status: 0 waiting, 1 today (trade to earn), 2 returned (claimed), 3 missed, 4 earned (to claim). */
    static final int WAITING = 0, TODAY = 1, CLAIMED = 2, MISSED = 3, EARNED = 4;

    private final StubServer s;
    private final Store st;
    private final ActivityApi act;

    CardApi(StubServer s, ActivityApi act) {
        this.s = s;
        this.st = s.store;
        this.act = act;
    }

    void register() {
        s.route(this::buy, "/user/card/buy/v2");
        s.route(r -> configs(r.user()), "/user/card/buy/tab");
        s.route(this::packages, "/user/card/buy/tab/v2");
        s.route(r -> overview(r.user()), "/user/card/tab/type/v2");
        s.route(r -> unused(r.user()), "/user/card/unUse/tab");
        s.route(r -> orders(r.user(), true), "/user/card/card/calendar/list");
        s.route(r -> TradeApi.page(orders(r.user(), false), r), "/user/card/buy/record/list");
        s.route(this::detail, "/user/card/buy/record/detail");
        s.route(this::detailV2, "/user/card/buy/record/detail/v2");
        s.route(r -> m("count", active(r.user()).size()), "/user/card/buy/count");
        s.route(this::products, "/user/card/product/list");
        s.route(r -> buyTip(r.user()), "/user/card/option/tip/v3");
        s.route(this::guide, "/user/card/guide/content/v2");
        s.route(this::afterNotify, "/user/card/buy/after/notify");
        s.route(this::receive, "/user/ewallet/receive");
        s.route(this::receiveAll, "/user/ewallet/receive/all");
        s.route(this::expiring, "/user/ewallet/get/ewallet/unuse/record");
    }

    static Object[] type(int cardType) {
        for (Object[] t : TYPES) if ((Integer) t[0] == cardType) return t;
        throw new StubServer.Fail("40020", "Unknown card type " + cardType);
    }

    static int cardType(Map<String, Object> c) {
        return (Integer) c.get("cardType");
    }

    static LocalDate startDay(Map<String, Object> c) {
        return LocalDate.ofEpochDay((Long) c.get("startDay"));
    }

    static int days(Map<String, Object> c) {
        return (Integer) type(cardType(c))[4];
    }

    static double dayReturn(Map<String, Object> c) {
        Object[] t = type(cardType(c));
        return (Double) t[3] / (Integer) t[4];
    }

    /** Cards not yet over (waiting to start or running). */
    List<Map<String, Object>> active(Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        for (Map<String, Object> c : u.cards) if (!startDay(c).plusDays(days(c)).isBefore(today.plusDays(1))) out.add(c);
        return out;
    }

    int dayStatus(Store.User u, Map<String, Object> c, int i) {
        LocalDate day = startDay(c).plusDays(i), today = LocalDate.now(ZoneId.systemDefault());
        if (u.claimed.contains("card:" + c.get("cardId") + ":" + i)) return CLAIMED;
        if (day.isAfter(today)) return WAITING;
        double traded = act.trades(u, ActivityApi.millis(day), ActivityApi.millis(day.plusDays(1)))[1];
        if (traded >= (Double) type(cardType(c))[5]) return EARNED;
        return day.equals(today) ? TODAY : MISSED;
    }

    /** The card's state: 0 waiting to start, 1 running, 3 over. */
    int cardStatus(Map<String, Object> c) {
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        if (startDay(c).isAfter(today)) return 0;
        return startDay(c).plusDays(days(c)).isAfter(today) ? 1 : 3;
    }

    private double returned(Store.User u, Map<String, Object> c) {
        double sum = 0;
        for (int i = 0; i < days(c); i++) if (dayStatus(u, c, i) == CLAIMED) sum += dayReturn(c);
        return sum;
    }

    private double unreturned(Store.User u) {
        double sum = 0;
        for (Map<String, Object> c : active(u)) {
            for (int i = 0; i < days(c); i++) {
                int d = dayStatus(u, c, i);
                if (d == WAITING || d == TODAY || d == EARNED) sum += dayReturn(c);
            }
        }
        return sum;
    }

    /** The card's days as the app reads them: status 1 claimed, 2 not returned (today's, still open), else as dayStatus. */
    private List<Object> dayRecords(Store.User u, Map<String, Object> c) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < days(c); i++) {
            int status = dayStatus(u, c, i);
            LocalDate day = startDay(c).plusDays(i);
            out.add(m("id", c.get("cardId") + "-" + i, "amount", money(dayReturn(c)), "amountStr", money(dayReturn(c)),
                    "profit", status == CLAIMED ? money(dayReturn(c)) : "0.00", "status", status == CLAIMED ? 1 : status == TODAY ? 2 : status, "useDate", ActivityApi.millis(day),
                    "useDateTime", ActivityApi.millis(day)));
        }
        return out;
    }

    private Object buy(StubServer.Req r) {
        Store.User u = r.user();
        Object[] t = type(r.i("cardType", 0));
        for (Map<String, Object> c : active(u)) {
            if (cardType(c) == (Integer) t[0]) throw new StubServer.Fail("40021", "You already hold a " + t[1] + " that is not over");
        }
        double price = (Double) t[2];
        int sim = Store.REAL;
        if (u.account(sim).balance < price) throw new StubServer.Fail("40017", "Your balance is not enough for the " + t[1]);
        long id = st.id();
        st.change(u, sim, -price, 38, "Bought " + t[1], "CARD" + id);
        Map<String, Object> c = m("cardId", (int) id, "cardType", t[0], "createTime", System.currentTimeMillis(),
                "startDay", LocalDate.now(ZoneId.systemDefault()).plusDays(1).toEpochDay());
        u.cards.add(c);
        StubServer.log("card " + id + " (" + t[1] + ") bought by " + u.uuid);
        return null;
    }

    private boolean holds(Store.User u, int cardType) {
        for (Map<String, Object> c : active(u)) if (cardType(c) == cardType) return true;
        return false;
    }

    private int bought(Store.User u, int cardType) {
        int n = 0;
        for (Map<String, Object> c : u.cards) if (cardType(c) == cardType) n++;
        return n;
    }

    private Object configs(Store.User u) {
        List<Object> out = new ArrayList<>();
        LocalDate tomorrow = LocalDate.now(ZoneId.systemDefault()).plusDays(1);
        for (Object[] t : TYPES) {
            int type = (Integer) t[0], days = (Integer) t[4];
            List<Object> tasks = new ArrayList<>();
            for (int i = 0; i < days; i++) {
                tasks.add(m("amount", money((Double) t[3] / days), "dayTime", ActivityApi.millis(tomorrow.plusDays(i)), "taskIdx", String.valueOf(i + 1)));
            }
            out.add(m("amount", money((Double) t[2]), "buyCount", bought(u, type), "buyDesc", "Pay $" + money((Double) t[2]) + ", get $" + money((Double) t[3]) + " back",
                    "buyNextTime", 0L, "cardDesc", "Trade $" + money((Double) t[5]) + " a day for " + days + " days to earn each day's return",
                    "cardName", t[1], "cardRecordConfigModels", tasks, "cardType", type, "startTime", ActivityApi.millis(tomorrow),
                    "endTime", ActivityApi.millis(tomorrow.plusDays(days)) - 1, "eqPrice", money((Double) t[3]),
                    "limitCodeDesc", "One card of a kind at a time", "payViewType", 1, "symbol", "$", "buyStatus", !holds(u, type)));
        }
        return out;
    }

    /** The days of the held card of a type, or those a new card would have. */
    private Object packages(StubServer.Req r) {
        Store.User u = r.user();
        Object[] t = type(r.i("cardType", 1));
        Map<String, Object> held = null;
        for (Map<String, Object> c : active(u)) if (cardType(c) == (Integer) t[0]) held = c;
        LocalDate start = held != null ? startDay(held) : LocalDate.now(ZoneId.systemDefault()).plusDays(1);
        int days = (Integer) t[4];
        List<Object> records = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            LocalDate day = start.plusDays(i);
            int status = held == null ? WAITING : dayStatus(u, held, i);
            // the mall shows "0" to come (with the time left until its day), "1" earned to claim, "2" claimed or missed
            String shown = status == EARNED ? "1" : status == CLAIMED || status == MISSED ? "2" : "0";
            records.add(m("id", (held == null ? "new" : held.get("cardId")) + "-" + i, "amount", money((Double) t[3] / days),
                    "dayTime", day.toString(), "status", shown, "times", Math.max(0, ActivityApi.millis(day) - System.currentTimeMillis()),
                    "useDate", String.valueOf(ActivityApi.millis(day)), "utcTimes", ActivityApi.millis(day)));
        }
        double unret = 0;
        if (held != null) for (int i = 0; i < days; i++) if (dayStatus(u, held, i) != CLAIMED && dayStatus(u, held, i) != MISSED) unret += (Double) t[3] / days;
        // type "3" a card on sale, "1" the card held
        return List.of(m("buyAmount", money((Double) t[2]), "cardRecordConfigModels", records, "startTime", String.valueOf(ActivityApi.millis(start)),
                "endTime", String.valueOf(ActivityApi.millis(start.plusDays(days)) - 1), "eqPrice", money((Double) t[3]),
                "giveAmount", money((Double) t[3] - (Double) t[2]), "type", held == null ? "3" : "1", "unReturnedAmount", money(unret)));
    }

    private Object overview(Store.User u) {
        List<Object> types = new ArrayList<>();
        for (Object[] t : TYPES) types.add(m("cardType", t[0], "status", holds(u, (Integer) t[0]) ? 1 : 0));
        int earned = 0;
        for (Map<String, Object> c : active(u)) for (int i = 0; i < days(c); i++) if (dayStatus(u, c, i) == EARNED) earned++;
        return m("buyCount", u.cards.size(), "cardCalendar", earned, "cardTypeList", types, "emailEntry", 0, "payViewType", 1,
                "showTab", true, "unReturnedAmount", money(unreturned(u)), "cardType", TYPES[0][0], "status", active(u).isEmpty() ? 0 : 1);
    }

    private Object unused(Store.User u) {
        List<Object> groups = new ArrayList<>();
        boolean red = false;
        for (Object[] t : TYPES) {
            List<Object> items = new ArrayList<>();
            double left = 0; // still to get back from the cards of this kind the user bought
            for (Map<String, Object> c : active(u)) {
                if (cardType(c) != (Integer) t[0]) continue;
                for (int i = 0; i < days(c); i++) {
                    int d = dayStatus(u, c, i);
                    if (d == CLAIMED || d == MISSED) continue;
                    red |= d == EARNED;
                    left += dayReturn(c);
                    LocalDate day = startDay(c).plusDays(i);
                    items.add(m("amountStr", money(dayReturn(c)), "cardId", ((Integer) c.get("cardId")).longValue(),
                            "profit", d == EARNED ? money(dayReturn(c)) : "0.00", "status", d == WAITING ? 0 : 1,
                            "useDateTime", ActivityApi.millis(day)));
                }
            }
            groups.add(m("amount", money(left), "buyStatus", holds(u, (Integer) t[0]) ? 0 : 1, "cardModels", items,
                    "cardType", String.valueOf(t[0])));
        }
        return m("calendarRed", red ? 1 : 0, "cardType", String.valueOf(TYPES[0][0]), "models", groups, "showTab", true,
                "symbol", "$", "unRed", red ? "1" : "0");
    }

    private Object order(Store.User u, Map<String, Object> c) {
        Object[] t = type(cardType(c));
        LocalDate start = startDay(c);
        return m("amount", money((Double) t[2]), "cardId", c.get("cardId"), "cardType", t[0], "createTime", c.get("createTime"),
                "starTime", ActivityApi.millis(start), "endTime", ActivityApi.millis(start.plusDays(days(c))) - 1,
                "endDate", start.plusDays(days(c) - 1).toString(), "eqPrice", money((Double) t[3]), "groupName", t[1],
                "returnAmt", money(returned(u, c)), "status", cardStatus(c), "symbol", "$",
                "userCardRecordModels", dayRecords(u, c));
    }

    private List<Object> orders(Store.User u, boolean activeOnly) {
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> cards = activeOnly ? active(u) : u.cards;
        for (int i = cards.size() - 1; i >= 0; i--) out.add(order(u, cards.get(i)));
        return out;
    }

    private Map<String, Object> card(Store.User u, String id) {
        for (Map<String, Object> c : u.cards) if (String.valueOf(c.get("cardId")).equals(id)) return c;
        throw new StubServer.Fail("40022", "Unknown card " + id);
    }

    private Object detail(StubServer.Req r) {
        Store.User u = r.user();
        Map<String, Object> c = card(u, r.s("cardId"));
        double unclaimed = 0;
        for (int i = 0; i < days(c); i++) if (dayStatus(u, c, i) == EARNED) unclaimed += dayReturn(c);
        return m("returnDesc", "$" + money(dayReturn(c)) + " back for each day you trade $" + money((Double) type(cardType(c))[5]),
                "totalProfit", money(returned(u, c)), "unclaimedAmt", money(unclaimed),
                "userCardRecordModels", dayRecords(u, c)); // its "status" is the card's type (PurchaseRecordFragment), no filter
    }

    private Object detailV2(StubServer.Req r) {
        Store.User u = r.user();
        Map<String, Object> c = card(u, r.s("cardId"));
        Object[] t = type(cardType(c));
        return m("createTime", c.get("createTime"), "starTime", ActivityApi.millis(startDay(c)),
                "endTime", ActivityApi.millis(startDay(c).plusDays(days(c))) - 1, "eqPrice", money((Double) t[3]),
                "amount", money((Double) t[2]), "cardType", t[0], "userCardRecordModels", dayRecords(u, c));
    }

    /** Cards earn on every product: the option products, each by its contract. */
    private Object products(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Market.Product p : s.market.products.values()) {
            list.add(m("contract", Market.OPTION_EXCODE + "|" + p.code, "icon", "", "name", p.name));
        }
        return m("productModels", list, "status", active(u).isEmpty() ? 0 : 1);
    }

    private Object buyTip(Store.User u) {
        Object[] t = TYPES[0];
        boolean canBuy = !holds(u, (Integer) t[0]);
        LocalDate tomorrow = LocalDate.now(ZoneId.systemDefault()).plusDays(1);
        double credit = u.account(Store.EWALLET).balance;
        return m("lead", canBuy ? "Buy a " + t[1] + ": $" + money((Double) t[3]) + " back for $" + money((Double) t[2]) : "",
                "symbol", "$", "buyCount", String.valueOf(u.cards.size()), "littleFlameStatus", unreturned(u) > 0 ? "1" : "0",
                "buyTipModel", m("startTime", String.valueOf(ActivityApi.millis(tomorrow)), "endTime", String.valueOf(ActivityApi.millis(tomorrow.plusDays((Integer) t[4])) - 1),
                        "more", 0, "amount", money((Double) t[2]), "cardType", String.valueOf(t[0]), "cardColor", "silver",
                        "returnAmt", money((Double) t[3]), "rechargeKey", "card", "payViewType", 1),
                "canBuyCard", canBuy, "tomorrowReceive", !active(u).isEmpty() && cardStatus(active(u).get(0)) == 0,
                "ewalletGuideModel", credit > 0 ? m("title", "Use your credit", "content", "You have $" + money(credit) + " credit to trade with",
                        "other", "", "tipType", 1) : null);
    }

    /** The card offer, once a day per page, while the user holds no card. */
    private Object guide(StubServer.Req r) {
        Store.User u = r.user();
        Object[] t = TYPES[0];
        String key = "cardguide:" + r.s("sourceType") + ":" + ActivityApi.today();
        boolean show = active(u).isEmpty() && u.claimed.add(key);
        return m("showType", 1, "amount", money((Double) t[2]), "btnPoint", "card_guide_buy", "cardType", t[0],
                "content", "Pay $" + money((Double) t[2]) + " and get $" + money((Double) t[3]) + " back over " + t[4] + " days",
                "eqPrice", money((Double) t[3]), "payViewType", 1, "rechargeKey", "card", "showPoint", "card_guide_show",
                "showStatus", show, "sourceKey", r.s("sourceType"));
    }

    /** After a purchase: a notice of the newest card, once. */
    private Object afterNotify(StubServer.Req r) {
        Store.User u = r.user;
        if (u == null) {
            return null;
        }
        for (int i = u.cards.size() - 1; i >= 0; i--) {
            Map<String, Object> c = u.cards.get(i);
            if (!u.claimed.add("cardnotice:" + c.get("cardId"))) break;
            LocalDate start = startDay(c);
            return m("id", String.valueOf(c.get("cardId")), "title", type(cardType(c))[1] + " bought",
                    "content", "It starts on " + start + ": trade every day to earn its returns", "button", "View",
                    "cancelButton", "Close", "other", "", "protocol", "vipCard", "tipType", "1");
        }
        return null;
    }

    // ---- claiming earned days (type 1: card returns)

    private double claim(Store.User u, Map<String, Object> c, int i, List<Object> items) {
        if (dayStatus(u, c, i) != EARNED) return 0;
        u.claimed.add("card:" + c.get("cardId") + ":" + i);
        double v = dayReturn(c);
        st.change(u, Store.EWALLET, v, 39, type(cardType(c))[1] + " return, day " + (i + 1), "CARD" + c.get("cardId"));
        items.add(m("activityName", type(cardType(c))[1] + " day " + (i + 1), "claimAmount", money(v)));
        return v;
    }

    private static Object claimed(List<Object> items, double sum) {
        if (items.isEmpty()) throw new StubServer.Fail("40010", "Nothing earned to claim yet");
        return m("claimAmount", money(sum), "activityName", "VIP card", "receiveListModels", items);
    }

    private Object receive(StubServer.Req r) {
        Store.User u = r.user();
        String id = r.s("id");
        int dash = id.lastIndexOf('-');
        Map<String, Object> c = card(u, dash < 0 ? id : id.substring(0, dash));
        List<Object> items = new ArrayList<>();
        double sum = 0;
        if (dash < 0) {
            for (int i = 0; i < days(c); i++) sum += claim(u, c, i, items);
        } else {
            int i = Integer.parseInt(id.substring(dash + 1));
            if (dayStatus(u, c, i) == CLAIMED) throw new StubServer.Fail("40008", "This return is already claimed");
            sum = claim(u, c, i, items);
        }
        return claimed(items, sum);
    }

    private Object receiveAll(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> items = new ArrayList<>();
        double sum = 0;
        for (Map<String, Object> c : u.cards) for (int i = 0; i < days(c); i++) sum += claim(u, c, i, items);
        return claimed(items, sum);
    }

    /** Earned card returns not yet claimed; each can be claimed until its card is over. */
    private Object expiring(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> out = new ArrayList<>();
        int sort = 0;
        for (Map<String, Object> c : active(u)) {
            for (int i = 0; i < days(c); i++) {
                if (dayStatus(u, c, i) != EARNED) continue;
                out.add(m("amount", money(dayReturn(c)), "desc", type(cardType(c))[1] + " return, day " + (i + 1),
                        "expireAmount", money(dayReturn(c)), "expireTime", ActivityApi.millis(startDay(c).plusDays(days(c))) - 1,
                        "quickProtocol", "tradeTab", "wpProtocol", "leverTab", "sort", ++sort));
            }
        }
        return out;
    }
}
