/*
 * Payload of a task-list response: the total reward as text plus the tasks. InviteFriendsFragment
 * casts response data to this type, shows the tasks and puts the total in its title.
 */
package com.brilaria.fastxtrend.module.invitefriends.entity;

import java.io.Serializable;
import java.util.List;

public class TaskListResult implements Serializable {
    String totalAmount;
    List<InviteTask> taskList;

    public List<InviteTask> getTaskList() {
        return taskList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTaskList(List<InviteTask> taskList) {
        this.taskList = taskList;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
