/*
 * Shows a guide to a visitor that cannot be cancelled by back or outside taps. It is titled with
 * the order amount and currency symbol, and from it the user either closes it or goes to login or
 * signup. The constructor runs createDialog and then bindViews, and bindViews reads its views from
 * the dialog created there, so that order is required. show and dismiss wrap the dialog. The close
 * and trade buttons share one click listener that picks its action by view id.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import listener.ViewClickListener;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import prefs.SpUtils;
import listener.ViewClickListener;

public class VisitorGuideDialog {
    private BaseActivity activity;
    private Dialog dialog;

    /**
     * 下单金额
     */
    private String amount;

    /**
     * 货币符号
     */
    private String symbol;

    /**
     * @param activity
     * @param amount   下单金额
     * @param symbol   金额货币符号
     */
    public VisitorGuideDialog(BaseActivity activity, String amount, String symbol) {
        this.activity = activity;
        this.amount = amount;
        this.symbol = symbol;
        createDialog();
        bindViews();
    }

    /**
     * Guards against a null dialog; the close button's handler checks isShowing instead.
     */
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Creates the dialog and computes its window width. The 400dp dimension is kept unless it
     * reaches 90% of the screen width, and then 75% of the screen is used instead. For example, on
     * a 1000px screen a 1050px dimension is at least 900, so the width becomes 750, while an 800px
     * dimension stays 800.
     */
    public void createDialog() {
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_another_option_trade_new_no_reg_guide);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        // Sizing is skipped when the dialog has no window.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            int maxWidth = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
            if (maxWidth >= ListUtils.getScreenWidth(activity) * 0.9) {
                maxWidth = (int) (ListUtils.getScreenWidth(activity) * 0.75);
            }
            lp.width = maxWidth;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        //数据采集展示弹框
        EventTracker.track(activity, "visitor_guide_popup_show3");

    }


    public void bindViews() {
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView btn_trade = (TextView) dialog.findViewById(R.id.btn_trade);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_remind_amount = (TextView) dialog.findViewById(R.id.tv_remind_amount);
        TextView tv_desc_text = (TextView) dialog.findViewById(R.id.tv_desc_text);
        TextView tv_profit_account = (TextView) dialog.findViewById(R.id.tv_profit_account);
        // The title joins the symbol to the raw amount, while the reminder line below uses the
        // amount run through NumberUtils.formatAmount.
        tv_title.setText(StringUtils.nullToEmpty(activity.getString(R.string.s6_316, symbol + amount)));
        btn_trade.setText(StringUtils.nullToEmpty(activity.getString(R.string.s1_105)));
        tv_remind_amount.setText(StringUtils.nullToEmpty(symbol + NumberUtils.formatAmount(amount)));
        ViewClickListener clickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // One listener serves both buttons, so the branch is chosen by the clicked view's
                // id, and any other id does nothing.
                if (v.getId() == R.id.iv_close) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                } else if (v.getId() == R.id.btn_trade) {
                    // -1: no last login type stored
                    if (SpUtils.getInt(activity, "key_last_login_type") == -1) {
                        // A visitor with no stored login type goes to signup; otherwise the last
                        // login method is resumed.
                        LoginActivity.startForSignup(activity);
                    } else {
                        LoginActivity.startWithLastLogin(activity);
                    }
                    // The dialog is closed after login is started, and only if it is still
                    // showing.
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            }
        };
        tv_profit_account.setText(StringUtils.nullToEmpty(activity.getString(R.string.s6_317)));
        iv_close.setOnClickListener(clickListener);
        btn_trade.setOnClickListener(clickListener);
    }

    /**
     * Unlike the trade-type popup, this does not check whether the dialog is already showing
     * before calling show.
     */
    public void show() {
        if (dialog != null)
            dialog.show();
    }
}
