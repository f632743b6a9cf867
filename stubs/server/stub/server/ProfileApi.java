/*
 * Stand-in for the app's server: identity documents - picture uploads, proof of identity (POI),
 * proof of residence (POR), source of funds (SOF) with signature, the other-documents list - and the
 * personal details saved by the "about you" form. Uploads and submissions are kept per user in
 * Store; a submitted document stays under review (no reviewer here) until the user deletes it.
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.m;
import static stub.server.StubServer.money;

class ProfileApi {
    /** picType: 1 identity, 2 residence, 3 source of funds. Document status: 0 none, 1 under review. */
    static final int POI = 1, POR = 2, SOF = 3;
    /** Document kinds per picType: cardType, name, needs a back side, description. */
    static final Object[][] KINDS = {
            {POI, 1, "Passport", 0, "The photo page"}, {POI, 2, "ID card", 1, "Front and back"}, {POI, 3, "Driving licence", 1, "Front and back"},
            {POR, 11, "Utility bill", 0, "From the last three months"}, {POR, 12, "Bank statement", 0, "From the last three months"},
            {SOF, 21, "Salary slip", 0, "Your latest payslip"}, {SOF, 22, "Bank statement", 0, "Showing the deposited funds"},
            {SOF, 23, "Tax return", 0, "Your latest tax return"}};

    private final StubServer s;

    ProfileApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.route(r -> docs(r.user(), r.i("picType", 0), 0).size(), "/user/profile/check/commit/num");
        s.route(this::upload, "/user/profile/upload", "/app/cashOut/upload", "/app/cashOut/philippines/bank/upload");
        s.route(r -> supportPics(r.i("type", POI)), "/user/profile/poipor/supportPics");
        s.route(this::poiPor, "/user/profile/poipor/select");
        s.route(this::submit, "/user/profile/poipor/update");
        s.route(this::delete, "/user/profile/sof/delete");
        s.route(r -> {
            List<Map<String, Object>> d = docs(r.user(), SOF, r.i("type", 0));
            return d.isEmpty() ? null : sofDetail(d.get(d.size() - 1));
        }, "/user/profile/sof/select");
        s.route(r -> sofAll(r.user()), "/user/profile/sof/select/all");
        s.route(this::others, "/user/profile/other/select");
        s.route(r -> basic(r.user()), "/user/profile/select/basicprofile");
    }

    /** The user's submitted documents of a picType (and cardType when not 0). */
    static List<Map<String, Object>> docs(Store.User u, int picType, int cardType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : u.documents) {
            if ((picType == 0 || (Integer) d.get("picType") == picType) && (cardType == 0 || (Integer) d.get("cardType") == cardType)) out.add(d);
        }
        return out;
    }

    static Object[] kind(int cardType) {
        for (Object[] k : KINDS) if ((Integer) k[1] == cardType) return k;
        throw new StubServer.Fail("50010", "Unknown document kind " + cardType);
    }

    private static List<Object> supportPics(int picType) {
        List<Object> out = new ArrayList<>();
        for (Object[] k : KINDS) {
            if ((Integer) k[0] != picType) continue;
            out.add(kindJson(k));
        }
        return out;
    }

    private static Map<String, Object> kindJson(Object[] k) {
        return m("cardType", k[1], "name", k[2], "desc", k[4], "back", k[3], "width", 1600, "height", 1000, "icon", "");
    }

    /** A picture sent as base64: kept by name, answered with the address the app sends back on submit. */
    private Object upload(StubServer.Req r) {
        Store.User u = r.user();
        String data = r.s("baseStr");
        if (data.isEmpty() && !r.s("file").startsWith("file:")) throw new StubServer.Fail("50011", "No picture received");
        byte[] bytes;
        try {
            bytes = data.isEmpty() ? r.files.get("file") : java.util.Base64.getDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new StubServer.Fail("50011", "No picture received");
        }
        String suffix = r.s("sufix", "jpg").replaceAll("[^A-Za-z0-9]", "");
        String pic = s.baseUrl() + "/h5/uploads/" + u.uuid + "_" + s.store.id() + "." + (suffix.isEmpty() ? "jpg" : suffix);
        u.uploads.put(pic, data.isEmpty() ? r.s("file") : data.length() * 3 / 4 + " bytes");
        s.store.pictures.put(pic, bytes);
        return r.path.contains("philippines") ? pic : m("pic", pic, "hideSampleView", false, "tipMessage", "");
    }

    private void checkPic(Store.User u, String pic, String what) {
        if (pic.isEmpty() || "null".equals(pic)) throw new StubServer.Fail("50012", "Upload the " + what + " first");
        if (!u.uploads.containsKey(pic)) throw new StubServer.Fail("50013", "The " + what + " was not uploaded here");
    }

    private Object submit(StubServer.Req r) {
        Store.User u = r.user();
        int picType = r.i("picType", POI), cardType = r.i("cardType", 0);
        Object[] k = kind(cardType);
        if ((Integer) k[0] != picType) throw new StubServer.Fail("50010", k[2] + " is not a document of this step");
        checkPic(u, r.s("cardPic1"), "picture");
        if ((Integer) k[3] == 1) checkPic(u, r.s("cardPic2"), "back side");
        if (picType == SOF && r.s("signPath").isEmpty() && !u.profile.containsKey("signature"))
            throw new StubServer.Fail("50014", "Sign the declaration first");
        Map<String, Object> d = null;
        for (Map<String, Object> x : docs(u, picType, cardType)) if (x.get("picId").equals(r.s("picId"))) d = x;
        if (d == null) {
            d = m("picId", String.valueOf(s.store.id()), "picType", picType, "cardType", cardType);
            u.documents.add(d);
        }
        d.put("cardPic1", r.s("cardPic1"));
        d.put("cardPic2", r.s("cardPic2"));
        d.put("cardPic3", r.s("cardPic3"));
        d.put("sourceOfEntry", r.s("sourceOfEntry"));
        d.put("status", 1);
        d.put("uploadTime", System.currentTimeMillis());
        if (!r.s("signPath").isEmpty()) u.profile.put("signature", r.s("signPath"));
        u.profile.put(picType == POI ? "poi" : picType == POR ? "por" : "sof", d.get("picId"));
        return d.get("picId");
    }

    private Object delete(StubServer.Req r) {
        Store.User u = r.user();
        for (Map<String, Object> d : docs(u, 0, 0)) {
            if (!d.get("picId").equals(r.s("picId"))) continue;
            u.documents.remove(d);
            int picType = (Integer) d.get("picType");
            if (docs(u, picType, 0).isEmpty()) u.profile.remove(picType == POI ? "poi" : picType == POR ? "por" : "sof");
            return r.s("picId");
        }
        throw new StubServer.Fail("50015", "Unknown document " + r.s("picId"));
    }

    private static String statusText(Map<String, Object> d) {
        return d == null ? "Not uploaded" : "Under review";
    }

    private Object poiPor(StubServer.Req r) {
        Store.User u = r.user();
        int type = r.i("type", POI);
        List<Map<String, Object>> d = docs(u, type, r.i("cardType", 0));
        Map<String, Object> last = d.isEmpty() ? null : d.get(d.size() - 1);
        return m("status", last == null ? 0 : (Integer) last.get("status"), "statusText", statusText(last),
                "cardType", last == null ? "" : String.valueOf(last.get("cardType")), "cardPic1", last == null ? "" : last.get("cardPic1"),
                "cardPic2", last == null ? "" : last.get("cardPic2"), "picUploadTime", last == null ? "" : String.valueOf(last.get("uploadTime")),
                "picApproveTime", "", "cardFailReason", "", "supportPics", supportPics(type));
    }

    private static Map<String, Object> sofDetail(Map<String, Object> d) {
        Object[] k = kind((Integer) d.get("cardType"));
        return m("picId", d.get("picId"), "status", d.get("status"), "statusText", statusText(d), "cardType", d.get("cardType"),
                "cardTypeName", k[2], "cardTypeDesc", k[4], "cardFailReason", "", "picApproveTime", "",
                "picUploadTime", String.valueOf(d.get("uploadTime")), "picAmount", "",
                "cardPic1", d.get("cardPic1"), "cardPic2", d.get("cardPic2"), "cardPic3", d.get("cardPic3"));
    }

    private Object sofAll(Store.User u) {
        double paid = 0, unpaid = 0;
        for (Store.Deposit d : s.store.deposits) {
            if (d.user != u) continue;
            if ("0".equals(d.status)) unpaid += d.amount;
            else paid += d.amount;
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : docs(u, SOF, 0)) list.add(sofDetail(d));
        String name = aboutName(u);
        return m("userName", name.isEmpty() ? u.nickName : name, "rechargeAmt", money(paid), "unAmt", money(unpaid),
                "sofAmt", money(paid), "signPath", u.profile.getOrDefault("signature", ""), "supportPics", supportPics(SOF),
                "picListModels", list);
    }

    static String aboutName(Store.User u) {
        Object about = u.profile.get("aboutYou");
        return about instanceof Map ? (((Map<?, ?>) about).get("firstName") + " " + ((Map<?, ?>) about).get("lastName")).replace("null", "").trim() : "";
    }

    /** The documents page: identity, residence and funds, each with the user's state. */
    private Object others(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        String[] names = {"", "Proof of identity", "Proof of residence", "Source of funds"};
        for (int t = POI; t <= SOF; t++) {
            List<Map<String, Object>> d = docs(u, t, 0);
            Map<String, Object> last = d.isEmpty() ? null : d.get(d.size() - 1);
            Object pic = null;
            if (last != null) {
                pic = kindJson(kind((Integer) last.get("cardType")));
            }
            // documentType: the kind sent in (the card type its review is asked by), as picTypeModel carries it
            list.add(m("documentName", names[t], "documentType", last == null ? 0 : last.get("cardType"), "picType", t, "picTypeModel", pic,
                    "status", last == null ? 0 : (Integer) last.get("status"), "statusText", statusText(last)));
        }
        return m("title", "Documents", "documentListModels", list);
    }

    /** The details saved by the "about you" form (update/basicprofile). */
    private Object basic(Store.User u) {
        Object about = u.profile.get("aboutYou");
        Map<String, Object> out = m("aboutYouStatus", about == null ? "0" : "1", "canModify", about != null, "ayUiVersion", "1");
        if (about instanceof Map) {
            for (String k : new String[]{"firstName", "middleName", "lastName", "gender", "birthday", "countryId", "countryName", "city",
                    "address", "zipCode", "nationalityId", "official", "officialText", "usCitizen", "usTaxId", "idNumber"}) {
                Object v = ((Map<?, ?>) about).get(k);
                if (v != null) out.put(k, v);
            }
            for (String[] c : UserApi.COUNTRIES) if (c[1].equals(out.get("nationalityId"))) out.put("nationalityName", c[2]);
        }
        // the economic answers in question order: the picked option's text under its question
        List<Object> answers = new ArrayList<>();
        Object saved = about instanceof Map ? ((Map<?, ?>) about).get("queAndValue") : null;
        if (saved != null) {
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(String.valueOf(saved)).getAsJsonArray()) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                for (String[] q : UserApi.ECONOMIC) {
                    for (int i = 2; i < q.length; i++) {
                        if (q[0].equals(o.get("queId").getAsString()) && o.has("queValue") && (q[0] + (i - 1)).equals(o.get("queValue").getAsString()))
                            answers.add(m("text", q[i], "hint", q[1]));
                    }
                }
            }
        }
        out.put("economicModelList", answers);
        return out;
    }
}
