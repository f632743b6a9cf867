/*
 * Stand-in for the app's server: the withdrawal side around the payout accounts - the preview
 * that splits a withdrawal by the level's single limit, the payout-account form fields and their
 * edits (branch name, card number) and the pre-withdrawal
 * check. Accounts are the user's own, kept in Store.
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.StubServer.m;
import static stub.server.StubServer.money;

class CashOutApi {
    static final String[] BANKS = {"First National Bank", "City Savings Bank", "Metro Commerce Bank", "Union Bank"};

    private final StubServer s;
    private final Store st;
    private final UserApi users;

    CashOutApi(StubServer s, UserApi users) {
        this.s = s;
        this.st = s.store;
        this.users = users;
    }

    void register() {
        s.route(r -> preview(FundsApi.cardPayout(r)), "/app/cashOut/split/list");
        s.route(this::preview, "/app/cashOut/dynamic/split/list",
                "/app/cashOut/local/currency/dynamic/split/list", "/app/cashOut/aggregation/split/list/v4");
        s.route(r -> fields(r.user(), null), "/app/cashOut/dynamic/bank/fileds/select",
                "/app/cashOut/local/currency/dynamic/bank/fileds/select/v2");
        s.route(this::branch, "/app/cashOut/dynamic/bank/update/branch/name",
                "/app/cashOut/local/currency/dynamic/bank/update/branch/name");
        s.route(this::cardNumber, "/app/cashOut/update/encrypt/bank/card");
        s.route(this::check, "/app/cashOut/india/check/condition");
        s.route(this::indiaPage, "/app/cashOut/india/user/banks/v2");
        s.route(this::wirePage, "/app/cashOut/wireTransfer/cardList");
        s.route(this::countryPage, "/app/cashOut/vietnam/user/banks", "/app/cashOut/thailand/user/banks",
                "/app/cashOut/philippines/user/banks", "/app/cashOut/taiwan/user/banks", "/app/cashOut/hongkong/user/banks");
    }

    private static Map<String, Object> card(Store.User u, String id) {
        for (Map<String, Object> c : u.bankCards) if (String.valueOf(c.get("id")).equals(id)) return c;
        throw new StubServer.Fail("72020", "No such payout account");
    }

    /** Splits the amount into payouts no bigger than the level's single limit (split()). */
    private Object preview(StubServer.Req r) {
        Store.User u = r.user();
        double amount = r.d("amount", 0);
        if (amount < FundsApi.MIN_WITHDRAW) throw new StubServer.Fail("72003", "The minimum withdrawal is " + money(FundsApi.MIN_WITHDRAW));
        if (users.free(u, Store.REAL) < amount) throw new StubServer.Fail("72004", "The amount is more than the free balance");
        List<Map<String, Object>> split = split(st, users, r, amount);
        boolean verified = u.profile.containsKey("poi");
        return m("withdrawAmt", money(amount), "fee", "0.00", "netAmt", money(amount), "symbol", "$", "splitList", split,
                "verifyTipModel", verified ? null : m("tip", true, "message", "Verify your identity to receive withdrawals",
                        "button1", "Later", "button2", "Verify", "protocol", "profilePoi", "tipType", "1", "source", 0,
                        "sourceOfEntry", "cashout", "goPoint", "cashout_verify_go", "laterPoint", "cashout_verify_later",
                        "showPoint", "cashout_verify_show"));
    }

    /**
     * The payouts of a withdrawal, none bigger than the level's single limit: back to the chosen deposit cards
     * (rechargeCardIds) up to what is left on each, the rest to the chosen payout account, else the first one.
     */
    static List<Map<String, Object>> split(Store st, UserApi users, StubServer.Req r, double amount) {
        Store.User u = r.user();
        double single = 1000 * (users.level(u) + 1), left = amount;
        List<Map<String, Object>> split = new ArrayList<>();
        for (String id : r.s("rechargeCardIds").replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (id.isEmpty() || left <= 0.005) continue;
            Store.Deposit d = st.deposits.stream().filter(x -> x.user == u && !"0".equals(x.status) && String.valueOf(x.id).equals(id))
                    .findFirst().orElseThrow(() -> new StubServer.Fail("72020", "No such payout account"));
            Map<String, Object> c = FundsApi.depositCard(st, d);
            left -= payouts(split, m("id", id, "cardNo", c.get("bankCard"), "bankName", c.get("cardName")), Math.min(left, FundsApi.leftOn(st, d)), single);
        }
        if (left <= 0.005) return split;
        String cardId = r.s("cardId", r.s("cardIds"));
        if (cardId.isEmpty() && !u.bankCards.isEmpty()) cardId = String.valueOf(u.bankCards.get(0).get("id"));
        if (cardId.isEmpty()) throw new StubServer.Fail("72021", "Add a payout account first");
        payouts(split, card(u, cardId), left, single);
        return split;
    }

    /** Adds payouts of this much to the account, each no bigger than single; returns the amount. */
    private static double payouts(List<Map<String, Object>> split, Map<String, Object> c, double amount, double single) {
        for (double left = amount; left > 0.005; left -= single) split.add(payout(c, Math.min(left, single)));
        return amount;
    }

    /** One payout of a withdrawal to a payout account, its number masked. */
    static Map<String, Object> payout(Map<String, Object> c, double amount) {
        String no = String.valueOf(c.get("cardNo"));
        return m("cardId", Long.parseLong(String.valueOf(c.get("id"))), "cardName", c.get("bankName"),
                "cardNum", no.length() > 4 ? "****" + no.substring(no.length() - 4) : no, "cashoutAmount", money(amount),
                "cashoutType", "ewallet".equals(c.get("type")) ? 3 : "wire".equals(c.get("type")) ? 2 : 1);
    }

    /** The payout-account form: bank (a choice of names, the value the form shows and sends), holder, account number, branch; filled from a card when given. */
    private List<Object> fields(Store.User u, Map<String, Object> c) {
        List<Object> banks = new ArrayList<>();
        for (int i = 0; i < BANKS.length; i++) banks.add(m("value", BANKS[i], "name", BANKS[i]));
        String holder = ProfileApi.aboutName(u);
        int fresh = c == null ? 1 : 0; // a new account's fields can all be filled in; a kept one's only its branch
        Map<String, Object> branch = field("branch_digit", "Branch", 2, c != null ? c.get("bankBranchCode") : "", c != null ? c.get("bankBranchName") : "", 1, 1, null);
        // the branches of the picked bank come from this file, downloaded when newer than the app's copy
        branch.put("bankBranchJsonFile", s.baseUrl() + BRANCH_FILE);
        branch.put("bankBranchLastModifyTime", BRANCHES_MODIFIED);
        return List.of(
                // a choice row opens its list only when not marked updatable (the form's adapter shows an updatable one as fixed);
                // the first row's updatable mark is whether a kept account's branch can be edited
                field("bank_id", "Bank", 2, c != null ? c.get("bankName") : "", c != null ? c.get("bankName") : "", 1, 1 - fresh, banks),
                field("accountName", "Account holder", 1, c != null ? c.get("name") : holder, c != null ? c.get("name") : holder, 1, fresh, null),
                field("bank_account", "Account number", 1, c != null ? c.get("cardNo") : "", c != null ? c.get("cardNo") : "", 1, fresh, null),
                branch);
    }

    private static Map<String, Object> field(String name, String title, int type, Object value, Object shown, int required, int canUpdate, List<Object> choices) {
        return m("name", name, "title", title, "placeHolder", "Enter " + title.toLowerCase(), "type", type,
                "value", value == null ? "" : String.valueOf(value), "nameValue", shown == null ? "" : String.valueOf(shown), "remark", "",
                "isRequired", required, "isCanUpdate", canUpdate, "bankFileds", choices);
    }

    static final String BRANCH_FILE = "/files/bank_branch.json";
    static final long BRANCHES_MODIFIED = 1767225600000L; // when the branch list last changed (2026-01-01)
    static final String[] BRANCHES = {"Main branch", "Harbour branch", "Station branch"};

    /** The branch file (BranchAllBankObj): per bank (its name, the bank choice's value) its branches, {value: the name shown, name: the code sent}; the last bank has none. */
    static List<Object> branchFile() {
        List<Object> all = new ArrayList<>();
        for (int i = 0; i < BANKS.length - 1; i++) {
            List<Object> items = new ArrayList<>();
            for (int j = 0; j < BANKS.length - 1 - i; j++) items.add(m("value", BRANCHES[j], "name", "B" + (i + 1) + "0" + (j + 1)));
            all.add(m("matchColumn", "bank_id", "matchValue", BANKS[i], "itemList", items));
        }
        return all;
    }

    /** Puts the bank (its name) and branch of the form's rows on the account: one of the bank's branches by its code, else the typed name and code. */
    static void bankAndBranch(String bank, String code, String name, Map<String, Object> card) {
        int i = BANKS.length - 1;
        while (i >= 0 && !bank.equals(BANKS[i])) i--;
        if (i < 0) throw new StubServer.Fail("72026", "Choose a bank");
        Map<?, ?> own = (Map<?, ?>) branchFile().stream().filter(b -> bank.equals(((Map<?, ?>) b).get("matchValue"))).findFirst().orElse(null);
        if (own != null) {
            name = "";
            for (Object b : (List<?>) own.get("itemList")) if (code.equals(((Map<?, ?>) b).get("name"))) name = String.valueOf(((Map<?, ?>) b).get("value"));
            if (name.isEmpty()) throw new StubServer.Fail("72022", "Choose a branch");
        } else if (name.isEmpty() || code.isEmpty()) throw new StubServer.Fail("72022", "Enter the branch name and code");
        card.put("bankName", BANKS[i]);
        card.put("bankBranchCode", code);
        card.put("bankBranchName", name);
    }

    private Object branch(StubServer.Req r) {
        Store.User u = r.user();
        Map<String, Object> c = card(u, r.s("id"));
        bankAndBranch(String.valueOf(c.get("bankName")), r.s("bankBranchCode"), r.s("bankBranchName"), c);
        return fields(u, c);
    }

    private Object cardNumber(StubServer.Req r) {
        Store.User u = r.user();
        Map<String, Object> c = card(u, r.s("cardId"));
        String no = (r.s("prefix") + r.s("bankCard")).replaceAll("\\s", "");
        if (!no.matches("[0-9A-Za-z]{6,34}")) throw new StubServer.Fail("72023", "The account number is not valid");
        c.put("cardNo", no);
        return c.get("id");
    }

    /** India's withdrawal page: the user's bank and UPI accounts, the kinds one can add, the limits. */
    private Object indiaPage(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> infos = new ArrayList<>();
        for (Map<String, Object> c : u.bankCards) {
            if (!"bank".equals(c.get("type"))) continue;
            infos.add(m("id", c.get("id"), "bankName", c.get("bankName"), "cardNo", c.get("cardNo"), "accountNumber", c.get("cardNo"),
                    "accountName", c.get("name"), "name", c.get("name"), "ifsc", c.getOrDefault("ifsc", ""), "type", c.getOrDefault("kind", 1)));
        }
        return page(u, infos, "types", List.of(m("type", 1, "name", "Bank account"), m("type", 3, "name", "UPI")),
                "fee", 0.0, "address", "", "beneficiaryName", u.nickName, "beneficiaryAddress", "");
    }

    private Map<String, Object> page(Store.User u, List<Object> infos, Object... more) {
        Map<String, Object> p = m("bankInfos", infos, "cashMinAmount", money(FundsApi.MIN_WITHDRAW), "cashMaxAmount", money(Math.max(users.free(u, Store.REAL), 0)),
                "arrivalTime", "1-3 business days", "cashoutExplain", "", "name", u.nickName, "email", u.email, "phone", u.mobile);
        p.putAll(m(more));
        return p;
    }

    /** The wire-transfer tab of a country page: the user's wire accounts and the limits (WithdrawDetail). */
    private Object wirePage(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> infos = new ArrayList<>();
        for (Map<String, Object> c : u.bankCards) {
            if (!"wire".equals(c.get("type"))) continue;
            infos.add(m("id", c.get("id"), "bankName", c.get("bankName"), "cardNo", c.get("cardNo"), "bankAccount", c.get("cardNo"),
                    "iban", c.get("cardNo"), "name", c.get("name"), "beneficiaryName", c.get("name"), "type", 3));
        }
        return page(u, infos, "cashMinFee", "0", "fee", 0.0, "feeType", 2, "beneficiaryName", u.nickName, "singleMaxValue", "10000",
                "countrys", new ArrayList<>(), "methodIds", "5"); // the kinds of account Add new account offers (AddCardMethodDialog: 5 a bank account, 8 an e-wallet)
    }

    /** A country's withdrawal page (Vietnam, Thailand, the Philippines, Taiwan, Hong Kong): the user's bank accounts (not those of a local-currency page), the banks one can add, the limits. */
    private Object countryPage(StubServer.Req r) {
        Store.User u = r.user();
        List<Object> infos = new ArrayList<>(), banks = new ArrayList<>();
        for (Map<String, Object> c : u.bankCards) {
            if (!"bank".equals(c.get("type")) || !"0".equals(c.get("countryId"))) continue;
            infos.add(m("id", c.get("id"), "bankName", c.get("bankName"), "cardNo", c.get("cardNo"), "bankAccount", c.get("cardNo"),
                    "accountNumber", c.get("cardNo"), "name", c.get("name"), "accountName", c.get("name"), "type", 1));
        }
        for (int i = 0; i < BANKS.length; i++) banks.add(m("bankId", String.valueOf(i + 1), "bankCode", "B" + (i + 1), "bankName", BANKS[i]));
        // the names from the profile, else from the payer details of a deposit
        Object about = u.profile.getOrDefault("aboutYou", u.profile.get("depositInfo"));
        Map<?, ?> a = about instanceof Map ? (Map<?, ?>) about : Map.of();
        return page(u, infos, "bankList", banks, "types", List.of(m("type", 1, "name", "Bank account", "countryId", 0)),
                "idTypes", List.of(m("identificationId", 1, "identificationType", "Passport"), m("identificationId", 2, "identificationType", "Driver's license")),
                "cashMinFee", "0", "fee", "0", "feeType", 2, "payType", 1,
                "firstName", a.containsKey("firstName") ? a.get("firstName") : "", "lastName", a.containsKey("lastName") ? a.get("lastName") : "",
                "middleName", "", "address", a.containsKey("address") ? a.get("address") : "");
    }

    /** The user's withdrawals today, cancelled ones not counted. */
    static int withdrawalsToday(Store st, Store.User u) {
        long dayStart = ActivityApi.millis(java.time.LocalDate.now(java.time.ZoneId.systemDefault()));
        return (int) st.withdrawals.stream().filter(w -> w.user == u && w.time >= dayStart && w.status != 3).count();
    }

    /** Before a withdrawal of the amount to an account (India's page asks the password after it): today's withdrawals left. */
    private Object check(StubServer.Req r) {
        Store.User u = r.user();
        card(u, r.s("cardId"));
        int perDay = Integer.parseInt(UserApi.PRIVILEGES[0][users.level(u) + 1]);
        if (withdrawalsToday(st, u) >= perDay) throw new StubServer.Fail("60004", "You reached today's " + perDay + " withdrawal" + (perDay > 1 ? "s" : ""));
        return m("message", "", "url", "", "auto", 0, "fundsRecordIds", new ArrayList<>());
    }
}
