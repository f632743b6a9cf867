// Stand-in for Alibaba UTDID's com.ut.device.UTDevice. An AID is issued by the vendor's server,
// which is never contacted: none is had (getAid answers "", getAidAsync reports AID_UNAVAILABLE).
package com.ut.device;

import android.content.Context;

public class UTDevice {
    public static final int AID_UNAVAILABLE = -1;

    public static String getAid(String appName, String token, Context context) {
        return "";
    }

    public static void getAidAsync(String appName, String token, Context context, AidCallback callback) {
        if (callback != null) callback.onAidEventChanged(AID_UNAVAILABLE, "");
    }
}
