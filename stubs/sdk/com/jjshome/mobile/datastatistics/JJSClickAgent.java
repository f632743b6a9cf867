// Stand-in for the JJS data-statistics SDK's click agent: offline, hands on to ClickTracker.
package com.jjshome.mobile.datastatistics;

import android.view.View;

public final class JJSClickAgent {
    private JJSClickAgent() {
    }

    public static void onEvent(View v) {
        ClickTracker.trackClick(v);
    }
}
