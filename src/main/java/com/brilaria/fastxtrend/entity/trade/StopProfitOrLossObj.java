/*
 * Stores one take-profit or stop-loss choice as a percent string, a point string and a default
 * flag, and is Serializable.
 */
package com.brilaria.fastxtrend.entity.trade;

import java.io.Serializable;

/**
 * 交易的 止盈止损实体类
 */

public class StopProfitOrLossObj implements Serializable {


    /***
     * 百分比 str
     */
    private String percent;

    /***
     * 点数 str
     */
    private String point;

    /***
     * 是否默认
     */
    private boolean isDefault;


    public String getPercent() {
        return percent;
    }

    /**
     * Parses the stored string on every call, so "12.5" gives 12.5f. Float.parseFloat throws on
     * null or non-numeric text.
     */
    public float getPoint() {
        return Float.parseFloat(point);
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
