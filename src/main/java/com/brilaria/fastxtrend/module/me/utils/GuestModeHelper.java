package com.brilaria.fastxtrend.module.me.utils;

import android.app.Activity;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;

import prefs.SpUtils;

/**
 * Guest preview from the login screen: the main screen opens with no user session, so it runs on
 * the demo account and offers sign-up. A visitor who has never signed in is marked with last
 * login type -1, which the main screen's sign-up prompts read to open registration rather than
 * the login form.
 */
public class GuestModeHelper {
    static final String KEY_LAST_LOGIN_TYPE = "key_last_login_type";
    static final int NEVER_SIGNED_IN = -1;

    private final Activity activity;

    public GuestModeHelper(Activity activity) {
        this.activity = activity;
    }

    public void enter() {
        if (UserDao.getInstance().getCurrentUser() != null) {
            return;
        }
        if (SpUtils.getInt(activity, KEY_LAST_LOGIN_TYPE) == LoginActivity.LOGIN_TYPE_NONE) {
            SpUtils.putInt(activity, KEY_LAST_LOGIN_TYPE, NEVER_SIGNED_IN);
        }
    }
}
