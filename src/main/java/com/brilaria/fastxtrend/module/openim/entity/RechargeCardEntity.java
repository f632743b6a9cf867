/*
 * Holds one recharge offer card as serializable strings and ints: amounts, currency and symbol,
 * deadlines, ids, pay and reward types, a status, a style type and an activity status.
 * isValidActivity is its only logic. RechargeBannerAdapter reads styleType to pick the
 * description, adds creditAmount and extraCreditAmount, checks pendingActiveAmount, and parses
 * expireTimestamp to drive the countdown. The class does not override equals, so list removal
 * matches by instance.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;

public class RechargeCardEntity implements Serializable {
    /**
     * Values for styleType. The banner adapter sets description text for STYLE_1 and STYLE_2.
     */
    public static final int STYLE_1 = 1;
    public static final int STYLE_2 = 2;
    public static final int STYLE_3 = 3;
    public static final int STYLE_4 = 4;
    /**
     * Codes for the int status field. The setter accepts any value.
     */
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    /**
     * String code compared against the string type field.
     */
    public static final String CARD_TYPE_3 = "3";
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;

    private String activityLink;

    /**
     * Kept as a string and read by isValidActivity.
     */
    private String activityStatus;
    private String cashRate;
    private String claimedAmount;
    /**
     * Amounts are strings. Callers parse them, and the banner adapter treats unparsable values as
     * 0.
     */
    private String creditAmount;
    private String currency;
    private String currencyName;
    private String expireTime;
    /**
     * Parsed as a long by the banner adapter and added to the current time. Empty or non-numeric
     * text gives 0 and no countdown.
     */
    private String expireTimestamp;

    private String extraCreditAmount;
    private String id;
    private String packageId;
    private String payType;

    /**
     * Checked for a positive value alongside the credit total when the banner chooses STYLE_1
     * text.
     */
    private String pendingActiveAmount;
    private String receivedAmount;
    private String rechargeAmount;

    private String rechargeDeadlineTime;
    private String rechargeLimitAmount;
    private String rechargedAmount;
    /**
     * Int fields default to 0 when never set, which matches no STYLE constant for styleType.
     */
    private int rewardType;
    private int status;
    private int styleType;
    /**
     * Prefixed to formatted amounts in the banner text.
     */
    private String symbol;
    private String taskTotal;
    private String tradeDeadlineTime;

    private String type;

    /**
     * Requires an exact match of "0" to "3". Null, "4" and " 1" with a leading space all return
     * false.
     */
    public boolean isValidActivity(){
        return "0".equals(activityStatus)||"1".equals(activityStatus)||"2".equals(activityStatus)||"3".equals(activityStatus);
    }

    public void setActivityLink(String activityLink) {
        this.activityLink = activityLink;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setCashRate(String cashRate) {
        this.cashRate = cashRate;
    }

    public void setClaimedAmount(String claimedAmount) {
        this.claimedAmount = claimedAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpireTimestamp(String expireTimestamp) {
        this.expireTimestamp = expireTimestamp;
    }

    public void setExtraCreditAmount(String extraCreditAmount) {
        this.extraCreditAmount = extraCreditAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPendingActiveAmount(String pendingActiveAmount) {
        this.pendingActiveAmount = pendingActiveAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeDeadlineTime(String rechargeDeadlineTime) {
        this.rechargeDeadlineTime = rechargeDeadlineTime;
    }

    public void setRechargeLimitAmount(String rechargeLimitAmount) {
        this.rechargeLimitAmount = rechargeLimitAmount;
    }

    public void setRechargedAmount(String rechargedAmount) {
        this.rechargedAmount = rechargedAmount;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTaskTotal(String taskTotal) {
        this.taskTotal = taskTotal;
    }

    public void setTradeDeadlineTime(String tradeDeadlineTime) {
        this.tradeDeadlineTime = tradeDeadlineTime;
    }

    public String getActivityLink() {
        return activityLink;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getCashRate() {
        return cashRate;
    }

    public String getClaimedAmount() {
        return claimedAmount;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExpireTimestamp() {
        return expireTimestamp;
    }

    public String getExtraCreditAmount() {
        return extraCreditAmount;
    }

    public String getId() {
        return id;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPayType() {
        return payType;
    }

    public String getPendingActiveAmount() {
        return pendingActiveAmount;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeDeadlineTime() {
        return rechargeDeadlineTime;
    }

    public String getRechargeLimitAmount() {
        return rechargeLimitAmount;
    }

    public String getRechargedAmount() {
        return rechargedAmount;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getStatus() {
        return status;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTaskTotal() {
        return taskTotal;
    }

    public String getTradeDeadlineTime() {
        return tradeDeadlineTime;
    }

    public String getType() {
        return type;
    }
}
