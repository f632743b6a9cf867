/*
 * Holds one recharge order as a Serializable bean. It carries the order's id and order number, a
 * status with its description and failure reason, amounts and a currency symbol, and the payment
 * method and group. It also carries a bank card, package id, recharge source, activity and
 * recharge types, and timing values. Some setters return this so calls can be chained, while the
 * rest return void.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

/**
 * 充值订单
 */
public class RechargeOrder implements Serializable {
    public static final int TYPE_SPECIAL = 99;

    /**
     * These codes are Strings, so compare them with equals; == on two equal strings from different
     * sources may be false.
     */
    public static final String CODE_ONE = "1";

    public static final String CODE_TWO = "2";

    public static final String CODE_THREE = "3";

    public static final String CODE_TEN = "10";

    public static final String CODE_ELEVEN = "11";

    /**
     * status and statusDesc are set separately, so nothing here keeps the description in line with
     * the code.
     */
    private String status;
    /**
     * This is primitive, so an unset id reads 0.
     */
    private long id;
    private String groupName;
    private String methodName;
    private int activityType;
    private String orderNum;
    private String packageId;
    /**
     * createTime and countdownTime are longs, while expireTime is a String; the class keeps them
     * as given and converts none of them.
     */
    private long createTime;
    private int rechargeType;
    private String symbol;
    /**
     * The amounts are Strings, so any sum or comparison needs parsing first.
     */
    private String amount;
    private String amountRemark;
    private String bankCard;
    private String tipContent;
    private String rechargeSource;
    private String sendAmount;

    private String expireTime;

    private long countdownTime;

    private String statusDesc;

    private String failReason;

    private String sourceKeyDesc;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns this, as do setMethodName, setOrderNum, setRechargeType, setSourceKeyDesc,
     * setTipContent and setBankCard, so an order can be filled as new
     * RechargeOrder().setOrderNum(num).setRechargeType(1).setBankCard(card); the remaining setters
     * return void and end a chain.
     */
    public RechargeOrder setExpireTime(String expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public RechargeOrder setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public RechargeOrder setOrderNum(String orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setRechargeSource(String rechargeSource) {
        this.rechargeSource = rechargeSource;
    }

    public RechargeOrder setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
        return this;
    }

    public void setSendAmount(String sendAmount) {
        this.sendAmount = sendAmount;
    }

    public RechargeOrder setSourceKeyDesc(String sourceKeyDesc) {
        this.sourceKeyDesc = sourceKeyDesc;
        return this;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public RechargeOrder setTipContent(String tipContent) {
        this.tipContent = tipContent;
        return this;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountRemark() {
        return amountRemark;
    }

    public String getBankCard() {
        return bankCard;
    }

    /**
     * Returns 0 until setCountdownTime is called.
     */
    public long getCountdownTime() {
        return countdownTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getId() {
        return id;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getRechargeSource() {
        return rechargeSource;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public String getSendAmount() {
        return sendAmount;
    }

    public String getSourceKeyDesc() {
        return sourceKeyDesc;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTipContent() {
        return tipContent;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountRemark(String amountRemark) {
        this.amountRemark = amountRemark;
    }

    /**
     * Returns this for chaining, unlike the void setAmount and setAmountRemark just above.
     */
    public RechargeOrder setBankCard(String bankCard) {
        this.bankCard = bankCard;
        return this;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }
}
