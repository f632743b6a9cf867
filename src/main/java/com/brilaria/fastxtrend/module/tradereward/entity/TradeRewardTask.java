/*
 * Serializable data holder for one trade reward task. Amounts such as reward, tradeAmt and
 * extraReward are kept as strings and parsed by the code that reads them. status is compared
 * against the STATUS_ constants by the tab adapter.
 */
package com.brilaria.fastxtrend.module.tradereward.entity;

import java.io.Serializable;

public class TradeRewardTask implements Serializable {

    /**
     * These values are the codes stored in status; the adapter checks LOCKED, UNRECEIVED, RECEIVED
     * and CLAIMABLE, and EXPIRED gets no special styling there.
     */
    public static int STATUS_LOCKED = 0;
    public static int STATUS_UNRECEIVED = 1;
    public static int STATUS_RECEIVED = 2;
    public static int STATUS_CLAIMABLE = 3;
    public static int STATUS_EXPIRED = 4;

    // 任务id
    private String taskId;
    //任务编号
    private String taskNo;
    // 交易量条件
    private String condition;
    private String reward;
    /**
     * Kept as a plain int flag.
     */
    private int isDefault;
    //0解锁中  1未领奖  2已领奖  3可领取  4已过期
    private int status;
    //交易量
    private String tradeAmt;
    /**
     * Kept as a plain int count.
     */
    private int receiveNum;

    // 额外奖励
    private String extraReward;


    public String getCondition() {
        return condition;
    }

    public String getExtraReward() {
        return extraReward;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public String getReward() {
        return reward;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * Unlike the other setters, this returns the task so calls can be chained.
     */
    public TradeRewardTask setExtraReward(String extraReward) {
        this.extraReward = extraReward;
        return this;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }
}
