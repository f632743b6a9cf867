/*
 * Pairs an amount kept as text with a long date value; the amount is never parsed here, so callers
 * must convert it before any arithmetic.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class AmountEntry implements Serializable {
    private String amount;
    private long date;

    public String getAmount() {
        return amount;
    }

    public long getDate() {
        return date;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
