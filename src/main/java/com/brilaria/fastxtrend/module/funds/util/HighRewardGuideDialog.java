/*
 * Shows a prompt with a high deposit reward, built from the HTML text rows of a RechargeGiftTip.
 * The constructor sizes the dialog, binds views and then binds data, and that order is needed
 * because bindData reads the view fields. One button reports onConfirm with the tip object, and
 * the other reports onCancel. Each button tracks its own event and then closes the dialog. show
 * tracks a display event each time it shows the dialog.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


public class HighRewardGuideDialog {
    private BaseActivity activity;
    private Dialog dialog;
    private RechargeGiftTip rechargeRetainInfo;
    private TextView contentText;
    private TextView tipText;
    private TextView depositText;
    private TextView continueDepositText;

    /**
     * The width is 320dp when a 400dp dialog would take at least 90% of the screen width, and
     * 400dp otherwise. The dialog cannot be cancelled, so only the two buttons close it.
     */
    public HighRewardGuideDialog(BaseActivity activity, RechargeGiftTip rechargeRetainDialog, DialogToastUtils.DialogResultCallback callback) {
        this.activity = activity;
        this.rechargeRetainInfo = rechargeRetainDialog;
        dialog = new Dialog(activity, R.style.dialog_trade);
        dialog.setContentView(R.layout.dialog_high_reward_recharge_guide2);
        dialog.setCancelable(false);


        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWiddth =dm.widthPixels;
        int width = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        if (width >=  screenWiddth* 0.9) {
            DialogToastUtils.setWindowWidth(dialog.getWindow(),R.dimen.margin_320dp);
        } else {
           DialogToastUtils.setWindowWidth(dialog.getWindow(),R.dimen.margin_400dp);
        }

        bindViews();
        bindData(callback);
    }


    /**
     * 绑定视图
     */
    private void bindViews() {
        contentText =  dialog.findViewById(R.id.tv_content);
        tipText =  dialog.findViewById(R.id.tv_tip);
        depositText =  dialog.findViewById(R.id.tv_deposit);
        continueDepositText =  dialog.findViewById(R.id.tv_contine_deposit);
    }

    /**
     * 绑定数据
     */
    private void bindData(DialogToastUtils.DialogResultCallback callback) {
        // Rows 1 and 4 become the body and tip. Rows 2 and 3 label the deposit button, and rows 5
        // and 6 label the continue button.
        contentText.setText(Html.fromHtml(rechargeRetainInfo.getRow1()));
        tipText.setText(Html.fromHtml(rechargeRetainInfo.getRow4()));

        SpannableString ss1 = new SpannableString(rechargeRetainInfo.getRow2()+" "+Html.fromHtml(rechargeRetainInfo.getRow3()));
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(12, true);
        ss1.setSpan(ass1, (rechargeRetainInfo.getRow2()+" ").length(), ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Row 2 is shown at normal size and row 3 smaller, inside an HTML small tag.
        depositText.setText(Html.fromHtml(rechargeRetainInfo.getRow2()+" <small>"+rechargeRetainInfo.getRow3()+"</small>") );

        // Row 6 is added as smaller text only when it is non-empty, so the continue button can
        // show row 5 alone.
        String sp2 = "";
        if (!StringUtils.isEmpty(rechargeRetainInfo.getRow6())) {
            sp2 = " <small>"+rechargeRetainInfo.getRow6()+"</small>";
        }
        continueDepositText.setText(Html.fromHtml(rechargeRetainInfo.getRow5()+sp2)
        );

        depositText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // callback is used without a null check, so callers must pass one. The deposit
                // button confirms with the whole tip object, before tracking and closing.
                callback.onConfirm(rechargeRetainInfo);
                EventTracker.track(activity, "first_high_gift_popup_again_grey");
                dialog.dismiss();

            }
        });

        continueDepositText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The continue button reports onCancel, not onConfirm.
                callback.onCancel();
                EventTracker.track(activity, "first_high_gift_popup_again_button");
                dialog.dismiss();
            }
        });
    }

    /**
     * The display event is tracked on every call while the dialog exists, even if it is already
     * showing.
     */
    public void show(){
        if(dialog!=null){
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
            EventTracker.track(activity,"first_high_gift_popup_again");
        }
    }

}
