/*
 * Stand-in for the app's server: start-up configuration, countries, accounts (check, register,
 * log in, verification codes, new devices, passwords, profile) and the balances of the real, demo
 * and e-wallet accounts.
 */
package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.m;
import static stub.server.StubServer.money;

class UserApi {
    private final StubServer s;
    private final Store st;

    UserApi(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    /** Dial code, country id, name, currency. */
    static final String[][] COUNTRIES = {
            {"1", "1", "United States", "USD", "$", "US"},
            {"44", "44", "United Kingdom", "GBP", "£", "GB"},
            {"91", "91", "India", "INR", "₹", "IN"},
            {"84", "84", "Vietnam", "VND", "₫", "VN"},
            {"66", "66", "Thailand", "THB", "฿", "TH"},
            {"63", "63", "Philippines", "PHP", "₱", "PH"},
            {"886", "886", "Taiwan", "TWD", "NT$", "TW"},
            {"852", "852", "Hong Kong", "HKD", "HK$", "HK"},
            {"62", "62", "Indonesia", "IDR", "Rp", "ID"},
            {"60", "60", "Malaysia", "MYR", "RM", "MY"},
    };

    void register() {
        s.route(this::startupCommon, "/news/api/startup/common", "/news/api/startup/init/v4");
        s.route(this::record, "/user/report/info/common", "/app/firebase/push/open/notify", "/user/logOff/addQuestionnaire");
        s.route(r -> m("metadata", r.user == null ? "" : "uid=" + r.user.uuid), "/news/api/helpline/echat/click");
        s.route(this::version, "/news/api/startup/auto/update/version");
        s.route(r -> countries(), "/news/api/dict/country", "/news/api/dict/nationality");
        s.route(r -> st.find(phone(r)) == null ? 1 : 0, "/user/info/check/account/number/status");
        s.route(r -> m("emailLoginStatus", st.find(r.s("email")) == null ? 1 : 0), "/user/info/check/account/email/status");
        s.route(this::login, "/user/info/login", "/user/info/email/login", "/user/info/reLogin");
        s.route(r -> sendRegisterCode(r, "/user/info/send/regist/sms/v3".equals(r.path)),
                "/user/info/send/regist/sms", "/user/info/send/regist/sms/v3");
        s.route(this::checkCode, "/user/info/check/regist/sms", "/user/info/check/email/code");
        s.route(this::registerPhone, "/user/info/register/v2");
        s.route(this::registerEmail, "/user/info/email/register");
        s.route(r -> sendCode(r.s("email"), "email code", false), "/user/info/email/sendcode");
        s.route(r -> sendCode(phone(r), "new device", true), "/user/info/send/new/equipmen/sms");
        s.route(r -> sendCode(account(r), "password reset", true), "/user/info/send/updatePwd/code");
        s.route(r -> sendCode(r.s("username"), "set password", true), "/user/info/send/setPwd/email");
        s.route(this::equipmentLogin, "/user/info/check/equipment/login");
        s.route(this::updatePassword, "/user/info/update/password");
        s.route(this::settingPassword, "/user/info/setting/pwd/v2");
        s.route(r -> detail(r.user()), "/user/info/detail");
        s.route(r -> profile(r.user()), "/user/info/select/basicinfo");
        s.route(r -> {
            String nick = r.s("nickName");
            if (nick.isEmpty() || nick.length() > 30) throw new StubServer.Fail("10032", "Nickname must be 1 to 30 characters");
            return r.user().nickName = nick;
        }, "/user/info/update/nickName");
        s.route(r -> {
            if (!r.s("file").startsWith("file:")) throw new StubServer.Fail("10035", "Choose an image to upload");
            r.user().avatar = s.baseUrl() + "/h5/avatar/" + r.user().uuid + "_" + System.currentTimeMillis() + ".png";
            st.pictures.put(r.user().avatar, r.files.get("file"));
            return r.user().avatar;
        }, "/user/info/update/avatar");
        s.route(r -> {
            r.user().language = r.s("setLanguage", r.s("language", "en-US"));
            return m("languageObj", m("language", r.user().language));
        }, "/user/info/update/language");
        s.route(r -> m("isCheckCode", r.user == null || !r.user.devices.contains(r.deviceId()) ? 1 : 0),
                "/user/info/whether/check/code");
        s.route(r -> {
            if (!r.s("email").contains("@")) throw new StubServer.Fail("10035", "Email address is not valid");
            notTaken(r.s("email"), r.user());
            sendCode(r.s("email"), "add email", false);
            return "sent";
        }, "/user/info/insert/email/sendcode");
        s.route(this::insertEmail, "/user/info/insert/email", "/user/profile/update/email");
        s.route(this::bindMobile, "/user/info/binding/mobile/v2");
        s.route(r -> thirdPartyLogin(r, "google", r.s("idToken")), "/user/info/login/google");
        s.route(r -> thirdPartyLogin(r, "apple", r.s("appleId")), "/user/info/login/apple");
        s.route(r -> thirdPartyLogin(r, "fb", r.s("fbId")), "/user/info/login/fb");
        s.route(r -> {
            Store.User u = r.user();
            r.p.forEach((k, v) -> {
                if (k.equals("createType")) u.createType = r.i(k, u.createType);
                if (k.equals("stopPLType")) u.stopPLType = r.i(k, u.stopPLType);
                if (k.equals("plShowType")) u.plShowType = r.i(k, u.plShowType);
            });
            return tradeSetting(u);
        }, "/user/ext/wp/trade/setting");
        s.route(r -> tradeSetting(r.user()), "/user/ext/wp/trade/config");
        s.route(r -> r.user().registerAfterLead = -1, "/user/ext/register/lead/update");
        s.route(this::logOffConfirm, "/user/logOff/logOffConfirm");
        s.route(this::logOff, "/user/logOff/logOff");
        s.route(r -> List.of(m("id", "1", "logOffProblem", "I no longer need the account", "checkFlag", false, "other", 0),
                m("id", "2", "logOffProblem", "Other", "checkFlag", false, "other", 1)), "/user/logOff/getQuestionnaire");
        s.route(r -> levelHome(r.user()), "/user/level/v2/home");
        s.route(r -> levelNotices(r.user()), "/user/level/v2/notify/list");
        s.route(r -> economicQuestions(r.user()), "/user/profile/select/economicque");
        s.route(r -> {
            Store.User u = r.user();
            Map<String, Object> about = new java.util.LinkedHashMap<>(r.p);
            about.keySet().removeIf(k -> k.equals("appToken") || k.equals("tradeToken") || k.equals("t") || k.equals("auth"));
            u.profile.put("aboutYou", about);
            return m("isOptimalUser", 0, "isShowEmail", "1".equals(r.s("isShowEmail")) ? 1 : 0, "isReturnRechargePage", 0);
        }, "/user/profile/update/basicprofile");
        s.route(r -> interfaces(), "/interface/list");

        s.route(r -> accountInfo(r.user(), r.i("simulation", Store.REAL)), "/user/info/account/v2");
        s.route(r -> balance(r.user(), r.i("simulation", Store.REAL)), "/user/info/account/balance");
        s.route(r -> {
            Store.User u = r.user();
            return m("realFreeMargin", money(free(u, Store.REAL)), "demoFreeMargin", money(free(u, Store.DEMO)),
                    "ewalletFreeMargin", money(free(u, Store.EWALLET)), "showEwallet", true);
        }, "/user/info/free/margin/all");
        s.route(r -> tradeConfig(r), "/app/option/exchange/trade/user/simulation/v2", "/app/wp/exchange/trade/user/simulation/v2");
    }

    private static String phone(StubServer.Req r) {
        return r.s("username", r.s("mobileNum"));
    }

    private static String account(StubServer.Req r) {
        return !r.s("email").isEmpty() ? r.s("email") : phone(r);
    }

    private Store.User registered(String account) {
        Store.User u = st.find(account);
        if (u == null) throw new StubServer.Fail("10043", "Account not registered");
        return u;
    }

    private void notTaken(String account, Store.User self) {
        Store.User other = st.find(account);
        if (other != null && other != self)
            throw new StubServer.Fail("10006", "This " + (account.contains("@") ? "email" : "phone number") + " is already registered");
    }

    private void verify(String account, String code) {
        if (!st.checkCode(account, code)) throw new StubServer.Fail("10018", "The verification code is wrong or expired");
    }

    private Object record(StubServer.Req r) {
        return r.user == null ? null : r.user.uuid;
    }

    private Object startupCommon(StubServer.Req r) {
        Map<String, Object> quote = m("type", "1", "sort", "1".equals(s.feed.preferred) ? "1" : "2", "url", "", "k", s.feed.k());
        Map<String, Object> ws = m("type", "2", "sort", "1".equals(s.feed.preferred) ? "2" : "1",
                "url", "ws://" + StubServer.HOST + ":" + s.feed.wsPort() + "/quote", "k", s.feed.k());
        Map<String, Object> modules = m("appleLogin", 1, "appleRegister", 1, "emailLogin", 1, "emailRegister", 1,
                "fbLogin", 1, "fbRegister", 1, "googleLogin", 1, "googleRegister", 1, "openCashoutErrorLog", 0,
                "phoneLogin", 1, "phoneRegister", 1, "leveragePopUpSwitch", 0, "popUpSwitch", 0);
        Store.User u = r.user;
        return m(
                // start-up configuration (StartupConfigObj)
                "config", m("ip", StubServer.HOST, "port", s.feed.tcpPort(), "k", s.feed.k(), "show", false, "showImage", false,
                        "gameUrl", "", "image", "", "link", "", "title", "", "recommendAppUrl", ""),
                "quoConnMethods", List.of(quote, ws),
                "moduleSwitch", modules,
                "optionSort", "1",
                "period", "11,12,13,14,10,2", // the chart cycles by the codes the app and ChartApi know (CycleConfig)
                "creditDisclaimerUrl", s.baseUrl() + "/h5/credit_disclaimer.json", // Pages: the disclaimer by language
                "creditDisclaimerTime", 0,
                "captchaId", "",
                "verifyToolsType", 0,
                "wyDunModelType", 0,
                "emailWyDunModelType", 0,
                "pollRequestConfig", m("accountV2IntervalSec", 10, "copyOrderListIntervalSec", 10, "fbsBpListV2IntervalSec", 60),
                // common configuration (AppConfigInfo)
                "allTestType", "{}",
                "createType", u == null ? 1 : u.createType,
                "stopPLType", u == null ? 1 : u.stopPLType,
                "plShowType", u == null ? 1 : u.plShowType,
                "firstLeadRechargeTipAb", "0",
                "friendInviteSupport", 1,
                "minOptionAmount", 1,
                "rechargeTabShowAb", "0",
                "registerAfterLead", u == null ? -1 : u.registerAfterLead,
                "socialMediaList", new ArrayList<>(),
                "spreadType", "1",
                "tradeBalanceLackAb", "0",
                "loginType", 1, "registerType", 1, "verifyType", 1);
    }

    /** The newest published build when it is newer than the app's version code "v"; else no data. */
    private Object version(StubServer.Req r) {
        Store.Release rel = st.release;
        if (rel == null || rel.code <= r.i("v", 0)) return null;
        return m("v", rel.name, "isForcibly", rel.forced ? 1 : 0, "message", rel.notes);
    }

    private List<Object> countries() {
        List<Object> out = new ArrayList<>();
        for (String[] c : COUNTRIES) {
            out.add(m("code", c[0], "telCode", c[0], "areaCode", c[0], "countryId", c[1], "countryName", c[2], "cName", c[2],
                    "currency", c[3], "symbol", c[4], "nationalityId", c[1], "nationalityName", c[2],
                    "firstLetter", c[2].substring(0, 1), "pinyin", c[2], "hasGender", "0"));
        }
        return out;
    }

    private Object login(StubServer.Req r) {
        Store.User u = registered(account(r));
        if (u.password.isEmpty()) throw new StubServer.Fail("10105", "No password is set for this account; reset it to log in");
        if (!u.password.equals(r.p.get("password"))) throw new StubServer.Fail("10103", "Wrong password");
        st.login(u);
        boolean newDevice = !u.devices.contains(r.deviceId());
        if (newDevice) StubServer.log("new device " + r.deviceId() + " for " + u.name() + ": verification needed");
        return userJson(u, newDevice);
    }

    private Object equipmentLogin(StubServer.Req r) {
        String account = account(r);
        Store.User u = registered(account);
        if (!st.recentlyVerified(account)) throw new StubServer.Fail("10018", "Verify the code first");
        u.devices.add(r.deviceId());
        if (u.appToken == null) st.login(u);
        return u.uuid;
    }

    private Object thirdPartyLogin(StubServer.Req r, String provider, String id) {
        if (id.isEmpty()) throw new StubServer.Fail("10058", "Sign-in was not completed");
        String k = provider + ":" + id;
        Store.User u = st.thirdParty.get(k);
        if (u == null) {
            u = st.create("", "", "", "", r.deviceId(), true);
            if (!r.s("nickName").isEmpty()) u.nickName = r.s("nickName");
            st.thirdParty.put(k, u);
        }
        st.login(u);
        return userJson(u, !u.devices.contains(r.deviceId()));
    }

    private Object sendCode(String account, String purpose, boolean mustExist) {
        if (account.isEmpty()) throw new StubServer.Fail("10035", "Enter an email or a phone number");
        if (mustExist) registered(account);
        st.issueCode(account, purpose);
        return m("msg", "Code sent to " + account);
    }

    private Object sendRegisterCode(StubServer.Req r, boolean bind) {
        String phone = phone(r);
        if (phone.replaceAll("[^0-9]", "").length() < 5) throw new StubServer.Fail("10035", "Phone number is not valid");
        notTaken(phone, bind ? r.user : null);
        st.issueCode(phone, bind ? "bind mobile" : "register");
        return m("msg", "Code sent to +" + r.s("telCode") + " " + phone);
    }

    private Object checkCode(StubServer.Req r) {
        String account = account(r);
        verify(account, r.s("code"));
        Store.User u = st.find(account);
        if (u != null && !r.s("email").isEmpty()) u.emailActive = 1;
        return null;
    }

    private Object registerPhone(StubServer.Req r) {
        String phone = phone(r);
        notTaken(phone, null);
        if (!st.recentlyVerified(phone)) verify(phone, r.s("code"));
        passwordRule(r);
        Store.User u = st.create("", r.s("telCode"), phone, r.p.get("password"), r.deviceId(), "1".equals(r.s("regVoucher")));
        u.currency = r.s("currency", "USD");
        st.login(u);
        return userJson(u, false);
    }

    private Object registerEmail(StubServer.Req r) {
        String email = r.s("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new StubServer.Fail("10035", "Email address is not valid");
        notTaken(email, null);
        passwordRule(r);
        Store.User u = st.create(email, "", "", r.p.get("password"), r.deviceId(), true);
        st.login(u);
        return userJson(u, false);
    }

    private Object updatePassword(StubServer.Req r) {
        String account = account(r);
        Store.User u = registered(account);
        if (!st.recentlyVerified(account)) verify(account, r.s("code"));
        passwordRule(r);
        u.devices.add(r.deviceId());
        // a change from the user's own session keeps that session; a reset elsewhere (a forgotten
        // password, another phone) ends the open session as changed by password (00020) and logs in
        if (r.user != u) st.passwordChangedElsewhere(u, r.p.get("password"));
        else u.password = r.p.get("password");
        return userJson(u, false);
    }

    private Object settingPassword(StubServer.Req r) {
        String account = account(r);
        Store.User u = r.user != null ? r.user : st.find(account);
        if (u == null) throw new StubServer.Fail("00016", "Please log in first");
        if (r.user == null && !st.recentlyVerified(account)) throw new StubServer.Fail("10018", "Verify the code first");
        passwordRule(r);
        u.password = r.p.get("password");
        return tradeSetting(u);
    }

    /** The registration rule for a password the app sent (CryptoUtils.encrypt): 9 to 18 characters. */
    private static void passwordRule(StubServer.Req r) {
        if (r.s("password").isEmpty()) throw new StubServer.Fail("10031", "Enter a password");
        String plain;
        try {
            plain = new String(QuoteFeed.cipher(javax.crypto.Cipher.DECRYPT_MODE).doFinal(java.util.Base64.getDecoder().decode(r.s("password"))),
                    java.nio.charset.StandardCharsets.UTF_8).trim();
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            plain = "";
        }
        if (plain.length() < 9 || plain.length() > 18) throw new StubServer.Fail("10032", "Password must be 9-18 characters");
    }

    private Object insertEmail(StubServer.Req r) {
        Store.User u = r.user();
        String email = r.s("email");
        if (!r.s("code").isEmpty()) verify(email, r.s("code"));
        // a trusted device adds the email without a code (whether/check/code answers 0 there)
        if (r.s("code").isEmpty() && !u.devices.contains(r.deviceId()) && !st.recentlyVerified(email))
            throw new StubServer.Fail("10018", "Verify the code first");
        notTaken(email, u);
        u.email = email;
        u.emailActive = 1;
        return null;
    }

    private Object bindMobile(StubServer.Req r) {
        Store.User u = r.user();
        String phone = r.s("mobileNum");
        if (phone.replaceAll("[^0-9]", "").length() < 5) throw new StubServer.Fail("10035", "Phone number is not valid");
        notTaken(phone, u);
        // a trusted device binds without a code (whether/check/code answers 0 there)
        boolean needCode = !u.devices.contains(r.deviceId()) || !r.s("code").isEmpty();
        if (needCode) verify(phone, r.s("code"));
        u.mobile = phone;
        u.telCode = r.s("telCode");
        u.mobileBind = 1;
        return tradeSetting(u);
    }

    private Object logOffConfirm(StubServer.Req r) {
        Store.User u = r.user();
        int quick = 0, lever = 0;
        for (Store.User o : st.users.values()) {
            if (st.optionOrders.stream().anyMatch(x -> x.user == o)) quick++;
            if (st.leverOrders.stream().anyMatch(x -> x.user == o)) lever++;
        }
        List<Object> notes = new ArrayList<>();
        double real = u.account(Store.REAL).balance, credit = u.account(Store.EWALLET).balance;
        if (real > 0) notes.add(m("attentionTips", "Withdraw your real balance of $" + money(real) + " first", "sort", String.valueOf(notes.size() + 1)));
        if (credit > 0) notes.add(m("attentionTips", "Your credit of $" + money(credit) + " will be lost", "sort", String.valueOf(notes.size() + 1)));
        notes.add(m("attentionTips", "Your trade history and records will be deleted", "sort", String.valueOf(notes.size() + 1)));
        return m("registerTime", String.valueOf(u.regTime), "registerNum", String.valueOf(st.users.size()), "quickNum", String.valueOf(quick),
                "leverNum", String.valueOf(lever), "userLogOffModels", notes, "userRegisterDayNum", String.valueOf(days(u)), "applyInfo", null,
                "tips", "Closing account " + u.accountNum + " cannot be undone");
    }

    private Object logOff(StubServer.Req r) {
        Store.User u = r.user();
        if (u.account(Store.REAL).balance > 0) throw new StubServer.Fail("72027", "Withdraw the real balance before closing the account");
        long days = days(u);
        st.logout(u);
        st.users.remove(u.uuid);
        StubServer.log("account closed " + u.name());
        return m("userRegisterDayNum", String.valueOf(days));
    }

    private static long days(Store.User u) {
        return (System.currentTimeMillis() - u.regTime) / 86400_000L + 1;
    }

    private List<Object> interfaces() {
        List<Object> out = new ArrayList<>();
        out.add(m("countryCode", "DEFAULT", "mHost", s.baseUrl(), "qHost", s.baseUrl(), "statisHost", s.baseUrl()));
        for (String[] c : COUNTRIES) out.add(m("countryCode", c[5], "mHost", s.baseUrl(), "qHost", s.baseUrl(), "statisHost", s.baseUrl()));
        return out;
    }

    // ---- account level: reached when the user's deposits, real trade amount and count all meet it

    static final double[][] LEVELS = {{0, 0, 0}, {100, 200, 5}, {500, 1000, 20}, {2000, 5000, 50}, {10000, 20000, 100}, {50000, 100000, 200}};
    /** Privilege name and its value per level. */
    static final String[][] PRIVILEGES = {
            {"Daily withdrawals", "1", "1", "2", "3", "5", "10"},
            {"Lucky draw chances a day", "", "1", "1", "2", "3", "5"},
            {"Personal manager", "", "", "Yes", "Yes", "Yes", "Yes"}};

    /** Paid deposits, real trade amount, real trade count. */
    double[] totals(Store.User u) {
        double[] t = new double[3];
        for (Store.Deposit d : st.deposits) if (d.user == u && !"0".equals(d.status)) t[0] += d.amount;
        for (Store.Order o : st.orders()) if (o.user == u && o.simulation != Store.DEMO) { t[1] += o.stake(); t[2]++; }
        return t;
    }

    int level(Store.User u) {
        double[] t = totals(u);
        int level = 0;
        for (int i = 0; i < LEVELS.length; i++) if (t[0] >= LEVELS[i][0] && t[1] >= LEVELS[i][1] && t[2] >= LEVELS[i][2]) level = i;
        return level;
    }

    private List<Object> privileges(int level) {
        List<Object> out = new ArrayList<>();
        for (String[] p : PRIVILEGES) {
            String v = p[level + 1], prev = level > 0 ? p[level] : "", next = level + 2 < p.length ? p[level + 2] : v;
            if (v.isEmpty()) continue;
            out.add(m("icon", "", "name", p[0], "value", v, "status", prev.isEmpty() ? "1" : prev.equals(v) ? "0" : "2",
                    "nextNew", next.equals(v) ? "" : "Next level: " + next));
        }
        return out;
    }

    private Object levelHome(Store.User u) {
        double[] t = totals(u);
        List<Object> levels = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++) {
            double[] c = LEVELS[i]; // what reaching this level takes
            levels.add(m("level", i, "levelName", "Level " + i, "currentLevelIcon", "", "currentLevelDescModels", privileges(i),
                    "nextLevelDescModels", privileges(Math.min(i + 1, LEVELS.length - 1)),
                    "upLevelCondition", m("totalRechargeAmt", money(c[0]), "totalTradeAmt", money(c[1]), "totalTradeNum", String.valueOf((int) c[2]))));
        }
        return m("maxLevel", level(u), "totalRechargeAmt", money(t[0]), "totalTradeAmt", money(t[1]),
                "totalTradeNum", String.valueOf((int) t[2]), "levelList", levels);
    }

    /** Each level reached since the last call, once. */
    private Object levelNotices(Store.User u) {
        int from = Integer.parseInt(u.settings.getOrDefault("levelNotified", "0")), to = level(u);
        List<Object> out = new ArrayList<>();
        for (int i = to; i > from; i--) {
            List<Object> lines = new ArrayList<>();
            lines.add(m("name", "Level " + i, "text", "You reached level " + i, "color", "#527DFF"));
            for (Object p : privileges(i)) {
                Map<?, ?> pm = (Map<?, ?>) p;
                lines.add(m("name", pm.get("name"), "text", pm.get("value"), "color", "0".equals(pm.get("status")) ? "#AAB0BE" : "#3BDB6F"));
            }
            out.add(m("level", i, "tagImageUrl", "", "descModels", lines));
        }
        u.settings.put("levelNotified", String.valueOf(to));
        return out;
    }

    // ---- About-you economic questions; status 1 marks the user's saved answer

    static final String[][] ECONOMIC = {
            {"1", "Employment status", "Employed", "Self-employed", "Retired", "Student", "Unemployed"},
            {"2", "Nature of work", "Finance", "Technology", "Trade and retail", "Public sector", "Other"},
            {"3", "Annual net income", "Under $10,000", "$10,000 - $50,000", "$50,000 - $100,000", "Over $100,000"}};

    private Object economicQuestions(Store.User u) {
        Map<String, String> saved = new HashMap<>();
        Object about = u.profile.get("aboutYou");
        if (about instanceof Map && ((Map<?, ?>) about).get("queAndValue") != null) {
            try {
                for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(String.valueOf(((Map<?, ?>) about).get("queAndValue"))).getAsJsonArray()) {
                    com.google.gson.JsonObject o = e.getAsJsonObject();
                    if (o.has("queValue")) saved.put(o.get("queId").getAsString(), o.get("queValue").getAsString());
                }
            } catch (RuntimeException ignored) {
                // an answer the stand-in cannot read counts as none
            }
        }
        List<Object> out = new ArrayList<>();
        for (String[] q : ECONOMIC) {
            List<Object> options = new ArrayList<>();
            for (int i = 2; i < q.length; i++) {
                String id = q[0] + (i - 1);
                options.add(m("id", id, "name", q[i], "status", id.equals(saved.get(q[0])) ? 1 : 0));
            }
            out.add(m("queId", q[0], "hint", q[1], "options", options));
        }
        return out;
    }

