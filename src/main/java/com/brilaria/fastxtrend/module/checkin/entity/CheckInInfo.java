/*
 * Carries one check-in round as a serializable bean: a symbol, start and end time strings, a text
 * for visitors who are not logged in, and the ordered task list. Setters store the references they
 * are given and getters return them unchanged, so the tasks list is shared with whoever set it.
 */
package com.brilaria.fastxtrend.module.checkin.entity;

import java.io.Serializable;
import java.util.List;

public class CheckInInfo implements Serializable{
    String symbol;
    String startTime;
    String endTime;
    /**
     * Shown in place of the start–end period when no user is logged in, as
     * DailyCheckInFragment.handleCheckInInfo does.
     */
    String touristText;
    List<CheckInTask> tasks;

    public String getEndTime() {
        return endTime;
    }

    /**
     * 获取开始时间
     *
     * @return
     */
    public String getStartTime() {
        return startTime;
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
     * 获取任务列表
     * @return
     */
    public List<CheckInTask> getTasks() {
        return tasks;
    }

    public String getTouristText() {
        return touristText;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTasks(List<CheckInTask> tasks) {
        this.tasks = tasks;
    }

    public void setTouristText(String touristText) {
        this.touristText = touristText;
    }
}
