/*
 * Shows the fourth loss-gift pack variant from dialog_loss_gift_pack_04, with the pay amount, the
 * total received (gift plus payment) and a percent string from the OptionGiftPopup. Views are
 * looked up first, then the recharge listener is attached, then the data is bound; both later
 * steps need the looked-up fields. A positive expire time shows the countdown area and creates a
 * timer through createCountDownTimer. isConfirmEnabled checks the countdown layout's tag, and
 * dismiss cancels the timer.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionGiftPopup;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


/**
 * 损失礼包
 */
public class LossGiftPack04Dialog2 extends LossGiftDialog {

    private TextView giveAmount;
    private View countDownLayout;
    private TextView giveRechargeAmount;
    private TextView getAmount;
    private TextView amountPercent;
    private AppButton rechargeButton;

    private CountDownTimer countDownTimer;

    public LossGiftPack04Dialog2(BaseActivity activity, OptionGiftPopup lossGiftObj) {
        super(activity, lossGiftObj, R.layout.dialog_loss_gift_pack_04);
        //绑定控件
        bindCloseButton();
        bindListeners();
        //绑定数据
        bindData(lossGiftObj);
    }

    private void bindCloseButton() {
        Dialog dialog = getDialog();
        // Without a dialog, every view field stays null.
        if (dialog == null) return;
        giveAmount = (TextView) dialog.findViewById(R.id.tv_give_amount);
        countDownLayout = dialog.findViewById(R.id.rlt_count_down);
        giveRechargeAmount = (TextView) dialog.findViewById(R.id.tv_give_recharge_amount);
        getAmount = (TextView) dialog.findViewById(R.id.tv_get_amount);
        amountPercent = (TextView) dialog.findViewById(R.id.tv_amount_percent);
        rechargeButton = (AppButton) dialog.findViewById(R.id.btn_recharge);
    }

    private void bindData(OptionGiftPopup lossGiftObj) {
        if (lossGiftObj == null) return;
        String symbol = StringUtils.nullToEmpty(lossGiftObj.getSymbol());
        String recharge = StringUtils.nullToEmpty(lossGiftObj.getPayAmt());

        // The subtitle text goes into the view held as giveAmount.
        giveAmount.setText(StringUtils.nullToEmpty(lossGiftObj.getSubtitle()));

        // Hidden first, so a missing, zero or unparseable expire time keeps the countdown gone and
        // leaves countDownTimer null.
        countDownLayout.setVisibility(View.GONE);
        long time = NumberUtils2.parseLong(lossGiftObj.getExpireTime(), 0L);
        if (time > 0) {
            countDownLayout.setVisibility(View.VISIBLE);
            countDownTimer = createCountDownTimer(time, 1000);
        }

        // Shows the pay amount with the currency symbol as a prefix.
        giveRechargeAmount.setText(symbol + recharge);
        // Adds the gift and pay amounts as doubles, each defaulting to 0.0 when it can't be
        // parsed. For example, giveAmount "20" and payAmt "100" give 120 before formatPlain; a
        // missing gift amount shows just the pay amount.
        getAmount.setText(symbol + NumberUtils.formatPlain(NumberUtils.add(
                NumberUtils2.parseDouble(lossGiftObj.getGiveAmount(), 0.0),
                NumberUtils2.parseDouble(lossGiftObj.getPayAmt(), 0.0))));

        rechargeButton.setText(getActivity().getString(R.string.s3_43, symbol, recharge));

        // The percent string is shown exactly as received, or empty when it is null.
        amountPercent.setText(StringUtils.nullToEmpty(lossGiftObj.getPercent()));
    }

    @Override
    public void dismiss() {

        // Cancelled before the superclass dismiss so the timer stops acting after the dialog
        // closes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.dismiss();
    }

    private void bindListeners() {
        rechargeButton.setOnClickListener(clickListener);
    }

    @Override
    public boolean isConfirmEnabled() {
        // A null tag counts as enabled; otherwise the tag parses to a long (0 if unparseable), and
        // at most 1000 also counts as enabled.
        return countDownLayout.getTag() == null ||
                NumberUtils2.parseLong(countDownLayout.getTag(), 0L) <= 1000;
    }

    private final View.OnClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            final int id = v.getId();
            if (id == R.id.btn_recharge) {
                //去充值
                if (isConfirmEnabled()) {
                    getActivity().showToast(getActivity().getString(R.string.s6_203));
                    return;
                }
                if (callback != null) {
                    dismiss();
                    callback.onConfirm(lossGift);
                }
                return;
            }
        }
    };
}
