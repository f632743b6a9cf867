package com.brilaria.fastxtrend.tools;

import android.view.View;

/** findViewById with the cast done for the caller. */
public final class ViewFinder {

    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
