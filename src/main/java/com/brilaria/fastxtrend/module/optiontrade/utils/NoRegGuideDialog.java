/*
 * Builds a guide dialog that asks a visitor to sign up, and shows it as soon as the constructor
 * runs. The constructor inflates and sizes the layout, fills the content through bindGuideContent
 * and marks the dialog non-cancelable. It then tracks a show event and shows the window between
 * WindowUtils.beforeShow and afterShow. bindGuideContent fills every text from symbol and the
 * formatted amount. It also wires the four buttons: help opens a tips panel, tips-close hides it,
 * receive routes to LoginActivity, and close dismisses. guideType is appended to every tracked
 * event name.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import listener.ViewClickListener;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TextStyleHelper;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import prefs.SpUtils;
import listener.ViewClickListener;

/**
 * 未注册引导dialog
 */
public class NoRegGuideDialog {
    BaseActivity activity;
    Dialog dialog;
    /**
     * Appended with no separator to each tracked event name, so a value of 2 yields
     * "visitor_guide_popup_show2". A value of 2 also switches the background to the blue image.
     */
    int guideType;

    /**
     * Put in front of the formatted amount in the title and amount views, and passed alone into
     * the tips string.
     */
    String symbol;

    public NoRegGuideDialog(BaseActivity activity, String amount, int guideType, String symbol) {
        this.activity = activity;
        this.guideType = guideType;
        this.symbol=symbol;
        dialog = new Dialog(this.activity, R.style.dialog_trade);

        View contentView = View.inflate(this.activity, R.layout.dialog_option_trade_new_noreg_guide, null);
        dialog.setContentView(contentView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = this.activity.getResources().getDimensionPixelOffset(R.dimen.margin_340dp);
        lp.height = this.activity.getResources().getDimensionPixelOffset(R.dimen.margin_310dp);

        bindGuideContent(dialog, amount);
        // With cancelable off, back presses and outside taps do nothing, so in this code only the
        // receive and close buttons dismiss the dialog.
        dialog.setCancelable(false);

        // Tracked before show(), so the event is recorded even if showing the window fails.
        EventTracker.track(activity, "visitor_guide_popup_show"+guideType);
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.afterShow(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());

    }

    private void bindGuideContent(Dialog dialog, String amount){
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        View rl_root = dialog.findViewById(R.id.rl_root);
        TextView tv_amount = dialog.findViewById(R.id.tv_amount);
        TextView tv_rewards_text = dialog.findViewById(R.id.tv_rewards_text);
        View iv_help = dialog.findViewById(R.id.iv_help);
        View iv_tips_arrow = dialog.findViewById(R.id.iv_tips_arrow);
        View ll_tips = dialog.findViewById(R.id.ll_tips);
        TextView tv_tips = dialog.findViewById(R.id.tv_tips);
        View iv_tips_close = dialog.findViewById(R.id.iv_tips_close);
        TextView tv_receive = dialog.findViewById(R.id.tv_receive);
        View iv_close = dialog.findViewById(R.id.iv_close);

        // Any guideType other than 2 keeps the layout's default background.
        if(guideType==2){
            rl_root.setBackgroundResource(R.mipmap.bg_guide_registration_blue);
        }
        //改变某段文字颜色
        TextStyleHelper.setPartColor(tv_title, R.color.color_FFFFFF, R.color.color_FFCD95);
        // The title and the amount view get the same symbol plus NumberUtils.formatAmount(amount)
        // text; the title embeds it into the s1_103 format string.
        tv_title.setText(activity.getString(R.string.s1_103,symbol+ NumberUtils.formatAmount(amount)));
        tv_amount.setText(symbol+ NumberUtils.formatAmount(amount));
        tv_rewards_text.setText(activity.getString(R.string.s2_292));
        tv_receive.setText(activity.getString(R.string.s1_105));
        tv_tips.setText(activity.getString(R.string.s1_104,symbol));

        iv_help.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Help sets the tips panel and its arrow to VISIBLE together, and tips-close sets
                // both to GONE, so the two views always change together.
                ll_tips.setVisibility(View.VISIBLE);
                iv_tips_arrow.setVisibility(View.VISIBLE);
                EventTracker.track(activity, "visitor_guide_popup_q"+guideType);
            }
        });

        iv_tips_close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ll_tips.setVisibility(View.GONE);
                iv_tips_arrow.setVisibility(View.GONE);
                EventTracker.track(activity, "visitor_guide_popup_x"+guideType);
            }
        });

        tv_receive.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // A stored last-login type of -1 sends the user to the signup flow, and any other
                // value reopens login with the last method. The dialog is dismissed only after the
                // activity has been started.
                if(SpUtils.getInt(activity, "key_last_login_type")==-1){
                    LoginActivity.startForSignup(activity);
                }else{
                    LoginActivity.startWithLastLogin(activity);
                }
                EventTracker.track(activity, "visitor_guide_popup_sign"+guideType);
                dialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Close only dismisses and, unlike the other three buttons, tracks no event.
                dialog.dismiss();
            }
        });
    }

}
