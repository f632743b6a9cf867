/*
 * Lists deposit gift options with a selection marker, disables the gifts that the entered amount
 * cannot reach, and runs per-row expiry countdowns that remove expired gifts. filterByMoney or
 * disableAll fill disabledPositions and rebind every row; bindItem then disables the marker and
 * unchecks the gift at each such position. bindItem also reports a checked gift with an enabled
 * marker to OnGiftSelectedListener. When a countdown ends, the gift is removed and the
 * DepositFragment2 given through setFragment rebuilds its options from the amount field. The
 * isUpdateCountDown flag decides whether binds cancel and restart timers.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.funds.event.EmptyEventN;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment2;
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

import java.util.HashSet;
import java.util.List;

public class GiftPackOptionV3Adapter extends BaseListAdapter<RechargeGuide.Gift, BaseViewHolder> {
    /**
     * Null until setOnGiftSelectedListener is called; binding then reports nothing.
     */
    private OnGiftSelectedListener listener;
    private final Activity activity;
    /**
     * onFinish reads this without checking it, so setFragment must be called before any countdown
     * can end.
     */
    private DepositFragment2 fragment;
    /**
     * While false, binds do not cancel the row's timer, do not start a new one and do not change
     * the countdown's visibility, so running timers keep going.
     */
    private boolean isUpdateCountDown = true;
    /**
     * Holds the iv_gift view from the most recently bound type 2 row, so shakeView always rocks
     * that one view, whichever row asks. It is null until a type 2 row has been bound.
     */
    private View giftIcon;
    /**
     * Only one animation is kept: a new shakeView call cancels the previous one before it starts.
     */
    private ObjectAnimator shakeAnimation;
    /**
     * Holds list indices, so it stays correct only while the list order is the one it was filtered
     * against.
     */
    public HashSet<Integer> disabledPositions = new HashSet<>();

    public GiftPackOptionV3Adapter(Activity activity, List<RechargeGuide.Gift> datas) {
        super(datas);
        this.activity = activity;
    }

    /**
     * Rocks the rotation through 0, -20, 0, 20 and 0 degrees every 700 ms, restarting without end.
     * A null view is ignored.
     */
    private void shakeView(final View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            if (shakeAnimation != null) {
                shakeAnimation.cancel();
            }
            shakeAnimation = ObjectAnimator.ofFloat(view, "rotation", 0, -20, 0, 20, 0);
            shakeAnimation.setDuration(700);
            shakeAnimation.setRepeatCount(ObjectAnimator.INFINITE);
            shakeAnimation.setRepeatMode(ObjectAnimator.RESTART);
            shakeAnimation.start();
        }
    }

    /**
     * An amount of exactly 0 disables every gift. Otherwise a gift is disabled when the amount is
     * below its minimum: with minimums [100, 500], an input of 300 disables only position 1. An
     * unparsable minimum counts as 0.
     */
    public void filterByMoney(double inputAmount) {
        if (inputAmount == 0) {
            disableAll();
        } else {
            disabledPositions.clear();

            for (int i = 0; i < getData().size(); i++) {
                RechargeGuide.Gift gift = getData().get(i);
                double minAmount = NumberUtils.parseDoubleOrZero(gift.getMinAmount());
                if (inputAmount < minAmount) {
                    disabledPositions.add(i);//禁用的礼包下标
                }
            }
            // 刷新列表显示
            notifyDataSetChanged();
            //埋点
            if (getData().size() - disabledPositions.size() >= 2) {
                EventTracker.track(activity, "deposit_ui4_gift_show");
            }
        }
    }

    /**
     * Lets a finishing countdown keep the user's existing selection instead of forcing the first
     * gift.
     */
    private boolean hasCheckedGift() {
        for (RechargeGuide.Gift gift : getData()) {
            if (gift.isCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills disabledPositions with every current index, then rebinds so that every marker is
     * disabled.
     */
    public void disableAll() {
        disabledPositions.clear();
        for (int i = 0; i < getData().size(); i++) {
            disabledPositions.add(i);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(BaseViewHolder holder, final int bindPosition, final RechargeGuide.Gift item) {
        View rootView = holder.findView(R.id.root_view);
        LinearLayout llRewardOption = (LinearLayout) holder.findView(R.id.ll_reward_option);
        TextView percentageTv = (TextView) holder.findView(R.id.tv_title);
        TextView minimumRechargeAmountTv = (TextView) holder.findView(R.id.tv_minimum_recharge_amount);
        TextView countdownTv = (TextView) holder.findView(R.id.tv_reward_countdown);
        View recommendTipLayout = holder.findView(R.id.ll_recommend_tip);
        TextView highPricedRewardDescTv = (TextView) holder.findView(R.id.tv_high_priced_reward_desc);
        ImageView selectedIcon = (ImageView) holder.findView(R.id.iv_selected);
        View descLayout = holder.findView(R.id.rl_desc);
        View splitLine = holder.findView(R.id.view_spilt);
        // The last row hides its divider; the position is compared with the current item count.
        if (bindPosition == getItemCount() - 1) {
            splitLine.setVisibility(View.GONE);
        } else {
            splitLine.setVisibility(View.VISIBLE);
        }
        // Reset on every bind because views can be reused; each branch below shows only what it
        // needs.
        descLayout.setVisibility(View.VISIBLE);
        recommendTipLayout.setVisibility(View.GONE);
        highPricedRewardDescTv.setVisibility(View.GONE);
        // The old timer is cancelled only while updates are on. Otherwise it stays attached and
        // keeps ticking across the rebind.
        if (isUpdateCountDown && countdownTv.getTag() != null && countdownTv.getTag() instanceof TextCountDownTimer) {
            ((TextCountDownTimer) countdownTv.getTag()).cancel();
        }
        if (item.getType() == 1) {
            // The percentage is a fraction: "0.2" is shown as 20 plus "% ". s3_154 receives the
            // minimum and the giveMaxAmt, each after the currency symbol.
            percentageTv.setText(context.getString(R.string.s2_424, NumberUtils.formatPlain(NumberUtils2.parseDouble(item.getPercentage(), 0D) * 100) + "% "));
            minimumRechargeAmountTv.setText(context.getString(R.string.s3_154,
                    AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils2.parseDouble(item.getMinAmount(), 0D)),
                    AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils2.parseDouble(item.getGiveMaxAmt(), 0D))
            ));
            long downTime = NumberUtils2.parseLong(item.getExpireTime(), 0L);
            // No timer starts below 1000 ms; the countdown is then hidden only while updates are
            // on.
            if (downTime >= 1000 && isUpdateCountDown) {
                CountDownTimer timer = new TextCountDownTimer(activity, countdownTv, downTime, 1000) {
                    @Override
                    public String formatTick(int second) {
                        String timeTxt = "";
                        String[] times = TimeUtils.splitDuration(second);
                        if (times.length >= 3) {
                            timeTxt = times[0] + ":" + times[1] + ":" + times[2];
                            // Writing the time left back lets a later bind resume from the current
                            // value.
                            if (item != null)
                                item.setExpireTime((long) second * 1000);
                        }
                        return timeTxt;
                    }
                }.setCallback(new TextCountDownTimer.CountDownListener() {
                    @Override
                    public void onFinish() {
                        // Nothing is removed once the fragment is detached, or if the gift is
                        // already gone from the list.
                        if (fragment.isAdded() && ListUtils.isNotEmpty(getData()) && item != null && getData().contains(item)) {
                            getData().remove(item);
                            // The first gift is checked only when no remaining gift is checked, so
                            // an existing selection survives.
                            if (getData().size() >= 1 && !hasCheckedGift()) {
                                getData().get(0).setCheck(true);
                            }
                            // The fragment is flagged and rebuilds its options from the text in
                            // amountInput. updateCountDown(null, true) then turns restarts back on
                            // and rebinds all rows.
                            fragment.giftChanged=true;
                            fragment.updateGiftOptions(fragment.amountInput.getText().toString());
                            updateCountDown(null, true);
                            // Posted once one gift or none remains.
                            if (getData().size() <= 1) {
                                EventBus.getDefault().post(new EmptyEventN());
                            }
                        }
                    }

                    @Override
                    public void onTick(long second) {
                    }
                });
                timer.start();
                countdownTv.setTag(timer);
                countdownTv.setVisibility(View.VISIBLE);
            } else if (isUpdateCountDown) {
                countdownTv.setVisibility(View.GONE);
            }
        } else if (item.getType() == 2) {
            minimumRechargeAmountTv.setText(context.getString(R.string.s3_154,
                    AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils2.parseDouble(item.getMinAmount(), 0D)),
                    AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils2.parseDouble(item.getGiveMaxAmt(), 0D))
            ));
            percentageTv.setText(item.getPercentage());
            highPricedRewardDescTv.setText(item.getGiftDesc());
            recommendTipLayout.setVisibility(View.VISIBLE); // 推荐
            highPricedRewardDescTv.setVisibility(View.VISIBLE); // 文案
            countdownTv.setVisibility(View.GONE);
            giftIcon = holder.findView(R.id.iv_gift);
        }
        else if(StringUtils.isEmpty(item.getPercentage())){
            percentageTv.setText(context.getString(R.string.s2_425));
            minimumRechargeAmountTv.setText(context.getString(R.string.s3_150,  AppConfig.getInstance().getCurrencySymbol()+ NumberUtils.formatLocalized(NumberUtils2.parseDouble(item.getMinAmount(), 0D))));
            descLayout.setVisibility(View.GONE);
        }else {
            // 礼金
            percentageTv.setText(item.getPercentage());
            minimumRechargeAmountTv.setText(context.getString(R.string.s3_154,
                    AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils2.parseDouble(item.getMinAmount(), 0D)),
                    AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils2.parseDouble(item.getGiveMaxAmt(), 0D))
            ));
            long downTime = NumberUtils2.parseLong(item.getExpireTime(), 0L);
            if (downTime >= 1000 && isUpdateCountDown) {
                CountDownTimer timer = new TextCountDownTimer(activity, countdownTv, downTime, 1000) {
                    @Override
                    public String formatTick(int second) {
                        String timeTxt = "";
                        String[] times = TimeUtils.splitDuration(second);
                        if (times.length >= 3) {
                            timeTxt = times[0] + ":" + times[1] + ":" + times[2];
                            if (item != null)
                                item.setExpireTime((long) second * 1000);
                        }
                        return timeTxt;
                    }
                }.setCallback(new TextCountDownTimer.CountDownListener() {
                    @Override
                    public void onFinish() {
                        if (fragment.isAdded() && ListUtils.isNotEmpty(getData()) && item != null && getData().contains(item)) {
                            getData().remove(item);
                            if (getData().size() >= 1 && !hasCheckedGift()) {
                                getData().get(0).setCheck(true);
                            }
                            fragment.giftChanged=true;
                            fragment.updateGiftOptions(fragment.amountInput.getText().toString());
                            updateCountDown(null, true);
                            if (getData().size() <= 1) {
                                EventBus.getDefault().post(new EmptyEventN());
                            }
                        }
                    }

                    @Override
                    public void onTick(long second) {
                    }
                });
                timer.start();
                countdownTv.setTag(timer);
                countdownTv.setVisibility(View.VISIBLE);
            } else if (isUpdateCountDown) {
                countdownTv.setVisibility(View.GONE);
            }
        }

        // A non-empty showGiftName replaces the title set above.
        if (!StringUtils.isEmpty(item.getShowGiftName())) {
            percentageTv.setText(item.getShowGiftName());
        }

        // The shaken view is giftIcon, the icon of the latest type 2 row bound, which need not be
        // this row's icon.
        if (item.isShowGiftIcon()) {
            shakeView(giftIcon);
        }

        // A checked gift is reported from inside the bind, so every rebind reports it again.
        if (item.isCheck()) {
            selectedIcon.setSelected(true);
            // The enabled state read here is the one left by this view's previous bind, because
            // the disabledPositions check runs after this.
            if (listener != null && selectedIcon.isEnabled()) {
                listener.onGiftSelected(holder.getLayoutPosition(), item);
            }
        } else {
            selectedIcon.setSelected(false);
        }
        // setCheck(false) changes the gift itself, so it stays unchecked even after its position
        // is enabled again.
        if (disabledPositions.contains(bindPosition)) {
            selectedIcon.setEnabled(false);
            item.setCheck(false);
        } else {
            selectedIcon.setEnabled(true);
        }

    }

    /**
     * Enables every position again; gifts unchecked while disabled stay unchecked.
     */
    public void clearDisabled() {
        disabledPositions.clear();
        notifyDataSetChanged();  // 刷新界面让bind重新执行
    }

    /**
     * Returns the first position whose type is 2, or -1 when the list is null, empty or has no
     * type 2 gift.
     */
    public int findFirstTypeTwoIndex() {
        List<RechargeGuide.Gift> list = getData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == 2) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a row view only for the same
     * position; all rows still share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_cashin_gift_pack_option3;
    }

    /**
     * Stores the flag, then rebinds all rows. With a RecyclerView given, the rebind goes through
     * notifyDataSetChangedSafely. Passing false refreshes text and selection without restarting
     * running timers.
     */
    public void updateCountDown(RecyclerView rv, boolean isUpdateCountDown) {
        this.isUpdateCountDown = isUpdateCountDown;
        if (rv != null) {
            notifyDataSetChangedSafely(rv);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns this so that the setters can be chained.
     */
    public GiftPackOptionV3Adapter setOnGiftSelectedListener(OnGiftSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns this so that the setters can be chained.
     */
    public GiftPackOptionV3Adapter setFragment(DepositFragment2 fragment) {
        this.fragment = fragment;
        return this;
    }

    public interface OnGiftSelectedListener {
        /**
         * layoutPostion is the holder's layout position at the time of the bind that reports it.
         */
        void onGiftSelected(int layoutPostion, RechargeGuide.Gift item);
    }
}