    Map<String, Object> userJson(Store.User u, boolean newDevice) {
        return m("uuid", u.uuid, "userId", u.uuid, "email", u.email, "mobileNum", u.mobile, "telCode", u.telCode,
                "username", u.name(), "nickName", u.nickName, "accountNum", u.accountNum, "avatar", u.avatar,
                "appToken", u.appToken, "tradeToken", u.tradeToken, "token", u.appToken, "sessionId", u.appToken,
                "currency", u.currency, "symbol", "$", "balance", money(u.account(Store.REAL).balance),
                "opMinTradeAmt", "1", "wpMinTradeAmt", "1", "regTime", u.regTime, "isReg", 1,
                "mobileBind", u.mobileBind, "emailActive", u.emailActive, "newEquipment", newDevice ? 1 : 0,
                "registerAfterLead", u.registerAfterLead, "registerAfterType", u.registerAfterType, "registerAfterStep", 0, "guideTimeStr", TradeApi.OPTION_MS / 60_000 + " min",
                "allTestType", "{\"trade211RechargeUiAbc\":\"" + FundsApi.abGroup(u) + "\"}", "faceType", Integer.getInteger("stub.faceType", 0),
                "createType", u.createType, "stopPLType", u.stopPLType, "plShowType", u.plShowType,
                "vipLevel", level(u), "levelNum", level(u), "countryId", u.countryId, "firstRechargeStatus", u.firstRecharge,
                "profileStatus", u.profile.isEmpty() ? 0 : 1, "aboutYouStatus", u.profile.containsKey("aboutYou") ? 1 : 0,
                "poiStatus", u.profile.containsKey("poi") ? 1 : 0, "porStatus", u.profile.containsKey("por") ? 1 : 0,
                "isOptimalUser", 0, "newProcessMode", 0, "hasFb", 0);
    }

