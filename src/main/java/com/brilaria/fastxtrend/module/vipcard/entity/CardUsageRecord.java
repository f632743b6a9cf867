/*
 * Holds one usage entry of the kind that CardOrder lists: an amount, a display amount and a profit
 * as Strings, a status code and two long times. The setters return void, and the primitive fields
 * read 0 until set.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;

public class CardUsageRecord implements Serializable {
    String amount;
    String amountStr;
    String profit;
    int status;
    long useDate;
    long useDateTime;

    public String getAmount() {
        return amount;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public String getProfit() {
        return profit;
    }

    public int getStatus() {
        return status;
    }

    public long getUseDate() {
        return useDate;
    }

    public long getUseDateTime() {
        return useDateTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUseDate(long useDate) {
        this.useDate = useDate;
    }

    public void setUseDateTime(long useDateTime) {
        this.useDateTime = useDateTime;
    }

    /**
     * status defaults to 0, which equals STATUS_CODE_0, so an unset record reads the same as one
     * with that code. UserCardRecord declares the same five codes separately.
     */
    public static final int STATUS_CODE_0 = 0;
    public static final int STATUS_CODE_1 = 1;
    public static final int STATUS_CODE_2 = 2;
    public static final int STATUS_CODE_3 = 3;
    public static final int STATUS_CODE_4 = 4;

}
