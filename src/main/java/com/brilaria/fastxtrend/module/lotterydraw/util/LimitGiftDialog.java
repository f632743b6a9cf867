/*
 * Shows a non-cancelable offer dialog built from a TaskInfoModel, with a pay amount, a gift
 * amount, a title and a confirm label. When the model's expire time is positive, it also runs a
 * per-second countdown split into hour, minute and second fields. The constructor inflates the
 * layout and fills every view through initViews before show() is called. The countdown's finish
 * sets countDownFinished, which decides whether the confirm button calls the ConfirmCallback or
 * only shows a toast. Both buttons end in dismiss(), which stops the timer and closes the dialog.
 */
package com.brilaria.fastxtrend.module.lotterydraw.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import callback.ConfirmCallback;
import s2.TaskInfoModel;
import listener.ViewClickListener;

public class LimitGiftDialog {
    private Activity activity;
    private Dialog dialog;
    private BaseActivity baseActivity;
    private TaskInfoModel resultInfo;

    private TextCountDownTimer countDownTimer;

    /**
     * Set only by the timer's onFinish, and read by the confirm click to block the callback once
     * the offer has run out.
     */
    private boolean countDownFinished = false;

    private ConfirmCallback callback;

    /**
     * Because the dialog is not cancelable, back presses cannot close it, so only the close icon
     * or the confirm button does, both through dismiss(). bindBaseActivity runs after initViews,
     * which works because baseActivity is read only inside the click listener.
     */
    public LimitGiftDialog(Activity activity, TaskInfoModel taskInfo, ConfirmCallback dialogCallback ){
        this.activity = activity;
        resultInfo = taskInfo;
        callback = dialogCallback;
        dialog = new Dialog(activity, R.style.dialog_trade);
        View contentView = View.inflate(activity, R.layout.dialog_lucky_draw_result_limit_gift, null);
        dialog.setContentView(contentView);
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        dialog.setCancelable(false);
        initViews(contentView);
        bindBaseActivity();
    }

    /**
     * Leaves baseActivity null when the host is a plain Activity.
     */
    private void bindBaseActivity() {
        if (activity instanceof BaseActivity) {
            this.baseActivity = (BaseActivity) activity;
        }
    }

    private void initViews(View dialogView) {
        TextView textDetails = dialogView.findViewById(R.id.text_details);

        ImageView ivClose = dialogView.findViewById(R.id.iv_close);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);

        TextView textConfirm = dialogView.findViewById(R.id.text_confirm);

        AppCompatTextView tvCountTime = dialogView.findViewById(R.id.tv_count_time);

        TextView tvDownHour = dialogView.findViewById(R.id.tv_count_down_hour);
        TextView tvDownMinute = dialogView.findViewById(R.id.tv_count_down_minute);
        TextView tvDownSecond = dialogView.findViewById(R.id.tv_count_down_second);

        TextView tvDepositValue = dialogView.findViewById(R.id.tv_deposit_value);
        TextView tvGiveGiftsValue = dialogView.findViewById(R.id.tv_give_gifts_value);

        // The currency symbol goes in front of the formatted amount: if formatAmount returns
        // "100.00" and the symbol is "$", the label reads "$100.00".
        tvDepositValue.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(resultInfo.getPayAmt()));

        tvGiveGiftsValue.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(resultInfo.getGiveAmt()));



        tvTitle.setText(resultInfo.getTitle());
        // valueOrDefault chooses between the model's button text and the s5_40 string.
        textConfirm.setText(NumberUtils2.valueOrDefault(resultInfo.getButton(), activity.getResources().getString(R.string.s5_40)));

        if (countDownTimer !=null){
            countDownTimer.cancel();
        }
        long countTime = resultInfo.getExpireTime();

        // A zero or negative expire time starts no timer, so the countdown fields keep their
        // layout text and countDownFinished stays false, letting confirm reach the callback.
        if (countTime >0L){
            countDownTimer = new TextCountDownTimer(activity,tvCountTime,countTime,1000L){
                @Override
                public String formatTick(int i) {
                    // Each tick splits the remaining value into parts. With at least three, the
                    // first three fill the hour, minute and second fields and are returned joined
                    // by colons, so "01", "05", "09" gives "01:05:09". Fewer parts return empty
                    // text and leave the fields as they were.
                    String[] tick = TimeUtils.splitDuration(i);
                    if (tick.length>=3){

                        tvDownHour.setText(tick[0]);
                        tvDownMinute.setText(tick[1]);
                        tvDownSecond.setText(tick[2]);

                        return tick[0] + ":" + tick[1] + ":" + tick[2];
                    }else {
                        return "";
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (null != tvCountTime) {
                        tvCountTime.setText("00:00:00");
                        tvDownHour.setText("00");
                        tvDownMinute.setText("00");
                        tvDownSecond.setText("00");
                        countDownFinished = true;
                    }
                }
            };
            countDownTimer.setTickColor(R.color.color_FF4164);
            countDownTimer.start();
        }

        ViewClickListener viewClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.iv_close) {
                    EventTracker.track(activity,"draw_result_gift_x");
                    dismiss();
                }else if(view.getId() == R.id.text_confirm){
                    // After expiry the click shows the s6_469 toast instead of confirming, and in
                    // both branches the dialog is then dismissed.
                    if (countDownFinished) {
                        baseActivity.showToast(baseActivity.getResources().getString(R.string.s6_469));
                    } else {
                        callback.onConfirm(new Object());
                    }
                    dismiss();
                }
            }
        };
        textConfirm.setOnClickListener(viewClickListener);
        ivClose.setOnClickListener(viewClickListener);
        LanguageUtils.applyLanguage(activity);
        LanguageConfig.updateLocale(activity);
    }

    /**
     * Cancels the timer before closing and clears the field, so a second dismiss skips the cancel.
     */
    public void dismiss() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (null != dialog) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }

    public Dialog getDialog() {
        return dialog;
    }
}
