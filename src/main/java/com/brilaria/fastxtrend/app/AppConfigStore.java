/*
 * Keeps app settings of several types in one SharedPreferences file, reached through the shared
 * INSTANCE. get picks the typed getter from the runtime type of the default, and put picks the
 * typed setter from the value's type. A key must therefore be read with a default of the type it
 * was written with. Every write is applied asynchronously with apply.
 */
package com.brilaria.fastxtrend.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide stored settings (SharedPreferences file "app_config_store"): values of the types
 * String, Boolean, Integer, Long and Float by key.
 */
public class AppConfigStore {
    public static final AppConfigStore INSTANCE = new AppConfigStore();

    /**
     * The preferences are looked up on each call, so MyApplication.appContext must be set before
     * first use.
     */
    private SharedPreferences prefs() {
        return MyApplication.appContext.getSharedPreferences("app_config_store", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** The stored value of the default's type, or the default. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        SharedPreferences p = prefs();
        // A missing key returns def as given, null included.
        if (!p.contains(key)) {
            return def;
        }
        Object v;
        if (def instanceof Boolean) {
            v = p.getBoolean(key, (Boolean) def);
        } else if (def instanceof Long) {
            v = p.getLong(key, (Long) def);
        } else if (def instanceof Integer) {
            v = p.getInt(key, (Integer) def);
        } else if (def instanceof Float) {
            v = p.getFloat(key, (Float) def);
        } else {
            // Any other default type, or a null default, reads a String and falls back to def's
            // toString.
            v = p.getString(key, def == null ? null : def.toString());
        }
        return (T) v;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor e = prefs().edit();
        if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else {
            // Other types are stored as their toString; a null value is passed as a null String,
            // which SharedPreferences treats as removing the key.
            e.putString(key, value == null ? null : value.toString());
        }
        e.apply();
    }
}
