/*
 * Stand-in for the app's server: daily check-in, novice tasks, the lucky draw, profit rankings and
 * e-wallet credit records, each computed from what the user has done here.
 */
package stub.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.m;
import static stub.server.StubServer.money;

class ActivityApi {
    static final double[] SIGN_REWARDS = {1, 1, 2, 2, 3, 3, 5};
    private final StubServer s;
    private final Store st;

    ActivityApi(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.route(r -> signDays(r.user()), "/user/sign/list");
        s.route(this::signAddV1, "/user/sign/add");
        s.route(r -> signList(r.user()), "/user/sign/list/v4");
        s.route(this::signAdd, "/user/sign/add/v4");
        s.route(r -> signWeek(r.user()), "/user/sign/list/v2");
        s.route(this::signAddV2, "/user/sign/add/v2");
        s.route(r -> signTasks(r.user), "/user/sign/list/v3");
        s.route(this::signAddV3, "/user/sign/add/v3");
        s.route(r -> stageTasks(r.user()), "/activity/trade/stage/task/list");
        s.route(r -> receiveStages(r.user(), r.s("taskId")), "/activity/trade/stage/task/receive");
        s.route(r -> receiveStages(r.user(), null), "/activity/trade/stage/task/receive/all");
        s.route(r -> tasks(r.user()), "/activity/novice/task/list/v2");
        s.route(this::receiveTasks, "/activity/novice/task/receive/v2");
        s.route(r -> money(unclaimedTasks(r.user())), "/activity/novice/task/get/unReward");
        s.route(r -> r.user().claimed.add("login") ? "1" : "0", "/activity/novice/task/update/login/task");
        s.route(r -> luckyHome(r.user()), "/activity/luckydraw/home");
        s.route(this::luckyRun, "/activity/luckydraw/run");
        s.route(r -> m("num", String.valueOf(chancesOf(r.user()))), "/activity/luckydraw/chance/count");
        s.route(r -> rankDates(), "/news/api/billboard/option/profit/rank/date");
        s.route(this::rankList, "/news/api/billboard/option/profit/rank/list");
        s.route(this::ewalletRecords, "/user/ewallet/record/list");

        s.route(r -> m("tipType", r.user().profile.isEmpty() && r.d("checkValue", 0) > 1000 ? 1 : 0),
                "/user/level/v2/check/trade", "/user/level/v2/check/limit");
        s.route(r -> FundsApi.paid(st, r.user()) ? null : m("title", "Make your first deposit",
                "content", "Your real account balance is $" + money(r.user().account(Store.REAL).balance), "button", "Deposit"),
                "/news/api/startup/not/recharge/guide/tip");
        // source 0 is the deposit button: a deposit asks for the payer's details itself (10052 in FundsApi.pay)
        // a reminder, not a nag: once a day for each page that asks (the app sends nothing back on "Later"); on the withdrawal page (source 3)
        // "Complete" opens the profile form, the app's path aboutYou
        s.route(r -> m("tip", r.user().profile.isEmpty() && r.i("source", 0) != 0
                        && r.user().settings.putIfAbsent("seen.profileTip:" + r.i("source", 0) + ":" + today(), "1") == null,
                "message", "Complete your profile to unlock withdrawals",
                "button1", "Later", "button2", "Complete", "source", r.i("source", 0), "tipType", "1",
                "protocol", r.i("source", 0) == 3 ? "aboutYou" : ""),
                "/user/info/profileNoVerifyTip");
        // a switch to a suspended product (its isStop) asks the user to confirm
        s.route(r -> {
            Market.Product p = s.market.find(r.s("contract"));
            if (p == null) throw new StubServer.Fail("30050", "Unknown product " + r.s("contract"));
            // the app asks this at the tour's asset step: a signed-in account is sent its guide info then (act 10), for the tour without a popup
            if (r.user != null && s.feed != null) {
                r.user.settings.put("tourGuide", "1");
                s.feed.sendEvent(r.user.uuid, "act", m("actType", 10, "body", ""));
            }
            return m("tip", p.stopped(), "message", p.stopped() ? p.name + " is suspended for now" : "");
        }, "/app/option/exchange/trade/suspended/bounced");
        s.route(r -> {
            r.user().settings.put("tradeMode", r.s("tradeType", "1"));
            return r.i("tradeType", 1);
        }, "/user/survey/trade/mode/update");
        s.route(r -> {
            for (int i = st.optionOrders.size() - 1; i >= 0; i--) {
                Store.OptionOrder o = st.optionOrders.get(i);
                if (o.closed && o.pl > 0) return m("text", o.user.nickName + " earned $" + money(o.pl - o.fee) + " on " + o.code, "protocol", "");
            }
            return null;
        }, "/app/trade/common/broadcast/tip");
        s.route(r -> {
            Store.User u = r.user();
            // what is free of the credit after the margin its open leverage orders use (the account's free margin)
            double free = new UserApi(s).free(u, Store.EWALLET);
            return m("canUseAmt", money(free), "totalAmt", money(u.account(Store.EWALLET).balance),
                    "text", "Credit available: $" + money(free));
        }, "/user/ewallet/get/have/limit");
        s.route(r -> m("popFrameType", r.user == null ? 3 : 0, "registerGiveAmt", money(Store.REGISTER_CREDIT),
                "registerGuide", r.user == null ? 1 : 0, "symbol", "$"), "/app/visitor/register/guide");
        s.route(r -> socialMedia(), "/api/banner/social/media/list");
        s.route(r -> m("currency", "USD", "symbol", "$", "investAmount", "100",
                "hotSymbols", String.join(",", s.market.products.keySet())), "/api/banner/data/trade211");
        s.route(r -> pushSwitches(r.user()), "/user/push/switch/list");
        s.route(r -> {
            Store.User u = r.user();
            String code = r.s("code");
            u.settings.put("push." + code, r.s("status", "0"));
            return m("code", code, "status", u.settings.get("push." + code));
        }, "/user/push/switch/switching");
        s.route(r -> m("type", 1, "show", "1".equals(r.user().settings.get("push.TRANSACTION")), "desc", "Turn on trade notices"),
                "/user/push/switch/show/window");
        s.route(r -> {
            Store.User u = r.user();
            u.settings.put("marginRatio", r.s("ratio", "50"));
            return u.settings.get("marginRatio");
        }, "/user/marginratio/logOff");
    }

