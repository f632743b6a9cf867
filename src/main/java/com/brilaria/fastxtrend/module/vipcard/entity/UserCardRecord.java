/*
 * Holds one record of the kind that CardProfitSummary lists: amount, profit and useDate as
 * Strings, useDateTime as a long, and an int status code. Only setId returns this; the other
 * setters return void.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;

public class UserCardRecord implements Serializable {
    String amount;
    private String id;
    String profit;
    int status;
    /**
     * A String here, while CardUsageRecord keeps useDate as a long, so values cannot be copied
     * between the two types without conversion.
     */
    String useDate;
    long useDateTime;

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getProfit() {
        return profit;
    }

    public int getStatus() {
        return status;
    }

    public String getUseDate() {
        return useDate;
    }

    public long getUseDateTime() {
        return useDateTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public UserCardRecord setId(String id) {
        this.id = id;
        return this;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public void setUseDateTime(long useDateTime) {
        this.useDateTime = useDateTime;
    }

    /**
     * status defaults to 0, which matches STATUS_CODE_0, so an unset status reads as that code.
     */
    public static final int STATUS_CODE_0 = 0;
    public static final int STATUS_CODE_1 = 1;
    public static final int STATUS_CODE_2 = 2;
    public static final int STATUS_CODE_3 = 3;
    public static final int STATUS_CODE_4 = 4;

}
