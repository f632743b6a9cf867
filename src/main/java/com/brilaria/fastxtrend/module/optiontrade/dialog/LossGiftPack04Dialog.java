/*
 * Builds a fourth loss gift-pack dialog style from the pipe-delimited GiftPackInfo data. It shows
 * either a countdown block or fixed time text, followed by plain-text amounts, a percentage, hints
 * and the recharge button label. The constructor looks up the views, wires the recharge button to
 * the inherited confirm(), binds the data and logs a show event. The countdown comes from the
 * inherited createCountDownTimer, is kept in a field, and is cancelled in dismiss().
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftPackInfo;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


public class LossGiftPack04Dialog extends GiftPackDialog {
    private AppButton rechargeButton;
    private TextView giveAmount;
    private TextView giveRechargeAmount;
    private TextView getAmount;
    private TextView amountPercent;
    private TextView rechargeHint;
    private TextView getAmountHint;
    private TextView countDownDesc;
    private View countDownLayout;

    private CountDownTimer countDownTimer;

    /**
     * Checks the view id, so only the recharge button triggers confirm().
     */
    private final View.OnClickListener rechargeClickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.btn_recharge) {
                confirm();
            }
        }
    };

    /**
     * Here the listener is attached before bindData, so the button is wired even when bindData
     * returns early on null info.
     */
    public LossGiftPack04Dialog(BaseActivity activity, GiftPackInfo giftPackObj) {
        super(activity, giftPackObj, R.layout.dialog_loss_gift_pack_04);
        bindCloseButton();
        setListeners();
        bindData(giftPackObj);
        EventTracker.track(MyApplication.instance, "loss_gift_dialog_show4");
    }

    /**
     * Caches the content views; when the base class holds no dialog it returns early and leaves
     * these fields unset.
     */
    private void bindCloseButton() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        giveAmount = (TextView) dialog.findViewById(R.id.tv_give_amount);
        countDownLayout = dialog.findViewById(R.id.rlt_count_down);
        giveRechargeAmount = (TextView) dialog.findViewById(R.id.tv_give_recharge_amount);
        getAmount = (TextView) dialog.findViewById(R.id.tv_get_amount);
        amountPercent = (TextView) dialog.findViewById(R.id.tv_amount_percent);
        rechargeButton = (AppButton) dialog.findViewById(R.id.btn_recharge);
        rechargeHint = (TextView) dialog.findViewById(R.id.tv_recharge_hint);
        getAmountHint = (TextView) dialog.findViewById(R.id.tv_get_amount_hint);
        countDownDesc = (TextView) dialog.findViewById(R.id.tv_count_down_desc);
    }

    /**
     * Positions read: 1 countdown target or time text, 2 give amount, 3 give recharge amount, 4
     * get amount, 5 percentage, 6 recharge hint, 7 get amount hint, 8 button label; index 0 is not
     * read.
     */
    private void bindData(GiftPackInfo giftPackObj) {
        if (giftPackObj == null) return;
        String[] items = StringUtils.nullToEmpty(giftPackObj.getData()).split("\\|");
        if (items.length == 0) return;
        // Any earlier timer is cancelled and both time views start hidden before the show type
        // picks one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownLayout.setVisibility(View.GONE);
        countDownDesc.setVisibility(View.GONE);
        if ("1".equals(giftPackObj.getShowType())) {//倒计时
            // An unparsable value falls back to 0, so no countdown starts. For example, 60000
            // minus an amount of 59000 is 1000, which is positive, so the block shows and a timer
            // is created.
            long endTimer = NumberUtils2.parseLong(GiftPackDialog.getTextAt(items, 1), 0L) - amount;
            if (endTimer > 0) {
                countDownLayout.setVisibility(View.VISIBLE);
                countDownTimer = createCountDownTimer(endTimer, 1000L);
            }
        } else if ("2".equals(giftPackObj.getShowType())) {
            countDownDesc.setVisibility(View.VISIBLE);
            countDownDesc.setText(toSpanned(GiftPackDialog.getTextAt(items, 1)));
        }

        // These are passed as plain strings without toSpanned, so any HTML tags in them appear as
        // written.
        giveAmount.setText(GiftPackDialog.getTextAt(items, 2));
        giveRechargeAmount.setText(GiftPackDialog.getTextAt(items, 3));
        getAmount.setText(GiftPackDialog.getTextAt(items, 4));
        amountPercent.setText(GiftPackDialog.getTextAt(items, 5));
        rechargeHint.setText(GiftPackDialog.getTextAt(items, 6));
        getAmountHint.setText(GiftPackDialog.getTextAt(items, 7));
        rechargeButton.setText(GiftPackDialog.getTextAt(items, 8));
    }

    /**
     * Stops the countdown before the base dismiss and clears the field.
     */
    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();
    }

    private void setListeners() {
        rechargeButton.setOnClickListener(rechargeClickListener);
    }

}
