package com.brilaria.fastxtrend.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brilaria.fastxtrend.app.MyApplication;

import prefs.SpUtils;

/**
 * What the app tells the server about itself on each request (version, source id, market) and the
 * trade token the server hands out at login, kept per account.
 */
public class AppConfig {
    /** Manifest meta-data naming the distribution channel and market of this build. */
    static final String META_SOURCE_ID = "SOURCE_ID";
    static final String META_MARKET = "MARKET";

    private static final String KEY_TRADE_TOKEN = "trade_token_";
    private static final String KEY_TRADE_TOKEN_TIME = "trade_token_time_";
    /** The account whose trade token was saved last: the one requests are made for. */
    private static final String KEY_TRADE_TOKEN_ACCOUNT = "trade_token_account";
    static final String KEY_LAST_LOGIN_EMAIL = "last_login_email";
    static final String KEY_LAST_LOGIN_USER_NAME = "last_login_user_name";

    private static AppConfig instance;

    private final Context context;
    private String versionName = "";
    private int versionCode;
    private int sourceId;
    private String market;

    private AppConfig(Context context) {
        this.context = context.getApplicationContext();
        PackageManager pm = this.context.getPackageManager();
        String pkg = this.context.getPackageName();
        try {
            PackageInfo info = pm.getPackageInfo(pkg, 0);
            if (info.versionName != null) {
                versionName = info.versionName;
            }
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        try {
            ApplicationInfo app = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            Bundle meta = app.metaData;
            if (meta != null) {
                sourceId = meta.getInt(META_SOURCE_ID);
                market = meta.getString(META_MARKET);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (market == null) {
            market = pm.getInstallerPackageName(pkg);
        }
        if (market == null) {
            market = "";
        }
    }

    /** context may be null once the application exists: its context is used then. */
    public static synchronized AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig(context != null ? context : MyApplication.getAppContext());
        }
        return instance;
    }

    public String getVersionName() {
        return versionName;
    }

    /** The version sent as "v" with each request and quote message: the version code. */
    public String getVersion() {
        return String.valueOf(versionCode);
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getMarket() {
        return market;
    }

    public void saveTradeToken(Context context, String accountId, String tradeToken) {
        SpUtils.putString(context, KEY_TRADE_TOKEN + accountId, tradeToken);
        SpUtils.putString(context, KEY_TRADE_TOKEN_ACCOUNT, accountId);
    }

    public void saveTradeTokenTime(Context context, String accountId, long time) {
        SpUtils.putLong(context, KEY_TRADE_TOKEN_TIME + accountId, time);
    }

    /** The trade token of the account saved last; null when none. */
    public String getTradeToken(Context context) {
        String accountId = SpUtils.getString(context, KEY_TRADE_TOKEN_ACCOUNT);
        return accountId == null ? null : SpUtils.getString(context, KEY_TRADE_TOKEN + accountId);
    }

    public void setLastLoginEmail(String email) {
        SpUtils.putString(context, KEY_LAST_LOGIN_EMAIL, email);
    }

    public void setLastLoginUserName(String userName) {
        SpUtils.putString(context, KEY_LAST_LOGIN_USER_NAME, userName);
    }

    public String getLastLoginUserName() {
        return SpUtils.getString(context, KEY_LAST_LOGIN_USER_NAME);
    }

    /** Replaces the trade token of the account saved last ("" drops it). */
    public void setTradeToken(String tradeToken) {
        String accountId = SpUtils.getString(context, KEY_TRADE_TOKEN_ACCOUNT);
        if (accountId != null) {
            SpUtils.putString(context, KEY_TRADE_TOKEN + accountId, tradeToken);
        }
    }
}
