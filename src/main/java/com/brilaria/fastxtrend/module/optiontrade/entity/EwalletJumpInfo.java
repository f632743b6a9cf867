/*
 * Holds the parameters for one e-wallet jump: a status, a cash-in source, a protocol string, a
 * jump type, a load flag and an Android Handler.Callback. Most setters return this so calls can be
 * chained, but setProtocol returns void and so ends a chain.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import android.os.Handler;

import java.io.Serializable;

public class EwalletJumpInfo implements Serializable {

    public static final int JUMP_TYPE_ONE = 1;
    public static final int JUMP_TYPE_TWO = 1;
    public static final int JUMP_TYPE_THREE = 2;
    public static final int JUMP_TYPE_FOUR = 3;
    public static final int JUMP_TYPE_FIVE = 4;
    public static final int JUMP_TYPE_SIX = 5;
    /**
     * Boxed Integer, so it is null until setEwalletStatus is called, and unboxing it into an int
     * before then throws NullPointerException.
     */
    private Integer getEwalletStatus;
    private String cashInSource;
    private String protocol;
    /**
     * Starts at 0, which none of the JUMP_TYPE constants (1 to 5) equals.
     */
    private int jumpType;
    private Handler.Callback nGetEwalletCallBack;
    private boolean isLoadData;

    public String getCashInSource() {
        return cashInSource;
    }

    public Integer getEwalletStatus() {
        return getEwalletStatus;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getProtocol() {
        return protocol;
    }

    public Handler.Callback getEwalletCallBack() {
        return nGetEwalletCallBack;
    }

    public boolean isLoadData() {
        return isLoadData;
    }

    public EwalletJumpInfo setCashInSource(String cashInSource) {
        this.cashInSource = cashInSource;
        return this;
    }

    public EwalletJumpInfo setEwalletStatus(Integer ewalletStatus) {
        this.getEwalletStatus = ewalletStatus;
        return this;
    }

    public EwalletJumpInfo setJumpType(int jumpType) {
        this.jumpType = jumpType;
        return this;
    }

    public EwalletJumpInfo setLoadData(boolean loadData) {
        isLoadData = loadData;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a setter chain.
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public EwalletJumpInfo setEwalletCallBack(Handler.Callback ewalletCallBack) {
        this.nGetEwalletCallBack = ewalletCallBack;
        return this;
    }
}
