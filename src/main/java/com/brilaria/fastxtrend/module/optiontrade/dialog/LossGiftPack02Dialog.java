/*
 * Builds a second loss gift-pack dialog style from the pipe-delimited GiftPackInfo data. It shows
 * a title, either a countdown block or fixed time text, a recharge amount parsed as HTML, a limit
 * time, a description and the recharge button label. The constructor looks up the views, binds the
 * data, attaches the recharge listener that calls the inherited confirm(), and logs a show event.
 * Countdown timers come from the inherited createCountDownTimer and are cancelled in dismiss().
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.os.CountDownTimer;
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
import com.brilaria.trade211.R;
import listener.ViewClickListener;


public class LossGiftPack02Dialog extends GiftPackDialog {
    private TextView title;
    private View countDownLayout;
    private TextView countDownHour;
    private TextView rechargeAmount;
    private AppButton rechargeButton;

    private TextView giftPackLimitTime;
    private TextView rechargeAmountDesc;
    private TextView countDownDesc;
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

    public LossGiftPack02Dialog(BaseActivity activity, GiftPackInfo giftPackObj) {
        super(activity, giftPackObj, R.layout.dialog_loss_gift_pack_02);
        bindCloseButton();
        bindData(giftPackObj);
        setListeners();
        EventTracker.track(MyApplication.instance, "loss_gift_dialog_show2");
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
        title = (TextView) dialog.findViewById(R.id.tv_recharge_title);
        countDownLayout = dialog.findViewById(R.id.rlt_count_down);
        countDownHour = (TextView) dialog.findViewById(R.id.tv_count_down_hour);
        rechargeAmount = (TextView) dialog.findViewById(R.id.tv_recharge_amount);
        rechargeButton = (AppButton) dialog.findViewById(R.id.btn_recharge);
        giftPackLimitTime = (TextView) dialog.findViewById(R.id.tv_gift_pack_limit_time);
        rechargeAmountDesc = (TextView) dialog.findViewById(R.id.tv_recharge_amount_desc);
        countDownDesc = (TextView) dialog.findViewById(R.id.tv_count_down_desc);
    }

    /**
     * Positions read: 1 title, 2 countdown target or fixed time text, 3 recharge amount HTML, 4
     * limit time, 5 amount description, 6 button label; index 0 is not read.
     */
    private void bindData(GiftPackInfo giftPackObj) {
        if (giftPackObj == null) return;
        String[] items = StringUtils.nullToEmpty(giftPackObj.getData()).split("\\|");
        if (items.length == 0) return;
        title.setText(toSpanned(GiftPackDialog.getTextAt(items, 1)));
        // Any earlier timer is cancelled and both time views start hidden, so binding always
        // begins from a known state.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownLayout.setVisibility(View.GONE);
        countDownDesc.setVisibility(View.GONE);
        if ("1".equals(giftPackObj.getShowType())) {//倒计时
            // An unparsable value defaults to 1000, and the block shows only when the result
            // exceeds 1000. For example, 5000 minus an amount of 3500 is 1500, which shows it,
            // while 5000 minus 4200 is 800, which keeps it hidden.
            long endTimer = NumberUtils2.parseLong(GiftPackDialog.getTextAt(items, 2), 1000L) - amount;
            if (endTimer > 1000) {
                countDownLayout.setVisibility(View.VISIBLE);
                countDownTimer = createCountDownTimer(endTimer, 1000L);
            }
        } else if ("2".equals(giftPackObj.getShowType())) {
            countDownDesc.setVisibility(View.VISIBLE);
            countDownDesc.setText(toSpanned(GiftPackDialog.getTextAt(items, 2)));
        }

        String rechargeText = GiftPackDialog.getTextAt(items, 3);
        // The recharge text is parsed as HTML with HtmlSpanTagHandler only when non-empty;
        // otherwise the layout's default text stays.
        if (StringUtils.isNotEmpty(rechargeText)) {
            rechargeAmount.setText(Html.fromHtml(rechargeText, null, new HtmlSpanTagHandler()));
        }

        rechargeAmountDesc.setText(toSpanned(GiftPackDialog.getTextAt(items, 5)));
        giftPackLimitTime.setText(toSpanned(GiftPackDialog.getTextAt(items, 4)));
        rechargeButton.setText(toSpanned(GiftPackDialog.getTextAt(items, 6)));
    }

    /**
     * Stops the countdown before the base dismiss and clears the field so it is not cancelled
     * twice.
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
