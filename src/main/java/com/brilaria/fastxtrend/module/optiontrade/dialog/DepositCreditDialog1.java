/*
 * Shows the first deposit gift-pack popup. The constructor first looks up the layout's views, then
 * attaches the recharge click handler, then fills the views from the pipe-separated gift pack
 * data, and finally records a show event. The time-open flag in the gift pack decides what happens
 * with element 3 of the data. It is either an end value that yields a countdown timer, or a static
 * description, and with any other flag both stay hidden. The timer is kept in a field so dismiss
 * can cancel it, and the recharge button hands off to the inherited confirm.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftPackInfo;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

/**
 * 充值赠送礼包 --- 第1期
 * */
public class DepositCreditDialog1 extends GiftPackDialog {
    // Views
    private TextView titleText; // 标题
    private View countDownLayout; // 倒计时组件
    private TextView rechargeAmount; // 充值金额
    private TextView rechargeAmountRedundant; // 基础金额
    private TextView rechargeButton; // 充值按钮
    private TextView countDownDesc; // 倒计时描述信息
    private CountDownTimer countDownTimer; // 倒计时工具类

    /**
     * The call order matters: initViews must run first, because bindClickListeners and bindData
     * both dereference the view fields it fills.
     */
    public DepositCreditDialog1(BaseActivity activity, GiftPackInfo giftPackObj) {
        super(activity, giftPackObj, R.layout.dialog_recharge_activity_01);
        initViews();
        bindClickListeners();
        bindData();

        // 指标
        EventTracker.track(MyApplication.appContext, "deposit_credit_popup1_show");
    }

    private void initViews() {
        // With no dialog window, every view field stays null.
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            return;
        }

        // 标题
        this.titleText = dialog.findViewById(R.id.tv_title_text);
        this.countDownLayout = dialog.findViewById(R.id.rlt_count_down);
        this.rechargeAmount = dialog.findViewById(R.id.tv_recharge_amount);
        this.rechargeAmountRedundant = dialog.findViewById(R.id.tv_recharge_amount_redundant);
        this.rechargeButton = dialog.findViewById(R.id.btn_recharge);
        this.countDownDesc = dialog.findViewById(R.id.tv_count_down_desc);
    }

    /**
     * 字段含义：
     * 2. title 标题
     * 3. endTime 结束时间
     * 4. recharge 充值金额
     * 5. rechargeRedundant 基础金额
     * 6. confirm 确认按钮文案
     * */
    private void bindData() {
        GiftPackInfo giftPackInfo = this.giftPack;
        if (giftPackInfo == null) {
            return;
        }

        // The pipe is escaped because split takes a regex. An empty data string yields one empty
        // element, while "||" yields zero because split drops trailing empty elements. That means
        // the array can be shorter than the highest index read below.
        String[] data = StringUtils.nullToEmpty(giftPackInfo.getData()).split("\\|");
        if (data == null || data.length == 0) {
            return;
        }

        // Elements 0 and 1 are not read by this dialog; the title comes from element 2.
        this.titleText.setText(toSpanned(getTextAt(data, 2)));

        // 默认隐藏倒计时组件 和 描述文案
        countDownLayout.setVisibility(View.GONE);
        countDownDesc.setVisibility(View.GONE);

        // 是否开启倒计时
        if ("1".equals(giftPack.getDataTimeOpen())) {
            // Element 3 is parsed with 0L passed as the default. For example, end 90000 and amount
            // 30000 give leftTime 60000, so the layout is shown and a timer with a 1000 interval
            // is built. If the end is at or below amount, nothing is shown.
            long endTime = NumberUtils2.parseLong(getTextAt(data, 3), 0L);
            long leftTime = endTime - amount;

            // 未倒计时完成的前提下，才显示倒计时文案
            if (leftTime > 0) {
                countDownLayout.setVisibility(View.VISIBLE);
                countDownTimer = createCountDownTimer(leftTime, 1000);
            }
        } else if ("2".equals(giftPack.getDataTimeOpen())) {
            countDownDesc.setVisibility(View.VISIBLE);
            countDownDesc.setText(toSpanned(getTextAt(data, 3)));
        }

        // The amount and button texts from elements 4 to 6 are bound whatever the flag value is.
        this.rechargeAmount.setText(toSpanned(getTextAt(data, 4)));
        this.rechargeAmountRedundant.setText(toSpanned(getTextAt(data, 5)));
        this.rechargeButton.setText(toSpanned(getTextAt(data, 6)));
    }

    @Override
    public void dismiss() {
        // 关闭倒计时
        if (countDownTimer != null) {
            // Stop the timer before the dialog goes away. Clearing the field makes a repeated
            // dismiss skip this.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();
    }

    // 绑定点击事件
    private void bindClickListeners() {
        // The clickListener field initializer has already run before the constructor body calls
        // this, so the listener is non-null here.
        this.rechargeButton.setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new ViewClickListener() {

        @Override
        public void onViewClick(View v) {
            // Only the recharge button gets this listener, so the id check matches that button.
            int id = v.getId();
            // 充值按钮
            if (id == R.id.btn_recharge) {
                confirm();
            }
        }

    };

}
