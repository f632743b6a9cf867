/*
 * Stores a start and end time pair as two longs, with a toString that prints both values.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;

public class OpenImCustomWork implements Serializable {

    /**
     * Both times are primitive longs, so unset values read as 0, and no ordering between start and
     * end is enforced here.
     */
    private long startTime;
    private long endTime;

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "OpenImCustomWorkObj{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }

}
