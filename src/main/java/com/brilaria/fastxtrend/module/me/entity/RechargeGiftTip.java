/*
 * Holds the text rows and amounts behind a recharge gift tip, with two resolvers that choose
 * between a guide value and a plain recharge value. getEffectiveAmount and
 * getEffectiveRechargeSource each prefer the guide field when StringUtils.isEmpty reports it as
 * not empty, and otherwise fall back to the recharge field. Callers should therefore read amounts
 * and sources through these two methods rather than through the raw getters.
 */
package com.brilaria.fastxtrend.module.me.entity;

import com.brilaria.fastxtrend.tools.StringUtils;

import java.io.Serializable;

public class RechargeGiftTip implements Serializable {
    /**
     * There are six display rows, each set and read on its own; nothing here checks that any of
     * them is filled.
     */
    String row1;
    String row2;
    String row3;
    String row4;
    String row5;
    String row6;
    String buySource;
    String rechargeAmount;
    String rechargeSource;
    String guideAmount;
    String guideRechargeSource;
    String packageId;
    String launchAmount;
    String giveAmount;

    /**
     * For example, guideAmount "50" with rechargeAmount "100" returns "50"; an empty guideAmount
     * returns "100", and if both are empty, rechargeAmount is returned as it is.
     */
    public String getEffectiveAmount() {
        if (!StringUtils.isEmpty(guideAmount)) {
            return guideAmount;
        }
        return rechargeAmount;
    }

    /**
     * The test is written the other way round from getEffectiveAmount but gives the same
     * preference: a non-empty guideRechargeSource wins, otherwise rechargeSource is returned.
     */
    public String getEffectiveRechargeSource() {
        if (StringUtils.isEmpty(guideRechargeSource)){
            return rechargeSource;
        }
        return guideRechargeSource;
    }

    public void setRow5(String row5) {
        this.row5 = row5;
    }

    public void setRow6(String row6) {
        this.row6 = row6;
    }

    public String getBuySource() {
        return buySource;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public String getLaunchAmount() {
        return launchAmount;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeSource() {
        return rechargeSource;
    }

    public String getRow1() {
        return row1;
    }

    public String getRow2() {
        return row2;
    }

    public String getRow3() {
        return row3;
    }

    public String getRow4() {
        return row4;
    }

    public String getRow5() {
        return row5;
    }

    public String getRow6() {
        return row6;
    }

    public void setBuySource(String buySource) {
        this.buySource = buySource;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public void setGuideAmount(String guideAmount) {
        this.guideAmount = guideAmount;
    }

    public void setGuideRechargeSource(String guideRechargeSource) {
        this.guideRechargeSource = guideRechargeSource;
    }

    public void setLaunchAmount(String launchAmount) {
        this.launchAmount = launchAmount;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeSource(String rechargeSource) {
        this.rechargeSource = rechargeSource;
    }

    public void setRow1(String row1) {
        this.row1 = row1;
    }

    public void setRow2(String row2) {
        this.row2 = row2;
    }

    public void setRow3(String row3) {
        this.row3 = row3;
    }

    public void setRow4(String row4) {
        this.row4 = row4;
    }

    private String couponId;

    public String getCouponId() {
        return couponId;
    }
}
