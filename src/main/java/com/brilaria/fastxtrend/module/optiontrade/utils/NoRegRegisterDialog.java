/*
 * Shows a non-cancelable dialog inviting an unregistered user to sign up, and it appears as soon
 * as the constructor runs. The dialog displays the amount prefixed by AppConfig's
 * getCurrencySymbol value. The constructor inflates and sizes the layout, binds texts and buttons,
 * then shows the window between WindowUtils.beforeShow and afterShow. The show event is tracked
 * after show() returns. Skip and register each track their own event and dismiss; register first
 * starts LoginActivity's signup flow.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

/**
 * 未注册用户引导注册dialog
 */
public class NoRegRegisterDialog {
    BaseActivity activity;
    Dialog dialog;

    public NoRegRegisterDialog(BaseActivity activity, String amount) {
        this.activity = activity;
        dialog = new Dialog(this.activity, R.style.dialog_trade);

        View contentView = View.inflate(this.activity, R.layout.dialog_option_trade_noreg_guide, null);
        dialog.setContentView(contentView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = this.activity.getResources().getDimensionPixelOffset(R.dimen.margin_340dp);
        lp.height = this.activity.getResources().getDimensionPixelOffset(R.dimen.margin_273dp);

        bindContent(dialog, amount);
        dialog.setCancelable(false);

        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        EventTracker.track(activity, "show_pupup_register");
        WindowUtils.afterShow(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());

    }

    private void bindContent(Dialog dialog, String amount){
        TextView tv_subtitle = dialog.findViewById(R.id.tv_subtitle);
        TextView tv_amount = dialog.findViewById(R.id.tv_amount);

        // The subtitle goes through Html.fromHtml, so markup in the s7_10 string is rendered. The
        // amount view gets the same prefixed text as plain text.
        tv_subtitle.setText(Html.fromHtml(activity.getString(R.string.s7_10, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(amount))));
        tv_amount.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(amount));

        TextView tv_skip = dialog.findViewById(R.id.tv_skip);
        TextView tv_register = dialog.findViewById(R.id.tv_register);

        tv_skip.setOnClickListener(v -> onSkipClick(dialog, v));
        tv_register.setOnClickListener(v -> onRegisterClick(dialog, v));
    }

    /**
     * Static because it needs only the dialog and the clicked view's context for tracking.
     */
    private static void onSkipClick(Dialog dialog, View view){
        EventTracker.track(view.getContext(),"cancel_register");
        dialog.dismiss();
    }

    /**
     * Uses the activity field to launch signup, then tracks and dismisses.
     */
    private void onRegisterClick(Dialog dialog, View view){
        LoginActivity.startForSignup(activity);
        EventTracker.track(view.getContext(),"confirm_register");
        dialog.dismiss();
    }

}
