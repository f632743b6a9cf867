/*
 * Stand-in for the app's server: the lucky draw's history, winners' broadcast, streak rewards and
 * "more chances" tasks; the daily option and weekly leverage profit rankings; and the screenshot
 * share content. Everything is computed from the users' draws and trades kept in Store.
 */
package stub.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.StubServer.m;
import static stub.server.StubServer.money;

class DrawApi {
    private final StubServer s;
    private final Store st;
    private final ActivityApi act;
    private final PromoApi promo;

    DrawApi(StubServer s, ActivityApi act, PromoApi promo) {
        this.s = s;
        this.st = s.store;
        this.act = act;
        this.promo = promo;
        act.draw = this;
    }

    void register() {
        s.route(this::history, "/activity/luckydraw/his");
        s.route(r -> broadcast(), "/activity/luckydraw/get/broadcast");
        s.route(r -> streak(r.user()), "/activity/luckydraw/continuous/reward/query");
        s.route(this::streakReceive, "/activity/luckydraw/continuous/reward/receive");
        s.route(r -> moreChance(r.user()), "/activity/luckydraw/more/chance");
        s.route(r -> TradeApi.page(reversed(r.user().chanceLog), r), "/activity/luckydraw/more/chance/his");
        s.route(r -> chanceTask(r, false), "/activity/luckydraw/more/chance/receive");
        s.route(r -> chanceTask(r, true), "/activity/luckydraw/more/chance/exchange");
        s.route(r -> ranking(r, true), "/activity/ranking/option/day");
        s.route(r -> ranking(r, false), "/activity/ranking/wp/week");
        s.route(this::share, "/activity/screenshot/share");
    }

