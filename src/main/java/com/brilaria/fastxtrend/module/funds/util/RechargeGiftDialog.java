/*
 * Builds a non-cancelable recharge-gift offer with a live countdown. When an order is given, it
 * fills the title, the button and the coupon amounts in the app currency, and it starts a
 * countdown driven by the shared CountDownHelper instance. The deposit and close buttons each call
 * their own Handler.Callback with an empty Message, cancel the countdown and dismiss the dialog.
 * show does nothing without an order.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


public class RechargeGiftDialog {
    /**
     * Set only by onFinish. The deposit click reads it to add an expiry toast.
     */
    public Boolean countDownFinished = false;
    private BaseActivity activity;

    private RechargeOrder data;
    private CountDownHelper countDownHelper;

    private ImageView closeButton;
    private TextView titleView;
    private TextView subTitleView;
    private TextView countDownView;
    private TextView depositButton;
    private TextView percentageView;
    private TextView couponTypeView;
    private TextView couponContentView;
    private TextView rewardView;

    private final Dialog dialog;

    public RechargeGiftDialog(BaseActivity baseActivity, RechargeOrder tradeRechargeGiftData, Handler.Callback callback, Handler.Callback callback2) {
        this.activity = baseActivity;
        this.data = tradeRechargeGiftData;

        dialog = new Dialog(activity, R.style.dialog_trade);
        dialog.setContentView(R.layout.dialog_recharge_gift);

        // The width uses the 327dp dimension. What the trailing true means depends on
        // applyDialogWidth.
        DialogToastUtils.applyDialogWidth(baseActivity, dialog.getWindow(), R.dimen.margin_327dp, true);
        dialog.setCancelable(false);

        initViews();
        bindContent(callback, callback2);
    }

    private void initViews() {
        closeButton = dialog.findViewById(R.id.iv_close);
        titleView = dialog.findViewById(R.id.tv_title);
        subTitleView = dialog.findViewById(R.id.tv_sub_title);
        countDownView = dialog.findViewById(R.id.tv_count_down);
        depositButton = dialog.findViewById(R.id.tv_deposit);

        percentageView = dialog.findViewById(R.id.tv_percentage);
        couponTypeView = dialog.findViewById(R.id.tv_coupon_type);
        couponContentView = dialog.findViewById(R.id.tv_coupon_content);
        rewardView = dialog.findViewById(R.id.tv_reward);
    }

    private void bindContent(Handler.Callback callback, Handler.Callback callback2) {
        if (data != null) {
            titleView.setText(data.getTitleContent());
            // This subtitle is replaced by the string resource a few lines below, so the order's
            // subtitle is never what remains on screen.
            subTitleView.setText(data.getSubtitleContent());

            // The helper is only assigned when there is order data. Both click handlers call
            // cancel on it.
            countDownHelper = CountDownHelper.getInstance();

            subTitleView.setText(activity.getString(R.string.s5_39));
            startCountDown(countDownView);

            depositButton.setText(data.getButtonName());

            percentageView.setText(data.getStrength());
            couponContentView.setText(activity.getString(R.string.s5_36, NumberUtils.formatLocalized(data.getRechargeAmount()), AppConfig.getInstance().getCurrencySymbol()));
            rewardView.setText(activity.getString(R.string.s5_37, NumberUtils.formatLocalized(data.getSendAmount()), AppConfig.getInstance().getCurrencySymbol()));

            depositButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The caller's callback runs first. The expiry toast is then added only if the
                    // countdown has already reached zero.
                    callback.handleMessage(new Message());
                    if (countDownFinished) {
                        DialogToastUtils.showToastLong(activity, activity.getString(R.string.s5_58));
                    }
                    countDownHelper.cancel();
                    EventTracker.track(activity, "deposit_dialog_check_in_deposit_reward");
                    dialog.dismiss();
                }
            });
        }

        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The close icon reports through callback2. The deposit button reports through
                // callback.
                callback2.handleMessage(new Message());
                countDownHelper.cancel();
                EventTracker.track(activity, "exit_dialog_check_in_deposit_reward");
                dialog.dismiss();
            }
        });
    }

    /**
     * Start count down.
     * */
    private void startCountDown(final TextView textView) {
        if (countDownHelper != null) {
            // The end time is the current time plus the order's countdown in seconds, converted to
            // milliseconds, with a tick every 1000 ms. For example, a countdown of 120 means an
            // end time 120000 ms from now.
            countDownHelper.start(textView, CountDownHelper.currentTime() + data.getCountdownTime() * 1000L, 1000L,
                    new ViewCountDownManager.CountDownListener() {
                        @Override
                        public void onTick(View view, long millisUntilFinished) {
                            // Dividing by 1000 drops the leftover milliseconds, so 90500 ms
                            // becomes 90 whole seconds before splitDuration splits it into the
                            // three parts joined with colons.
                            String[] timeArray = TimeUtils.splitDuration(millisUntilFinished / 1000);
                            textView.setText(timeArray[0] + ":" + timeArray[1] + ":" + timeArray[2]);
                        }

                        @Override
                        public void onFinish(View view) {
                            // The text is forced to all zeros so that it does not stay on the last
                            // tick's value.
                            textView.setText("00:00:00");
                            countDownFinished = true;
                        }
                    });
        }
    }

    public void show() {
        // With a null order, the dialog is still built, but it is never shown.
        if (dialog != null && data != null) {
            dialog.show();
        }
    }
}
