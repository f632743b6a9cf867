package com.brilaria.fastxtrend.app;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;

import java.util.Map;

/**
 * The session-wide display settings: the account currency (code and symbol, from the logged-in
 * user's trade settings) and the parameters a screen hands to the next one.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    /** Set from the trade settings at login; the stored user's values win when it has them. */
    private String currency = "";
    private String symbol = "";
    private Map<String, String> cachedParams;
    private boolean autoOpenSignIn;

    public static AppConfig getInstance() {
        return instance;
    }

    /** The account currency code, e.g. "USD". */
    public String getCurrency() {
        UserInfo user = UserDao.getInstance() == null ? null : UserDao.getInstance().getCurrentUser();
        if (user != null && user.getCurrency() != null && !user.getCurrency().isEmpty()) {
            return user.getCurrency();
        }
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency == null ? "" : currency;
    }

    /** The symbol put before amounts, e.g. "$". */
    public String getCurrencySymbol() {
        UserInfo user = UserDao.getInstance() == null ? null : UserDao.getInstance().getCurrentUser();
        if (user != null && user.getSymbol() != null && !user.getSymbol().isEmpty()) {
            return user.getSymbol();
        }
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol == null ? "" : symbol;
    }

    /** The unit written after amounts: the currency code. */
    public String getCurrencyUnit() {
        return getCurrency();
    }

    public Map<String, String> getCachedParams() {
        return cachedParams;
    }

    public void setCachedParams(Map<String, String> cachedParams) {
        this.cachedParams = cachedParams;
    }

    /** Whether the sign-in dialog opens by itself the next time the main screen shows. */
    public boolean isAutoOpenSignIn() {
        return autoOpenSignIn;
    }

    public void setAutoOpenSignIn(boolean autoOpenSignIn) {
        this.autoOpenSignIn = autoOpenSignIn;
    }
}
