/*
 * Binds recharge gift options, choosing each row's reward text and extras from the gift's type.
 * Type 1 shows a scaled percentage, type 2 shows a description, a tip and an optional finger
 * animation, and other types show the raw percentage or a default text. Type 1 rows, and other
 * rows with a percentage, may start a countdown. Its timer is stored in the view's tag and
 * cancelled on that view's next bind, and on expiry it removes the gift from the list. Taps go to
 * one OnOptionClickListener, and a type 2 tap clears the shared showFinger flag.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.funds.event.EmptyEventN;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;

import java.util.List;
import listener.ViewClickListener;

public class GiftPackAdapter extends BaseListAdapter<RechargeGuide.Gift, BaseViewHolder> {

    /**
     * Set only by the two-argument constructor, so it is null after the one-argument one. It is
     * handed to each TextCountDownTimer.
     */
    private Activity activity;
    public GiftPackAdapter(List<RechargeGuide.Gift> data) {
        super(data);
    }

    public GiftPackAdapter(Activity activity, List<RechargeGuide.Gift> data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_cashin_gift_pack_vertical_option;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int bindPosition, RechargeGuide.Gift addAdapterObject) {
        final RechargeGuide.Gift item = addAdapterObject;
        final TextView tv_content = holder.findView(R.id.tv_content_temp);
        final TextView tv_content2 = holder.findView(R.id.tv_content);
        final TextView tvMiniAmount = holder.findView(R.id.tv_minimum_recharge_amount);
        final TextView tv_choose = holder.findView(R.id.tv_choose);
        final TextView tv_high_priced_reward_desc = holder.findView(R.id.tv_high_priced_reward_desc);
        final TextView tv_recommend_tip = holder.findView(R.id.tv_recommend_tip);
        final TextView tv_reward_countdown = holder.findView(R.id.tv_reward_countdown);
        final LottieAnimationView fingerAnimation = holder.findView(R.id.finger_click_animation);
        final ImageView iv_gift = holder.findView(R.id.iv_gift);
        // The tag holds the timer started by an earlier bind of this view. Cancelling it keeps an
        // old gift's countdown from writing into a row that now shows another gift.
        if (tv_reward_countdown.getTag() != null) {
            if (tv_reward_countdown.getTag() instanceof  TextCountDownTimer) {
                TextCountDownTimer textCountDownTimer = (TextCountDownTimer) tv_reward_countdown.getTag();
                textCountDownTimer.cancel();
            }
        }
        // These extras start hidden, and the type branches below turn on only the ones that apply.
        tv_recommend_tip.setVisibility(View.GONE);
        fingerAnimation.setVisibility(View.GONE);
        tv_high_priced_reward_desc.setVisibility(View.GONE);
        tv_reward_countdown.setVisibility(View.GONE);
        // the chosen pack (selectCoupon checks it) is the lit row
        holder.itemView.setSelected(item.isCheck());
        // A minimum amount that fails to parse is shown as 0 after the currency symbol.
        tvMiniAmount.setText(context.getString(R.string.s3_150, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils2.parseDouble(item.getMinAmount(), 0))));
        if (item.getType() == 1){
            // The percentage is a fraction that is scaled by 100, so "0.15" becomes 15 before
            // formatting, and "% " is appended.
            tv_content2.setText(context.getString(R.string.s2_424,NumberUtils.formatPlain( NumberUtils2.parseDouble(item.getPercentage(), 0) * 100) + "% "));
            tv_content.setText(context.getString(R.string.s2_424,NumberUtils.formatPlain( NumberUtils2.parseDouble(item.getPercentage(), 0) * 100) + "% "));
            // The tracking event name ends with the rate from formatRate, and it uses a "normal"
            // infix when a display name is set.
            if (StringUtils.isEmpty(item.getShowGiftName())) {
                EventTracker.track(MyApplication.appContext, "deposit_ui7_show_"+formatRate(item));
            } else {
                EventTracker.track(MyApplication.appContext, "deposit_ui7_show_normal"+formatRate(item));
            }

            // The expiry is read as milliseconds. Values under 1000, including unparsable ones
            // that fall back to 0, start no timer, so the countdown stays hidden.
            long countDownTime = NumberUtils2.parseLong(item.getExpireTime(), 0);
            if (countDownTime >= 1000) {
                CountDownTimer countDownTimer = new TextCountDownTimer(activity,  tv_reward_countdown, countDownTime, 1000) {
                    @Override
                    public String formatTick(int seconds) {
                        // The seconds are shown as three colon-joined parts. The remaining time is
                        // also written back to the gift in milliseconds, so 90 seconds stores
                        // 90000, and a rebind restarts from the time left rather than the original
                        // value.
                        String[] split = TimeUtils.splitDuration((long) seconds);
                        String time = "";
                        // With fewer than three parts, the text is empty and the gift's expiry is
                        // left unchanged.
                        if (split.length >= 3) {
                            time = split[0] + ":" + split[1] + ":" + split[2];
                            if (item != null) {
                                item.setExpireTime((long) seconds * 1000);
                            }
                        }
                        return time;
                    }
                }.setCallback(new TextCountDownTimer.CountDownListener() {

                    @Override
                    public void onTick(long seconds) {

                    }

                    @Override
                    public void onFinish() {
                        // On expiry the gift is removed only if it is still in this adapter's
                        // list. If it was the checked one, the first remaining option becomes checked. The list redraws.
                        // EmptyEventN is posted once at most one option is left: with
                        // three options one expiry leaves two and posts nothing, while with two
                        // options it leaves one and posts.
                        if (ListUtils.isNotEmpty(getData())){
                            if (item!=null) {
                                if (getData().contains(item)){
                                    getData().remove(item);
                                    if (item.isCheck() && getData().size() >= 1){
                                        getData().get(0).setCheck(true);
                                    }
                                    notifyDataSetChanged();
                                    if (getData().size() <= 1){
                                        EventBus.getDefault().post(new EmptyEventN());
                                    }
                                }
                            }
                        }
                    }
                });

                countDownTimer.start();
                // Kept in the tag so that the next bind of this view can cancel it.
                tv_reward_countdown.setTag(countDownTimer); // 保存定时器，方便后续清除
                tv_high_priced_reward_desc.setVisibility(View.GONE);
                tv_reward_countdown.setVisibility(View.VISIBLE);
            }
        } else if (item.getType() == 2){
            // For type 2, the percentage string is shown as is, with no scaling.
            tv_content2.setText(item.getPercentage());
            tv_content.setText(item.getPercentage());
            tv_high_priced_reward_desc.setText(item.getGiftDesc());
            tv_high_priced_reward_desc.setVisibility(View.VISIBLE);
            tv_reward_countdown.setVisibility(View.GONE);
            tv_recommend_tip.setVisibility(View.VISIBLE);
            // showFinger is shared by all rows, so once it is cleared no type 2 row shows the
            // animation again.
            if (showFinger) {
                fingerAnimation.setVisibility(View.VISIBLE);
                fingerAnimation.playAnimation();
            }
            EventTracker.track(MyApplication.appContext, "deposit_ui7_show_first");
        } else {

            // With no percentage, the default text is shown and no countdown starts.
            if (StringUtils.isEmpty(item.getPercentage())) {
                tv_content2.setText(context.getString(R.string.s2_425));
                tv_content.setText(context.getString(R.string.s2_425));
                tv_high_priced_reward_desc.setVisibility(View.GONE);
                tv_reward_countdown.setVisibility(View.GONE);
                EventTracker.track(MyApplication.appContext, "deposit_ui7_show_normal");
            } else {
                EventTracker.track(MyApplication.appContext, "deposit_ui7_show_amt"+item.getGiveMaxAmt());
                tv_content2.setText(item.getPercentage());
                tv_content.setText(item.getPercentage());
                // The same countdown and expiry handling as in the type 1 branch.
                long countDownTime = NumberUtils2.parseLong(item.getExpireTime(), 0);
                if (countDownTime >= 1000) {
                    CountDownTimer countDownTimer = new TextCountDownTimer(activity,  tv_reward_countdown, countDownTime, 1000) {
                        @Override
                        public String formatTick(int seconds) {
                            String[] split = TimeUtils.splitDuration((long) seconds);
                            String time = "";
                            if (split.length >= 3) {
                                time = split[0] + ":" + split[1] + ":" + split[2];
                                if (item != null) {
                                    item.setExpireTime((long) seconds * 1000);
                                }
                            }
                            return time;
                        }
                    }.setCallback(new TextCountDownTimer.CountDownListener() {

                        @Override
                        public void onTick(long seconds) {

                        }

                        @Override
                        public void onFinish() {
                            // On expiry, this follows the same removal, re-check and EmptyEventN
                            // rule as the type 1 timer.
                            if (ListUtils.isNotEmpty(getData())){
                                if (item!=null) {
                                    if (getData().contains(item)){
                                        getData().remove(item);
                                        if (item.isCheck() && getData().size() >= 1){
                                            getData().get(0).setCheck(true);
                                        }
                                        notifyDataSetChanged();
                                        if (getData().size() <= 1){
                                            EventBus.getDefault().post(new EmptyEventN());
                                        }

                                    }
                                }
                            }

                        }
                    });

                    countDownTimer.start();
                    tv_reward_countdown.setTag(countDownTimer); // 保存定时器，方便后续清除
                    tv_high_priced_reward_desc.setVisibility(View.GONE);
                    tv_reward_countdown.setVisibility(View.VISIBLE);
                }
            }
        }
        // A non-empty display name replaces whatever text any branch above set.
        if (!StringUtils.isEmpty(item.getShowGiftName())) {
            tv_content2.setText(item.getShowGiftName());
            tv_content.setText(item.getShowGiftName());
        }
        tv_choose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Taps are ignored until a listener is registered.
                if (listener != null) {
                    // 检测是否为first类型，如果是则停止Lottie动画
                    boolean isFirstType = item.getType() == 2;
                    if (isFirstType) {
                        // 立即停止当前动画
                        fingerAnimation.setVisibility(View.GONE);
                        // 之后不再显示手指动画
                        showFinger = false;
                    }
                    // getLayoutPosition is read at tap time, so the position reflects any removals
                    // made after the bind.
                    listener.onOptionClick(holder.getLayoutPosition(), item);
                }
            }
        });
        // The finger animation acts as a second tap target with the same effect as the choose
        // button.
        fingerAnimation.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    // 检测是否为first类型，如果是则停止Lottie动画
                    boolean isFirstType = item.getType() == 2;
                    if (isFirstType) {
                        // 立即停止当前动画
                        fingerAnimation.setVisibility(View.GONE);
                        // 之后不再显示手指动画
                        showFinger = false;
                    }
                    listener.onOptionClick(holder.getLayoutPosition(), item);
                }
            }
        });

    }
    /**
     * Starts true for the adapter's lifetime and is only ever set to false, by a tap on a type 2
     * row.
     */
    boolean showFinger = true;

    public String formatRate(RechargeGuide.Gift giftPackOptionObj) {
        // A null gift gives "0", and an unparsable percentage is also treated as 0 before scaling
        // by 100.
        if (giftPackOptionObj != null) {
            return NumberUtils.formatPlain( NumberUtils2.parseDouble(giftPackOptionObj.getPercentage(), 0) * 100);
        } else {
            return "0";
        }
    }

    /**
     * Makes the view visible and rocks it 0, -20, 0, 20, 0 degrees over 700 ms, restarting without
     * end.
     */
    private void startShakeAnimation(View viewTarget) {//震动
        // 1、指定 view 显示
        viewTarget.setVisibility(View.VISIBLE);
        // 2、通过 ObjectAnimator 设置动画参数
        ObjectAnimator rotation = ObjectAnimator.ofFloat(viewTarget, "rotation", 0f, -20f, 0f,20f, 0f);
        rotation.setDuration(700);
        //3、动画无限重复
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setRepeatMode(ObjectAnimator.RESTART);
        //4 、开始执行
        rotation.start();
    }
    /**
     * 遍历列表，找到type为2的元素并返回其索引
     * @return 匹配元素的索引，如果未找到则返回-1
     */
    public int findGiftPackIndex() {
        List<RechargeGuide.Gift> items = getData();
        if (items == null || items.size() <= 0) {
            return -1;
         }

        // Returns the first type 2 match. A null or empty list gives -1 without entering the loop.
        for (int i = 0; i < items.size(); i++) {
            RechargeGuide.Gift item = items.get(i);
            if (item.getType() == 2) {
                return i;
            }
        }

        // 未找到匹配元素
        return -1;
    }

    private OnOptionClickListener listener;
    /**
     * Returns the adapter so that calls can be chained.
     */
    public GiftPackAdapter setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
        return this;
    }
    public interface OnOptionClickListener {
        void onOptionClick(int position, RechargeGuide.Gift item);
    }


    private View pendingView;
}
