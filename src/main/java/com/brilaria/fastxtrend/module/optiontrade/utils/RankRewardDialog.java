/*
 * Builds and immediately shows a popup with ranking reward details taken from a PopupBodyInfo. The
 * constructor creates the dialog, inflates its layout, fixes the window width, binds the texts and
 * buttons, and only then shows it. The close icon and the confirm button each record their own
 * tracking event before dismissing the dialog.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.PopupBodyInfo;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

public class RankRewardDialog {

    Dialog dialog = null;
    BaseActivity activity;
    PopupBodyInfo rankPopObj;

    /**
     * Creating an instance is enough to display the dialog, so callers never call show themselves.
     * Content is bound before show so the dialog appears already filled in.
     */
    public RankRewardDialog(BaseActivity mActivity, PopupBodyInfo popupInfo) {
        activity = mActivity;
        rankPopObj = popupInfo;
        dialog = new Dialog(activity, R.style.dialog_trade);
        View dialogView = View.inflate(activity, R.layout.dialog_optiontrade_rankreward, null);
        dialog.setContentView(dialogView);
        // The width comes from a dimension resource, so the dialog keeps the same width whatever
        // the content.
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_350dp);
        bindContent(dialog);
        // Back presses and outside touches do not close the dialog, so the two buttons are the
        // only ways to dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void bindContent(Dialog dialog) {
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView text_left_lab = dialog.findViewById(R.id.text_left_lab);
        TextView text_right_lab = dialog.findViewById(R.id.text_right_lab);
        TextView tv_daily_profit = dialog.findViewById(R.id.tv_daily_profit);
        TextView tv_fee_desc = dialog.findViewById(R.id.tv_service_fee);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);

        tv_content.setText(rankPopObj.getBodyTitle());
        text_left_lab.setText(rankPopObj.getBodyLeft());
        text_right_lab.setText(rankPopObj.getBodyRight());
        // The profit line and the voucher line below use the same format string. Each passes its
        // own amount plus the app-wide currency from AppConfig as the two format arguments.
        tv_daily_profit.setText(activity.getResources().getString(R.string.s2_48, rankPopObj.getProfit(), AppConfig.getInstance().getCurrency()));
        tv_fee_desc.setText(activity.getResources().getString(R.string.s2_48, rankPopObj.getGiveVoucher(), AppConfig.getInstance().getCurrency()));
        iv_close.setOnClickListener(v -> onExitClick(dialog, v));
        tv_confirm.setOnClickListener(v -> onGotItClick(dialog, v));
    }

    /**
     * Tracks the exit event first, then dismisses.
     */
    private void onExitClick(Dialog dialog, View v) {
        EventTracker.track(activity, "exit_dialog_notice_ranking_quick_mode");
        dialog.dismiss();
    }

    /**
     * Tracks the confirm event first, then dismisses.
     */
    private void onGotItClick(Dialog dialog, View v) {
        EventTracker.track(activity, "got_it_dialog_notice_ranking_quick_mode");
        dialog.dismiss();
    }

}
