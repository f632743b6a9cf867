package com.brilaria.fastxtrend.tools.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Polls at a fixed interval while started: each round runs the callback's onRefresh on a
 * background thread and hands its result to onResult on the main thread; the next round is
 * scheduled an interval after the previous one finished.
 */
public class RefreshHelper {

    public interface RefreshCallback {
        /** The work of one round (a request); its result goes to onResult. Default: nothing (null). */
        default Object onRefresh() {
            return null;
        }

        void onResult(Object result);
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Handler main = new Handler(Looper.getMainLooper());
    private long interval = 5_000L;
    private RefreshCallback callback;
    private boolean running;
    private final Runnable round = this::runRound;

    public RefreshHelper(Context context) {
    }

    public void setInterval(long intervalMillis) {
        this.interval = Math.max(1L, intervalMillis);
    }

    public void setCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    /** Starts polling (the first round an interval from now); no effect while running. */
    public void start() {
        if (!running) {
            running = true;
            main.postDelayed(round, interval);
        }
    }

    public void stop() {
        running = false;
        main.removeCallbacks(round);
    }

    public void restart() {
        stop();
        start();
    }

    /** Stops polling: the data arrives another way now. */
    public void stopRefresh() {
        stop();
    }

    /** Fresh data arrived another way: the next round waits a full interval from now. */
    public void finishRefresh() {
        if (running) {
            main.removeCallbacks(round);
            main.postDelayed(round, interval);
        }
    }

    private void runRound() {
        final RefreshCallback cb = callback;
        if (!running || cb == null) {
            return;
        }
        WORKER.execute(() -> {
            Object result = cb.onRefresh();
            main.post(() -> {
                if (running) {
                    cb.onResult(result);
                    main.removeCallbacks(round);
                    main.postDelayed(round, interval);
                }
            });
        });
    }
}