    private Object pushSwitches(Store.User u) {
        List<Object> list = new ArrayList<>();
        // status 0 is on (the app's switch shows checked for 0), 1 is off
        String[][] kinds = {{"TRANSACTION", "Trade notices", "When a trade opens or settles"}, {"QUOTATION", "Price alerts", "When a price moves"},
                {"ACCOUNT", "Account notices", "Deposits, withdrawals and security"}, {"ACTIVITY", "Promotions", "Offers and events"},
                {"IM", "Personal manager", "Messages from your personal manager"}};
        for (String[] k : kinds) {
            list.add(m("code", k[0], "name", k[1], "desc", k[2], "status", "1".equals(u.settings.get("push." + k[0])) ? 1 : 0));
        }
        return m("marginRatio", Integer.parseInt(u.settings.getOrDefault("marginRatio", "50")), "marginRatioArray", "30,50,80,100",
                "switchList", list);
    }

    static LocalDate todayDate() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    static String today() {
        return todayDate().toString();
    }

    private Object signList(Store.User u) {
        List<Object> tasks = new ArrayList<>();
        int signed = u.signDays.size();
        boolean todayDone = u.signDays.contains(today());
        // the next day open to a check-in: today, or tomorrow once today is checked in
        LocalDate next = todayDate().plusDays(todayDone ? 1 : 0);
        for (int i = 0; i < SIGN_REWARDS.length; i++) {
            int status = i < signed ? 2 : (i == signed && !todayDone ? 1 : 0); // 2 checked in, 1 claimable today, 0 to come
            tasks.add(m("taskId", i + 1, "node", i + 1, "signDay", String.valueOf(i + 1), "reward", money(SIGN_REWARDS[i]),
                    "rewardStr", money(SIGN_REWARDS[i]), "status", status, "isDefault", i == (todayDone ? signed - 1 : signed) ? 1 : 0,
                    "signDate", i < signed ? new ArrayList<>(u.signDays).get(i) : next.plusDays(i - signed).toString(),
                    "source", "sign", "protocol", ""));
        }
        double total = 0;
        for (int i = 0; i < Math.min(signed, SIGN_REWARDS.length); i++) total += SIGN_REWARDS[i];
        return m("tasks", tasks, "allTask", tasks, "totalSignNum", signed, "totalReward", money(total),
                "todayReward", signed < SIGN_REWARDS.length ? money(SIGN_REWARDS[Math.min(signed, SIGN_REWARDS.length - 1)]) : "0.00");
    }

