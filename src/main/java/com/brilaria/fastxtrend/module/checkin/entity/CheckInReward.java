/*
 * Describes what a completed check-in or claimed task yielded: task number, symbol, reward text
 * and its type, plus text for the next round and any extra reward. It is serializable, and
 * DailyCheckInFragment casts a successful check-in response to it before handing it to the success
 * screen.
 */
package com.brilaria.fastxtrend.module.checkin.entity;

import java.io.Serializable;

public class CheckInReward implements Serializable{
    public static int REWARD_TYPE_COUPON = 1; //券
    public static int REWARD_TYPE_CASH = 2; //现金

    //任务编号
    private String taskNo;

    //货币对
    private String symbol;

    //获得的奖励
    private String reward;
    //类型，1-券，2-现金
    private int rewardType;

    //下一轮奖励文案
    private String nextRewardText;

    //额外的奖励
    private String extraReward;

    /**
     * 获取额外奖励
     * @return
     */
    public String getExtraReward() {
        return extraReward;
    }

    /**
     * 下一轮奖励
     * @return
     */
    public String getNextRewardText() {
        return nextRewardText;
    }

    /**
     * 获取奖励
     * @return
     */
    public String getReward() {
        return reward;
    }

    /**
     * 奖励类型
     * @return {@link CheckInReward#REWARD_TYPE_CASH}
     */
    public int getRewardType() {
        return rewardType;
    }

    /**
     * 获取货币对
     *
     * @return
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * 获取任务的编号
     * @return
     */
    public String getTaskNo() {
        return taskNo;
    }

    /**
     * Unlike the other setters this one returns the same instance, so it can open a chain such as
     * new CheckInReward().setExtraReward(x); the chain cannot continue through the void setters.
     */
    public CheckInReward setExtraReward(String extraReward) {
        this.extraReward = extraReward;
        return this;
    }

    public void setNextRewardText(String nextRewardText) {
        this.nextRewardText = nextRewardText;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
}
