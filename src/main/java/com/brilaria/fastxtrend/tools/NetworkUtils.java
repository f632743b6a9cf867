/*
 * Sorts the active network into one of three int codes. getNetworkType does the system lookup, and
 * isConnected and isWifiConnected only compare its result, so each call queries the connectivity
 * service afresh.
 */
package com.brilaria.fastxtrend.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The device's connection as the screens ask for it. */
public final class NetworkUtils {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        return getNetworkType(context) != NETWORK_NONE;
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == NETWORK_WIFI;
    }

    /** NETWORK_WIFI, NETWORK_MOBILE (any other connected network) or NETWORK_NONE. */
    public static int getNetworkType(Context context) {
        // A null context, a missing connectivity service or no active network all fall through to
        // NETWORK_NONE, so callers need no null checks of their own.
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
