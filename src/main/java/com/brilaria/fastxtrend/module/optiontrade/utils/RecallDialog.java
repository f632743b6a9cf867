/*
 * Shows a non-cancelable recall-offer dialog built from a RechargeOrder. The offer's button name,
 * strength, recharge amount and bonus amount fill the text views, and the deposit button opens the
 * recharge URL carried by that order. The constructor builds and wires everything; callers then
 * call show, optionally with a dismiss listener, and either button dismisses it.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import listener.ViewClickListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

/**
 *
 * 召回弹窗
 *
 * */
public class RecallDialog {

    Dialog dialog;
    BaseActivity activity;
    RechargeOrder recallGift;


    public RecallDialog(BaseActivity activity, RechargeOrder recallGift) {
        this.activity = activity;
        this.recallGift=recallGift;
        dialog = new Dialog(activity, R.style.dialog_trade);
        View root = View.inflate(activity, R.layout.dialog_option_recall, null);
        dialog.setContentView(root);
        // Back key and outside taps cannot close it, so on the user's side only the close icon and
        // the deposit button end it.
        dialog.setCancelable(false);
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_440dp);
        initViews(dialog);
    }


    private void initViews(final Dialog dialog) {
        View iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_deposit = dialog.findViewById(R.id.tv_deposit);
        TextView tv_coupon_content = dialog.findViewById(R.id.tv_coupon_content);
        TextView tv_reward = dialog.findViewById(R.id.tv_reward);
        TextView tv_percentage = dialog.findViewById(R.id.tv_percentage);
        // With a null order the texts keep their layout defaults and the deposit button gets no
        // listener; only the close icon responds.
        if (recallGift != null) {
            tv_deposit.setText(recallGift.getButtonName());
            tv_percentage.setText(recallGift.getStrength());
            tv_coupon_content.setText(activity.getString(R.string.s5_36, recallGift.getRechargeAmount(), AppConfig.getInstance().getCurrency()));
            tv_reward.setText(activity.getString(R.string.s5_37, recallGift.getSendAmount(), AppConfig.getInstance().getCurrency()));
            tv_deposit.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The order and its recharge source go along with the button protocol, so the
                    // recharge flow receives the same offer that was displayed; the dialog is
                    // dismissed after the tracking event.
                    OpenActivityUtil.openRechargeUrl(activity, recallGift.getButtonProtocol(), "", recallGift.getRechargeSource(), recallGift, null);
                    EventTracker.track(activity, "deposit_dialog_recall");
                    dismiss();
                }
            });
        }
        iv_close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(activity, "exit_dialog_recall");
                dismiss();
            }
        });

    }




    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A null listener leaves any earlier listener in place. The window utility calls bracket
     * dialog.show(), and system UI is hidden only once the window is showing.
     */
    public void show(DialogInterface.OnDismissListener dismissListener) {
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.hideSystemUi(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());
    }



}
