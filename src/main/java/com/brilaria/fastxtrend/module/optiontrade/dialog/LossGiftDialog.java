/*
 * Abstract base for loss-gift dialogs built from an OptionGiftPopup and a layout chosen by the
 * subclass. The dialog can't be cancelled and its width is capped on narrow screens. A close icon,
 * if present, reports to the Callback and dismisses. createCountDownTimer fills the hour, minute
 * and second fields and keeps the remaining time in the count-down layout's tag. Subclasses
 * decide, through isConfirmEnabled, what boolean the close callback receives.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionGiftPopup;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 亏损礼包弹窗 - 抽象
 */
public abstract class LossGiftDialog implements View.OnClickListener {
    /**
     * When null, the close icon only dismisses.
     */
    protected Callback callback;

    private BaseActivity activity;
    private Dialog dialog;

    protected OptionGiftPopup lossGift;

    public LossGiftDialog(BaseActivity activity, OptionGiftPopup lossGift, int layoutId) {
        this.activity = activity;
        this.lossGift = lossGift;

        // createDialog must run before bindCloseButton, which looks up the close icon in the
        // content set there.
        createDialog(layoutId);
        bindCloseButton();
    }

    private void bindCloseButton() {
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.iv_close);
        if (imgClose != null) {
            imgClose.setOnClickListener(this);
        }
    }

    public void dismiss() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    public void createDialog(int layoutId) {
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(layoutId);
        // Back press and outside taps can't close it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int layoutWidth = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        double screenWidth = ListUtils.getScreenWidth(activity);
        // If 400dp is at least 90% of the screen width, the width drops to 75%. For example, 800px
        // on a 720px screen becomes 540px.
        if (layoutWidth >= screenWidth * 0.9) {
            layoutWidth = (int) (screenWidth * 0.75);
        }
        params.width = layoutWidth;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Shows the dialog directly, without the WindowUtils calls that GiftPackDialog wraps around
     * show.
     */
    public void show() {
        if (getDialog() != null) {
            getDialog().show();
        }
    }

    /**
     * Returns null only when the layout has no count-down area. There is no duration check, and a
     * non-positive duration makes CountDownTimer call onFinish at once, so the fields show zeros.
     */
    protected CountDownTimer createCountDownTimer(long duration, long interval) {
        final View countDownLayout = dialog.findViewById(R.id.rlt_count_down);
        if (countDownLayout == null) {
            return null;
        }

        final TextView tvCountDownHour = (TextView) dialog.findViewById(R.id.tv_count_down_hour);
        final TextView tvCountDownMinute = (TextView) dialog.findViewById(R.id.tv_count_down_minute);
        final TextView tvCountDownSecond = (TextView) dialog.findViewById(R.id.tv_count_down_second);
        countDownLayout.setVisibility(View.VISIBLE);

        CountDownTimer countDownTimer = new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds round up. For example, 59,001 ms left gives 60 s.
                BigDecimal seconds = (new BigDecimal(millisUntilFinished)).divide(new BigDecimal(1000), RoundingMode.UP);
                if (seconds != null) {
                    String[] timeArray = TimeUtils.splitDuration(seconds.intValue());
                    if (timeArray.length >= 3 && tvCountDownHour != null) {
                        //倒计时
                        tvCountDownHour.setText(timeArray[0]);
                        tvCountDownMinute.setText(timeArray[1]);
                        tvCountDownSecond.setText(timeArray[2]);
                        //剩余毫秒数记在tag上
                        countDownLayout.setTag(millisUntilFinished);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (tvCountDownHour != null) {
                    tvCountDownHour.setText("00:");
                    tvCountDownMinute.setText("00:");
                    tvCountDownSecond.setText("00");
                    // The tag is a Long of remaining ms while ticking and the String "0" after
                    // finishing.
                    countDownLayout.setTag("0");
                }
            }
        };
        countDownTimer.start();
        return countDownTimer;
    }

    @Override
    public void onClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);
        int id = v.getId();
        if (id == R.id.iv_close) {
            // With a null popup the close tap is ignored and the dialog stays open.
            if (lossGift == null) {
                return;
            }
            if (callback != null) {
                // The boolean passed to onClose comes from the subclass's isConfirmEnabled at the
                // moment of the tap.
                callback.onClose(isConfirmEnabled(), lossGift);
            }
            dismiss();
        }
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Its value is what onClose receives as its first argument when the close icon is tapped.
     */
    public abstract boolean isConfirmEnabled();

    public LossGiftDialog setCallback(Callback callBack) {
        this.callback = callBack;
        return this;
    }

    public interface Callback {
        void onClose(boolean type, OptionGiftPopup lossGift);

        void onConfirm(OptionGiftPopup lossGift);
    }
}
