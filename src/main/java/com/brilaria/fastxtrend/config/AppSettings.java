package com.brilaria.fastxtrend.config;

import android.content.Context;

import com.brilaria.fastxtrend.entity.startup.PollRequestConfigObj;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;

/** Settings the screens read from the startup config. */
public class AppSettings {
    /** The quote poll of the main screen when the startup config gives no interval. */
    private static final long DEFAULT_REFRESH_INTERVAL_MS = 3000;
    private static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance(Context context) {
        return instance;
    }

    /** Milliseconds between the main screen's polls: the startup config's account poll interval. */
    public long getRefreshInterval() {
        StartupConfigObj config = ConfigManager.getInstance().getStartupConfig();
        PollRequestConfigObj poll = config == null ? null : config.getPollRequestConfig();
        if (poll != null && poll.getAccountV2IntervalSec() > 0) {
            return poll.getAccountV2IntervalSec() * 1000L;
        }
        return DEFAULT_REFRESH_INTERVAL_MS;
    }
}
