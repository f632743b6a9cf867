/*
 * Shows a withdrawal confirmation with the requested amount, the fee, the net amount that will
 * arrive and the target account, then reports the user's choice through a DialogResultCallback.
 * The constructor builds the dialog and fills it through setupViews. The dialog does not appear at
 * once: an attach listener handed to the activity shows it. The public show and dismiss methods
 * check the dialog's state first, so extra calls do nothing.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawDetail;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

public class CashoutConfirmDialog {

    private Dialog dialog;

    private BaseActivity activity;

    private DialogToastUtils.DialogResultCallback callback;
    private WithdrawDetail.BankAccountInfo bankInfo;

    private String fee;

    private double money;

    public CashoutConfirmDialog(BaseActivity activity, WithdrawDetail.BankAccountInfo bankInfo, double money, String fee, DialogToastUtils.DialogResultCallback callBack) {

        this.activity = activity;
        this.bankInfo = bankInfo;
        this.money = money;
        this.fee = fee;
        this.callback = callBack;

        // With a null or finishing activity the fields are stored but dialog stays null and no
        // views are set, so show and dismiss then have no effect.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        dialog = new Dialog(activity, R.style.dialog_trade);
        dialog.setContentView(R.layout.dialog_cashout_confirm);
        android.view.WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Back presses and outside taps cannot close it; only the two buttons dismiss it.
        dialog.setCancelable(false);

        setupViews();
    }


    private void setupViews() {
        DialogToastUtils.setDialogWidthStandard(dialog.getWindow());

        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_commit = dialog.findViewById(R.id.btn_commit);

        dialog.findViewById(R.id.view_line);

        TextView tvCashoutAmount = dialog.findViewById(R.id.tv_cashout_amount);

        TextView tvCashoutFee = dialog.findViewById(R.id.tv_cashout_fee);

        TextView tvArrivalAmount = dialog.findViewById(R.id.tv_cashout_arrival_amount);

        TextView tvCashoutBankId = dialog.findViewById(R.id.tv_cashout_bankid);



        tvCashoutAmount.setText(AppConfig.getInstance().getCurrencySymbol()+NumberUtils.formatAmount(money));
        tvCashoutFee.setText("-"+fee);

        // The fee text has the currency symbol stripped before parsing. For example, with symbol
        // "$", fee "$2.5" and money 100, feeNum is "2.5" and the arrival amount is 97.5. If the
        // stripped text is not numeric, the fee counts as 0 and the arrival amount equals money.
        String  feeNum = fee.replace(AppConfig.getInstance().getCurrencySymbol(),"");
        double feeValue = NumberUtils.isNumeric(feeNum)?NumberUtils.parseDoubleSafe(feeNum):0.0;

        double dr = NumberUtils.subtract(money,feeValue);


        tvArrivalAmount.setText(AppConfig.getInstance().getCurrencySymbol()+NumberUtils.formatAmount(dr));

        // Shows the account number when present and falls back to the bank name when it is empty.
        if(StringUtils.isEmpty(bankInfo.getBankAccount())){
            tvCashoutBankId.setText(bankInfo.getBankName());
        }else {
            tvCashoutBankId.setText(bankInfo.getBankAccount());
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback!=null)
                callback.onCancel();
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs. onConfirm receives a fresh Object
                // that carries no data, so a caller must already hold the amount and account.
                dialog.dismiss();
                if (callback!=null)
                callback.onConfirm(new Object());
            }
        });


        dialog.setCancelable(false);
        // Showing is deferred into this listener, which goes to the activity through
        // addAttachListener and runs when the activity invokes it.
        BaseActivity.OnAttachedToWindowListener onAttachedToWindowListener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                WindowUtils.beforeShow(dialog.getWindow());
                dialog.show();
                WindowUtils.afterShow(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            }
        };

        if (activity instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(activity).addAttachListener(onAttachedToWindowListener);
        } else {
            onAttachedToWindowListener.onAttachedToWindow();
        }

    }


    /**
     * Closes the dialog only if it exists and is showing, so repeated calls are harmless.
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Shows the dialog only if it exists and is not already visible.
     */
    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

}
