/*
 * Represents one invited friend: unique id, name, avatar link, register and relationship times as
 * text, given and pending reward amounts, a remind-button value, and that friend's own task list.
 * Objects of this type fill InviteFriendsResult's friend list. Apart from the static counter,
 * every field is per-instance and has a plain getter and setter.
 */
package com.brilaria.fastxtrend.module.invitefriends.entity;

import java.io.Serializable;
import java.util.List;

public class InvitedFriend implements Serializable {
    /**
     * Static, so one value is shared by every instance, and it is left out of Java serialization.
     */
    public static  int value = 0;
    //好友的唯一id
    String uuid;
    //好友用户名
    String username;
    //被邀请人注册时间
    String registerTime;
    //创建好友关系时间
    String createTime;
    //赠送金额
    String giveAmount;
    //待奖励金额
    String waitAmount;
    //被邀请人头像
    String headUrl;
    //提醒按钮
    int remindBtn;
    /**
     * Per-friend tasks. They use the same InviteTask status codes as the user-level task lists.
     */
    List<InviteTask> taskList;

    public String getCreateTime() {
        return createTime;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    /**
     * A plain int with no codes defined in this class, so callers decide what each value means.
     */
    public int getRemindBtn() {
        return remindBtn;
    }

    public List<InviteTask> getTaskList() {
        return taskList;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWaitAmount() {
        return waitAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setRemindBtn(int remindBtn) {
        this.remindBtn = remindBtn;
    }

    public void setTaskList(List<InviteTask> taskList) {
        this.taskList = taskList;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWaitAmount(String waitAmount) {
        this.waitAmount = waitAmount;
    }
}
