package com.brilaria.fastxtrend.tools;

/** A value or its fallback. */
public final class ValueUtils {

    private ValueUtils() {
    }

    public static String orDefault(String value, String def) {
        return value == null || value.isEmpty() ? def : value;
    }
}