    private static List<Object> reversed(List<Map<String, Object>> list) {
        List<Object> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) out.add(list.get(i));
        return out;
    }

    private Object history(StubServer.Req r) {
        List<Object> all = new ArrayList<>();
        for (Object o : reversed(r.user().draws)) {
            Map<?, ?> d = (Map<?, ?>) o;
            all.add(m("id", d.get("id"), "createTime", d.get("createTime"), "type", "1", "status", "1",
                    "giveAmt", d.get("giveAmt"), "reward", d.get("giveAmt"), "desc", "Credit $" + d.get("giveAmt"),
                    "payAmt", "", "packageId", "", "expireTime", 0L));
        }
        return TradeApi.page(all, r);
    }

    private Object broadcast() {
        List<Object[]> wins = new ArrayList<>();
        for (Store.User u : st.users.values()) for (Map<String, Object> d : u.draws) wins.add(new Object[]{u, d});
        wins.sort(Comparator.comparingLong(w -> -(Long) ((Map<?, ?>) w[1]).get("createTime")));
        List<Object> out = new ArrayList<>();
        for (Object[] w : wins.subList(0, Math.min(20, wins.size()))) {
            Store.User u = (Store.User) w[0];
            Map<?, ?> d = (Map<?, ?>) w[1];
            out.add(m("id", d.get("id"), "headUrl", u.avatar, "text", PromoApi.mask(u.nickName) + " won $" + d.get("giveAmt")));
        }
        return out;
    }

    /** Streak rewards: days in a row (up to today) with at least one draw. */
    static final int[] STREAK_DAYS = {3, 5, 7};
    static final double[] STREAK_REWARDS = {2, 5, 10};

    private int streakDays(Store.User u) {
        Set<String> days = new LinkedHashSet<>();
        for (Map<String, Object> d : u.draws) days.add((String) d.get("day"));
        LocalDate day = LocalDate.now(ZoneId.systemDefault());
        if (!days.contains(day.toString())) day = day.minusDays(1);
        int n = 0;
        while (days.contains(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private Object streak(Store.User u) {
        int days = streakDays(u);
        List<Object> tasks = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < STREAK_DAYS.length; i++) {
            boolean claimed = u.claimed.contains("streak:" + STREAK_DAYS[i]);
            if (claimed) total += STREAK_REWARDS[i];
            tasks.add(m("id", String.valueOf(STREAK_DAYS[i]), "icon", "", "taskDesc", "Draw " + STREAK_DAYS[i] + " days in a row",
                    "rewardDesc", "$" + money(STREAK_REWARDS[i]), "status", claimed ? "2" : days >= STREAK_DAYS[i] ? "1" : "0"));
        }
        return m("continuousLuckyDrawListModelList", tasks, "totalDay", String.valueOf(days), "totalReward", money(total));
    }

    private Object streakReceive(StubServer.Req r) {
        Store.User u = r.user();
        for (int i = 0; i < STREAK_DAYS.length; i++) {
            if (!String.valueOf(STREAK_DAYS[i]).equals(r.s("id"))) continue;
            if (u.claimed.contains("streak:" + STREAK_DAYS[i])) throw new StubServer.Fail("40008", "This reward is already claimed");
            if (streakDays(u) < STREAK_DAYS[i]) throw new StubServer.Fail("40010", "Draw " + STREAK_DAYS[i] + " days in a row first");
            u.claimed.add("streak:" + STREAK_DAYS[i]);
            st.change(u, Store.EWALLET, STREAK_REWARDS[i], 33, "Lucky draw streak reward", null);
            return m("reward", money(STREAK_REWARDS[i]));
        }
        throw new StubServer.Fail("40013", "Unknown reward " + r.s("id"));
    }

    /** The draw page's red dots and bubbles, and the main screen's draw tip: a streak reward or a chance task ready to claim. */
    Map<String, Object> ready(Store.User u) {
        String streak = "", chance = "";
        int days = streakDays(u);
        for (int i = STREAK_DAYS.length - 1; i >= 0; i--) {
            if (days >= STREAK_DAYS[i] && !u.claimed.contains("streak:" + STREAK_DAYS[i])) streak = "Drawn " + STREAK_DAYS[i] + " days in a row: claim $" + money(STREAK_REWARDS[i]);
        }
        for (int i = CHANCE_TASKS.length - 1; i >= 0; i--) {
            Object[] t = CHANCE_TASKS[i];
            if ("1".equals(status(u, t))) chance = t[2] + " done: claim +" + t[5] + ((Integer) t[5] > 1 ? " chances" : " chance");
        }
        return m("continuousRed", streak.isEmpty() ? "0" : "1", "continuousBubbleTipText", streak, "moreChanceRed", chance.isEmpty() ? "0" : "1",
                "moreBubbleTipText", chance, "unRed", streak.isEmpty() && chance.isEmpty() ? "0" : "1");
    }

    // ---- more chances: daily tasks (checkType 1) and weekly tasks (checkType 2)

    /** Id, checkType, text, trade amount needed (0: bought with credit), credit price, chances. */
    static final Object[][] CHANCE_TASKS = {
            {"d1", "1", "Trade $50 today", 50.0, 0.0, 1},
            {"d2", "1", "Exchange $2 credit", 0.0, 2.0, 1},
            {"w1", "2", "Trade $500 this week", 500.0, 0.0, 3}};

    private String period(Object[] t) {
        return "1".equals(t[1]) ? ActivityApi.today() : ActivityApi.weekStart().toString();
    }

    private String status(Store.User u, Object[] t) {
        String key = "chance:" + t[0] + ":" + period(t);
        if (u.claimed.contains(key)) return "2";
        if ((Double) t[3] == 0) return "0";
        LocalDate from = "1".equals(t[1]) ? LocalDate.now(ZoneId.systemDefault()) : ActivityApi.weekStart();
        double volume = act.trades(u, ActivityApi.millis(from), Long.MAX_VALUE)[1];
        return volume >= (Double) t[3] ? "1" : "0";
    }

    private Object taskJson(Store.User u, Object[] t) {
        boolean buy = (Double) t[3] == 0;
        return m("id", t[0], "checkType", t[1], "taskDesc", t[2], "rewardDesc", "+" + t[5] + " chance" + ((Integer) t[5] > 1 ? "s" : ""),
                "status", status(u, t), "credit", buy ? money((Double) t[4]) : "", "button", buy ? "Exchange" : "Trade",
                "protocol", buy ? "" : "tradeTab");
    }

    private Object moreChance(Store.User u) {
        List<Object> day = new ArrayList<>(), week = new ArrayList<>();
        for (Object[] t : CHANCE_TASKS) ("1".equals(t[1]) ? day : week).add(taskJson(u, t));
        LocalDate start = ActivityApi.weekStart();
        return m("toDayChanceListModels", day, "otherChanceModel", m("endTime", ActivityApi.millis(start.plusDays(7)) - 1,
                "totalTradeAmt", money(act.trades(u, ActivityApi.millis(start), Long.MAX_VALUE)[1]), "otherChanceListModels", week));
    }

    private Object chanceTask(StubServer.Req r, boolean exchange) {
        Store.User u = r.user();
        for (Object[] t : CHANCE_TASKS) {
            if (!t[0].equals(r.s("id"))) continue;
            boolean buy = (Double) t[3] == 0;
            String status = status(u, t);
            if ("2".equals(status)) throw new StubServer.Fail("40008", "Already received for this period");
            if (exchange != buy) throw new StubServer.Fail("40013", "This task is not " + (exchange ? "exchanged" : "received"));
            if (buy) {
                double price = (Double) t[4];
                if (u.account(Store.EWALLET).balance < price) throw new StubServer.Fail("40017", "Not enough credit");
                st.change(u, Store.EWALLET, -price, 33, "Credit exchanged for a lucky-draw chance", null);
            } else if (!"1".equals(status)) {
                throw new StubServer.Fail("40010", "The task is not finished yet");
            }
            u.claimed.add("chance:" + t[0] + ":" + period(t));
            u.bonusChances += (Integer) t[5];
            for (int i = 0; i < (Integer) t[5]; i++) u.chanceLog.add(m("createTime", System.currentTimeMillis(), "desc", t[2] + ": +1", "status", "0"));
            return m("num", String.valueOf(t[5])); // the chances just received
        }
        throw new StubServer.Fail("40013", "Unknown task " + r.s("id"));
    }


    private Object ranking(StubServer.Req r, boolean optionDay) {
        boolean options = optionDay || "1".equals(r.s("option"));
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        LocalDate current = optionDay ? today : ActivityApi.weekStart();
        List<String> dates = new ArrayList<>();
        java.time.format.DateTimeFormatter dayMonth = java.time.format.DateTimeFormatter.ofPattern("d-M"); // the day tabs' label, e.g. "16-12"
        for (int i = 6; i >= 0; i--) dates.add(optionDay ? current.minusDays(i).format(dayMonth) : current.minusWeeks(i).toString());
        LocalDate from = current;
        try {
            if (!r.s("range").isEmpty() && optionDay) from = java.time.MonthDay.parse(r.s("range"), dayMonth).atYear(today.getYear());
            if (from.isAfter(today)) from = from.minusYears(1);
            if (!r.s("range").isEmpty() && !optionDay) from = LocalDate.parse(r.s("range"));
        } catch (RuntimeException ignored) {
        }
        long t0 = ActivityApi.millis(from), t1 = ActivityApi.millis(optionDay ? from.plusDays(1) : from.plusWeeks(1));
        Map<Store.User, double[]> sums = new HashMap<>(); // profit, stake, count
        if (options) {
            for (Store.OptionOrder o : st.optionOrders) {
                if (o.closed && o.simulation != Store.DEMO && o.closeTime >= t0 && o.closeTime < t1) add(sums, o.user, o.pl - o.fee, o.amount);
            }
        } else {
            for (Store.LeverOrder o : st.leverOrders) {
                if (o.closed && o.simulation != Store.DEMO && o.closeTime >= t0 && o.closeTime < t1) add(sums, o.user, o.pl - o.fee, o.margin);
            }
        }
        List<Map.Entry<Store.User, double[]>> rows = new ArrayList<>(sums.entrySet());
        rows.sort((a, b) -> Double.compare(b.getValue()[0], a.getValue()[0]));
        List<Object> list = new ArrayList<>();
        Object mine = null;
        for (int i = 0; i < rows.size(); i++) {
            Store.User u = rows.get(i).getKey();
            Map<String, Object> row = row(i + 1, u, rows.get(i).getValue(), u == r.user);
            if (u == r.user) mine = row;
            if (i < 50) list.add(row);
        }
        if (mine == null && r.user != null) mine = row(0, r.user, new double[3], true);
        return m("joinCount", (long) rows.size(), "countryName", "", "dateList", dates, "rankingList", list, "myRanking", mine,
                "shareUrl", r.user == null ? "" : promo.shareUrl(r.user), "shareDesc", "See who traded best " + (optionDay ? "today" : "this week"),
                "currentDate", optionDay ? current.format(dayMonth) : current.toString(), "emptyDesc", "No settled trades yet", "symbol", "$", "isLimit", "0",
                "profitAmt", Math.round(rows.isEmpty() ? 0 : rows.get(0).getValue()[0]));
    }

    private static void add(Map<Store.User, double[]> sums, Store.User u, double profit, double stake) {
        double[] v = sums.computeIfAbsent(u, k -> new double[3]);
        v[0] += profit;
        v[1] += stake;
        v[2]++;
    }

    private static Map<String, Object> row(int rank, Store.User u, double[] v, boolean me) {
        return m("rank", rank, "head", u.avatar, "nickName", u.nickName, "precent", v[1] > 0 ? money(v[0] / v[1] * 100) + "%" : "0.00%",
                "profitNum", Math.round(v[0]), "nationalFlag", "", "countryName", "", "tradeCount", (int) v[2],
                "mobileMask", PromoApi.mask(u.name()), "profitAmount", money(v[0]), "me", me ? 1 : 0);
    }

    // ---- screenshot share: the user's invite link; a few shares a day

    static final int SHARES_PER_DAY = 5;

    private Object share(StubServer.Req r) {
        Store.User u = r.user();
        String key = "share:" + ActivityApi.today() + ":";
        int n = 0;
        while (u.claimed.contains(key + n)) n++;
        boolean limit = n >= SHARES_PER_DAY;
        if (!limit) u.claimed.add(key + n);
        return m("shareUrl", promo.shareUrl(u), "shareDesc", "Trade with me: sign up with my link", "isLimit", limit ? "1" : "0");
    }
}
