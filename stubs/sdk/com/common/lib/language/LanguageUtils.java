// Stand-in for the common library's language helper (com.common.lib.language.LanguageUtils):
// keeps the chosen language tag (such as "en-US", "zh-TW", "ar-SA") in the app's preferences and
// applies it to a context's resources. Written from the app's calls.
package com.common.lib.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public final class LanguageUtils {
    private static final String PREFS = "common_lib_language";
    private static final String KEY_CODE = "language";
    private static final String KEY_NAME = "language_name";

    private LanguageUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored language tag, or "" when none was chosen yet. */
    public static String getLanguage(Context context) {
        return prefs(context).getString(KEY_CODE, "");
    }

    public static void setLanguage(Context context, String code) {
        prefs(context).edit().putString(KEY_CODE, code).apply();
    }

    public static void setLanguageName(Context context, String name) {
        prefs(context).edit().putString(KEY_NAME, name).apply();
    }

    /** The system's language as "language-COUNTRY" (or the language alone without a country). */
    public static String getSystemLanguage(Context context) {
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage()
                : locale.getLanguage() + "-" + locale.getCountry();
    }

    /** The language in use: the stored one, else the system's. */
    public static String getCurrentLanguage(Context context) {
        String code = getLanguage(context);
        return TextUtils.isEmpty(code) ? getSystemLanguage(context) : code;
    }

    public static String getSavedLanguage(Context context) {
        return getCurrentLanguage(context);
    }

    public static String getCacheLC(Context context) {
        return getCurrentLanguage(context);
    }

    public static Locale getLocale(Context context) {
        return Locale.forLanguageTag(getCurrentLanguage(context));
    }

    /** Sets the language in use on this context's resources. */
    public static void applyLanguage(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        Locale locale = getLocale(context);
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static void applyLocale(Context context) {
        applyLanguage(context);
    }

    public static void updateLocale(Context context) {
        applyLanguage(context);
    }

    public static void setLocale(Context context) {
        applyLanguage(context);
    }

    /** Returns a context whose configuration carries the language in use (for attachBaseContext). */
    public static Context updateLanguage(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        Locale locale = getLocale(context);
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }
}
