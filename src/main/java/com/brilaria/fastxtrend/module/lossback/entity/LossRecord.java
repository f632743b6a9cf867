/*
 * Serializable record of one trade for loss compensation: a sequence number, the contract, profit
 * or loss, compensation amount, symbol, hold and close times, and a status code. LossRecordAdapter
 * decides whether to show the compensation from a non-empty closeTime, not from status. It also
 * passes holdTime and closeTime to TimeUtils.formatTime as strings.
 */
package com.brilaria.fastxtrend.module.lossback.entity;

import java.io.Serializable;

public class LossRecord implements Serializable {


    private String closeTime;
    private String compensateAmt;
    private String contract;
    private String holdTime;
    private String profitLoss;
    /**
     * Unset ints default to 0, so a missing seq is displayed as "0".
     */
    private int seq;
    private int status;
    private String symbol;

    public String getCloseTime() {
        return closeTime;
    }

    public String getCompensateAmt() {
        return compensateAmt;
    }

    public String getContract() {
        return contract;
    }

    public String getHoldTime() {
        return holdTime;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public int getSeq() {
        return seq;
    }

    public int getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setCompensateAmt(String compensateAmt) {
        this.compensateAmt = compensateAmt;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setHoldTime(String holdTime) {
        this.holdTime = holdTime;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
