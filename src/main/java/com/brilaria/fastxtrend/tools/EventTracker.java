package com.brilaria.fastxtrend.tools;

import android.content.Context;

import logging.Logger;

/**
 * The one place screens report user events (shows, clicks, pages) for analytics. No analytics
 * SDK is joined in this build, so each event is written to the log under {@link #TAG}.
 */
public final class EventTracker {

    public static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void track(Context context, String event) {
        if (StringUtils.isEmpty(event)) {
            return;
        }
        Logger.d(TAG, event);
    }

    /** An event with one value (a page path, an activity name, a parameter bundle). */
    public static void track(Context context, String event, Object value) {
        if (StringUtils.isEmpty(event)) {
            return;
        }
        Logger.d(TAG, event + " = " + value);
    }

    public static void onPageResume(Context context) {
        Logger.d(TAG, "page_resume " + context.getClass().getSimpleName());
    }

    public static void onPagePause(Context context) {
        Logger.d(TAG, "page_pause " + context.getClass().getSimpleName());
    }
}
