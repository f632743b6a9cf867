/*
 * Gathers the deposit settings for one currency: its code, name and symbol, the minimum, maximum
 * and default amounts, a rate with its rateTime, suggested amounts, the pay method list and two
 * rule lists. Every value is stored and returned unchanged. Nothing checks that minAmount is below
 * maxAmount or that defaultAmount lies between them. Amounts and rate are Strings, so callers must
 * parse them before any arithmetic.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 充值配置
 */
public class RechargeConfig implements Serializable {
    public static final int RECHARGE_MODE_1 = 1;
    private String currency;
    private String currencyName;
    private String defaultAmount;
    private List<GiveRange> firstRechargeRules;
    /**
     * isDefault and isUsePrompt are ints rather than booleans and read 0 when unset, so callers
     * compare them against specific values instead of testing them as true or false.
     */
    private int isDefault;
    private int isUsePrompt;
    private List<RechargePayMethod> list;
    private String maxAmount;
    private String minAmount;
    private String rate;
    /**
     * A long that reads 0 when never set, so a zero value cannot be told apart from one that was
     * left out.
     */
    private long rateTime;
    private List<RecommendAmount> rechargeAmount;
    /**
     * rechargeRules holds AmountRange entries and firstRechargeRules holds GiveRange entries. Both
     * getters return the same list reference that was set.
     */
    private List<AmountRange> rechargeRules;
    private String symbol;

    public void setRechargeRules(List<AmountRange> rechargeRules) {
        this.rechargeRules = rechargeRules;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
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

    public List<GiveRange> getFirstRechargeRules() {
        return firstRechargeRules;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsUsePrompt() {
        return isUsePrompt;
    }

    public List<RechargePayMethod> getList() {
        return list;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getRate() {
        return rate;
    }

    public long getRateTime() {
        return rateTime;
    }

    public List<RecommendAmount> getRechargeAmount() {
        return rechargeAmount;
    }

    public List<AmountRange> getRechargeRules() {
        return rechargeRules;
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

    public void setDefaultAmount(String defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public void setFirstRechargeRules(List<GiveRange> firstRechargeRules) {
        this.firstRechargeRules = firstRechargeRules;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsUsePrompt(int isUsePrompt) {
        this.isUsePrompt = isUsePrompt;
    }

    public void setList(List<RechargePayMethod> list) {
        this.list = list;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRateTime(long rateTime) {
        this.rateTime = rateTime;
    }

    public void setRechargeAmount(List<RecommendAmount> rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    /** Names of the tabs a deposit entry may open (e.g. "rechargeTab"). */
    private String tabs;

    public String getTabs() {
        return tabs;
    }
}
