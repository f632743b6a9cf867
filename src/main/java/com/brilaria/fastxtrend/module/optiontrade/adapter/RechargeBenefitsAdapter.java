/*
 * Shows deposit benefit packages as cards. Each card has a coloured band, reward texts, an
 * optional animated like badge and an optional countdown, and taps on its recharge area are
 * reported to OnBenefitClickListener. Countdowns are keyed by package id in two maps: one holds
 * the timer helper for each package and the other its fixed end time. Rebinding a row while
 * scrolling therefore restarts ticking toward the same end instead of starting a fresh duration.
 * When a countdown finishes, both entries are removed and onCountDownFinish is called. setBenefits
 * replaces the list only with a non-empty one, tracks a show event that depends on directRecharge,
 * and refreshes.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftInfo;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import listener.ViewClickListener;

public class RechargeBenefitsAdapter extends BaseRecyclerAdapter {

    Context context;
    OnBenefitClickListener clickListener;
    boolean directRecharge;
    /**
     * The adapter owns this list. The constructor and setBenefits copy entries into it, so later
     * changes to the caller's list do not reach it.
     */
    List<GiftInfo> benefits = new ArrayList<GiftInfo>();
    /**
     * Timer helpers, keyed by package id.
     */
    HashMap<String, CountDownHelper> countDownTimers = new HashMap<>();
    /**
     * Absolute end times on the CountDownHelper.currentTime() clock, keyed like countDownTimers.
     * An entry stays until its countdown finishes.
     */
    HashMap<String, Long> countDownEnds = new HashMap<>();

    public interface OnBenefitClickListener{
        void onBenefitClick(GiftInfo giftInfo);

        void onCountDownFinish();
    }

    @Override
    public GiftInfo getItem(int position) {
        // Returns null for a position past the end of the list.
        return benefits != null && position < benefits.size()
                ? benefits.get(position)
                : null;
    }

    public RechargeBenefitsAdapter(Context context, List<GiftInfo> benefits) {
        this.context = context;
        // A null or empty initial list leaves the adapter empty.
        if(benefits != null && benefits.size() > 0){
            this.benefits.addAll(benefits);
        }
    }

    private class BenefitViewHolder extends ItemViewHolder {
        private LinearLayout llLeft, llRecharge, llLike;
        LottieAnimationView likeAnimation;
        private TextView tvTip, tvGiftRatio, tvRewardText, tvMaximumReward, tvUsersNumber, tvRecharge, tvCountDown;
        private TextView tvMinimumRechargeLimit;


        public BenefitViewHolder(View itemView) {
            super(itemView);
            llLeft = itemView.findViewById(R.id.ll_left);
            llRecharge = itemView.findViewById(R.id.ll_recharge);
            llLike = (LinearLayout) itemView.findViewById(R.id.ll_like);
            likeAnimation = (LottieAnimationView) itemView.findViewById(R.id.like_animation);
            tvTip = itemView.findViewById(R.id.tv_tip);
            tvGiftRatio = itemView.findViewById(R.id.tv_gift_ratio);
            tvRewardText = itemView.findViewById(R.id.tv_reward_text);
            tvMaximumReward = itemView.findViewById(R.id.tv_maximum_reward);
            tvUsersNumber = itemView.findViewById(R.id.tv_users_number);
            tvRecharge = itemView.findViewById(R.id.tv_recharge);
            tvCountDown = (TextView) itemView.findViewById(R.id.tv_count_down);
            tvMinimumRechargeLimit = itemView.findViewById(R.id.tv_minimum_recharge_limit);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BenefitViewHolder holder = new BenefitViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_benefits, parent, false));
        return holder;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BenefitViewHolder) {
            BenefitViewHolder typeHolder = (BenefitViewHolder)
                    holder;
            GiftInfo gift = benefits.get(position);
            // If either gradient colour is empty, the band gets a single tint from getGiftColor.
            // Color.parseColor throws on text it cannot parse, so every colour used must be a
            // valid colour string.
            if (StringUtils.isEmpty(gift.getGiftColorTop()) || StringUtils.isEmpty(gift.getGiftColorBottom())) {
                typeHolder.llLeft.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gift.getGiftColor())));
            } else {
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.parseColor(gift.getGiftColorTop()), Color.parseColor(gift.getGiftColorBottom())});
                // The eight radii are x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners. Here only the two left corners get 4dp, and the right side
                // stays square.
                drawable.setCornerRadii(new float[]{context.getResources().getDimensionPixelSize((R.dimen.margin_4dp)),
                        context.getResources().getDimensionPixelSize((R.dimen.margin_4dp)),
                        0, 0, 0, 0, context.getResources().getDimensionPixelSize((R.dimen.margin_4dp)),
                        context.getResources().getDimensionPixelSize((R.dimen.margin_4dp))});
                typeHolder.llLeft.setBackground(drawable);
            }
            typeHolder.tvMaximumReward.setText(gift.getGiveMaxAmt());
            typeHolder.tvUsersNumber.setText(gift.getUsersNumber());
            // The show event fires on every bind, including rebinds while scrolling.
            EventTracker.track(context, gift.getShowPoint());
            typeHolder.tvMinimumRechargeLimit.setText(gift.getMinAmount());
            // The minimum recharge text is hidden when it is empty.
            if(StringUtils.isEmpty(gift.getMinAmount())){
                typeHolder.tvMinimumRechargeLimit.setVisibility(View.GONE);
            }else {
                typeHolder.tvMinimumRechargeLimit.setVisibility(View.VISIBLE);
            }
            typeHolder.tvGiftRatio.setText(gift.getPercentage());
            typeHolder.tvRewardText.setText(gift.getRewardText());
            typeHolder.tvRecharge.setText(gift.getRechargeText());
            // The animation is cancelled in the else branch so a recycled row that had the badge
            // stops playing it.
            if (gift.isHandFlag()) {
                typeHolder.tvTip.setText(gift.getHandValue());
                typeHolder.llLike.setVisibility(View.VISIBLE);
                typeHolder.likeAnimation.playAnimation();
            } else {
                typeHolder.llLike.setVisibility(View.GONE);
                typeHolder.likeAnimation.cancelAnimation();
            }
            // expireTime is treated as milliseconds. It is cut to seconds for display, and the
            // same value is the duration that startCountDown adds to the current time. This first
            // text is built from the full expireTime, even when a running timer for the package is
            // already partway through.
            if (gift.getExpireTime() > 0) {
                typeHolder.tvCountDown.setVisibility(View.VISIBLE);
                String[] val = TimeUtils.splitDuration(gift.getExpireTime() / 1000L);
                final String[] time = {val[0] + ":" + val[1] + ":" + val[2]};
                typeHolder.tvCountDown.setText(time[0]);
                startCountDown(gift.getExpireTime(), gift.getPackageId(), typeHolder.tvCountDown);
            } else {
                typeHolder.tvCountDown.setVisibility(View.GONE);
            }
            // The click is tracked and passed on only while a listener is set.
            typeHolder.llRecharge.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if(clickListener != null){
                        EventTracker.track(context, gift.getBtnPoint());
                        clickListener.onBenefitClick(gift);
                    }
                }
            });
        }
    }

    public void setBenefits(List<GiftInfo> benefits, boolean directRecharge) {
        // A null or empty list is ignored, keeping the current items and directRecharge unchanged.
        if (benefits != null && benefits.size() > 0) {
            this.benefits.clear();
            this.benefits.addAll(benefits);
            this.directRecharge = directRecharge;
            if (directRecharge) {
                EventTracker.track(context,"deposit_gift_show2");
            }else {
                EventTracker.track(context,"deposit_gift_show1");
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Starts or restarts the countdown for one package. A new package ends countDownTime after
     * CountDownHelper.currentTime(), a rebind keeps its end time, and it ticks every 1000 ms.
     */
    public void startCountDown(long countDownTime, String packageId, final TextView countDownView) {
        // One timer per package, reused across rebinds
        CountDownHelper brCountDownHelper = countDownTimers.get(packageId);
        if (brCountDownHelper == null) {
            brCountDownHelper = CountDownHelper.getInstance();
            countDownTimers.put(packageId, brCountDownHelper);
        }
        Long endTime = countDownEnds.get(packageId);
        // The end time is fixed at the first call for a package, and later calls ignore their
        // countDownTime until it finishes. For example, a first bind at clock 1,000,000 with
        // 60,000 ends at 1,060,000, and a rebind 20 s later still targets 1,060,000.
        if (endTime == null) {
            endTime = countDownTime + CountDownHelper.currentTime();
            countDownEnds.put(packageId, endTime);
        }
        // The helper is cancelled before restarting, so its countdown is now bound to the view
        // from the latest bind.
        brCountDownHelper.cancel();
        brCountDownHelper.start(countDownView, endTime, 1000L, new ViewCountDownManager.CountDownListener() {
            @Override
            public void onTick(View target, long millisUntilFinished) {
                // Remaining milliseconds are cut to whole seconds, and the first three parts of
                // the split are joined with colons.
                String[] val = TimeUtils.splitDuration(millisUntilFinished / 1000L);
                String time = val[0] + ":" + val[1] + ":" + val[2];
                countDownView.setText(time);
            }

            @Override
            public void onFinish(View target) {
                // The entries are dropped on finish so a later bind creates a fresh timer, and the
                // listener is told the countdown ended.
                countDownTimers.remove(packageId);
                countDownEnds.remove(packageId);
                if(clickListener != null){
                    clickListener.onCountDownFinish();
                }
            }
        });
    }

    public List<GiftInfo> getItems() {
        // Returns the live list, not a copy.
        return benefits;
    }

    @Override
    public int getDataCount() {
        return benefits.size();
    }

    public OnBenefitClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnBenefitClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
