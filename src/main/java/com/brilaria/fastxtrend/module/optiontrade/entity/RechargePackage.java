/*
 * Serializable recharge package: package id, amount, ratio, recharge amount, pay type, symbol and
 * credit, all kept as Strings, plus a long expiry time. Setters return void and the fields are
 * package-private.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class RechargePackage implements Serializable{
    /**
     * Every value here is text, so callers must parse before doing arithmetic; the class does not
     * relate ratio to the amounts.
     */
    String packageId,amount,ratio,rechargeAmount,payType,symbol,credit;
    /**
     * The only numeric field; it starts at 0 and is stored exactly as given to setExpireTime.
     */
    long expireTime;

    public String getAmount() {
        return amount;
    }

    public String getCredit() {
        return credit;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPayType() {
        return payType;
    }

    public String getRatio() {
        return ratio;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
