/*
 * Describes a card package with purchase and give amounts, start and end times, a type and a list
 * of CardRecord entries. Every value except the record times is held as a String. Every setter
 * returns this. CardRecord is a static nested class, so records can be built without a
 * CardPackage.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;
import java.util.List;

public class CardPackage implements Serializable {
    /**
     * Type codes are Strings, so compare them with TYPE_ONE.equals(type). Using == compares
     * references and can fail for equal text built at run time. type is null until set and matches
     * none of the codes.
     */
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
    public static final String TYPE_THREE = "3";
    private String buyAmount;
    /**
     * Has the same name as the list in CardConfig but holds CardRecord entries, not CardTask.
     */
    private List<CardRecord> cardRecordConfigModels;
    /**
     * Times here are Strings, while CardRecord keeps times and utcTimes as longs. Nothing in this
     * class converts between them.
     */
    private String endTime;
    private String eqPrice;
    private String giveAmount;
    private String startTime;
    private String type;
    private String unReturnedAmount;


    public String getBuyAmount() {
        return buyAmount;
    }

    public List<CardRecord> getCardRecordConfigModels() {
        return cardRecordConfigModels;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEqPrice() {
        return eqPrice;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public String getUnReturnedAmount() {
        return unReturnedAmount;
    }

    public CardPackage setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
        return this;
    }

    public CardPackage setCardRecordConfigModels(List<CardRecord> cardRecordConfigModels) {
        this.cardRecordConfigModels = cardRecordConfigModels;
        return this;
    }

    public CardPackage setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public CardPackage setEqPrice(String eqPrice) {
        this.eqPrice = eqPrice;
        return this;
    }

    public CardPackage setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
        return this;
    }

    public CardPackage setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public CardPackage setType(String type) {
        this.type = type;
        return this;
    }

    public CardPackage setUnReturnedAmount(String unReturnedAmount) {
        this.unReturnedAmount = unReturnedAmount;
        return this;
    }

    public static class CardRecord implements Serializable {
        private String amount;
        private String dayTime;
        private String id;
        private String status;
        /**
         * times and utcTimes read 0 until set, and the class does not link one to the other.
         */
        private long times;
        private String useDate;
        private long utcTimes;


        public String getAmount() {
            return amount;
        }

        public String getDayTime() {
            return dayTime;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public long getTimes() {
            return times;
        }

        public String getUseDate() {
            return useDate;
        }

        public long getUtcTimes() {
            return utcTimes;
        }

        public CardRecord setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public CardRecord setDayTime(String dayTime) {
            this.dayTime = dayTime;
            return this;
        }

        public CardRecord setId(String id) {
            this.id = id;
            return this;
        }

        public CardRecord setStatus(String status) {
            this.status = status;
            return this;
        }

        public CardRecord setTimes(long times) {
            this.times = times;
            return this;
        }

        public CardRecord setUseDate(String useDate) {
            this.useDate = useDate;
            return this;
        }

        public CardRecord setUtcTimes(long utcTimes) {
            this.utcTimes = utcTimes;
            return this;
        }

        /**
         * String status codes, compared with equals in the same way as the TYPE constants. status
         * is null until set.
         */
        public static final String STATUS_ZERO = "0";
        public static final String STATUS_ONE = "1";
        public static final String STATUS_TWO = "2";


    }
}