    private Object signAdd(StubServer.Req r) {
        Store.User u = r.user();
        if (u.signDays.contains(today())) throw new StubServer.Fail("40008", "Already checked in today");
        if (u.signDays.size() >= SIGN_REWARDS.length) throw new StubServer.Fail("40009", "All check-in rewards are claimed");
        double reward = signReward(u, 4);
        u.signDays.add(today());
        st.change(u, Store.EWALLET, reward, 31, "Check-in reward", null);
        return null;
    }

    /** What a check-in today pays the user in sign version v (1-4; in 4 nothing once its days are all claimed). */
    double signReward(Store.User u, int v) {
        int streak = streak(u) + 1;
        if (v == 1) return SIGN_REWARDS[(streak - 1) % SIGN_REWARDS.length] + (streak == 5 ? STREAK_BONUS[0] : streak == 10 ? STREAK_BONUS[1] : 0);
        if (v == 2) return SIGN_REWARDS[todayDate().getDayOfWeek().getValue() - 1];
        if (v == 3) return Double.parseDouble(DAY_TASKS[0][3]);
        return u.signDays.size() < SIGN_REWARDS.length ? SIGN_REWARDS[u.signDays.size()] : 0;
    }

    // ---- the day list (v1): consecutive days, bonuses on the fifth and tenth

