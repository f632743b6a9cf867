/*
 * Serializable state of the compensation tab: a stage and its status, the compensation and
 * recharge amounts as strings, a count, and a currency symbol.
 */
package com.brilaria.fastxtrend.module.lossback.entity;

import java.io.Serializable;

public class LossCompensateTab implements Serializable {

    /**
     * These are codes for stageStatus, meant for comparison with getStageStatus.
     */
    public  static final int STATUS_NONE = 0;
    public  static final int STATUS_READY = 1;
    public  static final int STATUS_ACTIVE = 1;
    public  static final int STATUS_FINISHED = 2;



    /**
     * The amounts are strings, so callers must parse them before doing any arithmetic.
     */
    private String maxCompensateAmt;
    private String minRechargeAmt;
    private String num;
    private int stage;
    /**
     * As an int field it defaults to 0 when unset, which equals STATUS_NONE.
     */
    private int stageStatus;
    private String symbol;

    public String getMaxCompensateAmt() {
        return maxCompensateAmt;
    }

    public String getMinRechargeAmt() {
        return minRechargeAmt;
    }

    public String getNum() {
        return num;
    }

    public int getStage() {
        return stage;
    }

    public int getStageStatus() {
        return stageStatus;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setMaxCompensateAmt(String maxCompensateAmt) {
        this.maxCompensateAmt = maxCompensateAmt;
    }

    public void setMinRechargeAmt(String minRechargeAmt) {
        this.minRechargeAmt = minRechargeAmt;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStageStatus(int stageStatus) {
        this.stageStatus = stageStatus;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
