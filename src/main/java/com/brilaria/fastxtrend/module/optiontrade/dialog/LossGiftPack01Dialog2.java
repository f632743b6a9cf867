/*
 * Shows a loss-compensation gift pack dialog from the dialog_loss_gift_pack_01 layout. The
 * constructor looks up the views, fills them from an OptionGiftPopup, then wires the recharge
 * button, in that order, because the later two steps use the fields set by the lookup. When the
 * popup has a positive expire time, a TextCountDownTimer writes the remaining time into the
 * effective-time view every second. That timer is shared state: isConfirmEnabled reads its
 * remaining millis to decide what a recharge click does, and dismiss cancels and clears it.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionGiftPopup;
import com.brilaria.fastxtrend.tools.HtmlSpanTagHandler;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


/**
 * 损失礼包
 */
public class LossGiftPack01Dialog2 extends LossGiftDialog {

    /**
     * Null when there is no positive expire time, or after dismiss; isConfirmEnabled treats null
     * as true.
     */
    private TextCountDownTimer countDownTimer;

    private TextView titleView;
    private TextView compensateAmount;
    private TextView rechargeAmount;
    private TextView equityText;

    private TextView effectiveTime;
    private View effectiveTimeItem;

    private AppButton rechargeButton;

    public LossGiftPack01Dialog2(BaseActivity activity, OptionGiftPopup lossGiftObj) {
        super(activity, lossGiftObj, R.layout.dialog_loss_gift_pack_01);
        //绑定控件
        bindCloseButton();
        bindData(lossGiftObj);
        bindListeners();
    }

    private void bindCloseButton() {
        Dialog dialog = getDialog();
        compensateAmount = (TextView) dialog.findViewById(R.id.tv_compensate_amount);
        rechargeAmount = (TextView) dialog.findViewById(R.id.tv_recharge_amount);
        equityText = (TextView) dialog.findViewById(R.id.tv_equity_text);
        effectiveTime = (TextView) dialog.findViewById(R.id.tv_effective_time);
        effectiveTimeItem = (View) dialog.findViewById(R.id.ll_effective_time_item);
        rechargeButton = (AppButton) dialog.findViewById(R.id.btn_recharge);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
    }

    /**
     * A null popup leaves the layout's default texts and creates no timer. Each popup string goes
     * through nullToEmpty before it is concatenated or formatted.
     */
    private void bindData(OptionGiftPopup lossGiftObj) {
        if (lossGiftObj == null) return;
        String symbol = StringUtils.nullToEmpty(lossGiftObj.getSymbol());
        titleView.setText(StringUtils.nullToEmpty(lossGiftObj.getTitle()));
        String compensate = StringUtils.nullToEmpty(lossGiftObj.getGiveAmount());
        compensateAmount.setText(symbol + compensate);
        String recharge = StringUtils.nullToEmpty(lossGiftObj.getPayAmt());
        // The recharge label and the button text use the same s3_43 format, with the symbol and
        // the pay amount as its two arguments.
        rechargeAmount.setText(getActivity().getString(R.string.s3_43, symbol, recharge));
        // The gift message is rendered as HTML, with HtmlSpanTagHandler handling custom tags; a
        // null or empty message leaves the view's layout text.
        if (!TextUtils.isEmpty(lossGiftObj.getGiftMsg())) {
            equityText.setText(Html.fromHtml(lossGiftObj.getGiftMsg(), null, new HtmlSpanTagHandler()));
        }
        rechargeButton.setText(getActivity().getString(R.string.s3_43, symbol, recharge));

        // A missing or unparseable expire time parses to 0, which skips the countdown entirely.
        long time = NumberUtils2.parseLong(lossGiftObj.getExpireTime(), 0L);
        if (time > 0) {
            // Ticks every 1000 ms into effectiveTime and is tied to the current top activity
            // rather than the dialog's own activity.
            countDownTimer = new TextCountDownTimer(BaseActivity.getTopActivity(), effectiveTime, time, 1000) {
                @Override
                public String formatTick(int time) {
                    String[] strings = TimeUtils.splitDuration(time);
                    // Joins the first three parts with colons, matching the 00:00:00 written at
                    // finish; fewer than three parts gives an empty label.
                    if (strings.length >= 3) {
                        return strings[0] + ":" + strings[1] + ":" + strings[2];
                    }
                    return "";
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Forces an all-zero display once the countdown ends.
                    if (effectiveTime != null) {
                        effectiveTime.setText("00:00:00");
                    }
                }
            };
            countDownTimer.setTickColor(R.color.color_FF4164);
            countDownTimer.start();
        }
    }

    @Override
    public void dismiss() {

        // Cancelled before the superclass dismiss so no tick writes to the views of a closed
        // dialog; nulling it makes isConfirmEnabled return true from then on.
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
        // True without a timer or once at most 1000 ms remain. For example, 800 ms left gives true
        // and 5000 ms left gives false.
        return countDownTimer == null || countDownTimer.getMillisRemaining() <= 1000;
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
                // The dialog is dismissed, which stops the timer, before onConfirm receives the
                // gift; with no callback set, the click does nothing.
                if (callback != null) {
                    dismiss();
                    callback.onConfirm(lossGift);
                }
                return;
            }
        }
    };
}