    /** Days checked in without a gap, up to today (or yesterday while today is still open). */
    private static int streak(Store.User u) {
        LocalDate d = todayDate();
        if (!u.signDays.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        while (u.signDays.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private Object signDays(Store.User u) {
        LocalDate today = todayDate();
        boolean done = u.signDays.contains(today.toString());
        int streak = streak(u), trades = (int) trades(u, today, 1)[0];
        List<Object> tasks = new ArrayList<>();
        tasks.add(m("sort", 1, "name", "Check in today", "link", ""));
        tasks.add(m("sort", 2, "name", "Place " + DAILY_ORDERS + " trade today", "link", "bkfxgo://quickTrade"));
        return m("signDay", u.signDays.size(), "continuousDay", streak,
                "status", done ? 3 : 1, "countdownTime", done ? millis(today.plusDays(1)) - System.currentTimeMillis() : 0,
                "connectedFive", "Day 5 in a row: $" + money(STREAK_BONUS[0]), "connectedTen", "Day 10 in a row: $" + money(STREAK_BONUS[1]),
                "missedSignStatus", streak == 0 && !u.signDays.isEmpty(), "explainLink", s.baseUrl() + "/h5/checkin/rules.html",
                "taskModel", m("completedValue", (done ? 1 : 0) + Math.min(trades, DAILY_ORDERS), "totalSum", 1 + DAILY_ORDERS, "taskInfo", tasks));
    }

    static final double[] STREAK_BONUS = {5, 10};

    private Object signAddV1(StubServer.Req r) {
        Store.User u = r.user();
        String today = today();
        if (u.signDays.contains(today)) throw new StubServer.Fail("40008", "Already checked in today");
        double reward = signReward(u, 1);
        u.signDays.add(today);
        int streak = streak(u);
        st.change(u, Store.EWALLET, reward, 31, "Check-in reward", null);
        return m("type", 2, "titleContent", "Checked in", "subtitleContent", "Day " + streak + " in a row", "amount", money(reward),
                "promptContent", "Checked in " + streak + (streak == 1 ? " day" : " days") + " in a row", "countdownTime", 0,
                "bottomContent", "Come back tomorrow to keep your streak", "buttonName", "Deposit", "buttonProtocol", "cashin",
                "strength", "", "rechargeAmount", "", "sendAmount", "", "packageId", "");
    }

    // ---- weekly check-in (v2): a day is signed once its trades reach the daily count

    static final int DAILY_ORDERS = 1;

    static LocalDate weekStart() {
        LocalDate d = todayDate();
        return d.minusDays(d.getDayOfWeek().getValue() - 1);
    }

    static long millis(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    double[] trades(Store.User u, LocalDate from, int days) {
        return trades(u, millis(from), millis(from.plusDays(days)));
    }

    /** Orders (all accounts) and real trade amount of the user from one time to another. */
    double[] trades(Store.User u, long from, long to) {
        double[] t = new double[2];
        for (Store.Order o : st.orders()) {
            if (o.user != u || o.createTime < from || o.createTime >= to) continue;
            t[0]++;
            if (o.simulation != Store.DEMO) t[1] += o.stake();
        }
        return t;
    }

    private static String reduce(int day) {
        return day == 2 || day == 6 ? "10" : "";
    }

    private Object signWeek(Store.User u) {
        LocalDate start = weekStart(), today = todayDate();
        int todayIndex = (int) (today.toEpochDay() - start.toEpochDay()), signed = 0, orders = 0;
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = start.plusDays(i);
            int n = (int) trades(u, d, 1)[0];
            boolean done = u.signDays.contains(d.toString());
            if (done) signed++;
            orders += Math.min(n, DAILY_ORDERS);
            days.add(m("reduceProportion", reduce(i), "rewardAmount", money(SIGN_REWARDS[i]), "missed", i < todayIndex && !done,
                    "currTradeDate", today.toString(), "signDate", d.toString(), "taskDone", n >= DAILY_ORDERS, "completeOrderNum", n,
                    "taskOrderNum", DAILY_ORDERS, "completeStatus", done ? 1 : 0, "dayNum", i + 1, "weekNum", weekNum(u)));
        }
        double total = 0;
        for (double r : SIGN_REWARDS) total += r;
        return m("symbol", "$", "currency", u.currency, "dayNum", todayIndex + 1, "currTradeDate", today.toString(), "closeSign", false,
                "week", m("nextReduceProportion", signed > 0 ? String.valueOf(signed * 5) : "", "nextRewardAmt", money(total),
                        "nextWeekFirstDate", start.plusDays(7).toString(), "taskDone", signed == 7, "completeOrderNum", orders,
                        "taskOrderNum", 7 * DAILY_ORDERS, "endDate", start.plusDays(6).toString(), "startDate", start.toString(),
                        "weekNum", weekNum(u)),
                "days", days);
    }

    private static int weekNum(Store.User u) {
        LocalDate reg = java.time.Instant.ofEpochMilli(u.regTime).atZone(ZoneId.systemDefault()).toLocalDate();
        return (int) ((weekStart().toEpochDay() - reg.minusDays(reg.getDayOfWeek().getValue() - 1).toEpochDay()) / 7) + 1;
    }

    private Object signAddV2(StubServer.Req r) {
        Store.User u = r.user();
        LocalDate today = todayDate();
        if (u.signDays.contains(today.toString())) throw new StubServer.Fail("40008", "Already checked in today");
        if (trades(u, today, 1)[0] < DAILY_ORDERS)
            throw new StubServer.Fail("40011", "Place " + DAILY_ORDERS + " trade today to check in");
        int i = (int) (today.toEpochDay() - weekStart().toEpochDay());
        double reward = signReward(u, 2);
        u.signDays.add(today.toString());
        st.change(u, Store.EWALLET, reward, 31, "Check-in reward", null);
        return m("closeSign", false, "rewardAmount", money(reward), "reduceProportion", reduce(i),
                "nextRewardAmount", i < 6 ? money(SIGN_REWARDS[i + 1]) : "0.00", "symbol", "$", "currency", u.currency,
                "bottomContent", "Checked in " + signedThisWeek(u) + " of 7 days this week");
    }

    private long signedThisWeek(Store.User u) {
        LocalDate start = weekStart();
        return u.signDays.stream().filter(d -> LocalDate.parse(d).toEpochDay() >= start.toEpochDay()).count();
    }

    // ---- daily tasks (v3): check in, trade count, trade amount; each claimed once a day

    /** Task id, type (1 check-in, 2 trade count, 3 trade amount), condition, reward. */
    static final String[][] DAY_TASKS = {{"1", "1", "1", "1"}, {"2", "2", "3", "2"}, {"3", "3", "100", "3"}};

    private Object signTasks(Store.User u) {
        LocalDate today = todayDate();
        List<Object> tasks = new ArrayList<>();
        for (String[] t : DAY_TASKS) {
            double done = u == null ? 0 : dayProgress(u, t);
            boolean claimed = u != null && u.claimed.contains("day:" + today + ":" + t[0]);
            int status = u == null ? 0 : claimed ? 2 : "1".equals(t[1]) ? 3 : done >= Double.parseDouble(t[2]) ? 1 : 3;
            tasks.add(m("taskId", t[0], "taskType", Integer.parseInt(t[1]), "status", status, "condition", t[2],
                    "completeNum", "3".equals(t[1]) ? money(done) : String.valueOf((int) done),
                    "completeText", claimed ? "Done today" : "", "completeTime", claimed ? today.toString() : "",
                    "isDefault", "1".equals(t[0]) ? 1 : 0, "sort", Integer.parseInt(t[0]), "reward", money(Double.parseDouble(t[3])),
                    "rewardType", 2));
        }
        return m("symbol", "$", "startTime", today + " 00:00:00", "endTime", today + " 23:59:59",
                "touristText", u == null ? "Log in to check in and earn rewards" : "", "tasks", tasks);
    }

    private double dayProgress(Store.User u, String[] t) {
        LocalDate today = todayDate();
        if ("1".equals(t[1])) return u.signDays.contains(today.toString()) ? 1 : 0;
        double[] tr = trades(u, today, 1);
        return "2".equals(t[1]) ? tr[0] : tr[1];
    }

    private Object signAddV3(StubServer.Req r) {
        Store.User u = r.user();
        String today = today();
        for (String[] t : DAY_TASKS) {
            if (!t[0].equals(r.s("taskId"))) continue;
            if (u.claimed.contains("day:" + today + ":" + t[0])) throw new StubServer.Fail("40008", "Already claimed today");
            if (!"1".equals(t[1]) && dayProgress(u, t) < Double.parseDouble(t[2])) throw new StubServer.Fail("40010", "The task is not finished yet");
            u.claimed.add("day:" + today + ":" + t[0]);
            if ("1".equals(t[1])) u.signDays.add(today);
            st.change(u, Store.EWALLET, Double.parseDouble(t[3]), 31, "Daily task reward", null);
            return m("reward", money(Double.parseDouble(t[3])), "rewardType", 2, "symbol", "$", "taskNo", t[0], "extraReward", "0.00",
                    "nextRewardText", "Come back tomorrow for more");
        }
        throw new StubServer.Fail("40012", "No such task");
    }

    // ---- trade reward stages of the current week, from the user's real trade amount

    static final double[][] STAGES = {{100, 1, 0}, {500, 3, 0}, {2000, 10, 2}, {5000, 20, 5}, {10000, 50, 10}};

    /** 0 locked, 1 the stage in progress, 2 claimed, 3 claimable, 4 expired. */
    private int stageStatus(Store.User u, int i, double volume) {
        if (u.claimed.contains("stage:" + weekStart() + ":" + (i + 1))) return 2;
        if (volume >= STAGES[i][0]) return 3;
        return i == 0 || volume >= STAGES[i - 1][0] ? 1 : 0;
    }

    private Object stageTasks(Store.User u) {
        LocalDate start = weekStart();
        double volume = trades(u, start, 7)[1];
        List<Map<String, Object>> list = new ArrayList<>();
        int claimable = 0, firstOpen = -1;
        double amount = 0;
        for (int i = 0; i < STAGES.length; i++) {
            int status = stageStatus(u, i, volume), n = 0;
            if (status == 3) {
                claimable++;
                amount += STAGES[i][1] + STAGES[i][2];
            }
            if (firstOpen < 0 && status != 2) firstOpen = i;
            for (Store.User o : st.users.values()) if (o.claimed.contains("stage:" + start + ":" + (i + 1))) n++;
            list.add(m("taskId", String.valueOf(i + 1), "taskNo", String.valueOf(i + 1), "condition", money(STAGES[i][0]),
                    "tradeAmt", money(volume), "reward", money(STAGES[i][1]), "extraReward", money(STAGES[i][2]),
                    "status", status, "receiveNum", n, "isDefault", 0));
        }
        list.get(Math.max(firstOpen, 0)).put("isDefault", 1);
        return m("taskList", list, "claimableCount", claimable, "claimableAmount", money(amount), "currencySymbol", "$",
                "startTime", millis(start), "endTime", millis(start.plusDays(7)) - 1);
    }

    /** Claims one stage (taskId) or, with null, every claimable stage. */
    private Object receiveStages(Store.User u, String taskId) {
        LocalDate start = weekStart();
        double volume = trades(u, start, 7)[1];
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < STAGES.length; i++) {
            if (taskId != null && !taskId.equals(String.valueOf(i + 1))) continue;
            if (stageStatus(u, i, volume) != 3) continue;
            u.claimed.add("stage:" + start + ":" + (i + 1));
            st.change(u, Store.EWALLET, STAGES[i][1] + STAGES[i][2], 34, "Trade reward stage " + (i + 1), null);
            out.add(m("reward", money(STAGES[i][1]), "extraReward", money(STAGES[i][2]), "symbol", "$", "taskNo", String.valueOf(i + 1),
                    "rewardType", 2));
        }
        if (out.isEmpty()) throw new StubServer.Fail("40010", "No finished stage to claim");
        return taskId == null ? out : out.get(0);
    }

    // ---- novice tasks: each done from the user's own records

    private List<Object[]> taskDefs(Store.User u) {
        boolean demoTrade = false, realTrade = false, topUp = false;
        for (Store.OptionOrder o : st.optionOrders) {
            if (o.user != u) continue;
            if (o.simulation == Store.DEMO) demoTrade = true;
            else realTrade = true;
        }
        for (Store.LeverOrder o : st.leverOrders) if (o.user == u) realTrade |= o.simulation != Store.DEMO;
        for (Store.Flow f : st.flows) if (f.user == u && f.type == 11 && f.amount != Store.DEMO_START) topUp = true;
        List<Object[]> defs = new ArrayList<>();
        defs.add(new Object[]{"1", "Log in to the app", 1.0, u.claimed.contains("login") || u.appToken != null, ""});
        defs.add(new Object[]{"2", "Place a demo trade", 2.0, demoTrade, "bkfxgo://trade?simulation=2"});
        defs.add(new Object[]{"3", "Top up the demo account", 1.0, topUp, "bkfxgo://trade?simulation=2"});
        defs.add(new Object[]{"4", "Place a real trade", 5.0, realTrade, "bkfxgo://trade?simulation=0"});
        return defs;
    }

    /** Tells the app over the quote connection (act 7) when one of the user's novice tasks is newly done. */
    void tasksDone(Store.User u) {
        boolean done = false;
        for (Object[] d : taskDefs(u)) done |= (Boolean) d[3] && u.settings.putIfAbsent("task.done:" + d[0], "1") == null;
        if (done && s.feed != null) s.feed.sendEvent(u.uuid, "act", m("actType", 7, "body", ""));
    }

    double unclaimedTasks(Store.User u) {
        double sum = 0;
        for (Object[] d : taskDefs(u)) if ((Boolean) d[3] && !u.claimed.contains("task" + d[0])) sum += (Double) d[2];
        return sum;
    }

    private Object tasks(Store.User u) {
        List<Object> items = new ArrayList<>();
        int open = 0;
        for (Object[] d : taskDefs(u)) {
            boolean done = (Boolean) d[3], claimed = u.claimed.contains("task" + d[0]);
            int status = claimed ? 2 : done ? 1 : 0;
            if (status == 1) open++;
            items.add(m("taskId", d[0], "name", d[1], "text1", d[1], "text2", "$" + money((Double) d[2]), "reward", money((Double) d[2]),
                    "rewardTypeName", "Credit", "status", status, "taskType", Integer.parseInt((String) d[0]), "type", 1,
                    "isCheck", false, "countdown", 0, "icon", "", "protocol", d[4]));
        }
        return m("tasks", items, "unCount", open, "unReward", money(unclaimedTasks(u)), "symbol", "$", "selectTaskId", "");
    }

    private Object receiveTasks(StubServer.Req r) {
        Store.User u = r.user();
        boolean all = "1".equals(r.s("allReceive"));
        String id = r.s("taskId");
        int n = 0;
        for (Object[] d : taskDefs(u)) {
            if (!(Boolean) d[3] || u.claimed.contains("task" + d[0]) || (!all && !d[0].equals(id))) continue;
            u.claimed.add("task" + d[0]);
            st.change(u, Store.EWALLET, (Double) d[2], 32, "Task reward: " + d[1], null);
            n++;
        }
        if (n == 0) throw new StubServer.Fail("40010", "No finished task to claim");
        return m("receiveCount", String.valueOf(n));
    }

    // ---- lucky draw: one chance per settled real or e-wallet trade, plus chances from chance tasks

    int chancesOf(Store.User u) {
        int trades = 0;
        for (Store.OptionOrder o : st.optionOrders) if (o.user == u && o.closed && o.simulation != Store.DEMO) trades++;
        int used = 0;
        for (String c : u.claimed) if (c.startsWith("draw")) used++;
        return Math.max(0, trades + u.bonusChances - used);
    }

    /** The eight prizes of the draw grid, each drawn with the weight beside it. */
    static final double[] PRIZES = {0.5, 1, 2, 3, 5, 8, 10, 20};
    static final int[] PRIZE_WEIGHTS = {30, 25, 15, 10, 8, 6, 4, 2};

    /** The quote connection's news of a chance earned (act 11); its body is the top prize the app's bubble offers. */
    static Map<String, Object> chanceEarned() {
        return m("actType", 11, "body", "$" + money(PRIZES[PRIZES.length - 1]));
    }

    DrawApi draw; // the streak rewards and chance tasks, for the draw page's red dots

    private Object luckyHome(Store.User u) {
        List<Object> prizes = new ArrayList<>();
        for (int i = 0; i < PRIZES.length; i++) prizes.add(m("id", String.valueOf(i + 1), "icon", "", "text", "$" + money(PRIZES[i])));
        Map<String, Object> home = m("count", String.valueOf(chancesOf(u)), "balance", money(u.account(Store.EWALLET).balance),
                "allModeBalance", money(u.account(Store.EWALLET).balance),
                "symbol", "$", "prizeListModels", prizes, "maxCredit", money(PRIZES[PRIZES.length - 1]), "startTime", 0L,
                "endTime", System.currentTimeMillis() + 7 * 86400_000L, "ruleUrl", s.baseUrl() + "/h5/luckydraw_rule.html");
        home.putAll(draw.ready(u));
        return home;
    }

    private Object luckyRun(StubServer.Req r) {
        Store.User u = r.user();
        if (chancesOf(u) <= 0) throw new StubServer.Fail("100007", "No draw chance left: settle a trade to earn one");
        int pick = new java.util.Random().nextInt(java.util.Arrays.stream(PRIZE_WEIGHTS).sum()), index = 0;
        while (pick >= PRIZE_WEIGHTS[index]) pick -= PRIZE_WEIGHTS[index++];
        double prize = PRIZES[index];
        String drawId = String.valueOf(st.id());
        u.claimed.add("draw" + drawId);
        u.chanceLog.stream().filter(c -> "0".equals(c.get("status"))).findFirst().ifPresent(c -> c.put("status", "1")); // the oldest unused chance
        st.change(u, Store.EWALLET, prize, 33, "Lucky draw prize", null);
        u.draws.add(m("id", drawId, "createTime", System.currentTimeMillis(), "day", today(), "giveAmt", money(prize)));
        return m("id", String.valueOf(index + 1), "title", "You won $" + money(prize), "giveAmt", money(prize), "type", "1",
                "button", "OK", "icon", "", "expireTime", 0L);
    }

    private Object rankDates() {
        long day = millis(todayDate());
        return m("dateList", List.of(day, day - 86400_000L), "todayTime", day, "ifTodayRank", true);
    }

    private Object rankList(StubServer.Req r) {
        Map<Store.User, Double> profit = new HashMap<>();
        for (Store.OptionOrder o : st.optionOrders) {
            if (o.closed && o.simulation != Store.DEMO) profit.merge(o.user, o.pl, Double::sum);
        }
        List<Map.Entry<Store.User, Double>> rows = new ArrayList<>(profit.entrySet());
        rows.sort(Map.Entry.<Store.User, Double>comparingByValue(Comparator.reverseOrder()));
        List<Object> list = new ArrayList<>();
        String mine = "-";
        for (int i = 0; i < rows.size(); i++) {
            Store.User u = rows.get(i).getKey();
            list.add(m("nickName", u.nickName, "avatar", u.avatar, "profit", money(rows.get(i).getValue())));
            if (u == r.user) mine = String.valueOf(i + 1);
        }
        Store.User me = r.user;
        return m("rankList", list, "myRanking", mine, "ifSelfRank", !"-".equals(mine), "nickName", me == null ? "" : me.nickName,
                "avatar", me == null ? "" : me.avatar, "profit", money(me == null ? 0 : profit.getOrDefault(me, 0.0)), "giveVoucher", "0");
    }

    private Object ewalletRecords(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> all = new ArrayList<>();
        boolean in = r.i("status", 0) != 4; // the history's e-wallet tabs: 0 credit received, 4 credit used
        double total = 0;
        for (int i = st.flows.size() - 1; i >= 0; i--) {
            Store.Flow f = st.flows.get(i);
            if (f.user == u && f.simulation == Store.EWALLET && f.amount > 0 == in) {
                all.add(m("amount", money(Math.abs(f.amount)), "createDate", String.valueOf(f.time), "typeDesc", f.desc, "type", f.type));
                total += Math.abs(f.amount);
            }
        }
        return m("symbol", "$", "amount", money(total), "amountNum", all.size(), "ewalletRecordModels", TradeApi.page(all, r));
    }

    /** The Me page's "follow us" rows (BrandInfo): the brand's pages, served by this stand-in. */
    private List<Object> socialMedia() {
        List<Object> out = new ArrayList<>();
        String[] names = {"Facebook", "Instagram", "YouTube"};
        for (int i = 0; i < names.length; i++) {
            out.add(m("name", names[i], "remark", "Follow us on " + names[i], "pointValue", String.valueOf(i + 1),
                    "logoUrl", s.baseUrl() + "/h5/social/" + names[i].toLowerCase() + ".png", "url", s.baseUrl() + "/h5/social/" + names[i].toLowerCase() + ".html"));
        }
        return out;
    }
}
