/*
 * Describes one cashout leg: the target card's id, display name and number, the amount as text and
 * an int type code. WithdrawPreview holds a list of these as its split list.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class CashoutCard implements Serializable {
    /**
     * Nothing in this class assigns this constant, so a new instance still starts with cashoutType
     * 0 until setCashoutType is called.
     */
    public static final int DEFAULT_TYPE = 9;
    /**
     * 银行id
     */
    private long cardId;
    /**
     * 卡名称, 比如 ICICI bank 1231;
     */
    private String cardName;
    /**
     * 银行卡
     */
    private String cardNum;
    /**
     * 提现金额
     */
    private String cashoutAmount;
    /**
     * 银行类型,如 IFSC 为9
     */
    private int cashoutType;

    /**
     * cardId is a long here while RechargeRecord.cardId is an int; narrowing from this value needs
     * a cast and can drop high bits.
     */
    public long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCashoutAmount() {
        return cashoutAmount;
    }

    public int getCashoutType() {
        return cashoutType;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCashoutAmount(String cashoutAmount) {
        this.cashoutAmount = cashoutAmount;
    }

    public void setCashoutType(int cashoutType) {
        this.cashoutType = cashoutType;
    }
}
