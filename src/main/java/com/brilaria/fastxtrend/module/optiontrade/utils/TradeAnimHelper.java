/*
 * Runs short, self-removing overlay animations inside a container supplied by the caller. Two
 * entry points inflate a floating amount label, wait 300 ms, slide it vertically over 500 ms and
 * then detach it. A third builds a card preview from a CardBuyInfo.BuyTipModel and shrinks it over
 * 600 ms toward the activity's rb_tab_activity view, then clears the container. Every path returns
 * early if the activity is not alive. Each ends by invoking the optional Handler.Callback with a
 * freshly obtained empty Message, so callers can chain work after the animation.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

public class TradeAnimHelper {
    /**
     * Both target and item are passed to removeView, so whichever one is a direct child of the
     * container is detached; a view that is not a child is ignored.
     */
    private static void hideAndRemove(LinearLayout target,ViewGroup contanier,View item,Handler.Callback callback){
        target.clearAnimation();
        target.setVisibility(View.GONE);
        contanier.removeView(target);
        contanier.removeView(item);
        if (callback!=null){
            callback.handleMessage(Message.obtain());
        }
    }

    /**
     * The end action runs only when the animation finishes normally, so a cancelled slide leaves
     * the label in place and never calls back.
     */
    private static void slideInAndRemove(LinearLayout target,float y,ViewGroup contanier,View item,Handler.Callback callback){
        target.setVisibility(View.VISIBLE);
        target.animate()
                .translationYBy(y)
                .setDuration(500)
                .withEndAction(() -> hideAndRemove(target,contanier,item,callback)
                ).start();
    }

    /**
     * Unlike hideAndRemove, this empties the whole container, including anything else added to it
     * in the meantime.
     */
    private static void hideAndClear(LinearLayout target,ViewGroup contanier,Handler.Callback callback){
        target.clearAnimation();
        target.setVisibility(View.GONE);
        contanier.removeAllViews();
        if (callback!=null){
            callback.handleMessage(Message.obtain());
        }
    }
    /**
     * Always slides up by 50 pixels, whatever the caller passed.
     */
    private static void slideInAndClear(LinearLayout target,ViewGroup contanier,Handler.Callback callback){
        target.setVisibility(View.VISIBLE);
        target.animate()
                .translationYBy(-50)
                .setDuration(500)
                .withEndAction(() -> hideAndClear(target,contanier,callback)
                ).start();
    }

    // 在点击控件的高度处显示金额浮动动画,结束后移除
    public static void showAmountAddFromView(OptionTradeMainAct activity, ViewGroup contanier, View clickView, float translationYBy, Handler.Callback callback, String amountStr, int paddingRight){
        if (!ActivityUtils.isAlive(activity)){
            return;
        }
        // Screen coordinates of the clicked view; only the Y value is used, set unchanged as the
        // label's Y inside the container.
        int[] location=new int[2];
        clickView.getLocationOnScreen(location);
        // Earlier labels are removed first, both as direct children and, through findViewById,
        // deeper in the container, so repeated taps do not stack labels.
        for (int i = 0; i <contanier.getChildCount() ; i++) {
            View view = contanier.getChildAt(i);
            if (view.getId() == R.id.ll_amount_add) {
                contanier.removeView(view);
            }
        }

        View existingAmountView = contanier.findViewById(R.id.ll_amount_add);
        if (existingAmountView!=null){
            contanier.removeView(existingAmountView);
        }
        // Inflated without attaching and then added explicitly, so item is the new child itself
        // rather than the container.
        View item = LayoutInflater.from(activity).inflate(R.layout.view_anim_task_gradient,contanier,false);
        contanier.addView(item);
        TextView tvAmount = item.findViewById(R.id.tv_amount_add_amount);
        tvAmount.setText(amountStr);
        LinearLayout target =  item.findViewById(R.id.ll_amount_add);
        // X comes from paddingRight as given. The label starts INVISIBLE and appears only when the
        // delayed slide starts.
        target.setX(paddingRight);
        target.setY(location[1]);
        target.setVisibility(View.INVISIBLE);
        // Posted on the label, so after 300 ms the label moves by translationYBy pixels over 500
        // ms.
        target.postDelayed(() -> slideInAndRemove(target,translationYBy,contanier,item,callback),300);
    }

    public static void showAmountAddAt(Activity activity,ViewGroup contanier, Handler.Callback callback,String amount,float paddingleft ,float paddingTop ){
        if (!ActivityUtils.isAlive(activity)){
            return;
        }
        // Because inflate gets attachToRoot true, it returns the container itself, so the lookups
        // below search a container that now holds only the new views.
        contanier.removeAllViews();
        View item = LayoutInflater.from(activity).inflate(R.layout.view_anim_task_gradient,contanier,true);
        TextView tvAmount = item.findViewById(R.id.tv_amount_add_amount);
        // Unlike showAmountAddFromView, the amount is passed through formatAmount before display.
        tvAmount.setText(NumberUtils.formatAmount(amount));
        LinearLayout target =  item.findViewById(R.id.ll_amount_add);
        target.setX(paddingleft);
        target.setY(paddingTop);
        target.setVisibility(View.INVISIBLE);
        target.postDelayed(() -> slideInAndClear(target,contanier,callback),300);
    }



    public static void showBuyTipCard(Activity activity, ViewGroup contanier, CardBuyInfo.BuyTipModel buyTip, String main_currency_text, int notwifi, Handler.Callback callback){
        if (buyTip==null || !ActivityUtils.isAlive(activity)){
            return;
        }
        contanier.removeAllViews();
        View item = LayoutInflater.from(activity).inflate(R.layout.view_vip_card_activity_anim,contanier,true);
        FrameLayout view_content_region = item.findViewById(R.id.view_content_region);
        // Null currency text or values become empty strings, so "$" and a return amount of "20"
        // give "$20", and a null amount gives just "$".
        String amount=StringUtils.nullToEmpty(main_currency_text)+ StringUtils.nullToEmpty(buyTip.getAmount());
        String returnAmt=StringUtils.nullToEmpty(main_currency_text)+ StringUtils.nullToEmpty(buyTip.getReturnAmt());
        // Start and end times are parsed as longs, with the current time as the fallback value,
        // and joined as "start ~ end".
        String time=TimeUtils.formatDate(activity, NumberUtils2.parseLong(buyTip.getStartTime(),System.currentTimeMillis()))+" ~ "+TimeUtils.formatDate(activity, NumberUtils2.parseLong(buyTip.getEndTime(),System.currentTimeMillis()));

        RelativeLayout rlt_activity_card_head=(TintRelativeLayout) view_content_region.findViewById(R.id.rlt_activity_card_head);
        TextView tv_activity_card_amount=view_content_region.findViewById(R.id.tv_activity_card_amount);
        TextView tv_activity_card_type_01=view_content_region.findViewById(R.id.tv_activity_card_type_01);
        TextView tv_activity_card_type_02=view_content_region.findViewById(R.id.tv_activity_card_type_02);
        TextView tv_activity_card_date=view_content_region.findViewById(R.id.tv_activity_card_date);
        ConstraintLayout ll_root_view=item.findViewById(R.id.ll_root_view);
        // Looked up in the activity, not the container; its pivot decides where the card shrinks
        // to.
        View rb_tab_activity=activity.findViewById(R.id.rb_tab_activity);
        TextView tv_activity_card_buy=view_content_region.findViewById(R.id.tv_activity_card_buy);
        View view_activity_card_buy=view_content_region.findViewById(R.id.view_activity_card_buy);
        LinearLayout view_single_activity_card_buy=view_content_region.findViewById(R.id.view_single_activity_card_buy);
        TextView tv_activity_cards_amount=view_content_region.findViewById(R.id.tv_activity_cards_amount);
        TextView tv_activity_card_buy_amount=view_content_region.findViewById(R.id.tv_activity_card_buy_amount);

        tv_activity_card_amount.setText(returnAmt);
        tv_activity_cards_amount.setText(returnAmt);
        tv_activity_card_buy_amount.setText(amount);

        //卡券结算类型 | 卡券期限
        if(buyTip.getMore()!=1){
            // For a single card, STATUS_ONE, STATUS_ELEVEN and STATUS_TWO each set both type
            // texts. STATUS_TWO also tints the header; any other type keeps the layout defaults.
            if(CardBuyInfo.STATUS_ONE.equals(buyTip.getCardType())){
                tv_activity_card_type_01.setText(activity.getString(R.string.s6_124));
                tv_activity_card_type_02.setText(activity.getString(R.string.s6_124));
            }else if(CardBuyInfo.STATUS_ELEVEN.equals(buyTip.getCardType())){
                tv_activity_card_type_01.setText(activity.getString(R.string.s6_237));
                tv_activity_card_type_02.setText(activity.getString(R.string.s6_237));
            }else if(CardBuyInfo.STATUS_TWO.equals(buyTip.getCardType())){
                tv_activity_card_type_01.setText(activity.getString(R.string.s6_125));
                tv_activity_card_type_02.setText(activity.getString(R.string.s6_125));
                rlt_activity_card_head.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.color_08cbd7)));
            }
        }

        // 卡券 - 时间与批次
        if(buyTip.getMore()==1){
            // getMore 1 shows the multi-card form: the second type text carries returnAmt through
            // s6_265, and the date, first type text and single amount are hidden. Any other value
            // shows the reverse set, with the date range.
            tv_activity_card_type_02.setText(activity.getString(R.string.s6_265,returnAmt));
            tv_activity_card_date.setVisibility(View.GONE);
            view_activity_card_buy.setVisibility(View.GONE);
            view_single_activity_card_buy.setVisibility(View.VISIBLE);
            tv_activity_cards_amount.setVisibility(View.VISIBLE);
            tv_activity_card_type_01.setVisibility(View.GONE);
            tv_activity_card_amount.setVisibility(View.GONE);
        }else{
            tv_activity_card_date.setText(time);
            tv_activity_card_date.setVisibility(View.VISIBLE);
            view_activity_card_buy.setVisibility(View.VISIBLE);
            view_single_activity_card_buy.setVisibility(View.GONE);
            tv_activity_cards_amount.setVisibility(View.GONE);
            tv_activity_card_type_01.setVisibility(View.VISIBLE);
            tv_activity_card_amount.setVisibility(View.VISIBLE);
        }


        tv_activity_card_buy.setText(activity.getResources().getString(R.string.s6_126));

        // Scales both axes from 1 to 0.01 around an absolute pivot, in pixels relative to the
        // card. The pivot is the negated pivot of rb_tab_activity with 28 added to Y, so a tab
        // pivot of (60, 40) gives (-60, -12).
        Animation disappearAnimation = new ScaleAnimation(1f, 0.01f,
                1f, 0.01f,
                -1f*rb_tab_activity.getPivotX(),
                -1f*rb_tab_activity.getPivotY() + 28f);
        // Fill-after keeps the card shrunk once the animation stops, so it does not snap back
        // before the end listener hides it.
        disappearAnimation.setFillAfter(true);
        disappearAnimation.setFillEnabled(true);

        disappearAnimation.setDuration(600);
        disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The root is hidden, the callback runs and the guide is reset before the
                // container is emptied.
                if (ll_root_view != null) {
                    ll_root_view.setVisibility(View.GONE);
                }
                if (null != callback) {
                        callback.handleMessage(Message.obtain());
                }
                OptionTradeGuide.resetGuide();
                contanier.removeAllViews();
            }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        // Clears any running animation on the card so this one starts from full size.
        view_content_region.clearAnimation();
        view_content_region.startAnimation(disappearAnimation);
    }

}
