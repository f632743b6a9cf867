/*
 * Shows the limited-time deposit reward popup. The constructor finds the views, attaches the
 * reward button handler, binds the pipe-separated data, and logs a show event. bindData cancels
 * any held timer and fills the title, reward, description, detail, button and claimed-count texts
 * from elements 3 and 5 to 10. Element 4 becomes either a white-ticking TextCountDownTimer toward
 * an end value or static text, depending on the time-open flag. dismiss cancels the timer, and
 * tapping the reward button calls the inherited confirm.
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
 * 第3期的限时充值
 * */
public class LimitDepositDialog extends GiftPackDialog {
    // Views
    private TextView titleText;      // 最上方的标题
    private TextView countDownText;  // 顶部的倒计时
    private TextView rewardText;     // 下方金额奖励的标题
    private TextView rechargeDescText;// 充值要求说明
    private TextView rewardAmount;   // 可获得的充值金额
    private TextView rechargeDetail; // “充值详情”按钮文本
    private TextView receiveRewardButton;// 领取奖励按钮

    private TextView receiveRewardUserCount;   // 已领取用户的数量
    private TextCountDownTimer countDownTimer; // 倒计时工具类

    /**
     * initViews runs first because bindClickListeners and bindData use the view fields it assigns.
     */
    public LimitDepositDialog(BaseActivity activity, GiftPackInfo giftPackObj) {
        super(activity, giftPackObj, R.layout.dialog_recharge_activity_02);
        initViews();
        bindClickListeners();
        bindData();

        // 指标
        EventTracker.track(MyApplication.appContext, "limit_deposit_show_3rd");
    }

    /**
     * Without a dialog window, every view field is left null.
     */
    private void initViews() {
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            return;
        }

        this.titleText = dialog.findViewById(R.id.tv_title_text);
        this.countDownText = dialog.findViewById(R.id.tv_count_down);
        this.rewardText = dialog.findViewById(R.id.tv_reward_text);
        this.rechargeDescText = dialog.findViewById(R.id.tv_recharge_desc_text);
        this.rewardAmount = dialog.findViewById(R.id.tv_reward_amount);
        this.rechargeDetail = dialog.findViewById(R.id.tv_recharge_detail);
        this.receiveRewardButton = dialog.findViewById(R.id.tv_receive_reward);
        this.receiveRewardUserCount = dialog.findViewById(R.id.tv_receive_reward_user_count);
    }

    /**
     * 字段含义：
     * 3. title 标题
     * 4. endTime 结束时间
     * 5. rewardTitle 奖励标题
     * 6. rechargeDesc 充值要求说明
     * 7. rewardAmount 可获得的充值金额
     * 8. rechargeDetail 充值详情
     * 9. button 按钮
     * 10. receiveUserCount 已领取用户数量
     * */
    private void bindData() {
        // A null gift pack leaves every text at its layout default.
        GiftPackInfo giftPackInfo = this.giftPack;
        if (giftPackInfo == null) {
            return;
        }

        // The pipe is escaped because split takes a regex. "||" produces zero elements, since
        // trailing empty ones are dropped, and that case returns below.
        String[] data = StringUtils.nullToEmpty(giftPackInfo.getData()).split("\\|");
        if (data.length == 0) {
            return;
        }

        // 如果还存在倒计时，则先取消
        if (countDownTimer != null) {
            // Cancelling first keeps an earlier timer from continuing to write to countDownText
            // after a re-bind.
            countDownTimer.cancel();
        }

        // 最上方的标题
        this.titleText.setText(toSpanned(getTextAt(data, 3)));
        // 下方金额奖励的标题
        this.rewardText.setText(toSpanned(getTextAt(data, 5)));
        // 充值说明
        this.rechargeDescText.setText(toSpanned(getTextAt(data, 6)));
        // 可获得的充值金额
        this.rewardAmount.setText(toSpanned(getTextAt(data, 7)));
        // 充值详情
        this.rechargeDetail.setText(toSpanned(getTextAt(data, 8)));
        // 领取奖励按钮
        this.receiveRewardButton.setText(toSpanned(getTextAt(data, 9)));
        // 已领取用户数量
        this.receiveRewardUserCount.setText(getTextAt(data, 10));

        // 默认隐藏倒计时
        this.countDownText.setVisibility(View.GONE);
        // 是否开启倒计时
        if ("1".equals(giftPack.getDataTimeOpen())) {
            // Element 4 is parsed with 0L as the default. For example, end 70000 and amount 10000
            // give leftTime 60000, so the countdown is shown with a 1000 interval. A zero or
            // negative result keeps it GONE.
            long endTime = NumberUtils2.parseLong(getTextAt(data,4), 0L);
            long leftTime = endTime - amount;

            if (leftTime > 0) {
                // This overrides the GONE default set just before the flag check.
                countDownText.setVisibility(View.VISIBLE);
                (countDownTimer = new TextCountDownTimer(this.getActivity(), countDownText, leftTime, 1000) {

                    @Override
                    public String formatTick(int downTime) {
                        // Joins the first three parts of the split duration with colons, the same
                        // shape as "00:00:00"; fewer parts give an empty string.
                        String[] timeInterval = TimeUtils.splitDuration(downTime);
                        if (timeInterval.length >= 3) {
                            return timeInterval[0] + ":" + timeInterval[1] + ":" + timeInterval[2];
                        }
                        return "";
                    }

                    @Override
                    public void onFinish() {
                        // The final text is written after super.onFinish, so it is what remains on
                        // the view.
                        super.onFinish();
                        if (countDownText != null) {
                            countDownText.setText("00:00:00");
                        }
                    }

                }).setTickColor(R.color.white);
                // The timer starts only after its tick colour, white here, has been set.
                countDownTimer.start();
            }
        } else if ("2".equals(giftPack.getDataTimeOpen())) {
            // Flag "2" uses element 4 as static text; any other flag value leaves the countdown
            // GONE.
            countDownText.setVisibility(View.VISIBLE);
            countDownText.setText(toSpanned(getTextAt(data, 4)));
        }
    }

    @Override
    public void dismiss() {
        // 关闭倒计时
        if (countDownTimer != null) {
            // Cancel before super.dismiss so no tick reaches the view after dismissal. The null
            // lets a later call skip this.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();
    }

    // 绑定点击事件
    private void bindClickListeners() {
        // Only the reward button gets a listener; the recharge-detail text is display only.
        this.receiveRewardButton.setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new ViewClickListener() {

        @Override
        public void onViewClick(View v) {
            // The listener is attached only to tv_receive_reward, so this check matches that
            // button alone.
            int id = v.getId();
            // 领取奖励按钮
            if (id == R.id.tv_receive_reward) {
                confirm();
            }
        }

    };

}
