/*
 * Holds a ranking's date list, today's timestamp and a flag for whether the ranking is today's,
 * all as plain values.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class RankDateInfo implements Serializable {
    private List<Long> dateList;
    private long todayTime;
    private boolean ifTodayRank; //是否为今天的榜单

    public List<Long> getDateList() {
        return dateList;
    }

    public long getTodayTime() {
        return todayTime;
    }

    public boolean isIfTodayRank() {
        return ifTodayRank;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getDateList; the
     * list is null until set.
     */
    public void setDateList(List<Long> dateList) {
        this.dateList = dateList;
    }

    public void setIfTodayRank(boolean ifTodayRank) {
        this.ifTodayRank = ifTodayRank;
    }

    public void setTodayTime(long todayTime) {
        this.todayTime = todayTime;
    }

}
