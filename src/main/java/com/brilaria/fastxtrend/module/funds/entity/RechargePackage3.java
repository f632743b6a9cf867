/*
 * Serializable recharge package with start, give and extra-bonus amounts, a card type, start and
 * end dates, expiry and remaining time, and merchant keys. Every setter shown returns this, so
 * values can be chained, e.g. new RechargePackage3().setAmount(a).setCardType(2).setRemainTime(0).
 * The boxed Integer and Long fields can be null, while the int and long fields read 0 when unset.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class RechargePackage3 implements Serializable {
    /**
     * These constants are boxed Integer to match the Integer type field. Compare them with equals
     * rather than ==, because a deserialized Integer need not be the same instance.
     */
    public static final Integer TYPE_ONE = 1;//普通充值
    public static final Integer TYPE_TWO = 2;//可赠充值
    private String amount; // 套餐内容：名称+金额
    /**
     * A primitive int holding the codes in the note, and it reads 0 when unset.
     */
    private int cardType;// 1普通， 2-赠送， 4-挂靠
    private String endDate; // 专循环定时任务计算的失效时间（date）
    private String eqPrice;
    /**
     * Boxed Long, so getExpirationTime() returns null until set, and unboxing that null into a
     * long throws NullPointerException.
     */
    private Long expirationTime; // 失效时限（时长戳）
    private String giveAmount; // 赠送金额
    private String packageId; // 可不传
    private String rechargeKey;   // 回调商户用
    private String sourceKey; // 商户方套餐id
    private String startAmount; // 普通金额
    private String startDate; // 专循环定时客户的生效时间（date）
    /**
     * Boxed like expirationTime, so getType() may return null and needs a null check before it is
     * compared with TYPE_ONE or TYPE_TWO.
     */
    private Integer type;  // 商家判断用
    private String extraBonus; // shown added to giveAmount
    /**
     * A primitive long, so "no timer" and "never set" both read 0.
     */
    private long remainTime; // milliseconds left on a timed package; 0 when none

    public String getExtraBonus() {
        return extraBonus;
    }

    public long getRemainTime() {
        return remainTime;
    }

    /**
     * Returns this like the other setters, so it can sit anywhere in a setter chain.
     */
    public RechargePackage3 setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public int getCardType() {
        return cardType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEqPrice() {
        return eqPrice;
    }

    public Long getExpirationTime() {
        return expirationTime;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getRechargeKey() {
        return rechargeKey;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getStartAmount() {
        return startAmount;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getType() {
        return type;
    }

    public RechargePackage3 setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public RechargePackage3 setCardType(int cardType) {
        this.cardType = cardType;
        return this;
    }

    public RechargePackage3 setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public RechargePackage3 setEqPrice(String eqPrice) {
        this.eqPrice = eqPrice;
        return this;
    }

    public RechargePackage3 setExpirationTime(Long expirationTime) {
        this.expirationTime = expirationTime;
        return this;
    }

    public RechargePackage3 setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
        return this;
    }

    public RechargePackage3 setPackageId(String packageId) {
        this.packageId = packageId;
        return this;
    }

    public RechargePackage3 setRechargeKey(String rechargeKey) {
        this.rechargeKey = rechargeKey;
        return this;
    }

    public RechargePackage3 setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
        return this;
    }

    public RechargePackage3 setStartAmount(String startAmount) {
        this.startAmount = startAmount;
        return this;
    }

    public RechargePackage3 setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public RechargePackage3 setType(Integer type) {
        this.type = type;
        return this;
    }
}
