/*
 * Shows one activity card offer: a type strip tinted by card type, a countdown, the amount with
 * its currency, and sell and buy buttons. bindTradeTip stores the card, replaces any earlier
 * countdown and fills the texts. A tap on sell or buy posts a TradeTipEvent on the EventBus
 * carrying the last bound card, with type 1 for sell and 2 for buy. It then notifies the callback
 * and the popup tracker. When the countdown ends, the callback is told and the type strip is
 * hidden.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.TradeTipEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.TradePopupTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

public class ActivityLimitDateTradePanelView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private View[] childViews;

    private RelativeLayout typeLayout;

    private TextView productNameText;
    private TextView investText;
    private LinearLayout sellLayout;
    private LinearLayout buyLayout;
    private ImageView investIcon;
    private TextView productTitle;
    private TextCountDownTimer countDownTimer;
    private TradePanelCallBack callBack;
    /**
     * This is the card from the last non-null bindTradeTip call, and it is the model sent with
     * click events. It stays null until the first such bind, so a tap before then posts an event
     * with a null model.
     */
    private CardBuyInfo.ActivityCardInfo tradeTipModel;

    public ActivityLimitDateTradePanelView(Context context) {
        super(context);
        initViews(context, null);
    }

    public ActivityLimitDateTradePanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ActivityLimitDateTradePanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public ActivityLimitDateTradePanelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    private void bindClickListeners() {
        sellLayout.setOnClickListener(this);
        buyLayout.setOnClickListener(this);
    }

    /**
     * All four constructors end here and the attrs are not read. Passing this as the parent
     * attaches the inflated layout as children of this LinearLayout.
     */
    private void initViews(Context context, AttributeSet attrs) {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_activity_limit_date_trade_panel, this);
        typeLayout = rootView.findViewById(R.id.rlt_activity_panel_type);
        productNameText = rootView.findViewById(R.id.tv_activity_panel_product_name);
        investText = rootView.findViewById(R.id.tv_activity_panel_invest_text);
        sellLayout = rootView.findViewById(R.id.ll_activity_panel_sell);
        buyLayout = rootView.findViewById(R.id.ll_activity_panel_buy);
        investIcon = rootView.findViewById(R.id.tv_activity_panel_invest_icon_tag);
        productTitle = rootView.findViewById(R.id.tv_product_name);
        bindClickListeners();
    }


    /**
     * bindTradeTip calls this before it starts a new timer, so an older timer does not keep
     * running after a rebind.
     */
    public void cancelCountDown() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * A null card returns at once, so the previous display and the stored card stay as they were.
     */
    public void bindTradeTip(String productName, CardBuyInfo.ActivityCardInfo tradeTipModel, String currency) {
        if (tradeTipModel == null) {
            return;
        }
        this.tradeTipModel = tradeTipModel;
        cancelCountDown();
        // The strip is shown again on every bind because the previous countdown's onFinish set it
        // to INVISIBLE.
        typeLayout.setVisibility(VISIBLE);
        // Only the two tint colors below are used: the STATUS_ONE card type gets the first one,
        // and every other type, including null, gets the second.
        if (CardBuyInfo.STATUS_ONE.equals(tradeTipModel.getCardType())) {
            typeLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#66FD6709")));
        } else {
            typeLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6608CBD7")));
        }
        productTitle.setText(StringUtils.nullToEmpty(productName));
        // The card time is a count of seconds. A missing or unparsable value gives 0, and then no
        // timer starts. For example, "90" gives a 90000 ms countdown that ticks every 1000 ms.
        long time = NumberUtils2.parseLong(tradeTipModel.getTime(), 0L);
        if (time > 0) {
            // remaining time is given in seconds
            countDownTimer = new TextCountDownTimer(BaseActivity.getTopActivity(), productNameText, time * 1000L, 1000L) {
                @Override
                public String formatTick(int millisUntilFinished) {
                    // The first three duration parts, a, b and c, are joined as a:b:c and inserted
                    // into the s6_182 string. If fewer than three parts come back, the tick shows
                    // empty text.
                    String[] times = TimeUtils.splitDuration(millisUntilFinished);
                    if (times.length >= 3) {
                        String countDownStr = times[0] + ":" + times[1] + ":" + times[2];
                        return MyApplication.getInstance().getAppContext().getString(R.string.s6_182, countDownStr);
                    }
                    return "";
                }
            }.setCallback(new TextCountDownTimer.CountDownListener() {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // The callback hears about the end before the strip hides. The null checks
                    // keep onFinish from failing when no callback is set.
                    if (callBack != null)
                        callBack.onCountDownFinished();
                    if (typeLayout != null)
                        typeLayout.setVisibility(INVISIBLE);

                }
            });
            countDownTimer.setTickColor(R.color.color_FFFFFF).setFinishColor(R.color.color_FFFFFF);
            countDownTimer.start();
        }
        productNameText.setText(tradeTipModel.getTypeTip());
        // The currency and the amount are joined with no separator, and nulls become empty. For
        // example, "$" and "100" give "$100", and a null currency gives just "100".
        investText.setText(StringUtils.nullToEmpty(currency) + StringUtils.nullToEmpty(tradeTipModel.getTradeAmt()));

        // The icon uses the same card-type test as the strip tint, so STATUS_ONE gets the week tag
        // and every other type gets the month tag.
        investIcon.setBackground(
                ContextCompat.getDrawable(getContext(),
                        CardBuyInfo.STATUS_ONE.equals(tradeTipModel.getCardType()) ? R.mipmap.icon_week_invest_tag : R.mipmap.icon_month_invest_tag_24_24)
        );
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        // The order is the same for both buttons: post the event, notify the callback, then track.
        // EventBus subscribers therefore receive the event before onTradeClicked runs.
        if (view.getId() == R.id.ll_activity_panel_sell) {
            EventBus.getDefault().post(new TradeTipEvent().setTradeTipModels(tradeTipModel).setType(1));
            if (callBack != null)
                callBack.onTradeClicked();
            TradePopupTracker.trackCardOpenSell();
        } else if (view.getId() == R.id.ll_activity_panel_buy) {
            EventBus.getDefault().post(new TradeTipEvent().setTradeTipModels(tradeTipModel).setType(2));
            if (callBack != null)
                callBack.onTradeClicked();
            TradePopupTracker.trackCardOpenBuy();
        }
    }


    // Linked views follow this panel's visibility
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // A null or empty array is skipped, and null entries inside it are ignored. Each remaining
        // view gets the same visibility value as this panel.
        if (childViews != null && childViews.length > 0) {
            for (View view : childViews) {
                if (view != null)
                    view.setVisibility(visibility);
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ActivityLimitDateTradePanelView setCallBack(TradePanelCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * onCountDownFinished is called from the timer's onFinish. onTradeClicked runs after either
     * button has posted its event.
     */
    public interface TradePanelCallBack {
        void onCountDownFinished();

        void onTradeClicked();
    }
}
