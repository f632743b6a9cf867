/*
 * Binds the rows of a RecyclerView list of unused point cards, one row per CardItem in the list
 * passed in. Each bind first resets the row's views to the not-tradable look, then applies the
 * look for status 1 or status 0 and shows a divider when the next card has a different card id.
 * The currency symbol set through setSymbol is read on every bind and prefixed to each amount. The
 * trade button is hidden unless status is 1; when tapped, it sets a static tip config on
 * OptionTradeBuyPanel and posts an OptionTradeEvent2 on the default EventBus.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeBuyPanel;
import com.brilaria.fastxtrend.module.optiontrade.entity.AnimConfig;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.vipcard.entity.CardCenterInfo;
import com.brilaria.fastxtrend.module.vipcard.entity.CardCenterInfo.CardGroup;
import com.brilaria.fastxtrend.module.vipcard.entity.CardCenterInfo.CardGroup.CardItem;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Objects;
import logging.Logger;
import listener.ViewClickListener;

/**
 * 未使用的点卡的列表
 */
public class UnusedCardAdapter extends BaseRecyclerAdapter {
    private static final String TAG = "u";

    private Activity activity;
    /**
     * Held by reference, not copied; every bind, getItem and getDataCount read this same list, so
     * changes made through getCardList show up after the adapter is notified.
     */
    private List<CardItem> cardList;
    /**
     * Null until setSymbol is called; a null symbol gives amounts with no prefix.
     */
    private String symbol;

    public UnusedCardAdapter(Activity activity, List<CardItem> cardList) {
        this.activity = activity;
        this.cardList = cardList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the parent's layout params apply and
        // RecyclerView can add the view itself.
        return new UnusedCardViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_vip_card_week_not_use_record, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only rows built by onCreateItemViewHolder are bound; any other holder type is left
        // untouched.
        if (holder instanceof UnusedCardViewHolder) {
            UnusedCardViewHolder h = (UnusedCardViewHolder) holder;
            final CardItem item = cardList.get(position);
            //点卡时间，大于0时才显示
            long realCardTime = NumberUtils2.parseLong(item.getUseDateTime(), 0L);
            if (realCardTime > 0) {
                h.cardIdView.setText(TimeUtils.formatTime(activity, realCardTime));
            } else {
                h.cardIdView.setText("");
            }
            // The symbol prefix is nullToEmpty, so an unset symbol adds nothing before the amount
            // string from NumberUtils.stripTrailingZeros.
            h.amountView.setText(StringUtils.nullToEmpty(symbol) + NumberUtils.stripTrailingZeros(item.getAmountStr()));
            // A new listener is set on every bind and captures this row's item, so a recycled
            // button never acts for an earlier card; it does nothing unless status is 1.
            h.tradeButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    //1-可交易
                    if (item.getStatus() == 1) {
                        //未使用点卡的交易按钮事件
                        OptionTradeBuyPanel.sTradeTip = new AnimConfig().setAnim(true).setWeekAnim(true);
                        EventBus.getDefault().post(new OptionTradeEvent2(12));
                        EventTracker.track(MyApplication.appContext,"unused_trade_button_click");
                    }
                }
            });
            // Holders are recycled, so these defaults must be restored before the status branch;
            // otherwise a row would keep the button, tag or background of the card it showed
            // before.
            h.notReturnView.setVisibility(View.GONE);
            h.tradeButton.setVisibility(View.GONE);
            h.useTagView.setVisibility(View.INVISIBLE);
            h.contentInfoLayout.setBackground(ContextCompat.getDrawable(activity, R.mipmap.bg_item_card_week_not_trade_67_109));
            h.notReturnView.setText(activity.getString(R.string.s6_154));
            //1-可交易 0-待提取
            if (item.getStatus() == 1) {
                h.tradeButton.setVisibility(View.VISIBLE);
                h.useTagView.setVisibility(View.VISIBLE);
                h.contentInfoLayout.setBackground(ContextCompat.getDrawable(activity, R.mipmap.bg_item_card_week_trade_67_109));
                //显示可交易按钮
                EventTracker.track(MyApplication.appContext,"unused_trade_button_show");
                h.amountView.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
                h.cardIdView.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
            } else if (item.getStatus() == 0) {
                h.notReturnView.setVisibility(View.VISIBLE);
                h.amountView.setTextColor(activity.getResources().getColor(R.color.color_FBD2B7));
                h.cardIdView.setTextColor(activity.getResources().getColor(R.color.color_FBD2B7));
            }


            // Hidden by default and shown only when the card id changes between this row and the
            // next.
            h.marginView.setVisibility(View.GONE);
            //当前点卡与下一个点卡id不相等时显示分割线
            int nextPosition =  (position+1 >= cardList.size()?cardList.size()-1:position+1);
            CardItem nextItem = cardList.get(nextPosition);
            if(nextItem != null){
                // Objects.equals handles null ids; two null ids count as equal, so no divider is
                // shown between them.
                if(!Objects.equals(item.getCardId(), nextItem.getCardId())){
                    h.marginView.setVisibility(View.VISIBLE);
                }
            }

            //输出调试日志
            Logger.debug(TAG, NumberUtils2.valueOrDefault(item.getCardId() + "              " + h.cardIdView.getText(), "0"));

        }
    }

    @Override
    public Object getItem(int position) {
        return cardList.get(position);
    }

    @Override
    public int getDataCount() {
        return cardList.size();
    }

    private CardGroup cardModel;

    /**
     * Finds each child view once per inflated row, so binds do not call findViewById again.
     */
    static class UnusedCardViewHolder extends RecyclerView.ViewHolder {
        TextView cardIdView;
        TextView amountView;
        Button tradeButton;
        ImageView useTagView;
        TextView notReturnView;
        ConstraintLayout contentInfoLayout;

        View marginView;

        public UnusedCardViewHolder(@NonNull View itemView) {
            super(itemView);

            cardIdView = itemView.findViewById(R.id.tv_card_id);
            amountView = itemView.findViewById(R.id.tv_card_amount);
            tradeButton = itemView.findViewById(R.id.btn_activity_trade);
            useTagView = itemView.findViewById(R.id.iv_use_tag);
            notReturnView = itemView.findViewById(R.id.tv_not_return);
            contentInfoLayout = itemView.findViewById(R.id.view_content_info);
            marginView = itemView.findViewById(R.id.view_margin);

        }
    }


    /**
     * Returns this so the call can be chained.
     */
    public UnusedCardAdapter setCardModel(CardCenterInfo.CardGroup cardModelInfo) {
        this.cardModel = cardModelInfo;
        return this;
    }

    /**
     * Must be called before rows bind for the symbol to show; it returns this so the call can be
     * chained.
     */
    public UnusedCardAdapter setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public List<CardItem> getCardList() {
        return cardList;
    }
}
