/*
 * Holds the data for a recharge tip as a Serializable bean: an int show flag and text values for
 * order number, profit rate, recharge number, a top text and a window text. All values other than
 * the flag are Strings and stay null until set.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class RechargeTipInfo implements Serializable {
    private int tipShow;
    private String orderNum;
    /**
     * Kept as a String, so callers parse it before doing any calculation.
     */
    private String profitRate;
    private String rechargeNum;
    private String topText;
    private String windowText;

    public String getOrderNum() {
        return orderNum;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public String getRechargeNum() {
        return rechargeNum;
    }

    public int getTipShow() {
        return tipShow;
    }

    public String getTopText() {
        return topText;
    }

    public String getWindowText() {
        return windowText;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public void setRechargeNum(String rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public void setTipShow(int tipShow) {
        this.tipShow = tipShow;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public void setWindowText(String windowText) {
        this.windowText = windowText;
    }

    /**
     * tipShow defaults to 0, so it matches this value only after setTipShow(1).
     */
    public static final int TIP_SHOW = 1;
}
