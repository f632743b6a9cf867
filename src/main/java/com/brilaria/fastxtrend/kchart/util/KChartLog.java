package com.brilaria.fastxtrend.kchart.util;

import logging.Logger;

/** Chart log lines, sent to the app's Logger. */
public class KChartLog {
    public static void log(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Logger.d(tag, msg);
    }
}
