/*
 * Holds one task entry of the kind that CardConfig lists: an amount and a task index as Strings,
 * and a day time as a long that reads 0 until set.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;

public class CardTask implements Serializable {
    String amount;
    long dayTime;
    String taskIdx;

    public String getAmount() {
        return amount;
    }

    public long getDayTime() {
        return dayTime;
    }

    public String getTaskIdx() {
        return taskIdx;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void setTaskIdx(String taskIdx) {
        this.taskIdx = taskIdx;
    }
}
