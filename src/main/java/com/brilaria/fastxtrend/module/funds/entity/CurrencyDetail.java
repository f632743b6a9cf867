/*
 * Bean carrying a currency code, display name and symbol plus two lists, RechargePackage2 packages
 * and RechargePayMethod pay types, stored as given. Serializing it writes both lists, so each list
 * and its elements must be serializable, or ObjectOutputStream throws NotSerializableException.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 充值货币详细
 */
public class CurrencyDetail implements Serializable {
    private String currency;
    private String currencyName;
    /**
     * A null list is kept as null, so callers must check for null before iterating packages or
     * payTypes.
     */
    private List<RechargePackage2> packages;
    private List<RechargePayMethod> payTypes;
    private String symbol;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public List<RechargePackage2> getPackages() {
        return packages;
    }

    public List<RechargePayMethod> getPayTypes() {
        return payTypes;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setPackages(List<RechargePackage2> packages) {
        this.packages = packages;
    }

    public void setPayTypes(List<RechargePayMethod> payTypes) {
        this.payTypes = payTypes;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
