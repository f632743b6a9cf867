/*
 * Holds one withdrawal list entry as plain fields with getters and setters and no logic of its
 * own. Money values such as amount and charge are kept as Strings, and the two times have
 * different types: handleTime is a String and withdrawTime is a long, so any math or formatting
 * happens in callers. Five setters (activityId, dataId, handleTime, methodName and sourceKeyDesc)
 * return the instance so they can be chained, and every other setter returns void. Every field is
 * a String or a primitive, so an instance serializes with no extra work.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

/**
 * 出金列表 item
 */
public class CashOutRecord implements Serializable {

    /**
     * STATUS_ONE and STATUS_ONE_ALT both hold 1, so a check against one accepts exactly the same
     * int values as a check against the other.
     */
    public static final int STATUS_ONE=1;
    /**
     * STATUS_NINE and all the CODE_ constants are Strings, so they compare with equals against
     * String values, not directly against the int fields status, cancelStatus, reviewStatus,
     * payType or type.
     */
    public static final String STATUS_NINE="9";
    public static final int STATUS_ONE_ALT=1;
    public static final int LIMIT_ELEVEN=11;
    public static final String CODE_FOUR="4";
    public static final String CODE_ONE="1";
    public static final String CODE_THREE="3";
    public static final String CODE_FIVE="5";
    public static final String CODE_EIGHT="8";
    public static final String CODE_NINE="9";
    private String activityId;

    //金额
    private String amount;

    //取消状态
    private int cancelStatus;

    //银行卡号码。
    private String cardNo;

    //扣除的手续费数值
    private String charge;

    /**
     * chargeText is stored apart from charge, and nothing in this class derives one from the
     * other, so each must be set on its own.
     */
    private String chargeText;

    private String dataId;

    //支付方式组名称。
    private String groupName;

    //处理时间
    private String handleTime;

    //出金id
    private String id;

    //支付方式名称。
    private String methodName;

    private String mode;

    private String orderNum;

    /**
     * parentId is an int that is 0 when never set, while id is a String, so comparing the two
     * needs a conversion.
     */
    private int parentId;

    //支付方式。
    private int payType;

    //备注
    private String remark;

    //审核状态。
    private int reviewStatus;

    private String sourceKeyDesc;

    //状态。
    private int status;

    /**
     * statusDesc is not derived from status, and setting one leaves the other unchanged.
     */
    private String statusDesc;

    private String symbol;

    private int type;

    /**
     * withdrawTime defaults to 0 when never set, whereas handleTime is text, so the two cannot be
     * compared without parsing handleTime.
     */
    private long withdrawTime;


    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setChargeText(String chargeText) {
        this.chargeText = chargeText;
    }

    /**
     * Returns this, so a chain like new CashOutRecord().setDataId(a).setHandleTime(b) works, but a
     * void setter such as setCardNo can only come last.
     */
    public CashOutRecord setDataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public CashOutRecord setHandleTime(String handleTime) {
        this.handleTime = handleTime;
        return this;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CashOutRecord setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public CashOutRecord setSourceKeyDesc(String sourceKeyDesc) {
        this.sourceKeyDesc = sourceKeyDesc;
        return this;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWithdrawTime(long withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public String getActivityId() {
        return activityId;
    }

    /**
     * Returns the amount text unchanged and unparsed; null means it was never set.
     */
    public String getAmount() {
        return amount;
    }

    public int getCancelStatus() {
        return cancelStatus;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCharge() {
        return charge;
    }

    public String getChargeText() {
        return chargeText;
    }

    public String getDataId() {
        return dataId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getId() {
        return id;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getMode() {
        return mode;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getParentId() {
        return parentId;
    }

    public int getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public String getSourceKeyDesc() {
        return sourceKeyDesc;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getType() {
        return type;
    }

    public long getWithdrawTime() {
        return withdrawTime;
    }

    public CashOutRecord setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCancelStatus(int cancelStatus) {
        this.cancelStatus = cancelStatus;
    }
}
