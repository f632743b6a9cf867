/*
 * Holds a card type string, an integer type and an enabled flag. Each setter returns the same
 * instance, so an event can be built in one chained expression.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class CardSelectEvent implements Serializable {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    private String cardType;
    /**
     * Starts at 0, which matches neither TYPE_ONE nor TYPE_TWO until setType is called.
     */
    private int type = 0;
    private boolean isEnable = false;

    public String getCardType() {
        return cardType;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public CardSelectEvent setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public CardSelectEvent setEnable(boolean enable) {
        isEnable = enable;
        return this;
    }

    public CardSelectEvent setType(int type) {
        this.type = type;
        return this;
    }
}
