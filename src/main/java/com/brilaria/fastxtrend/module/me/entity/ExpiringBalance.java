/*
 * Describes one balance entry with an amount that expires, plus description text, a sort value and
 * two protocol strings. Amounts are Strings while expireTime is a long, so number and date
 * handling happen in callers.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class ExpiringBalance implements Serializable {

    //金额
    String amount;

    //具体描述
    String desc;

    //到期金额
    String expireAmount;
    /**
     * Defaults to 0 when never set; nothing here converts or checks it.
     */
    long expireTime;

    //快速持仓协议
    String quickProtocol;
    /**
     * sort is only stored here; any ordering by it is done by callers.
     */
    int sort;

    /**
     * wpProtocol is kept beside quickProtocol, and nothing here links the two.
     */
    String wpProtocol;


    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpireAmount() {
        return expireAmount;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getQuickProtocol() {
        return quickProtocol;
    }

    public int getSort() {
        return sort;
    }

    public String getWpProtocol() {
        return wpProtocol;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpireAmount(String expireAmount) {
        this.expireAmount = expireAmount;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setQuickProtocol(String quickProtocol) {
        this.quickProtocol = quickProtocol;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setWpProtocol(String wpProtocol) {
        this.wpProtocol = wpProtocol;
    }
}
