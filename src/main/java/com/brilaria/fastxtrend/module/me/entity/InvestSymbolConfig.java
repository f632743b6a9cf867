/*
 * Holds one investment symbol setting as four string properties, each passed through its getter
 * and setter unchanged and without validation. investAmount is kept as text, so any caller needing
 * a number must parse it and handle null or malformed values itself.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class InvestSymbolConfig implements Serializable {
    private String currency;
    private String hotSymbols;
    private String investAmount;
    private String symbol;

    public String getCurrency() {
        return this.currency;
    }

    public String getHotSymbols() {
        return this.hotSymbols;
    }

    public String getInvestAmount() {
        return this.investAmount;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHotSymbols(String hotSymbols) {
        this.hotSymbols = hotSymbols;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
