// Stand-in for the AppsFlyer attribution SDK (com.appsflyer.AppsFlyerLib): offline. The
// AppsFlyer id is one made on this device and kept in its preferences; the uninstall token is
// sent nowhere.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private static final String PREFS = "appsflyer_stand_in";

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().getMostSignificantBits();
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public void updateServerUninstallToken(Context context, String token) {
    }
}
