/*
 * Shows one of four promotional recharge cards for a gift pack, fills its texts from the pack's
 * '|'-separated data and, for some packs, runs a per-second countdown. Callers must call
 * showGiftPack first: it stores the pack and controller that the click handler later hands to the
 * dialog matching the visible card. A single timer field is shared across calls: each showGiftPack
 * call and detaching from the window cancel it. When the timer finishes it hides every card and
 * may hide the host activity's gift pack layout. Each tick writes the elapsed time back into the
 * stored pack.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.LossGiftPackController;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.dialog.DepositCreditDialog1;
import com.brilaria.fastxtrend.module.optiontrade.dialog.DepositCreditDialog3;
import com.brilaria.fastxtrend.module.optiontrade.dialog.DepositCreditDialog4;
import com.brilaria.fastxtrend.module.optiontrade.dialog.GiftPackDialog;
import com.brilaria.fastxtrend.module.optiontrade.dialog.LimitDepositDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftPackInfo;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

public class RechargeActivityListView extends LinearLayout implements View.OnClickListener {
    /**
     * Card containers; the numeric suffix matches the style type branch in showGiftPack (01 for 4,
     * 02 for 5, 03 for 6, 04 for 7) and the dialog opened in onClick.
     */
    private ConstraintLayout activityLayout01, activityLayout02, activityLayout03, activityLayout04;
    private TextView amountText01,countdownText01,amountText02,countdownText02,countdownText03,rateText03,amountText04,getAmountText02,rateHintText03;
    /**
     * Holds only the most recently started timer; startCountdown replaces this reference without
     * cancelling what it held.
     */
    private TextCountDownTimer countDownTimer;
    /**
     * Last non-null pack passed to showGiftPack; clicks do nothing while it is null, and ticks
     * store elapsed time in it.
     */
    private GiftPackInfo giftPack;
    /**
     * Passed to every dialog as its callback.
     */
    private LossGiftPackController giftPackHelper;

    /**
     * Every constructor ends in initView, so the child views exist whichever one the framework or
     * code uses.
     */
    public RechargeActivityListView(Context context) {
        super(context);
        initView();
    }

    public RechargeActivityListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RechargeActivityListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public RechargeActivityListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the lookups below search this view's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_recharge_activity_list, this);
        activityLayout01 =view.findViewById(R.id.ll_recharge_activity_01);
        activityLayout02 =view.findViewById(R.id.ll_recharge_activity_02);
        activityLayout03 =view.findViewById(R.id.ll_recharge_activity_03);
        activityLayout04 =view.findViewById(R.id.ll_recharge_activity_04);
        amountText01 =view.findViewById(R.id.tv_recharge_activity_01_amount);
        countdownText01 =view.findViewById(R.id.tv_recharge_activity_01_countdown);
        amountText02 =view.findViewById(R.id.tv_recharge_activity_02_amount);
        countdownText02 =view.findViewById(R.id.tv_recharge_activity_02_countdown);
        countdownText03 =view.findViewById(R.id.tv_recharge_activity_03_countdown);
        rateText03 =view.findViewById(R.id.tv_recharge_activity_03_rate);
        amountText04 =view.findViewById(R.id.tv_recharge_activity_04_amount);
        getAmountText02 =view.findViewById(R.id.tv_recharge_activity_02_amount_get);
        rateHintText03 =view.findViewById(R.id.tv_recharge_activity_03_rate_hint);

        activityLayout01.setOnClickListener(this);
        activityLayout02.setOnClickListener(this);
        activityLayout03.setOnClickListener(this);
        activityLayout04.setOnClickListener(this);
    }

    /**
     * Hides all cards before validating, so a null pack leaves nothing visible; that early return
     * does not cancel a running timer or clear the stored pack and controller.
     */
    public void showGiftPack(BaseActivity activity,LossGiftPackController giftPackHelp,GiftPackInfo giftPackObj){
        activityLayout01.setVisibility(GONE);
        activityLayout02.setVisibility(GONE);
        activityLayout03.setVisibility(GONE);
        activityLayout04.setVisibility(GONE);
        if(giftPackObj==null)return;
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        giftPack =giftPackObj;
        giftPackHelper =giftPackHelp;
        // The gift pack data holds its display fields separated by '|'
        String[] arr = StringUtils.nullToEmpty(giftPackObj.getData()).split("\\|");
        // An empty or null data string still splits into one empty element, so this only stops
        // data made solely of separators, such as "||", where split drops every trailing empty
        // string.
        if(arr.length == 0)return;
        // Gift type "2" shows field 1 as fixed text, type "1" treats it as milliseconds left, and
        // any other type leaves the countdown hidden.
        if(giftPackObj.getStyleType()==4){
            activityLayout01.setVisibility(VISIBLE);
            amountText01.setText(GiftPackDialog.toSpanned(arr[0]));

            countdownText01.setVisibility(View.INVISIBLE);
            if("2".equals(giftPackObj.getGiftType())){
                countdownText01.setVisibility(View.VISIBLE);
                countdownText01.setText(GiftPackDialog.getTextAt(arr,1));
            }else if("1".equals(giftPackObj.getGiftType())){
                startCountdown(activity,giftPackHelp,countdownText01, GiftPackDialog.getTextAt(arr,1),R.color.color_874d18,R.color.color_874d18);
            }

        }else if(giftPackObj.getStyleType()==5){
            // Fired on every showGiftPack call with style 5, not just the first.
            EventTracker.track(MyApplication.appContext, "limit_icon_show_3rd");
            activityLayout02.setVisibility(VISIBLE);
            // Field 0 is the deposit amount, field 1 the amount received and field 2 the countdown
            // value.
            amountText02.setText(GiftPackDialog.toSpanned(arr[0]));
            getAmountText02.setText(GiftPackDialog.toSpanned(GiftPackDialog.getTextAt(arr,1)));
            countdownText02.setVisibility(View.INVISIBLE);
            if("2".equals(giftPackObj.getGiftType())){
                countdownText02.setVisibility(View.VISIBLE);
                countdownText02.setText(GiftPackDialog.getTextAt(arr,2));
            }else if("1".equals(giftPackObj.getGiftType())){
                startCountdown(activity,giftPackHelp,countdownText02, GiftPackDialog.getTextAt(arr,2),R.color.white,R.color.white);
            }
        }else if(giftPackObj.getStyleType()==6){
            activityLayout03.setVisibility(VISIBLE);

            // This style reads its countdown from field 0, and the hint and rate from fields 1 and
            // 2.
            rateHintText03.setText(GiftPackDialog.toSpanned(GiftPackDialog.getTextAt(arr,1)));
            rateText03.setText(GiftPackDialog.toSpanned(GiftPackDialog.getTextAt(arr,2)));
            countdownText03.setVisibility(View.INVISIBLE);
            if("2".equals(giftPackObj.getGiftType())){
                countdownText03.setVisibility(View.VISIBLE);
                countdownText03.setText(GiftPackDialog.getTextAt(arr,0));
            }else if("1".equals(giftPackObj.getGiftType())){
                startCountdown(activity,giftPackHelp,countdownText03, GiftPackDialog.getTextAt(arr,0),R.color.color_FF4164,R.color.color_FF4164);
            }
        }else if(giftPackObj.getStyleType()==7){
            activityLayout04.setVisibility(VISIBLE);
            // No countdown or gift type check for this style.
            amountText04.setText(GiftPackDialog.toSpanned(arr[0]));
        }

    }

    /**
     * Passes 0 as the default when parsing time. Below 1000 the text stays hidden, no timer starts
     * and the entry view is left alone; for "59000" a timer counts 59 seconds down in 1000 ms
     * steps.
     */
    public void startCountdown(BaseActivity baseActivity,LossGiftPackController giftPackHelp,TextView textView,String time,int tickColor,int finishColor){

        textView.setVisibility(View.INVISIBLE);
        long remainingMillis= NumberUtils2.parseLong(time,0);
        if(remainingMillis>=1000) {
            textView.setVisibility(View.VISIBLE);
            countDownTimer = new TextCountDownTimer(baseActivity,textView,remainingMillis, 1000){
                @Override
                public String formatTick(int downTime) {
                    // Joins the first three parts of the split duration with colons; fewer than
                    // three parts yields empty text.
                    String[] times = TimeUtils.splitDuration(downTime);
                    if(times.length >= 3){
                        return times[0] + ":" + times[1] + ":" + times[2];
                    }
                    return "";
                }
                @Override
                public void onFinish() {
                    super.onFinish();
                    // Hides all four cards, whichever one the timer belonged to.
                    if (activityLayout01 != null) {
                        activityLayout01.setVisibility(View.GONE);
                        activityLayout02.setVisibility(View.GONE);
                        activityLayout03.setVisibility(View.GONE);
                        activityLayout04.setVisibility(View.GONE);
                    }
                    // The activity's gift pack layout is hidden only while its page is visible,
                    // its guide controller exists and its entry view is showing.
                    if(baseActivity instanceof OptionTradeMainAct && ((OptionTradeMainAct)baseActivity).isPageVisible
                    && ((OptionTradeMainAct)baseActivity).guideController!=null
                    && ((OptionTradeMainAct)baseActivity).giftPackEntryView.getVisibility()==View.VISIBLE){
                        ((OptionTradeMainAct)baseActivity).guideController.hideGiftPackLayout();
                    }
                }
            }.setCallback(new TextCountDownTimer.CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Keep the elapsed countdown time on the gift pack
                    if(giftPack!=null && millisUntilFinished>0){
                        // Elapsed time is the start value minus what is left: a 60000 ms start
                        // ticking at 45000 stores 15000.
                        giftPack.setCountDownOut(remainingMillis-millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
            // Both values are colour resource ids; every caller in this class passes the same id
            // for tick and finish.
            countDownTimer.setTickColor(tickColor).setFinishColor(finishColor);
            countDownTimer.start();

            // The activity's entry view is shown only once a timer has actually started.
            if(baseActivity instanceof OptionTradeMainAct){
                ((OptionTradeMainAct)baseActivity).giftPackEntryView.setVisibility(VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Every click is tracked, even when no dialog opens below.
        ClickTracker.trackClick(v);
        if(v.getId()==R.id.ll_recharge_activity_01){
            // A dialog opens only when a pack is stored and the view's context is a BaseActivity;
            // a view built with a wrapped context would never open one.
            if(giftPack!=null && getContext() instanceof BaseActivity){
                GiftPackDialog giftPackDialog = new DepositCreditDialog1((BaseActivity) getContext(), giftPack);
                giftPackDialog.setCallback(giftPackHelper);
                giftPackDialog.show();
                EventTracker.track(MyApplication.appContext, "trade_deposit_icon1_click");
            }
        }else if(v.getId()==R.id.ll_recharge_activity_02){
            if(giftPack!=null && getContext() instanceof BaseActivity){
                // Style 5 opens this dialog and fires its own click event, matching the show event
                // fired in showGiftPack.
                GiftPackDialog giftPackDialog = new LimitDepositDialog((BaseActivity) getContext(), giftPack);
                giftPackDialog.setCallback(giftPackHelper);
                giftPackDialog.show();
                EventTracker.track(MyApplication.appContext, "limit_icon_click_3rd");
            }
        }else if(v.getId()==R.id.ll_recharge_activity_03){
            if(giftPack!=null && getContext() instanceof BaseActivity){
                GiftPackDialog giftPackDialog = new DepositCreditDialog3((BaseActivity) getContext(), giftPack);
                giftPackDialog.setCallback(giftPackHelper);
                giftPackDialog.show();
                EventTracker.track(MyApplication.appContext, "trade_deposit_icon3_click");
            }
        }else if(v.getId()==R.id.ll_recharge_activity_04){
            if(giftPack!=null && getContext() instanceof BaseActivity){
                GiftPackDialog giftPackDialog = new DepositCreditDialog4((BaseActivity) getContext(), giftPack);
                giftPackDialog.setCallback(giftPackHelper);
                giftPackDialog.show();
                EventTracker.track(MyApplication.appContext, "trade_deposit_icon4_click");
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the timer before detaching so it no longer updates the text or hides the cards;
        // nothing restarts it when the view is attached again.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();

    }
}
