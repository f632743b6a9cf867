package com.brilaria.fastxtrend.app;

/**
 * In-memory state the main screen keeps between its activity-entrance loads: lucky-draw times
 * waiting to be shown and whether the app has just come to the foreground (the lottery count is then
 * asked again).
 */
public class DataCacheCenter {
    private static final DataCacheCenter instance = new DataCacheCenter();

    private String luckyDrawTimes;
    private volatile boolean luckyDrawEnterForeground;
    private boolean activityEntranceLoaded;

    public static DataCacheCenter getInstance() {
        return instance;
    }

    public String getLuckyDrawTimes() {
        return luckyDrawTimes;
    }

    public void setLuckyDrawTimes(String luckyDrawTimes) {
        this.luckyDrawTimes = luckyDrawTimes;
    }

    /** Set each time the app comes to the foreground (MyApplication.AppLifecycle). */
    public boolean isLuckyDrawEnterForeground() {
        return luckyDrawEnterForeground;
    }

    public void setLuckyDrawEnterForeground(boolean luckyDrawEnterForeground) {
        this.luckyDrawEnterForeground = luckyDrawEnterForeground;
    }

    public void setActivityEntranceLoaded(boolean activityEntranceLoaded) {
        this.activityEntranceLoaded = activityEntranceLoaded;
    }

    /** Null: no server answer the app reads gives a visitor. */
    public VisitorParams getVisitorParams() {
        return null;
    }

    public static class VisitorParams {
        private String visitorId;

        public String getVisitorId() {
            return visitorId;
        }
    }
}
