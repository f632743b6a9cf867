/*
 * Holds a user's trade-related settings as package-private fields with plain getters and setters.
 * Most settings are ints that are 0 until set, and ENABLED_ONE (1) is the only flag value defined
 * here. allTestType, currency and symbol are Strings.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class UserTradeSettings implements Serializable {

    public static final int ENABLED_ONE=1;

    /**
     * allTestType is a String, unlike the int type fields, so compare it with equals rather than
     * against int constants such as ENABLED_ONE.
     */
    String allTestType;

    int createType;

    String currency;

    int isOptimalUser;

    int plShowType;

    int status;

    int stopPLType;

    String symbol;

    /**
     * vipLevel is 0 until set, and nothing here limits its range.
     */
    int vipLevel;


    public String getAllTestType() {
        return allTestType;
    }

    public int getCreateType() {
        return createType;
    }

    public String getCurrency() {
        return currency;
    }

    public int getIsOptimalUser() {
        return isOptimalUser;
    }

    public int getPlShowType() {
        return plShowType;
    }

    public int getStatus() {
        return status;
    }

    public int getStopPLType() {
        return stopPLType;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setAllTestType(String allTestType) {
        this.allTestType = allTestType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsOptimalUser(int isOptimalUser) {
        this.isOptimalUser = isOptimalUser;
    }

    public void setPlShowType(int plShowType) {
        this.plShowType = plShowType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStopPLType(int stopPLType) {
        this.stopPLType = stopPLType;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
