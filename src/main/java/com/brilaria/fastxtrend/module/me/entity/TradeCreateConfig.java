/*
 * Trade-creation settings: a chosen create type, pl show type and stop PL type, each paired with a
 * list of allowed int values. Fields pass through the getters and setters unchanged, and nothing
 * here ties a chosen value to its list.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;
import java.util.List;

public class TradeCreateConfig implements Serializable {
    /**
     * These are codes for createType, plShowType and stopPLType. The fields are plain ints, so any
     * other value can be stored, including the unset default 0.
     */
    public static final int CREATE_TYPE_1 = 1;
    public static final int CREATE_TYPE_2 = 2;
    public static final int CREATE_TYPE_3 = 3;
    public static final int PL_SHOW_TYPE_1 = 1;
    public static final int PL_SHOW_TYPE_2 = 2;
    public static final int STOP_PL_TYPE_1 = 1;
    public static final int STOP_PL_TYPE_2 = 2;
    /**
     * The fields are package-private, so same-package code can bypass the setters. The list
     * getters return the stored lists themselves, or null when unset.
     */
    int createType;
    List<Integer> createTypeConfigs;
    List<Integer> plConfigs;
    int plShowType;
    List<Integer> stopPLConfigs;
    int stopPLType;

    public int getCreateType() {
        return this.createType;
    }

    public List<Integer> getCreateTypeConfigs() {
        return this.createTypeConfigs;
    }

    public List<Integer> getPlConfigs() {
        return this.plConfigs;
    }

    public int getPlShowType() {
        return this.plShowType;
    }

    public List<Integer> getStopPLConfigs() {
        return this.stopPLConfigs;
    }

    public int getStopPLType() {
        return this.stopPLType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public void setCreateTypeConfigs(List<Integer> createTypeConfigs) {
        this.createTypeConfigs = createTypeConfigs;
    }

    public void setPlConfigs(List<Integer> plConfigs) {
        this.plConfigs = plConfigs;
    }

    public void setPlShowType(int plShowType) {
        this.plShowType = plShowType;
    }

    public void setStopPLConfigs(List<Integer> stopPLConfigs) {
        this.stopPLConfigs = stopPLConfigs;
    }

    public void setStopPLType(int stopPLType) {
        this.stopPLType = stopPLType;
    }
}
