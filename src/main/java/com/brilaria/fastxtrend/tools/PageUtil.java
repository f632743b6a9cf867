package com.brilaria.fastxtrend.tools;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Which screen the user is on. */
public final class PageUtil {

    private PageUtil() {
    }

    /**
     * Whether the user is still on the given order screen: it is alive and resumed, so no other
     * screen has been opened over it (a dialog on it does not count).
     */
    public static boolean isBuyOrderPage(Activity activity) {
        return activity instanceof LifecycleOwner && ActivityUtils.isAlive(activity)
                && ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
