/*
 * Stand-in for the app's server: the personal-manager chat (which manager serves the user, the
 * manager's card and hours, the do-not-disturb switch, deposit cards), the complaint types and
 * the empty history (the app sends no complaint), and service ratings. The chat itself runs through the OpenIM stand-in,
 * which pulls here what the manager's side sends the user (managerSends: text, picture, cards, recalls).
 */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    /** What the managers sent each user (by uuid), oldest first, as OpenIM messages. */
    private final Map<String, List<JsonObject>> sent = new HashMap<>();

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
        s.route(this::pull, "/im/msg/pull");
    }

    /**
     * The user's manager sends this message (OpenIM's form): contentType 101 with content, 102 with picture (a file, kept
     * here and sent as its address), 110 with customElem (data as text or object), or 111 with the clientMsgID of an
     * earlier message, which recalls it. Answers the message's clientMsgID (the one given, else a new one).
     */
    String managerSends(Store.User u, String json) {
        JsonObject msg = JsonParser.parseString(json).getAsJsonObject();
        int type = msg.has("contentType") ? msg.get("contentType").getAsInt() : 0;
        JsonObject custom = msg.has("customElem") ? msg.getAsJsonObject("customElem") : null;
        if (type != 101 && type != 102 && type != 110 && type != 111 || type == 110 && (custom == null || !custom.has("data")))
            throw new StubServer.Fail("10035", "Not a message the manager sends: " + json);
        List<JsonObject> list = sent.computeIfAbsent(u.uuid, k -> new ArrayList<>());
        String content = msg.has("content") ? msg.get("content").getAsString() : "";
        if (type == 101 && content.isEmpty()) throw new StubServer.Fail("10035", "A text message needs its content");
        if (type == 111 && (list.stream().noneMatch(x -> x.get("clientMsgID").getAsString().equals(content))
                || list.stream().anyMatch(x -> x.get("contentType").getAsInt() == 111 && x.get("content").getAsString().equals(content))))
            throw new StubServer.Fail("10035", "No message " + content + " to recall");
        if (type == 110 && custom.get("data").isJsonObject()) custom.addProperty("data", custom.get("data").toString());
        if (type == 102) {
            String url = s.baseUrl() + "/h5/uploads/im_" + st.id() + ".png";
            try {
                st.pictures.put(url, Files.readAllBytes(Paths.get(msg.has("picture") ? msg.remove("picture").getAsString() : "")));
            } catch (IOException e) {
                throw new StubServer.Fail("10035", "A picture message needs its picture file");
            }
            JsonObject picture = new JsonObject();
            picture.addProperty("url", url);
            JsonObject elem = new JsonObject();
            elem.add("sourcePicture", picture);
            elem.add("snapshotPicture", picture);
            msg.add("pictureElem", elem);
        }
        String[] mg = managerOf(u);
        if (!msg.has("clientMsgID")) msg.addProperty("clientMsgID", "cs" + st.id());
        msg.addProperty("sendID", mg[0]);
        msg.addProperty("recvID", "u" + u.uuid);
        msg.addProperty("senderNickname", mg[1]);
        msg.addProperty("createTime", System.currentTimeMillis());
        msg.addProperty("sendTime", System.currentTimeMillis());
        msg.addProperty("status", 2);
        list.add(msg);
        st.notifyAll();
        return msg.get("clientMsgID").getAsString();
    }

    /** The OpenIM stand-in's pull: the messages sent to the user from the seq-th on, waiting up to 20 s for one. */
    private Object pull(StubServer.Req r) {
        List<JsonObject> list = sent.computeIfAbsent(r.user().uuid, k -> new ArrayList<>());
        int seq = Math.max(0, r.i("seq", 0));
        long end = System.currentTimeMillis() + 20_000;
        try {
            while (list.size() <= seq && System.currentTimeMillis() < end) st.wait(Math.max(1, end - System.currentTimeMillis())); // lets go of the store meanwhile
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return new ArrayList<>(list.subList(Math.min(seq, list.size()), list.size()));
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
                "zaloLink", s.baseUrl() + "/h5/zalo/zalo-" + mg[0] + ".html",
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
                    "type", "1", "activityLink", "bkfxgo://cashin?packageId=" + g[0], "expireTimestamp", String.valueOf(u.regTime + 7 * 86400_000L - System.currentTimeMillis())));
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
