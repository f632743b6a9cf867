package com.brilaria.fastxtrend.app;

import android.content.Context;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.entity.CountryInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.trade211.R;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import prefs.SpUtils;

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
    /** Set when a lucky-draw push opens the page: the page then loads the continuous-draw reward once. */
    private boolean pendingFlag;
    /** A lottery page is open: set while a LotteryDrawFragment has its view. */
    private boolean lotteryOpened;

    private static final String KEY_CURRENT_COUNTRY = "key_current_country";
    private static final String KEY_DEFAULT_COUNTRY = "key_default_country";
    /** Amount regions by the account currency: the intro page's sample amounts and the k/m display. */
    private static final List<String> LARGE_AMOUNT_CURRENCIES = Arrays.asList("VND", "IDR");
    private static final List<String> DEFAULT_AMOUNT_CURRENCIES = Arrays.asList("USD");
    private static final List<String> SMALL_AMOUNT_CURRENCIES = Arrays.asList("HKD", "TWD");
    private static final List<String> MIN_AMOUNT_CURRENCIES = Arrays.asList("INR", "PHP", "THB");

    public static AppConfig getInstance() {
        return instance;
    }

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

    public static AppConfig getUserSession() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return UserDao.getInstance().getCurrentUser();
    }

    public void refresh() {
        UserInfo user = getUserInfo();
        if (user != null) {
            setCurrency(user.getCurrency());
            setSymbol(user.getSymbol());
        }
    }

    public String getAppName() {
        return MyApplication.getAppContext().getString(R.string.app_name);
    }

    /** The country the login page has selected (phone code, currency); kept across starts. */
    public CountryInfo getCurrentCountry() {
        return readCountry(KEY_CURRENT_COUNTRY);
    }

    public void saveCurrentCountry(CountryInfo country) {
        writeCountry(KEY_CURRENT_COUNTRY, country);
    }

    /** The country of the user's phone number, picked at login; the current country when none. */
    public CountryInfo getCountry() {
        CountryInfo country = readCountry(KEY_DEFAULT_COUNTRY);
        return country != null ? country : getCurrentCountry();
    }

    public void saveDefaultCountry(CountryInfo country) {
        writeCountry(KEY_DEFAULT_COUNTRY, country);
    }

    private static CountryInfo readCountry(String key) {
        String json = SpUtils.getString(MyApplication.getAppContext(), key);
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, CountryInfo.class);
    }

    private static void writeCountry(String key, CountryInfo country) {
        Context ctx = MyApplication.getAppContext();
        if (country == null) {
            SpUtils.remove(ctx, key);
        } else {
            SpUtils.putString(ctx, key, new Gson().toJson(country));
        }
    }

    /** The masked mobile of the logged-in user, sent so the ranking can mark the user's own row. */
    public MobileInfo getAccountInfo() {
        UserInfo user = getUserInfo();
        return user == null ? null : new MobileInfo(user.getMobileNum());
    }

    /** The masked mobile last used to log in on this device. */
    public MobileInfo getLoginInfo() {
        return new MobileInfo(com.brilaria.fastxtrend.config.AppConfig
                .getInstance(MyApplication.getAppContext()).getLastLoginUserName());
    }

    public static class MobileInfo {
        private final String mobileMask;

        MobileInfo(String mobile) {
            // All but the first 3 and the last 4 digits are hidden: 13812345678 -> 138****5678.
            if (mobile == null || mobile.isEmpty() || mobile.contains("@")) {
                mobileMask = null;
            } else if (mobile.length() <= 7) {
                mobileMask = mobile;
            } else {
                StringBuilder sb = new StringBuilder(mobile.substring(0, 3));
                for (int i = 3; i < mobile.length() - 4; i++) {
                    sb.append('*');
                }
                mobileMask = sb.append(mobile.substring(mobile.length() - 4)).toString();
            }
        }

        public String getMobileMask() {
            return mobileMask;
        }
    }

    /** Logout and the server switch drop the trade token, so no request carries it. */
    public void setToken(String token) {
        com.brilaria.fastxtrend.config.AppConfig.getInstance(MyApplication.getAppContext()).setTradeToken(token);
    }

    public void setUserKey(String userKey) {
        UserInfo user = getUserInfo();
        if (user != null) {
            user.setUuid(userKey);
        }
    }

    public void setUserId(String userId) {
        UserInfo user = getUserInfo();
        if (user != null) {
            user.setUserId(userId);
        }
    }

    public boolean isLargeAmountRegion() {
        return LARGE_AMOUNT_CURRENCIES.contains(getCurrency());
    }

    public boolean isDefaultAmountRegion() {
        return DEFAULT_AMOUNT_CURRENCIES.contains(getCurrency());
    }

    public boolean isSmallAmountRegion() {
        return SMALL_AMOUNT_CURRENCIES.contains(getCurrency());
    }

    public boolean isMinAmountRegion() {
        return MIN_AMOUNT_CURRENCIES.contains(getCurrency());
    }

    /** Amounts show with k and m units where they run large. */
    public boolean isUnitDisplay() {
        return isLargeAmountRegion();
    }

    /** A lucky-draw link left its parameters for the lottery page: the activity list opens its lucky-draw entry. */
    public boolean isAutoOpenLuckyDraw() {
        return cachedParams != null;
    }

    /** false drops the pending auto-open of the sign-in and lucky-draw panels. */
    public void setAutoOpenState(boolean open) {
        if (!open) {
            cachedParams = null;
            autoOpenSignIn = false;
        }
    }

    public boolean shouldOpenContinue() {
        return pendingFlag;
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    public boolean isLotteryOpened() {
        return lotteryOpened;
    }

    public void setLotteryOpened(boolean lotteryOpened) {
        this.lotteryOpened = lotteryOpened;
    }
}
