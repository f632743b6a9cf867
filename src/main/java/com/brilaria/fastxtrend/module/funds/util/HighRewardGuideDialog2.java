/*
 * Builds a non-cancelable dialog that guides the user toward a first high-reward deposit. The
 * constructor looks up the views first, because the width branch resizes two of them: on narrow
 * screens it shrinks the deposit and reward amount views and switches the coupon to a vertical
 * background. Five HTML rows from the tip fill the texts. Closing the dialog either shrinks it
 * into a gift-center icon found on the host screen, or closes it at once when no icon is found.
 * dismiss logs a close event every time it actually closes the dialog, including after a deposit
 * click.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment2;
import com.brilaria.fastxtrend.module.funds.fragment.DepositGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.RechargeGiftPackFragment;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


public class HighRewardGuideDialog2 {
    private BaseActivity activity;
    private View rootView;
    private ImageView closeButton;
    private TextView titleView;
    private TextView contentView;
    private LinearLayout couponLayout;
    private TextView depositAmountView;
    private TextView rewardAmountView;
    private TextView depositButton;

    private Dialog dialog;
    private RechargeGiftTip data;

    public HighRewardGuideDialog2(BaseActivity activity, RechargeGiftTip rechargeRetainDialog, DialogToastUtils.DialogResultCallback callback) {
        this.activity = activity;
        this.data = rechargeRetainDialog;

        dialog = new Dialog(activity, R.style.dialog_trade);
        dialog.setContentView(R.layout.dialog_high_reward_recharge_guide1);
        dialog.setCancelable(false);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // This has to come before the width branch, which reads depositAmountView,
        // rewardAmountView and couponLayout.
        initViews();

        int width = dm.widthPixels;
        int width1 = (int) (activity.getResources().getDimension(R.dimen.margin_400dp));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The threshold is the same as in the width rule: 400dp must be under 90% of the screen
        // width. Otherwise the 320dp width is used, the two amount views are fixed at 150dp each,
        // and the coupon switches to its vertical background.
        if (width1 >= width * 0.9) {
            lp.width = (int) (activity.getResources().getDimension(R.dimen.margin_320dp));
            ViewGroup.LayoutParams layoutParamsTop = depositAmountView.getLayoutParams();
            layoutParamsTop.width = (int) (activity.getResources().getDimension(R.dimen.margin_150dp));
            depositAmountView.setLayoutParams(layoutParamsTop);
            ViewGroup.LayoutParams layoutParamsTop1 = rewardAmountView.getLayoutParams();
            layoutParamsTop1.width = (int) (activity.getResources().getDimension(R.dimen.margin_150dp));
            rewardAmountView.setLayoutParams(layoutParamsTop1);
            couponLayout.setBackgroundResource(R.mipmap.icon_high_reward_recharge_guide_coupon_vertical);
        } else {
            lp.width = (int) (activity.getResources().getDimension(R.dimen.margin_400dp));
        }
        // The width and height are written into the window's attributes object, and the height
        // always wraps the content.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        bindListeners(callback);
    }

    private void initViews() {
        rootView = dialog.findViewById(R.id.ll_root);
        closeButton = dialog.findViewById(R.id.iv_close);
        titleView = dialog.findViewById(R.id.tv_title);
        contentView = dialog.findViewById(R.id.tv_content);
        couponLayout = dialog.findViewById(R.id.ll_coupon);
        depositAmountView = dialog.findViewById(R.id.tv_deposit_amount);
        rewardAmountView = dialog.findViewById(R.id.tv_reward_amount);
        depositButton = dialog.findViewById(R.id.tv_deposit);
    }

    /**
     * Besides the listeners, this also sets texts from rows 1 to 5, so data must not be null.
     */
    private void bindListeners(DialogToastUtils.DialogResultCallback callback) {
        titleView.setText(Html.fromHtml(data.getRow1()));
        contentView.setText(Html.fromHtml(data.getRow2()));
        depositAmountView.setText(Html.fromHtml(data.getRow3()));
        rewardAmountView.setText(Html.fromHtml(data.getRow4()));
        depositButton.setText(Html.fromHtml(data.getRow5()));

        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The icon to shrink into depends on the host. On CashInGiftPackAct it is looked
                // up by id. On OptionTradeMainAct and CashInNewActV3 it is taken from the fragment
                // in the content container, if that fragment is one of the known deposit types.
                // Any other host leaves it null.
                View giftCenter = null;
                if (activity instanceof CashInGiftPackAct) {
                    giftCenter = activity.findViewById(R.id.iv_gift_center);
                } else if (activity instanceof OptionTradeMainAct) {
                    // This branch casts the top activity, not the stored activity, to
                    // OptionTradeMainAct to reach its fragment manager.
                    Fragment childFragment = ((OptionTradeMainAct) BaseActivity.getTopActivity())
                            .getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                    if (childFragment instanceof DepositGiftPackFragment) {
                        giftCenter = ((DepositGiftPackFragment) childFragment).ivGiftCenter;
                    } else if (childFragment instanceof DepositFragment2) {
                        giftCenter = ((DepositFragment2) childFragment).giftCenterIcon;
                    } else if (childFragment instanceof RechargeGiftPackFragment) {
                        giftCenter = ((RechargeGiftPackFragment) childFragment).giftCenterIcon;
                    }
                } else if (activity instanceof CashInNewActV3) {
                    Fragment childFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_root);
                    if (childFragment instanceof DepositFragment2) {
                        giftCenter = ((DepositFragment2) childFragment).giftCenterIcon;
                    } else if (childFragment instanceof RechargeGiftPackFragment) {
                        giftCenter = ((RechargeGiftPackFragment) childFragment).giftCenterIcon;
                    }
                }

                // The icon is made visible and the dialog root scales from 1 to 0 over 700 ms. The
                // icon's scale goes from 2 back to 1 over the same 700 ms.
                if (giftCenter != null) {
                    giftCenter.setVisibility(View.VISIBLE);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(rootView, "scaleX", 1f, 0f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(rootView, "scaleY", 1f, 0f);
                    scaleX.setDuration(700);
                    scaleY.setDuration(700);
                    ObjectAnimator scaleXGift = ObjectAnimator.ofFloat(giftCenter, "scaleX", 2f, 1f);
                    ObjectAnimator scaleYGift = ObjectAnimator.ofFloat(giftCenter, "scaleY", 2f, 1f);
                    scaleXGift.setDuration(700);
                    scaleYGift.setDuration(700);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleX, scaleY, scaleXGift, scaleYGift);
                    animatorSet.start();

                    // The dialog closes at 600 ms, before the 700 ms animation ends, so the dialog
                    // root is still shrinking when it disappears. The no-argument Handler posts to
                    // the looper of the clicking thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCancel();
                            dismiss();
                        }
                    }, 600);
                } else {
                    // Without an icon the dialog just closes, with no animation.
                    callback.onCancel();
                    dismiss();
                }
            }
        });

        depositButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // onConfirm runs before the event is logged and the dialog is dismissed. dismiss
                // then also logs the close event.
                callback.onConfirm(data);
                EventTracker.track(activity, "first_high_gift_popup_deposit");
                dismiss();
            }
        });
    }

    public void dismiss() {
        // The isShowing check stops a second call, such as the delayed runnable after a manual
        // dismiss, from logging the close event twice.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            EventTracker.track(activity, "first_high_gift_popup_x");
        }
    }

    public void show() {
        // The show event is logged even when there is no dialog to show.
        EventTracker.track(activity, "first_high_gift_popup_show");
        if (dialog != null) {
            WindowUtils.beforeShow(dialog.getWindow());
            this.dialog.show();
            WindowUtils.hideSystemUi(this.dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }

    public Dialog getDialog() {
        return dialog;
    }
}
