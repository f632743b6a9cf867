/*
 * Builds a non-cancelable dialog that asks the user to stay on the recharge page. If an order is
 * given, it shows a coupon, with the bonus percentage, the recharge amount and the gift amount in
 * the app currency, whenever the order has a gift amount. Without an order, it shows the caller's
 * subtitle and HTML content instead. The close icon dismisses the dialog and navigates back
 * through the activity. The deposit button only dismisses it, so the user stays on the page.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


public class RechargeDetainDialog2 {
    boolean dismissed = false;
    private Dialog dialog;
    private BaseActivity activity;
    private ImageView closeButton;
    private TextView titleView;
    private TextView subTitleView;
    private TextView contentView;
    private TextView depositButton;
    private LinearLayout couponLayout;
    private TextView percentageView;
    private TextView couponContentView;
    private TextView rewardView;


    private RechargeOrder retainData;
    private String subTitle;
    private String content;

    public RechargeDetainDialog2(BaseActivity activity, RechargeOrder rechargeRetainDialog, String subTitle, String content) {
        this.activity = activity;
        this.retainData = rechargeRetainDialog;
        this.subTitle = subTitle;
        this.content = content;
        dialog = new Dialog(activity, R.style.dialog_trade);
        dialog.setContentView(R.layout.dialog_recharge_detain);
        dialog.setCancelable(false);

        initViews();

        bindData();
    }

    private void initViews() {
        closeButton = dialog.findViewById(R.id.iv_close);
        titleView = dialog.findViewById(R.id.tv_title);

        subTitleView = dialog.findViewById(R.id.tv_sub_title);
        contentView = dialog.findViewById(R.id.tv_content);
        depositButton = dialog.findViewById(R.id.tv_deposit);

        couponLayout = dialog.findViewById(R.id.ll_coupon);
        percentageView = dialog.findViewById(R.id.tv_percentage);
        couponContentView = dialog.findViewById(R.id.tv_coupon_content);
        rewardView = dialog.findViewById(R.id.tv_reward);
    }


    /**
     * Bind data to view.
     * */
    private void bindData() {
        // With an order, the free-text content is always hidden. If the order has no gift amount,
        // the coupon is hidden too and the subtitle is never set in this path, so it keeps the
        // layout's text.
        if (retainData != null) {
            contentView.setVisibility(View.GONE);

            if (StringUtils.isEmpty(retainData.getSendAmount())) {
                couponLayout.setVisibility(View.GONE);
            } else {
                couponLayout.setVisibility(View.VISIBLE);

                percentageView.setText(retainData.getStrength());
                // The recharge amount comes first and the gift amount second, with the app's
                // currency symbol last. The coupon line and the reward line below use the same
                // argument order, one amount each.
                subTitleView.setText(activity.getString(R.string.s5_46, retainData.getRechargeAmount(), retainData.getSendAmount(), AppConfig.getInstance().getCurrencySymbol()));
                couponContentView.setText(activity.getString(R.string.s5_36, retainData.getRechargeAmount(), AppConfig.getInstance().getCurrencySymbol()));
                rewardView.setText(activity.getString(R.string.s5_37, retainData.getSendAmount(), AppConfig.getInstance().getCurrencySymbol()));
            }
        } else {
            couponLayout.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);

            subTitleView.setText(subTitle);
            // An empty content string hides the content view, even though it was made visible just
            // above. The subtitle is set regardless.
            if (!StringUtils.isEmpty(content)){
                contentView.setText(Html.fromHtml(content));
            }else{
                contentView.setVisibility(View.GONE);
            }
        }

        depositButton.setText(activity.getString(R.string.s5_47));

        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(activity, "exit_dialog_exit_perfect_information");
                // The dialog is dismissed first, and then goBack is called, so closing also leaves
                // the current screen.
                dialog.dismiss();
                activity.goBack();
            }
        });

        depositButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(activity, "deposit_dialog_exit_perfect_information");
                // Only the dialog is dismissed here, so the user stays on the recharge screen to
                // deposit.
                dialog.dismiss();
            }
        });
    }

    public void show(){
        if (dialog != null) {
            dialog.show();
        }
    }
}
