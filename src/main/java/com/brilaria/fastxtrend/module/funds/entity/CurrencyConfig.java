/*
 * Holds one currency's code, name and symbol together with its lists of RechargePackage2 and
 * RechargePayMethod entries. It has the same five fields as CurrencyDetail but no shared
 * supertype, so moving data between the two means copying each field by hand.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class CurrencyConfig implements Serializable {
    /**
     * Two int codes, 1 and 2. No field of this class is compared with them here, so their effect
     * depends on the callers that use them.
     */
    public static final int CONFIG_KIND_1 = 1;
    public static final int CONFIG_KIND_2 = 2;

    private String currency;
    private String currencyName;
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
