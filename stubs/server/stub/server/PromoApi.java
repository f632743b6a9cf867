/*
 * Stand-in for the app's server: the clear-barrier contest (daily and weekly stages), inviting
 * friends (invite links, each friend's tasks and their rewards) and loss compensation, each worked
 * out from the users' own trades and kept in Store; every reward is claimed once.
 */
package stub.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.server.StubServer.m;
import static stub.server.StubServer.money;

class PromoApi {
    private final StubServer s;
    private final Store st;
    private final ActivityApi act;

    PromoApi(StubServer s, ActivityApi act) {
        this.s = s;
        this.st = s.store;
        this.act = act;
    }

    void register() {
        s.route(this::barrierDay, "/activity/clearBarrier/day");
        s.route(this::barrierDayReward, "/activity/clearBarrier/receive/reward/day");
        s.route(this::barrierTotal, "/activity/clearBarrier/total");
        s.route(this::barrierReward, "/activity/clearBarrier/receive/reward");
        s.route(r -> m("dayRed", dayClaimable(r.user()) ? 1 : 0, "totalRed", totalClaimable(r.user()) ? 1 : 0),
                "/activity/clearBarrier/getUnclaimed");
        s.route(r -> {
            Matcher mt = Pattern.compile("inviteCode(?:=|%3D)(\\d+)").matcher(r.s("referrerUrl"));
            if (mt.find() && st.users.containsKey(mt.group(1))) st.referrals.put(r.deviceId(), st.users.get(mt.group(1)));
            return r.user == null ? null : r.user.uuid;
        }, "/news/api/startup/install/data");
        s.route(this::inviteIndex, "/activity/friend/invites/index");
        s.route(this::inviteList, "/activity/friend/invites/list");
        s.route(r -> inviteTasks(r.user(), guest(r.user(), r.s("guestUserId")), true), "/activity/friend/invites/task/list");
        s.route(r -> {
            Store.User u = r.user();
            return m("totalAmount", money(earned(u, false)), "taskList", u.inviter == null ? new ArrayList<>() : inviteTasks(u.inviter, u, false));
        }, "/activity/friend/invites/guest/task/list");
        s.route(this::inviteRewardRecords, "/activity/friend/invites/reward/record/list");
        s.route(this::inviteAddReward, "/activity/friend/invites/add/reward");
        s.route(this::invitePush, "/activity/friend/invites/send/invite/push");
        s.route(this::lossOverview, "/activity/earn/guarantee");
        s.route(this::lossTab, "/activity/loss/compensate/tab");
        s.route(this::lossRecords, "/activity/loss/compensate/record");
        s.route(this::lossTip, "/activity/loss/compensate/tip");
        s.route(this::entrance, "/activity/entrance/v4");
    }

    // ---- clear barrier: a contest level per trade volume; daily stages and weekly stages

    /** Daily stages: trade amount of the day (real and credit), reward. Scaled by the level. */
    static final double[][] DAY_STAGES = {{50, 1}, {200, 3}, {1000, 10}};
    /** Weekly stages: trade amount, trade count, normal reward, advanced reward (needs a deposit). */
    static final double[][] WEEK_STAGES = {{300, 5, 3, 6}, {1500, 15, 10, 20}, {5000, 40, 30, 60}};
    static final double RECHARGE_RULE = 50;

    /** The contest level: 1 to 4 by last week's real trade amount. */
    private int level(Store.User u) {
        LocalDate start = ActivityApi.weekStart();
        double last = act.trades(u, ActivityApi.millis(start.minusDays(7)), ActivityApi.millis(start))[1];
        return last >= 5000 ? 4 : last >= 1500 ? 3 : last >= 300 ? 2 : 1;
    }

