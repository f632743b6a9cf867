/*
 * Stand-in for the app's server: the personal-manager chat (which manager serves the user, the
 * manager's card and hours, the do-not-disturb switch, deposit cards), the complaint types and
 * the empty history (the app sends no complaint), and service ratings. The chat itself runs through the OpenIM stand-in.
 */
package stub.server;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import static stub.server.StubServer.m;
import static stub.server.StubServer.money;

class ImApi {
    /** Manager id, name, position, start hour, end hour (local time). */
    static final String[][] MANAGERS = {{"cs1001", "Anna", "Senior account manager", "8", "20"}, {"cs1002", "Leo", "Account manager", "10", "22"}};
    static final String[] COMPLAINT_TYPES = {"Deposit", "Withdrawal", "Trading", "Account", "Promotion", "Service attitude", "App problem", "Other"};
    static final String[] RATING_NAMES = {"Very poor", "Poor", "Fair", "Good", "Excellent"};
    static final String[][] RATING_REASONS = {{"Slow reply", "Problem not solved", "Unfriendly"}, {"Clear answer", "Fast reply", "Friendly"}};
    private final StubServer s;
    private final Store st;
    /** Ratings: manager id and level. */
    private final List<String[]> ratings = new ArrayList<>();

    ImApi(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.route(this::click, "/app/im/click");
        s.route(r -> card(r.user(), manager(r.s("cid"))), "/app/im/client/card");
        s.route(r -> customer(manager(r.s("cid"))), "/app/im/customer/info");
        s.route(r -> {
            String status = r.s("status");
            if (!status.equals("0") && !status.equals("1")) throw new StubServer.Fail("10035", "status must be 0 or 1");
            r.user().settings.put("imNotify", status);
            return status;
        }, "/app/im/message/nodisturbance/update");
        s.route(r -> depositCards(r.user()), "/app/im/select/send/active/card");
        s.route(r -> {
            List<Object> types = new ArrayList<>();
            for (int i = 0; i < COMPLAINT_TYPES.length; i++) types.add(m("type", i + 1, "desc", COMPLAINT_TYPES[i]));
            return m("count", "0", "typeList", types);
        }, "/app/im/complaint/type/list");
        s.route(r -> new ArrayList<>(), "/app/im/complaint/history/list");
        s.route(r -> prompts(), "/app/im/evaluate/prompt/list");
        s.route(this::evaluate, "/app/im/evaluate/submit");
    }

    private static String[] managerOf(Store.User u) {
        return MANAGERS[(int) (Long.parseLong(u.uuid) % MANAGERS.length)];
    }

    private static String[] manager(String cid) {
        for (String[] mg : MANAGERS) if (mg[0].equals(cid)) return mg;
        throw new StubServer.Fail("10035", "No such manager: " + cid);
    }

    private Object click(StubServer.Req r) {
        Store.User u = r.user();
        String[] mg = managerOf(u);
        return m("openIm", m("uid", "u" + u.uuid, "token", u.appToken, "cid", mg[0], "csImage", s.baseUrl() + "/h5/avatar/" + mg[0] + ".png",
                "userImage", u.avatar, "showVipcs", u.account(Store.REAL).balance > 0 ? 1 : 0, "unreadNum", 0, "clab", mg[2], "clabIcon", ""));
    }

    private String rating(String cid) {
        double sum = 0;
        int n = 0;
        for (String[] x : ratings) if (x[0].equals(cid)) { sum += Integer.parseInt(x[1]); n++; }
        return n == 0 ? "" : String.format(java.util.Locale.US, "%.1f", sum / n);
    }

    private Object card(Store.User u, String[] mg) {
        String notify = u.settings.getOrDefault("imNotify", "0");
        return m("imgUrl", s.baseUrl() + "/h5/avatar/" + mg[0] + ".png", "cardName", mg[1], "nickName", mg[1], "afa", "", "seniority", "",
                "position", mg[2], "serviceRating", rating(mg[0]), "zaloAccount", "zalo-" + mg[0],
                "zaloUrl", s.baseUrl() + "/h5/qrcode/" + mg[0] + ".png", "notifyMessageStatus", notify,
                "notifyMessagePopupStatus", u.settings.containsKey("imNotify") ? "0" : "1");
    }

    private Object customer(String[] mg) {
        long day = ActivityApi.millis(java.time.LocalDate.now());
        int from = Integer.parseInt(mg[3]), to = Integer.parseInt(mg[4]), hour = LocalTime.now().getHour();
        return m("uid", mg[0], "userId", mg[0], "userName", mg[1], "workTime", String.format("%02d:00-%02d:00", from, to),
                "workTimes", List.of(m("startTime", day + from * 3600_000L, "endTime", day + to * 3600_000L)),
                "isOnline", hour >= from && hour < to, "showBanner", true);
    }

    /** The first-deposit gift packs as chat cards, while the user has no paid deposit. */
    private Object depositCards(Store.User u) {
        List<Object> cards = new ArrayList<>();
        if (FundsApi.paid(st, u)) return cards;
        for (String[] g : FundsApi.GIFT_PACKS) {
            cards.add(m("id", g[0], "packageId", g[0], "rechargeAmount", g[1], "creditAmount", money(FundsApi.packCredit(Double.parseDouble(g[1]), g)), "extraCreditAmount", "0.00",
                    "symbol", "$", "currency", u.currency, "currencyName", u.currency, "status", 0, "styleType", 1, "rewardType", 2,
                    "type", "1", "expireTimestamp", String.valueOf(u.regTime + 7 * 86400_000L - System.currentTimeMillis())));
        }
        return cards;
    }

    private Object prompts() {
        List<Object> groups = new ArrayList<>();
        for (int level = 1; level <= RATING_NAMES.length; level++) {
            String[] reasons = RATING_REASONS[level <= 3 ? 0 : 1];
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < reasons.length; i++) items.add(m("id", level + "-" + (i + 1), "content", reasons[i], "type", level <= 3 ? "0" : "1"));
            groups.add(m("level", String.valueOf(level), "promptContent", RATING_NAMES[level - 1], "contentList", items));
        }
        return m("infoList", groups);
    }

    private Object evaluate(StubServer.Req r) {
        Store.User u = r.user();
        int level = r.i("level", 0);
        if (level < 1 || level > RATING_NAMES.length) throw new StubServer.Fail("10035", "Choose a rating");
        if (!r.s("id").isEmpty() && !r.s("id").startsWith(level + "-")) throw new StubServer.Fail("10035", "The reason does not belong to this rating");
        String cid = r.s("csId", managerOf(u)[0]);
        ratings.add(new String[]{cid, String.valueOf(level)});
        return rating(cid);
    }
}
