/*
 * Builds a non-cancelable dialog that tries to stop the user from leaving a high-reward recharge
 * offer. The constructor inflates the layout, picks a width for the screen, looks up the views and
 * binds four HTML rows from the tip. The caller's callback hears the result: onCancel from the
 * close icon, or onConfirm with the tip from the deposit button. show wraps the dialog in the
 * WindowUtils before and after calls and then logs a show event.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


public class HighRewardDetainDialog {
    private BaseActivity activity;
    private ImageView closeButton;
    private TextView titleView;
    private TextView descView;
    private TextView contentView;
    private TextView depositButton;

    private Dialog dialog;
    private RechargeGiftTip details;

    public HighRewardDetainDialog(BaseActivity activity, RechargeGiftTip rechargeRetainDialog, DialogToastUtils.DialogResultCallback callback) {
        this.activity = activity;
        this.details = rechargeRetainDialog;

        dialog = new Dialog(activity, R.style.dialog_trade);
        dialog.setContentView(R.layout.dialog_high_reward_recharge_detain);
        // Back and outside taps are ignored, so the close icon and the deposit button are the only
        // ways out, and each one reports to the callback.
        dialog.setCancelable(false);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // If 400dp would take at least 90% of the screen width, the narrower 320dp is used
        // instead. For example, at 3x density 400dp is 1200px, which is at least 972px on a 1080px
        // screen, so this screen gets 320dp.
        if ((int) (activity.getResources().getDimension(R.dimen.margin_400dp)) >= width * 0.9) {
            DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_320dp);
        } else {
            DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        }

        initViews();

        bindData(callback);
    }

    private void initViews() {
        closeButton = dialog.findViewById(R.id.iv_close);
        titleView = dialog.findViewById(R.id.tv_title);
        descView = dialog.findViewById(R.id.tv_desc);
        contentView = dialog.findViewById(R.id.tv_content);
        depositButton = dialog.findViewById(R.id.tv_deposit);
    }

    /**
     * details is read without a null check, so the tip passed to the constructor must not be null.
     * Each row is rendered as HTML.
     */
    private void bindData(DialogToastUtils.DialogResultCallback callback) {
        titleView.setText(Html.fromHtml(details.getRow1()));
        descView.setText(Html.fromHtml(details.getRow2()));
        contentView.setText(Html.fromHtml(details.getRow3()));
        depositButton.setText(Html.fromHtml(details.getRow4()));

        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(activity, "fist_high_gift_page_stay_x");
                // The dialog is dismissed before onCancel runs. The deposit button below does the
                // reverse and calls onConfirm first.
                dialog.dismiss();
                callback.onCancel();
            }
        });

        depositButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                callback.onConfirm(details);
                EventTracker.track(activity, "fist_high_gift_page_stay_button");
                dialog.dismiss();
            }
        });
    }

    public void show() {
        if (dialog != null) {
            // System UI is hidden right after show and between the beforeShow and afterShow calls,
            // all on the same window. The show event is only logged when a dialog exists.
            WindowUtils.beforeShow(dialog.getWindow());
            this.dialog.show();
            WindowUtils.hideSystemUi(this.dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
            EventTracker.track(activity, "fist_high_gift_page_stay");
        }
    }
}
