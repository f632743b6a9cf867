/*
 * Describes one currency option: a code, a name and a symbol as Strings, plus a list of
 * RechargePayMethod entries and a flag read through getMarginPay. Only setMarginPay returns this;
 * the other setters return void.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;

import java.io.Serializable;
import java.util.List;

public class CurrencyConfig implements Serializable {
    String currency;
    String currencyName;
    List<RechargePayMethod> list;
    /**
     * Private and false until set, unlike the package-private fields around it.
     */
    private boolean marginPay;//是否保证金支付
    String symbol;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public List<RechargePayMethod> getList() {
        return list;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean getMarginPay() {
        return marginPay;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setList(List<RechargePayMethod> list) {
        this.list = list;
    }

    public CurrencyConfig setMarginPay(boolean marginPay) {
        this.marginPay = marginPay;
        return this;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