    private List<Object> dayModels(Store.User u, LocalDate day) {
        int level = level(u);
        double amount = act.trades(u, ActivityApi.millis(day), ActivityApi.millis(day.plusDays(1)))[1];
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < DAY_STAGES.length; i++) {
            double rule = DAY_STAGES[i][0] * level;
            boolean claimed = u.claimed.contains("barrier:day:" + day + ":" + (i + 1));
            list.add(m("stage", i + 1, "stageRule", rule, "stageReward", money(DAY_STAGES[i][1] * level),
                    "content", "Trade $" + money(rule) + " today", "status", claimed ? 2 : amount >= rule ? 1 : 0));
        }
        return list;
    }

    private boolean dayClaimable(Store.User u) {
        for (Object o : dayModels(u, LocalDate.now(ZoneId.systemDefault()))) if (Integer.valueOf(1).equals(((Map<?, ?>) o).get("status"))) return true;
        return false;
    }

    private Object barrierDay(StubServer.Req r) {
        Store.User u = r.user();
        LocalDate day = LocalDate.now(ZoneId.systemDefault());
        return m("id", day.toEpochDay(), "amount", act.trades(u, ActivityApi.millis(day), ActivityApi.millis(day.plusDays(1)))[1],
                "symbol", "$", "barrierLevel", level(u), "models", dayModels(u, day),
                "startTime", day + " 00:00:00", "endTime", day + " 23:59:59");
    }

    private Object barrierDayReward(StubServer.Req r) {
        Store.User u = r.user();
        LocalDate day = LocalDate.ofEpochDay(r.i("id", -1));
        if (!day.equals(LocalDate.now(ZoneId.systemDefault()))) throw new StubServer.Fail("40012", "This day's contest is over");
        int stage = r.i("stage", 0);
        if (stage < 1 || stage > DAY_STAGES.length) throw new StubServer.Fail("40013", "Unknown stage");
        Map<?, ?> model = (Map<?, ?>) dayModels(u, day).get(stage - 1);
        if (Integer.valueOf(2).equals(model.get("status"))) throw new StubServer.Fail("40008", "This reward is already claimed");
        if (!Integer.valueOf(1).equals(model.get("status"))) throw new StubServer.Fail("40010", "Reach the stage's trade amount first");
        u.claimed.add("barrier:day:" + day + ":" + stage);
        double reward = Double.parseDouble((String) model.get("stageReward"));
        st.change(u, Store.EWALLET, reward, 36, "Clear-barrier day stage " + stage, null);
        return money(reward);
    }

    private double weekRecharge(Store.User u, LocalDate start) {
        double sum = 0;
        for (Store.Deposit d : st.deposits) {
            if (d.user == u && !"0".equals(d.status) && d.time >= ActivityApi.millis(start)) sum += d.amount;
        }
        return sum;
    }

    /** Weekly stages of one level: status "0" running, "1" claimable, "2" claimed. */
    private List<Map<String, Object>> weekTasks(Store.User u, int level) {
        LocalDate start = ActivityApi.weekStart();
        double[] t = act.trades(u, ActivityApi.millis(start), ActivityApi.millis(start.plusDays(7)));
        boolean recharged = weekRecharge(u, start) >= RECHARGE_RULE;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < WEEK_STAGES.length; i++) {
            double amountRule = WEEK_STAGES[i][0] * level;
            int numRule = (int) WEEK_STAGES[i][1];
            boolean done = t[1] >= amountRule && t[0] >= numRule;
            String key = "barrier:week:" + start + ":" + level + ":" + (i + 1);
            String status = u.claimed.contains(key) ? "2" : done ? "1" : "0";
            String high = u.claimed.contains(key + ":high") ? "2" : done && recharged ? "1" : "0";
            list.add(m("id", level + "-" + (i + 1), "idx", String.valueOf(i + 1), "bright", done ? "2" : i == 0 || t[1] > 0 ? "1" : "0",
                    "tradeAmountRule", money(amountRule), "tradeAmount", money(Math.min(t[1], amountRule)),
                    "tradeNumRule", String.valueOf(numRule), "tradeNum", (int) Math.min(t[0], numRule), "sort", i + 1,
                    "status", status, "highStatus", high,
                    "reward", money(WEEK_STAGES[i][2] * level), "highReward", money(WEEK_STAGES[i][3] * level)));
        }
        return list;
    }

    private boolean totalClaimable(Store.User u) {
        for (Map<String, Object> t : weekTasks(u, level(u))) if ("1".equals(t.get("status")) || "1".equals(t.get("highStatus"))) return true;
        return false;
    }

    private Object barrierTotal(StubServer.Req r) {
        Store.User u = r.user();
        int level = r.i("barrierLevel", 0) > 0 ? Math.min(4, r.i("barrierLevel", 1)) : level(u);
        LocalDate start = ActivityApi.weekStart();
        double[] t = act.trades(u, ActivityApi.millis(start), ActivityApi.millis(start.plusDays(7)));
        return m("totalTradeAmount", t[1], "totalTradeNum", (int) t[0], "rechargeAmountRule", RECHARGE_RULE,
                "rechargeAmount", weekRecharge(u, start), "endTime", ActivityApi.millis(start.plusDays(7)) - 1, "symbol", "$",
                "barrierLevel", level, "status", level == level(u) ? 1 : 0, "tasks", weekTasks(u, level));
    }

    private Object barrierReward(StubServer.Req r) {
        Store.User u = r.user();
        String[] id = r.s("id").split("-");
        boolean high = "1".equals(r.s("isHigh"));
        int level, stage;
        try {
            level = Integer.parseInt(id[0]);
            stage = Integer.parseInt(id[1]);
        } catch (RuntimeException e) {
            throw new StubServer.Fail("40013", "Unknown stage " + r.s("id"));
        }
        if (level != level(u)) throw new StubServer.Fail("40014", "You are not in this level's contest");
        Map<String, Object> t = weekTasks(u, level).get(Math.max(0, Math.min(stage, WEEK_STAGES.length) - 1));
        String status = (String) t.get(high ? "highStatus" : "status");
        if ("2".equals(status)) throw new StubServer.Fail("40008", "This reward is already claimed");
        if (!"1".equals(status)) throw new StubServer.Fail("40010", high ? "Finish the stage and deposit $" + money(RECHARGE_RULE) + " this week first" : "Finish the stage first");
        u.claimed.add("barrier:week:" + ActivityApi.weekStart() + ":" + level + ":" + stage + (high ? ":high" : ""));
        double reward = Double.parseDouble((String) t.get(high ? "highReward" : "reward"));
        st.change(u, Store.EWALLET, reward, 36, "Clear-barrier week stage " + stage + (high ? " (advanced)" : ""), null);
        return money(reward);
    }

    // ---- invite friends: host tasks on each invited friend, guest tasks for the friend

    /** Task type, text, host reward, guest reward, the link its "To do" opens. Type 1 register, 2 first trade, 3 trade volume. */
    static final Object[][] INVITE_TASKS = {{1, "Your friend signs up", 2.0, 1.0, ""}, {2, "Your friend places a real trade", 5.0, 2.0, "bkfxgo://trade?simulation=0"},
            {3, "Your friend trades $100 in total", 10.0, 5.0, "bkfxgo://trade?simulation=0"}};

    String shareUrl(Store.User u) {
        return s.baseUrl() + "/h5/invite.html?inviteCode=" + u.uuid;
    }

    private Store.User guest(Store.User host, String uuid) {
        Store.User g = st.users.get(uuid);
        if (g == null || g.inviter != host) throw new StubServer.Fail("40015", "This user is not one of your invited friends");
        return g;
    }

    private List<Store.User> friends(Store.User host) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : st.users.values()) if (u.inviter == host) out.add(u);
        return out;
    }

    private boolean taskDone(Store.User guest, int type) {
        if (type == 1) return true;
        double[] t = act.trades(guest, 0, Long.MAX_VALUE);
        return type == 2 ? t[1] > 0 : t[1] >= 100;
    }

    /** The tasks on one friend, seen by the host (host rewards) or by the friend (guest rewards). */
    private List<Object> inviteTasks(Store.User host, Store.User guest, boolean forHost) {
        List<Object> list = new ArrayList<>();
        double volume = act.trades(guest, 0, Long.MAX_VALUE)[1];
        for (Object[] t : INVITE_TASKS) {
            int type = (Integer) t[0];
            String id = guest.uuid + "-" + type;
            String key = "invite:" + (forHost ? "host:" : "guest:") + id;
            Store.User owner = forHost ? host : guest;
            boolean done = taskDone(guest, type), claimed = owner.claimed.contains(key);
            double reward = (Double) t[forHost ? 2 : 3];
            list.add(m("id", id, "taskId", id, "taskType", type, "content", t[1], "status", claimed ? 2 : done ? 1 : 0,
                    "taskAmount", type == 3 ? money(Math.min(volume, 100)) : "", "fullAmount", type == 3 ? "100.00" : "",
                    "giveAmount", money(reward), "expireDate", "", "finishDateTime", "", "finishTime", 0L, "protocol", t[4],
                    "guestUserId", guest.uuid));
        }
        return list;
    }

    /** Rewards paid (claimed) or waiting (done, not claimed) to a user as host or guest. */
    private double earned(Store.User u, boolean waiting) {
        double sum = 0;
        List<Object[]> pairs = new ArrayList<>();
        for (Store.User g : friends(u)) pairs.add(new Object[]{g, true});
        if (u.inviter != null) pairs.add(new Object[]{u, false});
        for (Object[] p : pairs) {
            Store.User g = (Store.User) p[0];
            boolean host = (Boolean) p[1];
            for (Object o : inviteTasks(host ? u : g.inviter, g, host)) {
                Map<?, ?> t = (Map<?, ?>) o;
                int status = (Integer) t.get("status");
                if (waiting ? status == 1 : status == 2) sum += Double.parseDouble((String) t.get("giveAmount"));
            }
        }
        return sum;
    }

    private Object inviteIndex(StubServer.Req r) {
        Store.User u = r.user();
        double max = 0;
        for (Object[] t : INVITE_TASKS) max += (Double) t[2];
        return m("black", false, "guest", u.inviter != null, "totalCount", friends(u).size(), "maxGiveAmount", money(max),
                "symbol", "$", "totalAmount", money(earned(u, false)), "ruleDetailUrl", s.baseUrl() + "/h5/invite_rule.html",
                "shareUrl", shareUrl(u), "totalGuestAmount", money(earned(u, false)),
                "taskList", u.inviter == null ? new ArrayList<>() : inviteTasks(u.inviter, u, false));
    }

    private Object inviteList(StubServer.Req r) {
        Store.User u = r.user();
        String filter = r.s("status");
        List<Object> all = new ArrayList<>();
        int waiting = 0;
        double total = 0;
        for (Store.User g : friends(u)) {
            List<Object> tasks = inviteTasks(u, g, true);
            double give = 0, wait = 0;
            boolean open = false;
            for (Object o : tasks) {
                Map<?, ?> t = (Map<?, ?>) o;
                double v = Double.parseDouble((String) t.get("giveAmount"));
                int status = (Integer) t.get("status");
                if (status == 2) give += v;
                if (status == 1) wait += v;
                if (status != 2) open = true;
            }
            total += give;
            if (wait > 0) waiting++;
            // status filter: 1 friends with rewards to claim, 2 friends with every task claimed
            if ("1".equals(filter) && wait == 0 || "2".equals(filter) && open) continue;
            boolean reminded = u.claimed.contains("invite:push:" + g.uuid + ":" + ActivityApi.today());
            all.add(m("uuid", g.uuid, "username", mask(g.name()), "registerTime", String.valueOf(g.regTime), "createTime", String.valueOf(g.regTime),
                    "giveAmount", money(give), "waitAmount", money(wait), "headUrl", g.avatar, "remindBtn", open && !reminded ? 1 : 0,
                    "taskList", tasks));
        }
        return m("totalCount", friends(u).size(), "waitCount", waiting, "totalAmount", money(total), "symbol", "$",
                "friendList", TradeApi.page(all, r));
    }

    static String mask(String name) {
        int at = name.indexOf('@');
        if (at > 2) return name.substring(0, 2) + "***" + name.substring(at);
        return name.length() > 4 ? name.substring(0, 2) + "****" + name.substring(name.length() - 2) : name;
    }

    private Object inviteRewardRecords(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> all = new ArrayList<>();
        for (Store.User g : friends(u)) {
            for (Object o : inviteTasks(u, g, true)) if (Integer.valueOf(2).equals(((Map<?, ?>) o).get("status"))) all.add(o);
        }
        if (u.inviter != null) {
            for (Object o : inviteTasks(u.inviter, u, false)) if (Integer.valueOf(2).equals(((Map<?, ?>) o).get("status"))) all.add(o);
        }
        return m("totalAmount", money(earned(u, false)), "taskList", TradeApi.page(all, r));
    }

    private Object inviteAddReward(StubServer.Req r) {
        Store.User u = r.user();
        boolean host = !"0".equals(r.s("isHost"));
        String taskId = r.s("taskId");
        int dash = taskId.lastIndexOf('-');
        if (dash < 0) throw new StubServer.Fail("40013", "Unknown task " + taskId);
        Store.User g = host ? guest(u, taskId.substring(0, dash)) : u;
        if (!host && (u.inviter == null || !taskId.startsWith(u.uuid + "-"))) throw new StubServer.Fail("40013", "Unknown task " + taskId);
        for (Object o : inviteTasks(host ? u : u.inviter, g, host)) {
            Map<?, ?> t = (Map<?, ?>) o;
            if (!taskId.equals(t.get("taskId"))) continue;
            int status = (Integer) t.get("status");
            if (status == 2) throw new StubServer.Fail("40008", "This reward is already claimed");
            if (status != 1) throw new StubServer.Fail("40010", "The task is not finished yet");
            u.claimed.add("invite:" + (host ? "host:" : "guest:") + taskId);
            st.change(u, Store.EWALLET, Double.parseDouble((String) t.get("giveAmount")), 37, "Invite reward: " + t.get("content"), null);
            return taskId;
        }
        throw new StubServer.Fail("40013", "Unknown task " + taskId);
    }

    private Object invitePush(StubServer.Req r) {
        Store.User u = r.user();
        Store.User g = guest(u, r.s("guestUserId"));
        if (!u.claimed.add("invite:push:" + g.uuid + ":" + ActivityApi.today())) throw new StubServer.Fail("40016", "You already reminded this friend today");
        if (s.feed != null) s.feed.sendEvent(g.uuid, "information", m("title", "A reminder from " + u.nickName, "content", "Finish your tasks to earn rewards"));
        return g.uuid;
    }

    // ---- loss compensation (records are written by Store.compensateLoss when a trade settles)

    private Object lossOverview(StubServer.Req r) {
        Store.User u = r.user();
        int opt = 0, wp = 0;
        for (Store.OptionOrder o : st.optionOrders) if (o.user == u && o.simulation != Store.DEMO) opt++;
        for (Store.LeverOrder o : st.leverOrders) if (o.user == u && o.simulation != Store.DEMO) wp++;
        double sum = 0;
        for (Map<String, Object> rec : u.lossRecords) sum += Double.parseDouble((String) rec.get("compensateAmt"));
        return m("queAnswerList", List.of(
                        m("question", "Which trades are compensated?", "answer", "Your first " + Store.LOSS_COMP_NUM
                                + " losing trades with real or credit money in your first " + Store.LOSS_COMP_DAYS + " days.", "remark", ""),
                        m("question", "How much is paid back?", "answer", "The loss, up to $" + money(Store.LOSS_COMP_MAX) + " a trade, as credit.", "remark", "")),
                "maxCredit", money(Store.LOSS_COMP_MAX), "optTradeNum", String.valueOf(opt), "stayNum", String.valueOf(leftNum(u)),
                "sumCredit", money(sum), "symbol", "$", "wpTradeNum", String.valueOf(wp));
    }

    private int leftNum(Store.User u) {
        return st.lossCompOpen(u) ? Store.LOSS_COMP_NUM - u.lossRecords.size() : 0;
    }

    /** Stage 2 is the running compensation; stageStatus 1 once it is used up or over. */
    private Object lossTab(StubServer.Req r) {
        Store.User u = r.user();
        return m("maxCompensateAmt", money(Store.LOSS_COMP_MAX), "minRechargeAmt", "0.00", "num", String.valueOf(Store.LOSS_COMP_NUM),
                "stage", 2, "stageStatus", st.lossCompOpen(u) ? 0 : 1, "symbol", "$");
    }

    private Object lossRecords(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> recs = new ArrayList<>();
        for (Map<String, Object> rec : u.lossRecords) {
            Map<String, Object> c = new java.util.LinkedHashMap<>(rec);
            c.remove("shown");
            c.remove("orderNum");
            recs.add(c);
        }
        return m("leftNum", leftNum(u), "num", Store.LOSS_COMP_NUM, "records", recs, "stage", 2,
                "stageStatus", st.lossCompOpen(u) ? 0 : 1, "usedNum", u.lossRecords.size());
    }

    /** A notice for each compensation not yet shown, once. */
    private Object lossTip(StubServer.Req r) {
        Store.User u = r.user();
        for (Map<String, Object> rec : u.lossRecords) {
            if (Boolean.TRUE.equals(rec.get("shown"))) continue;
            rec.put("shown", true);
            return m("tip", true, "title", "Loss compensated", "message", "Your loss on " + rec.get("contract") + " was paid back: $"
                            + rec.get("compensateAmt") + " credit (" + leftNum(u) + " left)",
                    "button1", "OK", "button2", "View", "protocol", "earnGuarantee", "source", r.i("source", 0),
                    "stage", "2", "tipType", "1");
        }
        return m("tip", false, "source", r.i("source", 0), "stage", "2", "tipType", "0");
    }


    private Object entrance(StubServer.Req r) {
        Store.User u = r.user;
        List<Object> list = new ArrayList<>();
        list.add(entry("Novice tasks", 7, "noviceTask", u != null && act.unclaimedTasks(u) > 0, 1));
        list.add(entry("Lucky draw", 11, "luckyDraw", u != null && act.chancesOf(u) > 0, 2));
        // the entry opens the invite page only as "friendInvite" (the app's host and guest links look it up by that)
        list.add(entry("Invite friends", 14, "friendInvite", u != null && earned(u, true) > 0, 3));
        list.add(entry("Loss compensation", 15, "earnGuarantee", false, 4));
        list.add(entry("Trade ranking", 16, "tradeRank", false, 5));
        list.add(entry("Clear barrier", 17, "tradeUpgrade", u != null && (dayClaimable(u) || totalClaimable(u)), 6));
        list.add(entry("Trade rewards", 18, "tradeReward", false, 7));
        list.add(entry("VIP cards", 19, "userCard", false, 8));
        list.add(entry("Leverage ranking", 20, "leverageRank", false, 9));
        list.add(entry("Recharge benefits", 8, "tradeRechargeGIft", false, 10));
        list.add(webEntry("Dollar game", s.baseUrl() + "/activity/dollar.html", 7));
        boolean signedToday = u != null && u.signDays.contains(ActivityApi.today());
        double reward = act.signReward(u != null ? u : new Store.User(), st.signVersion);
        return m("activityListModels", list, "lossCompensateStatusModel", m("over", u == null || !st.lossCompOpen(u)),
                "signStatus", m("closeSign", false, "signV", st.signVersion, "bubbleShowValue", signedToday ? "" : "$" + money(reward),
                        "rewardAmount", money(reward), "symbol", "$", "currency", "USD", "isRed", u != null && !signedToday ? 1 : 0));
    }

    /** An entry the app opens as a web page (type 1), in landscape (orientation 0). */
    private static Object webEntry(String name, String link, int sort) {
        return m("activeName", name, "activeType", 12, "clickPoint", "dollar_click", "icon", "", "link", link,
                "orientation", 0, "otherRed", 0, "showPoint", "dollar_show", "sort", sort, "type", 1, "unRed", 0);
    }

    private static Object entry(String name, int activeType, String link, boolean red, int sort) {
        return m("activeName", name, "activeType", activeType, "clickPoint", link + "_click", "icon", "", "link", "bkfxgo://" + link,
                "orientation", 1, "otherRed", 0, "showPoint", link + "_show", "sort", sort, "type", 0, "unRed", red ? 1 : 0);
    }
}
