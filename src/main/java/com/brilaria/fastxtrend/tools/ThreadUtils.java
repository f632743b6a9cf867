/*
 * Holds one main-thread Handler and one cached thread pool shared by the whole process. Callers
 * pass Runnables and get nothing back to cancel them with.
 */
package com.brilaria.fastxtrend.tools;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on the main thread (now or later) or on a background thread. */
public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static void runOnUiThread(Runnable r) {
        // On the main thread the runnable runs before this returns; from any other thread it is
        // only queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void runOnUiThreadDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    public static void runInBackground(Runnable r) {
        BACKGROUND.execute(r);
    }
}
