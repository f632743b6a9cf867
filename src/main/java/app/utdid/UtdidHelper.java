package app.utdid;

import android.content.Context;

public class UtdidHelper {

    /**
     * Both accessors go through UTDID's AID calls, which look up the device id themselves.
     */
    public static String getValue(String appName, String token, Context context) {
        return com.ut.device.UTDevice.getAid(appName, token, context);
    }

    public static void putValue(String appName, String token, Context context, UtdidCallback callback) {
        com.ut.device.UTDevice.getAidAsync(appName, token, context, callback);
    }

    public static String getDeviceId(Context context) {
        return com.ta.utdid2.device.UTDevice.getUtdid(context);
    }
}
