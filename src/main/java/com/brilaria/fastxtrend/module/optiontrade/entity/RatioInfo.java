/*
 * One tier in ExchangeInfo's list: a minimum amount, a maximum give amount, a ratio and its
 * display form showRatio, and two display rows. All values are strings, so any arithmetic on
 * minAmount, maxGiveAmount or ratio has to parse them first and fails on null or non-numeric text.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class RatioInfo implements Serializable {
    String minAmount;
    String maxGiveAmount;
    /**
     * ratio and showRatio are set independently. Nothing here derives one from the other, so
     * setting only one leaves them out of step.
     */
    String ratio;
    String row1;
    String row2;
    String showRatio;

    public String getMaxGiveAmount() {
        return maxGiveAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getRatio() {
        return ratio;
    }

    public String getRow1() {
        return row1;
    }

    public String getRow2() {
        return row2;
    }

    public String getShowRatio() {
        return showRatio;
    }

    public void setMaxGiveAmount(String maxGiveAmount) {
        this.maxGiveAmount = maxGiveAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRow1(String row1) {
        this.row1 = row1;
    }

    public void setRow2(String row2) {
        this.row2 = row2;
    }

    public void setShowRatio(String showRatio) {
        this.showRatio = showRatio;
    }
}
