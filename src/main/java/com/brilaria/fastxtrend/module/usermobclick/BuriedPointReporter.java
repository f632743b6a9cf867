/*
 * Polls a list endpoint for pending tracking points, fires each one as an event through
 * EventTracker, then confirms the collected ids with a second request. start bumps generation,
 * drops any queued MSG_LOAD and fetches at once. Each fetch response schedules the next MSG_LOAD
 * after intervalMs, but only while running is true and its generation still matches. stop halts
 * polling by clearing running and the queued message. All state is static and shared across the
 * process.
 */
package com.brilaria.fastxtrend.module.usermobclick;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.Logger;


public class BuriedPointReporter {


    static String TAG = "b";
    public static boolean running;
    /**
     * Delay in milliseconds from one response to the next fetch, read each time a poll is
     * scheduled.
     */
    public static long intervalMs = 5000;

    public static final int MSG_LOAD = 0x111111;
    public static final int MSG_RELOAD = 0x111112;

    static long lastLoadTime = -1;

    /**
     * Incremented by start. A fetch remembers it so that a response to a request made before a
     * restart does not schedule another poll.
     */
    static int generation;

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * first loads this class. MSG_LOAD is ignored once stopped; MSG_RELOAD fetches even when not
     * running.
     */
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LOAD) {
                if (running) {
                    fetchBuriedPoints();
                }
            } else if (msg.what == MSG_RELOAD) {
                fetchBuriedPoints();
            }
        }
    };

    public static void reportBuriedPoints(List<BuriedPoint> buriedPoints) {
        if (buriedPoints == null || buriedPoints.isEmpty()) return;
        // First pass: only points with both an id and a non-empty key are confirmed. If none
        // qualify, nothing is tracked, fbKey events included.
        List<Long> ids = new ArrayList();
        for (BuriedPoint point : buriedPoints) {
            if (point == null) continue;
            if (point.getId() != null && StringUtils.isNotEmpty(point.getKey())) {
                ids.add(point.getId());
            }
        }
        if (ids.size() > 0) {
            Logger.d(TAG, "开始埋点");
            for (BuriedPoint point : buriedPoints) {
                if (point == null) continue;
                if (point.getId() != null && StringUtils.isNotEmpty(point.getKey())) {
                    Bundle bundle = new Bundle();
                    if (StringUtils.isNotEmpty(point.getValue())) {
                        try {
                            // A value of "12.5" puts 12.5 with currency USD. A non-numeric value
                            // is logged and the event is tracked with an empty bundle.
                            bundle.putDouble("value", Double.parseDouble(point.getValue()));
                            bundle.putString("currency", "USD");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // With no top activity the method returns at once. Later points are not
                    // tracked and the confirm request is not sent.
                    if (BaseActivity.getTopActivity() == null) return;
                    EventTracker.track(BaseActivity.getTopActivity(), point.getKey(), bundle);
                }
                //facebook的上报
                if (StringUtils.isNotEmpty(point.getFbKey())) {
                    if (point.getFbPlatform() == null) {
                        continue;
                    }

                    // A platform such as "ios,android" passes. "ios" skips only this point's fbKey
                    // event.
                    if (!point.getFbPlatform().contains("android") &&
                            !"android".equals(point.getFbPlatform())) {
                        continue;
                    }

                    if (BaseActivity.getTopActivity() == null) return;
                    // This is a string compare: "0" or empty tracks without a value, while "0.0"
                    // is tracked with it.
                    if (StringUtils.isEmpty(point.getValue()) || "0".equals(point.getValue())) {
                        EventTracker.track(BaseActivity.getTopActivity(), point.getFbKey());
                    } else {
                        EventTracker.track(BaseActivity.getTopActivity(), point.getFbKey(), point.getValue());
                    }
                }
            }
            Map<String, String> confirmParams = new HashMap<>();
            // Ids 7 and 9 are sent as "7,9".
            confirmParams.put("orderIds", TextUtils.join(",", ids));

            HttpHelper.enqueueWithParams("/news/api/startup/fbs/bp/confirm/v2",
                    confirmParams, new JsonCallback<String>() {
                        @Override
                        public void onResult(HttpResponse<String> r) {
                            r.isSuccess();
                        }
                    });
        }
    }

    public static void fetchBuriedPoints() {

        Logger.d(TAG, "loadDanMu");
        final int gen = generation;
        HttpHelper.enqueueWithParams("/news/api/startup/fbs/bp/list/v2", null,
                new JsonCallback<List<BuriedPoint>>() {
                    @Override
                    public void onResult(HttpResponse<List<BuriedPoint>> r) {
                        Logger.d(TAG, "loadDanMu response ====" + r.toString());
                        if (r.isSuccess()) {
                            if (r.getData() != null) {
                                reportBuriedPoints(r.getData());
                            }
                        }
                        // Scheduling does not depend on success, so a failed fetch is retried
                        // after intervalMs.
                        if (running && gen == generation)
                            handler.sendEmptyMessageDelayed(MSG_LOAD, intervalMs);
                    }

                    @Override
                    protected boolean runOnMainThread() {
                        return true;
                    }
                });
    }


    public static void reportFirstEnterGift(int from) {
        Map<String, String> params = new HashMap<>();
        params.put("tradeFirstEnterGiftType", "" + from);

        HttpHelper.sendAndForget("/user/report/info/common", params);
    }

    public static void start() {
        generation++;
        // Together with the generation bump, this stops a response to an earlier request from
        // scheduling a parallel poll. Example: start, then start again mid-request; the old
        // response holds gen 1, sees 2 and stops.
        handler.removeMessages(MSG_LOAD);
        running = true;
        fetchBuriedPoints();
    }

    public static void stop() {
        running = false;
        // An in-flight fetch still reports its points, but it then sees running false and does not
        // reschedule.
        handler.removeMessages(MSG_LOAD);
    }
}
