package com.brilaria.fastxtrend.module.timer;

import android.os.SystemClock;
import android.view.View;

/**
 * Runs view countdowns for one owner (a screen, a dialog, an adapter) on a
 * {@link ViewCountDownManager}. End times are on the {@link #currentTime()} clock: pass
 * {@code currentTime() + remainingMillis}.
 */
public class CountDownHelper {

    private ViewCountDownManager manager;

    /**
     * A new helper for the caller; each owner keeps its own and cancels it when done.
     */
    public static CountDownHelper getInstance() {
        return new CountDownHelper();
    }

    /**
     * The clock end times are measured on: the time since boot, unaffected by changes to the
     * device clock.
     */
    public static long currentTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Counts view down to endTime, calling listener every tickMillis and once at the end. A
     * countdown already running on the same view is replaced.
     */
    public void start(View view, long endTime, long tickMillis, ViewCountDownManager.CountDownListener listener) {
        if (manager == null || manager.getTickInterval() != tickMillis) {
            cancel();
            manager = new ViewCountDownManager(tickMillis);
        } else {
            manager.cancelView(view);
        }
        manager.startCountDown(view, endTime, listener);
    }

    public void cancel() {
        if (manager != null) {
            manager.release();
            manager = null;
        }
    }
}
