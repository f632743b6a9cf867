/*
 * Pairs an integer type, which can be compared with CHECK_ONE or CHECK_TWO, with a checked flag.
 * The setters return this, so calls can be chained.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

public class CheckEvent {
    public static final int CHECK_ONE  = 1;
    public static final int CHECK_TWO  = 2;

    /**
     * Stays 0 if setType is never called.
     */
    private int type;
    private boolean check = false;

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public CheckEvent setCheck(boolean check) {
        this.check = check;
        return this;
    }

    public CheckEvent setType(int type) {
        this.type = type;
        return this;
    }

}
