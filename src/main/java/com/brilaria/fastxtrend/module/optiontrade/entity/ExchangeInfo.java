/*
 * Bundles an amount with its symbol and currency, a button label, two display rows, a long time
 * value and a list of RatioInfo tiers. The fields are package-private, so classes in this package
 * can read and write them without the accessors. All setters return void.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class ExchangeInfo implements Serializable {
    String amount;
    String symbol;
    String currency;
    String button;
    String row1;
    String row2;
    /**
     * A long, so it reads 0 when never set.
     */
    long times;
    /**
     * Null until set. The getter returns this same list instance, so edits made through it affect
     * this object.
     */
    List<RatioInfo> list;

    public String getAmount() {
        return amount;
    }

    public String getButton() {
        return button;
    }

    public String getCurrency() {
        return currency;
    }

    public List<RatioInfo> getList() {
        return list;
    }

    public String getRow1() {
        return row1;
    }

    public String getRow2() {
        return row2;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTimes() {
        return times;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setList(List<RatioInfo> list) {
        this.list = list;
    }

    public void setRow1(String row1) {
        this.row1 = row1;
    }

    public void setRow2(String row2) {
        this.row2 = row2;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