    private Map<String, Object> detail(Store.User u) {
        Map<String, Object> d = userJson(u, false);
        d.putAll(balance(u, Store.REAL));
        return d;
    }

    private Object profile(Store.User u) {
        return m("accountNum", u.accountNum, "avatar", u.avatar, "email", u.email, "emailActive", u.emailActive,
                "mobileBind", u.mobileBind, "mobileNum", u.mobile, "mobileNumber", u.mobile, "telCode", u.telCode,
                "nickName", u.nickName, "username", u.name(), "pwdSetting", u.password.isEmpty() ? 0 : 1,
                "aboutYouStatus", u.profile.containsKey("aboutYou") ? 1 : 0, "profileStatus", u.profile.isEmpty() ? 0 : 1,
                "aboutYouStatusText", u.profile.containsKey("aboutYou") ? "Submitted" : "Not filled in",
                "poiCardStatus", u.profile.containsKey("poi") ? 1 : 0, "poiCardStatusText", u.profile.containsKey("poi") ? "Under review" : "Not uploaded",
                "porCardStatus", u.profile.containsKey("por") ? 1 : 0, "porCardStatusText", u.profile.containsKey("por") ? "Under review" : "Not uploaded",
                "sofCardStatus", u.profile.containsKey("sof") ? 1 : 0, "sofCardStatusText", u.profile.containsKey("sof") ? "Under review" : "Not uploaded",
                "showAy", 1, "showPoi", 1, "showPro", 1, "showSof", 1, "showOther", 1, "showOpenIm", 1, "versionRed", "0");
    }

