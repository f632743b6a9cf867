package app.utdid;

import android.content.Context;

public class UtdidHelper {

    /**
     * Both accessors look up the device id on every call and pass it as the third argument.
     */
    public static String getValue(String name, String name2, Context context) {
        return com.ta.utdid2.a.a_2.a(context).b(name, name2, getDeviceId(context));
    }

    public static void putValue(String name, String name2, Context context, UtdidCallback callback) {
        com.ta.utdid2.a.a_2.a(context).c(name, name2, getDeviceId(context), callback);
    }

    public static String getDeviceId(Context context) {
        return com.ta.utdid2.device.a_2.a(context);
    }
}
