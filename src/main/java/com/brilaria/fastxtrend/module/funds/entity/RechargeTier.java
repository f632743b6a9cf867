/*
 * Describes one recharge tier: a start and end amount, an amount given, two title texts and an int
 * type. Each setter returns this so calls can chain. For example, new
 * RechargeTier().setStartAmount("100").setEndAmount("500").setType(TIER_TYPE_1) yields one tier
 * with those three values and the rest null. Because the setters are not void, they do not match
 * the usual JavaBeans setter form.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * 充值档位
 */
public class RechargeTier implements Serializable {
    public static final int TIER_TYPE_1 = 1;

    /**
     * The bounds are Strings. Nothing checks that startAmount is below endAmount or that either
     * parses as a number.
     */
    private String endAmount;
    private String giveAmount;
    private String giveTitleText;
    private String rechargeTitleText;
    private String startAmount;
    private int type;

    public String getEndAmount() {
        return endAmount;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public String getGiveTitleText() {
        return giveTitleText;
    }

    public String getRechargeTitleText() {
        return rechargeTitleText;
    }

    public String getStartAmount() {
        return startAmount;
    }

    public int getType() {
        return type;
    }

    public RechargeTier setEndAmount(String endAmount) {
        this.endAmount = endAmount;
        return this;
    }

    public RechargeTier setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
        return this;
    }

    public RechargeTier setGiveTitleText(String giveTitleText) {
        this.giveTitleText = giveTitleText;
        return this;
    }

    public RechargeTier setRechargeTitleText(String rechargeTitleText) {
        this.rechargeTitleText = rechargeTitleText;
        return this;
    }

    public RechargeTier setStartAmount(String startAmount) {
        this.startAmount = startAmount;
        return this;
    }

    public RechargeTier setType(int type) {
        this.type = type;
        return this;
    }
}
