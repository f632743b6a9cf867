package com.brilaria.fastxtrend.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Whether a screen can still be worked on (dialogs shown, views touched) after async work. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** False for null and for an activity (or a context wrapping one) that is finishing or destroyed. */
    public static boolean isAlive(Context context) {
        if (context == null) {
            return false;
        }
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper && ((ContextWrapper) c).getBaseContext() != c) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
