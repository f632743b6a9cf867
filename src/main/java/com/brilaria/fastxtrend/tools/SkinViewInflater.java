package com.brilaria.fastxtrend.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The hook every view made by an activity's inflater passes through. The app has one look (no
 * skins are shipped), so the view is handed back as it was created.
 */
public final class SkinViewInflater {

    private SkinViewInflater() {
    }

    public static View onViewCreated(View view, String name, Context context, AttributeSet attrs) {
        return view;
    }
}
