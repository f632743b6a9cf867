/*
 * Drives the text and the end of one countdown tip on OptionTradeMainAct. On each tick it turns
 * the remaining milliseconds into whole seconds and splits them with TimeUtils.splitDuration. It
 * writes the three parts, joined by colons, into timeView through a string resource chosen by
 * type. Inside the last second, and again at finish, it hides the matching tip. Only the finish
 * path, through HideCountdownRunnable, also reloads the account.
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.me.entity.TipInfo;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

class CountdownTickListener implements ViewCountDownManager.CountDownListener {
    final OptionTradeMainAct activity;
    /**
     * Only TIP_TYPE_ONE, TIP_TYPE_TWO and TIP_TYPE_FIVE change anything. Any other type leaves the
     * text and the tips untouched until onFinish.
     */
    final int type;
    final TextView timeView;
    /**
     * Only types two and five use this. It is formatted for the locale and prefixed with the app's
     * currency symbol.
     */
    final String amount;

    @Override
    public void onTick(View ignoredView, long ms) {
        if (type == TipInfo.TIP_TYPE_ONE) {
            // Integer division drops the remainder, so 1999 ms shows as 1 second and any value
            // under 1000 shows as 0.
            String[] t = TimeUtils.splitDuration(ms / 1000L);
            timeView.setText(activity.getString(R.string.s6_182, t[0] + ":" + t[1] + ":" + t[2]));
        } else if (type == TipInfo.TIP_TYPE_TWO) {
            String[] t = TimeUtils.splitDuration(ms / 1000L);
            timeView.setText(activity.getString(R.string.s2_310, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(amount), t[0] + ":" + t[1] + ":" + t[2]));
        } else if (type == TipInfo.TIP_TYPE_FIVE) {
            String[] t = TimeUtils.splitDuration(ms / 1000L);
            timeView.setText(activity.getString(R.string.s2_332, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(amount), t[0] + ":" + t[1] + ":" + t[2]));
        }

        // Hides the tip on the tick inside the last second, so it doesn't wait for onFinish. The
        // clears match HideCountdownRunnable except for the view model refresh.
        if (ms < 1000) {
            if (type == TipInfo.TIP_TYPE_ONE) {
                activity.guideView.setVisibility(View.GONE);
                activity.guideShown = false;
            } else if (type == TipInfo.TIP_TYPE_TWO) {
                activity.creditTipView.setVisibility(View.GONE);
                activity.creditTipVisible = false;
            } else if (type == TipInfo.TIP_TYPE_FIVE) {
                activity.eWalletTipView.setVisibility(View.GONE);
                activity.creditEnabled = false;
                activity.eWalletTipsDismissed = false;
            }

        }
    }

    CountdownTickListener(final OptionTradeMainAct activity, final int type, final TextView timeView, final String amount) {
        super();
        this.activity = activity;
        this.type = type;
        this.timeView = timeView;
        this.amount = amount;
    }

    @Override
    public void onFinish(View ignoredFinishView) {
        try {
            // Any exception from posting is swallowed, so onFinish never throws back into the
            // countdown manager.
            activity.runOnUiThread(new HideCountdownRunnable(this));
        } catch (Exception ignored) {}
    }

}
