/*
 * Abstract base for gift-pack dialogs. Subclasses pass in a layout; the base builds a dialog that
 * can't be cancelled, with a width capped on narrow screens, and wires the close icon if the
 * layout has one. confirm rejects gift packs past their expiry time, which is measured from
 * LossGiftPackController.lastShownTime. Otherwise it hands the pack to the Callback. Close and
 * confirm both record a tracking event picked by styleType 1 to 7. createCountDownTimer drives the
 * hour, minute and second fields and stores the remaining time in the count-down layout's tag.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.LossGiftPackController;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftPackInfo;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 礼金包弹窗 - 抽象
 */
public abstract class GiftPackDialog implements View.OnClickListener {
    /**
     * When null, confirm does nothing and the close icon only dismisses.
     */
    protected Callback callback;

    private BaseActivity activity;
    private Dialog dialog;

    protected GiftPackInfo giftPack;
    /**
     * Set from countDownOut when that is positive, otherwise 0. A null gift pack also gives 0.
     */
    public long amount;

    public GiftPackDialog(BaseActivity activity, GiftPackInfo giftPackInfo, int layoutId) {
        this.activity = activity;
        this.giftPack = giftPackInfo;
        this.amount = giftPackInfo != null && giftPackInfo.getCountDownOut() > 0 ? giftPackInfo.getCountDownOut() : 0L;

        createDialog(layoutId);
        bindCloseButton();
    }

    /**
     * Gives "" for a null array or an index at or past the end. Otherwise it passes the element
     * through StringUtils.nullToEmpty.
     */
    public static String getTextAt(String[] array, int index) {
        if (array == null || array.length <= index) {
            return "";
        }

        return StringUtils.nullToEmpty(array[index]);
    }

    private void bindCloseButton() {
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.iv_close);
        if (imgClose != null) {
            imgClose.setOnClickListener(this);
        }
    }

    public void confirm() {
        if (giftPack == null) {
            return;
        }
        long time = System.currentTimeMillis();
        // expireTime works as a duration in ms from lastShownTime. Example: shown at t with
        // expireTime 60000, a confirm at t + 60000 is already expired, so it shows a toast and the
        // dialog stays open.
        if (time - LossGiftPackController.lastShownTime >= giftPack.getExpireTime()) {
            getActivity().showToast(getActivity().getString(R.string.s6_351));
            return;
        }
        // The dialog is dismissed before onConfirm runs. With no callback, nothing happens, not
        // even dismissal.
        if (callback != null) {
            dismiss();
            callback.onConfirm(giftPack);
            if (giftPack != null) {
                // Each styleType from 1 to 7 has its own confirm event. Other styles are not
                // tracked.
                if (1 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "limit_deposit_button_2rd");
                } else if (2 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "loss_gift_dialog_button2");
                } else if (3 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "loss_gift_dialog_button4");
                } else if (4 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "deposit_credit_popup1_click");
                } else if (5 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "limit_deposit_button_3rd");
                } else if (6 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "deposit_credit_popup3_click");
                } else if (7 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "deposit_credit_popup4_click");
                }
            }
        }
    }

    public interface Callback {
        void onClose(boolean type, GiftPackInfo giftPack);

        void onConfirm(GiftPackInfo giftPack);
    }

    public void dismiss() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    /**
     * Called from the constructor before bindCloseButton, which needs the content view set here.
     */
    public void createDialog(int layoutId) {
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(layoutId);
        // Back press and outside taps can't close it, so close and confirm are the only ways out.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            int layoutWidth = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
            double screenWidth = ListUtils.getScreenWidth(activity);
            // Example: a 400dp width of 800px on a 720px screen is at least 648px (90%), so it
            // drops to 540px (75%). On a 1080px screen, 800px is under 972px and is kept.
            if (layoutWidth >= screenWidth * 0.9) {
                layoutWidth = (int) (screenWidth * 0.75);
            }
            params.width = layoutWidth;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void show() {
        if (getDialog() != null) {
            WindowUtils.beforeShow(getDialog().getWindow());
            getDialog().show();
            WindowUtils.afterShow(getDialog().getWindow());
            WindowUtils.afterShow(getDialog().getWindow());
        }
    }

    /**
     * Returns null when the layout has no count-down area, or when duration is 0 or less. The
     * caller must cancel any timer it gets back.
     */
    protected CountDownTimer createCountDownTimer(long duration, long interval) {
        final View countDownLayout = dialog.findViewById(R.id.rlt_count_down);
        if (countDownLayout == null) {
            return null;
        }

        final TextView tvCountDownHour = (TextView) dialog.findViewById(R.id.tv_count_down_hour);
        final TextView tvCountDownMinute = (TextView) dialog.findViewById(R.id.tv_count_down_minute);
        final TextView tvCountDownSecond = (TextView) dialog.findViewById(R.id.tv_count_down_second);
        // The count-down area is shown before the duration check, so a non-positive duration
        // leaves it visible with the layout's own text and no timer.
        countDownLayout.setVisibility(View.VISIBLE);

        if (duration <= 0) {
            return null;
        }

        CountDownTimer countDownTimer = new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds round up. For example, 3,600,500 ms left gives 3601 s, so the display
                // never shows 0 while time remains.
                BigDecimal seconds = (new BigDecimal(millisUntilFinished)).divide(new BigDecimal(1000), RoundingMode.UP);
                if (seconds != null) {
                    String[] timeArray = TimeUtils.splitDuration(seconds.intValue());
                    // Only the hour view is null-checked, so a layout with an hour field must also
                    // have the minute and second fields.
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
                    // The tag holds a Long of remaining ms while ticking, but the String "0" at
                    // the end, so readers must handle both types.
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
        // With a null gift pack the close tap is ignored and the dialog stays open.
        if (id == R.id.iv_close) {
            if (giftPack == null) {
                return;
            }
            if (callback != null) {
                // The close callback always receives false here, and it runs before the dialog is
                // dismissed.
                callback.onClose(false, giftPack);
            }
            dismiss();
            if (giftPack != null) {
                // Each styleType from 1 to 7 has its own close event. Other styles are not
                // tracked.
                if (1 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "limit_deposit_x_2rd");
                } else if (2 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "loss_gift_dialog_x2");
                } else if (3 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "loss_gift_dialog_x4");
                } else if (4 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "deposit_credit_popup1_x");
                } else if (5 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "limit_deposit_x_3rd");
                } else if (6 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "deposit_credit_popup3_x");
                } else if (7 == giftPack.getStyleType()) {
                    EventTracker.track(MyApplication.appContext, "deposit_credit_popup4_x");
                }
            }
        }
    }

    /**
     * A null amount becomes "", so Html.fromHtml gets an empty string instead of null.
     */
    public static Spanned toSpanned(String amount) {
        String html = StringUtils.nullToEmpty(amount);
        return Html.fromHtml(html);
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Returns this, so construction, setCallback and show can be chained.
     */
    public GiftPackDialog setCallback(Callback callBack) {
        this.callback = callBack;
        return this;
    }
}
