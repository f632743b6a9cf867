/*
 * Renders a short prompt with a description and an action button for one card group. bindCardModel
 * stores the group and picks the text and button background from its card type. A button click
 * passes the stored group's card type to the registered listener, and does nothing until both a
 * listener and a card are present.
 */
package com.brilaria.fastxtrend.module.vipcard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.module.vipcard.entity.CardCenterInfo;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


public class VipCardBriefPromptView extends LinearLayout{

    private TextView actionButton;
    private TextView descriptionText;
    private OnPromptClickListener clickCallback;
    /**
     * The last non-null card passed to bindCardModel; the click handler reads its type.
     */
    private CardCenterInfo.CardGroup cardModel;

    public VipCardBriefPromptView(Context context) {
        super(context);
        initView(context,null);
    }

    public VipCardBriefPromptView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public VipCardBriefPromptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public VipCardBriefPromptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    /**
     * The click goes through ViewClickListener's onViewClick and reports nothing while either the
     * listener or the card is still null.
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_vip_card_brief_prompt,this,true);
        actionButton = view.findViewById(R.id.tv_bug);
        descriptionText = view.findViewById(R.id.tv_text);
        actionButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (null != clickCallback && null != cardModel) {
                    clickCallback.onPromptClick(cardModel.getCardType());
                }
            }
        });
    }

    /**
     * A null card is ignored and the previous card stays bound. Types other than STATUS_ONE and
     * STATUS_TWO are still stored, so a click reports their type, but the text and background are
     * left unchanged.
     */
    public void bindCardModel(CardCenterInfo.CardGroup card) {
        if (null == card) return;
        cardModel = card;
        if (CardBuyInfo.STATUS_ONE.equals(card.getCardType())) { //周卡
            descriptionText.setText(getContext().getString(R.string.s6_176));
            actionButton.setBackgroundResource(R.mipmap.btn_card_week_trade_100_32);
        } else if (CardBuyInfo.STATUS_TWO.equals(card.getCardType())) { //月卡
            descriptionText.setText(getContext().getString(R.string.s6_177));
            actionButton.setBackgroundResource(R.mipmap.btn_card_month_trade_100_32);
        }
    }

    /**
     * Receives the bound card's type string as returned by getCardType.
     */
    public interface OnPromptClickListener {
        void onPromptClick(String cardType);
    }

    /**
     * Passing null removes the listener, which silences clicks. Returns this for chaining.
     */
    public VipCardBriefPromptView setOnPromptClickListener(OnPromptClickListener callback) {
        this.clickCallback = callback;
        return this;
    }
}
