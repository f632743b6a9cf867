package com.brilaria.fastxtrend.tools;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;

/**
 * Switches and small refresh helpers shared by list and chart screens.
 */
public final class DebugFlags {
    /** When false the chart screens load no K-line data. */
    public static boolean enableKLine = true;

    private DebugFlags() {
    }

    public static void applyRefreshStyle(PullToRefreshBase<?> view) {
        if (view != null) {
            view.setLastUpdatedLabel();
        }
    }

    public static void onRefreshFinished(PullToRefreshBase<?> view) {
        if (view != null) {
            view.onPullDownRefreshComplete();
            view.onPullUpRefreshComplete();
            view.setLastUpdatedLabel();
        }
    }
}
