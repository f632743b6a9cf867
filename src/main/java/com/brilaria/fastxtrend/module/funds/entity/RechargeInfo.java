/*
 * Holds the recharge settings as a Serializable bean: balance, currency code and name, default,
 * minimum and maximum amounts, a symbol and a list of AmountTip entries. Every amount is kept as a
 * String, so callers must parse it before doing arithmetic or comparisons.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class RechargeInfo implements Serializable {
    /**
     * All amount fields are Strings and stay null until set.
     */
    private String balance;
    private String currency;
    private String currencyName;
    private String defaultAmount;
    private String maxAmount;
    private String minAmount;
    private String symbol;
    /**
     * Null until set; the getter returns the stored reference.
     */
    private List<AmountTip> rechargeAmount;

    public String getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getDefaultAmount() {
        return defaultAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public List<AmountTip> getRechargeAmount() {
        return rechargeAmount;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setDefaultAmount(String defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getRechargeAmount.
     */
    public void setRechargeAmount(List<AmountTip> rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
