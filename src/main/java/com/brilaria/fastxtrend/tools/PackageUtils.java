/*
 * Checks whether an app with the given package name is on the device by asking the package manager
 * for its info. A null context or an empty name gives false without any lookup.
 */
package com.brilaria.fastxtrend.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/** Other apps on the device (share targets). */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || StringUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
