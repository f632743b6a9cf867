/*
 * Shows a confirmation dialog before a withdrawal that may be split across several orders, listing
 * the amount, the fee and either every split entry or the single destination account. The
 * constructor builds the dialog, fills it through bindViews and shows it at once, so the caller
 * only needs to construct it. List rows are CashoutCard objects rendered by SplitOrderAdapter;
 * rows built here carry card id -1, and split entries are appended from the preview. Confirming
 * tracks an event, forwards the click to the caller's listener and dismisses, while cancelling
 * dismisses and tracks a separate event.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.adapter.SplitOrderAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutCard;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawPreview;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单拆分取现弹框
 * **/
public class SplitCashoutDialog {

    /**
     * Set in the constructor; the activity supplies strings, the layout manager context and the
     * tracking context.
     */
    BaseActivity activity;
    Dialog dialog;

    public SplitCashoutDialog(BaseActivity activity, WithdrawPreview splitCashoutDialogObj, View.OnClickListener clickListener) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.dialog_trade);
        View dialogView = View.inflate(activity, R.layout.dialog_4split_cashout_order, null);
        dialog.setContentView(dialogView);

        DialogToastUtils.setDialogWidthStandard(dialog.getWindow());
        // Back presses cannot dismiss the dialog, so it closes through the cancel or cash-out
        // buttons.
        dialog.setCancelable(false);
        bindViews(dialog, splitCashoutDialogObj, clickListener);

        //拆单取现弹窗展示
        EventTracker.track(activity, "whdw_confirm_popups_show");
        // Shown directly from the constructor, right after the show event is tracked.
        dialog.show();
    }

    /**
     * 消失
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Fills both the fixed text views and the RecyclerView, which present overlapping amounts;
     * which views stay visible depends on the split count and on the fee format.
     */
    private void bindViews(Dialog dialog, WithdrawPreview splitCashoutDialogObj, View.OnClickListener clickListener) {
        TextView cancel = dialog.findViewById(R.id.text_cancel);
        TextView cashout = dialog.findViewById(R.id.text_cashout);
        TextView withdrawAmount = dialog.findViewById(R.id.tv_withdrawal_amount);
        TextView commissionTxt = dialog.findViewById(R.id.tv_commission_text);
        TextView commission = dialog.findViewById(R.id.tv_commission);
        View netAmtLayout = dialog.findViewById(R.id.ll_net_amount);
        TextView netAmtTxt = dialog.findViewById(R.id.tv_net_amount_text);
        TextView netAmtAmount = dialog.findViewById(R.id.tv_net_amount);
        TextView arrivalAccount = dialog.findViewById(R.id.tv_arrival_account);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        List<CashoutCard> splitList = splitCashoutDialogObj.getSplitList();
        recyclerView.getLayoutParams();
        List<CashoutCard> list = new ArrayList<>();

        // The first two rows are always the withdrawal amount and the fee. The amount uses the
        // app-wide currency symbol and passes through stripTrailingZeros before formatting.
        CashoutCard cashoutCard2 = new CashoutCard();
        cashoutCard2.setCardId(-1);
        cashoutCard2.setCardName(activity.getString(R.string.s4_31));
        cashoutCard2.setCashoutAmount(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils.stripTrailingZeros(splitCashoutDialogObj.getWithdrawAmt())));
        list.add(cashoutCard2);

        CashoutCard cashoutCard3 = new CashoutCard();
        cashoutCard3.setCardId(-1);
        cashoutCard3.setCardName(activity.getString(R.string.s4_229));
        // isScientificNumber decides whether the fee is formatted as an amount with the preview's
        // own symbol or shown as the raw fee string.
        if (NumberUtils.isScientificNumber(splitCashoutDialogObj.getFee())) {
            cashoutCard3.setCashoutAmount(splitCashoutDialogObj.getSymbol() + NumberUtils.formatLocalized(splitCashoutDialogObj.getFee()));
        } else {
            cashoutCard3.setCashoutAmount(splitCashoutDialogObj.getFee());
        }
        list.add(cashoutCard3);

        // With more than one split order, a header row with an empty amount is followed by every
        // split entry, and the separate net amount and arrival account views are hidden. For
        // example, three split entries give two fixed rows, one header and three entries, six rows
        // in all. A null or empty split list sets no adapter at all.
        if (splitList != null && splitList.size() > 1) {
            CashoutCard cashoutCard = new CashoutCard();
            cashoutCard.setCardId(-1);
            cashoutCard.setCardName(activity.getString(R.string.s4_33));
            cashoutCard.setCashoutAmount("");
            list.add(cashoutCard);

            list.addAll(splitList);
            SplitOrderAdapter cashoutBeanListAdapter = new SplitOrderAdapter(activity, list);
            recyclerView.setAdapter(cashoutBeanListAdapter);

            netAmtLayout.setVisibility(View.GONE);
            arrivalAccount.setVisibility(View.GONE);

        } else if (splitList != null && splitList.size() == 1) {
            // With exactly one split entry, a net amount row is added only when the fee is
            // numeric, then one row naming the single card with its number in parentheses, e.g. a
            // card named Bank with number 1234 shows Bank (1234).
            if (NumberUtils.isScientificNumber(splitCashoutDialogObj.getFee())) {
                CashoutCard cashoutCard = new CashoutCard();
                cashoutCard.setCardId(-1);
                cashoutCard.setCardName(activity.getString(R.string.s4_6));
                cashoutCard.setCashoutAmount(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(splitCashoutDialogObj.getNetAmt()));
                list.add(cashoutCard);
            }

            CashoutCard cashoutCard = new CashoutCard();
            cashoutCard.setCardId(-1);
            cashoutCard.setCardName(activity.getString(R.string.s4_33));
            cashoutCard.setCashoutAmount(splitList.get(0).getCardName() + " (" + splitList.get(0).getCardNum() + ")");
            list.add(cashoutCard);

            SplitOrderAdapter cashoutBeanListAdapter = new SplitOrderAdapter(activity, list);
            recyclerView.setAdapter(cashoutBeanListAdapter);
        }


        // Independently of the list, a non-numeric fee also hides the net amount layout, which is
        // already hidden when there are several splits.
        if (NumberUtils.isScientificNumber(splitCashoutDialogObj.getFee())) {
            commission.setText(splitCashoutDialogObj.getSymbol() + NumberUtils.formatLocalized(splitCashoutDialogObj.getFee()));
        } else {
            commission.setText(splitCashoutDialogObj.getFee());
            netAmtLayout.setVisibility(View.GONE);
        }
        // Net and withdrawal amounts are set whether or not their views are visible, using the
        // app-wide currency symbol without stripping trailing zeros.
        netAmtAmount.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(splitCashoutDialogObj.getNetAmt()));
        withdrawAmount.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(splitCashoutDialogObj.getWithdrawAmt()));

        cancel.setOnClickListener(v -> onCancelClicked(dialog, v));
        cashout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拆单取现弹窗点击确认
                EventTracker.track(activity, "whdw_confirm_popups_ok");
                // The caller's listener receives the clicked view before the dialog is dismissed,
                // so it runs while the dialog is still showing.
                clickListener.onClick(view);
                dialog.dismiss();

            }
        });

    }

    /**
     * Dismisses first and then records the cancel event; no caller callback is invoked on cancel.
     */
    private void onCancelClicked(Dialog dialog, View v) {
        dialog.dismiss();
        //拆单取现弹窗点击取消
        EventTracker.track(activity, "whdw_confirm_popups_no");
    }
}
