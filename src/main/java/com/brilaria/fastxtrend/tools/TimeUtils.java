package com.brilaria.fastxtrend.tools;

import android.content.Context;

import config.CycleConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and countdowns as the screens show them. Times are epoch milliseconds in the device's
 * time zone; digits are always ASCII (Locale.US), so a formatted day also serves as a stored key
 * ("yyyy-MM-dd": isToday compares against it).
 */
public final class TimeUtils {

    public static final String DAY = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static String formatDate(Date date) {
        return formatDate(date.getTime(), DAY);
    }

    public static String formatDate(long millis) {
        return formatDate(millis, DAY);
    }

    public static String formatDate(Context context, long millis) {
        return formatDate(millis, DAY);
    }

    /** A server time given as text (epoch milliseconds); "" when it is not a number. */
    public static String formatDate(Context context, String millis) {
        long t = NumberUtils2.parseLong(millis, -1L);
        return t < 0 ? "" : formatDate(t, DAY);
    }

    public static String formatTime(long millis) {
        return formatDate(millis, DATE_TIME);
    }

    public static String formatTime(Context context, long millis) {
        return formatDate(millis, DATE_TIME);
    }

    public static String formatTime(Context context, String millis) {
        long t = NumberUtils2.parseLong(millis, -1L);
        return t < 0 ? "" : formatDate(t, DATE_TIME);
    }

    /** A K-line time: the pattern of the chart cycle (CycleConfig.TIME_FORMATS), else "MM-dd HH:mm". */
    public static String formatTime(Context context, long millis, String cycle) {
        String pattern = cycle == null ? null : CycleConfig.TIME_FORMATS.get(cycle);
        return formatDate(millis, pattern == null ? "MM-dd HH:mm" : pattern);
    }

    /** Whether day (as stored from formatDate(Date)) is today; null or "" is not. */
    public static boolean isToday(String day) {
        return day != null && day.equals(formatDate(new Date()));
    }

    /** Whole days from millis to now (0 for a future time). */
    public static long daysSince(long millis) {
        return Math.max(0L, (System.currentTimeMillis() - millis) / 86_400_000L);
    }

    /**
     * A duration in seconds as two-digit {hours, minutes, seconds}; hours go past 24 and a
     * negative duration counts as 0.
     */
    public static String[] splitDuration(long seconds) {
        long s = Math.max(0L, seconds);
        return new String[]{pad(s / 3600), pad(s / 60 % 60), pad(s % 60)};
    }

    /** The time left until endMillis, "HH:mm:ss" (00:00:00 once it has passed). */
    public static String formatRemainTime(Context context, long endMillis) {
        String[] t = splitDuration((endMillis - System.currentTimeMillis()) / 1000L);
        return t[0] + ":" + t[1] + ":" + t[2];
    }

    private static String pad(long v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }
}
