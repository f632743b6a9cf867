/*
 * Holds the content of a recharge gift popup: an amount, a gift amount, a package id, title and
 * body text, and a remaining time. All values are stored exactly as set, and the amounts stay
 * text.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class RechargeGift implements Serializable {
    /**
     * 充值金额
     */
    private String amount;
    /**
     * 赠送金额
     */
    private String giveAmount;
    /**
     * 充值方式
     */
    private String packageId;
    /**
     * 弹层内容
     */
    private String text;
    /**
     * 剩余秒数
     */
    private long time;
    /**
     * 弹窗标题
     */
    private String title;

    public String getAmount() {
        return amount;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getText() {
        return text;
    }

    /**
     * This class never changes the value after setTime; a default instance reads 0.
     */
    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
