/*
 * Carries a CardBuyInfo.ActivityCardInfo with a type to compare against TYPE_TIP or TYPE_DIALOG.
 * Both are set through setters that return this for chaining.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;

import java.io.Serializable;

public class TradeTipEvent implements Serializable {
    public static final int TYPE_TIP = 1;
    public static final int TYPE_DIALOG = 2;

    private CardBuyInfo.ActivityCardInfo tradeTipModels;
    /**
     * Defaults to 0, which is neither TYPE_TIP nor TYPE_DIALOG, until setType is called.
     */
    private int type;

    public CardBuyInfo.ActivityCardInfo getTradeTipModels() {
        return tradeTipModels;
    }

    public int getType() {
        return type;
    }

    public TradeTipEvent setTradeTipModels(CardBuyInfo.ActivityCardInfo tradeTipModels) {
        this.tradeTipModels = tradeTipModels;
        return this;
    }

    public TradeTipEvent setType(int type) {
        this.type = type;
        return this;
    }
}
