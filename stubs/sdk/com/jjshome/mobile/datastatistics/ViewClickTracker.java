// Stand-in for the JJS data-statistics SDK's view click tracker: offline, hands on to ClickTracker.
package com.jjshome.mobile.datastatistics;

import android.view.View;

public final class ViewClickTracker {
    private ViewClickTracker() {
    }

    public static void trackClick(View v) {
        ClickTracker.trackClick(v);
    }
}
