/*
 * Serializable set of six strings for a gift promotion: two amounts, a symbol, body text and two
 * titles, each with a plain getter and setter.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class GiftPromo implements Serializable {
    /**
     * Package-private fields, so other classes in this package can read or write them directly,
     * without the accessors.
     */
    String giveAmt;
    String giveAmt2;
    String symbol;
    String text;
    String title;
    /**
     * The paired fields giveAmt/giveAmt2 and title/title2 are independent strings, and nothing
     * links the second of a pair to the first.
     */
    String title2;

    public String getGiveAmt() {
        return giveAmt;
    }

    public String getGiveAmt2() {
        return giveAmt2;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setGiveAmt(String giveAmt) {
        this.giveAmt = giveAmt;
    }

    public void setGiveAmt2(String giveAmt2) {
        this.giveAmt2 = giveAmt2;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }
}