    private Object tradeSetting(Store.User u) {
        return m("createType", u.createType, "stopPLType", u.stopPLType, "plShowType", u.plShowType, "currency", u.currency,
                "symbol", "$", "status", 1, "vipLevel", level(u), "isOptimalUser", 0, "allTestType", "{}",
                "createTypeConfigs", List.of(1, 2, 3), "stopPLConfigs", List.of(1, 2), "plConfigs", List.of(1, 2));
    }

    double free(Store.User u, int sim) {
        double[] lev = st.leverSums(u, sim);
        return u.account(sim).balance + lev[0] - lev[1];
    }

    /** Balance, equity and margin of one account (AccountInfo / MarginAccountInfo). */
    Map<String, Object> balance(Store.User u, int sim) {
        Store.Account a = u.account(sim);
        double[] lev = st.leverSums(u, a.simulation);
        double hold = 0;
        for (Store.OptionOrder o : st.optionOrders) if (!o.closed && o.user == u && o.simulation == a.simulation) hold += o.amount;
        double equity = a.balance + lev[0];
        String ratio = u.settings.getOrDefault("marginRatio", "50");
        return m("simulation", a.simulation, "balance", money(a.balance), "equity", money(equity),
                "freeMargin", money(equity - lev[1]), "useMargin", money(lev[1]), "plAmount", money(lev[0]),
                "changePlAmount", money(lev[0]), "holdFlAmount", money(lev[0]), "quickHoldAmount", money(hold),
                "marginRatio", lev[1] > 0 ? money(equity / lev[1] * 100) : "-", "marginRatioWarn", lev[1] > 0 && equity / lev[1] * 100 < Double.parseDouble(ratio) ? 1 : 0,
                "allDeferred", "0.00", "customMarginRatio", ratio, "voucherAmount", "0.00", "plFeeAmount", "0.00",
                "currency", u.currency, "symbol", "$", "unpaid", (int) st.deposits.stream().filter(d -> d.user == u && "0".equals(d.status)).count(),
                "commonBalance", a.simulation == Store.EWALLET ? money(a.balance) : "0.00", "specialBalance", "0.00");
    }

