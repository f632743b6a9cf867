package com.brilaria.fastxtrend.view;

import android.view.View;

/**
 * Told when a touch starts on the view that holds it (see MyFrameLayout).
 */
public interface OnItemListener {
    void onItemClick(View view);
}
