package com.brilaria.fastxtrend.tools;

/**
 * Reads a value that may be null, empty or not a number (server fields, input text, view tags)
 * and gives the caller's default instead.
 */
public final class NumberUtils2 {

    private NumberUtils2() {
    }

    public static String valueOrDefault(Object value, String def) {
        String s = value == null ? null : value.toString();
        return s == null || s.isEmpty() ? def : s;
    }

    public static double parseDouble(Object value, double def) {
        try {
            return Double.parseDouble(valueOrDefault(value, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int parseInt(Object value, int def) {
        try {
            return Integer.parseInt(valueOrDefault(value, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long parseLong(Object value, long def) {
        try {
            return Long.parseLong(valueOrDefault(value, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
