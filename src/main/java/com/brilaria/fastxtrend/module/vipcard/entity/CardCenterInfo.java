/*
 * Holds a card-center payload in three nested levels: CardCenterInfo carries page-wide values and
 * a list of CardGroup, and each CardGroup carries a list of CardItem. CardGroup and CardItem are
 * inner classes, not static ones, so each instance keeps a reference to its enclosing instance and
 * must be created in the form outer.new CardGroup(). Serializing one of them also serializes the
 * objects that enclose it. Most setters return this for chaining, but setCalendarRed returns void.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;
import java.util.List;

public class CardCenterInfo implements Serializable {
    /**
     * An int, so it reads 0 when never set, unlike the Boolean and String fields beside it, which
     * read null.
     */
    private int calendarRed;
    private String cardType;
    private List<CardGroup> models;
    /**
     * Boolean, so unboxing it to boolean while it is still null throws NullPointerException.
     */
    private Boolean showTab;
    private String symbol;
    private String unRed;


    public int getCalendarRed() {
        return calendarRed;
    }

    public String getCardType() {
        return cardType;
    }

    public List<CardGroup> getModels() {
        return models;
    }

    public Boolean getShowTab() {
        return showTab;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getUnRed() {
        return unRed;
    }

    public void setCalendarRed(int calendarRed) {
        this.calendarRed = calendarRed;
    }

    public CardCenterInfo setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public CardCenterInfo setModels(List<CardGroup> models) {
        this.models = models;
        return this;
    }

    public CardCenterInfo setShowTab(Boolean showTab) {
        this.showTab = showTab;
        return this;
    }

    public CardCenterInfo setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public CardCenterInfo setUnRed(String unRed) {
        this.unRed = unRed;
        return this;
    }

    /**
     * Inner class, so a new CardGroup needs an existing CardCenterInfo, as in info.new
     * CardGroup().
     */
    public class CardGroup implements Serializable {
        private String amount;
        /**
         * Integer and null until set, so compare it with BUY_STATUS_ONE only after a null check,
         * because unboxing null throws.
         */
        private Integer buyStatus;
        private List<CardItem> cardModels;
        private String cardType;

        public String getAmount() {
            return amount;
        }

        public Integer getBuyStatus() {
            return buyStatus;
        }

        public List<CardItem> getCardModels() {
            return cardModels;
        }

        public String getCardType() {
            return cardType;
        }

        public CardGroup setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public CardGroup setBuyStatus(Integer buyStatus) {
            this.buyStatus = buyStatus;
            return this;
        }

        public CardGroup setCardModels(List<CardItem> cardModels) {
            this.cardModels = cardModels;
            return this;
        }

        public CardGroup setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        /**
         * Allowed in an inner class because it is a compile-time constant, and it is read as
         * CardGroup.BUY_STATUS_ONE.
         */
        public static final int BUY_STATUS_ONE = 1;

        /**
         * Nested two levels deep and not static, so each CardItem refers to its CardGroup, which
         * in turn refers to its CardCenterInfo.
         */
        public class CardItem implements Serializable {
            private String amountStr;
            private Long cardId;
            private String profit;
            private Integer status;
            private Long useDateTime;

            /**
             * Starts false. VIEW_FLAG_ONE and VIEW_FLAG_ZERO are int codes while this field is a
             * boolean, so they are not stored here directly.
             */
            private boolean isViewSpacing = false;

            public String getAmountStr() {
                return amountStr;
            }

            public Long getCardId() {
                return cardId;
            }

            public String getProfit() {
                return profit;
            }

            public Integer getStatus() {
                return status;
            }

            public Long getUseDateTime() {
                return useDateTime;
            }

            public boolean getViewSpacing() {
                return isViewSpacing;
            }

            public CardItem setAmountStr(String amountStr) {
                this.amountStr = amountStr;
                return this;
            }

            public CardItem setCardId(Long cardId) {
                this.cardId = cardId;
                return this;
            }

            public CardItem setProfit(String profit) {
                this.profit = profit;
                return this;
            }

            public CardItem setStatus(Integer status) {
                this.status = status;
                return this;
            }

            public CardItem setUseDateTime(Long useDateTime) {
                this.useDateTime = useDateTime;
                return this;
            }

            public CardItem setViewSpacing(boolean viewSpacing) {
                isViewSpacing = viewSpacing;
                return this;
            }

            public static final int VIEW_FLAG_ONE = 1;
            public static final int VIEW_FLAG_ZERO = 0;

        }
    }

    /**
     * Belongs to CardCenterInfo itself, not to the nested classes, and is read as
     * CardCenterInfo.RED_FLAG_ONE.
     */
    public static final int RED_FLAG_ONE = 1;

}
