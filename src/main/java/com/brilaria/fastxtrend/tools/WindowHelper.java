package com.brilaria.fastxtrend.tools;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window setup for form screens: the layout resizes above the soft keyboard, which starts hidden.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void setup(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
