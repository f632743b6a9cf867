// Stand-in for the JJS data-statistics SDK's click tracker (com.jjshome.mobile.datastatistics):
// offline; each hook only writes the event to the device log, nothing is sent anywhere.
package com.jjshome.mobile.datastatistics;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class ClickTracker {
    static final String TAG = "ClickTracker";

    private ClickTracker() {
    }

    static String name(View v) {
        if (v == null) return "null";
        if (v.getId() == View.NO_ID) return v.getClass().getSimpleName();
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }

    public static void trackClick(View v) {
        Log.d(TAG, "click " + name(v));
    }

    public static void trackViewClick(View v) {
        trackClick(v);
    }

    public static void trackViewOnClick(View v) {
        trackClick(v);
    }

    public static void onViewClick(View v) {
        trackClick(v);
    }

    public static void track(View v) {
        trackClick(v);
    }

    public static void i(View v) {
        trackClick(v);
    }

    public static void trackView(View v) {
        trackClick(v);
    }

    public static void trackCheckedChange(View v) {
        trackClick(v);
    }

    public static void trackItemClick(AdapterView<?> parent, View view, int position) {
        Log.d(TAG, "item " + name(parent) + " #" + position);
    }

    public static void onItemClick(AdapterView<?> parent, View view, int position) {
        trackItemClick(parent, view, position);
    }

    public static void trackPage(Activity activity) {
        Log.d(TAG, "page " + activity.getClass().getSimpleName());
    }

    public static void onActivityResume(Activity activity) {
        trackPage(activity);
    }

    public static void onActivityPause(Activity activity) {
        Log.d(TAG, "leave " + activity.getClass().getSimpleName());
    }
}
