/*
 * Finishes a countdown tip on the UI thread after CountdownTickListener.onFinish posts it. It
 * hides the view for the listener's type and resets the same flags the last-second tick clears.
 * Then it calls submitSellOrder with the activity's selectedAccountType.
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.view.View;

import com.brilaria.fastxtrend.module.me.entity.TipInfo;

class HideCountdownRunnable implements Runnable {
    /**
     * Supplies the tip type and the activity whose views and flags are reset.
     */
    final CountdownTickListener outer;

    @Override
    public void run() {
        if (outer.type == TipInfo.TIP_TYPE_ONE) {
            outer.activity.guideView.setVisibility(View.GONE);
            outer.activity.guideShown = false;
        } else if (outer.type == TipInfo.TIP_TYPE_TWO) {
            outer.activity.creditTipView.setVisibility(View.GONE);
            outer.activity.creditTipVisible = false;
        } else if (outer.type == TipInfo.TIP_TYPE_FIVE) {
            outer.activity.eWalletTipView.setVisibility(View.GONE);
            outer.activity.creditEnabled = false;
            outer.activity.eWalletTipsDismissed = false;
        }
        // Always re-reads the account, whose reply sets the tip state again after any countdown ends.
        outer.activity.submitSellOrder(outer.activity.selectedAccountType);
    }

    HideCountdownRunnable(final CountdownTickListener outer) {
        super();
        this.outer = outer;
    }
}
