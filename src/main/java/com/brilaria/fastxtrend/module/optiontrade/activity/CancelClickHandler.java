/*
 * Handles the cancel button of the retention dialog built by FragmentResponseCallback. It clears
 * the activity's awaitingFundsResult flag, then returns to the stored tab, or clicks homeTab when
 * the stored tab id is 0.
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class CancelClickHandler implements Handler.Callback {
    final FragmentResponseCallback outer;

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

    CancelClickHandler(final FragmentResponseCallback outer) {
        super();
        this.outer = outer;
    }
}
