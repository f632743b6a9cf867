/*
 * Each CardItem becomes one row showing the formatted use time and the symbol with the amount. The
 * item's status decides the visibility of the trade button, the use tag and the not-returned
 * notice, and also the text colour. A trade tap on a status 1 row sets
 * OptionTradeBuyPanel.sTradeTip with the month animation and posts OptionTradeEvent2(12) on the
 * default EventBus, so the rest of the trade flow is up to that event's subscribers. setSymbol and
 * setCardModel return the adapter for chaining. symbol should be set before the first bind,
 * because a null symbol shows the amount alone.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeBuyPanel;
import com.brilaria.fastxtrend.module.optiontrade.entity.AnimConfig;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.vipcard.entity.CardCenterInfo.CardGroup;
import com.brilaria.fastxtrend.module.vipcard.entity.CardCenterInfo.CardGroup.CardItem;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.List;
import java.util.Objects;

import app.binding.VipCardMonthNotUseRecordBinding;
import de.greenrobot.event.EventBus;

/**
 * The unused monthly cards: one row per card use, with the trade button while the card can be
 * traded (status 1) and the not-returned notice while it waits (status 0). A divider separates
 * rows of different cards.
 */
public class VipCardMonthAdapter extends RecyclerView.Adapter<VipCardMonthAdapter.MonthHolder> {

    private final Activity activity;
    private final List<CardItem> cardList;
    private String symbol;
    private CardGroup cardModel;

    public VipCardMonthAdapter(Activity activity, List<CardItem> cardList) {
        this.activity = activity;
        this.cardList = cardList;
    }

    public List<CardItem> getCardList() {
        return cardList;
    }

    public VipCardMonthAdapter setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public VipCardMonthAdapter setCardModel(CardGroup cardModel) {
        this.cardModel = cardModel;
        return this;
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthHolder(VipCardMonthNotUseRecordBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        VipCardMonthNotUseRecordBinding b = holder.binding;
        final CardItem item = cardList.get(position);
        // An unparseable or missing use time falls back to 0, and 0 leaves the time text empty.
        long useTime = NumberUtils2.parseLong(item.getUseDateTime(), 0L);
        b.cardIdText.setText(useTime > 0 ? TimeUtils.formatTime(activity, useTime) : "");
        b.cardAmountText.setText(StringUtils.nullToEmpty(symbol) + NumberUtils.stripTrailingZeros(item.getAmountStr()));

        // Both flags null-check the boxed status before comparing, so a null status does not
        // throw. With a null status the button and notice are gone, the tag is invisible and the
        // pale colour is used.
        boolean tradable = item.getStatus() != null && item.getStatus() == 1;
        boolean waiting = item.getStatus() != null && item.getStatus() == 0;
        b.activityTradeButton.setVisibility(tradable ? View.VISIBLE : View.GONE);
        b.useTagIcon.setVisibility(tradable ? View.VISIBLE : View.INVISIBLE);
        b.notReturnText.setVisibility(waiting ? View.VISIBLE : View.GONE);
        b.notReturnText.setText(activity.getString(R.string.s6_154));
        // The colour is set on every bind so a recycled row does not keep the colour of the card
        // it showed before.
        int textColor = activity.getResources().getColor(tradable ? R.color.color_FFFFFF : R.color.color_FBD2B7);
        b.cardAmountText.setTextColor(textColor);
        b.cardIdText.setTextColor(textColor);
        if (tradable) {
            b.activityTradeButton.setBackgroundResource(R.mipmap.btn_card_month_trade_100_32);
            // This exposure event fires on every bind of a tradable row, including re-binds while
            // scrolling, not once per card.
            EventTracker.track(MyApplication.appContext, "unused_trade_button_show");
        }
        b.activityTradeButton.setOnClickListener(v -> {
            // The status is read again from the same item at tap time, so a row whose item has
            // since left status 1 does nothing.
            if (item.getStatus() != null && item.getStatus() == 1) {
                OptionTradeBuyPanel.sTradeTip = new AnimConfig().setAnim(true).setMonthAnim(true);
                EventBus.getDefault().post(new OptionTradeEvent2(12));
                EventTracker.track(MyApplication.appContext, "unused_trade_button_click");
            }
        });

        // The last row compares with itself, because Math.min caps the index, so its divider is
        // always hidden. For card ids A, A, B, row 0 hides the divider, row 1 shows it (next is B)
        // and row 2 hides it.
        CardItem next = cardList.get(Math.min(position + 1, cardList.size() - 1));
        b.marginView.setVisibility(!Objects.equals(item.getCardId(), next.getCardId()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        final VipCardMonthNotUseRecordBinding binding;

        MonthHolder(VipCardMonthNotUseRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
