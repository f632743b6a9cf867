/*
 * Serializable message holding a text and a type code, TYPE_ONE or TYPE_TWO, built through chained
 * setters.
 */
package com.brilaria.fastxtrend.module.tradereward.event;

import java.io.Serializable;

public class TradeRewardMessage implements Serializable {

    /**
     * Only these two type codes are defined; setType accepts any int.
     */
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    private String text;
    private int type;

    public String getText() {
        return this.text;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Both setters return this, so a message can be built in one expression.
     */
    public TradeRewardMessage setText(String str) {
        this.text = str;
        return this;
    }

    public TradeRewardMessage setType(int i) {
        this.type = i;
        return this;
    }
}
