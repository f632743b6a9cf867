/*
 * Describes one fund-flow record: ids, timestamps, descriptive texts, JSON strings, and the
 * changed amount with the resulting balance. Each amount is held both as a double and as a string.
 * The accessors store and return values unchanged, with no parsing or checks.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class FlowDetail  implements Serializable {

    /**
     * Public int codes offered to callers; nothing in this class compares a field against them.
     * The numbering skips 5.
     */
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    public static final int KIND_THREE = 3;

    public static final int KIND_FOUR = 4;

    public static final int KIND_SIX = 6;

    /**
     * The sub-kind codes reuse the values 1 and 2 from the kind codes, so a bare int does not tell
     * which group it came from.
     */
    public static final int SUB_KIND_ONE = 1;

    public static final int SUB_KIND_TWO = 2;
    /**
     * 收支资金明细更新时间
     */
    private String lastUpdateTime;
    /**
     * queryType, type, flowDetailType and popType are plain ints that stay 0 when never set. No
     * constant here is 0.
     */
    private int queryType;

    private long id;
    private String userId;

    /**
     * 时间戳
     */
    private long createTime;

    /**
     * userLocalTime is a string kept apart from the numeric createTime; neither is derived from
     * the other.
     */
    private String userLocalTime;
    /**
     * 状态描述
     */
    private String statusDesc;

    /**
     * 来源描述
     */
    private String sourceKeyDesc;

    private long dataId;
    private int type;

    /**
     * 变更余额
     */
    private double amount;
    /**
     * amountStr is independent of amount. Setting one does not update the other, so callers must
     * keep the pair consistent.
     */
    private String amountStr;
    /**
     * balance and balanceStr form a pair of the same kind, each set on its own.
     */
    private double balance;
    private String balanceStr;
    /**
     * 单号
     */
    private String orderNum;

    /**
     * 详情
     */
    private String infoJson;
    /**
     * infoJson and descJson hold raw JSON text; nothing here parses or checks them.
     */
    private String descJson;
    private int flowDetailType;
    private int popType;

    public void setFlowDetailType(int flowDetailType) {
        this.flowDetailType = flowDetailType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInfoJson(String infoJson) {
        this.infoJson = infoJson;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setSourceKeyDesc(String sourceKeyDesc) {
        this.sourceKeyDesc = sourceKeyDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLocalTime(String userLocalTime) {
        this.userLocalTime = userLocalTime;
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public double getBalance() {
        return balance;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDataId() {
        return dataId;
    }

    public String getDescJson() {
        return descJson;
    }

    public int getFlowDetailType() {
        return flowDetailType;
    }

    public long getId() {
        return id;
    }

    public String getInfoJson() {
        return infoJson;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getPopType() {
        return popType;
    }

    public int getQueryType() {
        return queryType;
    }

    public String getSourceKeyDesc() {
        return sourceKeyDesc;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLocalTime() {
        return userLocalTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public void setDescJson(String descJson) {
        this.descJson = descJson;
    }
}
