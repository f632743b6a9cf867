/*
 * Bundles sign-in tasks with running totals: two task lists, allTask and tasks, a total sign-in
 * count, and reward strings for the total and for today. The two lists are independent fields with
 * their own accessors; setting one never changes the other. setAllTask returns void, while the
 * other setters return this.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class SignInTaskInfo implements Serializable {
    private List<SignInTask> allTask;
    //累计签到
    private int totalSignNum;
    //累计奖励
    private String totalReward;
    //今日奖励
    private String todayReward;

    public List<SignInTask> getAllTask() {
        return this.allTask;
    }
    /**
     * Declared between methods, which does not matter in Java; like allTask, it starts null.
     */
    private List<SignInTask> tasks;

    public List<SignInTask> getTasks() {
        return this.tasks;
    }

    public String getTodayReward() {
        return this.todayReward;
    }

    public String getTotalReward() {
        return this.totalReward;
    }

    public int getTotalSignNum() {
        return this.totalSignNum;
    }

    public void setAllTask(List<SignInTask> allTask) {
        this.allTask = allTask;
    }

    public SignInTaskInfo setTasks(List<SignInTask> tasks) {
        this.tasks = tasks;
        return this;
    }

    public SignInTaskInfo setTodayReward(String todayReward) {
        this.todayReward = todayReward;
        return this;
    }

    public SignInTaskInfo setTotalReward(String totalReward) {
        this.totalReward = totalReward;
        return this;
    }

    public SignInTaskInfo setTotalSignNum(int totalSignNum) {
        this.totalSignNum = totalSignNum;
        return this;
    }
}
