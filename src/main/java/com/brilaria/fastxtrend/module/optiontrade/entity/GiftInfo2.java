/*
 * Serializable gift package data: title, subtitle and symbol text, String amounts and ids, claim
 * and percent values, a gift message, two long expiry times and an int show flag. Every setter
 * returns this, so a gift can be filled in one chain. Monetary and percent values are kept as
 * Strings, so any arithmetic has to happen in the caller after parsing.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class GiftInfo2 implements Serializable {
    /**
     * Static and not final. show starts at 0, so a new GiftInfo2 differs from DEFAULT_SHOW until
     * setShow(1) is called.
     */
    public static int DEFAULT_SHOW = 1;
    private String title, subtitle, symbol;

    private String giveAmount, packageId, payAmt, claim, percent, giftMsg;

    /**
     * Both times start at 0; the class neither checks nor compares them, and it stores whatever
     * values the setters receive.
     */
    private long payExpireTime, expireTime;

    private int show;

    public String getClaim() {
        return claim;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getGiftMsg() {
        return giftMsg;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public long getPayExpireTime() {
        return payExpireTime;
    }

    public String getPercent() {
        return percent;
    }

    public int getShow() {
        return show;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTitle() {
        return title;
    }

    public GiftInfo2 setClaim(String claim) {
        this.claim = claim;
        return this;
    }

    public GiftInfo2 setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public GiftInfo2 setGiftMsg(String giftMsg) {
        this.giftMsg = giftMsg;
        return this;
    }

    public GiftInfo2 setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
        return this;
    }

    public GiftInfo2 setPackageId(String packageId) {
        this.packageId = packageId;
        return this;
    }

    public GiftInfo2 setPayAmt(String payAmt) {
        this.payAmt = payAmt;
        return this;
    }

    public GiftInfo2 setPayExpireTime(long payExpireTime) {
        this.payExpireTime = payExpireTime;
        return this;
    }

    public GiftInfo2 setPercent(String percent) {
        this.percent = percent;
        return this;
    }

    public GiftInfo2 setShow(int show) {
        this.show = show;
        return this;
    }

    public GiftInfo2 setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public GiftInfo2 setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public GiftInfo2 setTitle(String title) {
        this.title = title;
        return this;
    }


}
