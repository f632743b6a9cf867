package app.utdid;

import android.content.Context;

public class UtdidHelper {

    /**
     * Both accessors go through UTDID's AID calls, which look up the device id themselves.
     */
    public static String getValue(String name, String name2, Context context) {
        return com.ut.device.UTDevice.getAid(name, name2, context);
    }

    public static void putValue(String name, String name2, Context context, UtdidCallback callback) {
        com.ut.device.UTDevice.getAidAsync(name, name2, context, callback);
    }

    public static String getDeviceId(Context context) {
        return com.ta.utdid2.device.UTDevice.getUtdid(context);
    }
}
