/*
 * Wraps one private SharedPreferences file behind static typed get and put pairs. Every call
 * resolves the file through prefs, which goes through the application context, so any context the
 * caller passes reaches the same file. Writes use apply: they return before the disk write
 * finishes, while later reads in the same process already see the new value.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small stored settings: one SharedPreferences file, keys as the callers build them
 * (most carry the user id). A missing key reads as null, false or 0.
 */
public final class SpUtils {

    /**
     * Renaming this points every call at a new, empty file, so all stored settings would read as
     * their defaults.
     */
    static final String FILE_NAME = "app_prefs";

    private SpUtils() {
    }

    /**
     * Package-private, so other classes in prefs can reach the same file directly.
     */
    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        return prefs(context).getFloat(key, 0f);
    }

    /**
     * After removal, reads of the key return the same defaults as for a key never written.
     */
    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
