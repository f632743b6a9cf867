/*
 * Runs countdowns for many views off a single CountDownTimer. startCountDown stores each view's
 * end time in a map keyed by the ViewAware id, and restarts the timer only when the new end is
 * later than any seen so far, so the timer lasts until the latest countdown. Each tick measures
 * every entry against elapsedRealtime, calls onTick or onFinish, and drops finished entries. When
 * the timer ends, all remaining entries finish. cancelView removes one entry, and release drops
 * everything and stops the timer.
 */
package com.brilaria.fastxtrend.module.timer;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 调用 {@link #startCountDown} 开启倒计时
 */
public class ViewCountDownManager {

    private static final String TAG = "CountDownTimers";

    /**
     * 倒计时 Tik 间隔时间
     */
    private final long tickInterval;
    /**
     * 当前计时器对应的最晚结束时间点
     */
    private long latestEndMillis;
    /**
     * Only one timer exists at a time, because startCountDown cancels the old one before creating
     * a new one.
     */
    private CountDownTimer timer;
    /**
     * Keyed by ViewAware id, with one entry per key. The map is created lazily and set back to
     * null by clearAll, so every reader checks for null.
     */
    private SparseArray<CountDownInfo> countDownInfos;

    /**
     * The package-private constructor means instances are created only within this package.
     */
    ViewCountDownManager(long tickMillis) {
        this.tickInterval = tickMillis;
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            // Nulling the field makes repeated calls harmless, as in release followed by a later
            // startCountDown.
            timer = null;
        }
    }

    /**
     * Runs when the shared timer ends. Every view still registered gets onFinish, then the map is
     * dropped.
     */
    private void finishAll() {
        if (this.countDownInfos != null) {
            for (int i = 0; i < this.countDownInfos.size(); i++) {
                CountDownInfo countDownInfo = this.countDownInfos.valueAt(i);
                notifyFinished(countDownInfo);
            }
            clearAll();
        }
    }

    private void notifyFinished(CountDownInfo countDownInfo) {
        ViewAware view = countDownInfo.view;
        view.getId();
        View v = (View) view.getView();
        CountDownListener listener = countDownInfo.listener;
        // A view that ViewAware no longer returns, or a null listener, gets no callback, yet the
        // caller still treats the entry as finished.
        if (v != null && listener != null) {
            listener.onFinish(v);
        }
    }

    private void tickAll(long millisUntilFinished) {
        if (this.countDownInfos != null) {
            // Finished entries are collected first and removed after the loop, because removing
            // from the SparseArray while walking it by index would shift later entries and skip
            // one.
            List<CountDownInfo> finish = new ArrayList<>();
            long currentMillis = SystemClock.elapsedRealtime();
            try {
                for (int i = 0; i < this.countDownInfos.size(); i++) {
                    CountDownInfo countDownInfo = this.countDownInfos.valueAt(i);
                    if (dispatchIfExpired(countDownInfo, currentMillis)) {
                        finish.add(countDownInfo);
                    }
                }
                if (!finish.isEmpty()) {
                    for (CountDownInfo countDownInfo : finish) {
                        int key = countDownInfo.view.getId();
                        this.countDownInfos.remove(key);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    private void notifyTick(CountDownInfo countDownInfo, long currentMillis) {
        long endMillis = countDownInfo.endMillis;
        CountDownListener listener = countDownInfo.listener;
        View v = (View) countDownInfo.view.getView();
        // Remaining time is end minus now, so with an end of 10,500 and now at 7,000 the listener
        // gets 3,500.
        if (endMillis > currentMillis && v != null && listener != null) {
            listener.onTick(v, endMillis - currentMillis);
        }
    }

    /**
     * 分发倒计时
     *
     * @return true 倒计时结束，移除时间对象
     */
    private boolean dispatchIfExpired(CountDownInfo countDownInfo, long currentMillis) {
        long endMillis = countDownInfo.endMillis;
        // With tickInterval or less left, the view finishes now rather than waiting for a tick
        // that may come after its end. For example, with a 1000ms interval and 800ms left,
        // onFinish fires immediately.
        if (endMillis > currentMillis && endMillis - currentMillis > tickInterval) {
            notifyTick(countDownInfo, currentMillis);
            return false;
        } else {
            notifyFinished(countDownInfo);
            return true;
        }
    }

    /**
     * 倒计时监听
     */
    public interface CountDownListener {

        /**
         * 倒计时结束
         *
         * @param view 当前对象
         */
        void onFinish(View view);

        /**
         * 倒计时回调
         *
         * @param view 当前对象
         * @param millisUntilFinished  倒计时剩余时间
         */
        void onTick(@SuppressWarnings("unused") View view, long millisUntilFinished);
    }

    private static class CountDownInfo {

        ViewAware view;
        long endMillis;
        CountDownListener listener;

        public CountDownInfo(ViewAware viewAware, long endTime, CountDownListener countDownListener) {
            this.view = viewAware;
            this.endMillis = endTime;
            this.listener = countDownListener;
        }
    }

    private void ensureInfoMap() {
        if (this.countDownInfos == null) {
            this.countDownInfos = new SparseArray<>();
        }
    }

    private void clearAll() {
        if (this.countDownInfos != null) {
            this.countDownInfos.clear();
            this.countDownInfos = null;
        }
    }

    /**
     * 释放所有内存
     */
    protected void release() {
        // Resetting latestEndMillis to 0 after clearing the map and cancelling the timer means the
        // next startCountDown always builds a fresh timer, since any positive end beats 0.
        clearAll();
        cancelTimer();
        latestEndMillis = 0;
    }

    /**
     * 取消视图的倒计时
     *
     * @param view 视图对象
     */
    protected void cancelView(View view) {
        // A fresh ViewAware for the same view yields the key used at registration. Removing the
        // entry leaves the shared timer running for the other views.
        ViewAware viewAware = new ViewAware(view);
        int key = viewAware.getId();

        if (this.countDownInfos != null) {
            CountDownInfo countDownInfo = this.countDownInfos.get(key);
            if (countDownInfo != null) {
                this.countDownInfos.remove(key);
            }
        }
    }

    /**
     * 开始一个无重复的倒计时
     *
     * @param view                  目标视图（倒计时数字 显示到指定视图）
     * @param millisInFuture        倒计时结束时间点（基于 elapsedRealtime）
     * @param countDownListener     消息监听
     */
    protected void startCountDown(View view, long millisInFuture, CountDownListener countDownListener) {
        ViewAware viewAware = new ViewAware(view);
        // 计算结束时间
        long endMillis = computeEndTime(millisInFuture);
        // 构造计时信息
        CountDownInfo countDownInfo = new CountDownInfo(viewAware, endMillis, countDownListener);
        ensureInfoMap();
        long currentMillis = SystemClock.elapsedRealtime();
        int key = viewAware.getId();
        // An already-expired countdown fires onFinish at once, and any earlier entry under the
        // same key is removed.
        if (dispatchIfExpired(countDownInfo, currentMillis)) {
            countDownInfos.remove(key);
        } else {
            // 否则
            countDownInfos.append(key, countDownInfo);
            long futureMillis = endMillis - currentMillis;
            // A countdown ending no later than the current latest end rides on the running timer.
            // A later end cancels that timer and starts one for the full remaining time: with a
            // timer ending at 20,000, a view ending at 15,000 only adds a map entry.
            if (futureMillis > 0 && endMillis > latestEndMillis) {
                latestEndMillis = endMillis;
                cancelTimer();
                timer = new CountDownTimer(futureMillis, tickInterval) {
                    @Override
                    public void onFinish() {
                        finishAll();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        tickAll(millisUntilFinished);
                    }
                };
                timer.start();
            }
        }
    }

    /**
     * 计算倒计时结束时间点
     *
     * @param millis 结束时间点毫秒
     */
    private long computeEndTime(long millis) {
        // The end is pushed forward by one interval minus 1 ms to offset dispatchIfExpired
        // finishing entries with an interval or less left. With a 1000ms interval and a requested
        // end T, the stored end is T + 999, so onFinish comes once now reaches T - 1.
        return millis + tickInterval - 1;
    }

    public long getTickInterval() {
        return this.tickInterval;
    }

    public long getLatestEndMillis() {
        return this.latestEndMillis;
    }
}
