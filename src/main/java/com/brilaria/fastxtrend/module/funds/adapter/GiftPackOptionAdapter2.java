/*
 * Binds recharge gift options as the other gift pack adapter does, choosing from each gift's type
 * and percentage among a reward layout with an optional countdown, a high-priced reward layout and
 * a fallback layout. Countdown timers live in the countdown text view's tag and are cancelled on
 * rebind. On expiry a timer removes its gift, passes the check to the first item if the removed
 * gift was checked, redraws, and posts EmptyEventN when at most one option is left. A checked row
 * gets the highlight color on all three layouts and is reported to the select listener; while a
 * listener is set, this also restarts the wobble on the last type 2 gift icon bound.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brilaria.fastxtrend.module.funds.event.EmptyEventN;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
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

public class GiftPackOptionAdapter2 extends BaseListAdapter<RechargeGuide.Gift, BaseViewHolder> {
    /**
     * Receives the checked gift whenever its row is bound. A checked bind restarts the wobble on
     * giftView only while this is set.
     */
    private OnItemSelectListener selectListener;
    /**
     * Holds the gift icon of the most recently bound type 2 row, which may belong to a different
     * row than the checked one.
     */
    private View giftView;
    private final Activity activity;

    public GiftPackOptionAdapter2(Activity activity, List<RechargeGuide.Gift> data) {
        super(data);
        this.activity = activity;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, RechargeGuide.Gift gift);
    }

    /**
     * Starts an endless wobble from 0° to -20° to 0° to 20° to 0° every 700 ms. The view must not
     * be null. The animator is kept in the view's plain tag, and any earlier one found there is
     * cancelled first, so repeat calls on one view leave a single animation running.
     */
    private void startRotation(View view) {
        view.setVisibility(View.VISIBLE);
        if (view.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) view.getTag()).cancel();
        }
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, -20f, 0f, 20f, 0f);
        rotation.setDuration(700);
        rotation.setRepeatCount(ObjectAnimator.INFINITE); // -1 表示无限循环
        rotation.setRepeatMode(ObjectAnimator.RESTART); // 每次从头重启
        rotation.start();
        view.setTag(rotation);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int bindPosition, RechargeGuide.Gift gift) {
        RelativeLayout rltRewardOption = (RelativeLayout) holder.findView(R.id.rlt_reward_option);
        RelativeLayout rltHighPricedRewardOption = (RelativeLayout) holder.findView(R.id.rlt_high_priced_reward_option);
        RelativeLayout rltOtherOption = (RelativeLayout) holder.findView(R.id.rlt_other_option);
        TextView tvRewardRate = (TextView) holder.findView(R.id.tv_reward_rate);
        TextView tvOtherOption = (TextView) holder.findView(R.id.tv_other_option);
        TextView tvRewardCountdown = (TextView) holder.findView(R.id.tv_reward_countdown);
        TextView tvHighPricedRewardRate = (TextView) holder.findView(R.id.tv_high_priced_reward_rate);
        TextView tvHighPricedRewardDesc = (TextView) holder.findView(R.id.tv_high_priced_reward_desc);
        ImageView ivGift = (ImageView) holder.findView(R.id.iv_gift);
        // All three layouts start hidden, so a reused row shows only the branch chosen below.
        rltRewardOption.setVisibility(View.GONE);
        rltHighPricedRewardOption.setVisibility(View.GONE);
        rltOtherOption.setVisibility(View.GONE);
        // Cancels any timer left from an earlier bind of this view, so it cannot keep updating the
        // text or remove a gift this row no longer shows.
        if (tvRewardCountdown.getTag() != null && tvRewardCountdown.getTag() instanceof TextCountDownTimer) {
            ((TextCountDownTimer) tvRewardCountdown.getTag()).cancel();
        }
        // type 1: reward option with countdown, type 2: high-priced reward option
        if (gift.getType() == 1) {
            rltRewardOption.setVisibility(View.VISIBLE);
            // The parsed percentage is scaled by 100, e.g. "0.2" gives 20 before formatting; 0 is
            // passed as the parse fallback. A non-empty display name then overrides this text.
            tvRewardRate.setText(context.getString(R.string.s2_424, NumberUtils.formatPlain(NumberUtils2.parseDouble(gift.getPercentage(), 0) * 100) + "% "));
            if (!StringUtils.isEmpty(gift.getShowGiftName())) {
                tvRewardRate.setText(gift.getShowGiftName());
            }
            long expireTime = NumberUtils2.parseLong(gift.getExpireTime(), 0);
            // Only values of at least 1000, one tick interval, start a countdown.
            if (expireTime >= 1000) {
                CountDownTimer countDownTimer = new TextCountDownTimer(activity, tvRewardCountdown, expireTime, 1000) {
                    @Override
                    public String formatTick(int ms) {
                        // With at least three parts from the split, the first three are joined by
                        // colons and the tick value times 1000 is stored back as the gift's expire
                        // time for the next bind. Otherwise the text is empty.
                        String[] time = TimeUtils.splitDuration(ms);
                        String countTime = "";
                        if (time.length >= 3) {
                            countTime = time[0] + ":" + time[1] + ":" + time[2];
                            if (gift != null) {
                                gift.setExpireTime(ms * 1000L);
                            }
                        }
                        return countTime;
                    }
                }.setCallback(new TextCountDownTimer.CountDownListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (ListUtils.isNotEmpty(getData()) && gift != null && getData().contains(gift)) {
                            getData().remove(gift);
                            // The check moves to the new first item only when the removed gift was
                            // the checked one. Example: in [A, B*, C], B expiring leaves [A, C]
                            // with A checked; in [A*, B, C], C expiring changes no checks.
                            if (getData().size() >= 1 && gift.isCheck()) {
                                getData().get(0).setCheck(true);
                            }
                            notifyDataSetChanged();
                            if (getData().size() <= 1) {
                                EventBus.getDefault().post(new EmptyEventN());
                            }
                        }
                    }
                });
                countDownTimer.start();
                // Stored as the tag so the next bind of this view cancels it.
                tvRewardCountdown.setTag(countDownTimer);
            }
        } else if (gift.getType() == 2) {
            rltHighPricedRewardOption.setVisibility(View.VISIBLE);
            // The percentage text is shown as given, without the type 1 scaling.
            tvHighPricedRewardRate.setText(gift.getPercentage());
            tvHighPricedRewardDesc.setText(gift.getGiftDesc());
            if (!StringUtils.isEmpty(gift.getShowGiftName())) {
                tvHighPricedRewardRate.setText(gift.getShowGiftName());
            }
            giftView = holder.findView(R.id.iv_gift);
        } else {
            // Other types with an empty percentage show the fallback layout with its default text.
            // Otherwise the reward layout shows the unscaled percentage and gets the same
            // countdown as type 1.
            if (StringUtils.isEmpty(gift.getPercentage())) {
                rltOtherOption.setVisibility(View.VISIBLE);
                tvOtherOption.setText(context.getString(R.string.s2_425));
                if (!StringUtils.isEmpty(gift.getShowGiftName())) {
                    tvOtherOption.setText(gift.getShowGiftName());
                }
            } else {
                rltRewardOption.setVisibility(View.VISIBLE);
                tvRewardRate.setText(gift.getPercentage());
                if (!StringUtils.isEmpty(gift.getShowGiftName())) {
                    tvRewardRate.setText(gift.getShowGiftName());
                }
                long expireTime = NumberUtils2.parseLong(gift.getExpireTime(), 0);
                if (expireTime >= 1000) {
                    // Same countdown, write-back and expiry handling as the type 1 timer.
                    CountDownTimer countDownTimer = new TextCountDownTimer(activity, tvRewardCountdown, expireTime, 1000) {
                        @Override
                        public String formatTick(int ms) {
                            String[] time = TimeUtils.splitDuration(ms);
                            String countTime = "";
                            if (time.length >= 3) {
                                countTime = time[0] + ":" + time[1] + ":" + time[2];
                                if (gift != null) {
                                    gift.setExpireTime(ms * 1000L);
                                }
                            }
                            return countTime;
                        }
                    }.setCallback(new TextCountDownTimer.CountDownListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            if (ListUtils.isNotEmpty(getData()) && gift != null && getData().contains(gift)) {
                                getData().remove(gift);
                                if (getData().size() >= 1 && gift.isCheck()) {
                                    getData().get(0).setCheck(true);
                                }
                                notifyDataSetChanged();
                                if (getData().size() <= 1) {
                                    EventBus.getDefault().post(new EmptyEventN());
                                }
                            }
                        }
                    });
                    countDownTimer.start();
                    tvRewardCountdown.setTag(countDownTimer);
                }
            }
        }

        // Rows without the flag hide the icon, so a reused holder does not keep a previous row's
        // icon on screen.
        if (gift.isShowGiftIcon()) {
            startRotation(ivGift);
        } else {
            ivGift.setVisibility(View.GONE);
        }

        // Colors are set on all three layouts, hidden ones included, so whichever one is visible
        // gets the matching background.
        if (gift.isCheck()) {
            rltRewardOption.setBackgroundColor(ContextCompat.getColor(context, R.color.color_25304F));
            rltHighPricedRewardOption.setBackgroundColor(ContextCompat.getColor(context, R.color.color_25304F));
            rltOtherOption.setBackgroundColor(ContextCompat.getColor(context, R.color.color_25304F));
            if (selectListener != null) {
                if(giftView!=null){
                    // giftView can be another row's icon, so selecting any row restarts the wobble
                    // on the last bound type 2 icon.
                    startRotation(giftView);
                }
                // Runs on every bind of a checked row, so each redraw reports the selection again,
                // using the holder's layout position.
                selectListener.onItemSelected(holder.getLayoutPosition(), gift);
            }
        } else {
            rltRewardOption.setBackgroundColor(ContextCompat.getColor(context, R.color.color_182039));
            rltHighPricedRewardOption.setBackgroundColor(ContextCompat.getColor(context, R.color.color_182039));
            rltOtherOption.setBackgroundColor(ContextCompat.getColor(context, R.color.color_182039));
        }

    }

    public int getSelectedPosition() {
        // Returns the index of the first checked gift, skipping null entries, or -1 when none is
        // checked or the list is null.
        List<RechargeGuide.Gift> giftList = getData();
        if (giftList != null) {
            for (int i = 0; i < giftList.size(); i++) {
                if (giftList.get(i) != null && giftList.get(i).isCheck()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public int findGiftOptionPosition() {
        // Returns the index of the first type 2 gift, or -1 when there is none or the list is null
        // or empty.
        List<RechargeGuide.Gift> giftList = getData();
        if (giftList != null && giftList.size() > 0) {
            for (int i = 0; i < giftList.size(); i++) {
                RechargeGuide.Gift gift = giftList.get(i);
                if (gift.getType() == 2) {
                    return (i);
                }
            }
        }
        return -1;
    }


    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type uses this one layout.
        return R.layout.adapter_cashin_gift_pack_option;
    }


    public GiftPackOptionAdapter2 setOnSelectListener(OnItemSelectListener callBack) {
        this.selectListener = callBack;
        // Returns this so the call can be chained after the constructor.
        return this;
    }
}
