/*
 * Shows the fourth deposit gift-pack popup with deposit and bonus amounts. The constructor finds
 * the views, attaches the recharge click handler, binds the pipe-separated data, and logs a show
 * event. bindData reads elements 1 to 8: the texts, an optional hint, and element 2. Element 2 is
 * either an end value for a TextCountDownTimer or static text, depending on the time-open flag.
 * The timer is held in a field so both a re-bind and dismiss can cancel it, and a recharge tap
 * calls the inherited confirm.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftPackInfo;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

/**
 * 充值赠送礼包 --- 第4期
 * */
public class DepositCreditDialog4 extends GiftPackDialog {
    // Views
    private TextView titleText; // 标题
    private TextView countDownText; // 倒计时
    private TextView rechargeAmountHint; // 存款提示
    private TextView giveAmountHint; // 赠送金额提示 "赠送"
    private TextView rechargeAmount; // 充值金额
    private TextView giveAmount; // 赠送金额
    private TextView rechargeHint; // 充值提示
    private TextView rechargeButton; // 充值按钮
    private TextCountDownTimer countDownTimer; // 倒计时

    /**
     * initViews has to run before the other two calls, because they dereference the view fields it
     * fills.
     */
    public DepositCreditDialog4(BaseActivity activity, GiftPackInfo giftPackObj) {
        super(activity, giftPackObj, R.layout.dialog_recharge_activity_04);
        initViews();
        bindClickListeners();
        bindData();

        // 指标
        EventTracker.track(MyApplication.appContext, "deposit_credit_popup4_show");
    }

    /**
     * When there is no dialog window, the view fields stay null.
     */
    private void initViews() {
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            return;
        }

        // 标题
        this.titleText = dialog.findViewById(R.id.tv_title_hint);
        // 倒计时控件
        this.countDownText = dialog.findViewById(R.id.tv_count_down);
        // 存款提示
        this.rechargeAmountHint = dialog.findViewById(R.id.tv_recharge_amount_hint);
        // 赠送提示
        this.giveAmountHint = dialog.findViewById(R.id.tv_give_amount_hint);
        // 充值金额
        this.rechargeAmount = dialog.findViewById(R.id.tv_recharge_amount);
        // 赠送金额
        this.giveAmount = dialog.findViewById(R.id.tv_give_amount);
        // 充值提示
        this.rechargeHint = dialog.findViewById(R.id.tv_recharge_hint);
        // 充值按钮
        this.rechargeButton = dialog.findViewById(R.id.btn_recharge);

        // Both start INVISIBLE. bindData only ever makes the hint visible, so an empty hint keeps
        // this default.
        this.rechargeHint.setVisibility(View.INVISIBLE);
        this.countDownText.setVisibility(View.INVISIBLE);
    }

    /**
     * 字段含义：
     * 1. 标题
     * 2. 结束时间戳
     * 3. 存款提示
     * 4. 赠送金额提示
     * 5. 充值金额
     * 6. 赠送金额
     * 7. 充值提示
     * 8. 充值按钮
     * */
    private void bindData() {
        // Binding needs the views, which exist only when a dialog was available to initViews.
        if (getDialog() == null) {
            return;
        }

        // The pipe must be escaped for the regex split. Trailing empty elements are dropped, so
        // the array may end before index 8.
        String[] data = StringUtils.nullToEmpty(giftPack.getData()).split("\\|");
        if (data.length == 0) {
            return;
        }

        // 如果还存在倒计时，则先取消
        if (countDownTimer != null) {
            // Stops any earlier timer before a new one is created, so at most one keeps updating
            // countDownText.
            countDownTimer.cancel();
        }

        // 标题
        this.titleText.setText(this.toSpanned(getTextAt(data, 1)));
        // 存款提示
        this.rechargeAmountHint.setText(this.toSpanned(getTextAt(data, 3)));
        // 赠送提示
        this.giveAmountHint.setText(this.toSpanned(getTextAt(data, 4)));
        // 充值金额
        this.rechargeAmount.setText(this.toSpanned(getTextAt(data, 5)));
        // 赠送金额
        this.giveAmount.setText(this.toSpanned(getTextAt(data, 6)));
        // 充值按钮
        this.rechargeButton.setText(this.toSpanned(getTextAt(data, 8)));
        // 充值提示信息
        String rechargeHintStr = getTextAt(data, 7);
        // Element 7 is shown as a plain string only when non-empty. It is not reset here, so it
        // relies on the INVISIBLE set in initViews.
        if (StringUtils.isNotEmpty(rechargeHintStr)) {
            this.rechargeHint.setVisibility(View.VISIBLE);
            this.rechargeHint.setText(rechargeHintStr);
        }

        // 默认隐藏倒计时控件
        this.countDownText.setVisibility(View.GONE);
        // 是否启用倒计时
        if ("1".equals(giftPack.getDataTimeOpen())) {
            // Element 2 is parsed with 0L as the default. For example, end 80000 minus amount
            // 50000 leaves 30000, which starts a countdown with a 1000 interval. An end at or
            // below amount leaves the text GONE.
            long endTime = NumberUtils2.parseLong(getTextAt(data,2), 0L);
            long leftTime = endTime - amount;
            if (leftTime > 0) {
                // The field is assigned inside the parentheses, so setTickColor and the later
                // start both act on the timer now held in countDownTimer.
                countDownText.setVisibility(View.VISIBLE);
                (countDownTimer = new TextCountDownTimer(this.getActivity(), countDownText, leftTime, 1000) {

                    @Override
                    public String formatTick(int downTime) {
                        // The result is the first three parts of splitDuration joined with colons;
                        // shorter arrays give an empty string.
                        String[] timeInterval = TimeUtils.splitDuration(downTime);
                        if (timeInterval.length >= 3) {
                            return timeInterval[0] + ":" + timeInterval[1] + ":" + timeInterval[2];
                        }
                        return "";
                    }

                    @Override
                    public void onFinish() {
                        // super.onFinish runs first, so the "00:00:00" written after it is what
                        // stays on screen.
                        super.onFinish();
                        // 最后的倒计时文案，显示为 00:00:00
                        if (countDownText != null) {
                            countDownText.setText("00:00:00");
                        }
                    }

                }).setTickColor(R.color.color_FF4164);// 设置倒计时文案的颜色

                // The timer is started only after its tick colour is set.
                countDownTimer.start();
            }

        } else if ("2".equals(giftPack.getDataTimeOpen())) {
            // Flag "2" reuses element 2 as display text; any flag other than "1" or "2" keeps it
            // GONE.
            countDownText.setVisibility(View.VISIBLE);
            countDownText.setText(this.toSpanned(getTextAt(data, 2)));
        }
    }

    @Override
    public void dismiss() {
        // 关闭倒计时
        if (countDownTimer != null) {
            // Stop the timer so that it cannot update a dismissed view. Nulling the field makes a
            // second dismiss skip the cancel.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();
    }

    // 绑定点击事件
    private void bindClickListeners() {
        // The clickListener field is initialized before the constructor body runs, so it is
        // non-null here.
        this.rechargeButton.setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new ViewClickListener() {

        @Override
        public void onViewClick(View v) {
            // Only the recharge button uses this listener; the id check just confirms it.
            int id = v.getId();
            // 充值按钮
            if (id == R.id.btn_recharge) {
                confirm();
            }
        }

    };

}
