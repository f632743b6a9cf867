/*
 * Carries the values for a card dialog: display strings, type codes, a show status and a source
 * key. setShowType and setTradeReward return this while every other setter returns void, so only
 * those two can be chained.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;

public class CardDialogInfo implements Serializable {
    /**
     * Defaults to 0, which equals SHOW_TYPE_NONE.
     */
    private int showType;
    String amount;
    String btnPoint;
    int cardType;
    String content;
    String eqPrice;
    /**
     * Private, unlike most fields here, and read through getTradeReward.
     */
    private boolean isTradeReward;
    int payViewType;
    String rechargeKey;
    String showPoint;
    boolean showStatus;

    String sourceKey;//来源页面

    public String getAmount() {
        return amount;
    }

    public String getBtnPoint() {
        return btnPoint;
    }

    public int getCardType() {
        return cardType;
    }

    public String getContent() {
        return content;
    }

    public String getEqPrice() {
        return eqPrice;
    }

    public int getPayViewType() {
        return payViewType;
    }

    public String getRechargeKey() {
        return rechargeKey;
    }

    public String getShowPoint() {
        return showPoint;
    }

    public int getShowType() {
        return showType;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public boolean getShowStatus() {
        return showStatus;
    }

    public boolean getTradeReward() {
        return isTradeReward;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBtnPoint(String btnPoint) {
        this.btnPoint = btnPoint;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEqPrice(String eqPrice) {
        this.eqPrice = eqPrice;
    }

    public void setPayViewType(int payViewType) {
        this.payViewType = payViewType;
    }

    public void setRechargeKey(String rechargeKey) {
        this.rechargeKey = rechargeKey;
    }

    public void setShowPoint(String showPoint) {
        this.showPoint = showPoint;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * SHOW_TYPE_DEFAULT and SHOW_TYPE_ONE are both 1, so a switch over showType cannot list both
     * as separate cases, and a check for either one matches the same value.
     */
    public static final int SHOW_TYPE_NONE = 0;
    public static final int SHOW_TYPE_DEFAULT = 1;
    public static final int SHOW_TYPE_ONE = 1;
    public static final int SHOW_TYPE_TWO = 2;

    public CardDialogInfo setShowType(int showType) {
        this.showType = showType;
        return this;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public CardDialogInfo setTradeReward(boolean tradeReward) {
        isTradeReward = tradeReward;
        return this;
    }
}
