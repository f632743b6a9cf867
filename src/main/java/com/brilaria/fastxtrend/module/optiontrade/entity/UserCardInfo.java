/*
 * Describes a user's card: an id and int type, an amount and eqPrice kept as strings, start, end
 * and creation times as longs, and a list of UserCardRecord entries. The numeric fields read 0
 * when absent. Every setter returns this, so the object can be filled in one chain.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import com.brilaria.fastxtrend.module.vipcard.entity.UserCardRecord;

import java.io.Serializable;
import java.util.List;

public class UserCardInfo implements Serializable {
    private long createTime;
    private long endTime;
    private String eqPrice;
    private String amount;
    private long starTime;
    private int cardType;
    private String  cardId;
    /**
     * Null until set. The getter returns the stored list itself, not a copy.
     */
    private List<UserCardRecord> userCardRecordModels;

    public String getAmount() {
        return amount;
    }

    public String getCardId() {
        return cardId;
    }

    public int getCardType() {
        return cardType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEqPrice() {
        return eqPrice;
    }

    public long getStarTime() {
        return starTime;
    }

    public List<UserCardRecord> getUserCardRecordModels() {
        return userCardRecordModels;
    }

    public UserCardInfo setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public UserCardInfo setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public UserCardInfo setCardType(int cardType) {
        this.cardType = cardType;
        return this;
    }

    public UserCardInfo setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public UserCardInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public UserCardInfo setEqPrice(String eqPrice) {
        this.eqPrice = eqPrice;
        return this;
    }

    public UserCardInfo setStarTime(long starTime) {
        this.starTime = starTime;
        return this;
    }

    public UserCardInfo setUserCardRecordModels(List<UserCardRecord> userCardRecordModels) {
        this.userCardRecordModels = userCardRecordModels;
        return this;
    }
}
