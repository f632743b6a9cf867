package com.brilaria.fastxtrend.config;

import android.content.Context;

import prefs.SpUtils;

/**
 * The account last logged in on this device (email, or mobile with its phone code), which the login
 * page puts back into its fields; stored under the same keys as {@link AppConfig}'s last login.
 */
public class AccountConfig {
    private static final String KEY_LAST_LOGIN_TEL_CODE = "last_login_tel_code";
    private static AccountConfig instance;

    private final Context context;

    private AccountConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AccountConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AccountConfig(context);
        }
        return instance;
    }

    public void saveEmail(String email) {
        SpUtils.putString(context, AppConfig.KEY_LAST_LOGIN_EMAIL, email);
    }

    public String getEmail() {
        return SpUtils.getString(context, AppConfig.KEY_LAST_LOGIN_EMAIL);
    }

    /** The mobile number (the user name of a phone account). */
    public void saveMobile(String mobile) {
        SpUtils.putString(context, AppConfig.KEY_LAST_LOGIN_USER_NAME, mobile);
    }

    public String getMobile() {
        return SpUtils.getString(context, AppConfig.KEY_LAST_LOGIN_USER_NAME);
    }

    public void saveTelCode(String telCode) {
        SpUtils.putString(context, KEY_LAST_LOGIN_TEL_CODE, telCode);
    }

    /** The version sent with login requests: the app's version code. */
    public String getVersion() {
        return AppConfig.getInstance(context).getVersion();
    }
}
