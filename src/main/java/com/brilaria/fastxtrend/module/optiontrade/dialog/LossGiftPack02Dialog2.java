/*
 * Shows the second loss-gift pack variant from dialog_loss_gift_pack_02. Views are looked up, then
 * filled from the OptionGiftPopup, then the recharge button gets its listener. The countdown area
 * appears only for a positive expire time, and its timer comes from createCountDownTimer in
 * LossGiftDialog. isConfirmEnabled reads the countdown layout's tag rather than the timer, and
 * dismiss cancels and clears the timer before closing.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionGiftPopup;
import com.brilaria.fastxtrend.tools.HtmlSpanTagHandler;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


/**
 * 损失礼包
 */
public class LossGiftPack02Dialog2 extends LossGiftDialog {

    private TextView rechargeTitle;
    private View countDownLayout;
    private TextView countDownHour;
    private TextView rechargeAmount;
    private AppButton rechargeButton;
    private TextView giftPackLimitTime;

    private CountDownTimer countDownTimer;

    public LossGiftPack02Dialog2(BaseActivity activity, OptionGiftPopup lossGiftObj) {
        super(activity, lossGiftObj, R.layout.dialog_loss_gift_pack_02);
        //绑定控件
        bindCloseButton();
        //绑定数据
        bindData(lossGiftObj);
        //绑定事件
        bindListeners();
    }

    private void bindCloseButton() {
        Dialog dialog = getDialog();
        // Without a dialog, every view field stays null.
        if (dialog == null) return;
        rechargeTitle = (TextView) dialog.findViewById(R.id.tv_recharge_title);
        countDownLayout = dialog.findViewById(R.id.rlt_count_down);
        countDownHour = (TextView) dialog.findViewById(R.id.tv_count_down_hour);
        rechargeAmount = (TextView) dialog.findViewById(R.id.tv_recharge_amount);
        rechargeButton = (AppButton) dialog.findViewById(R.id.btn_recharge);
        giftPackLimitTime = (TextView) dialog.findViewById(R.id.tv_gift_pack_limit_time);
    }

    private void bindData(OptionGiftPopup lossGiftObj) {
        if (lossGiftObj == null) return;
        String symbol = StringUtils.nullToEmpty(lossGiftObj.getSymbol());
        String recharge = StringUtils.nullToEmpty(lossGiftObj.getPayAmt());
        String giveAmount = StringUtils.nullToEmpty(lossGiftObj.getGiveAmount());

        // The popup's subtitle, not its title, fills the recharge title view.
        rechargeTitle.setText(StringUtils.nullToEmpty(lossGiftObj.getSubtitle()));

        // Hidden first so that a missing, zero or unparseable expire time (each parsed to 0) keeps
        // it gone; only a positive value shows it and creates a timer with a 1000 ms interval.
        countDownLayout.setVisibility(View.GONE);
        long time = NumberUtils2.parseLong(lossGiftObj.getExpireTime(), 0L);
        if (time > 0) {
            countDownLayout.setVisibility(View.VISIBLE);
            countDownTimer = createCountDownTimer(time, 1000);
        }

        // A non-blank gift message fills the recharge-amount view as HTML; a blank one leaves the
        // layout text.
        if (StringUtils.isNotBlank(lossGiftObj.getGiftMsg())) {
            rechargeAmount.setText(Html.fromHtml(lossGiftObj.getGiftMsg(), null, new HtmlSpanTagHandler()));
        }

        // Same s3_43 format as the other variants, with the symbol and the pay amount as
        // arguments.
        rechargeButton.setText(getActivity().getString(R.string.s3_43, symbol, recharge));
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
        // A null tag counts as enabled. Otherwise the tag is parsed as a long with 0 as the
        // fallback, so an unparseable tag or one at or below 1000 also gives true; a tag of 3000
        // gives false.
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
