/*
 * Holds a rewards amount and a display type, both as text, with setters that return this so they
 * chain, as in new RewardInfo().setRewardsAmount(a).setTypeShow(t).
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class RewardInfo implements Serializable {
    private String rewardsAmount;
    private String typeShow;

    public String getRewardsAmount() {
        return rewardsAmount;
    }

    public String getTypeShow() {
        return typeShow;
    }

    public RewardInfo setRewardsAmount(String rewardsAmount) {
        this.rewardsAmount = rewardsAmount;
        return this;
    }

    public RewardInfo setTypeShow(String typeShow) {
        this.typeShow = typeShow;
        return this;
    }
}
