/*
 * Stand-in for the app's server: the tracking points the server asks the app to relay to its
 * analytics (registration, first trade). Each is offered until the app confirms it: pushed once
 * over the user's quote connection ("fbs"), and listed by the poll.
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.m;
import static stub.server.StubServer.money;

class TrackingApi {
    private final StubServer s;
    private final Store st;

    TrackingApi(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.route(r -> r.user == null ? new ArrayList<>() : pending(r.user), "/news/api/startup/fbs/bp/list/v2");
        s.route(this::confirm, "/news/api/startup/fbs/bp/confirm/v2");
    }

    /** The user's points not yet confirmed, from what the user has done. */
    List<Map<String, Object>> pending(Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (st) {
            long base = Long.parseLong(u.uuid) * 10;
            add(out, u, m("id", base + 1, "key", "complete_registration", "value", "", "fbKey", "fb_mobile_complete_registration", "fbPlatform", "android"));
            for (Store.OptionOrder o : st.optionOrders) {
                if (o.user != u) continue;
                add(out, u, m("id", base + 2, "key", "first_trade", "value", money(o.amount), "fbKey", "", "fbPlatform", ""));
                break;
            }
        }
        return out;
    }

    private static void add(List<Map<String, Object>> out, Store.User u, Map<String, Object> point) {
        if (!u.settings.containsKey("bp.confirmed." + point.get("id"))) out.add(point);
    }

    private Object confirm(StubServer.Req r) {
        Store.User u = r.user();
        List<String> done = new ArrayList<>();
        synchronized (st) {
            for (String id : r.s("orderIds").split(",")) {
                if (id.trim().isEmpty()) continue;
                u.settings.put("bp.confirmed." + id.trim(), "1");
                done.add(id.trim());
            }
        }
        if (done.isEmpty()) throw new StubServer.Fail("10035", "orderIds is empty");
        return String.join(",", done);
    }

    /** Each new point goes once over the user's quote connection; the poll offers it until confirmed. */
    void push() {
        List<Store.User> users;
        synchronized (st) {
            users = new ArrayList<>(st.users.values());
        }
        for (Store.User u : users) {
            for (Map<String, Object> point : pending(u)) {
                String key = "bp.pushed." + point.get("id");
                if (!u.settings.containsKey(key) && s.feed.sendEvent(u.uuid, "fbs", point)) {
                    synchronized (st) {
                        u.settings.put(key, "1");
                    }
                }
            }
        }
    }
}
