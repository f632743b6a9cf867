/*
 * Shows the third deposit gift-pack popup with deposit and received amounts. The constructor finds
 * the views, binds the pipe-separated data, then attaches the click handler. bindData cancels any
 * held timer, fills the texts, and shows the hint only when its element is non-empty. Depending on
 * the time-open flag, it either starts a TextCountDownTimer toward an end value or shows element 4
 * as static text. dismiss cancels and clears the timer, and the recharge button calls the
 * inherited confirm.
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
 * 充值赠送礼包 --- 第3期
 * */
public class DepositCreditDialog3 extends GiftPackDialog {
    // Views
    private TextView titleText; // 标题
    private TextView countDownText; // 倒计时
    private TextView rechargeAmountHint; // 充值金额提示 --- 存款
    private TextView receivedAmountHint; // 实际到账金额提示 -- 入账
    private TextView rechargeAmount; // 充值金额
    private TextView receivedAmount; // 实际到账金额
    private TextView rechargeHint; // 充值提示
    private TextView rechargeButton; // 充值按钮
    private TextCountDownTimer countDownTimer; // 倒计时工具类

    /**
     * initViews must come first because bindData and bindClickListeners dereference the views it
     * finds.
     */
    public DepositCreditDialog3(BaseActivity activity, GiftPackInfo giftPackObj) {
        super(activity, giftPackObj, R.layout.dialog_recharge_activity_03);
        initViews();
        bindData();
        bindClickListeners();

        // 指标
        EventTracker.track(MyApplication.appContext, "deposit_credit_popup3_show");
    }

    private void initViews() {
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            return;
        }

        // 标题
        this.titleText = dialog.findViewById(R.id.tv_title_hint);
        // 倒计时
        this.countDownText  =dialog.findViewById(R.id.tv_count_down);
        // 充值金额提示（存款）
        this.rechargeAmountHint = dialog.findViewById(R.id.tv_recharge_amount_hint);
        // 实际到账金额提示（入账）
        this.receivedAmountHint = dialog.findViewById(R.id.tv_received_amount_hint);
        // 充值金额
        this.rechargeAmount = dialog.findViewById(R.id.tv_recharge_amount);
        // 实际到账金额
        this.receivedAmount = dialog.findViewById(R.id.tv_received_amount);
        // 充值提示
        this.rechargeHint = dialog.findViewById(R.id.tv_recharge_hint);
        // 充值按钮
        this.rechargeButton = dialog.findViewById(R.id.btn_recharge);

        // 默认不显示倒计时控件
        this.countDownText.setVisibility(View.INVISIBLE);
        // 默认不显示 充值提示控件
        this.rechargeHint.setVisibility(View.INVISIBLE);
    }

    /**
     * 字段含义：
     * 3. 标题
     * 4. 结束倒计时时间戳
     * 5. 充值金额提示 “存款”
     * 6. 实际到账提示 “入账”
     * 7. 充值金额 文本
     * 8. 实际到账金额 文本
     * 9. 充值提示文本
     * 10. 充值按钮 文本
     * */
    private void bindData() {
        // View fields are only assigned when a dialog exists, so binding stops here without one.
        if (this.getDialog() == null) {
            return;
        }

        // The escaped pipe is needed because split takes a regex. Trailing empty elements are
        // dropped, so "a||" gives one element and "||" gives none.
        String[] data = StringUtils.nullToEmpty(giftPack.getData()).split("\\|");
        if (data.length == 0) {
            return;
        }

        // 如果还存在倒计时，则先取消
        if (countDownTimer != null) {
            // Cancelling the held timer first keeps a second bind from leaving two timers writing
            // to the same TextView.
            countDownTimer.cancel();
        }

        // 标题
        this.titleText.setText(toSpanned(getTextAt(data, 3)));
        // 充值金额（存款）
        this.rechargeAmountHint.setText(toSpanned(getTextAt(data, 5)));
        // 实际到账金额（入账）
        this.receivedAmountHint.setText(toSpanned(getTextAt(data, 6)));
        // 充值金额
        this.rechargeAmount.setText(toSpanned(getTextAt(data, 7)));
        // 实际到账金额
        this.receivedAmount.setText(toSpanned(getTextAt(data, 8)));
        // 充值提示
        this.rechargeHint.setVisibility(View.INVISIBLE);
        // The hint is reset to INVISIBLE just above and shown only if element 9 is non-empty.
        // Unlike the other texts, it is set as a plain string, not through toSpanned.
        String rechargeHint = getTextAt(data, 9);
        if (StringUtils.isNotEmpty(rechargeHint)) {
            this.rechargeHint.setVisibility(View.VISIBLE);
            this.rechargeHint.setText(rechargeHint);
        }
        // 充值按钮
        this.rechargeButton.setText(toSpanned(getTextAt(data, 10)));

        // 默认隐藏倒计时
        this.countDownText.setVisibility(View.GONE);

        // 是否开启倒计时
        if ("1".equals(giftPack.getDataTimeOpen())) {
            // leftTime is the parsed element 4 (default 0L) minus the inherited amount. For
            // example, 50000 - 20000 gives 30000, so the text is shown and a timer runs with a
            // 1000 interval. A zero or negative result keeps the text GONE.
            long endTime = NumberUtils2.parseLong(getTextAt(data, 4), 0L);
            long leftTime = endTime - amount;

            // 未倒计时完成的前提下，才显示倒计时文案
            if (leftTime > 0) {
                // This overrides the GONE default set just before the flag check. GONE also
                // replaces the INVISIBLE set in initViews, so the hidden text takes no layout
                // space.
                countDownText.setVisibility(View.VISIBLE);

                (countDownTimer = new TextCountDownTimer(getActivity(), countDownText, leftTime, 1000) {

                    @Override
                    public String formatTick(int downTime) {
                        // Joins the first three parts of the split duration as a:b:c, the same
                        // shape as the final "00:00:00". Fewer than three parts render as an empty
                        // string.
                        String[] timeInterval = TimeUtils.splitDuration(downTime);
                        if (timeInterval.length >= 3) {
                            return timeInterval[0] + ":" + timeInterval[1] + ":" + timeInterval[2];
                        }
                        return "";
                    }

                    @Override
                    public void onFinish() {
                        // The final text is set after super.onFinish, so it is the last value
                        // written to the view.
                        super.onFinish();
                        if (countDownText != null) {
                            countDownText.setText("00:00:00");
                        }
                    }

                }).setTickColor(R.color.color_FF4164);

                // start is called only after setTickColor, so the colour is in place before
                // ticking begins.
                countDownTimer.start();
            }

        } else if ("2".equals(giftPack.getDataTimeOpen())) {
            // Flag "2" shows element 4 as static text instead of a countdown; any other flag
            // leaves the text GONE.
            countDownText.setVisibility(View.VISIBLE);
            countDownText.setText(toSpanned(getTextAt(data, 4)));
        }
    }

    @Override
    public void dismiss() {
        // 关闭倒计时
        if (countDownTimer != null) {
            // Cancelling here stops ticks after dismissal. Nulling the field makes repeated
            // dismiss calls harmless.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();
    }

    // 绑定点击事件
    private void bindClickListeners() {
        // clickListener is a field initializer, so it is already assigned when the constructor
        // reaches this call.
        this.rechargeButton.setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new ViewClickListener() {

        @Override
        public void onViewClick(View v) {
            // This listener is attached only to the recharge button, so any other id is ignored.
            int id = v.getId();
            // 充值按钮
            if (id == R.id.btn_recharge) {
                confirm();
            }
        }

    };

}
