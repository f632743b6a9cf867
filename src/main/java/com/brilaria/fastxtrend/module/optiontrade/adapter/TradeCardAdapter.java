/*
 * Shows activity trade cards, each with an amount prefixed by the adapter's symbol, a type label,
 * a trade button and an optional countdown. Each card with a positive time gets a
 * TextCountDownTimer stored in its countdown view's tag. Rebinding cancels the old timer, and when
 * a timer finishes its card is removed from the list and the whole list is redrawn. Taps on the
 * card or its button go to the OnCardClickListener and then to a tracking call chosen by card
 * type. A non-null list passed in is kept by reference and returned by getCards, so removals made
 * here show up for the caller.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.module.optiontrade.utils.TradePopupTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;

public class TradeCardAdapter extends BaseRecyclerAdapter {

    private Activity activity;
    private List<CardBuyInfo.ActivityCardInfo> cards;
    private OnCardClickListener callback;
    /**
     * Prefix for each amount, set through setSymbol and read on every bind; null is shown as
     * nothing.
     */
    private String symbol;

    public TradeCardAdapter(Activity activity, List<CardBuyInfo.ActivityCardInfo> cards) {
        this.activity = activity;
        // A null list is replaced by an empty one, so getDataCount and getItem always have a list
        // to read.
        this.cards = null == cards ? new ArrayList<>() : cards;
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_activity_card_trade_data, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardBuyInfo.ActivityCardInfo info = cards.get(position);
        // Rows whose entry is null are not bound.
        if (holder instanceof CardViewHolder && info != null) {
            CardViewHolder viewHolder = (CardViewHolder) holder;
            viewHolder.amountText.setText(StringUtils.nullToEmpty(symbol) + StringUtils.nullToEmpty(info.getTradeAmt()));
            viewHolder.typeText.setText(info.getTypeTip());
            viewHolder.button.setText(activity.getResources().getString(R.string.s2_1));
            // The time is read as seconds: an unparseable or non-positive value starts no
            // countdown, and 90 becomes a 90 000 ms timer ticking once a second.
            long time = NumberUtils2.parseLong(info.getTime(), 0L);
            // A recycled view may still carry the timer of a previous card
            if (viewHolder.countDownText.getTag() != null) {
                if (viewHolder.countDownText.getTag() instanceof TextCountDownTimer) {
                    TextCountDownTimer countDownTimer = (TextCountDownTimer) viewHolder.countDownText.getTag();
                    countDownTimer.cancel();
                }
                // Clearing the tag means a row that starts no new timer holds no timer reference.
                viewHolder.countDownText.setTag(null);
            }
            if (time > 0) {
                TextCountDownTimer countDownTimer = new TextCountDownTimer(activity, viewHolder.countDownText, time * 1000, 1000) {
                    @Override
                    public String formatTick(int time) {
                        // The first three parts of the split duration are joined with colons, and
                        // fewer than three parts give empty text.
                        String[] ss = TimeUtils.splitDuration(time);
                        if (ss.length >= 3) {
                            return ss[0] + ":" + ss[1] + ":" + ss[2];
                        }
                        return "";
                    }
                }.setCallback(new TextCountDownTimer.CountDownListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        if (cards != null && info != null) {
                            // Removing by object rather than by position stays correct after
                            // earlier cards have been removed and positions have shifted.
                            cards.remove(info);
                            notifyDataSetChanged();
                        }
                    }
                });
                countDownTimer.setTickColor(R.color.color_FFFFFF).setFinishColor(R.color.color_FFFFFF);
                countDownTimer.start();
                // Kept in the tag so the next bind of this view can cancel it.
                viewHolder.countDownText.setTag(countDownTimer);
            }

            // Color.parseColor throws IllegalArgumentException for strings it cannot read, so the
            // card colour must be in a form it accepts, such as "#RRGGBB".
            if (StringUtils.isNotEmpty(info.getCardColor())) {
                viewHolder.amountText.setTextColor(Color.parseColor(info.getCardColor()));
                viewHolder.typeText.setTextColor(Color.parseColor(info.getCardColor()));
            }
            // One listener serves both the card and the button, and the id check limits it to
            // those two views.
            ViewClickListener listener = new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (v.getId() == R.id.rlt_trade_card || v.getId() == R.id.btn_activity_trade) {
                        if (callback != null) {
                            callback.onCardClick(info);
                        }
                        // The callback runs before tracking, and card types other than these two
                        // constants are not tracked.
                        if (CardBuyInfo.STATUS_ONE.equals(info.getCardType())) {
                            TradePopupTracker.trackWcardUseRemindClick();
                        } else if (CardBuyInfo.STATUS_TWO.equals(info.getCardType())) {
                            TradePopupTracker.trackMcardUseRemindClick();
                        }
                    }
                }
            };
            viewHolder.cardView.setOnClickListener(listener);
            viewHolder.button.setOnClickListener(listener);
        }
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public int getDataCount() {
        return cards.size();
    }

    public List<CardBuyInfo.ActivityCardInfo> getCards() {
        return cards;
    }

    /**
     * Returns this so calls can be chained after construction; rows already shown are not
     * refreshed.
     */
    public TradeCardAdapter setCallback(OnCardClickListener callBack) {
        this.callback = callBack;
        return this;
    }

    public TradeCardAdapter setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        private TextView amountText, typeText;

        private TextView countDownText;

        private Button button;
        private RelativeLayout countDownLayout;
        private View cardView;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.tv_activity_trade_card_amount);
            typeText = itemView.findViewById(R.id.tv_activity_trade_card_type);
            button = itemView.findViewById(R.id.btn_activity_trade);
            countDownText = itemView.findViewById(R.id.tv_activity_trade_count_down_date);
            countDownLayout = itemView.findViewById(R.id.rlt_activity_trade_count_down);
            cardView = itemView.findViewById(R.id.rlt_trade_card);
        }
    }

    public interface OnCardClickListener {
        void onCardClick(CardBuyInfo.ActivityCardInfo info);
    }
}
