/*
 * Describes one reward task: its two identifiers, type, status code, dates, reward amounts, and
 * the protocol link that leads to where the task is done. The TASK_STATUS constants give meaning
 * to status. InviteFriendsFragment opens protocol when the status is TASK_STATUS_TODO and claims
 * by taskId when it is TASK_STATUS_TO_CLAIM. Every other status is ignored there.
 */
package com.brilaria.fastxtrend.module.invitefriends.entity;

import java.io.Serializable;

public class InviteTask implements Serializable {

    /**
     * 任务状态
     */
    public static final int TASK_STATUS_TODO = 0;
    /**
     * The codes run from 0 to 4 in this order. Because status is a plain int, any other value is
     * stored as it is and matches none of these constants.
     */
    public static final int TASK_STATUS_TO_CLAIM = 1;
    public static final int TASK_STATUS_DONE = 2;
    public static final int TASK_STATUS_CLAIMED = 3;
    public static final int TASK_STATUS_EXPIRED = 4;
    //任务id
    String id;
    /**
     * 任务类型
     */
    int taskType;
    //过期日期
    String expireDate;
    //完成时间字符串
    String finishDateTime;
    //完成时间
    long finishTime;
    //邀请任务完成 协议
    String protocol;
    //邀请任务奖励描述
    String content;
    //任务状态，见 TASK_STATUS_*
    int status;
    //任务奖励金额
    String taskAmount;
    /**
     * Stored beside taskAmount and giveAmount; all three are text and are never compared or summed
     * in this class.
     */
    String fullAmount;
    //奖励金额
    String giveAmount;

    //奖励任务ID
    String taskId;

    String guestUserId;

    public String getContent() {
        return content;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getFinishDateTime() {
        return finishDateTime;
    }

    /**
     * A numeric time held alongside finishDateTime; nothing in this class keeps the two in step.
     */
    public long getFinishTime() {
        return finishTime;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public String getGuestUserId() {
        return guestUserId;
    }

    public String getId() {
        return id;
    }

    /**
     * May be null. The fragment turns null into an empty string before it matches link kinds
     * against it.
     */
    public String getProtocol() {
        return protocol;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskAmount() {
        return taskAmount;
    }

    /**
     * This value, not id, is the one the fragment sends when it claims a reward.
     */
    public String getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFinishDateTime(String finishDateTime) {
        this.finishDateTime = finishDateTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setFullAmount(String fullAmount) {
        this.fullAmount = fullAmount;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public void setGuestUserId(String guestUserId) {
        this.guestUserId = guestUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskAmount(String taskAmount) {
        this.taskAmount = taskAmount;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
