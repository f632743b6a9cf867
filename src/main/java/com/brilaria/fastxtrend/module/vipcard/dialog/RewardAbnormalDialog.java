/*
 * Shows a non-cancelable notice that a reward claim could not go through, dismissed only by its
 * confirm button, which also records a tracking event. When the remaining time is above zero, a
 * TextCountDownTimer rewrites the title on each tick using a formatted string resource. Opening it
 * records a tracking event.
 */
package com.brilaria.fastxtrend.module.vipcard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

/**
 * 领取奖励异常提醒弹窗，有剩余时间时显示倒计时
 */
public class RewardAbnormalDialog {
    private Dialog dialog;
    private Activity activity;
    /**
     * Passed straight to TextCountDownTimer; zero or less leaves the title as the layout defines
     * it.
     */
    private long countDown;

    public RewardAbnormalDialog(Activity activity, long countDownTimer) {
        this.activity = activity;
        this.countDown = countDownTimer;
        dialog = new Dialog(activity, R.style.dialog_trade);
        View layout = View.inflate(activity, R.layout.dialog_receive_reward_abnormal, null);
        dialog.setContentView(layout);
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        dialog.setCancelable(false);
        bindViews();
        //提示弹窗埋点
        EventTracker.track(MyApplication.appContext,"card_countdown_dialog_show");
    }

    private void bindViews() {
        // Looks views up through the dialog, so this must run after setContentView.
        TextView ivConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView titleText = dialog.findViewById(R.id.tv_title_text);
        ViewClickListener clickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.tv_confirm) {
                    dialog.dismiss();
                    EventTracker.track(MyApplication.appContext,"card_countdown_dialog_ok");
                }
            }
        };
        //有剩余时间时显示倒计时
        if(countDown > 0){
            // Started at build time with a 1000L step, so it runs while the dialog is being
            // created, not from show.
            TextCountDownTimer countTimer = new TextCountDownTimer(activity, titleText, countDown, 1000L) {
                @Override
                public String formatTick(int millisecond) {
                    String[] text = TimeUtils.splitDuration(millisecond);
                    String desc = "";
                    // The first three parts of splitDuration are joined with colons, for example
                    // "01", "02", "03" gives "01:02:03". Fewer parts give an empty value in the
                    // string.
                    if (text.length >= 3) {
                        desc = text[0] + ":" + text[1] + ":" + text[2];
                    }
                    return activity.getString(R.string.s6_293, desc);
                }
            };
            // The same white color is used while ticking and after finishing.
            countTimer.setTickColor(R.color.color_FFFFFF).setFinishColor(R.color.color_FFFFFF);
            countTimer.start();
        }
        ivConfirm.setOnClickListener(clickListener);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
