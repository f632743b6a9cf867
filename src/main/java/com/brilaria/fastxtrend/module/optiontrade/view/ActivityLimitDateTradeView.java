/*
 * A compact card row that shows an amount, a type label and a countdown. Tapping the row or its
 * button only forwards to the callback. The text color starts from a styled attribute, and
 * bindTradeInfo may replace it by card type when it starts a countdown. The running timer is kept
 * both in a field and as the countdown text view's tag, so a later bind can stop the previous
 * timer through the tag.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import res.AttrRes;

public class ActivityLimitDateTradeView extends LinearLayout implements View.OnClickListener {

    private View rootView;


    /**
     * This is the starting color for the amount and type texts, read once in initViews.
     */
    private int color;

    private TextView amountText;
    private TextView typeText;
    private RelativeLayout rootLayout;
    private TextView countDownText;
    private View tradeButton;
    private TextCountDownTimer countDownTimer;
    private TradeViewCallBack callBack;

    public ActivityLimitDateTradeView(Context context) {
        super(context);
        initViews(context, null);
    }

    public ActivityLimitDateTradeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ActivityLimitDateTradeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public ActivityLimitDateTradeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * Without attrs, the default color resource is used. When attrs are given, the TypedArray is
     * recycled right after the color is read.
     */
    private void initViews(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrRes.TextViewStyleables.TradeActivityLimitDateView);
            // This reads index 0 of the TradeActivityLimitDateView styleable, while
            // ActivityLimitDateView reads index 1 of the same styleable.
            this.color = typedArray.getColor(0, ContextCompat.getColor(context, R.color.color_FD6709));
            typedArray.recycle();
        } else {
            color = ContextCompat.getColor(context, R.color.color_FD6709);
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.view_activity_limit_date_trade, this);
        amountText = rootView.findViewById(R.id.tv_card_amount);
        typeText = rootView.findViewById(R.id.tv_card_type);

        rootLayout = rootView.findViewById(R.id.rlt_rootView);
        countDownText = rootView.findViewById(R.id.tv_count_down_date);
        tradeButton = rootView.findViewById(R.id.btn_trade);
        amountText.setTextColor(color);
        typeText.setTextColor(color);
        rootLayout.setOnClickListener(this);
        tradeButton.setOnClickListener(this);
    }


    /**
     * Cancels the timer and clears the field. The text view's tag still holds the cancelled timer,
     * which a later bind cancels again through the tag.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * A null card returns before anything changes, so the texts, colors and any running timer stay
     * as they were.
     */
    public void bindTradeInfo(String currency, CardBuyInfo.ActivityCardInfo tradeTipTableModel) {
        if (tradeTipTableModel == null) {
            return;
        }
        // The currency and the amount are joined with no separator, with nulls turned into empty
        // text. For example, "$" and "50" give "$50".
        amountText.setText(StringUtils.nullToEmpty(currency) + StringUtils.nullToEmpty(tradeTipTableModel.getTradeAmt()));
        typeText.setText(tradeTipTableModel.getTypeTip());
        // The card time is read as seconds. A missing or unparsable value becomes 0.
        long time = NumberUtils2.parseLong(tradeTipTableModel.getTime(), 0L);
        // a timer left on the text view by an earlier bind is stopped first
        if (countDownText.getTag() != null && countDownText.getTag() instanceof TextCountDownTimer) {
            ((TextCountDownTimer) countDownText.getTag()).cancel();
        }
        // When the time is 0 or less, no new timer starts. The countdown text keeps its visibility
        // and the colors are not updated, so they keep their earlier values.
        if (time > 0) {
            countDownTimer = new TextCountDownTimer(BaseActivity.getTopActivity(), countDownText, time * 1000L, 1000L) {
                // The first three duration parts, a, b and c, are shown as a:b:c. If fewer than
                // three parts come back, the text is empty.
                @Override
                public String formatTick(int millisUntilFinished) {
                    String[] times = TimeUtils.splitDuration(millisUntilFinished);
                    if (times.length >= 3) {
                        return times[0] + ":" + times[1] + ":" + times[2];
                    }
                    return "";
                }
            }.setCallback(new TextCountDownTimer.CountDownListener() {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // Only the countdown text is hidden; the amount and type texts stay visible.
                    if (countDownText != null)
                        countDownText.setVisibility(INVISIBLE);

                }
            });
            countDownTimer.setTickColor(R.color.color_FFFFFF).setFinishColor(R.color.color_FFFFFF);
            // The text is made visible on each start because an earlier onFinish may have hidden
            // it.
            countDownText.setVisibility(VISIBLE);
            countDownTimer.start();
            // The tag is set after start, so the next bindTradeInfo call can find and cancel this
            // timer.
            countDownText.setTag(countDownTimer);
            // Only the two known card types recolor the texts. Any other type keeps the current
            // color, which is either the styled one or the one set by an earlier bind.
            if (CardBuyInfo.STATUS_ONE.equals(tradeTipTableModel.getCardType())) {
                amountText.setTextColor(getContext().getResources().getColor(R.color.color_FD6709));
                typeText.setTextColor(getContext().getResources().getColor(R.color.color_FD6709));
            } else if (CardBuyInfo.STATUS_TWO.equals(tradeTipTableModel.getCardType())) {
                amountText.setTextColor(getContext().getResources().getColor(R.color.color_08cbd7));
                typeText.setTextColor(getContext().getResources().getColor(R.color.color_08cbd7));
            }
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        // The whole row and the trade button trigger the same callback. With no callback set, a
        // tap is only tracked.
        if (view.getId() == R.id.rlt_rootView || view.getId() == R.id.btn_trade) {
            if (callBack != null)
                callBack.onTradeClick();
        }
    }


    public interface TradeViewCallBack {
        void onTradeClick();
    }

    public ActivityLimitDateTradeView setCallBack(TradeViewCallBack callBack) {
        this.callBack = callBack;
        return this;
    }
}
