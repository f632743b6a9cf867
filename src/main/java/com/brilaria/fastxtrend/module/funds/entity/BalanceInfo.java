/*
 * Serializable holder for one giftable balance: amount, currency code and symbol, expiry timestamp
 * and id, each behind a plain getter and setter with no checks.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class BalanceInfo implements Serializable {

    /**
     * Kept as a string, so the value keeps its given precision and nothing here parses it.
     */
    private String amount;//可赠金额
    private String currency;//对应货币
    private String currencySymbol;//货币符号
    /**
     * A primitive long, so it reads 0 until set.
     */
    private long expireTime;//过期时间戳（毫秒）
    private long id;//可赠业务id

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getId() {
        return id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(long id) {
        this.id = id;
    }
}
