/*
 * Handles the cancel button of the retention dialog built by FragmentCheckResponseCallback. It
 * clears awaitingFundsResult, then checks the stored tab in rgOptiontrade, or clicks homeTab when
 * the stored id is 0.
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class StayCancelClickHandler implements Handler.Callback {
    final FragmentCheckResponseCallback outer;

    @Override
    public boolean handleMessage(@NonNull Message message) {
        outer.activity.awaitingFundsResult = false;

        if (outer.activity.currentTabId != 0) {
            outer.activity.rgOptiontrade.check(outer.activity.currentTabId);
        } else {
            outer.activity.homeTab.performClick();
        }

        return false;
    }

    StayCancelClickHandler(final FragmentCheckResponseCallback outer) {
        super();
        this.outer = outer;
    }
}
