/*
 * Summarizes a user's card state: counts and flag codes as Integers, a showTab Boolean, an
 * unreturned amount as a String, and a list of CardTypeItem entries that each pair a card type
 * with a status. Every setter in this file returns this. Because every field is boxed, each one
 * stays null until set rather than reading 0.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;
import java.util.List;

public class CardOverview implements Serializable {
    private Integer buyCount;
    private Integer cardCalendar;
    private List<CardTypeItem> cardTypeList;
    private Integer emailEntry;
    private Integer payViewType;
    private Boolean showTab;
    private String unReturnedAmount;

    public Integer getBuyCount() {
        return buyCount;
    }

    public Integer getCardCalendar() {
        return cardCalendar;
    }

    public List<CardTypeItem> getCardTypeList() {
        return cardTypeList;
    }

    public Integer getEmailEntry() {
        return emailEntry;
    }

    public Integer getPayViewType() {
        return payViewType;
    }

    public Boolean getShowTab() {
        return showTab;
    }

    public String getUnReturnedAmount() {
        return unReturnedAmount;
    }

    public CardOverview setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
        return this;
    }

    public CardOverview setCardCalendar(Integer cardCalendar) {
        this.cardCalendar = cardCalendar;
        return this;
    }

    public CardOverview setCardTypeList(List<CardTypeItem> cardTypeList) {
        this.cardTypeList = cardTypeList;
        return this;
    }

    public CardOverview setEmailEntry(Integer emailEntry) {
        this.emailEntry = emailEntry;
        return this;
    }

    public CardOverview setPayViewType(Integer payViewType) {
        this.payViewType = payViewType;
        return this;
    }

    public CardOverview setShowTab(Boolean showTab) {
        this.showTab = showTab;
        return this;
    }

    public CardOverview setUnReturnedAmount(String unReturnedAmount) {
        this.unReturnedAmount = unReturnedAmount;
        return this;
    }

    /**
     * ENABLED and DEFAULT_ENABLED are the same boxed Integer 1, while DISABLED is a primitive int
     * 0. Comparing a null Integer field with DISABLED unboxes the field and throws
     * NullPointerException, so check for null first or use ENABLED.equals(field).
     */
    public static final Integer ENABLED = 1;
    public static final Integer DEFAULT_ENABLED = ENABLED;
    public static final int DISABLED = 0;

    /**
     * Static nested class, so unlike the nested classes in CardCenterInfo it needs no enclosing
     * instance.
     */
    public static final class CardTypeItem implements Serializable {
        private Integer cardType;
        private Integer status;

        public Integer getCardType() {
            return cardType;
        }

        public Integer getStatus() {
            return status;
        }

        public CardTypeItem setCardType(Integer cardType) {
            this.cardType = cardType;
            return this;
        }

        public CardTypeItem setStatus(Integer status) {
            this.status = status;
            return this;
        }

        /**
         * Adds CARD_TYPE_12, which the card-type constants in CardConfig and CardOrder do not
         * declare.
         */
        public static final int CARD_TYPE_1 = 1;
        public static final int CARD_TYPE_2 = 2;
        public static final int CARD_TYPE_11 = 11;
        public static final int CARD_TYPE_12 = 12;

        /**
         * Codes for the status field. Only 0 to 2 are named here, while CardOrder names 0 to 4.
         */
        public static final int STATUS_ZERO = 0;
        public static final int STATUS_ONE = 1;
        public static final int STATUS_TWO = 2;
    }
}