    private Object accountInfo(Store.User u, int sim) {
        Map<String, Object> d = m("accountNum", u.accountNum, "avatar", u.avatar, "currency", u.currency, "mobileNum", u.mobile,
                "nickName", u.nickName, "regTime", u.regTime, "symbol", "$", "telCode", u.telCode, "username", u.name(),
                "vipLevel", level(u), "simulation", u.account(sim).simulation, "showEwallet", true, "ewalletBtn", true,
                "unReceivedAmt", "0.00", "creditDisclaimerOpen", u.settings.containsKey("seen.creditDisclaimer") ? 0 : 1, "closeSign", false, "fbsBuriedPointList", new ArrayList<>());
        d.putAll(balance(u, sim));
        CardApi cards = new CardApi(s, s.activity);
        d.put("ewalletAccountTipModel", cardTip(u, cards));
        // the credit tab's Buy: a kind of card is on sale to the user (one card of a kind at a time)
        d.put("creditEarnOpen", cards.active(u).size() < CardApi.TYPES.length);
        return d;
    }

    /** The credit tab's tip: the earned card returns to claim (tipType 1), for the time left until the first of their cards is over. */
    private static Map<String, Object> cardTip(Store.User u, CardApi cards) {
        double earned = 0;
        long end = Long.MAX_VALUE;
        for (Map<String, Object> c : cards.active(u)) {
            for (int i = 0; i < CardApi.days(c); i++) {
                if (cards.dayStatus(u, c, i) != CardApi.EARNED) continue;
                earned += CardApi.dayReturn(c);
                end = Math.min(end, ActivityApi.millis(CardApi.startDay(c).plusDays(CardApi.days(c))));
            }
        }
        return earned == 0 ? null : m("tipType", 1, "amount", money(earned), "times", end - System.currentTimeMillis());
    }

    private Object tradeConfig(StubServer.Req r) {
        Store.User u = r.user;
        int realTrades = 0, demoTrades = 0, walletTrades = 0;
        if (u != null) for (Store.OptionOrder o : st.optionOrders) {
            if (o.user != u) continue;
            if (o.simulation == Store.REAL) realTrades++;
            else if (o.simulation == Store.DEMO) demoTrades++;
            else walletTrades++;
        }
        return m("allClose", 0, "balance", money(u == null ? Store.DEMO_START : u.account(Store.DEMO).balance), "cashTrade", walletTrades,
                "demoAmount", (long) Store.DEMO_START, "initDemoAmount", money(Store.DEMO_START), "guide", 0, "image", "",
                "isWhitelistUser", false, "realTradeNum", realTrades, "showEwallet", true, "showRealOption", true, "showQuickMode", true,
                "simulationStatus", 2, "simulationTrade", demoTrades, "symbol", "$", "versionCode", 1,
                "showTpslGuide", u != null && realTrades + demoTrades + walletTrades == 0);
    }
}
