/*
 * Serializable wrapper around one currency rate kept as a String, so no numeric parsing happens
 * here.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class CurrencyRate implements Serializable {
    String currencyRate;

    public String getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }
}
