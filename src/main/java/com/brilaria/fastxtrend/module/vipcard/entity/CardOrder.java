/*
 * Describes one card order: amounts, dates, a type code, a status code and a list of
 * CardUsageRecord entries. Only setGroupName returns this, and every other setter returns void.
 * groupName is the only private field; the rest are package-private.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;
import java.util.List;

public class CardOrder implements Serializable {
    String amount;
    int cardId;
    int cardType;
    long createTime;
    String endDate;
    /**
     * endTime is a long while endDate is a String. The class stores both and does not derive one
     * from the other.
     */
    long endTime;
    String eqPrice;
    private String groupName;
    String returnAmt;
    /**
     * The accessors follow this exact spelling, getStarTime and setStarTime.
     */
    long starTime;
    int status;
    String symbol;

    List<CardUsageRecord> userCardRecordModels;

    public String getAmount() {
        return amount;
    }

    public int getCardId() {
        return cardId;
    }

    public int getCardType() {
        return cardType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEqPrice() {
        return eqPrice;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getReturnAmt() {
        return returnAmt;
    }

    public long getStarTime() {
        return starTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    public List<CardUsageRecord> getUserCardRecordModels() {
        return userCardRecordModels;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEqPrice(String eqPrice) {
        this.eqPrice = eqPrice;
    }

    public CardOrder setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public void setReturnAmt(String returnAmt) {
        this.returnAmt = returnAmt;
    }

    public void setStarTime(long starTime) {
        this.starTime = starTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUserCardRecordModels(List<CardUsageRecord> userCardRecordModels) {
        this.userCardRecordModels = userCardRecordModels;
    }

    /**
     * The same 1, 2 and 11 codes as in CardConfig, declared separately here.
     */
    public static final int CARD_TYPE_1 = 1;
    public static final int CARD_TYPE_2 = 2;
    public static final int CARD_TYPE_11 = 11;

    /**
     * Codes 0 through 4 for the status field. The field reads 0, equal to STATUS_ZERO, when it is
     * never set.
     */
    public static final int STATUS_ZERO = 0;
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
    public static final int STATUS_FOUR = 4;
}
