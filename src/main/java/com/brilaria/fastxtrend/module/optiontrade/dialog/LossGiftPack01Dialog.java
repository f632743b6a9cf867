/*
 * Renders one style of loss gift-pack dialog from the pipe-delimited data string in GiftPackInfo,
 * filling titles, amounts, an equity line, a validity row and the recharge button label by
 * position. The constructor looks up the views, binds the data, then attaches the recharge
 * listener, which calls the inherited confirm(). The show type decides the validity row: "1"
 * starts a countdown from item 10 minus the inherited amount, "2" shows fixed text, and any other
 * value leaves the row invisible. The countdown is held in a field so dismiss() can cancel it.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftPackInfo;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.HtmlSpanTagHandler;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


/**
 * 亏损礼包弹窗样式一
 */
public class LossGiftPack01Dialog extends GiftPackDialog {
    private TextView compensateAmount;
    private TextView rechargeAmount;
    private TextView equityText;
    private TextView effectiveTime;
    private AppButton rechargeButton;
    private View effectiveTimeItem;
    private TextView titleView;
    private TextView compensateTitle;
    private TextView askItemTitle;
    private TextView amountSecurity;
    private TextView effectiveTimeTitle;
    /**
     * Non-null only while a countdown started in bindData is live; dismiss() cancels it and sets
     * it back to null.
     */
    private TextCountDownTimer countDownTimer;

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
     * Order matters: the views must be looked up before bindData writes to them, and the listener
     * is attached last.
     */
    public LossGiftPack01Dialog(BaseActivity activity, GiftPackInfo giftPackObj) {
        super(activity, giftPackObj, R.layout.dialog_loss_gift_pack_01);
        bindCloseButton();
        bindData(giftPackObj);
        setListeners();
        EventTracker.track(MyApplication.instance, "limit_deposit_show_2rd");
    }

    /**
     * Despite its name, this only looks up and caches the content views from the inflated layout;
     * it sets no listener.
     */
    private void bindCloseButton() {
        Dialog dialog = getDialog();
        compensateAmount = (TextView) dialog.findViewById(R.id.tv_compensate_amount);
        rechargeAmount = (TextView) dialog.findViewById(R.id.tv_recharge_amount);
        equityText = (TextView) dialog.findViewById(R.id.tv_equity_text);
        effectiveTime = (TextView) dialog.findViewById(R.id.tv_effective_time);
        effectiveTimeItem = dialog.findViewById(R.id.ll_effective_time_item);
        rechargeButton = (AppButton) dialog.findViewById(R.id.btn_recharge);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        compensateTitle = (TextView) dialog.findViewById(R.id.tv_compensate_title);
        askItemTitle = (TextView) dialog.findViewById(R.id.tv_ask_item_title);
        amountSecurity = (TextView) dialog.findViewById(R.id.tv_amount_security);
        effectiveTimeTitle = (TextView) dialog.findViewById(R.id.tv_effective_time_title);
    }

    /**
     * 填充弹窗内容
     */
    private void bindData(GiftPackInfo giftPackObj) {
        // Missing info or empty data leaves the layout's default texts untouched and starts no
        // timer.
        if (giftPackObj == null || StringUtils.isEmpty(giftPackObj.getData())) {
            return;
        }

        // Fields are split on a literal '|' and read by fixed position; index 0 is not read.
        // Positions 1-11 are: title, compensate title, ask item title, recharge amount, compensate
        // amount, equity label, equity amount, amount security, effective time title, time value
        // and button label.
        String[] items = StringUtils.nullToEmpty(giftPackObj.getData()).split("\\|");

        if (items.length == 0) return;

        titleView.setText(toSpanned(GiftPackDialog.getTextAt(items, 1)));
        compensateTitle.setText(toSpanned(GiftPackDialog.getTextAt(items, 2)));
        askItemTitle.setText(toSpanned(GiftPackDialog.getTextAt(items, 3)));
        rechargeAmount.setText(toSpanned(GiftPackDialog.getTextAt(items, 4)));
        compensateAmount.setText(toSpanned(GiftPackDialog.getTextAt(items, 5)));

        String equityTexts = GiftPackDialog.getTextAt(items, 6);
        String equityAmount = GiftPackDialog.getTextAt(items, 7);
        // The equity line is set only when both label and amount are present. The label is wrapped
        // in a span coloured #6D778B and parsed with HtmlSpanTagHandler; for example, label
        // "Equity " and amount "50" give a coloured "Equity " followed by plain "50".
        if (StringUtils.isNotEmpty(equityTexts) && StringUtils.isNotEmpty(equityAmount)) {
            equityTexts = "<span style='color:#6D778B'>" + equityTexts + "</span>" + equityAmount;//前半部分文字着色
            equityText.setText(Html.fromHtml(equityTexts, null, new HtmlSpanTagHandler()));
        }
        amountSecurity.setText(toSpanned(GiftPackDialog.getTextAt(items, 8)));
        effectiveTimeTitle.setText(toSpanned(GiftPackDialog.getTextAt(items, 9)));
        rechargeButton.setText(toSpanned(GiftPackDialog.getTextAt(items, 11)));

        // INVISIBLE keeps the row's space in the layout; only the show-type branches below reveal
        // it.
        effectiveTimeItem.setVisibility(View.INVISIBLE);

        if ("1".equals(giftPackObj.getShowType())) {//倒计时
            // An unparsable item 10 falls back to 0, so after subtracting the inherited amount the
            // result is not positive and no timer starts. For example, 3600000 minus 1000 gives
            // 3599000 for the timer.
            long endTimer = NumberUtils2.parseLong(GiftPackDialog.getTextAt(items, 10), 0L) - amount;
            if (endTimer > 0) {
                effectiveTimeItem.setVisibility(View.VISIBLE);
                (countDownTimer = new TextCountDownTimer(BaseActivity.getTopActivity(), effectiveTime, endTimer, 1000L) {
                    @Override
                    public String formatTick(int downTime) {
                        // Joins the first three parts from splitDuration as a:b:c; fewer than
                        // three parts yields an empty string.
                        String[] times = TimeUtils.splitDuration(downTime);
                        String text = "";
                        if (times.length >= 3) {
                            text = times[0] + ":" + times[1] + ":" + times[2];
                        }
                        return text;
                    }

                    @Override
                    public void onFinish() {
                        // After the base finish, the text is forced to 00:00:00 so the row shows
                        // zero rather than the last tick.
                        super.onFinish();
                        if (effectiveTime != null) {
                            effectiveTime.setText("00:00:00");
                        }
                    }
                }).setTickColor(R.color.color_FF4164);
                countDownTimer.start();
            }
        } else if ("2".equals(giftPackObj.getShowType())) {
            // Both the row and the text view are made visible, and item 10 is shown as formatted
            // text instead of a countdown.
            effectiveTimeItem.setVisibility(View.VISIBLE);
            effectiveTime.setVisibility(View.VISIBLE);
            effectiveTime.setText(toSpanned(GiftPackDialog.getTextAt(items, 10)));
        }

    }

    /**
     * Cancels the countdown before the base dismiss so it stops updating a view in a closed
     * dialog.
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
