/*
 * Serializable list of compensation records together with counters. It holds num, usedNum and
 * leftNum, plus the stage and stageStatus that LossCompensateTab also carries. Some fields are
 * declared after the accessors that use them; Java allows this, and the order has no effect.
 */
package com.brilaria.fastxtrend.module.lossback.entity;

import java.io.Serializable;
import java.util.List;

public class LossRecordList implements Serializable {

    /**
     * These int counters default to 0 when the response leaves them unset.
     */
    private int leftNum;
    private int num;

    public int getLeftNum() {
        return leftNum;
    }

    public int getNum() {
        return num;
    }

    public List<LossRecord> getRecords() {
        return records;
    }

    public int getStage() {
        return stage;
    }

    public int getStageStatus() {
        return stageStatus;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRecords(List<LossRecord> records) {
        this.records = records;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStageStatus(int stageStatus) {
        this.stageStatus = stageStatus;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    private int stage;
    private int stageStatus;
    private int usedNum;
    private List<LossRecord> records;


}
