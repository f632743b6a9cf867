/*
 * Shows a non-cancelable second-deposit offer built from a RechargeOrder: title, button label,
 * strength, and the recharge and bonus amounts formatted with the currency symbol. Deposit opens
 * the order's recharge link through OpenActivityUtil, records the event and closes the dialog.
 * Close only records the exit and closes. show() does nothing while the order is null.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


public class SecondRechargeDialog {
    private final Dialog dialog;
    private BaseActivity activity;
    private ImageView closeButton;
    private TextView titleView;
    private TextView depositButton;
    private TextView percentageView;
    private TextView couponTypeView;
    private TextView couponContentView;

    private TextView rewardView;
    private RechargeOrder lossGiftData;


    public SecondRechargeDialog(BaseActivity activity, RechargeOrder lossGiftData) {
        this.activity = activity;
        this.lossGiftData = lossGiftData;
        dialog = new Dialog(activity, R.style.dialog_trade);
        dialog.setContentView(R.layout.dialog_second_recharge);
        // The back key and outside taps leave the dialog open; only the two buttons close it.
        dialog.setCancelable(false);
        bindViews();
        bindData();
    }

    private void bindViews() {
        closeButton = dialog.findViewById(R.id.iv_close);
        titleView = dialog.findViewById(R.id.tv_title);
        depositButton = dialog.findViewById(R.id.tv_deposit);
        percentageView = dialog.findViewById(R.id.tv_percentage);
        couponTypeView = dialog.findViewById(R.id.tv_coupon_type);
        couponContentView = dialog.findViewById(R.id.tv_coupon_content);
        rewardView = dialog.findViewById(R.id.tv_reward);
    }

    private void bindData() {
        // With null data, only the close button is wired.
        if (lossGiftData != null) {
            titleView.setText(lossGiftData.getTitleContent());
            depositButton.setText(lossGiftData.getButtonName());
            percentageView.setText(lossGiftData.getStrength());
            // NumberUtils formats the amounts for the locale, and they are placed into s5_36 and
            // s5_37 together with the currency symbol.
            couponContentView.setText(activity.getString(R.string.s5_36, NumberUtils.formatLocalized(lossGiftData.getRechargeAmount()), AppConfig.getInstance().getCurrencySymbol()));
            rewardView.setText(activity.getString(R.string.s5_37, NumberUtils.formatLocalized(lossGiftData.getSendAmount()), AppConfig.getInstance().getCurrencySymbol()));
            depositButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The whole order is passed along with its button protocol and recharge
                    // source, so the recharge screen can read the offer. The dismissal comes after
                    // the launch.
                    OpenActivityUtil.openRechargeUrl(activity, lossGiftData.getButtonProtocol(), "", lossGiftData.getRechargeSource(), lossGiftData, null);
                    EventTracker.track(activity, "deposit_dialog_second_deposit");
                    dialog.dismiss();
                }
            });
        }
        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(activity, "exit_dialog_second_deposit");
                dialog.dismiss();
            }
        });
    }

    /**
     * beforeShow runs on the window before dialog.show(), and afterShow runs after it.
     */
    public void show() {
        if (dialog != null && lossGiftData != null) {
            WindowUtils.beforeShow(dialog.getWindow());

            dialog.show();

            WindowUtils.afterShow(dialog.getWindow());

            WindowUtils.afterShow(dialog.getWindow());
        }
    }
}
