/*
 * Renders the deposit gift options (RechargeGuide.Gift) as rows, logs a tracking event as each row
 * is bound, and reports taps to an OnOptionClickListener. bindItem chooses a presentation by type:
 * type 1 shows a percentage bonus with an optional countdown; type 2 shows a featured gift with a
 * description, a recommend tip and a finger animation; a gift with no percentage shows a plain
 * option; any other gift shows its percentage text with an optional countdown. Each row's
 * countdown timer is kept as the tag of its countdown view so that the next bind can cancel it.
 * When a timer ends, its gift is removed from the shared list, the first remaining gift is
 * checked, and an EmptyEventN is posted once one gift or none is left.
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

public class GiftPackOptionAdapter extends BaseListAdapter<RechargeGuide.Gift,BaseViewHolder> {


    /**
     * Null until setOnOptionClickListener is called; taps on the button or the finger view do
     * nothing while it is null.
     */
    private OnOptionClickListener listener;
    /**
     * Shared by all rows, not stored per gift. A tap on a type 2 row clears it, and later binds
     * then no longer start the finger animation.
     */
    boolean showFingerGuide=true;
    private View rewardView;
    private Activity activity;
    public GiftPackOptionAdapter(Activity activity, List<RechargeGuide.Gift> datas) {
        super(datas);
        this.activity = activity;
    }

    public GiftPackOptionAdapter(List<RechargeGuide.Gift> datas) {
        super(datas);
    }


    /**
     * Scans in list order and returns the first position whose type is 2. A null or empty list, or
     * a list with no type 2 gift, gives -1; for example, types [1, 2, 2] give 1.
     */
    public int findFirstTypeTwoIndex(){
       List<RechargeGuide.Gift>list = getData();
       if( list!=null && list.size()>0){
           for(int i= 0; i< list.size();i++){
               if(list.get(i).getType() ==2){
                   return i;
               }
           }
       }
       return -1;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_cashin_gift_pack_option1;
    }

    private void shakeView(final View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator shakeAnimation = ObjectAnimator.ofFloat(view, "rotation", 0,-20 ,0, 20,0);
        shakeAnimation.setDuration(700);
        shakeAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        shakeAnimation.setRepeatMode(ObjectAnimator.RESTART);
        shakeAnimation.start();

    }

    @Override
    protected void bindItem(BaseViewHolder holder,final int bindPosition, final RechargeGuide.Gift item) {
        final TextView contentTemp = (TextView) holder.findView(R.id.tv_content_temp);
        TextView content = (TextView) holder.findView(R.id.tv_content);
        TextView minimumRechargeAmountTv = (TextView) holder.findView(R.id.tv_minimum_recharge_amount);
        TextView choose = (TextView) holder.findView(R.id.tv_choose);
        TextView highPricedRewardDescTv = (TextView) holder.findView(R.id.tv_high_priced_reward_desc);
        TextView recommendTip = (TextView) holder.findView(R.id.tv_recommend_tip);
        TextView countdownTv = (TextView) holder.findView(R.id.tv_reward_countdown);
        final LottieAnimationView fingerView = (LottieAnimationView) holder.findView(R.id.finger_click_animation);
        ImageView iv_gift = (ImageView)holder.findView(R.id.iv_gift);
        // Stops the timer started by the previous bind of this view. Without this, a reused view
        // would keep ticking for the gift it showed before.
        if (countdownTv.getTag() != null && countdownTv.getTag() instanceof TextCountDownTimer) {
            ((TextCountDownTimer) countdownTv.getTag()).cancel();
        }
        // Hidden on every bind; only the type 2 branch shows them again, and only the tip is shown
        // every time.
        recommendTip.setVisibility(View.GONE);
        fingerView.setVisibility(View.GONE);

        // An unparsable minimum amount falls back to 0 and is shown as a zero amount.
        minimumRechargeAmountTv.setText(context.getString(R.string.s3_150,  AppConfig.getInstance().getCurrencySymbol()+ NumberUtils.formatLocalized(NumberUtils2.parseDouble(item.getMinAmount(), 0D))));
        // Type 1 stores the percentage as a fraction: "0.15" is scaled to 15 before formatting and
        // gets "% " appended.
        if(item.getType() == 1 ){
             content.setText(context.getString(R.string.s2_424,NumberUtils.formatPlain(NumberUtils2.parseDouble(item.getPercentage(), 0D) * 100) + "% "));
             contentTemp.setText(context.getString(R.string.s2_424,NumberUtils.formatPlain(NumberUtils2.parseDouble(item.getPercentage(), 0D) * 100) + "% "));
             // Without a showGiftName the event name is "deposit_ui3_show_" followed by the
             // formatted rate; with one it is "deposit_ui3_show_normal" followed by the rate.
             if(StringUtils.isEmpty(item.getShowGiftName())) {
                 EventTracker.track(MyApplication.appContext, "deposit_ui3_show_"+ formatRate(item));

             }else
                 EventTracker.track(MyApplication.appContext, "deposit_ui3_show_normal" + formatRate(item));

            // expireTime holds the remaining milliseconds. Below 1000 no timer starts and the
            // countdown and description views are hidden.
            long downTime = NumberUtils2.parseLong(item.getExpireTime(), 0L);
            if (downTime >= 1000) {
                // Ticks once per 1000 ms over downTime, and formatTick supplies the text for each
                // remaining second.
                CountDownTimer timer = new TextCountDownTimer(activity, countdownTv, downTime, 1000) {
                    @Override
                    public String formatTick(int second) {
                        String timeTxt = "";
                        String[] times = TimeUtils.splitDuration(second);
                        // The first three parts from TimeUtils.splitDuration are joined with
                        // colons. With fewer parts the text stays empty and expireTime is not
                        // updated.
                        if (times.length >= 3) {
                            timeTxt = times[0] + ":" + times[1] + ":" + times[2];
                            // Writing the time left back (90 seconds gives 90000) means that a
                            // later bind restarts the countdown from where it is, not from the
                            // first value.
                            if (item != null)
                                item.setExpireTime((long) second * 1000);
                        }
                        return timeTxt;
                    }
                }.setCallback(new TextCountDownTimer.CountDownListener() {
                    @Override
                    public void onFinish() {
                        // The contains check makes onFinish do nothing when the gift is already
                        // gone, for example after the list was replaced.
                        if (ListUtils.isNotEmpty(getData()) && item != null && getData().contains(item)) {
                            getData().remove(item);
                            // The first remaining gift is checked; the check flags of the other
                            // gifts are left as they were.
                            if (getData().size() >= 1) {
                                getData().get(0).setCheck(true);
                            }

                            // Rebinding every row cancels and restarts the other rows' timers from
                            // the expireTime they wrote back.
                            notifyDataSetChanged();

                            // With one gift or none left, an EmptyEventN is passed to
                            // EventBus.getDefault().n.
                            if (getData().size() <=  1) {
                                EventBus.getDefault().post(new EmptyEventN());
                            }
                        }
                    }

                    @Override
                    public void onTick(long second) {

                    }
                });
                // The timer is stored as the view's tag so that the next bind of this view can
                // find it and cancel it.
                timer.start();
                countdownTv.setTag(timer);
                highPricedRewardDescTv.setVisibility(View.GONE);
                countdownTv.setVisibility(View.VISIBLE);
            } else {
                highPricedRewardDescTv.setVisibility(View.GONE);
                countdownTv.setVisibility(View.GONE);
            }
        }else if(item.getType() == 2 ){

            // Type 2 shows its percentage text as given, without scaling, and shows its
            // description instead of a countdown.
            content.setText(item.getPercentage());
            contentTemp.setText(item.getPercentage());
            highPricedRewardDescTv.setText(item.getGiftDesc());
            highPricedRewardDescTv.setVisibility(View.VISIBLE);
            countdownTv.setVisibility(View.GONE);
            recommendTip.setVisibility(View.VISIBLE);
            // The finger animation plays only while showFingerGuide is still set.
            if(showFingerGuide) {
                fingerView.setVisibility(View.VISIBLE);
                fingerView.playAnimation();
            }
            EventTracker.track(MyApplication.appContext, "deposit_ui3_show_first");
        }else if(StringUtils.isEmpty(item.getPercentage())){
            content.setText(context.getString(R.string.s2_425));
            contentTemp.setText(context.getString(R.string.s2_425));
            highPricedRewardDescTv.setVisibility(View.GONE);
            countdownTv.setVisibility(View.GONE);
            EventTracker.track(MyApplication.appContext, "deposit_ui3_show_normal");
        }
        else{
            // The remaining types show the percentage text unscaled and log an event name that
            // ends with giveMaxAmt.
            EventTracker.track(MyApplication.appContext, "deposit_ui3_show_amt"+item.getGiveMaxAmt());
            content.setText(item.getPercentage());
            contentTemp.setText(item.getPercentage());
            // Same countdown handling as type 1: the tick text, the write-back of the time left,
            // removal on finish, and EmptyEventN once one gift or none remains.
            long downTime = NumberUtils2.parseLong(item.getExpireTime(),0L);
            if (downTime >= 1000) {
                CountDownTimer timer = new TextCountDownTimer(activity, countdownTv, downTime, 1000) {
                    @Override
                    public String formatTick(int second) {
                        String timeTxt = "";
                        String[] times = TimeUtils.splitDuration(second);
                        if (times.length >= 3) {
                            timeTxt = times[0] + ":" + times[1] + ":" + times[2];
                            if (item != null)
                                item.setExpireTime((long)second * 1000);
                        }
                        return timeTxt;
                    }
                }.setCallback(new TextCountDownTimer.CountDownListener() {
                    @Override
                    public void onFinish() {
                        if (ListUtils.isNotEmpty(getData()) && item != null && getData().contains(item)) {
                            getData().remove(item);
                            if (getData().size() >= 1) {
                                getData().get(0).setCheck(true);
                            }
                            notifyDataSetChanged();
                            if (getData().size() <=  1) {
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
                highPricedRewardDescTv.setVisibility(View.GONE);
                countdownTv.setVisibility(View.VISIBLE);
            } else {
                highPricedRewardDescTv.setVisibility(View.GONE);
                countdownTv.setVisibility(View.GONE);
            }
        }

        // A non-empty showGiftName replaces whatever text the branches above set.
        if(!StringUtils.isEmpty(item.getShowGiftName())){
            content.setText(item.getShowGiftName());
            contentTemp.setText(item.getShowGiftName());
        }


        // holder.getLayoutPosition() is read at tap time, so the reported position stays correct
        // after removals have moved the row; the captured bindPosition could be out of date.
        choose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    if(item.getType()==2){
                        fingerView.setVisibility(View.GONE);
                        showFingerGuide=false;
                    }
                    listener.onOptionClick(holder.getLayoutPosition(), item);
                }
            }
        });
        // The finger animation responds to taps exactly like the choose button.
        fingerView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    if(item.getType()==2){
                        fingerView.setVisibility(View.GONE);
                        showFingerGuide=false;
                    }
                    listener.onOptionClick(holder.getLayoutPosition(), item);
                }
            }
        });

    }

    /**
     * Returns the percentage times 100, formatted. A null gift gives "0", and an unparsable
     * percentage counts as 0.
     */
    public String formatRate(RechargeGuide.Gift gift){
        if(gift!=null){
            return NumberUtils.formatPlain(NumberUtils2.parseDouble(gift.getPercentage(), 0D) * 100);
        }
        return "0";
    }
    /**
     * Returns this so that the call can be chained after the constructor.
     */
    public GiftPackOptionAdapter setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnOptionClickListener {
        /**
         * layoutPostion is the row's layout position at the moment of the tap.
         */
        void onOptionClick(int layoutPostion, RechargeGuide.Gift item);
    }
}
