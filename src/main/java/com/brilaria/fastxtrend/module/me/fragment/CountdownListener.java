/*
 * Updates a tip text view on each countdown tick with the remaining time, plus a
 * currency-formatted reward amount for two of the three tip types, and hides the view once less
 * than a second remains. When the countdown finishes, the reset work is posted to the activity's
 * UI thread through ResetRunnable, which reads this listener's fields.
 */
package com.brilaria.fastxtrend.module.me.fragment;

import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.me.entity.TipInfo;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

class CountdownListener implements ViewCountDownManager.CountDownListener {
    final MeFragment fragment;
    final String rewardAmount;
    final int type;
    final TextView convertView;

    @Override
    public void onTick(View itemView, long millisInFuture) {
        // Ticks that arrive after the fragment is detached are ignored, because getString needs an
        // attached fragment.
        if (fragment.isAdded()) {
            String amount = NumberUtils2.valueOrDefault(rewardAmount, "0");
            if (type == TipInfo.TIP_TYPE_ONE) {
                // The duration is passed in whole seconds, so 3725000 ms becomes 3725, and the
                // three returned parts are joined with colons.
                String[] hms = TimeUtils.splitDuration(millisInFuture / 1000);
                String content = fragment.getString(R.string.s6_182, hms[0] + ":" + hms[1] + ":" + hms[2]);

                convertView.setText(content);
            } else  if(type == TipInfo.TIP_TYPE_FIVE){
                String[] hms = TimeUtils.splitDuration(millisInFuture / 1000);
                String content = fragment.getString(R.string.s2_332,
                        AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(amount), hms[0] + ":" + hms[1] + ":" + hms[2]);

                content += " <a href='{url}'\"'>"+fragment.getString(R.string.s2_180)+"></a>";
                // The text carries an anchor, which setLinkText colours and wires to
                // CreditClickCallback so a tap opens the card screen.
                TextStyleUtil.setLinkText(convertView, content, R.color.color_F5A623, "",
                        new CreditClickCallback(this));


            }else if(type == TipInfo.TIP_TYPE_TWO){
                String[] hms = TimeUtils.splitDuration(millisInFuture / 1000);
                String style = fragment.getString(R.string.s2_310,
                        AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(amount), hms[0] + ":" + hms[1] + ":" + hms[2]);
                convertView.setText(style);
            }

            // Below one second the view is hidden on this tick instead of waiting for onFinish.
            // Type ONE also hides the whole unclaimed layout.
            if (millisInFuture < 1000) {
                if(type == TipInfo.TIP_TYPE_ONE){
                    fragment.eWalletUnclaimedLayout.setVisibility(View.GONE);
                }
                convertView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFinish(View itemView) {
        fragment.tradeActivity.runOnUiThread(new ResetRunnable(this));

    }

    CountdownListener(final MeFragment fragment, final String rewardAmount, final int type, final TextView convertView) {
        this.fragment = fragment;
        this.rewardAmount = rewardAmount;
        this.type = type;
        this.convertView = convertView;
    }
}
