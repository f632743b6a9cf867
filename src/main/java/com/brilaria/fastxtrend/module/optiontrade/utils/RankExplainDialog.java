/*
 * Shows a non-cancelable explanation dialog as soon as it is constructed, tracking a view event
 * first. The constructor inflates the layout, sets the window width from the 410dp dimension
 * through WindowUtils, and binds four HTML-rendered labels and two buttons. It then shows the
 * dialog. Close and confirm both dismiss it, but each tracks its own event name so the two exits
 * can be told apart.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import listener.ViewClickListener;
import com.brilaria.fastxtrend.tools.WindowUtils;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

public class RankExplainDialog{

    BaseActivity activity;
    Dialog dialog;

    public RankExplainDialog(BaseActivity activity) {
        this.activity = activity;
        dialog = new Dialog(this.activity, R.style.dialog_trade);
        // Tracked before inflation, so the event is recorded even if later setup throws.
        EventTracker.track(this.activity,"rule_profit_ranking_quick_mode");
        View contentView = View.inflate(this.activity, R.layout.dialog_optiontrade_rankexplain, null);
        dialog.setContentView(contentView);
        WindowUtils.setWidth(dialog.getWindow(), R.dimen.margin_410dp);

        bindRankView(dialog);
        // Back presses and outside taps are ignored, so in this code only the close and confirm
        // buttons end the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void bindRankView(Dialog dialog){
        View iv_close = dialog.findViewById(R.id.iv_close);
        TextView text_lab_1 = (TextView) dialog.findViewById(R.id.text_lab_1);
        TextView text_lab_2 = (TextView) dialog.findViewById(R.id.text_lab_2);
        TextView text_lab_3 = (TextView) dialog.findViewById(R.id.text_lab_3);
        TextView text_lab_4 = (TextView) dialog.findViewById(R.id.text_lab_4);
        // Each label's string goes through Html.fromHtml, so inline markup in s10_39 to s10_42 is
        // rendered rather than shown as tags.
        text_lab_1.setText(Html.fromHtml(activity.getResources().getString(R.string.s10_39)));
        text_lab_2.setText(Html.fromHtml(activity.getResources().getString(R.string.s10_40)));
        text_lab_3.setText(Html.fromHtml(activity.getResources().getString(R.string.s10_41)));
        text_lab_4.setText(Html.fromHtml(activity.getResources().getString(R.string.s10_42)));

        iv_close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(activity,"exit_rule_profit_ranking_quick_mode");
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(activity,"got_it_rule_profit_ranking_quick_mode");
                dialog.dismiss();
            }
        });
    }

}
