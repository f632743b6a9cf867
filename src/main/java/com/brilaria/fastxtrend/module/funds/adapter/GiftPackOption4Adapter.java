/*
 * Binds recharge gift options into one row each, choosing by the gift's type and percentage among
 * a reward layout with an optional countdown, a high-priced reward layout and a fallback layout.
 * Each countdown timer is stored as the tag of its text view so that a rebind cancels it first.
 * When a timer finishes it removes its gift from the shared list, may check the new first item,
 * redraws, and posts EmptyEventN once at most one option is left. The checked state lives in each
 * gift's isCheck flag; binding a checked row colors it, sets the dividers around it and reports it
 * to the select listener.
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

public class GiftPackOption4Adapter extends BaseListAdapter<RechargeGuide.Gift, BaseViewHolder> {
    /**
     * Receives the checked gift each time its row is bound, not only after a tap.
     */
    private OnItemSelectListener selectListener;
    private View giftView;
    /**
     * Passed to every countdown timer this adapter creates.
     */
    private final Activity activity;

    public GiftPackOption4Adapter(Activity activity, List<RechargeGuide.Gift> data) {
        super(data);
        this.activity = activity;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, RechargeGuide.Gift gift);
    }

    /**
     * Starts an endless wobble from 0° to -20° to 0° to 20° to 0° every 700 ms, replacing any
     * wobble started earlier on the same view. A null view is ignored.
     */
    private void startRotation(View view) {

        if (view != null) {
            // The animator is kept under the iv_gift key, so this lookup finds the one stored at
            // the end of this method by an earlier call.
            Object oldRotation = view.getTag(R.id.iv_gift);
            if (oldRotation instanceof ObjectAnimator) {
                ((ObjectAnimator) oldRotation).cancel();
            }
            view.setVisibility(View.VISIBLE);
            ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, -20f, 0f, 20f, 0f);
            rotation.setDuration(700);
            rotation.setRepeatCount(ObjectAnimator.INFINITE); // -1 表示无限循环
            rotation.setRepeatMode(ObjectAnimator.RESTART); // 每次从头重启
            rotation.start();
            view.setTag(R.id.iv_gift, rotation);
        }
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int bindPosition, RechargeGuide.Gift gift) {

        View rootView = holder.findView(R.id.root_view);
        View rltRewardOption = holder.findView(R.id.rlt_reward_option);
        View rltRewardCountdown = holder.findView(R.id.rlt_reward_countdown);
        RelativeLayout rltHighPricedRewardOption = (RelativeLayout) holder.findView(R.id.rlt_high_priced_reward_option);
        RelativeLayout rltOtherOption = (RelativeLayout) holder.findView(R.id.rlt_other_option);
        TextView tvRewardRate = (TextView) holder.findView(R.id.tv_reward_rate);
        TextView tvOtherOption = (TextView) holder.findView(R.id.tv_other_option);
        TextView tvRewardCountdown = (TextView) holder.findView(R.id.tv_reward_countdown);
        TextView tvHighPricedRewardRate = (TextView) holder.findView(R.id.tv_high_priced_reward_rate);
        TextView tvHighPricedRewardDesc = (TextView) holder.findView(R.id.tv_high_priced_reward_desc);
        ImageView ivSelected = (ImageView) holder.findView(R.id.iv_selected);
        ImageView ivGift = (ImageView) holder.findView(R.id.iv_gift);
        View viewSpilt = holder.findView(R.id.view_spilt);
        // Divider rules, for example with three rows and row 1 checked: row 0 hides its divider
        // because the next row is checked, row 1 hides it because it is checked and not first, and
        // row 2 hides it because it is last. This step covers the last-row case; later steps can
        // only hide the divider.
        if(bindPosition == getItemCount() - 1) {
            viewSpilt.setVisibility(View.GONE);
        }else {
            viewSpilt.setVisibility(View.VISIBLE);
        }
        // All three layouts start hidden, so a reused row shows only the one chosen below.
        rltRewardOption.setVisibility(View.GONE);
        rltHighPricedRewardOption.setVisibility(View.GONE);
        rltOtherOption.setVisibility(View.GONE);
        // Cancels the timer an earlier bind left on this view. Without this, the old timer would
        // keep writing into the text and could later remove a gift this row no longer shows.
        if (tvRewardCountdown.getTag() != null && tvRewardCountdown.getTag() instanceof TextCountDownTimer) {
            ((TextCountDownTimer) tvRewardCountdown.getTag()).cancel();
        }
        // type 1: reward option with countdown, type 2: high-priced reward option
        if (gift.getType() == 1) {
            rltRewardOption.setVisibility(View.VISIBLE);
            // The parsed percentage is scaled by 100 before formatting, e.g. "0.15" gives 15 for
            // the percent text; 0 is passed to the parser as the fallback. A non-empty display
            // name then replaces this text.
            tvRewardRate.setText(context.getString(R.string.s2_424, NumberUtils.formatPlain(NumberUtils2.parseDouble(gift.getPercentage(), 0) * 100) + "% "));
            if (!StringUtils.isEmpty(gift.getShowGiftName())) {
                tvRewardRate.setText(gift.getShowGiftName());
            }
            long expireTime = NumberUtils2.parseLong(gift.getExpireTime(), 0);
            // A countdown starts only when at least 1000 remains, one tick interval. Smaller or
            // zero values hide the countdown row.
            if (expireTime >= 1000) {
                CountDownTimer countDownTimer = new TextCountDownTimer(activity, tvRewardCountdown, expireTime, 1000) {
                    @Override
                    public String formatTick(int ms) {
                        // When the split gives at least three parts, the first three are joined
                        // with colons, and the tick value times 1000 is written back as the gift's
                        // expire time so a later rebind starts from it. Fewer parts show an empty
                        // string and leave the gift unchanged.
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

                    // On expiry the gift is removed and, if no item is left checked, the new first
                    // item is checked. When at
                    // most one option remains, EmptyEventN is posted. The contains check stops a
                    // second removal if the gift is already gone.
                    @Override
                    public void onFinish() {
                        if (ListUtils.isNotEmpty(getData()) && gift != null && getData().contains(gift)) {
                            getData().remove(gift);
                            if (getData().size() >= 1 && getSelectedPosition() < 0) {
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
                // Stored as the tag so the next bind of this view can cancel it.
                tvRewardCountdown.setTag(countDownTimer);
                tvRewardCountdown.setVisibility(View.VISIBLE);
                rltRewardCountdown.setVisibility(View.VISIBLE);
            } else {
                rltRewardCountdown.setVisibility(View.GONE);

            }
        } else if (gift.getType() == 2) {
            rltHighPricedRewardOption.setVisibility(View.VISIBLE);
            // Type 2 shows the percentage text as given, without the scaling used for type 1.
            tvHighPricedRewardRate.setText(gift.getPercentage());
            tvHighPricedRewardDesc.setText(gift.getGiftDesc());
            // giftView keeps the icon of the most recently bound type 2 row. startRotation below
            // animates this row's ivGift.
            giftView = holder.findView(R.id.iv_gift);
            if (!StringUtils.isEmpty(gift.getShowGiftName())) {
                tvHighPricedRewardRate.setText(gift.getShowGiftName());
            }
        } else {
            // Other types with an empty percentage use the fallback layout and its default string.
            // Otherwise they use the reward layout with the percentage text unscaled and the same
            // countdown rules as type 1.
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
                    // Same countdown, write-back and expiry handling as the type 1 timer above.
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
                                if (getData().size() >= 1 && getSelectedPosition() < 0) {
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
                    rltRewardCountdown.setVisibility(View.VISIBLE);
                } else {
                    rltRewardCountdown.setVisibility(View.GONE);

                }
            }
        }

        if (gift.isShowGiftIcon()) {
            startRotation(ivGift);
        }
        // Hides this divider when the next row is checked, so no line sits next to the highlighted
        // row.
        if (bindPosition < getItemCount() - 1 && getData().get(bindPosition + 1).isCheck()) {
            viewSpilt.setVisibility(View.GONE);
        }
        // The checked row shows the selection mark and the selected background, and drops its
        // divider unless it is first. Other rows keep the mark's space with INVISIBLE and get the
        // plain background.
        if (gift.isCheck()) {
            ivSelected.setVisibility(View.VISIBLE);
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_25304F));
            if (bindPosition > 0){
                viewSpilt.setVisibility(View.GONE);
            }
            if (selectListener != null) {
                // Reports the holder's layout position, which can differ from bindPosition while
                // layout changes are pending.
                selectListener.onItemSelected(holder.getLayoutPosition(), gift);
            }
        } else {
            ivSelected.setVisibility(View.INVISIBLE);
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_12192E));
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
        // Returns the index of the first type 2 gift, or -1 for a null or empty list or when there
        // is none.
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
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position, and the tagged timer and animator stay with that row.
        return position;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // All of those view types share this one layout.
        return R.layout.adapter_cashin_gift_pack_option4;
    }


    public GiftPackOption4Adapter setOnSelectListener(OnItemSelectListener callBack) {
        // Returns this so the call can be chained after the constructor.
        this.selectListener = callBack;
        return this;
    }
}
