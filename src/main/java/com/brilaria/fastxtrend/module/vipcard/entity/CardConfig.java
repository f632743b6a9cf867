/*
 * Mutable bean describing one purchasable card: prices and text as Strings, counts, codes and
 * times as primitives, and a list of CardTask entries. Every setter returns void, and the
 * primitive fields read 0 or false until set. All fields other than the constants are
 * package-private, so classes in the same package can read and write them without the accessors.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;
import java.util.List;

public class CardConfig implements Serializable {

    /**
     * Codes for the cardType field. CardOrder and CardOverview.CardTypeItem declare the same 1, 2
     * and 11 values separately, so changing a value here does not change theirs. CARD_TYPE_0
     * exists only in this class.
     */
    public static final int CARD_TYPE_1 = 1;
    public static final int CARD_TYPE_2 = 2;
    public static final int CARD_TYPE_11 = 11;
    public static final int CARD_TYPE_0 = 0;

    String amount;

    int buyCount;

    String buyDesc;

    /**
     * Long times here are stored as raw numbers with no conversion, so they keep the unit in which
     * the caller supplied them.
     */
    long buyNextTime;

    String cardDesc;

    String cardName;

    /**
     * Null until set. The getter returns the stored list object itself, so changes a caller makes
     * to it show up here.
     */
    List<CardTask> cardRecordConfigModels;

    int cardType;

    long endTime;

    String eqPrice;

    String limitCodeDesc;

    int payViewType;

    long startTime;

    String symbol;

    public void setLimitCodeDesc(String limitCodeDesc) {
        this.limitCodeDesc = limitCodeDesc;
    }

    public void setPayViewType(int payViewType) {
        this.payViewType = payViewType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * An ordinary field declared among the setters. It stays false until setBuyStatus is called.
     */
    boolean buyStatus;


    public String getAmount() {
        return amount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public String getBuyDesc() {
        return buyDesc;
    }

    public long getBuyNextTime() {
        return buyNextTime;
    }

    public String getCardDesc() {
        return cardDesc;
    }

    public String getCardName() {
        return cardName;
    }

    public List<CardTask> getCardRecordConfigModels() {
        return cardRecordConfigModels;
    }

    public int getCardType() {
        return cardType;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEqPrice() {
        return eqPrice;
    }

    public String getLimitCodeDesc() {
        return limitCodeDesc;
    }

    public int getPayViewType() {
        return payViewType;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean getBuyStatus() {
        return buyStatus;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setBuyDesc(String buyDesc) {
        this.buyDesc = buyDesc;
    }

    public void setBuyNextTime(long buyNextTime) {
        this.buyNextTime = buyNextTime;
    }

    public void setBuyStatus(boolean buyStatus) {
        this.buyStatus = buyStatus;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardRecordConfigModels(List<CardTask> cardRecordConfigModels) {
        this.cardRecordConfigModels = cardRecordConfigModels;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEqPrice(String eqPrice) {
        this.eqPrice = eqPrice;
    }
}
