/*
 * Models one check-in task: its id, type, status, the condition to meet, progress and completion
 * text, display order, whether it is preselected, and its reward. Type and status are plain ints
 * compared against the static codes declared here, and DailyCheckInFragment reads them to decide
 * which tabs get a red dot and what a tap on a card does. Counts and amounts such as condition,
 * completeNum, tradeNum and tradeAmount are held as strings, not numbers.
 */
package com.brilaria.fastxtrend.module.checkin.entity;

import java.io.Serializable;

public class CheckInTask implements Serializable{
    //任务类型
    public static int TASK_TYPE_CHECK_IN        = 1;
    /**
     * Codes for taskType: 2 counts trades, 3 sums the traded amount, and 1 above is the plain
     * daily check-in.
     */
    public static int TASK_TYPE_TRADE_NUM       = 2;
    public static int TASK_TYPE_TRADE_AMOUNT    = 3;
    /**
     * Codes saying how condition is read: 1 as a count, 2 as an amount.
     */
    public static int CONDITION_TYPE_NUM        = 1;
    public static int CONDITION_TYPE_AMOUNT     = 2;
    /**
     * Codes for status. In the fragment a check-in task can be acted on only while DOING (3),
     * whereas trade tasks can be acted on only once they reach AWARD (1); exactly these two cases
     * get a red dot.
     */
    public static int STATUS_WAIT               = 0; //未开始
    public static int STATUS_AWARD              = 1; //已达成 可领取
    public static int STATUS_DONE               = 2; //已达成 不可使用
    public static int STATUS_DOING              = 3;  //进行中


    /**
     * Passed to the view model's checkInV3 when the task is checked in or its reward is claimed.
     */
    private String taskId;
    //条件，需要完成的额度|需要完成的次数
    private String condition;
    //任务类型，1-签到任务,2-交易次数任务,3-交易金额任务
    private int taskType;
    //状态，0-未开始，1-已达成，可领取 2-奖励已领取，3-进行中
    private int status;
    //任务完成的描述
    private String completeText;
    //已完成的次数
    private String completeNum;
    //完成的时间
    private String completeTime;
    //排序
    private int sort;
    //是否是默认选中，1-默认选中，0-不是默认选中
    private int isDefault;
    //交易的次数
    private String tradeNum;
    //交易的额度
    private String tradeAmount;
    //奖励内容
    private String reward;
    //奖励类型，1-券，2-现金
    private int rewardType;

    /**
     * 获取已完成的次数
     * @return
     */
    public String getCompleteNum() {
        return completeNum;
    }

    /**
     * 获取当前的完成的文案
     */
    public String getCompleteText() {
        return completeText;
    }

    /**
     *
     * 获取完成的时间
     * @return
     */
    public String getCompleteTime() {
        return completeTime;
    }

    /**
     * 获取条件，需要完成的额度或次数
     * @return
     */
    public String getCondition() {
        return condition;
    }

    /**
     * 是否默认，1-默认，0-不默认
     * @return
     */
    public int getIsDefault() {
        // The fragment treats only the exact value 1 as default; 0 or any other value is ignored.
        return isDefault;
    }

    /**
     * 获取奖励描述
     * @return
     */
    public String getReward() {
        return reward;
    }

    /**
     * 获取奖励对应的类型
     * @return
     */
    public int getRewardType() {
        return rewardType;
    }

    /**
     * 获取排序
     * @return
     */
    public int getSort() {
        return sort;
    }

    /**
     * 获取签到状态
     * @return {@link CheckInTask#STATUS_WAIT}、{@link CheckInTask#STATUS_AWARD}、{@link CheckInTask#STATUS_DONE}
     *             {@link CheckInTask#STATUS_DOING}
     */
    public int getStatus() {
        return status;
    }

    /**
     * 获取任务ID
     * @return
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     * 获取任务类型
     * @return {@link CheckInTask#TASK_TYPE_CHECK_IN}、{@link CheckInTask#TASK_TYPE_TRADE_NUM}、
     *             {@link CheckInTask#TASK_TYPE_TRADE_AMOUNT}
     */
    public int getTaskType() {
        return taskType;
    }

    /**
     * 获取交易钱数
     * @return
     */
    public String getTradeAmount() {
        return tradeAmount;
    }

    /**
     * 获取交易次数
     * @return
     */
    public String getTradeNum() {
        return tradeNum;
    }

    public void setCompleteNum(String completeNum) {
        this.completeNum = completeNum;
    }

    public void setCompleteText(String completeText) {
        this.completeText = completeText;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }
}
