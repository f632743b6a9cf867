/*
 * Pairs a server response wrapping a DialogInfo with an int type code meant to hold one of
 * NOTIFY_TYPE_1 to NOTIFY_TYPE_3. Both setters return this, so the two fields can be filled in one
 * chained expression.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import com.brilaria.fastxtrend.module.optiontrade.entity.DialogInfo;
import com.brilaria.fastxtrend.net.http.HttpResponse;

import java.io.Serializable;

public class CardBuyNotify implements Serializable {
    /**
     * Null until set. The type field below reads 0 until set, which matches none of the three
     * named codes.
     */
    private HttpResponse<DialogInfo> cardBuyAfterNotifyList;
    private int type;


    public static final int NOTIFY_TYPE_1 = 1;
    public static final int NOTIFY_TYPE_2 = 2;
    public static final int NOTIFY_TYPE_3 = 3;

    public HttpResponse<DialogInfo> getCardBuyAfterNotifyList() {
        return cardBuyAfterNotifyList;
    }

    public int getType() {
        return type;
    }

    public CardBuyNotify setCardBuyAfterNotifyList(HttpResponse<DialogInfo> cardBuyAfterNotifyList) {
        this.cardBuyAfterNotifyList = cardBuyAfterNotifyList;
        return this;
    }

    public CardBuyNotify setType(int type) {
        this.type = type;
        return this;
    }
}
