// Stand-in for the JJS data-statistics SDK's click hooks under their short names (i: view click,
// e: list item click): offline, they hand on to ClickTracker, which only logs.
package com.jjshome.mobile.datastatistics;

import android.view.View;
import android.widget.AdapterView;

public final class d_2 {
    private d_2() {
    }

    public static void i(View v) {
        ClickTracker.trackClick(v);
    }

    public static void e(AdapterView<?> parent, View view, int position) {
        ClickTracker.trackItemClick(parent, view, position);
    }
}
